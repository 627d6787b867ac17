/*
 * Switches the browser toolbar between editing and browsing as the URL field gains or loses focus.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.util.AppUtils;

/**
 * Listens for focus change in URL text field.
 * Hides/shows back/forward buttons as appropriate.
 */
class UrlFocusListener implements View.OnFocusChangeListener {
	final SnapWebActivity activity;

	UrlFocusListener(SnapWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// While the field has focus, the back and forward buttons are hidden and the keyboard is
		// shown. Losing focus restores the buttons, and the keyboard is hidden.
		if (hasFocus) {
			activity.backButton.setVisibility(View.GONE);
			activity.forwardButton.setVisibility(View.GONE);
			AppUtils.showKeyboard(activity, activity.urlEditText.getEditText());
		} else {
			activity.backButton.setVisibility(View.VISIBLE);
			activity.forwardButton.setVisibility(View.VISIBLE);
			// Hide keyboard
			AppUtils.hideKeyboard(activity, activity.urlEditText.getEditText());
		}
	}
}
