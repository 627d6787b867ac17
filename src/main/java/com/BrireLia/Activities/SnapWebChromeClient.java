/*
 * Drives the web screen's progress bar from page load progress. It also answers every JavaScript
 * confirm as cancelled.
 */
package com.BrireLia.Activities;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class SnapWebChromeClient extends WebChromeClient
{
    final SnapWebActivity activity;

    SnapWebChromeClient( SnapWebActivity owner )
    {
        activity = owner;
    }

    public boolean onJsConfirm( WebView view, String url, String message, JsResult result )
    {
        // Cancelling and returning true means no dialog appears and the page's confirm() call
        // returns false.
        result.cancel();
        return true;
    }

    public void onProgressChanged( WebView view, int newProgress )
    {
        // Shows the bar again when a new load starts after a finished one. For example, progress
        // 10 arriving after 100 hid the bar makes it visible again.
        if (( newProgress < 100 ) && ( activity.progressBar.getVisibility()== ProgressBar.GONE ))
        {
            activity.progressBar.setVisibility( ProgressBar.VISIBLE );
        }

        activity.progressBar.setProgress( newProgress );

        // At 100 the bar is first filled and then hidden.
        if ( newProgress == 100 )
        {
            activity.progressBar.setVisibility( ProgressBar.GONE );
        }
    }
}
