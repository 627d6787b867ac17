/*
 * Checks the two fields on submit, then starts UserService with the e-mail and password and waits
 * for a LOGIN_USER_RESPONSE broadcast. The receiver is registered once in onCreate and
 * unregistered in onDestroy, so it listens for the activity's whole life and a response is handled
 * whenever it arrives. It closes the progress dialog and either finishes with the result or shows
 * an error. Field watchers, the Done key on the password field and the three clickable views are
 * wired in onCreate after setContentView.
 */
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
	// The last field, whose Done action submits.
	ClearableEditText passwordField;
	ImageView emailIcon;
	ImageView passwordIcon;
	TextView errorLabel;
	/**
	 * Held so onDestroy unregisters the same instance that onCreate registered.
	 */
	private LoginUserReceiver loginUserReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout brings its own header, so the theme has no action bar.
		setTheme(R.style.Theme_Sherlock_Light_NoActionBar);
		// setTheme runs before super.onCreate so the theme is in place when the window and views
		// are created.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin_view);

		app = (SnappApplication) getApplication();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));
		progressDialog.setIndeterminate(false);

		emailField = (ClearableEditText) findViewById(R.id.signin_email_edit_text);
		passwordField = (ClearableEditText) findViewById(R.id.signin_password_edit_text);
		emailIcon = (ImageView) findViewById(R.id.signinEmailImage);
		passwordIcon = (ImageView) findViewById(R.id.signinPasswordImage);
		errorLabel = (TextView) findViewById(R.id.signin_error_label);

		emailField.setHint(getResources().getString(R.string.snapp_email_label));
		emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		passwordField.setHint(getResources().getString(R.string.snapp_password_label));
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// Listeners go on the inner EditText of each ClearableEditText, where the text is typed.
		emailField.getEditText().addTextChangedListener(new SigninFirstFieldWatcher(this));
		passwordField.getEditText().addTextChangedListener(new SigninSecondFieldWatcher(this));
		passwordField.getEditText().setOnEditorActionListener(new SigninEditorActionListener(this));

		findViewById(R.id.save_button).setOnClickListener(new SigninSubmitClickListener(this));
		findViewById(R.id.cancel_button).setOnClickListener(new SigninCloseClickListener(this));
		findViewById(R.id.signin_dont_have_account).setOnClickListener(new SigninCancelClickListener(this));

		// The service's answer is matched by this action and the default category.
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
		// The e-mail is trimmed, so spaces alone count as empty; the password is used as typed.
		String email = emailField.getText().toString().trim();
		String password = passwordField.getText().toString();
		// The e-mail check runs last and overwrites error, so with both fields empty both icons
		// warn and the e-mail message shows.
		int error = 0;
		if (password.length() == 0) {
			passwordIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_password_label;
		}
		if (email.length() == 0) {
			emailIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_email_label;
		}
		if (error != 0) {
			errorLabel.setText(error);
			return;
		}
		// Clears a message left from an earlier failed try before the request goes out.
		errorLabel.setText("");
		progressDialog.show();

		// Only the e-mail, the password and an empty notification id go with the request.
		Intent service = new Intent(this, UserService.class);
		service.putExtra("SERVICE_TYPE_CODE", 1);
		service.putExtra("USER_EMAIL", email);
		service.putExtra("USER_PASSWORD", password);
		service.putExtra("USER_NOTIFICATION_ID", "");
		startService(service);
	}

	@Override
	protected void onDestroy() {
		// Pairs the registration in onCreate, so the receiver does not outlive the activity.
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

				// A null or FAIL message gets the general sign-in error; any other text is taken
				// as the server's own explanation and shown as it is.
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
				// Any exception while handling is sent as a crash report instead of leaving
				// onReceive.
				AppUtils.sendCrashReport(activity.app, e, null);
			}
		}
	}
}
