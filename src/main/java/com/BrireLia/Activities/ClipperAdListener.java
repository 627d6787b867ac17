/*
 * Hides the settings screen's ad container as soon as an ad request ends, whether the ad loaded or
 * failed; the open, close and leave-application callbacks do nothing.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdListener;

/**
 * Hides the ad container view once an ad has loaded or failed to load.
 */
class ClipperAdListener extends AdListener {
	final ClipperSettingsActivity activity;

	ClipperAdListener(ClipperSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		try {
			activity.adContainer.setVisibility(View.GONE);
		} catch (Exception e) {
			// A failure while hiding is sent as a crash report, with null as the third argument,
			// instead of escaping the ad callback.
			AppUtils.sendCrashReport(activity.getApplication(), e, null);
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.adContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdLeftApplication() {

	}
}
