// Stands in for Google Analytics v3's GAServiceManager, which no registry here serves: keeps the
// hits EasyTracker sends until they are dispatched, and dispatches them to the log, as the
// analytics service is not rebuilt.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();

	private final List<String> hits = new ArrayList<String>();

	public static GAServiceManager getInstance() {
		return instance;
	}

	synchronized void add(String hit) {
		hits.add(hit);
	}

	/**
	 * Package-private here, while the library's dispatch is public.
	 */
	synchronized void dispatch() {
		for (String hit : hits) {
			Log.i("GAServiceManager", hit);
		}
		hits.clear();
	}
}
