/*
 * Opens SettingsActivity from the user screen, passing the current user id, with a slide-in
 * animation.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;

/**
 * Listens for clicks in the user activity that open the settings activity.
 */
class SettingsOpenClickListener implements View.OnClickListener {
	final UserActivity activity;

	SettingsOpenClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SettingsActivity.class);
		intent.putExtra("USER_ID", activity.application.getUserManager().getUid());
		// Request code 101 identifies this launch when the result returns to UserActivity.
		activity.startActivityForResult(intent, 101);
		activity.overridePendingTransition(R.anim.bottom_slide_in, R.anim.shrink);
	}
}
