/*
 * IabHelper.queryInventory calls this on the main thread once details are collected.
 */
package com.BrireLia.vending.utils;

/**
 * Called when an inventory query has finished.
 */
public interface BillingListener {
	void onInventoryLoaded(BillingResult result, BillingInventory inventory);
}
