/*
 * Cancels sign-in by setting result code 303 before finishing, so the caller receives that code.
 */
package com.BrireLia.Activities;

import android.view.View;

class SigninCancelClickListener implements View.OnClickListener
{
    final SigninActivity activity;

    SigninCancelClickListener( SigninActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.setResult( 303 );
        activity.finish();
    }
}
