/*
 * Tells whether the device has an active network that is connected or still connecting, using the
 * context given at construction.
 */
package com.BrireLia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
	private Context context;
	
	public NetworkChecker(Context ctx){
		this.context = ctx;		
	}
	 
	public boolean isNetworkAvailable() {
		 ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	 
		 // getActiveNetworkInfo returns null when there is no default network, which counts as
		 // unavailable. A network that is still connecting already counts as available.
		 NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null, otherwise check
		// if we are connected
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	} 
}
