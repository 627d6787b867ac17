package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {

	final ActionDialog dialog;
	
	ConfirmClickListener(ActionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Wired to the cancel button: runs the onCancelPressed hook, then closes.
		dialog.onCancelPressed();
		dialog.dismiss();
	}

}
