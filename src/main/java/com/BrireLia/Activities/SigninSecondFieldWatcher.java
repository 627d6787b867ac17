/*
 * Watches the second sign-in field and sets the password icon to the gray mail drawable after
 * every edit. The other two callbacks are empty.
 */
package com.BrireLia.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.BrireLia.R;

class SigninSecondFieldWatcher implements TextWatcher
{
    final SigninActivity activity;

    SigninSecondFieldWatcher( SigninActivity owner )
    {
        activity = owner;
    }

    public void onTextChanged( CharSequence s, int start, int before, int count )
    {
    }

    public void beforeTextChanged( CharSequence s, int start, int count, int after )
    {
    }

    public void afterTextChanged( Editable s )
    {
        // Runs on every change, even one that empties the field, so any edit sets this drawable.
        activity.passwordIcon.setImageResource( R.drawable.ic_action_mail_gray );
    }

}
