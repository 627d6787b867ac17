/*
 * Stands in for Google Play's in-app billing service, the store service the IAB helper in
 * com.BrireLia.vending.utils talks to. It is not Google's code and takes no payment: by default it
 * answers as a store on which nothing can be paid (billing unavailable, a purchase comes back
 * unpaid). Only a test's own call to answerPaid(true) makes it answer paid. It signs nothing and
 * lists only the prices a test gives it.
 */
package com.android.vending.billing;

import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InAppBillingService {

	public static final int RESULT_OK = 0;
	public static final int RESULT_BILLING_UNAVAILABLE = 3;
	public static final int RESULT_ITEM_UNAVAILABLE = 4;

	/** Extras of the answer to a purchase, as the store's checkout hands them back. */
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String PURCHASE_SKU = "PURCHASE_SKU";

	private static boolean paid;
	private static final Map<String, String> prices = new HashMap<String, String>();

	/** For tests only: true makes billing available and every purchase come back paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** For tests only: lists a product's price in the store. */
	public static void listPrice(String sku, String price) {
		prices.put(sku, price);
	}

	public int isBillingSupported() {
		return paid ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
	}

	/**
	 * Puts the price of each asked product into pricesOut; a product the store does not list makes
	 * the answer RESULT_ITEM_UNAVAILABLE.
	 */
	public int getSkuDetails(List<String> skus, Map<String, String> pricesOut) {
		if (!paid) return RESULT_BILLING_UNAVAILABLE;
		int response = RESULT_OK;
		for (String sku : skus) {
			if (prices.containsKey(sku)) pricesOut.put(sku, prices.get(sku));
			else response = RESULT_ITEM_UNAVAILABLE;
		}
		return response;
	}

	/** The checkout's answer to buying sku: the result code and, when paid, the bought product. */
	public Intent buy(String sku) {
		Intent answer = new Intent();
		answer.putExtra(RESPONSE_CODE, paid ? RESULT_OK : RESULT_BILLING_UNAVAILABLE);
		if (paid) answer.putExtra(PURCHASE_SKU, sku);
		return answer;
	}
}
