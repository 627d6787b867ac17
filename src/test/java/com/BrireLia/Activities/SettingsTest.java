/*
 * Exercises the settings screen and what it opens: clipper settings, screen rotation, profile,
 * logout, about, rating, buying credits, and the banner and interstitial ads on several screens.
 * Each test starts from a user registered on SnappServer and saved in the preferences with the
 * same uid, so server replies match the signed-in user. openSettings builds the home screen, runs
 * its services so the server's user info overwrites the local credit, balance and ads values, then
 * follows the settings button and keeps the home activity, controller and intent for later result
 * and resume checks. Static switches on SnappServer and InAppBillingService shape each case, and
 * the billing switch is reset after every test.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.BrireLia.Services.MiscService;
import com.BrireLia.api.UserApi;
import com.BrireLia.preferences.AppPreferences;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.SnappServer;

/**
 * The settings screen opened from the home screen, and the screens and dialogs it opens.
 */
public class SettingsTest extends AppTest {

	/**
	 * Set by openSettings and overwritten on each call, so a test that calls it twice keeps only
	 * the latest home screen, controller and intent.
	 */
	private UserActivity home;
	private ActivityController<SettingsActivity> settingsController;
	private Intent settingsIntent;

	/** A user the server knows, signed in. */
	@Before
	public void signIn() throws Exception {
		// Only the unique_id in the server's reply is kept; the other arguments are passed as they
		// stand.
		String uid = new UserApi().register("Ann", "ann@example.com", "pw", null, "", "English").getJSONObject("user").getString("unique_id");
		// Stores the same uid and password the server registered, so calls made later for this
		// user find it.
		prefs().saveUser("Ann", "ann@example.com", uid, "", "", "", false, "", false, false, false, false, false, "pw");
	}

	private AppPreferences prefs() {
		return app().getUserManager();
	}

	/**
	 * The home screen as the splash opens it, loaded; its settings button starts settings for
	 * request 101.
	 */
	private SettingsActivity openSettings() {
		// USER_ID and USER_NAME come from the preferences just saved, giving the home screen the
		// signed-in user.
		Intent intent = new Intent(app(), UserActivity.class).putExtra("USER_ID", prefs().getUid()).putExtra("USER_NAME", prefs().getName());
		home = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
		// The user's info arrives from the server with its credit and ads switches.
		runServices();
		home.getSupportActionBar().getCustomView().findViewById(R.id.settingsButton).performClick();
		IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
		// The result is fed back to home later on settingsIntent, so the request code must be the
		// one home asked for.
		assertEquals(101, settings.requestCode);
		settingsIntent = settings.intent;
		// The controller is kept so a test can pause and resume this same settings instance and
		// see it refresh.
		settingsController = Robolectric.buildActivity(SettingsActivity.class, settings.intent).setup();
		return settingsController.get();
	}

