/*
 * Callback contract receiving a Facebook session, its new state and any exception.
 */
package com.BrireLia.listeners;

import com.facebook.Session;
import com.facebook.SessionState;

public interface SessionListener {

	void onSessionStateChange(Session session, SessionState state,
			Exception exception);
}
