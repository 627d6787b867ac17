/*
 * Drives the app's account screens end to end under Robolectric: e-mail sign-in and registration,
 * guest and Facebook login, terms of use, profile editing, log-out, the offline overlay and crash
 * reporting. Each test builds an activity with setup(), clicks its views and lets queued service
 * work run through runServices() or idle(). It then checks UserManager's stored user,
 * SnappServer's records and the next started activity. A screen started for a result is built from
 * the recorded intent, and its result is handed back by calling the starter's onActivityResult by
 * hand with the same request code. Login screens built through login() are collected in logins so
 * the @After hook can destroy them.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.BrireLia.Controls.ClearableEditText;
import com.BrireLia.api.UserApi;
import com.BrireLia.util.AppUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.SnappServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Calls into AppTest for app(), idle(), runServices() and nextStartedActivity(); assertions that
 * depend on server replies come only after runServices().
 */
public class AccountsTest extends AppTest {

	/**
	 * Controllers of every login screen built through login(Intent), in build order; screens built
	 * any other way are not destroyed after the test.
	 */
	private final List<ActivityController<SnappLoginActivity>> logins = new ArrayList<ActivityController<SnappLoginActivity>>();

	/**
	 * Facebook's active session is static and each login screen's button follows it: no test leaves a
	 * login screen to follow the next test's session.
	 */
	@After
	public void closeLoginScreens() {
		// Runs after every test, pass or fail, so a failing test still destroys its screens.
		for (ActivityController<SnappLoginActivity> login : logins)
			login.destroy();
	}

	/**
	 * setup() runs the lifecycle through resume, so the screen's views and Facebook button are
	 * live before the test touches them; the controller is kept for teardown.
	 */
	private SnappLoginActivity login(Intent intent) {
		logins.add(Robolectric.buildActivity(SnappLoginActivity.class, intent).setup());
		// The controller just added is the list's last element, so this returns the activity this
		// call built.
		return logins.get(logins.size() - 1).get();
	}

	/**
	 * A plain explicit intent with no extras, for tests that start at the login screen.
	 */
	private SnappLoginActivity login() {
		return login(new Intent(app(), SnappLoginActivity.class));
	}

	/** Clicks the login screen's button and opens the screen it starts for its result. */
	private <T extends Activity> T open(SnappLoginActivity login, int button, Class<T> screen, int request) {
		login.findViewById(button).performClick();
		return opened(login, screen, request);
	}

