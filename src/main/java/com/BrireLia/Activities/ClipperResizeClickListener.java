/*
 * Sets the clip width controls to the device's screen width in pixels, with the activity's
 * updating flag held true only while the text and the progress value are set.
 */
package com.BrireLia.Activities;

import android.graphics.Point;
import android.view.Display;
import android.view.View;

/**
 * Listens for clicks that set the clip width to the screen width.
 */
class ClipperResizeClickListener implements View.OnClickListener {
	final ClipperSettingsActivity activity;

	ClipperResizeClickListener(ClipperSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updating = true;

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		int width = 0;

		// Display.getSize exists from API 13; older devices fall back to the deprecated
		// Display.getWidth.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(size);
			width = size.x;
		} else width = display.getWidth();

		activity.setWidthText(width);
		activity.setWidthProgress(width);

		activity.updating = false;
	}

}
