/*
 * Click handler that finishes the about screen it was built with and plays the grow and
 * side-slide-out transition.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.R;

class AboutCloseListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutCloseListener(AboutActivity about) {
		this.activity = about;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
		activity.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
	}
}
