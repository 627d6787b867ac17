/*
 * Runs the login screen, offering guest entry, registration, sign-in and Facebook login; every
 * successful path saves the user through AppPreferences.saveUser and replaces this screen with
 * UserActivity. Registration and sign-in run as child activities whose results return through
 * onActivityResult, and each can send the user to the other. For Facebook, startUserService sends
 * the session's user to UserService. Replies arriving as REGISTER_USER_RESPONSE broadcasts are
 * handled by RegisterUserReceiver, which is registered in onCreate and unregistered in onDestroy.
 * Facebook session callbacks stay attached only between onStart and onStop.
 */
package com.BrireLia.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Services.UserService;
import com.BrireLia.listeners.SessionListener;
import com.BrireLia.preferences.AppPreferences;
import com.BrireLia.preferences.FacebookSessionCallback;
import com.BrireLia.util.AppUtils;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

import java.util.UUID;

public class SnappLoginActivity extends SherlockActivityBaseFacebookSession implements SessionListener {

	public static String allowLoginPreference = "AllowLogin";
	private RegisterUserReceiver registerUserReceiver;
	SharedPreferences preferences = null;
	private Object lock = new Object();
	ProgressDialog progressDialog;
	final String className = this.getClass().getName();
	SnappApplication app;
	/**
	 * Sent unchanged to UserService as USER_NOTIFICATION_ID; it starts empty.
	 */
	protected String notificationId = "";
	private FacebookSessionCallback sessionCallback;
	protected boolean facebookLoginPending = false;
	/**
	 * Must be set before startUserService runs, since that method reads the name, id and email
	 * from it.
	 */
	GraphUser currentUser;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	} 
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is applied before super.onCreate so it takes effect for this window.
		this.setTheme(R.style.Theme_Sherlock_Light_NoActionBar);
		super.onCreate(savedInstanceState);

		this.setTitle(R.string.app_name);

		// Create callback for recive facebook status change events .
		this.sessionCallback = new FacebookSessionCallback(this);
		// Create UiLifecycleHelper for facebook login.
		this.facebookHelper = new UiLifecycleHelper(this, sessionCallback);
		// The helper is told of onCreate here and of onSaveInstanceState below, so it can carry
		// the Facebook session across recreation.
		this.facebookHelper.onCreate(savedInstanceState);

		// Get app instance for later use.
		app = (SnappApplication) this.getApplication();

		this.setContentView(R.layout.activity_login_view);

		// Only broadcasts with this action and the default category reach RegisterUserReceiver;
		// this registration is undone in onDestroy.
		IntentFilter intentFilter = new IntentFilter("REGISTER_USER_RESPONSE");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		registerUserReceiver = new RegisterUserReceiver(this);
		this.registerReceiver(registerUserReceiver, intentFilter);

		setupUI(findViewById(R.id.login_screen_main_layout));

		// Init progress dialog.
		progressDialog = new ProgressDialog(this);
		// The user cannot dismiss the dialog; RegisterUserReceiver cancels it when a reply
		// arrives.
		progressDialog.setMessage(this.getResources().getString(R.string.snapp_please_wait_label));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);

		this.setupLoginButtons();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 301 is the register screen: result 304 switches to sign-in, and RESULT_OK means an
		// account now exists, so its details are saved.
		if (requestCode == 301) {
			if (resultCode == 304) {
				this.startSigninActivity();
			}
			if (resultCode == RESULT_OK) {
				String name = data.getStringExtra("USER_NAME");
				String email = data.getStringExtra("USER_EMAIL");
				String uid = data.getStringExtra("USER_UID");
				String serverImage = data.getStringExtra("USER_PROFILE_IMAGE");
				String notificationId = data.getStringExtra("USER_NOTIFICATION_ID");
				boolean notifyLikes = data.getBooleanExtra("USER_NOTIFY_LIKES", false);
				boolean notifyPosts = data.getBooleanExtra("USER_NOTIFY_POSTS", false);
				boolean notifyDomains = data.getBooleanExtra("USER_NOTIFY_DOMAINS", false);
				boolean notifyFollowers = data.getBooleanExtra("USER_NOTIFY_FOLLOWERS", false);
				boolean notifyJoin = data.getBooleanExtra("USER_NOTIFY_JOIN", false);
				String userPassword = data.getStringExtra("USER_PASSWORD");

				AppPreferences userManager = ((SnappApplication) this
						.getApplication()).getUserManager();

				// saveUser takes values by position: the two empty strings and false fill the
				// slots where RegisterUserReceiver passes the Facebook id, token and true. The
				// notify flags go in the order likes, domains, followers, join, posts, not the
				// order they were read.
				userManager.saveUser(name,
										email, 
										uid, 
										serverImage, 
										"",
										"", 
										false, 
										notificationId, 
										notifyLikes,
										notifyDomains, 
										notifyFollowers, 
										notifyJoin,
										notifyPosts,
										userPassword);

				// Start User Activity..
				Intent useractivity = new Intent(this, UserActivity.class);
				// The extras are read back from the preferences just saved, not from the result
				// intent; finish then takes the login screen off the back stack.
				useractivity.putExtra("USER_ID", app.getUserManager().getUid());
				useractivity.putExtra("USER_NAME", app.getUserManager().getName());
				useractivity.putExtra("IS_AFTER_LOGIN", true);
				useractivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(useractivity);
				this.finish();
			}
		}

		// Code 302 is the sign-in screen: result 303 switches to registration, and RESULT_OK saves
		// the user exactly as the register branch does.
		if (requestCode == 302) {
			if (resultCode == 303) {
				this.startRegisterActivity();
			}
			if (resultCode == RESULT_OK) {
				String name = data.getStringExtra("USER_NAME");
				String email = data.getStringExtra("USER_EMAIL");
				String uid = data.getStringExtra("USER_UID");
				String serverImage = data.getStringExtra("USER_PROFILE_IMAGE");
				String notificationId = data.getStringExtra("USER_NOTIFICATION_ID");
				boolean notifyLikes = data.getBooleanExtra("USER_NOTIFY_LIKES", false);
				boolean notifyPosts = data.getBooleanExtra("USER_NOTIFY_POSTS", false);
				boolean notifyDomains = data.getBooleanExtra("USER_NOTIFY_DOMAINS", false);
				boolean notifyFollowers = data.getBooleanExtra("USER_NOTIFY_FOLLOWERS", false);
				boolean notifyJoin = data.getBooleanExtra("USER_NOTIFY_JOIN", false);
				String userPassword = data.getStringExtra("USER_PASSWORD");

				AppPreferences userManager = app.getUserManager();

				userManager.saveUser(name, 
										email, 
										uid, 
										serverImage, 
										"",
										"", 
										false, 
										notificationId, 
										notifyLikes,
										notifyDomains, 
										notifyFollowers, 
										notifyJoin, 
										notifyPosts, 
										userPassword);

				// Start User Activity..
				Intent useractivity = new Intent(this, UserActivity.class);
				useractivity.putExtra("USER_ID", app.getUserManager().getUid());
				useractivity.putExtra("USER_NAME", app.getUserManager()
						.getName());
				useractivity.putExtra("IS_AFTER_LOGIN", true);
				useractivity
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(useractivity);
				this.finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// unregisterReceiver throws if the receiver is not registered; the error is reported and
		// logged so super.onDestroy still runs.
		try {
			unregisterReceiver(registerUserReceiver);
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			Log.e("UnRegister Receiver Error","> " + e.getMessage());
		}
		super.onDestroy();
	}

	private void setupLoginButtons() {

		((TextView) this.findViewById(R.id.login_skip_text)).setOnClickListener(new GuestLoginClickListener(this));

		((TextView) this.findViewById(R.id.wa_signup_button)).setOnClickListener(new LoginClickListener(this));

		((TextView) this.findViewById(R.id.wa_login_button)).setOnClickListener(new SecondLoginClickListener(this));

		// Setup facebook login
		LoginButton authButton = (LoginButton) this.findViewById(R.id.facebook_login_button);
		authButton.setReadPermissions(LoginPermissions.readPermissions);
		// Any active session is closed and its token cleared before the button is set up, so each
		// visit starts logged out of Facebook.
		if (Session.getActiveSession() != null) Session.getActiveSession().closeAndClearTokenInformation();
		// The button gets the FacebookSessionCallback from this package, a different class from
		// the preferences one held in sessionCallback.
		authButton.setSessionStatusCallback(new com.BrireLia.Activities.FacebookSessionCallback(this));
		authButton.setApplicationId(this.getResources().getString(R.string.app_id));
		authButton.setUserInfoChangedCallback(new UserInfoFetchedCallback(this));

		((TextView) this.findViewById(R.id.login_term_of_user_text)).setOnClickListener(new TermsOpenClickListener(this));
	}

	/**
	 * Sign-in runs for result under 302 and registration, below, under 301; onActivityResult tells
	 * them apart by these codes.
	 */
	protected void startSigninActivity() {
		Intent signinActivity = new Intent(this, SigninActivity.class);
		signinActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(signinActivity, 302);
	}

	protected void startRegisterActivity() {
		Intent registerActivity = new Intent(this, RegisterActivity.class);
		registerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(registerActivity, 301);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		facebookHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Add call back for facebook session.
		if (Session.getActiveSession() != null) {
			// The same sessionCallback instance is added here and removed in onStop, so it only
			// hears session changes while the activity is started.
			Session.getActiveSession().addCallback(sessionCallback);
		}
	}

	@Override
	public void onStop() {

		super.onStop();

		// Remove call back for facebook session.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().removeCallback(sessionCallback);
		}
	}

	@Override
	public void onSessionStateChange(Session session, SessionState state, Exception exception) {
		// First make sure no exception was thrown. If so, ignore session update.
		if (exception != null) {
			return;
		}

		switch (state) {
		case OPENED:
			app.getUserManager().setFacebookLoggedIn(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Start facebook users server login service.
	 */
	final void startUserService() {
		// Any failure, such as currentUser or the active session being null, is caught and sent as
		// a crash report, and no service starts.
		try {
			Intent service = new Intent(this, UserService.class);
			String userEmail = (String) currentUser.asMap().get("email");
			// The email extra is added only when the Facebook profile has a non-empty one.
			if(userEmail != null && ! userEmail.equals("")){
				service.putExtra("USER_EMAIL", userEmail);
			}
			String accessToken = Session.getActiveSession().getAccessToken();
			// Each request gets a fresh random REQUEST_UID, sent with SERVICE_TYPE_CODE 5 and the
			// live session's access token.
			service.putExtra("REQUEST_UID", UUID.randomUUID().toString());
			service.putExtra("SERVICE_TYPE_CODE", 5);
			service.putExtra("USER_NAME", currentUser.getName());
			service.putExtra("USER_FACEBOOK_ID", currentUser.getId());
			service.putExtra("USER_FACEBOOK_ACCESS_TOKEN", accessToken);
			service.putExtra("USER_NOTIFICATION_ID", this.notificationId);
			startService(service);
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
		}
	}

	/**
	 * A static class that holds the activity explicitly; it reads progressDialog and app from it
	 * and starts UserActivity through it.
	 */
	public static class RegisterUserReceiver extends BroadcastReceiver
	{
		// Get the login activity to enable update of the instance..
		final SnappLoginActivity loginActivity;

		public RegisterUserReceiver(final SnappLoginActivity loginActivity)
		{
			super();
			this.loginActivity = loginActivity;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{

			try {

				// Cancel progress dialog.
				if(loginActivity.progressDialog.isShowing()) {
					loginActivity.progressDialog.cancel();
				}

				// The dialog is dismissed for every reply, success or not. A reply without
				// RETURNED_MESSAGE throws on equals and, like any other failure here, ends in a
				// crash report.
				String returnedMessage = intent.getStringExtra("RETURNED_MESSAGE");

				// Check success status
				if(returnedMessage.equals("SUCCESS") ) {

					String name = intent.getStringExtra("USER_NAME");
					String email = intent.getStringExtra("USER_EMAIL");
					String uid = intent.getStringExtra("USER_UID");
					String imageUrl = intent.getStringExtra("USER_PROFILE_IMAGE");
					String notificationId = intent.getStringExtra("USER_NOTIFICATION_ID");
					String password = intent.getStringExtra("USER_PASSWORD");
					String facebookId = intent.getStringExtra("USER_FACEBOOK_ID");
					String facebookAccessToken = intent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
					// The reply carries no notification settings, so all five start off; the true
					// in the seventh slot is where the activity results pass false.
					boolean notifyLikes = false;
					boolean notifyPosts = false;
					boolean notifyDomains = false;
					boolean notifyFollowers = false;
					boolean notifyJoin = false;

					((SnappApplication) loginActivity.getApplication()).getUserManager().saveUser(name,
							email,
							uid,
							imageUrl,
							facebookId,
							facebookAccessToken,
							true,
							notificationId,
							notifyLikes,
							notifyDomains,
							notifyFollowers,
							notifyJoin,
							notifyPosts,
							password);

					// Start User Activity..
					Intent useractivity = new Intent(loginActivity, UserActivity.class);
					useractivity.putExtra("USER_ID", loginActivity.app.getUserManager().getUid());
					useractivity.putExtra("USER_NAME", loginActivity.app.getUserManager().getName());
					useractivity.putExtra("IS_AFTER_LOGIN", true);
					useractivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Same hand-off as the activity results: the saved preferences feed the
					// extras, then the login screen finishes.
					loginActivity.startActivity(useractivity);
					loginActivity.finish();
				}

			} catch (Exception e)
			{

				AppUtils.sendCrashReport(loginActivity.app, e, null);
			}

		}

	}
}
