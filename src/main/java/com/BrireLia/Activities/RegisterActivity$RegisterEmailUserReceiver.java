package com.BrireLia.Activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;

/**
 * Handles REGISTER_EMAIL_USER_RESPONSE: on success the registration finishes with RESULT_OK and the
 * user's extras, otherwise the error is shown and the form stays open.
 */
public class RegisterActivity$RegisterEmailUserReceiver extends BroadcastReceiver
{
	final RegisterActivity activity;

	public RegisterActivity$RegisterEmailUserReceiver(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try {
			activity.updating = false;
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}

			if ("SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"))) {
				// The response carries the same extras the caller reads from the result.
				Intent data = new Intent();
				data.putExtras(intent);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			} else if (intent.getIntExtra("ERROR_CODE", 0) == 2) {
				// The server answers error code 2 for an e-mail that is already registered.
				activity.secondFieldIcon.setImageResource(R.drawable.ic_action_warning);
				activity.errorLabel.setText(R.string.snapp_email_already_taken_label);
			} else {
				activity.errorLabel.setText(R.string.snapp_registration_error_label);
			}
		} catch (Exception e) {
			AppUtils.sendCrashReport(activity.app, e, null);
		}
	}
}
