/*
 * Reacts to the preview screen's interstitial ad by recording adStatus on the activity: 2 on
 * failure, 1 on load. If the page has already loaded, it hides the progress layout and shows the
 * action bar again. A successful load also shows the interstitial, but only when pageLoaded is
 * true.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdListener;

class PreviewAdListener extends AdListener
{
    final PreviewPostPhotoActivity activity;

    PreviewAdListener( PreviewPostPhotoActivity owner )
    {
        activity = owner;
    }

    public void onAdFailedToLoad( int errorCode )
    {
        activity.adStatus = 2;

        // The banner is hidden and the action bar restored only once the page has loaded.
        if ( activity.pageLoaded )
        {
            activity.progressLayout.setVisibility( View.GONE );
            activity.getSupportActionBar().show();
        }
    }

    public void onAdLoaded()
    {
        try
        {
            activity.adStatus = 1;
            if ( activity.pageLoaded )
            {
                activity.progressLayout.setVisibility( View.GONE );
                activity.getSupportActionBar().show();
                activity.interstitialAd.show();
            }
        }
        catch ( Exception ex )
        {
            // An exception from showing the ad or touching the views is sent to the crash reporter
            // instead of escaping the ad callback.
            AppUtils.sendCrashReport( activity.getApplication(), ex, null );
        }
    }

}
