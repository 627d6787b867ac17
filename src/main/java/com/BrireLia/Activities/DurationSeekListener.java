/*
 * Keeps the height field in step with the activity's seek bar: each new position is turned into a
 * height by the activity's progressToHeight and written through setHeightText, except while the
 * activity's updating flag is set.
 */
package com.BrireLia.Activities;

import android.widget.SeekBar;

/**
 * Shows the height for the seek bar's position in the height field while the user moves it.
 */
class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
	/**
	 * The screen that owns the bar, its height field and the updating flag.
	 */
	final ClipperSettingsActivity activity;

	DurationSeekListener(ClipperSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// A bar moved from code already matches its field, so only other moves update it.
		if (!activity.updating) activity.setHeightText(activity.progressToHeight(progress));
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
