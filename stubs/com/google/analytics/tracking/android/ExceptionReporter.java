// Stands in for Google Analytics v3's ExceptionReporter, which no registry here serves: reports an
// uncaught exception through the tracker, dispatches it at once, and hands the exception on to the
// handler that was installed before.
package com.google.analytics.tracking.android;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

	private final EasyTracker tracker;
	private final GAServiceManager serviceManager;
	private final Thread.UncaughtExceptionHandler originalHandler;

	/**
	 * Ignores the context, which the library's reporter uses to build its exception parser.
	 */
	public ExceptionReporter(EasyTracker tracker, GAServiceManager serviceManager,
			Thread.UncaughtExceptionHandler originalHandler, Context context) {
		this.tracker = tracker;
		this.serviceManager = serviceManager;
		this.originalHandler = originalHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		tracker.send("exception in thread " + thread.getName() + ": " + ex);
		serviceManager.dispatch();
		if (originalHandler != null) {
			originalHandler.uncaughtException(thread, ex);
		}
	}
}
