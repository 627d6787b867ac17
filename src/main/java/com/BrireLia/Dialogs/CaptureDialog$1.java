package com.BrireLia.Dialogs;

import android.content.Context;
import android.widget.EditText;

import com.BrireLia.util.AppUtils;

/**
 * Runnable that focuses the URL field and brings up the keyboard for it.
 */
class CaptureDialog$1 implements Runnable {

	final UrlInputDialog dialog;
	
	CaptureDialog$1(UrlInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		// Does nothing when urlField is null; focus is taken before the keyboard is requested.
		if (dialog.urlField != null) {
			dialog.urlField.requestFocus();
            AppUtils.showKeyboard((Context) dialog.getSherlockActivity(), (EditText) dialog.urlField);
		}
	}

}
