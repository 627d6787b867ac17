/*
 * Immutable record of a purchase's SKU, constructed only within this package.
 */
package com.BrireLia.vending.utils;

/**
 * A paid purchase.
 */
public class Purchase {

	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
