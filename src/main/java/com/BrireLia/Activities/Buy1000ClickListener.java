package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks to buy 1000 credits.
 * Starts the in-app purchase flow.
 */
class Buy1000ClickListener implements View.OnClickListener {
	final BuyCreditsActivity activity;

	Buy1000ClickListener(BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 10003 pairs with the 1000-credit SKU, while the 100 and 500 SKUs use 10001
		// and 10002.
		activity.billingHelper.launchPurchase(activity, "brirelia_1000_credits_product", 10003, activity.purchaseListener, "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
	}
}
