/*
 * Keeps one shared wake lock in a static field. acquire releases any lock already held, then takes
 * a new one that wakes the screen. release frees the lock and clears the field, so repeated calls
 * are harmless.
 */
package com.BrireLia;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockManager {


	private static PowerManager.WakeLock wakeLock;

	
	public static void acquire(Context context) {
		if (wakeLock != null) wakeLock.release();
		PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WakeLock");
        wakeLock.acquire();
    }   

	
    public static void release() {
        if (wakeLock != null) wakeLock.release(); 
        wakeLock = null;
    } 

}
