package com.BrireLia.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.BrireLia.WakeLockManager;

class PreviewWebViewClient extends WebViewClient {
	final PreviewPostPhotoActivity activity;
	
	PreviewWebViewClient(PreviewPostPhotoActivity previewPostPhoto) {
		this.activity = previewPostPhoto;
	}

	@Override
	public void onPageStarted(WebView view, java.lang.String url,
			android.graphics.Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * pageLoaded is always set. The UI changes only when the activity is not finishing and
	 * adStatus is nonzero. Status 1 also shows the interstitial when ads are on, and the wake lock
	 * is released when the loading layout hides.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.pageLoaded = true;
		
		if (!activity.isFinishing()) {
			if (activity.adStatus != 0) {
				activity.progressLayout.setVisibility(View.GONE);
				WakeLockManager.release();
				activity.getSupportActionBar().show();

				if (activity.adStatus == 1) {
					if (activity.snappApp.getUserManager().isAdsOn()) {
						activity.interstitialAd.show();
					}
				}
			}
		}
	}
}
