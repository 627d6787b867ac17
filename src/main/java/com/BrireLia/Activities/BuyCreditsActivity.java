/*
 * Sells credit packs: on creation it starts billing setup, shows a loading dialog and wires three
 * buy buttons and a close button. A purchase shows a non-cancellable progress dialog, registers a
 * broadcast receiver and starts ContentService with a fresh request id and the product name. The
 * BUY_PRODUCT_RESPONSE broadcast is handled by BuyProductReceiver, which closes the dialog, shows
 * the outcome and unregisters itself. productReceiverLock and productReceiverUnregistered keep
 * registration and the unregistering in onDestroy and in the receiver in step, so each
 * registration is undone at most once.
 */
package com.BrireLia.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.Services.ContentService;
import com.BrireLia.util.AppUtils;
import com.BrireLia.vending.utils.BillingListener;
import com.BrireLia.vending.utils.IabHelper;
import com.BrireLia.vending.utils.PurchaseListener;
import com.actionbarsherlock.app.ActionBar;

import java.util.UUID;

public class BuyCreditsActivity extends SherlockActivityBase {

	IabHelper billingHelper;
	ProgressDialog progressDialog;
	ProgressDialog purchaseDialog;

	
	
	private TextView titleView; 
	private View closeButton; 
	
	TextView price100Text;
	TextView price500Text;
	TextView price1000Text;
	

	BuyProductReceiver productReceiver;
	private IntentFilter intentFilter;
	/**
	 * Every read and write of productReceiverUnregistered in this class happens inside this lock.
	 */
	Object productReceiverLock =  new Object();
	/**
	 * True while productReceiver is not registered, false while it is. Accessed under
	 * productReceiverLock.
	 */
	boolean productReceiverUnregistered = true;
	SnappApplication app;
	
	BillingListener inventoryListener;
	PurchaseListener purchaseListener;
		

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);
	} 
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The billing helper is disposed and the field cleared, so this activity holds no helper
		// after destruction.
		if (billingHelper != null) billingHelper.dispose(); 
		billingHelper = null;
		
		synchronized (productReceiverLock) { 
			// Unregisters only when a purchase left the receiver registered; unregistering a
			// receiver that is not registered throws.
			if (!productReceiverUnregistered) {
				unregisterReceiver(productReceiver);
				productReceiverUnregistered = true;
			}
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing results go to the helper first; only results it does not consume reach the
		// default handling.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState); 
		setTitle(R.string.snapp_buy_credits_label);

		
		app = (SnappApplication)this.getApplication();

		
		setContentView(R.layout.activity_buy_credits_view);
	
		productReceiver = new BuyProductReceiver(this); 
		// Matches by action plus the default category; the receiver is built here but registered
		// only when a purchase starts.
		intentFilter = new IntentFilter("BUY_PRODUCT_RESPONSE");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		
		    
	    inventoryListener = new BuyCreditsBillingListener(BuyCreditsActivity.this);
	    purchaseListener = new PurchaseFinishedListener(BuyCreditsActivity.this);
		billingHelper = new IabHelper(BuyCreditsActivity.this, base64EncodedPublicKey);
		
		if (billingHelper == null) {
			Toast t = Toast.makeText(this, getResources().getString(R.string.snapp_billiing_system_is_down_label), Toast.LENGTH_LONG); 
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();			
  			this.finish();
		} else {		
			// Setup reports to InventoryFinishedListener; the two listeners built just above are
			// kept in fields for later use.
			billingHelper.startSetup(new InventoryFinishedListener(this));
  		}
		
		// Neither dialog can be cancelled by the user, so each stays up until code closes it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_loading_label));
		progressDialog.setIndeterminate(false); 
		progressDialog.setCancelable(false);

		purchaseDialog = new ProgressDialog(this);
		purchaseDialog.setMessage(getResources().getString(R.string.snapp_purchase_process_label));
		purchaseDialog.setIndeterminate(false);
		purchaseDialog.setCancelable(false);
		
		price100Text = (TextView)findViewById(R.id.buy_credits_100_credits_price);
		price500Text = (TextView)findViewById(R.id.buy_credits_500_credits_price);
		price1000Text = (TextView)findViewById(R.id.buy_credits_1000_credits_price);
		
		
		RelativeLayout button100 = (RelativeLayout) findViewById(R.id.buy_credits_buy_100);
		RelativeLayout button500 = (RelativeLayout) findViewById(R.id.buy_credits_buy_500);
		RelativeLayout button1000 = (RelativeLayout) findViewById(R.id.buy_credits_buy_1000);
		
		button100.setOnClickListener(new Buy100ClickListener(this));
		button500.setOnClickListener(new Buy500ClickListener(this));
		button1000.setOnClickListener(new Buy1000ClickListener(this));
		
		setupActionBar();
		
		if (!progressDialog.isShowing()) progressDialog.show();
	}

	

	private void setupActionBar()
	{
		
		LayoutInflater inflater = LayoutInflater.from(this);
		
		
		View v = inflater.inflate(R.layout.action_bar_base, null);
		closeButton = v.findViewById(R.id.cancel_button);
		closeButton.setOnClickListener(new CancelBuyClickListener(this));
	
		titleView = (TextView) v.findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.snapp_buy_credits_label));

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		getSupportActionBar().setCustomView(v, params);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		
		getSupportActionBar().setCustomView(v);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	
	}
	

	final void startPurchase(String productId) {
		
		if (!purchaseDialog.isShowing()) purchaseDialog.show();
		
		// Registering before the service starts means the response broadcast cannot arrive while
		// nothing is listening.
		registerPurchaseReceiver();
		
        UUID requestUid = UUID.randomUUID();
        
        Intent i = new Intent(this, ContentService.class);
        // A random id goes with each request under REQUEST_UID, with 30 as SERVICE_TYPE_CODE and
        // the chosen product id as PRODUCT_NAME.
        i.putExtra("REQUEST_UID", requestUid.toString());
        i.putExtra("SERVICE_TYPE_CODE", 30);
        i.putExtra("PRODUCT_NAME", productId);
        startService(i);
	}
	
	/**
	 * Clearing productReceiverUnregistered marks the receiver registered; productReceiverLock keeps
	 * this in step with the unregister in onDestroy and in the receiver.
	 */
	private void registerPurchaseReceiver() {
		// Register broadcast receiver
		synchronized (productReceiverLock) {
				registerReceiver(productReceiver, intentFilter);
				productReceiverUnregistered = false;
		}
	}

	public static class BuyProductReceiver extends BroadcastReceiver {
		final BuyCreditsActivity activity;

		public BuyProductReceiver(final BuyCreditsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			try  {


				// The purchase dialog is closed whatever the outcome.
				if (activity.purchaseDialog.isShowing()) activity.purchaseDialog.cancel();

				// Only the exact RETURNED_MESSAGE value SUCCESS counts as bought; a missing extra
				// gives null and shows the failure text.
				boolean bought = "SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"));
				Toast t = Toast.makeText(activity, activity.getResources().getString(bought ? R.string.snapp_purchase_complete_label : R.string.buy_now_failure), Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();


				// Unregistering here means each purchase registers afresh; the flag check stops
				// onDestroy from unregistering a second time.
				synchronized (activity.productReceiverLock) {
					if (!activity.productReceiverUnregistered) {
						activity.unregisterReceiver(activity.productReceiver);
						activity.productReceiverUnregistered = true;
					}
				}

			} catch (Exception e)
			{
				// Any exception while handling the reply is sent as a crash report instead of
				// propagating.
				AppUtils.sendCrashReport(activity.app, e, null);
			}
		}
	}
}
