package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks that start the registration activity.
 */
class LoginClickListener implements View.OnClickListener {
	final SnappLoginActivity activity;

	LoginClickListener(SnappLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Click handling stays in the activity. This listener only forwards the click.
	 */
	@Override
	public void onClick(View v) {
		activity.startRegisterActivity();
	}
}
