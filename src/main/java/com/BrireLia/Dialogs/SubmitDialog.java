/*
 * ActionDialog variant whose cancel button reports onCancelled to the host TaskListener and is
 * relabelled with snapp_cancel_label.
 */
package com.BrireLia.Dialogs;

import android.os.Bundle;

import com.BrireLia.R;
import com.BrireLia.listeners.TaskListener;

public class SubmitDialog extends ActionDialog {

	public SubmitDialog() {}
	
	public static SubmitDialog newConfirmInstance() {
		SubmitDialog dialog = new SubmitDialog();
        return dialog;
	}

	@Override
	protected void onCancelPressed() {
		// The cast requires the host activity to implement TaskListener.
		TaskListener listener = (TaskListener) getSherlockActivity();
		listener.onCancelled();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after super, which is where cancelButton is assigned.
		cancelButton.setText(getResources().getString(R.string.snapp_cancel_label));
	}
	
}
