/*
 * Serves as a base activity that applies the stored screen-rotation setting on create and resume
 * and reports start and stop to EasyTracker. For the activity's lifetime it registers a receiver
 * for "NO_INTERNET_CONNECTION_ACTIVITY" broadcasts. Those broadcasts show the no-connection
 * overlay only while the activity is resumed, and only if a subclass has called findOverlay after
 * setting its layout.
 */
package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.analytics.tracking.android.EasyTracker;

public class SherlockActivityBase extends SherlockFragmentActivity {

	private Object lock = new Object();
	/**
	 * Lets onDestroy unregister the receiver exactly once after onCreate registered it.
	 */
	public boolean receiverUnregistered = true;

	private NoInternetConnectionActivityReciever connectivityReceiver;
	private IntentFilter filter;
	
	/**
	 * Stays null until findOverlay runs, and setOverlayVisibility then does nothing.
	 */
	protected RelativeLayout overlayLayout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	      // apply the saved orientation setting
	      applyOrientation();
		
		filter = new IntentFilter("NO_INTERNET_CONNECTION_ACTIVITY");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		
		connectivityReceiver = new NoInternetConnectionActivityReciever(this);
		
		synchronized (lock) {
			registerReceiver(connectivityReceiver, filter);
			receiverUnregistered = false;
		}
	}
	
	//applies the saved orientation setting
	public void applyOrientation() {
		//get application instance
		SnappApplication app = (SnappApplication)getApplication();
		//get orientation setting
		int orientation = app.getUserManager().getScreenRotation();
		
		// Maps setting 0 to portrait, 1 to sensor landscape and 2 to unspecified; any other value
		// leaves the requested orientation unchanged.
		if(orientation == 0)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		if(orientation == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		
		if(orientation == 2)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		

	
	
	@Override
	protected void onStart() {
		super.onStart();
		//analytics
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();

		//analytics
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	
	/**
	 * Empty hook that subclasses can override.
	 */
	public void setupUI(View view) {
	}
	
	@Override
	public void onAttachedToWindow() {
	  super.onAttachedToWindow();
	  Window window = getWindow();
	  window.setFormat(PixelFormat.RGBA_8888);
	}
	
	
	
	@Override
	protected void onResume() {
		// Set before applyOrientation and super.onResume, so the receiver may show the overlay
		// from this point on.
		resumed = true;
		// applying orientation at runtime
		applyOrientation();
		super.onResume();
		
	}
	
	/**
	 * Read by the connectivity receiver; cleared in onPause so broadcasts arriving while paused
	 * are ignored.
	 */
	boolean resumed = false;
	
	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {
		synchronized (lock) {
			if (receiverUnregistered == false) {
				unregisterReceiver(connectivityReceiver);
				receiverUnregistered = true;
			}

		}
		super.onDestroy();
		
	}
	
	
	protected void showNoInternetOverlay() {
		//show overlay
		setOverlayVisibility(View.VISIBLE);
	}
	
	protected void findOverlay() {
		overlayLayout = (RelativeLayout)findViewById(R.id.no_connection_layout);
	}
	
	protected void setOverlayVisibility(int vis) {
		if(overlayLayout != null) {
			overlayLayout.setVisibility(vis);
		}
	}

	public static class NoInternetConnectionActivityReciever extends BroadcastReceiver
	{

		/** SherlockActivityBase */
		final SherlockActivityBase activity;

		/**
		 * Constructor internet connection activity reciever.
		 *
		 * @param activity activity
		 */
		public NoInternetConnectionActivityReciever(SherlockActivityBase activity) {
			this.activity = activity;
		}


		@Override
		public void onReceive(Context context, Intent intent) {
			// Failures while showing the overlay are reported instead of thrown from the
			// broadcast.
			try {

				//show overlay
				if(activity.resumed)

					activity.showNoInternetOverlay();


			} catch (Exception e) {
				AppUtils.sendCrashReport(activity.getApplication(), e, null);
			}
		}
	}
}