	private <T extends Activity> T opened(SnappLoginActivity login, Class<T> screen, int request) {
		// getNextStartedActivityForResult removes the start it returns from the recorded queue, so
		// each started screen can be opened once; with nothing queued the next line throws a
		// NullPointerException.
		ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		// Matching both class and request code ties the opened screen to the onActivityResult
		// branch that will later get its result.
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(request, started.requestCode);
		// Building from the recorded intent keeps every extra the login screen put on it.
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	/**
	 * Writes through the ClearableEditText wrapper; a view of any other type under that id makes
	 * the cast throw ClassCastException.
	 */
	private static void type(Activity screen, int field, String text) {
		((ClearableEditText) screen.findViewById(field)).setText(text);
	}

	private static String field(Activity screen, int field) {
		return ((ClearableEditText) screen.findViewById(field)).getText().toString();
	}

	private static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	/** Hands the closed screen's result back to the login screen and checks the user screen opens. */
	private void assertUserScreenOpens(SnappLoginActivity login, Activity closed, int request, String name) {
		// Only a finishing screen has a settled result code and intent to pass on.
		assertTrue(closed.isFinishing());
		ShadowActivity result = shadowOf(closed);
		// Delivers by hand the result the closed screen set, under the request code it was started
		// with.
		login.onActivityResult(request, result.getResultCode(), result.getResultIntent());
		Intent user = nextStartedActivity();
		assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
		// The USER_ID extra must equal the uid UserManager stored from the server reply, so the
		// user screen and the saved user agree.
		assertEquals(app().getUserManager().getUid(), user.getStringExtra("USER_ID"));
		assertEquals(name, user.getStringExtra("USER_NAME"));
		assertEquals(name, app().getUserManager().getName());
		// The login screen closes itself once it has started the user screen.
		assertTrue(login.isFinishing());
	}

	@Test
	public void signInWithEmail() {
		// Creates the account on SnappServer directly through UserApi, so the sign-in below meets
		// an existing user.
		new UserApi().register("Ann", "ann@example.com", "secret", null, "", "English");
		// Server flags set before sign-in; the last checks expect sign-in to copy both into
		// UserManager.
		SnappServer.setAdsOn(true);
		SnappServer.setCreditSupport(true);
		SnappLoginActivity login = login();
		// The sign-in button starts SigninActivity for result with request code 302.
		SigninActivity signin = open(login, R.id.wa_login_button, SigninActivity.class, 302);

		type(signin, R.id.signin_email_edit_text, "ann@example.com");
		type(signin, R.id.signin_password_edit_text, "wrong");
		signin.findViewById(R.id.save_button).performClick();
		// The click only queues the sign-in request; runServices() lets it reach SnappServer and
		// its reply come back to the screen.
		runServices();
		assertEquals("Wrong e-mail or password", text(signin, R.id.signin_error_label));
		assertFalse(signin.isFinishing());
		assertFalse(app().getUserManager().isLoggedIn());

		// Only the password is retyped; the e-mail typed before is still in its field.
		type(signin, R.id.signin_password_edit_text, "secret");
		signin.findViewById(R.id.save_button).performClick();
		runServices();
		assertUserScreenOpens(login, signin, 302, "Ann");
		assertEquals("ann@example.com", app().getUserManager().getEmail());
		assertTrue(app().getUserManager().isAdsOn());
		assertTrue(app().getUserManager().isCreditSupport());
	}

	@Test
	public void registerWithEmail() {
		SnappLoginActivity login = login();
		// The sign-up button starts RegisterActivity for result with request code 301.
		RegisterActivity register = open(login, R.id.wa_signup_button, RegisterActivity.class, 301);
		type(register, R.id.registerName, "Bob");
		type(register, R.id.registerEmail, "bob@example.com");
		type(register, R.id.registerPassword, "pw");
		register.findViewById(R.id.save_button).performClick();
		runServices();
		assertUserScreenOpens(login, register, 301, "Bob");
		assertEquals("bob@example.com", app().getUserManager().getEmail());
		String uid = app().getUserManager().getUid();
		// A non-empty uid shows the id from the server's reply was saved.
		assertTrue(uid.length() > 0);

		// The same e-mail again: the server refuses it and the screen says so.
		login = login();
		// A second login screen, so the refused registration is checked from a fresh start.
		register = open(login, R.id.wa_signup_button, RegisterActivity.class, 301);
		type(register, R.id.registerName, "Bobby");
		type(register, R.id.registerEmail, "bob@example.com");
		type(register, R.id.registerPassword, "other");
		register.findViewById(R.id.save_button).performClick();
		runServices();
		assertEquals(register.getString(R.string.snapp_email_already_taken_label), text(register, R.id.error_message));
		assertFalse(register.isFinishing());
		// The refusal leaves the first registration's uid stored.
		assertEquals(uid, app().getUserManager().getUid());
	}

	@Test
	public void guestLogin() {
		SnappLoginActivity login = login();
		// Skipping needs no server reply, so the started activity is read without runServices().
		login.findViewById(R.id.login_skip_text).performClick();
		Intent user = nextStartedActivity();
		assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
		// A guest is given the fixed id XXX, which
		// guestGetsTheNotLoggedInDialogInsteadOfEditProfile and noInternetShowsTheOverlay also
		// save.
		assertEquals("XXX", user.getStringExtra("USER_ID"));
		// For a guest the two checks disagree: UserManager reports logged in while
		// AppUtils.isLoggedIn reports not.
		assertTrue(app().getUserManager().isLoggedIn());
		assertFalse(AppUtils.isLoggedIn(app()));
		assertTrue(login.isFinishing());
	}

	/**
	 * Opens a Facebook session with a made-up token, then makes it the active one: login screens that
	 * other tests left behind follow the active session, so they see it only once it is open.
	 */
	private Session openFacebookSession(Session.StatusCallback callback) {
		// Built for the Facebook app id from the app's own string resources.
		Session session = new Session.Builder(app()).setApplicationId(app().getString(R.string.app_id)).build();
		// The token expires 3600000 ms, one hour, after now, so the session opens as valid; its
		// permission list holds only email.
		session.open(AccessToken.createFromExistingAccessToken("made-up", new Date(System.currentTimeMillis() + 3600000), null,
				AccessTokenSource.TEST_USER, Arrays.asList("email")), callback);
		// idle() lets the session's opening callback run before the session becomes active.
		idle();
		Session.setActiveSession(session);
		idle();
		return session;
	}

	@Test
	public void facebookLogin() {
		SnappLoginActivity login = login();
		LoginButton button = (LoginButton) login.findViewById(R.id.facebook_login_button);
		// Handing the login button's own status callback to the session makes the screen react as
		// after a real Facebook login.
		Session session = openFacebookSession(button.getSessionStatusCallback());
		assertTrue(session.isOpened());
		// An opened session makes the screen wait for the user's profile behind a progress dialog.
		assertTrue(login.progressDialog.isShowing());

		GraphUser me = GraphObject.Factory.create(GraphUser.class);
		me.setId("fb-1");
		me.setName("Cy");
		me.setProperty("email", "cy@example.com");
		// The user-info callback gets a hand-built GraphUser carrying an id, a name and an e-mail
		// property, in place of a Graph request.
		button.getUserInfoChangedCallback().onUserInfoFetched(me);
		// runServices() lets the server login started from the profile finish; only then is the
		// dialog dismissed.
		runServices();
		assertFalse(login.progressDialog.isShowing());
		Intent user = nextStartedActivity();
		assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
		assertEquals("Cy", app().getUserManager().getName());
		assertEquals("cy@example.com", app().getUserManager().getEmail());
		assertEquals(app().getUserManager().getUid(), user.getStringExtra("USER_ID"));
		assertTrue(app().getUserManager().getUid().length() > 0);
		assertTrue(login.isFinishing());

		// The button asks Facebook to read the e-mail, which is no publish permission.
		login().findViewById(R.id.facebook_login_button).performClick();
		// Scans all log output of the test; any line mentioning read permission fails with that
		// line as the message.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains("read permission"));
	}

	@Test
	public void termsOfUse() {
		SnappLoginActivity login = login();
		login.findViewById(R.id.login_term_of_user_text).performClick();
		Intent started = nextStartedActivity();
		assertEquals(TermsOfUseActivity.class.getName(), started.getComponent().getClassName());
		// The terms screen is built from the intent the login screen started.
		TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class, started).setup().get();
		WebView page = (WebView) terms.findViewById(R.id.snapWebView);
		assertEquals("http://www.snapp-server.example/terms.html", shadowOf(page).getLastLoadedUrl());
		// Cancel lives in the action bar's custom view rather than in the content layout.
		terms.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button).performClick();
		assertTrue(terms.isFinishing());
	}

	/** A user registered on the server and saved as signed in, as sign-in leaves it. */
	private String signedIn(String name, String email, String password) throws Exception {
		// The register reply nests the new id under user.unique_id; a reply without it throws
		// JSONException here.
		String uid = new UserApi().register(name, email, password, null, "", "English").getJSONObject("user").getString("unique_id");
		// Stores the user locally as signed in, with the password as the last argument, so screens
		// act as this user without a login step.
		app().getUserManager().saveUser(name, email, uid, "", "", "", false, "", false, false, false, false, false, password);
		return uid;
	}

	private SettingsActivity settings() {
		// SettingsActivity is given the stored uid in its USER_ID extra.
		Intent intent = new Intent(app(), SettingsActivity.class).putExtra("USER_ID", app().getUserManager().getUid());
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	@Test
	public void editProfile() throws Exception {
		// Registered only so its e-mail is taken on the server; the user saved next is the stored
		// one.
		signedIn("Dan", "dan@example.com", "pw");
		signedIn("Ann", "ann@example.com", "secret");
		SettingsActivity settings = settings();
		settings.findViewById(R.id.settings_edit_profile).performClick();
		ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
		// Edit profile is started for result with request code 4.
		assertEquals(4, started.requestCode);
		EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, started.intent).setup().get();
		assertEquals("Ann", field(edit, R.id.registerName));
		assertEquals("ann@example.com", field(edit, R.id.registerEmail));
		// The inner EditText is taken so the keyboard's done action can be sent to it directly.
		EditText password = ((ClearableEditText) edit.findViewById(R.id.registerPassword)).getEditText();

		// An e-mail another user holds: the server refuses, the screen says so and stays.
		type(edit, R.id.registerEmail, "dan@example.com");
		// Done on the password field submits the form, as the save button does later.
		password.onEditorAction(EditorInfo.IME_ACTION_DONE);
		runServices();
		assertEquals(edit.getString(R.string.snapp_fail_update_profile_label), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		// The refusal leaves the stored e-mail as it was.
		assertEquals("ann@example.com", app().getUserManager().getEmail());

		// Name and e-mail change while the password field is left untouched.
		type(edit, R.id.registerName, "Ann B");
		type(edit, R.id.registerEmail, "ann.b@example.com");
		edit.findViewById(R.id.save_button).performClick();
		runServices();
		assertEquals(edit.getString(R.string.snapp_update_profile_success_label), ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		assertEquals("Ann B", app().getUserManager().getName());
		assertEquals("ann.b@example.com", app().getUserManager().getEmail());
		// The untouched password field kept the old password on the server.
		assertEquals(1, new UserApi().login("ann.b@example.com", "secret", "", "English").optInt("success"));

		// A typed password is sent as changed.
		edit = Robolectric.buildActivity(EditProfileActivity.class, started.intent).setup().get();
		// A new edit screen from the same intent, since the previous one has finished; the login
		// check below proves which password the server now holds.
		type(edit, R.id.registerPassword, "new");
		((ClearableEditText) edit.findViewById(R.id.registerPassword)).getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
		runServices();
		assertTrue(edit.isFinishing());
		assertEquals(1, new UserApi().login("ann.b@example.com", "new", "", "English").optInt("success"));
	}

	@Test
	public void guestGetsTheNotLoggedInDialogInsteadOfEditProfile() {
		// Saves the guest as guestLogin leaves it: uid XXX and empty fields.
		app().getUserManager().saveUser("", "", "XXX", "", "", "", false, "", false, false, false, false, false, "");
		SettingsActivity settings = settings();
		settings.findViewById(R.id.settings_edit_profile).performClick();
		// idle() commits the dialog fragment so the tag lookup finds it.
		idle();
		assertTrue(settings.getSupportFragmentManager().findFragmentByTag("NotLoggedinDialog").isVisible());
		assertNull(nextStartedActivity());
	}

	@Test
	public void logOut() throws Exception {
		signedIn("Ann", "ann@example.com", "secret");
		// Opened without a callback; the last check proves log-out closes it.
		Session facebook = openFacebookSession(null);
		Intent start = new Intent(app(), UserActivity.class).putExtra("USER_ID", app().getUserManager().getUid()).putExtra("USER_NAME", "Ann");
		ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class, start).setup();
		UserActivity user = controller.get();
		// Settings is reached from the action bar's custom view and started for result with
		// request code 101.
		user.getSupportActionBar().getCustomView().findViewById(R.id.settingsButton).performClick();
		ShadowActivity.IntentForResult started = shadowOf(user).getNextStartedActivityForResult();
		assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(101, started.requestCode);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();

		settings.findViewById(R.id.settings_logout).performClick();
		// Confirms log-out in the dialog; idle() then lets the confirmation's work run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(settings.isFinishing());
		// Settings finishes with result code 100, which the user screen must act on.
		assertEquals(100, shadowOf(settings).getResultCode());

		// Passed back by hand under request code 101, as the system would on return.
		user.onActivityResult(101, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		assertFalse(app().getUserManager().isLoggedIn());
		// Log-out clears the stored uid to an empty string.
		assertEquals("", app().getUserManager().getUid());
		Intent reopen = nextStartedActivity();
		assertEquals(UserActivity.class.getName(), reopen.getComponent().getClassName());
		// CLEAR_TOP brings the existing user screen to the front instead of stacking another.
		assertTrue((reopen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Single top: the user screen gets the intent in onNewIntent instead of a new instance.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app().getPackageManager().getActivityInfo(reopen.getComponent(), 0).launchMode);
		// Delivers the reopen intent to the existing user screen, which then starts the login
		// screen and finishes itself.
		controller.newIntent(reopen);
		Intent next = nextStartedActivity();
		assertEquals(SnappLoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(user.isFinishing());
		// The login screen closes the Facebook session.
		login(next);
		assertTrue(facebook.isClosed());
	}

	@Test
	public void noInternetShowsTheOverlay() {
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app().getUserManager().saveUser("", "", "XXX", "", "", "", false, "", false, false, false, false, false, "");
		ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class,
				new Intent(app(), UserActivity.class).putExtra("USER_ID", "XXX")).setup();
		View overlay = controller.get().findViewById(R.id.no_connection_layout);
		// The overlay stays hidden until a request fails.
		assertEquals(View.GONE, overlay.getVisibility());
		// The user screen's posts come from ContentService.
		runServices();
		assertEquals(View.VISIBLE, overlay.getVisibility());

		// UserService's broadcast shows it too, but only while the screen is in front.
		overlay.setVisibility(View.GONE);
		controller.pause();
		AppUtils.sendCrashMessage(app(), "problem");
		runServices();
		assertEquals(View.GONE, overlay.getVisibility());
		controller.resume();
		AppUtils.sendCrashMessage(app(), "problem");
		runServices();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// Offline, neither message reached SnappServer; only the overlay reacted.
		assertTrue(SnappServer.problemReports().isEmpty());
	}

	@Test
	public void crashAndProblemReportsReachTheServer() throws Exception {
		String uid = signedIn("Ann", "ann@example.com", "secret");
		// A report for the thrown exception, with null as its third argument.
		AppUtils.sendCrashReport(app(), new IllegalStateException("boom"), null);
		AppUtils.sendCrashMessage(app(), "the capture stays white");
		runServices();
		assertEquals(Arrays.asList("the capture stays white"), SnappServer.problemReports());
		assertEquals(1, SnappServer.crashReports().size());
		String report = SnappServer.crashReports().get(0);
		// A crash report starts with the message, a blank line, then the exception's first
		// stack-trace line.
		assertTrue(report.startsWith("boom\n\njava.lang.IllegalStateException: boom"));
		// The signed-in uid appears as a USER_ID line followed by the value on the next line.
		assertTrue(report.contains("USER_ID\n" + uid + "\n"));
	}

	/**
	 * Gives the drawable resource id an ImageView was created from, so icons are compared by
	 * resource.
	 */
	private static int icon(Activity screen, int view) {
		return shadowOf(((ImageView) screen.findViewById(view)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void emptyFieldsKeepSubmitFromRunning() {
		SnappLoginActivity login = login();
		SigninActivity signin = open(login, R.id.wa_login_button, SigninActivity.class, 302);
		type(signin, R.id.signin_password_edit_text, "secret");
		signin.findViewById(R.id.save_button).performClick();
		// No started service means validation stopped the request before it left the screen.
		assertNull(shadowOf(app()).getNextStartedService());
		assertEquals(R.drawable.ic_action_warning, icon(signin, R.id.signinEmailImage));
		assertEquals(signin.getString(R.string.snapp_not_valid_email_label), text(signin, R.id.signin_error_label));
		// Typing in the marked field takes the warning away.
		type(signin, R.id.signin_email_edit_text, "a");
		// One typed character is enough to restore the field's normal icon.
		assertEquals(R.drawable.ic_action_social_person, icon(signin, R.id.signinEmailImage));

		// Register is opened from the same login screen; the sign-in screen is simply left behind.
		RegisterActivity register = open(login, R.id.wa_signup_button, RegisterActivity.class, 301);
		register.findViewById(R.id.save_button).performClick();
		assertNull(shadowOf(app()).getNextStartedService());
		assertEquals(R.drawable.ic_action_warning, icon(register, R.id.registerNameImage));
		assertEquals(R.drawable.ic_action_warning, icon(register, R.id.registerEmailImage));
		assertEquals(R.drawable.ic_action_warning, icon(register, R.id.registerPasswordImage));
		// With every field empty, the message shown is the one for the name.
		assertEquals(register.getString(R.string.snapp_not_valid_name_label), text(register, R.id.error_message));
	}

	@Test
	public void signInAndRegisterLeadToEachOtherAndCloseWithoutResult() {
		SnappLoginActivity login = login();
		SigninActivity signin = open(login, R.id.wa_login_button, SigninActivity.class, 302);
		signin.findViewById(R.id.signin_dont_have_account).performClick();
		assertTrue(signin.isFinishing());
		// The screen's result is passed back with no intent; login reads it and opens register
		// with request code 301.
		login.onActivityResult(302, shadowOf(signin).getResultCode(), null);
		RegisterActivity register = opened(login, RegisterActivity.class, 301);

		register.findViewById(R.id.wa_login_button).performClick();
		assertTrue(register.isFinishing());
		login.onActivityResult(301, shadowOf(register).getResultCode(), null);
		// Register's login button likewise leads back to sign-in under request code 302.
		signin = opened(login, SigninActivity.class, 302);

		signin.findViewById(R.id.cancel_button).performClick();
		assertTrue(signin.isFinishing());
		login.onActivityResult(302, shadowOf(signin).getResultCode(), null);
		assertNull(shadowOf(login).getNextStartedActivityForResult());
		assertFalse(login.isFinishing());
	}
}
