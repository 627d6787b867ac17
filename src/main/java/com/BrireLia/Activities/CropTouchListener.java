package com.BrireLia.Activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listens for touch events on the crop activity's web view.
 * Once touched, a later "on scale changed" event keeps the current offset.
 */
class CropTouchListener implements View.OnTouchListener {
	final CropImage activity;

	CropTouchListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// Returns false so the web view still gets the touch for scrolling and zooming.
		activity.webViewTouched = true;
		return false;
	}
}
