/*
 * Drains the application's queue of started-service intents. Each of the app's four services is
 * built and its onHandleIntent is called on the test thread. The main looper is then idled once,
 * so the broadcasts sent meanwhile reach their receivers. An intent started while a service runs
 * joins the queue and is run by the same loop.
 */
package com.BrireLia.Services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

/**
 * Runs the services the app started, as the system would: Robolectric only records startService,
 * so each recorded intent is handed to its service's onHandleIntent here, then the main looper
 * delivers the reply broadcasts.
 */
public class ServiceRunner {

	public static void runStartedServices() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			// Services other libraries start (e.g. the ads SDK's billing bind) are not the app's.
			if (intent.getComponent() == null) continue;
			String name = intent.getComponent().getClassName();
			// An intent for a component that is not one of these four is taken off the queue and
			// dropped.
			if (name.equals(UserService.class.getName())) {
				// create() runs the service's onCreate before the intent is handled. The service
				// is never destroyed afterwards.
				Robolectric.buildService(UserService.class, intent).create().get().onHandleIntent(intent);
			} else if (name.equals(ContentService.class.getName())) {
				Robolectric.buildService(ContentService.class, intent).create().get().onHandleIntent(intent);
			} else if (name.equals(PostService.class.getName())) {
				Robolectric.buildService(PostService.class, intent).create().get().onHandleIntent(intent);
			} else if (name.equals(MiscService.class.getName())) {
				Robolectric.buildService(MiscService.class, intent).create().get().onHandleIntent(intent);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
