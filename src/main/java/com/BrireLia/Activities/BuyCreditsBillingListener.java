/*
 * Receives the billing inventory callback for the buy-credits screen. It first closes the
 * activity's progress dialog. Then, only when the query did not fail, it copies the localized
 * price of three credit SKUs into the matching text views.
 */
package com.BrireLia.Activities;

import com.BrireLia.vending.utils.BillingInventory;
import com.BrireLia.vending.utils.BillingListener;
import com.BrireLia.vending.utils.BillingResult;

class BuyCreditsBillingListener implements BillingListener
{
    final BuyCreditsActivity activity;

    BuyCreditsBillingListener( BuyCreditsActivity owner )
    {
        activity = owner;
    }

    @Override
    public void onInventoryLoaded( BillingResult result, BillingInventory inventory )
    {
        // The dialog is closed on failure as well as success, so the screen is not left waiting.
        // On failure the price views keep whatever text they already held.
        if ( activity.progressDialog.isShowing())
        {
             activity.progressDialog.cancel();
        }

        if ( !result.isFailure())
        {
            String price100 = inventory.getSkuDetails( "brirelia_100_credits_product" ).getPrice();
            activity.price100Text.setText( price100 );

            String price500 = inventory.getSkuDetails( "brirelia_500_credits_product" ).getPrice();
            activity.price500Text.setText( price500 );

            String price1000 = inventory.getSkuDetails( "brirelia_1000_credits_product" ).getPrice();
            activity.price1000Text.setText( price1000 );
        }

    }
}
