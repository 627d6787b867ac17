/*
 * Close button handler for ClipperDialog: it dismisses the dialog and finishes the host
 * ClipperSettingsActivity without calling save.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

import com.BrireLia.R;
import com.BrireLia.Activities.ClipperSettingsActivity;

class ClipperFinishListener implements OnClickListener {

	final ClipperDialog dialog;
	
	ClipperFinishListener(ClipperDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ClipperSettingsActivity activity = (ClipperSettingsActivity) dialog.getSherlockActivity();
		activity.finish();
		// Set right after finish, so the exit uses the grow and side_slide_out animations instead
		// of the default transition.
		dialog.getSherlockActivity().overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
	}

}
