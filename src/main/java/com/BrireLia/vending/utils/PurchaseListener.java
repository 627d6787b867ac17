/*
 * Callback contract for a purchase flow's outcome, delivering its BillingResult and its Purchase
 * together.
 */
package com.BrireLia.vending.utils;

/**
 * Called when a purchase has finished; the purchase is null unless the result is a success.
 */
public interface PurchaseListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
