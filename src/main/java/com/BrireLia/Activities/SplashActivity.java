/*
 * Entry screen that installs crash reporting, then routes on each resume. A logged-in user goes
 * straight to the user screen; anyone else sees the splash for 1500 ms before the login screen
 * opens. Both paths finish the splash, so it does not stay in the back stack.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.BrireLia.R;
import com.BrireLia.util.CrashHandler;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;

public class SplashActivity extends SherlockActivityBase {

	private final int splashDelayMillis = 1500;
	String startUrl = null;
	SnappApplication application;
	boolean backPressed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// CrashHandler is installed only when it is not already the default handler;
		// ExceptionReporter is then made the default, with the current default handed to it, so
		// both sit in the chain.
		if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)){
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Environment.getExternalStorageDirectory().getAbsolutePath(), null, this)); 
		}

		EasyTracker tracker = EasyTracker.getInstance(this);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, GAServiceManager.getInstance(), Thread.getDefaultUncaughtExceptionHandler(), this));
		

		// The theme is set before super.onCreate so the views created next use it.
		setTheme(R.style.Theme_Sherlock_Light_NoActionBar);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		application = (SnappApplication) getApplication();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, before routing.
		application.getDataService().initialize();

		routeNext();
	}

	@Override
	public void onBackPressed() {
		// Set before super so a pending delayed task sees it, finishes the splash and skips
		// opening login.
		backPressed = true;
		super.onBackPressed();
	}

	private void routeNext() {
		if (application.getUserManager().isLoggedIn()) {
			openUserScreen();
			finish();
			overridePendingTransition(R.anim.side_slide_in,
					R.anim.shrink);
		} else {
			// The Handler is created on the main thread, so the check and the finish run on the UI
			// thread 1500 ms later.
			new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							// If back was pressed during the delay, or a task posted by an earlier
							// resume already finished the splash, skip the login screen and only finish.
							if(!backPressed && !isFinishing()){
								openLoginScreen();
							}
							finish();
							overridePendingTransition(
									R.anim.bottom_slide_in,
									R.anim.bottom_slide_out);
						}
					}, splashDelayMillis);
		}
	}
	
	private void openUserScreen() {
		Intent intent = new Intent(this, UserActivity.class);
		intent.putExtra("USER_ID", application.getUserManager().getUid());
		intent.putExtra("USER_NAME", application.getUserManager().getName());
		startActivity(intent);
	}
	
	final void openLoginScreen() {
		Intent intent = new Intent(this, SnappLoginActivity.class);
		// CLEAR_TOP means that if a login screen is already in the task, the activities above it
		// are cleared.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
