/*
 * Result container of IabHelper.queryInventory, which fills the map directly.
 */
package com.BrireLia.vending.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The store's details of the queried products, by product id.
 */
public class BillingInventory {

	/**
	 * Keyed by product id; package-visible so the helper can add entries.
	 */
	final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();

	/**
	 * Null for a product the query did not return.
	 */
	public SkuDetails getSkuDetails(String sku) {
		return skuDetails.get(sku);
	}
}
