/*
 * Opens the About screen from settings, with a slide-in animation for About and a shrink animation
 * for settings.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;

class SettingsAboutListener implements View.OnClickListener 
{
    final SettingsActivity activity;
    
    SettingsAboutListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick(View view) 
    {
        Intent i = new Intent( activity, AboutActivity.class );
        activity.startActivity( i );
        // This call comes after startActivity because it applies to the transition that was just
        // requested.
        activity.overridePendingTransition( R.anim.side_slide_in, R.anim.shrink );
    }
}
