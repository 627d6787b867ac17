package com.BrireLia.Activities;

import android.widget.CompoundButton;

/**
 * Listens for changes of the whole image checkbox
 * to update the clip display.
 */
class CropCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final CropImage activity;

	CropCheckedListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads wholeImageCheckBox directly, so the isChecked argument only matches when this
		// listener is on that box.
		activity.cropView.setWholeImage(activity.wholeImageCheckBox.isChecked());
	}
}
