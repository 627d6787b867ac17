package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks that save the clipper settings.
 */
class ClipperRefreshClickListener implements View.OnClickListener {
	final ClipperSettingsActivity activity;

	ClipperRefreshClickListener(ClipperSettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Saving lives in the activity. This listener only forwards the click.
	 */
	@Override
	public void onClick(View v) {
		activity.saveSettings();
	}
}
