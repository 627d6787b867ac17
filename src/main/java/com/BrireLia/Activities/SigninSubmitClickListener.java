/*
 * Tap handler that submits the sign-in form through the activity's submit method.
 */
package com.BrireLia.Activities;

import android.view.View;

class SigninSubmitClickListener implements View.OnClickListener
{
    final SigninActivity activity;

    SigninSubmitClickListener( SigninActivity owner )
    {
        activity = owner;
    }
    
    public void onClick( View view )
    {
        activity.submit();
    }
}
