/*
 * Backdrop tap handler for ShareDialog: it closes the dialog without choosing a share target.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener {
	final ShareDialog dialog;
	
	DismissClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    dialog.dismiss();
	}
}
