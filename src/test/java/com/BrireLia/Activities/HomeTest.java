/*
 * Opens UserActivity with the signed-in user's id and name as extras and checks the home screen
 * once the user-info service has run. It covers the name, the post and credit counts and the
 * credit colour, the forced-update dialog, the settings stored on first start, the rating prompt
 * on the third start, and where each tile leads. Guests are saved with an empty name and no login,
 * which changes both the name shown and what My snapps does. Every start goes through openHome, so
 * each call also counts as a start for the rating prompt.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Dialogs.RateAppDialog;
import com.BrireLia.Dialogs.SettingsResetDialog;
import com.BrireLia.Dialogs.UrlInputDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.SnappServer;

/** The home screen (UserActivity with UserFragment): the user's stats, first-run defaults, the rate prompt and the tiles. */
public class HomeTest extends SnappsTest {

	/** Starts the home screen as the splash and the logins do, and lets the user info arrive. */
	ActivityController<UserActivity> openHome() {
		// The id and name come from the user manager, so signIn or saveUser must have run first.
		Intent intent = new Intent(app(), UserActivity.class).putExtra("USER_ID", app().getUserManager().getUid())
				.putExtra("USER_NAME", app().getUserManager().getName());
		// setup takes the activity through create, start and resume. The user info is fetched by a
		// started service that only runs in runServices, so callers get a screen that is already
		// filled in.
		ActivityController<UserActivity> home = Robolectric.buildActivity(UserActivity.class, intent).setup();
		runServices();
		return home;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void homeShowsTheUsersNamePostsAndCreditsFromTheServer() throws Exception {
		String uid = signIn("Ann");
		post(uid, "one", "http://a.example");
		post(uid, "two", "http://b.example");
		SnappServer.setCreditSupport(true);
		// Seven start credits with support on show as 7 in the caption colour; zero shows red, as
		// the next test checks.
		SnappServer.setStartCredits(7);
		UserActivity home = openHome().get();

		assertEquals(View.VISIBLE, home.findViewById(R.id.user_view_tab_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.user_view_progress_bar).getVisibility());
		assertEquals("Ann", text(home, R.id.user_row_username_label));
		assertEquals("2", text(home, R.id.user_row_num_of_clips));
		TextView credits = (TextView) home.findViewById(R.id.user_row_num_of_credits);
		assertEquals(View.VISIBLE, credits.getVisibility());
		assertEquals("7", credits.getText().toString());
		assertEquals(home.getResources().getColor(R.color.snapp_blue_caption_color), credits.getCurrentTextColor());
		Cursor posts = app().getDataService().queryUserPosts(uid);
		assertEquals(2, posts.getCount());
		posts.close();
		assertNull(home.getSupportFragmentManager().findFragmentByTag("MustUpdateDialog"));
	}

	@Test
	public void creditsShowRedWhenNoneAreLeftAndHideWhenTheSwitchIsOff() throws Exception {
		signIn("Ann");
		SnappServer.setCreditSupport(true);
		SnappServer.setStartCredits(0);
		UserActivity home = openHome().get();
		TextView credits = (TextView) home.findViewById(R.id.user_row_num_of_credits);
		assertEquals("0", credits.getText().toString());
		assertEquals(home.getResources().getColor(R.color.snapp_text_red), credits.getCurrentTextColor());

		// Turning the switch off on the server and starting a new home screen hides both the count
		// and its label.
		SnappServer.setCreditSupport(false);
		home = openHome().get();
		assertEquals(View.GONE, home.findViewById(R.id.user_row_num_of_credits).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.user_row_num_of_credits_label).getVisibility());
	}

	@Test
	public void aGuestSeesTheDefaultName() throws Exception {
		// A guest: uid XXX, an empty name, and every flag false.
		app().getUserManager().saveUser("", "", "XXX", "", "", "", false, "", false, false, false, false, false, "");
		Intent intent = new Intent(app(), UserActivity.class).putExtra("USER_ID", "XXX").putExtra("USER_NAME", "");
		UserActivity home = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
		// The user-info service is started during setup with the guest uid, before any service has
		// run.
		assertEquals("XXX", shadowOf(app()).peekNextStartedService().getStringExtra("USER_UID"));
		runServices();
		assertEquals(home.getString(R.string.snapp_anonynous_label), text(home, R.id.user_row_username_label));
		assertEquals("0", text(home, R.id.user_row_num_of_clips));
		assertEquals(View.VISIBLE, home.findViewById(R.id.user_view_tab_layout).getVisibility());
	}

