/*
 * Tap handler that submits the registration form through the activity's submit method.
 */
package com.BrireLia.Activities;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener
{
    final RegisterActivity activity;

    RegisterSubmitClickListener( RegisterActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.submit();
    }
}
