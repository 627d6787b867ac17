/*
 * Routes the edit-profile tap by login state. A user who is not logged in gets a dialog fragment
 * instead. A logged-in user opens the profile editor under request code 4, with the usual slide-in
 * and shrink animations.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Dialogs.SettingsResetDialog;
import com.BrireLia.util.AppUtils;

class SettingsEditProfileListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsEditProfileListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        // The activity's application field is refreshed on every tap. SettingsRateAppListener and
        // SettingsReviewListener also read this field.
        activity.application = (SnappApplication) activity.getApplication();

        if ( AppUtils.isLoggedIn( activity.application ) == false )
        {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Any dialog already shown under this tag is removed in the same transaction before
            // the new one is added, so repeated taps leave a single dialog.
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag( "NotLoggedinDialog" );
            if ( prev != null )
            {
                ft.remove( prev );
            }

            SettingsResetDialog dialog = SettingsResetDialog.newInstance();
            dialog.show( ft, "NotLoggedinDialog" );
        }
        else
        {
            Intent i = new Intent( activity, EditProfileActivity.class );
            activity.startActivityForResult( i, 4 );
            activity.overridePendingTransition( R.anim.side_slide_in, R.anim.shrink );
        }

    }

}
