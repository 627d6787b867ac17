/*
 * Loads the URL typed in the browser's URL field when Enter is pressed, after clearing focus and
 * hiding the keyboard.
 */
package com.BrireLia.Activities;

import android.view.KeyEvent;
import android.view.View;

import com.BrireLia.util.AppUtils;

/**
 * Listens for Enter key on URL text field. Triggers webview load.
 */
class UrlEnterKeyListener implements View.OnKeyListener {
	final SnapWebActivity activity;

	UrlEnterKeyListener(SnapWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down of Enter acts, so one press doesn't load twice; other keys return
		// false and reach the field.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			activity.urlEditText.getEditText().clearFocus();
			AppUtils.hideKeyboard(activity, activity.urlEditText.getEditText());
			// The text is passed to loadUrl exactly as typed.
			activity.webView.loadUrl(activity.urlEditText.getText().toString());
			return true;
		}
		return false;
	}
}
