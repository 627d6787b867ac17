package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks that close the crop activity.
 */
class CropCancelClickListener implements View.OnClickListener {
	final CropImage activity;

	CropCancelClickListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The caller receives result code 48 when cropping is cancelled.
		activity.setResult(48);
		activity.finish();
	}
}
