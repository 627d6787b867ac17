package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the PostService reply. It unregisters itself, hides the progress dialog, and finishes
 * the activity with result code 48, whatever the reply contains.
 */
public class UploadImageSupportSlidingActivity$SaveNewPostReceiver extends BroadcastReceiver {
	final UploadImageSupportSlidingActivity activity;
	
	public UploadImageSupportSlidingActivity$SaveNewPostReceiver(UploadImageSupportSlidingActivity uploadSupportActivity) {
		super();
		this.activity = uploadSupportActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String requestUid = intent.getStringExtra("REQUEST_UID");
		String message = intent.getStringExtra("RETURNED_MESSAGE");

		// Same lock and flag as onDestroy, so the receiver is unregistered exactly once.
		synchronized (activity.receiverLock) { 
			if (!activity.receiverRegistered3) {
				activity.unregisterReceiver(activity.saveNewPostReceiver);
				activity.receiverRegistered3 = true;
			}
		}
		
		activity.progressDialog.dismiss();
		
		Intent backIntent = new Intent();
		activity.setResult(48,backIntent);
		activity.finish();
	}
}
