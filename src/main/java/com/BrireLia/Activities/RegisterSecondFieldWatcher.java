/*
 * Watches the second registration field and resets the email icon to the gray mail drawable after
 * every edit.
 */
package com.BrireLia.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.BrireLia.R;

class RegisterSecondFieldWatcher implements TextWatcher
{
    final RegisterActivity activity;

    RegisterSecondFieldWatcher( RegisterActivity owner )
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
        // Runs on every change, including one that empties the field, so any edit sets this
        // drawable whatever the text is.
        activity.emailIcon.setImageDrawable( activity.getResources().getDrawable( R.drawable.ic_action_mail_gray ));
    }

}
