package com.BrireLia.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Services.UserService;

import java.util.UUID;

public class EditProfileActivity extends RegisterActivity {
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

		this.progressDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));

		if (savedInstanceState != null) {
			this.requestUid = savedInstanceState.getString("EDIT_PROFILE_REQUEST_UID");
		}

		this.app = ((SnappApplication) getApplication());

		if (savedInstanceState == null) {
			this.nameField.setText(this.app.getUserManager().getName());
			this.emailField.setText(this.app.getUserManager().getEmail());
			this.passwordField.setText(getResources().getString(R.string.as_registeractivity_asterisk));
		}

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
		this.requestUid = uuid.toString();

		Intent editProfileIntent = new Intent(this, UserService.class);
		editProfileIntent.putExtra("REQUEST_UID", uuid.toString());
		editProfileIntent.putExtra("SERVICE_TYPE_CODE", 7);
		editProfileIntent.putExtra("USER_NAME", username);
		editProfileIntent.putExtra("USER_EMAIL", email);
		editProfileIntent.putExtra("USER_PASSWORD", password);
		editProfileIntent.putExtra("PASSWORD_CHANGED", this.passwordChanged);
		boolean emailChanged = !this.app.getUserManager().getEmail().equals(email);
		editProfileIntent.putExtra("USER_EMAIL_CHANGED", emailChanged);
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

		this.updateUserReceiver = new EditProfileActivity$UpdateUserReceiver(this);
		registerReceiver(this.updateUserReceiver, registerFilter);
		this.updating = true;
	}
}
