/*
 * Reacts to Facebook session state changes on the login screen. It reports any exception that has
 * a message. For one specific login-dialog protocol error, it also shows a centered toast. It then
 * shows the progress dialog while the session is opening or open, and cancels it in any other
 * state.
 */
package com.BrireLia.Activities;

import android.view.Gravity;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;
import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Fired when the Facebook session state changes.
 * Reports errors and shows or hides the progress dialog.
 */
class FacebookSessionCallback implements com.facebook.Session.StatusCallback {
	final SnappLoginActivity activity;

	FacebookSessionCallback(SnappLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if ((exception != null) && (exception.getMessage() != null)) {
			// Only this exact error text triggers the toast; any other message is reported without
			// one.
			if (exception.getMessage().contains("Unrecognized 'com.facebook.platform.protocol.PROTOCOL_ACTION' extra: 'com.facebook.platform.action.request.LOGIN_DIALOG'")) {
				Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.snapp_facebook_reg_error_label), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}
			// Every exception with a non-null message is reported, whether or not the toast was
			// shown. Exceptions with a null message are neither shown nor reported.
			AppUtils.sendCrashReport(activity.app, exception, null);
		}
		// Each isShowing check keeps the dialog from being shown twice or cancelled when it is
		// already hidden.
		if (state == SessionState.OPENED || state == SessionState.OPENING || state == SessionState.OPENED_TOKEN_UPDATED) {
			if (!activity.progressDialog.isShowing()) activity.progressDialog.show();
		} else if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
	}
}
