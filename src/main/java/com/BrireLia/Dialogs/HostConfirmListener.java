/*
 * Action button handler for MessageDialog: it calls onStarted on the host, then dismisses the
 * dialog.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

import com.BrireLia.listeners.TaskListener;

class HostConfirmListener implements OnClickListener {

	final MessageDialog dialog;
	
	HostConfirmListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The cast requires the host activity to implement TaskListener.
		TaskListener listener = (TaskListener) dialog.getSherlockActivity();
		listener.onStarted();
		dialog.dismiss();
	}

}
