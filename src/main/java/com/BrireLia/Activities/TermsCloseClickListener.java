package com.BrireLia.Activities;

import android.view.View;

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
		activity.overridePendingTransition(2130968581, 2130968584);
	}
}
