package com.BrireLia.Activities;

import android.app.AlertDialog;
import android.view.View;

class SettingsLogoutPromptListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsLogoutPromptListener( SettingsActivity owner )
    {
        activity = owner;
    }

    /**
     * Asks for confirmation first; OK hands off to SettingsConfirmDialogOkListener, while Cancel
     * just dismisses the dialog.
     */
    public void onClick( View view )
    {
        new AlertDialog.Builder( activity ) .setIcon( R.drawable.brirelia_icon ) .setTitle( activity.getResources().getString( R.string.str_appName ))
                .setMessage( activity.getResources().getString( R.string.str_wantLogOut )) .setPositiveButton( activity.getResources().getString( R.string.str_Ok ), new SettingsConfirmDialogOkListener( this ))
                .setNegativeButton( activity.getResources().getString( R.string.str_Cancel ), null ).show();
    }

}
