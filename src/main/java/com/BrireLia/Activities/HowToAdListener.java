/*
 * Ad callbacks for the how-to screen: once the interstitial loads it is shown and the loading
 * dialog is closed, while a failed load only closes the dialog. Exceptions thrown while showing
 * are sent as crash reports.
 */
package com.BrireLia.Activities;

import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdListener;

class HowToAdListener extends AdListener {
	final HowToActivity activity;

	HowToAdListener(HowToActivity howTo) {
		this.activity = howTo;
	}

	@Override
	public void onAdLoaded() {
		try {
			activity.interstitialAd.show();
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
		} catch (Exception e) {
			AppUtils.sendCrashReport(activity.getApplication(), e, null);
		}
	}

	@Override
	public void onAdFailedToLoad(int e) {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
	}
}
