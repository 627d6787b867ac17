package com.BrireLia.Activities;

import android.app.Activity;
import android.view.View;

import com.BrireLia.R;

/**
 * Listens for clicks on the close button in the buy credits activity.
 * Closes the activity.
 */
class CancelBuyClickListener implements View.OnClickListener {
	final BuyCreditsActivity activity;

	CancelBuyClickListener(BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes with RESULT_CANCELED and a custom exit animation, and starts no purchase.
		activity.finish();
		activity.setResult(Activity.RESULT_CANCELED);
		activity.overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);
	}
}
