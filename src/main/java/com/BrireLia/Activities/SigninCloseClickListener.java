/*
 * Finishes sign-in on tap without setting a result, unlike the cancel handler, which reports 303.
 */
package com.BrireLia.Activities;

import android.view.View;

class SigninCloseClickListener implements View.OnClickListener
{
    final SigninActivity activity;

    SigninCloseClickListener( SigninActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.finish();
    }
}
