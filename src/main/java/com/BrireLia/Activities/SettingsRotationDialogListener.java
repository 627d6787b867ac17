/*
 * Shows the screen-rotation choice dialog under the tag "ScreenRotationDialog". It removes any
 * earlier dialog with that tag in the same transaction, so only one is shown.
 */
package com.BrireLia.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.Dialogs.SettingsChoiceDialog;

class SettingsRotationDialogListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsRotationDialogListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // The old fragment is looked up before the new dialog is created, so the removal and the
        // show commit together.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag( "ScreenRotationDialog" );
        if ( prev != null )
        {
            ft.remove( prev );
        }

        SettingsChoiceDialog dialog = SettingsChoiceDialog.newInstance();

        // The bundle is empty, but it is still set, so the dialog has a non-null arguments bundle.
        Bundle args = new Bundle();
        dialog.setArguments( args );

        dialog.show( ft, "ScreenRotationDialog" );
    }

}