	/** Clicks a row of the settings screen and opens the screen it starts. */
	private <T extends Activity> T open(SettingsActivity settings, int row, Class<T> screen) {
		// Checking the class name before building stops a click that starts the wrong screen from
		// passing unnoticed.
		settings.findViewById(row).performClick();
		Intent intent = nextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private DialogFragment dialog(Activity host, String tag) {
		// Showing a DialogFragment commits a fragment transaction later, so idle runs it first;
		// without it the tag lookup gives null even when the dialog was asked for. A dialog never
		// added also gives null.
		idle();
		return (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag(tag);
	}

	@Test
	public void settingsOpenFromHomeWithTheirRowsAndCreditCountAndCloseCancelled() {
		// Set on the server before openSettings, because the home screen copies credit support and
		// balance from the server's user info.
		SnappServer.setCreditSupport(true);
		SnappServer.setStartCredits(5);
		SettingsActivity settings = openSettings();
		for (int row : new int[] { R.id.settings_clipping_settings, R.id.settings_screen_rotate_settings, R.id.settings_edit_profile,
				R.id.settings_buy_credits, R.id.settings_about, R.id.settings_rate_us, R.id.settings_logout }) {
			assertTrue(settings.findViewById(row).isShown());
		}
		TextView count = (TextView) settings.findViewById(R.id.user_row_num_of_credits);
		// A balance above zero is shown in green; a zero balance is red, as the next test shows.
		assertEquals("5", count.getText().toString());
		assertEquals(settings.getResources().getColor(R.color.snapp_text_green), count.getCurrentTextColor());
		settings.findViewById(R.id.headerSettingsButton).performClick();
		// The header settings button starts the home screen.
		assertEquals(UserActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

		settings.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button).performClick();
		assertTrue(settings.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
		// Hands the cancelled result back to home on its original request; home must stay open.
		shadowOf(home).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		assertFalse(home.isFinishing());

		// Built without an intent, unlike openSettings, to show that the header button cancels on
		// its own.
		SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		again.findViewById(R.id.headerButton).performClick();
		assertTrue(again.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
	}

	@Test
	public void theCreditsRowFollowsTheServersCreditSwitchAndBalance() {
		// Credit support is on locally but off on the server; once openSettings runs services the
		// server's switch wins and all four credit views are gone.
		SnappServer.setStartCredits(0);
		prefs().setCreditSupport(true);
		SettingsActivity settings = openSettings();
		for (int view : new int[] { R.id.settings_buy_credits, R.id.settings_buy_credits_splitter, R.id.user_row_num_of_credits,
				R.id.user_row_num_of_credits_label }) {
			assertEquals(View.GONE, settings.findViewById(view).getVisibility());
		}

		SnappServer.setCreditSupport(true);
		// With the server's switch on, reopening shows the zero balance, in red.
		TextView count = field(openSettings(), R.id.user_row_num_of_credits);
		assertEquals("0", count.getText().toString());
		assertEquals(count.getResources().getColor(R.color.snapp_text_red), count.getCurrentTextColor());
	}

	/**
	 * Two overloads: one looks inside an activity, the other inside a view such as a dialog's
	 * root.
	 */
	private TextView field(Activity screen, int id) {
		return (TextView) screen.findViewById(id);
	}

	private TextView field(View view, int id) {
		return (TextView) view.findViewById(id);
	}

	@Test
	public void clipperSettingsShowTheStoredValuesAndSaveWhatTheCaptureUses() {
		SettingsActivity settings = openSettings();
		// Opened after openSettings, so the home screen's first start has already stored the width
		// and delay.
		ClipperSettingsActivity clipper = open(settings, R.id.settings_clipping_settings, ClipperSettingsActivity.class);
		// The home screen's first start stored the screen width and the 3500 delay; custom is on.
		Point size = new Point();
		clipper.getWindowManager().getDefaultDisplay().getSize(size);
		assertEquals(String.valueOf(size.x), field(clipper, R.id.snapp_clipping_area_width_edit_text).getText().toString());
		assertEquals("3500", field(clipper, R.id.snapp_clipping_area_height_edit_text).getText().toString());
		assertEquals("3500", field(clipper, R.id.snapp_clipping_area_delay_edit_text).getText().toString());
		CheckBox whole = (CheckBox) clipper.findViewById(R.id.snapp_clipping_area_check_all);
		CheckBox custom = (CheckBox) clipper.findViewById(R.id.snapp_clipping_area_check_custom);
		SeekBar height = (SeekBar) clipper.findViewById(R.id.set_height_rangebar);
		assertTrue(custom.isChecked() && !whole.isChecked() && height.isEnabled());
		// The test expects progress to be (value - 300) / 47 in integer arithmetic: 3500 gives
		// 3200 / 47 = 68.
		assertEquals((3500 - 300) / 47, height.getProgress());

		// The two checkboxes exclude each other, and only custom enables the height bar.
		whole.performClick();
		assertFalse(custom.isChecked());
		assertFalse(height.isEnabled());
		custom.performClick();
		assertFalse(whole.isChecked());
		assertTrue(height.isEnabled());

		// The seek bars write their values into the fields; apply puts the screen width back.
		((SeekBar) clipper.findViewById(R.id.set_width_rangebar)).setProgress(10);
		assertEquals("380", field(clipper, R.id.snapp_clipping_area_width_edit_text).getText().toString());
		height.setProgress(2);
		// Height progress 2 maps back to 300 + 2 * 47 = 394, the inverse of the formula above.
		assertEquals("394", field(clipper, R.id.snapp_clipping_area_height_edit_text).getText().toString());
		// The width button writes the display width back over the 380 the seek bar put in.
		clipper.findViewById(R.id.snapp_clipping_area_width_button).performClick();
		assertEquals(String.valueOf(size.x), field(clipper, R.id.snapp_clipping_area_width_edit_text).getText().toString());
		field(clipper, R.id.snapp_clipping_area_width_edit_text).setText("640");
		field(clipper, R.id.snapp_clipping_area_delay_edit_text).setText("5");

		// Save stores 640, the seek-bar height 394 and delay 5, keeps custom width on and finishes
		// with RESULT_OK.
		clipper.getSupportActionBar().getCustomView().findViewById(R.id.save_button).performClick();
		assertTrue(clipper.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
		assertEquals(640, prefs().getCustomWidth());
		assertEquals(394, prefs().getCustomHeight());
		assertEquals(5, prefs().getDelay());
		assertTrue(prefs().isCustomWidthEnabled());

		// A capture now asks the server for a page of the saved size.
		app().startService(new Intent(app(), MiscService.class).putExtra("SERVICE_TYPE_CODE", 4)
				.putExtra("REQUEST_UID", "r").putExtra("WEB_SITE", "http://example.com"));
		// An anonymous class can only read effectively final locals, so the reply is kept in a
		// one-element array.
		final Intent[] reply = new Intent[1];
		app().registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				reply[0] = intent;
			}
		}, new IntentFilter("CAPTURE_WEB_IMAGE_RESPONSE"));
		// Runs the queued MiscService request; its broadcast is caught by the receiver above
		// before the sizes are read.
		runServices();
		// The reply carries the saved 640 by 394, so the capture request is sized from the stored
		// settings.
		assertEquals(640, reply[0].getIntExtra("IMAGE_WIDTH", 0));
		assertEquals(394, reply[0].getIntExtra("IMAGE_HEIGHT", 0));
	}

	@Test
	public void leavingTheClipperSettingsAsksToSaveOnlyWhenSomethingChanged() {
		// Nothing changed, so cancel closes at once and no SaveSettingsDialog is added.
		ClipperSettingsActivity clipper = Robolectric.buildActivity(ClipperSettingsActivity.class).setup().get();
		View exit = clipper.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button);
		exit.performClick();
		assertTrue(clipper.isFinishing());
		assertNull(dialog(clipper, "SaveSettingsDialog"));

		clipper = Robolectric.buildActivity(ClipperSettingsActivity.class).setup().get();
		field(clipper, R.id.snapp_clipping_area_delay_edit_text).setText("7");
		clipper.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button).performClick();
		// After an edit, cancel raises the save prompt; it can't be cancelled by back or an
		// outside touch, so the user must pick a button.
		DialogFragment ask = dialog(clipper, "SaveSettingsDialog");
		assertEquals(clipper.getString(R.string.snapp_save_changes_label), field(ask.getView(), R.id.dialog_approval_text).getText().toString());
		assertFalse(ask.isCancelable());
		// The prompt's cancel button discards: the screen closes and the stored delay stays 0, as
		// no home screen start stored one in this test.
		ask.getView().findViewById(R.id.cancel_button).performClick();
		assertTrue(clipper.isFinishing());
		assertEquals(0, prefs().getDelay());

		clipper = Robolectric.buildActivity(ClipperSettingsActivity.class).setup().get();
		field(clipper, R.id.snapp_clipping_area_delay_edit_text).setText("7");
		clipper.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button).performClick();
		// The approval button saves the 7 and closes with RESULT_OK.
		dialog(clipper, "SaveSettingsDialog").getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		assertTrue(clipper.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
		assertEquals(7, prefs().getDelay());

		// An emptied field is not saved, and the screen closes without reporting a save.
		clipper = Robolectric.buildActivity(ClipperSettingsActivity.class).setup().get();
		field(clipper, R.id.snapp_clipping_area_delay_edit_text).setText("");
		// With the delay field empty, save writes nothing: the result is RESULT_CANCELED and the
		// earlier 7 stays.
		clipper.getSupportActionBar().getCustomView().findViewById(R.id.save_button).performClick();
		assertTrue(clipper.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(clipper).getResultCode());
		assertEquals(7, prefs().getDelay());
	}

