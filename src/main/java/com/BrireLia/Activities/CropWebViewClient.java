package com.BrireLia.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.BrireLia.WakeLockManager;

/**
 * Handles state events in the webview
 * when loading and displaying the image before clipping.
 */
class CropWebViewClient extends WebViewClient {
	final CropImage activity;

	CropWebViewClient(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Only when the service has not started is progressLayout hidden, the wake lock released and
		// the action bar shown.
		if (!activity.serviceStarted) {
			activity.progressLayout.setVisibility(View.GONE);
			WakeLockManager.release();
			activity.getSupportActionBar().show();
		}
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		super.onScaleChanged(view, oldScale, newScale);

		// webview scaled before the user touched it, use the default centered offset
		if (!activity.webViewTouched && activity.screenWidth != 0) {
			// Centres the crop. For example, viewportWidth 800 and imageWidth 400 give an offset
			// of 200.
			activity.cropOffset = (activity.viewportWidth - activity.imageWidth) / 2f;
		}
	}
}
