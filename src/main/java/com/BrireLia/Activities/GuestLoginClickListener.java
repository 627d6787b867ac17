/*
 * Handles the guest login button. It stores a user record with fixed placeholder values, opens
 * UserActivity with the stored id and name, clears any activities above it and closes the login
 * screen.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;

/**
 * Listens for clicks on the Guest Login button.
 * Stores a guest user and starts the user activity.
 */
class GuestLoginClickListener implements View.OnClickListener {
	final SnappLoginActivity activity;

	GuestLoginClickListener(SnappLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SnappApplication app = (SnappApplication) activity.getApplication();
		// The record must be saved before the extras are built, because the id and name below are
		// read back from the user manager.
		app.getUserManager().saveUser("", "", "XXX", "", "", "", false, "", false, false, false, false, false, "");
		Intent intent = new Intent(activity, UserActivity.class);
		intent.putExtra("USER_ID", activity.app.getUserManager().getUid());
		intent.putExtra("USER_NAME", activity.app.getUserManager().getName());
		intent.putExtra("IS_AFTER_LOGIN", true);
		// CLEAR_TOP removes activities above an existing UserActivity in the task rather than
		// stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		// Finishing the login screen keeps the back button from returning to it.
		activity.finish();
		activity.overridePendingTransition(R.anim.bottom_slide_in, R.anim.shrink);
	}
}
