package com.BrireLia.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.BrireLia.Dialogs.RateAppDialog;
import com.BrireLia.util.AppUtils;

/**
 * Handles the response to a user-info request: updates the fragment, reveals its content and
 * unregisters itself.
 */
public class UserFragment$GetUserInfoReceiver extends BroadcastReceiver
{
	final UserFragment fragment;
	
	public UserFragment$GetUserInfoReceiver(UserFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		try{
		// Cleared first, so the saved state no longer asks for the receiver to be re-registered.
		fragment.serviceStarted = false;

		String requestId = intent.getStringExtra("REQUEST_UID");
		String returnedMessage = intent.getStringExtra("RETURNED_MESSAGE");				
		boolean mustUpdate = intent.getBooleanExtra("MUST_UPDATE", false);

		if(mustUpdate){
			
			FragmentTransaction ft = fragment.getSherlockActivity().getSupportFragmentManager().beginTransaction();
			// Any dialog already under this tag is removed in the same transaction, so repeated
			// responses never stack dialogs.
			Fragment prev = fragment.getSherlockActivity().getSupportFragmentManager().findFragmentByTag("MustUpdateDialog");
			if (prev != null) {
	            ft.remove(prev);
	        }
			
			RateAppDialog df =  RateAppDialog.newInstance();
			df.setCancelable(false);
			
			df.show(ft, "MustUpdateDialog");
		}

		fragment.updateUserFromIntent(intent);
		fragment.updateStats();
		
		synchronized (fragment.lock) {
			
			fragment.refreshed = true;
			fragment.showContent(true);

			// The flag is checked under the lock so this and onDestroy unregister at most once.
			if(!fragment.receiverUnregistered){
				fragment.getSherlockActivity().unregisterReceiver(fragment.receiver);
				fragment.receiverUnregistered = true;		
			}
		}
		} catch (Exception e) {
			// Failures are reported instead of propagating out of onReceive.
			AppUtils.sendCrashReport(fragment.app, e, null);
		}
	}	
}
