/*
 * Confirm button handler for ActionDialog and its subclasses: it reports onCompleted to the host,
 * then closes the dialog.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

import com.BrireLia.listeners.TaskListener;

class HostActionListener implements OnClickListener {

	final ActionDialog dialog;
	
	HostActionListener(ActionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// There is no instanceof check on this path, so the host must implement TaskListener.
		TaskListener listener = (TaskListener) dialog.getSherlockActivity();
		listener.onCompleted();
		dialog.dismiss();
	}

}
