/*
 * Reuses the registration screen's fields and flow to edit the signed-in user's profile. onCreate
 * fills in the name, email and a placeholder password from the user manager. startUserService
 * sends an update request, tagged with a new request UID, to UserService. UpdateUserReceiver
 * ignores any broadcast whose REQUEST_UID is different. On success it stores the returned values
 * in the user manager and closes the screen. The request UID is saved across recreation, so a
 * reply to a request made before recreation still matches.
 */
package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.Services.UserService;
import com.BrireLia.util.AppUtils;

import java.util.UUID;

public class EditProfileActivity extends RegisterActivity {
	/**
	 * Sent to the service as PASSWORD_CHANGED. It starts false.
	 */
	boolean passwordChanged = false;
	String requestUid;
	private TextView titleView;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putString("EDIT_PROFILE_REQUEST_UID", this.requestUid);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// super.onCreate has to run first, because it builds the progress dialog and the fields
		// used below.
		this.progressDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));

		// The request UID is read here because this class does not override
		// onRestoreInstanceState.
		if (savedInstanceState != null) {
			this.requestUid = savedInstanceState.getString("EDIT_PROFILE_REQUEST_UID");
		}

		this.app = ((SnappApplication) getApplication());

		// The fields are filled only on a fresh start, so that edits made before recreation are
		// kept by the views' own restored state. The password field gets placeholder text, not the
		// real password.
		if (savedInstanceState == null) {
			this.nameField.setText(this.app.getUserManager().getName());
			this.emailField.setText(this.app.getUserManager().getEmail());
			this.passwordField.setText(getResources().getString(R.string.as_registeractivity_asterisk));
		}

		// The watcher is added after the placeholder is set, so filling the field above does not
		// trigger it.
		this.passwordField.getEditText().addTextChangedListener(new EditProfileTextWatcher(this));

		this.titleView = ((TextView) findViewById(R.id.header_text));
		this.titleView.setText(getResources().getString(R.string.snapp_edit_profile_label));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.do_nothing, R.anim.side_slide_out);
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		findViewById(R.id.cancel_button).setOnClickListener(new EditProfileCloseListener(this));
		this.saveLabel.setText(getResources().getString(R.string.snapp_done_label));
		findViewById(R.id.wa_login_button).setVisibility(View.GONE);
	}

	@Override
	protected void startUserService(String username, String email, String password, String profileImageUrl) {
		UUID uuid = UUID.randomUUID();
		// The UID is stored before the service starts, so that the receiver can match the reply.
		this.requestUid = uuid.toString();

		Intent editProfileIntent = new Intent(this, UserService.class);
		editProfileIntent.putExtra("REQUEST_UID", uuid.toString());
		editProfileIntent.putExtra("SERVICE_TYPE_CODE", 7);
		editProfileIntent.putExtra("USER_NAME", username);
		editProfileIntent.putExtra("USER_EMAIL", email);
		editProfileIntent.putExtra("USER_PASSWORD", password);
		editProfileIntent.putExtra("PASSWORD_CHANGED", this.passwordChanged);
		// The email counts as changed when it differs from the stored email, compared exactly and
		// case-sensitively.
		boolean emailChanged = !this.app.getUserManager().getEmail().equals(email);
		editProfileIntent.putExtra("USER_EMAIL_CHANGED", emailChanged);
		// A null image URL is sent as an empty string. USER_PROFILE_IMAGE_CHANGED is always sent
		// as true.
		if (profileImageUrl == null) {
			profileImageUrl = "";
		}
		editProfileIntent.putExtra("USER_PROFILE_IMAGE_CHANGED", true);
		editProfileIntent.putExtra("USER_PROFILE_IMAGE", profileImageUrl);
		startService(editProfileIntent);
	}

	@Override
	protected void registerResponseReceiver() {
		IntentFilter registerFilter = new IntentFilter("UPDATE_USER_RESPONSE");
		registerFilter.addCategory("android.intent.category.DEFAULT");

		this.responseReceiver = new UpdateUserReceiver(this);
		registerReceiver(this.responseReceiver, registerFilter);
		// updating stays true until a matching reply arrives.
		this.updating = true;
	}

	public static class UpdateUserReceiver extends BroadcastReceiver
	{
		final EditProfileActivity owner;

		public UpdateUserReceiver(EditProfileActivity activity)
		{
			this.owner = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			try{
				String requestUid = intent.getStringExtra("REQUEST_UID");
				// Replies with no UID, or with a UID from another request, are ignored and leave
				// the dialog and state as they are.
				if (requestUid == null || !requestUid.equals(this.owner.requestUid))
					return;
				this.owner.updating = false;
				if (this.owner.progressDialog.isShowing())
					this.owner.progressDialog.cancel();
				String str = intent.getStringExtra("RETURNED_MESSAGE");
				// Any message other than SUCCESS shows the failure toast and keeps the screen open
				// for another try.
				if (str.equals("SUCCESS"))
				{
					String name = intent.getStringExtra("USER_NAME");
					String email = intent.getStringExtra("USER_EMAIL");
					String profImage = intent.getStringExtra("USER_PROFILE_IMAGE");
					String password = intent.getStringExtra("USER_PASSWORD");
					SnappApplication application = (SnappApplication)this.owner.getApplication();
					// The local user is updated with the values the service sends back, not with
					// the form's fields.
					application.getUserManager().updateUser(name, email, password, profImage);
					Toast t = Toast.makeText(this.owner, this.owner.getResources().getString(R.string.snapp_update_profile_success_label), Toast.LENGTH_LONG);
					t.show();
					this.owner.finish();
					this.owner.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
				}
				else
				{
					Toast t = Toast.makeText(this.owner, this.owner.getResources().getString(R.string.snapp_fail_update_profile_label), Toast.LENGTH_LONG);
					t.show();
				}
			}
			catch (Exception e1)	  {
				// Any exception is reported through AppUtils instead of crashing the broadcast.
				AppUtils.sendCrashReport(owner.app, e1,null);
			}
		}
	}
}