	private int iconOf(Button button) {
		// Index 0 of getCompoundDrawables is the left drawable; the shadow reports which resource
		// it was created from.
		return shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void theRotationChoiceIsStoredShownAndAppliedByTheNextScreen() {
		SettingsActivity settings = openSettings();
		Button rotation = (Button) settings.findViewById(R.id.settings_screen_rotate_settings);
		// The four arrays share indexes 0 vertical, 1 horizontal, 2 auto, matching the stored
		// rotation value; for example choice 2 expects the rotation icon and
		// SCREEN_ORIENTATION_UNSPECIFIED.
		int[] rows = { R.id.screen_rotation_vertical_layout, R.id.screen_rotation_horizontal_layout, R.id.screen_rotation_auto_layout };
		int[] checks = { R.id.screen_rotation_vertical_toggle, R.id.screen_rotation_horizontal_toggle, R.id.screen_rotation_auto_toggle };
		int[] icons = { R.drawable.ic_action_portrait, R.drawable.ic_action_landscape, R.drawable.ic_action_rotation };
		int[] applied = { ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
				ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED };
		// Each pass reads the value stored by the pass before, so the order 0, 2, 1 checks that
		// the dialog ticks whatever was stored last, e.g. 2 after 0, then 1 after 2.
		for (int choice : new int[] { 0, 2, 1 }) {
			int before = prefs().getScreenRotation();
			rotation.performClick();
			DialogFragment dialog = dialog(settings, "ScreenRotationDialog");
			assertTrue(((CheckBox) dialog.getView().findViewById(checks[before])).isChecked());
			dialog.getView().findViewById(rows[choice]).performClick();
			idle();
			// After idle, picking a row has dismissed the dialog and shown the done toast.
			assertFalse(dialog.isAdded());
			assertEquals(settings.getString(R.string.snapp_done_label), ShadowToast.getTextOfLatestToast());
			assertEquals(choice, prefs().getScreenRotation());
			assertEquals(icons[choice], iconOf(rotation));
			// New AboutActivity and DomainActivity instances read the stored choice during setup
			// and request that orientation.
			assertEquals(applied[choice], Robolectric.buildActivity(AboutActivity.class).setup().get().getRequestedOrientation());
			assertEquals(applied[choice], Robolectric.buildActivity(DomainActivity.class).setup().get().getRequestedOrientation());
		}
	}

	@Test
	public void theProfileAndLogoutRowsOpenTheirScreens() {
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.settings_edit_profile).performClick();
		IntentForResult edit = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(EditProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
		// Profile editing starts for request 4; confirming logout later ends settings with result
		// code 100.
		assertEquals(4, edit.requestCode);

		settings.findViewById(R.id.settings_logout).performClick();
		AlertDialog logout = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.snapp_sure_you_want_to_logout_label), shadowOf(logout).getMessage().toString());
		// The positive button confirms; idle lets the dismissal and the finish run.
		logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(settings.isFinishing());
		assertEquals(100, shadowOf(settings).getResultCode());

