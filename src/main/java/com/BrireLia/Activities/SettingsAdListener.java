/*
 * Handles the settings screen's ad callbacks. Only load failure and load success do anything, and
 * both hide the ad container. The closed, opened and left-application callbacks are empty.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener
{
    final SettingsActivity activity;

    SettingsAdListener( SettingsActivity owner )
    {
        activity = owner;
    }

    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad( int errorCode )
    {
        activity.adContainer.setVisibility( View.GONE );
    }

    public void onAdLeftApplication()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdLoaded()
    {
        try
        {
            activity.adContainer.setVisibility( View.GONE );
        }
        catch ( Exception ex )
        {
            // An exception while hiding the container is sent to the crash reporter instead of
            // escaping the ad callback.
            AppUtils.sendCrashReport( activity.getApplication(), ex, null );
        }
    }

}
