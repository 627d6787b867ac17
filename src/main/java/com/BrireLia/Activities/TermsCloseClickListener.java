package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.R;

/**
 * Listens for clicks that close the Terms of Use activity.
 */
class TermsCloseClickListener implements View.OnClickListener {
	final TermsOfUseActivity activity;

	TermsCloseClickListener(TermsOfUseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called right after finish() so the custom closing animation applies.
		activity.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
	}
}
