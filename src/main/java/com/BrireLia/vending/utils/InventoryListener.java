/*
 * Callback contract through which billing setup reports its BillingResult once it finishes.
 */
package com.BrireLia.vending.utils;

/**
 * Called when billing setup has finished.
 */
public interface InventoryListener {
	void onFinished(BillingResult result);
}
