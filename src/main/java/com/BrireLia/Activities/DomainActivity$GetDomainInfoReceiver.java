package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.util.AppUtils;

public class DomainActivity$GetDomainInfoReceiver extends BroadcastReceiver {
	final DomainActivity owner;

	public DomainActivity$GetDomainInfoReceiver(DomainActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			this.owner.serviceStarted = false;
			intent.getStringExtra("REQUEST_UID");
			intent.getStringExtra("RETURNED_MESSAGE");
			this.owner.onDomainInfoReceived(intent);
			synchronized (this.owner.receiverLock2) {
				if (!this.owner.receiverRegistered4) {
					this.owner.unregisterReceiver(this.owner.domainInfoReceiver);
					this.owner.receiverRegistered4 = true;
				}
			}
		} catch (Exception e) {
			AppUtils.sendCrashReport(this.owner.application2, e, null);
		}
	}
}
