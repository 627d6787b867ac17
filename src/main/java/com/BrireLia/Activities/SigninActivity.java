package com.BrireLia.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Controls.ClearableEditText;
import com.BrireLia.Services.UserService;
import com.BrireLia.util.AppUtils;

/**
 * Signs a user in with e-mail and password through UserService (code 1). On success it finishes
 * with RESULT_OK and the user's extras; 303 asks the caller to open registration instead.
 */
public class SigninActivity extends SherlockActivityBase {

	SnappApplication app;
	ProgressDialog progressDialog;
	ClearableEditText emailField;
	// The password field, the last one, whose Done action submits.
	ClearableEditText inputField;
	ImageView firstFieldIcon;
	ImageView secondFieldIcon;
	TextView errorLabel;
	private LoginUserReceiver loginUserReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout brings its own header, so the theme has no action bar.
		setTheme(R.style.Theme_Sherlock_Light_NoActionBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin_view);

		app = (SnappApplication) getApplication();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));
		progressDialog.setIndeterminate(false);

		emailField = (ClearableEditText) findViewById(R.id.signin_email_edit_text);
		inputField = (ClearableEditText) findViewById(R.id.signin_password_edit_text);
		firstFieldIcon = (ImageView) findViewById(R.id.signinEmailImage);
		secondFieldIcon = (ImageView) findViewById(R.id.signinPasswordImage);
		errorLabel = (TextView) findViewById(R.id.signin_error_label);

		emailField.setHint(getResources().getString(R.string.snapp_email_label));
		emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		inputField.setHint(getResources().getString(R.string.snapp_password_label));
		inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);

		emailField.getEditText().addTextChangedListener(new SigninFirstFieldWatcher(this));
		inputField.getEditText().addTextChangedListener(new SigninSecondFieldWatcher(this));
		inputField.getEditText().setOnEditorActionListener(new SigninEditorActionListener(this));

		findViewById(R.id.save_button).setOnClickListener(new SigninSubmitClickListener(this));
		findViewById(R.id.cancel_button).setOnClickListener(new SigninCloseClickListener(this));
		findViewById(R.id.signin_dont_have_account).setOnClickListener(new SigninCancelClickListener(this));

		IntentFilter filter = new IntentFilter("LOGIN_USER_RESPONSE");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		loginUserReceiver = new LoginUserReceiver(this);
		registerReceiver(loginUserReceiver, filter);
	}

	/**
	 * Marks each empty field with the warning icon (its watcher resets it on the next edit) and
	 * sends the request only when both are filled.
	 */
	void submit() {
		String email = emailField.getText().toString().trim();
		String password = inputField.getText().toString();
		int error = 0;
		if (password.length() == 0) {
			secondFieldIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_password_label;
		}
		if (email.length() == 0) {
			firstFieldIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_email_label;
		}
		if (error != 0) {
			errorLabel.setText(error);
			return;
		}
		errorLabel.setText("");
		progressDialog.show();

		Intent service = new Intent(this, UserService.class);
		service.putExtra("SERVICE_TYPE_CODE", 1);
		service.putExtra("USER_EMAIL", email);
		service.putExtra("USER_PASSWORD", password);
		service.putExtra("USER_NOTIFICATION_ID", "");
		startService(service);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(loginUserReceiver);
		super.onDestroy();
	}

	/**
	 * Handles LOGIN_USER_RESPONSE: on success sign-in finishes with RESULT_OK and the user's extras,
	 * otherwise the server's message is shown and the form stays open.
	 */
	public static class LoginUserReceiver extends BroadcastReceiver
	{
		final SigninActivity activity;

		public LoginUserReceiver(SigninActivity activity)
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
}
