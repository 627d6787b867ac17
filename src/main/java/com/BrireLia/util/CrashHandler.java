/*
 * Serves as a thread's uncaught-exception handler. It reports the crash, pauses three seconds,
 * schedules the launching activity to start again and then ends the process with status 2.
 */
package com.BrireLia.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {

	private Application application;
	private PendingIntent restartIntent;
	
	/**
	 * The restart PendingIntent is built up front from a copy of the activity's own intent, so
	 * relaunching later needs only the stored application and intent, not the activity.
	 */
	public CrashHandler(String x, String y, Activity activity){
		restartIntent = PendingIntent.getActivity(activity.getApplication().getBaseContext(), 0, new Intent(activity.getIntent()), PendingIntent.FLAG_IMMUTABLE);
		this.application = activity.getApplication();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		AppUtils.sendCrashReport(application, ex, null);

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e2) {
			e2.printStackTrace();
		}

		// restart the app shortly after the process exits
		AlarmManager mgr = (AlarmManager)application.getSystemService(Context.ALARM_SERVICE);
		// The alarm fires 2 seconds after scheduling. By then System.exit(2) has ended this
		// process, so the activity is relaunched in a fresh process with its original intent.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent); 
		System.exit(2);
	
	}
}
