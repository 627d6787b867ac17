package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks to buy 100 credits.
 * Starts the in-app purchase flow.
 */
class Buy100ClickListener implements View.OnClickListener {
	final BuyCreditsActivity activity;

	Buy100ClickListener(BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 10001 pairs with the 100-credit SKU, while the 500 and 1000 SKUs use 10002
		// and 10003.
		activity.billingHelper.launchPurchase(activity, "brirelia_100_credits_product", 10001, activity.purchaseListener, "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
	}
}
