/*
 * Handles the share tap on the preview screen. With credit support on and fewer than 1 credit, it
 * shows the buy-credits dialog instead of sharing; otherwise it opens the share dialog with the
 * activity's siteUrl and imageUrl as arguments. Before either dialog is shown, any dialog with the
 * same tag is removed in the same transaction, so repeated taps leave a single copy.
 */
package com.BrireLia.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.Dialogs.BuyCreditsDialog;
import com.BrireLia.Dialogs.ShareDialog;

class ShareDialogClickListener implements View.OnClickListener {
	final PreviewPostPhotoActivity activity;
	
	ShareDialogClickListener(PreviewPostPhotoActivity previewPostPhoto) {
		this.activity = previewPostPhoto;
	}

	@Override
	public void onClick(View arg0) {
		boolean showShareDialog = true;

		// With credit support off this check is skipped, so sharing is open whatever the balance.
		if (activity.snappApp.getUserManager().isCreditSupport()) {
			if (activity.snappApp.getUserManager().getCredits() < 1) {
				showShareDialog = false;

				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("BuyCreditsDialog");
				if (prev != null) {
					ft.remove(prev);
				}

				BuyCreditsDialog newFragment = BuyCreditsDialog.newInstance();

				newFragment.show(ft, "BuyCreditsDialog");
			}
		}

		if (showShareDialog) {
			FragmentTransaction ft = activity.getSupportFragmentManager()
				.beginTransaction();
			Fragment prev = activity.getSupportFragmentManager()
				.findFragmentByTag("ShareDialog");
			if (prev != null) {
				ft.remove(prev);
			}

			ShareDialog newFragment = ShareDialog.newInstance();

			Bundle bundle = new Bundle();
			bundle.putString("WEB_SITE", activity.siteUrl);
			bundle.putString("PHOTO_URL", activity.imageUrl);
			newFragment.setArguments(bundle);

			newFragment.show(ft, "ShareDialog");
		}
	}
}
