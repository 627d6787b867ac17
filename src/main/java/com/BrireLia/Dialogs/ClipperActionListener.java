/*
 * Save button handler for ClipperDialog: it tells the host to save, then closes the dialog.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

import com.BrireLia.Activities.ClipperSettingsActivity;

class ClipperActionListener implements OnClickListener {

	final ClipperDialog dialog;
	
	ClipperActionListener(ClipperDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The cast requires the host to be a ClipperSettingsActivity; any other host throws
		// ClassCastException.
		ClipperSettingsActivity settings = (ClipperSettingsActivity) dialog.getSherlockActivity();
		settings.save();
		dialog.dismiss();
	}

}
