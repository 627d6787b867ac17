/*
 * Collects three fields, checks them locally, then hands the request to UserService and waits for
 * a broadcast answer. submit validates the fields, registers a fresh RegisterEmailUserReceiver and
 * only then starts the service. The receiver closes the progress dialog and either finishes the
 * activity or marks the form with an error. Field watchers, the Done key and the three clickable
 * views are wired in setupViews, which needs the layout set first, and onDestroy unregisters any
 * receiver still held.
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Controls.ClearableEditText;
import com.BrireLia.Services.UserService;
import com.BrireLia.util.AppUtils;

/**
 * Registers a user with name, e-mail and password through UserService (code 2). On success it
 * finishes with RESULT_OK and the user's extras; 304 asks the caller to open sign-in instead.
 */
public class RegisterActivity extends SherlockActivityBase {

	SnappApplication app;
	ProgressDialog progressDialog;
	ClearableEditText nameField;
	ClearableEditText emailField;
	ClearableEditText passwordField;
	ImageView nameIcon;
	ImageView emailIcon;
	ImageView passwordIcon;
	View saveButton;
	TextView saveLabel;
	TextView errorLabel;
	// Receiver of the running request's response; registered by registerResponseReceiver.
	BroadcastReceiver responseReceiver;
	/**
	 * True from registering a response receiver until its response arrives; the receiver clears it
	 * before anything else.
	 */
	boolean updating = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout brings its own header, so the theme has no action bar.
		setTheme(R.style.Theme_Sherlock_Light_NoActionBar);
		// setTheme runs before super.onCreate so the theme is in place when the window and views
		// are created.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_view);

