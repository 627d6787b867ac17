package com.BrireLia.Activities;

import android.view.View;

/**
 * Listens for clicks to buy 500 credits.
 * Starts the in-app purchase flow.
 */
class Buy500ClickListener implements View.OnClickListener {
	final BuyCreditsActivity activity;

	Buy500ClickListener(BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 10002 pairs with the 500-credit SKU, while the 100 and 1000 SKUs use 10001
		// and 10003.
		activity.billingHelper.launchPurchase(activity, "brirelia_500_credits_product", 10002, activity.purchaseListener, "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
	}
}
