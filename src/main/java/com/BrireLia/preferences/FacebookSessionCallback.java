/*
 * Passes every Facebook Session status change, with its session, state and exception unchanged, to
 * the SessionListener given at construction.
 */
package com.BrireLia.preferences;

import com.BrireLia.listeners.SessionListener;
import com.facebook.Session;
import com.facebook.SessionState;

public class FacebookSessionCallback implements Session.StatusCallback {

	private SessionListener callbackHandler;

	public FacebookSessionCallback(SessionListener callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		callbackHandler.onSessionStateChange(session, state, exception);
	}
}
