package com.BrireLia.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SnappsFragment$GetItemsReceiver extends BroadcastReceiver {

	final SnappsFragment fragment;
	public SnappsFragment$GetItemsReceiver(SnappsFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context arg0, Intent intent) {
        String reqUid = intent.getStringExtra("REQUEST_UID");
        // With no request uid set, any reply is handled. Otherwise only a reply whose REQUEST_UID
        // matches is handled.
        if(fragment.getRequestUid() == null)
            fragment. handleResponse(intent);
        else if(fragment.getRequestUid().toString().equals(reqUid))
        fragment.handleResponse(intent);

	}

}
