/*
 * On the keyboard's Done action, clears focus from the password field and submits the sign-in
 * form.
 */
package com.BrireLia.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SigninEditorActionListener implements TextView.OnEditorActionListener
{
    final SigninActivity activity;

    SigninEditorActionListener( SigninActivity owner )
    {
        activity = owner;
    }

    public boolean onEditorAction( TextView view, int actionId, KeyEvent event )
    {
        if ( actionId == EditorInfo.IME_ACTION_DONE )
        {
            activity.passwordField.getEditText().clearFocus();
            activity.submit();
        }

        // Always returns false, so the default editor handling still runs after submit.
        return false;
    }
}
