/*
 * Closes settings on tap with RESULT_CANCELED and a grow / slide-out exit animation.
 */
package com.BrireLia.Activities;

import android.app.Activity;
import android.view.View;

import com.BrireLia.R;

class SettingsCloseClickListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsCloseClickListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.finish();
        activity.setResult( Activity.RESULT_CANCELED );
        // This pair mirrors the opening one: grow reverses shrink, and slide-out reverses
        // slide-in.
        activity.overridePendingTransition( R.anim.grow, R.anim.side_slide_out );
    }

}
