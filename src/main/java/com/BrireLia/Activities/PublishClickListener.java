/*
 * Handles the publish tap on the preview screen. With credit support on and a balance below 1, it
 * shows the buy-credits dialog, replacing any copy tagged BuyCreditsDialog, and publishes nothing;
 * in every other case it starts a PreviewTitleLoader. For example, 0 credits opens the dialog,
 * while with credit support off the loader starts whatever the balance.
 */
package com.BrireLia.Activities;

import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.Dialogs.BuyCreditsDialog;

class PublishClickListener implements View.OnClickListener {
	final PreviewPostPhotoActivity activity;
	
	PublishClickListener(PreviewPostPhotoActivity previewPostPhoto) {
		this.activity = previewPostPhoto;
	}

	@Override
	public void onClick(View arg0) {
		boolean showDialog = true;

		if (activity.snappApp.getUserManager().isCreditSupport()) {
			if (activity.snappApp.getUserManager().getCredits() < 1) {
				showDialog = false;

				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("BuyCreditsDialog");
				
				if (prev != null) {
					ft.remove(prev);
				}

				BuyCreditsDialog newFragment = BuyCreditsDialog.newInstance();
				newFragment.show(ft, "BuyCreditsDialog");
			}
		}

		if (showDialog) {
			PreviewTitleLoader loader = new PreviewTitleLoader(activity);
			// From Honeycomb on, plain execute runs tasks one at a time, so the thread pool lets
			// this loader run alongside other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				loader.execute();
			}
		}
	}
}
