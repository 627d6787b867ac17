package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks that compute the crop and show its preview.
 */
class CropSaveClickListener implements View.OnClickListener {
	final CropImage activity;

	CropSaveClickListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The crop computation and preview live in the activity.
		activity.computeCropAndPreview();
	}
}
