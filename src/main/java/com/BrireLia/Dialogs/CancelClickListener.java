/*
 * Cancel button handler for MessageDialog: it closes the dialog without notifying the host
 * activity.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {

	final MessageDialog dialog;
	
	CancelClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
