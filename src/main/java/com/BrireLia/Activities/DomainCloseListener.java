/*
 * Click handler that finishes the domain screen it holds, then replaces the default exit animation
 * with grow and side-slide-out.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.R;

class DomainCloseListener implements View.OnClickListener {
	final DomainActivity activity;
	
	DomainCloseListener(DomainActivity domain) {
		this.activity = domain;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
	}
}
