// Stands in for Google Analytics v3's EasyTracker, which no registry here serves. The analytics
// service is not rebuilt: each hit waits in GAServiceManager, which writes the waiting hits to the
// log when a screen stops.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;

	/**
	 * Ignores the context, which the library's EasyTracker uses to read its settings.
	 */
	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		send("screen start: " + activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
		send("screen stop: " + activity.getClass().getName());
		GAServiceManager.getInstance().dispatch();
	}

	void send(String hit) {
		GAServiceManager.getInstance().add(hit);
	}
}