		// A guest is asked to sign in instead of editing a profile.
		prefs().saveUser("Guest", "", "XXX", "", "", "", false, "", false, false, false, false, false, "");
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		while (nextStartedActivity() != null);
		settings.findViewById(R.id.settings_edit_profile).performClick();
		// For the guest a NotLoggedinDialog is added and no activity starts.
		assertTrue(dialog(settings, "NotLoggedinDialog").isAdded());
		assertNull(nextStartedActivity());
	}

	@Test
	public void aboutShowsItsTextAndOpensItsLinksAndTheTerms() {
		AboutActivity about = open(openSettings(), R.id.settings_about, AboutActivity.class);
		View page = about.findViewById(android.R.id.content);
		// findText walks the whole content tree, so these checks don't depend on the about
		// layout's ids.
		assertTrue(findText(page, "ActionBarSherlock").isShown());
		TextView link = findText(page, "http://actionbarsherlock.com");
		// Clicking the link text starts an ACTION_VIEW intent for its address.
		link.performClick();
		Intent site = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://actionbarsherlock.com", site.getDataString());

		findText(about.findViewById(android.R.id.content), about.getString(R.string.snapp_terms_of_use_label)).performClick();
		assertEquals(TermsOfUseActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		// Cancel in the action bar closes the about screen.
		about.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button).performClick();
		assertTrue(about.isFinishing());
	}

	private TextView findText(View view, String text) {
		// Depth-first in pre-order: a view is tested before its children and the first exact text
		// match wins; null when nothing matches, so a caller's next call on it would throw.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void rateOpensTheStorePageOrSaysThereIsNoStore() {
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.settings_rate_us).performClick();
		Intent store = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store page is a market: URI for this package.
		assertEquals("market://details?id=com.BrireLia", store.getDataString());

		// With checkActivities on, Robolectric fails a start that no installed activity handles,
		// so the second click finds no store; the app toasts and files a crash report, which
		// runServices sends to SnappServer.
		shadowOf(app()).checkActivities(true);
		settings.findViewById(R.id.settings_rate_us).performClick();
		assertEquals(settings.getString(R.string.snapp_cannot_open_market), ShadowToast.getTextOfLatestToast());
		runServices();
		assertEquals(1, SnappServer.crashReports().size());
	}

	/**
	 * Product ids of the 100, 500 and 1000 credit packs, in that order, used to list prices.
	 */
	private static final String[] PRODUCTS = { "brirelia_100_credits_product", "brirelia_500_credits_product", "brirelia_1000_credits_product" };

	@After
	public void storeAnswersUnpaidAgain() {
		InAppBillingService.answerPaid(false);
	}

	private BuyCreditsActivity openBuyCredits() {
		SnappServer.setCreditSupport(true);
		// Server credit support must be on for the buy-credits row to show; idle then lets the
		// screen finish its billing setup.
		BuyCreditsActivity buy = open(openSettings(), R.id.settings_buy_credits_button, BuyCreditsActivity.class);
		idle();
		return buy;
	}

	@Test
	public void anUnpaidStoreAddsNoCredits() {
		// The store stand-in as it starts: nothing can be paid there, so the screen says so and closes.
		BuyCreditsActivity buy = openBuyCredits();
		// With the store answering unpaid from the start, the screen toasts that billing is down
		// and finishes.
		assertEquals(buy.getString(R.string.snapp_billiing_system_is_down_label), ShadowToast.getTextOfLatestToast());
		assertTrue(buy.isFinishing());

		// A store that is up but whose checkout comes back unpaid: nothing goes to the server.
		InAppBillingService.answerPaid(true);
		// Built while the store answers paid, so setup succeeds; the switch flips to unpaid before
		// the click, so only the checkout comes back unpaid.
		buy = Robolectric.buildActivity(BuyCreditsActivity.class).setup().get();
		idle();
		InAppBillingService.answerPaid(false);
		buy.findViewById(R.id.buy_credits_buy_100).performClick();
		idle();
		// The purchase dialog closes, no service is started and the stored balance stays 100.
		assertFalse(buy.purchaseDialog.isShowing());
		assertNull(shadowOf(app()).getNextStartedService());
		assertEquals(100, prefs().getCredits());
	}

	@Test
	public void aPaidPurchaseAddsTheCreditsOnTheServerAndOnTheScreen() {
		InAppBillingService.answerPaid(true);
		InAppBillingService.listPrice(PRODUCTS[0], "$1");
		InAppBillingService.listPrice(PRODUCTS[1], "$4");
		InAppBillingService.listPrice(PRODUCTS[2], "$7");
		BuyCreditsActivity buy = openBuyCredits();
		// Once prices are in, the progress dialog is gone and each pack shows the price listed for
		// its product id.
		assertFalse(buy.progressDialog.isShowing());
		assertEquals("$1", field(buy, R.id.buy_credits_100_credits_price).getText().toString());
		assertEquals("$4", field(buy, R.id.buy_credits_500_credits_price).getText().toString());
		assertEquals("$7", field(buy, R.id.buy_credits_1000_credits_price).getText().toString());

		buy.findViewById(R.id.buy_credits_buy_500).performClick();
		idle();
		// The purchase dialog stays up while the credit request is queued; runServices carries it
		// to the server and the reply closes the dialog.
		assertTrue(buy.purchaseDialog.isShowing());
		runServices();
		assertFalse(buy.purchaseDialog.isShowing());
		assertEquals(buy.getString(R.string.snapp_purchase_complete_label), ShadowToast.getTextOfLatestToast());
		// The server's new balance (its start credits and the 500) is stored and shown in settings.
		assertEquals(600, prefs().getCredits());
		// Pausing and resuming the kept settings instance makes it reread the stored balance.
		settingsController.pause().resume();
		assertEquals("600", field(settingsController.get(), R.id.user_row_num_of_credits).getText().toString());

		// With the server out of reach the purchase is reported as failed and nothing is added.
		SnappServer.stop();
		buy.findViewById(R.id.buy_credits_buy_100).performClick();
		idle();
		runServices();
		// The failure is toasted and the balance stays 600.
		assertEquals(buy.getString(R.string.buy_now_failure), ShadowToast.getTextOfLatestToast());
		assertEquals(600, prefs().getCredits());
		buy.getSupportActionBar().getCustomView().findViewById(R.id.cancel_button).performClick();
		assertTrue(buy.isFinishing());
	}

	@Test
	public void theBuyCreditsPromptOpensTheBuyCreditsScreen() {
		// The preview's publish button, with credits on and none left.
		prefs().setCreditSupport(true);
		PreviewPostPhotoActivity screen = openPreview();
		screen.getSupportActionBar().getCustomView().findViewById(R.id.publish_button).performClick();
		DialogFragment prompt = dialog(screen, "BuyCreditsDialog");
		// The prompt's approval button starts the buy-credits screen; after idle the prompt is
		// removed.
		prompt.getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		Intent buy = nextStartedActivity();
		assertEquals(BuyCreditsActivity.class.getName(), buy.getComponent().getClassName());
		idle();
		assertFalse(prompt.isAdded());
	}

	/** The ad requests the ads library has started (it logs each one). */
	private int adRequests() {
		int requests = 0;
		// Counts only exact "Starting ad request." messages under the "Ads" tag; the log persists
		// through the test, so counts add up across every screen built so far.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			if (item.msg.equals("Starting ad request.")) requests++;
		}
		return requests;
	}

	private PreviewPostPhotoActivity openPreview() {
		// The preview reads these three extras; the photo address is on an example domain, so no
		// real image arrives.
		Intent preview = new Intent(app(), PreviewPostPhotoActivity.class).putExtra("IS_WHOLE_IMAGE", true)
				.putExtra("PHOTO_URL", "http://www.snapp-server.example/captures/none.jpg").putExtra("SITE_URL", "http://example.com");
		return Robolectric.buildActivity(PreviewPostPhotoActivity.class, preview).setup().get();
	}

	/** The preview's web view has shown its image (WebView never says so by itself here). */
	private void finishPage(PreviewPostPhotoActivity preview) {
		WebView page = (WebView) preview.findViewById(R.id.post_photo_preview);
		// Calling onPageFinished by hand runs the preview's page-done handling.
		shadowOf(page).getWebViewClient().onPageFinished(page, "");
	}

	@Test
	public void withTheServersAdsSwitchOnTheScreensLoadTheirAdsAndTheirListenersHideTheirPlaces() {
		// The server's switch is on; openSettings copies it into the preferences.
		SnappServer.setAdsOn(true);
		SettingsActivity settings = openSettings();
		assertTrue(prefs().isAdsOn());
		// Counts then grow screen by screen: settings 1, clipper 2, home and snapps 4, and the
		// preview 6, one each for its banner and its interstitial.
		assertEquals(1, adRequests());
		assertTrue(settings.adContainer.isShown());
		((AdView) settings.findViewById(R.id.user_view_ad)).getAdListener().onAdLoaded();
		// The listener hides the container whether the ad loads or fails.
		assertFalse(settings.adContainer.isShown());

		ClipperSettingsActivity clipper = open(settings, R.id.settings_clipping_settings, ClipperSettingsActivity.class);
		assertEquals(2, adRequests());
		assertTrue(clipper.adContainer.isShown());
		((AdView) clipper.findViewById(R.id.user_view_ad)).getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertFalse(clipper.adContainer.isShown());

		UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.user_view_ad).getVisibility());
		DomainActivity snapps = Robolectric.buildActivity(DomainActivity.class).setup().get();
		assertEquals(View.VISIBLE, snapps.findViewById(R.id.user_view_ad).getVisibility());
		assertEquals(4, adRequests());

		// The preview's loading cover stays until both its page and its interstitial are done.
		PreviewPostPhotoActivity preview = openPreview();
		assertEquals(6, adRequests());
		assertTrue(preview.findViewById(R.id.user_view_ad).isShown());
		finishPage(preview);
		// After the page finishes the cover stays, since the interstitial has not answered;
		// onAdLoaded removes it and the action bar shows.
		assertTrue(preview.progressLayout.isShown());
		preview.interstitialAd.getAdListener().onAdLoaded();
		assertFalse(preview.progressLayout.isShown());
		assertTrue(preview.getSupportActionBar().isShowing());
	}

	@Test
	public void withTheServersAdsSwitchOffNoAdIsRequestedAndTheirPlacesAreHidden() {
		// Ads are on locally but off on the server: the home screen built in openSettings starts
		// with ads on and asks for one banner before the server's reply turns ads off.
		prefs().setAdsOn(true);
		SettingsActivity settings = openSettings();
		assertFalse(prefs().isAdsOn());
		ClipperSettingsActivity clipper = open(settings, R.id.settings_clipping_settings, ClipperSettingsActivity.class);
		UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
		DomainActivity snapps = Robolectric.buildActivity(DomainActivity.class).setup().get();
		PreviewPostPhotoActivity preview = openPreview();
		finishPage(preview);
		// The home screen started before the server's answer asked for its banner; none since.
		assertEquals(1, adRequests());
		assertEquals(View.GONE, settings.adContainer.getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.user_view_ad).getVisibility());
		assertEquals(View.GONE, clipper.adContainer.getVisibility());
		assertEquals(View.GONE, clipper.findViewById(R.id.user_view_ad).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.user_view_ad).getVisibility());
		assertEquals(View.GONE, snapps.findViewById(R.id.user_view_ad).getVisibility());
		assertEquals(View.GONE, preview.findViewById(R.id.user_view_ad).getVisibility());
		// No interstitial is made, so the preview's cover goes as soon as the page finishes.
		assertNull(preview.interstitialAd);
		assertFalse(preview.progressLayout.isShown());
	}
}
