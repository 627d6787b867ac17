/*
 * Opens the buy-credits screen from settings with slide-in and shrink animations.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;

class SettingsBuyCreditsListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsBuyCreditsListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        Intent i = new Intent( activity, BuyCreditsActivity.class );

        // If a buy-credits screen is already in the task, CLEAR_TOP finishes the activities above
        // it rather than stacking a second copy.
        i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

        activity.startActivity( i );
        activity.overridePendingTransition( R.anim.side_slide_in, R.anim.shrink );
    }

}
