/*
 * Settings button handler for MessageDialog: it opens ClipperSettingsActivity from the host
 * activity, then dismisses the dialog.
 */
package com.BrireLia.Dialogs;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.BrireLia.R;
import com.BrireLia.Activities.ClipperSettingsActivity;

class OpenSettingsClickListener implements OnClickListener {

	final MessageDialog dialog;
	
	OpenSettingsClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent clipperIntent = new Intent(dialog.getSherlockActivity(), ClipperSettingsActivity.class);
		clipperIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Started from the activity rather than the fragment, so the result with request code 101
		// is delivered to the host activity's onActivityResult.
		dialog.getSherlockActivity().startActivityForResult(clipperIntent, 101);
		dialog.getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
		dialog.dismiss();
	}

}
