/*
 * Reacts to banner ad results for a UserFragment: a loaded ad and a failed one are handled alike,
 * marking the ad as finished and revealing the content if the fragment has already been refreshed.
 * Both callbacks work under the fragment's lock, the same one the user-info receiver holds when it
 * sets refreshed.
 */
package com.BrireLia.Fragments;

import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdListener;

class AdStatusListener extends AdListener {

	final UserFragment fragment;
	
	AdStatusListener(UserFragment frag){
		fragment = frag;
	}
	
	@Override
	public void onAdClosed() {
		
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		synchronized (fragment.lock) {
			fragment.adFinished = true;
			if(fragment.refreshed)
				fragment.showContent(true);
		}
	}

	@Override
	public void onAdLeftApplication() {
		
	}
	
	@Override
	public void onAdOpened() {
		
	}
	
	@Override
	public void onAdLoaded() {
		try{
		synchronized (fragment.lock) {
			fragment.adFinished = true;
			if(fragment.refreshed)
				fragment.showContent(true);
		}
		}
		catch(Exception ex){
			// The fragment may be detached by the time the ad callback runs, so the report is sent
			// only while an activity is attached.
			if (fragment.getSherlockActivity() != null) {
				AppUtils.sendCrashReport(fragment.getSherlockActivity().getApplication(), ex, null);
			}
		}
	}
}
