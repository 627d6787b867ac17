/*
 * Opens this app's own store page through a market: URI, falling back to a toast when nothing can
 * handle it.
 */
package com.BrireLia.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;

class SettingsRateAppListener implements View.OnClickListener
{
    final SettingsActivity activity;

    SettingsRateAppListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        Uri uri = Uri.parse( "market://details?id=" + activity.getApplicationContext().getPackageName());
        Intent rateAppIntent = new Intent( Intent.ACTION_VIEW, uri );

        try
        {
            activity.startActivity( rateAppIntent );
        }
        catch ( ActivityNotFoundException ex )
        {
            AppUtils.sendCrashReport( activity.application, ex, null );
            Toast.makeText( activity,
                            activity.getResources().getString( R.string.snapp_cannot_open_market ),
                            Toast.LENGTH_LONG ).show();
        }
    }

}
