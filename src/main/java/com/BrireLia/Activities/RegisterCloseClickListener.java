/*
 * Closes the registration activity on tap without setting a result.
 */
package com.BrireLia.Activities;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener
{
    final RegisterActivity activity;

    RegisterCloseClickListener( RegisterActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.finish();
    }
}
