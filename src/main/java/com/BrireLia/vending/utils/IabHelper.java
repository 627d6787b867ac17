/*
 * startSetup must run first: it creates the service that queryInventory and launchPurchase then
 * call directly. Each of the three asks the service at once and hands the answer to post, which
 * queues it on a main-thread handler and drops it if dispose has cleared the service by then. A
 * purchase is kept as a request code and listener pair; launchPurchase posts the service's answer
 * back into handleActivityResult, which delivers it once and clears the pair.
 */
package com.BrireLia.vending.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.vending.billing.InAppBillingService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app billing helper over the store's billing service. Every answer reaches its listener later on
 * the main thread, never inside the call that asked for it, and none arrives after dispose().
 */
public class IabHelper {

	private InAppBillingService service;
	private final Handler handler;

	/**
	 * -1 together with a null listener means no purchase is pending.
	 */
	private int purchaseRequestCode = -1;
	private PurchaseListener purchaseListener;

	/**
	 * The store here signs no purchase, so the public key is not read.
	 */
	public IabHelper(Context context, String base64PublicKey) {
		// Bound to the main looper, so posted answers run on the UI thread whatever thread made
		// the call.
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * Connects to the billing service and reports whether it can bill this app.
	 */
	public void startSetup(final InventoryListener listener) {
		service = new InAppBillingService();
		final BillingResult result = new BillingResult(service.isBillingSupported());
		post(new Runnable() {
			public void run() {
				listener.onFinished(result);
			}
		});
	}

	/**
	 * Loads the store's details of the given products; the result fails unless every one is listed.
	 */
	public void queryInventory(boolean querySkuDetails, List<String> moreSkus, final BillingListener listener) {
		final BillingInventory inventory = new BillingInventory();
		// Without a details query the result is success with an empty inventory.
		int response = InAppBillingService.RESULT_OK;
		if (querySkuDetails) {
			Map<String, String> prices = new HashMap<String, String>();
			// The service fills prices by product id and returns its response code; products it
			// does not know are simply absent from the inventory.
			response = service.getSkuDetails(moreSkus, prices);
			for (Map.Entry<String, String> price : prices.entrySet()) {
				inventory.skuDetails.put(price.getKey(), new SkuDetails(price.getValue()));
			}
		}
		final BillingResult result = new BillingResult(response);
		post(new Runnable() {
			public void run() {
				listener.onInventoryLoaded(result, inventory);
			}
		});
	}

	/**
	 * Asks the store's checkout to buy sku. Its answer comes back through handleActivityResult under
	 * requestCode, as a checkout screen's result would.
	 */
	public void launchPurchase(Activity activity, String sku, final int requestCode, PurchaseListener listener, String developerPayload) {
		// Stored before buy so the posted answer finds the matching request code and listener.
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		final Intent answer = service.buy(sku);
		post(new Runnable() {
			public void run() {
				handleActivityResult(requestCode, Activity.RESULT_OK, answer);
			}
		});
	}

	/**
	 * Returns false for a result that is not the answer to the pending purchase.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code, or no pending purchase, leaves the result to the caller's own
		// handling.
		if (purchaseListener == null || requestCode != purchaseRequestCode) return false;
		PurchaseListener listener = purchaseListener;
		// Cleared before the listener runs, so a repeated result for the same code is ignored.
		purchaseListener = null;

		// A cancelled checkout or one with no data keeps this default; with data, its response
		// code replaces it.
		int response = InAppBillingService.RESULT_BILLING_UNAVAILABLE;
		if (resultCode == Activity.RESULT_OK && data != null) {
			response = data.getIntExtra(InAppBillingService.RESPONSE_CODE, response);
		}
		BillingResult result = new BillingResult(response);
		Purchase purchase = null;
		if (result.isSuccess()) {
			purchase = new Purchase(data.getStringExtra(InAppBillingService.PURCHASE_SKU));
		}
		listener.onPurchaseFinished(result, purchase);
		return true;
	}

	public void dispose() {
		// Answers still queued see a null service and are dropped; calls that use the service need
		// startSetup again.
		service = null;
		purchaseListener = null;
	}

	private void post(final Runnable answer) {
		handler.post(new Runnable() {
			public void run() {
				// Checked when the answer runs, not when it was queued, so dispose also stops
				// answers already posted.
				if (service != null) answer.run();
			}
		});
	}
}
