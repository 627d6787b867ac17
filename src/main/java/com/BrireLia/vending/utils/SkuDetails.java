/*
 * Immutable holder of one product's display price; only code in this package can construct it.
 */
package com.BrireLia.vending.utils;

/**
 * A product as the store lists it.
 */
public class SkuDetails {

	private final String price;

	SkuDetails(String price) {
		this.price = price;
	}

	/** The price as the store formats it for display. */
	public String getPrice() {
		return price;
	}
}
