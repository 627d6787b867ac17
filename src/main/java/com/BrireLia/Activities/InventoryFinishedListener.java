/*
 * Handles the billing setup result on the buy-credits screen. On failure, it shows a centered
 * "billing system is down" toast and closes the activity. On success, it asks the billing helper
 * for inventory that includes the three credit product ids, with the result going to the
 * activity's inventoryListener.
 */
package com.BrireLia.Activities;

import android.view.Gravity;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.vending.utils.BillingResult;
import com.BrireLia.vending.utils.InventoryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for the billing result.
 * Shows a message and closes the activity on failure; otherwise queries the credit products.
 */
class InventoryFinishedListener implements InventoryListener {
	final BuyCreditsActivity activity;

	InventoryFinishedListener(BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(BillingResult result) {
		if (!result.isSuccess()) {
            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.snapp_billiing_system_is_down_label), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            activity.finish();
            // Returning here keeps the inventory query from running on an activity that is
            // finishing.
            return;
		}
		List<String> moreSkuArray = new ArrayList<String>();
		moreSkuArray.add("brirelia_100_credits_product");
		moreSkuArray.add("brirelia_500_credits_product");
		moreSkuArray.add("brirelia_1000_credits_product");
		// The product ids must match those used by the buy buttons and PurchaseFinishedListener,
		// or their details won't be in the result.
		activity.billingHelper.queryInventory(true, moreSkuArray, activity.inventoryListener);
	}
}