	@Test
	public void aServerAskingForAnUpdateOpensTheUpdateDialog() throws Exception {
		signIn("Ann");
		// The minimum version is set so that this start ends in a non-cancelable update dialog,
		// and that dialog's button opens the app's store page.
		SnappServer.setMinimumVersion("100000000000002");
		UserActivity home = openHome().get();
		idle();
		DialogFragment update = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("MustUpdateDialog");
		assertTrue(update instanceof RateAppDialog);
		assertFalse(update.isCancelable());
		update.getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		assertEquals("market://details?id=com.BrireLia", nextStartedActivity().getDataString());
	}

	@Test
	public void theFirstStartStoresTheScreenDefaultsOnce() throws Exception {
		signIn("Ann");
		UserActivity home = openHome().get();
		// On first start the settings are marked initialized and the custom width is set to the
		// display width. The test expects 3500 and 1 as the stored defaults for delay and
		// rotation.
		assertTrue(app().getUserManager().isSettingsInitialized());
		assertEquals(home.getWindowManager().getDefaultDisplay().getWidth(), app().getUserManager().getCustomWidth());
		assertEquals(3500, app().getUserManager().getDelay());
		assertEquals(1, app().getUserManager().getScreenRotation());
		assertTrue(app().getUserManager().hasOrientation());

		// Later starts keep what the user has set since.
		app().getUserManager().setDelay(1000);
		app().getUserManager().setScreenRotation(0);
		openHome();
		assertEquals(1000, app().getUserManager().getDelay());
		assertEquals(0, app().getUserManager().getScreenRotation());
	}

	@Test
	public void theThirdStartAsksForARatingAndRateOpensTheStore() throws Exception {
		signIn("Ann");
		// Each openHome counts as a start. The first two show no dialog, and the third shows the
		// rate dialog.
		openHome();
		openHome();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		UserActivity home = openHome().get();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate.isShowing());
		assertEquals(home.getString(R.string.snapp_rate_title_label), shadowOf(rate).getTitle().toString());

		// Rate opens the store page and dismisses the dialog. A fourth start then shows no new
		// dialog, so the latest dialog is still the same object.
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.BrireLia", nextStartedActivity().getDataString());
		assertFalse(rate.isShowing());
		openHome();
		assertEquals(rate, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theTilesOpenCaptureHomepageHowToAndMySnapps() throws Exception {
		signIn("Ann");
		// The browser tile opens whatever homepage URL is stored under this preference key.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("PREFERENCE_HOMEPAGE_URL", "http://home.example").commit();
		UserActivity home = openHome().get();

		// Capture shows the URL dialog, while the browser, how-to and My snapps tiles each start
		// an activity, which are read here in order.
		home.findViewById(R.id.dashboard_button_capture).performClick();
		idle();
		assertTrue(home.getSupportFragmentManager().findFragmentByTag("CaptureDialog") instanceof UrlInputDialog);

		home.findViewById(R.id.user_row_browser_buton).performClick();
		Intent web = nextStartedActivity();
		assertEquals(SnapWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://home.example", web.getStringExtra("WEB_SITE_TO_SHOW"));

		home.findViewById(R.id.user_row_how_toe_buton).performClick();
		assertEquals(HowToActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.dashboard_button_my_clips).performClick();
		assertEquals(DomainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGuestsMySnappsAsksToSignInAndLeadsToTheLoginScreen() throws Exception {
		app().getUserManager().saveUser("", "", "XXX", "", "", "", false, "", false, false, false, false, false, "");
		ActivityController<UserActivity> controller = openHome();
		UserActivity home = controller.get();
		// For a guest, My snapps opens a login prompt instead of starting DomainActivity.
		home.findViewById(R.id.dashboard_button_my_clips).performClick();
		idle();
		SettingsResetDialog prompt = (SettingsResetDialog) home.getSupportFragmentManager().findFragmentByTag("ReportLogin");
		assertNull(nextStartedActivity());

		// Approving logs the user out and sends an intent for UserActivity rather than going
		// straight to the login screen.
		prompt.getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		Intent again = nextStartedActivity();
		assertEquals(UserActivity.class.getName(), again.getComponent().getClassName());
		assertFalse(app().getUserManager().isLoggedIn());
		// The home screen is on top (singleTop), so the intent comes back to it.
		controller.newIntent(again);
		assertEquals(SnappLoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
