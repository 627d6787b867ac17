/*
 * Asks for logout confirmation in an alert dialog showing the app icon and name. OK hands off to
 * SettingsConfirmDialogOkListener, which ends settings with code 100. Cancel has a null listener,
 * so it only dismisses the dialog.
 */
package com.BrireLia.Activities;

import android.app.AlertDialog;
import android.view.View;

import com.BrireLia.R;

class SettingsLogoutPromptListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsLogoutPromptListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        // Passing this gives the OK handler access to the activity through the activity field.
        new AlertDialog.Builder( activity ) .setIcon( R.drawable.icon ) .setTitle( activity.getResources().getString( R.string.app_name ))
                .setMessage( activity.getResources().getString( R.string.snapp_sure_you_want_to_logout_label )) .setPositiveButton( activity.getResources().getString( R.string.snapp_ok_label ), new SettingsConfirmDialogOkListener( this ))
                .setNegativeButton( activity.getResources().getString( R.string.snapp_cancel_label ), null ).show();
    }

}
