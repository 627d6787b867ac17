package com.BrireLia.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.BrireLia.R;

/**
 * Updates UI to match state of URL text field.
 * Morphs reload/search button, and flags a pending load.
 */
class SearchTextWatcher implements TextWatcher {
	final SnapWebActivity activity;

	SearchTextWatcher(SnapWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any edit to the field marks a pending load and swaps the button image, including text
		// set from code.
		activity.reloadButton.setImageResource(R.drawable.ic_action_playback_play);
		activity.pendingLoad = true;
	}
}
