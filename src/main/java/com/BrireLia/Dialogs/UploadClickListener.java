/*
 * Upload-site button handler for WebSiteDialog: it passes the dialog's website to the host's
 * openSiteUrl, then dismisses the dialog.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

import com.BrireLia.Activities.UploadImageSupportSlidingActivity;

class UploadClickListener implements OnClickListener {

	final WebSiteDialog dialog;
	
	UploadClickListener(WebSiteDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The cast requires the host to be an UploadImageSupportSlidingActivity; any other host
		// throws ClassCastException.
		UploadImageSupportSlidingActivity activity = (UploadImageSupportSlidingActivity) dialog.getSherlockActivity();
		activity.openSiteUrl(dialog.website);
		dialog.dismiss();
	}

}
