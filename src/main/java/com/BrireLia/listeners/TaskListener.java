/*
 * Callbacks that report when a task starts, completes or is cancelled.
 */
package com.BrireLia.listeners;

public interface TaskListener {
	
	void onStarted();
	
	void onCompleted();
	
	void onCancelled();
}
