/*
 * Positive-button handler for the logout prompt. It reaches the settings activity through the
 * prompt listener, sets result code 100 with an empty intent, then finishes.
 */
package com.BrireLia.Activities;

import android.content.DialogInterface;
import android.content.Intent;

class SettingsConfirmDialogOkListener implements DialogInterface.OnClickListener
{
    final SettingsLogoutPromptListener parent;

        SettingsConfirmDialogOkListener( SettingsLogoutPromptListener owner )
        {
            parent = owner;
        }

        public void onClick( DialogInterface dialog, int which )
        {
            Intent i = new Intent();
            // The result is set before finish, so the caller receives code 100.
            parent.activity.setResult( 100, i );
            parent.activity.finish();
        }
}