		app = (SnappApplication) getApplication();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_creating_account_label));
		progressDialog.setIndeterminate(false);

		setupViews();
	}

	protected void setupViews() {
		nameField = (ClearableEditText) findViewById(R.id.registerName);
		emailField = (ClearableEditText) findViewById(R.id.registerEmail);
		passwordField = (ClearableEditText) findViewById(R.id.registerPassword);
		nameIcon = (ImageView) findViewById(R.id.registerNameImage);
		emailIcon = (ImageView) findViewById(R.id.registerEmailImage);
		passwordIcon = (ImageView) findViewById(R.id.registerPasswordImage);
		errorLabel = (TextView) findViewById(R.id.error_message);
		saveButton = findViewById(R.id.save_button);
		// The save button is itself a TextView, so the label is the same view held under another
		// type.
		saveLabel = (TextView) saveButton;

		nameField.setHint(getResources().getString(R.string.snapp_username_label));
		emailField.setHint(getResources().getString(R.string.snapp_email_label));
		emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		passwordField.setHint(getResources().getString(R.string.snapp_password_label));
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// Listeners go on the inner EditText returned by getEditText, which is where the typing
		// happens.
		nameField.getEditText().addTextChangedListener(new RegisterFirstFieldWatcher(this));
		emailField.getEditText().addTextChangedListener(new RegisterSecondFieldWatcher(this));
		passwordField.getEditText().addTextChangedListener(new RegisterThirdFieldWatcher(this));
		passwordField.getEditText().setOnEditorActionListener(new RegisterEditorActionListener(this));

		saveButton.setOnClickListener(new RegisterSubmitClickListener(this));
		findViewById(R.id.cancel_button).setOnClickListener(new RegisterCloseClickListener(this));
		findViewById(R.id.wa_login_button).setOnClickListener(new RegisterSigninClickListener(this));
	}

	/**
	 * Marks each empty field with the warning icon (its watcher resets it on the next edit) and
	 * sends the request only when all three are filled.
	 */
	void submit() {
		// Name and e-mail are trimmed, so a field of only spaces counts as empty; the password is
		// taken as typed, spaces included.
		String name = nameField.getText().toString().trim();
		String email = emailField.getText().toString().trim();
		String password = passwordField.getText().toString();
		// Checks run from the last field up and each overwrites error, so the label names the
		// topmost empty field: with name and password both empty, both icons warn and the name
		// message shows.
		int error = 0;
		if (password.length() == 0) {
			passwordIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_password_label;
		}
		if (email.length() == 0) {
			emailIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_email_label;
		}
		if (name.length() == 0) {
			nameIcon.setImageResource(R.drawable.ic_action_warning);
			error = R.string.snapp_not_valid_name_label;
		}
		if (error != 0) {
			errorLabel.setText(error);
			return;
		}
		// Clears a message left from an earlier failed try before the request goes out.
		errorLabel.setText("");
		progressDialog.show();
		// A receiver left from an earlier attempt is replaced by the new one.
		if (responseReceiver != null) {
			unregisterReceiver(responseReceiver);
		}
		// The receiver is registered before the service starts, so a quick response cannot arrive
		// unheard.
		registerResponseReceiver();
		// No profile image is sent here, so the request says the image is unchanged and carries an
		// empty one.
		startUserService(name, email, password, null);
	}

	protected void registerResponseReceiver() {
		IntentFilter registerFilter = new IntentFilter("REGISTER_EMAIL_USER_RESPONSE");
		registerFilter.addCategory(Intent.CATEGORY_DEFAULT);

		responseReceiver = new RegisterEmailUserReceiver(this);
		registerReceiver(responseReceiver, registerFilter);
		updating = true;
	}

	/**
	 * Builds the service request from extras: an empty notification id is always sent, and the
	 * image-changed flag follows whether a URL was given.
	 */
	protected void startUserService(String username, String email, String password, String profileImageUrl) {
		Intent service = new Intent(this, UserService.class);
		service.putExtra("SERVICE_TYPE_CODE", 2);
		service.putExtra("USER_NAME", username);
		service.putExtra("USER_EMAIL", email);
		service.putExtra("USER_PASSWORD", password);
		service.putExtra("USER_NOTIFICATION_ID", "");
		service.putExtra("USER_PROFILE_IMAGE_CHANGED", profileImageUrl != null);
		service.putExtra("USER_PROFILE_IMAGE", profileImageUrl == null ? "" : profileImageUrl);
		startService(service);
	}

	@Override
	protected void onDestroy() {
		// Nulling the field after unregistering keeps a second unregister from being attempted.
		if (responseReceiver != null) {
			unregisterReceiver(responseReceiver);
			responseReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Handles REGISTER_EMAIL_USER_RESPONSE: on success the registration finishes with RESULT_OK and the
	 * user's extras, otherwise the error is shown and the form stays open.
	 */
	public static class RegisterEmailUserReceiver extends BroadcastReceiver
	{
		final RegisterActivity activity;

		public RegisterEmailUserReceiver(RegisterActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			try {
				// Reset first, so the flag is cleared even when a later step throws.
				activity.updating = false;
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.cancel();
				}

				// Calling equals on the constant keeps a missing message from throwing; it falls
				// through to the error branches.
				if ("SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"))) {
					// The response carries the same extras the caller reads from the result.
					Intent data = new Intent();
					data.putExtras(intent);
					activity.setResult(Activity.RESULT_OK, data);
					activity.finish();
				} else if (intent.getIntExtra("ERROR_CODE", 0) == 2) {
					// The server answers error code 2 for an e-mail that is already registered.
					activity.emailIcon.setImageResource(R.drawable.ic_action_warning);
					activity.errorLabel.setText(R.string.snapp_email_already_taken_label);
				} else {
					// Any other failure, including a response with no error code (read as 0), gets
					// the general message.
					activity.errorLabel.setText(R.string.snapp_registration_error_label);
				}
			} catch (Exception e) {
				// Any exception while handling is sent as a crash report instead of leaving
				// onReceive.
				AppUtils.sendCrashReport(activity.app, e, null);
			}
		}
	}
}
