package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;

public class BuyCreditsActivity$BuyProductReceiver extends BroadcastReceiver {
	final BuyCreditsActivity activity;

	public BuyCreditsActivity$BuyProductReceiver(final BuyCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		try  {
			
			
			if (activity.purchaseDialog.isShowing()) activity.purchaseDialog.cancel();		
			
			boolean bought = "SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"));
			Toast t = Toast.makeText(activity, activity.getResources().getString(bought ? R.string.snapp_purchase_complete_label : R.string.buy_now_failure), Toast.LENGTH_LONG); 
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
			
			
			synchronized (activity.lock2) {
				if (!activity.receiverRegistered2) { 
					activity.unregisterReceiver(activity.productReceiver);
					activity.receiverRegistered2 = true;
				}
			}
			
		} catch (Exception e)
		{
			// An exception becomes a crash report here instead of escaping onReceive and crashing
			// the app.
			AppUtils.sendCrashReport(activity.app, e, null);
		}
	}
}
