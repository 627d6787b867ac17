/*
 * Tap handler that calls the web activity's shareSite.
 */
package com.BrireLia.Activities;

import android.view.View;

class SnapWebRefreshListener implements View.OnClickListener
{
    final SnapWebActivity activity;

    SnapWebRefreshListener( SnapWebActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.shareSite();
    }
}
