/*
 * Click handler for RegisterActivity's sign-in view; the result is set before finish, so the
 * caller receives 304 with no data.
 */
package com.BrireLia.Activities;

import android.view.View;

/**
 * For users who already have an account: finishes with result code 304, on which the caller opens
 * sign-in.
 */
class RegisterSigninClickListener implements View.OnClickListener
{
    final RegisterActivity activity;

    RegisterSigninClickListener( RegisterActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.setResult( 304 );
        activity.finish();
    }
}
