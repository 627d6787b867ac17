package com.BrireLia.Activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;

/**
 * Handles LOGIN_USER_RESPONSE: on success sign-in finishes with RESULT_OK and the user's extras,
 * otherwise the server's message is shown and the form stays open.
 */
public class SigninActivity$LoginUserReceiver extends BroadcastReceiver
{
	final SigninActivity activity;

	public SigninActivity$LoginUserReceiver(SigninActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}

			String message = intent.getStringExtra("RETURNED_MESSAGE");
			if ("SUCCESS".equals(message)) {
				// The response carries the same extras the caller reads from the result.
				Intent data = new Intent();
				data.putExtras(intent);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			} else if (message == null || message.equals("FAIL")) {
				activity.errorLabel.setText(R.string.snapp_sign_in_error_label);
			} else {
				activity.errorLabel.setText(message);
			}
		} catch (Exception e) {
			AppUtils.sendCrashReport(activity.app, e, null);
		}
	}
}
