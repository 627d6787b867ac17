package com.BrireLia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Services.ServiceRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SnappServer;

/**
 * Base of the app's tests: the server stand-in up and empty, the app's services run on demand, and
 * the JVM's crash handler put back (SplashActivity installs the app's, which exits the process).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	private Thread.UncaughtExceptionHandler handler;

	@Before
	public void startServer() throws Exception {
		handler = Thread.getDefaultUncaughtExceptionHandler();
		SnappServer.start();
		SnappServer.reset();
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	protected SnappApplication app() {
		return (SnappApplication) RuntimeEnvironment.getApplication();
	}

	/** Runs the started services and delivers their replies. */
	protected void runServices() {
		ServiceRunner.runStartedServices();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Intent nextStartedActivity() {
		// Removes and gives the oldest activity started and not yet taken, or null when none is
		// left.
		return shadowOf(app()).getNextStartedActivity();
	}
}
