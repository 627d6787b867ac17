package com.BrireLia.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.BrireLia.util.AppUtils;

/**
 * Listens for certain editor events (action "Go") on the URL text field.
 * Triggers web view load.
 */
class UrlEditorActionListener implements TextView.OnEditorActionListener {
	final SnapWebActivity activity;

	UrlEditorActionListener(SnapWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Go action loads. Other actions return false so the editor keeps its default
		// handling.
		if (actionId == EditorInfo.IME_ACTION_GO) {
			// Clearing focus first restores the back and forward buttons before the load starts.
			activity.urlEditText.getEditText().clearFocus();
			AppUtils.hideKeyboard(activity, activity.urlEditText.getEditText());
			activity.webView.loadUrl(activity.urlEditText.getText().toString());
			return true;
		}
		return false;
	}
}
