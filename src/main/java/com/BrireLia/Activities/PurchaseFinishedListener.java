/*
 * Receives the result of a credit purchase. When the result is not a failure, it passes the
 * purchased product id to the activity's startPurchase method; ids other than the three credit
 * products are ignored.
 */
package com.BrireLia.Activities;

import com.BrireLia.vending.utils.BillingResult;
import com.BrireLia.vending.utils.Purchase;
import com.BrireLia.vending.utils.PurchaseListener;

/**
 * Listens for completion of in-app purchase.
 * Passes the purchased product id to the activity.
 */
class PurchaseFinishedListener implements PurchaseListener {
	final BuyCreditsActivity activity;

	PurchaseFinishedListener(BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		// Each branch passes the same literal id it matched, so a new product needs both a new
		// branch and a matching id.
		if (!result.isFailure()) {
			if (purchase.getSku().equals("brirelia_100_credits_product")) {
				activity.startPurchase("brirelia_100_credits_product");
			} else if (purchase.getSku().equals("brirelia_500_credits_product")) {
				activity.startPurchase("brirelia_500_credits_product");
			} else if (purchase.getSku().equals("brirelia_1000_credits_product")) {
				activity.startPurchase("brirelia_1000_credits_product");
			}
		}
	}
}
