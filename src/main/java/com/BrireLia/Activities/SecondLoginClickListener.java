package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks that start the signin activity.
 */
class SecondLoginClickListener implements View.OnClickListener {
	final SnappLoginActivity activity;

	SecondLoginClickListener(SnappLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Click handling stays in the activity. This listener only forwards the click.
	 */
	@Override
	public void onClick(View v) {
		activity.startSigninActivity();
	}
}
