/*
 * Opens the Terms of Use screen above the login screen with a side slide-in, leaving the login
 * activity running.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;

/**
 * Listens for clicks that open the Terms of Use activity.
 */
class TermsOpenClickListener implements View.OnClickListener {
	final SnappLoginActivity activity;

	TermsOpenClickListener(SnappLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TermsOfUseActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
	}
}
