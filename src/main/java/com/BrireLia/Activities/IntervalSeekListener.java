/*
 * Keeps the width field in step with the activity's seek bar: each new position is turned into a
 * width by the activity's progressToWidth and written through setWidthText, except while the
 * activity's updating flag is set.
 */
package com.BrireLia.Activities;

import android.widget.SeekBar;

/**
 * Shows the width for the seek bar's position in the width field while the user moves it.
 */
class IntervalSeekListener implements SeekBar.OnSeekBarChangeListener {
	/**
	 * The screen that owns the bar, its width field and the updating flag.
	 */
	final ClipperSettingsActivity activity;

	IntervalSeekListener(ClipperSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// A bar moved from code already matches its field, so only other moves update it.
		if (!activity.updating) activity.setWidthText(activity.progressToWidth(progress));
	}

	/**
	 * Touches themselves need no action; only the position matters.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
