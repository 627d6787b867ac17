/*
 * Walks a page capture through its screens under Robolectric: the home screen's capture dialog,
 * ShareActivity's capture and CropImage's frame. It continues through PreviewPostPhotoActivity's
 * post, publish, share and report, and covers SnapWebActivity's in-app browser. Every screen is
 * built from the intent the previous one recorded, and results travel back down the chain by
 * calling each screen's onActivityResult by hand with its request code and the result it got.
 * Clicks only queue service work; runServices() runs it against SnappServer, and idle() commits
 * dialogs and posted callbacks. crop() and preview() set the share and crop fields so later steps
 * can answer the chain's results.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewProvider;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.BrireLia.api.UserApi;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.SnappServer;

/**
 * The capture chain: the URL dialog, the capture, the crop, the preview with its publish, save,
 * share and report, and the in-app browser; against the server stand-in.
 */
public class CaptureTest extends AppTest {

	/** The chain's screens that crop() opened. */
	private ShareActivity share;
	/**
	 * Set by crop() together with share; tests that never reach crop() leave both null.
	 */
	private CropImage crop;

	/**
	 * Registers a user on the server and signs the app in as that user, capturing pages of 320 x 300
	 * (a page the crop screen's web view shows whole at scale 1); gives the user's id.
	 */
	private String signIn() throws Exception {
		// The register reply nests the new id under user.unique_id.
		JSONObject reply = new UserApi().register("Ann", "ann@example.com", "pw", null, "", "en");
		String uid = reply.getJSONObject("user").getString("unique_id");
		// Stores the user locally so screens act as this user without the login screens.
		app().getUserManager().saveUser("Ann", "ann@example.com", uid, "", "", "", false, "", false, false, false, false, false, "pw");
		app().getUserManager().setCustomWidth(320);
		app().getUserManager().setCustomHeight(300);
		return uid;
	}

	private UserActivity home() {
		Intent intent = new Intent(app(), UserActivity.class).putExtra("USER_ID", app().getUserManager().getUid());
		UserActivity home = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
		// Lets the requests the home screen queues at start finish.
		runServices();
		// Drains every activity the home screen started, so a test's next nextStartedActivity()
		// sees only what its own clicks start.
		while (nextStartedActivity() != null)
			;
		return home;
	}

	/** Opens the capture dialog from the home screen's capture tile. */
	private DialogFragment captureDialog(UserActivity home) {
		home.findViewById(R.id.dashboard_button_capture).performClick();
		// The click shows a DialogFragment; idle() commits it so the tag lookup below finds it.
		idle();
		DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CaptureDialog");
		assertNotNull(dialog);
		return dialog;
	}

	@Test
	public void aSiteNameTypedInTheCaptureDialogStartsItsCapture() throws Exception {
		signIn();
		DialogFragment dialog = captureDialog(home());
		((EditText) dialog.getView().findViewById(R.id.set_capture_dialog_history_edit_text)).setText("example.com");
		dialog.getView().findViewById(R.id.set_capture_dialog_capture_button).performClick();

		Intent opened = nextStartedActivity();
		assertEquals(ShareActivity.class.getName(), opened.getComponent().getClassName());
		// Building ShareActivity is what queues the capture service; the dialog only started the
		// screen.
		Robolectric.buildActivity(ShareActivity.class, opened).setup();
		Intent capture = shadowOf(app()).getNextStartedService();
		// The capture request carries SERVICE_TYPE_CODE 4, and the bare site typed in the dialog
		// gains an http scheme.
		assertEquals(4, capture.getIntExtra("SERVICE_TYPE_CODE", -1));
		assertEquals("http://example.com", capture.getStringExtra("WEB_SITE"));
	}

	@Test
	public void theCaptureDialogRefusesTextThatIsNoUrlPastesOpensAndShowsTheHowTo() throws Exception {
		signIn();
		UserActivity home = home();
		DialogFragment dialog = captureDialog(home);
		EditText field = (EditText) dialog.getView().findViewById(R.id.set_capture_dialog_history_edit_text);
		field.setText("hello world");
		dialog.getView().findViewById(R.id.set_capture_dialog_capture_button).performClick();
		// Refused text leaves the dialog open with a toast instead of starting a capture.
		assertEquals(home.getString(R.string.snapp_invalid_url_label), ShadowToast.getTextOfLatestToast());
		assertNull(nextStartedActivity());

		((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "www.example.org"));
		// Paste copies the clipboard's plain text into the field unchanged.
		dialog.getView().findViewById(R.id.set_capture_dialog_paste_btn).performClick();
		assertEquals("www.example.org", field.getText().toString());
		// The browser button passes the text as typed, with no scheme added, to SnapWebActivity.
		dialog.getView().findViewById(R.id.set_capture_dialog_open_bro_button).performClick();
		Intent browser = nextStartedActivity();
		assertEquals(SnapWebActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("www.example.org", browser.getStringExtra("WEB_SITE_TO_SHOW"));

		// A fresh dialog is opened; its first instruction line opens the how-to screen.
		captureDialog(home).getView().findViewById(R.id.set_capture_dialog_history_instruction_1).performClick();
		assertEquals(HowToActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	/** Starts the capture screen as openShareScreen does and runs the capture. */
	private ShareActivity capture(String site) {
		// Only the WEB_SITE extra is set; the capture size comes from what signIn() or the test
		// stored.
		Intent intent = new Intent(app(), ShareActivity.class).putExtra("WEB_SITE", site);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// runServices() lets the capture service run and its reply come back, after which
		// ShareActivity starts the crop screen or shows the retake dialog.
		runServices();
		return share;
	}

	private DialogFragment dialog(FragmentActivity activity, String tag) {
		// idle() first, so a dialog shown by the step just run is committed; gives null if no
		// fragment has the tag.
		idle();
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	@Test
	public void theCaptureOfTheStoredSizeOpensTheCropScreen() throws Exception {
		signIn();
		// A size other than signIn()'s, so the crop intent is seen to carry the stored size.
		app().getUserManager().setCustomWidth(400);
		app().getUserManager().setCustomHeight(900);
		capture("example.com");

		Intent crop = nextStartedActivity();
		assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
		// The crop screen gets the image at the URL SnappServer returned for the capture.
		assertTrue(crop.getStringExtra("POST_PHOTOS_URL_OBJECT").startsWith("http://www.snapp-server.example/captures/"));
		assertEquals(400, crop.getIntExtra("IMAGE_WIDTH", 0));
		assertEquals(900, crop.getIntExtra("IMAGE_HEIGHT", 0));
		assertEquals("http://example.com", crop.getStringExtra("WEB_SITE"));
	}

	@Test
	public void anEmptyCaptureOffersARetakeThatCapturesAgainOrFinishes() throws Exception {
		signIn();
		// With SnappServer stopped the capture gets nothing back, so no crop screen starts and the
		// retake dialog shows instead.
		SnappServer.stop();
		ShareActivity share = capture("example.com");
		assertNull(nextStartedActivity());
		DialogFragment retake = dialog(share, "RetakelDialog");
		assertEquals(share.getString(R.string.snapp_cannot_snap_image_label),
				((TextView) retake.getView().findViewById(R.id.dialog_approval_text)).getText().toString());

		// Restarted before the retake so the second capture succeeds.
		SnappServer.start();
		// The dialog's approval button captures again with the same site.
		retake.getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		runServices();
		assertEquals(CropImage.class.getName(), nextStartedActivity().getComponent().getClassName());

		SnappServer.stop();
		share = capture("example.com");
		SnappServer.start();
		// Cancel in the retake dialog finishes the capture screen and starts nothing.
		dialog(share, "RetakelDialog").getView().findViewById(R.id.cancel_button).performClick();
		assertTrue(share.isFinishing());
		assertNull(nextStartedActivity());
	}

	@Test
	public void textSharedFromAnotherAppIsCaptured() throws Exception {
		signIn();
		// Text shared from another app; the URL inside it is picked out and the words around it
		// dropped.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "Look: http://example.com/news today");
		Robolectric.buildActivity(ShareActivity.class, send).setup();
		// peek leaves the service queued so runServices() below still runs it.
		Intent capture = shadowOf(app()).peekNextStartedService();
		assertEquals("http://example.com/news", capture.getStringExtra("WEB_SITE"));
		runServices();
		assertEquals(CropImage.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Captures the site and opens the crop screen with the capture, as ShareActivity starts it. The
	 * test host's web view has no size and no scale: here it is given a provider that lays it out as
	 * a device's does and shows the page at scale 1; then the page is laid out, loaded and scaled.
	 */
	private CropImage crop() {
		// Kept in fields so tests can later answer the chain's results on both screens.
		share = capture("example.com");
		crop = Robolectric.buildActivity(CropImage.class, nextStartedActivity()).setup().get();
		// The original provider is kept; every call the proxies below do not handle passes on to
		// it.
		final WebViewProvider provider = (WebViewProvider) ReflectionHelpers.getField(crop.webView, "mProvider");
		// PrivateAccess reaches the WebView's own setMeasuredDimension and View frame setter,
		// which the proxy needs.
		final WebView.PrivateAccess access = crop.webView.new PrivateAccess();
		final WebViewProvider.ViewDelegate views = (WebViewProvider.ViewDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebViewProvider.ViewDelegate.class }, (proxy, method, args) -> {
					// onMeasure takes the sizes the parent's measure specs offer, so the view gets
					// the layout's size instead of none.
					if (method.getName().equals("onMeasure")) {
						access.setMeasuredDimension(MeasureSpec.getSize((int) args[0]), MeasureSpec.getSize((int) args[1]));
						return null;
					}
					// setFrame goes to View's own frame setter so the view keeps the bounds the
					// layout gives it.
					if (method.getName().equals("setFrame"))
						return access.super_setFrame((int) args[0], (int) args[1], (int) args[2], (int) args[3]);
					// Every other view call goes to the original view delegate.
					return method.invoke(provider.getViewDelegate(), args);
				});
		// getScale answers 1 and getViewDelegate the sizing proxy; every other provider call goes
		// to the original.
		ReflectionHelpers.setField(crop.webView, "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebViewProvider.class }, (proxy, method, args) -> method.getName().equals("getScale") ? 1f
						: method.getName().equals("getViewDelegate") ? views : method.invoke(provider, args)));
		// A layout pass with the new provider gives the web view its size.
		crop.webView.requestLayout();
		idle();
		// Then the layout listener, page-finished and scale-changed callbacks run in the order a
		// device sends them, the scale going from 0 to 1.
		new CropLayoutListener(crop).onGlobalLayout();
		CropWebViewClient client = (CropWebViewClient) shadowOf(crop.webView).getWebViewClient();
		client.onPageFinished(crop.webView, "");
		client.onScaleChanged(crop.webView, 0f, 1f);
		return crop;
	}

	/**
	 * Finds a view inside the activity's custom action bar layout, where these screens keep their
	 * buttons.
	 */
	private View actionBarView(SherlockFragmentActivity activity, int id) {
		return activity.getSupportActionBar().getCustomView().findViewById(id);
	}

	@Test
	public void theCropFrameOverTheCaptureSendsItsRectangleOrTheWholeImageToThePreview() throws Exception {
		signIn();
		crop();
		// The crop page shows the capture through an img tag built from imageUrl.
		assertTrue(shadowOf(crop.webView).getLastLoadDataWithBaseURL().data.contains("<img src = \"" + crop.imageUrl + "\""));
		assertEquals(View.GONE, crop.progressLayout.getVisibility());
		assertTrue(crop.getSupportActionBar().isShowing());

		// The full-image toggle gives a square frame, width equal to height.
		crop.findViewById(R.id.fullImageToggle).performClick();
		Rect frame = crop.cropView.a();
		assertEquals(frame.width(), frame.height());
		// The expected rectangle is the square clipped to the 320 x 300 page; a frame larger than
		// the page is cut to it.
		frame.intersect(0, 0, 320, 300);
		actionBarView(crop, R.id.done_button).performClick();
		Intent preview = nextStartedActivity();
		assertEquals(PreviewPostPhotoActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(frame, preview.getParcelableExtra("CROPPING_DIMENSSION"));
		assertEquals(crop.imageUrl, preview.getStringExtra("PHOTO_URL"));
		assertEquals("http://example.com", preview.getStringExtra("SITE_URL"));
		// A framed crop is not marked as the whole image.
		assertEquals(false, preview.getBooleanExtra("IS_WHOLE_IMAGE", true));

		crop.findViewById(R.id.freeFormToggle).performClick();
		((CheckBox) actionBarView(crop, R.id.wholeImageCheckBox)).setChecked(true);
		// Checking whole image makes the frame the web view's full bounds and the next save mark
		// IS_WHOLE_IMAGE.
		assertEquals(new Rect(0, 0, crop.webView.getWidth(), crop.webView.getHeight()), crop.cropView.a());
		actionBarView(crop, R.id.done_button).performClick();
		assertEquals(true, nextStartedActivity().getBooleanExtra("IS_WHOLE_IMAGE", false));

		// A checked toggle added in code without an id takes the selection, and gives it up on the
		// next click of another.
		ToggleButton added = new ToggleButton(crop);
		added.setChecked(true);
		((ViewGroup) crop.findViewById(R.id.crop_image_toggle_group)).addView(added);
		// Adding the checked toggle unchecked the free-form one.
		assertFalse(((ToggleButton) crop.findViewById(R.id.freeFormToggle)).isChecked());
		crop.findViewById(R.id.fullImageToggle).performClick();
		// Clicking another toggle unchecks the added one as well.
		assertFalse(added.isChecked());
	}

	@Test
	public void theCropScreensCancelEndsTheChainAndItsReportIsSent() throws Exception {
		signIn();
		crop();
		// Exit asks through the ReportCapture dialog whether to report the capture.
		actionBarView(crop, R.id.exitButton).performClick();
		dialog(crop, "ReportCapture").getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		runServices();
		// The problem report starts with a Website line and an Image Url line for the capture.
		assertTrue(SnappServer.problemReports().get(0).startsWith("Website = http://example.com\nImage Url = " + crop.imageUrl));
		assertEquals(crop.getString(R.string.as_cropimage_image_error), ShadowToast.getTextOfLatestToast());

		// The action bar's report button ends the crop screen with result code 48.
		actionBarView(crop, R.id.reportButton).performClick();
		assertEquals(48, shadowOf(crop).getResultCode());
		assertTrue(crop.isFinishing());
	}

	/**
	 * Captures, crops to the crop screen's first frame and opens the preview the crop screen's save
	 * starts; the cropping service runs and the page loads.
	 */
	private PreviewPostPhotoActivity preview() throws Exception {
		crop();
		// Done with the crop screen's first frame, untouched.
		actionBarView(crop, R.id.done_button).performClick();
		PreviewPostPhotoActivity preview = Robolectric.buildActivity(PreviewPostPhotoActivity.class, nextStartedActivity()).setup().get();
		// Runs the cropping service that has SnappServer crop the image.
		runServices();
		WebView web = (WebView) preview.findViewById(R.id.post_photo_preview);
		// The preview page's load is reported finished by hand.
		shadowOf(web).getWebViewClient().onPageFinished(web, "");
		return preview;
	}

	@Test
	public void thePreviewShowsTheImageTheServerCropped() throws Exception {
		signIn();
		PreviewPostPhotoActivity preview = preview();
		Rect rect = preview.getIntent().getParcelableExtra("CROPPING_DIMENSSION");
		assertTrue(preview.imageUrl.startsWith("http://www.photo-store.example/site/Photos/"));
		WebView web = (WebView) preview.findViewById(R.id.post_photo_preview);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src = \"" + preview.imageUrl + "\""));
		// Fetches the shown image from its URL; its size matching the crop rectangle shows the
		// server cropped to it.
		BufferedImage shown = ImageIO.read(new URL(preview.imageUrl));
		assertEquals(rect.width(), shown.getWidth());
		assertEquals(rect.height(), shown.getHeight());
		assertEquals(View.GONE, preview.progressLayout.getVisibility());
		assertTrue(preview.getSupportActionBar().isShowing());
	}

	@Test
	public void postingStoresThePostListsItInMySnappsAndClosesTheChain() throws Exception {
		String uid = signIn();
		PreviewPostPhotoActivity preview = preview();
		actionBarView(preview, R.id.post_button).performClick();
		// peek keeps the post service queued; its SERVICE_TYPE_CODE is 3.
		Intent post = shadowOf(app()).peekNextStartedService();
		assertEquals(3, post.getIntExtra("SERVICE_TYPE_CODE", -1));
		runServices();
		assertEquals(1, SnappServer.posts().size());
		assertEquals("http://example.com", SnappServer.posts().get(0).get("website"));
		assertEquals(preview.imageUrl, SnappServer.posts().get(0).get("photo_url"));
		// Result 48 climbs the chain: the preview sets it, then crop under request code 47 and
		// share under 46 each get it and finish with the same code.
		assertEquals(48, shadowOf(preview).getResultCode());
		assertTrue(preview.isFinishing());
		crop.onActivityResult(47, 48, null);
		assertEquals(48, shadowOf(crop).getResultCode());
		assertTrue(crop.isFinishing());
		share.onActivityResult(46, 48, null);
		assertEquals(48, shadowOf(share).getResultCode());
		assertTrue(share.isFinishing());

		Intent mySnapps = new Intent(app(), DomainActivity.class).putExtra("USER_ID", uid).putExtra("USER_NAME", "Ann");
		DomainActivity domain = Robolectric.buildActivity(DomainActivity.class, mySnapps).setup().get();
		runServices();
		final ListView list = (ListView) domain.findViewById(R.id.items_list);
		// Waits up to waitUntil's limit for the list to drop its footer views, then counts only
		// the rows between headers and footers.
		waitUntil(() -> list.getFooterViewsCount() == 0);
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	/** Lets AsyncTasks finish on their threads and their results arrive, until the condition holds. */
	private void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds; it returns without failing, leaving the
		// caller's next assertion to report a timeout.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			// idle() each round delivers the results the background threads posted to the main
			// looper.
			idle();
		}
	}

	@Test
	public void publishSavesTheImageToThePicturesOrOpensTheBuyCreditsPrompt() throws Exception {
		signIn();
		PreviewPostPhotoActivity preview = preview();
		actionBarView(preview, R.id.publish_button).performClick();
		// The save runs off the main thread; its toast marks its end.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		String toast = ShadowToast.getTextOfLatestToast().toString();
		assertTrue(toast, toast.startsWith("OK. "));
		// The toast is the 4-character prefix OK. plus the saved path, so substring(4) leaves the
		// path.
		File saved = new File(toast.substring(4));
		assertTrue(saved.getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
		// The same width as the image at its URL shows the file holds the shown picture.
		assertEquals(ImageIO.read(new URL(preview.imageUrl)).getWidth(), ImageIO.read(saved).getWidth());

		// Credit support on with zero credits makes publish open the buy-credits prompt instead of
		// saving.
		app().getUserManager().setCreditSupport(true);
		app().getUserManager().setCredits(0);
		actionBarView(preview, R.id.publish_button).performClick();
		dialog(preview, "BuyCreditsDialog").getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		assertEquals(BuyCreditsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sharingHandsTheImageToTheChosenAppAndPaysOneCreditOnTheServer() throws Exception {
		signIn();
		SnappServer.setCreditSupport(true);
		PreviewPostPhotoActivity preview = preview();
		// With no app able to take an image send, share only shows a toast.
		preview.findViewById(R.id.shareButton).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(preview.getString(R.string.snapp_no_installed_apps_found_label), ShadowToast.getTextOfLatestToast());

		ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
		// Registers one activity that accepts image sends, so the share list has a single row.
		IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
		images.addCategory(Intent.CATEGORY_DEFAULT);
		images.addDataType("image/*");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(mail, images);
		// Shares twice; runServices() after each lets the credit charge reach SnappServer.
		for (int share = 0; share < 2; share++) {
			preview.findViewById(R.id.shareButton).performClick();
			final ListView apps = (ListView) dialog(preview, "ShareDialog").getView().findViewById(R.id.share_dialog_listview);
			waitUntil(() -> apps.getVisibility() == View.VISIBLE);
			// Picks the first and only row once the dialog has finished loading the list.
			apps.performItemClick(null, 0, 0);
			waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
			Intent sent = nextStartedActivity();
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals(mail, sent.getComponent());
			assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
			assertEquals("http://example.com", sent.getStringExtra(Intent.EXTRA_TEXT));
			runServices();
		}
		// home() reloads the user from the server, bringing back the credits left after both
		// shares.
		home();
		assertEquals(99, app().getUserManager().getCredits());
	}

	@Test
	public void theReportIsSentAndTheClipperSettingsRetakeTheCaptureWithThem() throws Exception {
		signIn();
		PreviewPostPhotoActivity preview = preview();
		actionBarView(preview, R.id.report_button).performClick();
		// Approving the ReportCapture dialog sends the problem report.
		dialog(preview, "ReportCapture").getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		runServices();
		assertTrue(SnappServer.problemReports().get(0).startsWith("Website = http://example.com\nImage Url = " + preview.imageUrl));
		assertEquals(preview.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());

		actionBarView(preview, R.id.report_button).performClick();
		// The dialog's settings button opens the clipper settings instead.
		dialog(preview, "ReportCapture").getView().findViewById(R.id.dialog_approval_settings_btn).performClick();
		Intent settings = nextStartedActivity();
		ClipperSettingsActivity clipper = Robolectric.buildActivity(ClipperSettingsActivity.class, settings).setup().get();
		((EditText) clipper.findViewById(R.id.snapp_clipping_area_width_edit_text)).setText("500");
		// Saves the clipping width of 500 typed just above.
		actionBarView(clipper, R.id.save_button).performClick();
		// receiveResult hands the settings screen's result to the preview for the request that
		// started it.
		shadowOf(preview).receiveResult(settings, shadowOf(clipper).getResultCode(), null);
		// The retake dialog that follows is approved, which ends the preview with a result for the
		// crop screen.
		dialog(preview, "RetakelDialog").getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		// Crop gets that result under request code 47 and starts ShareActivity again.
		crop.onActivityResult(47, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
		Intent retake = nextStartedActivity();
		assertEquals(ShareActivity.class.getName(), retake.getComponent().getClassName());
		Robolectric.buildActivity(ShareActivity.class, retake).setup();
		runServices();
		// The new capture uses the saved width 500 rather than signIn()'s 320.
		assertEquals(500, nextStartedActivity().getIntExtra("IMAGE_WIDTH", 0));
	}

	@Test
	public void theExitConfirmationsCancelKeepsThePreviewAndOkLeavesItCancelled() throws Exception {
		signIn();
		PreviewPostPhotoActivity preview = preview();
		preview.findViewById(R.id.exitButton).performClick();
		DialogFragment exit = dialog(preview, "EditImageDialog");
		assertEquals(preview.getString(R.string.exit_preview_photo_message),
				((TextView) exit.getView().findViewById(R.id.dialog_approval_text)).getText().toString());
		// Cancel only dismisses the dialog, so the tag lookup finds nothing.
		exit.getView().findViewById(R.id.dialog_approval_cancel_btn).performClick();
		assertNull(dialog(preview, "EditImageDialog"));
		assertFalse(preview.isFinishing());

		preview.findViewById(R.id.exitButton).performClick();
		dialog(preview, "EditImageDialog").getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		// OK ends the preview with RESULT_CANCELED, which the crop screen takes without finishing.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
		assertTrue(preview.isFinishing());
		crop.onActivityResult(47, Activity.RESULT_CANCELED, null);
		assertFalse(crop.isFinishing());
	}

	private SnapWebActivity browser(Intent intent) {
		SnapWebActivity browser = Robolectric.buildActivity(SnapWebActivity.class, intent).setup().get();
		// A page starts loading as the web view would report it.
		shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, shadowOf(browser.webView).getLastLoadedUrl(), null);
		return browser;
	}

	@Test
	public void theBrowserLoadsTheHomepageOrTheAddressGoesBackAndForwardReloadsAndStops() throws Exception {
		signIn();
		home().findViewById(R.id.user_row_browser_buton).performClick();
		SnapWebActivity browser = browser(nextStartedActivity());
		// With no address extra the browser opens its default home page.
		assertEquals("http://www.google.com", shadowOf(browser.webView).getLastLoadedUrl());

		browser = browser(new Intent(app(), SnapWebActivity.class).putExtra("WEB_SITE_TO_SHOW", "www.example.org"));
		// A site without a scheme is loaded and shown with http prefixed.
		assertEquals("http://www.example.org", shadowOf(browser.webView).getLastLoadedUrl());
		assertEquals("http://www.example.org", browser.urlEditText.getText().toString());
		// Reload while a page is loading stops it: the progress bar hides and nothing reloads.
		browser.reloadButton.performClick();
		assertEquals(View.GONE, browser.progressBar.getVisibility());
		assertEquals(0, shadowOf(browser.webView).getReloadInvocations());
		// Once the page has finished, the same button reloads and shows progress.
		shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, "http://www.example.org");
		browser.reloadButton.performClick();
		assertEquals(1, shadowOf(browser.webView).getReloadInvocations());
		assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
		// Two history entries give back and forward one step each to take.
		shadowOf(browser.webView).pushEntryToHistory("http://www.example.org");
		shadowOf(browser.webView).pushEntryToHistory("http://www.example.org/next");
		browser.backButton.performClick();
		browser.forwardButton.performClick();
		assertEquals(1, shadowOf(browser.webView).getGoBackInvocations());
		assertEquals(1, shadowOf(browser.webView).getGoForwardInvocations());
	}

	@Test
	public void theAddressBarLoadsAddressesSearchesForWordsAndIntentLinksGoToTheirApp() throws Exception {
		signIn();
		SnapWebActivity browser = browser(new Intent(app(), SnapWebActivity.class));
		assertEquals("http://www.google.com", shadowOf(browser.webView).getLastLoadedUrl());
		EditText address = browser.urlEditText.getEditText();
		address.setText("example.net/news");
		// The keyboard's go action loads the typed address with http prefixed.
		address.onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals("http://example.net/news", shadowOf(browser.webView).getLastLoadedUrl());
		// Words with a space become a search query, loaded here by the reload button.
		address.setText("cute cats");
		browser.reloadButton.performClick();
		assertEquals("https://www.google.com/search?q=cute cats", shadowOf(browser.webView).getLastLoadedUrl());

		WebViewClient client = shadowOf(browser.webView).getWebViewClient();
		// An ordinary http link returns false, leaving the web view to load it itself.
		assertFalse(client.shouldOverrideUrlLoading(browser.webView, "http://www.example.org/page"));
		String scan = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end";
		// An intent link whose package no installed app has is handled by opening a store search
		// for that package.
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, scan));
		Intent market = nextStartedActivity();
		assertEquals(Uri.parse("market://search?q=pname:com.example.scanner"), market.getData());

		// Registers an activity that handles the zxing scheme, so the link now resolves to an app.
		ComponentName scanner = new ComponentName("com.example.scanner", "com.example.scanner.Scan");
		IntentFilter scans = new IntentFilter(Intent.ACTION_VIEW);
		scans.addCategory(Intent.CATEGORY_DEFAULT);
		scans.addCategory(Intent.CATEGORY_BROWSABLE);
		scans.addDataScheme("zxing");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(scanner);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(scanner, scans);
		// The app is started with startActivityIfNeeded, which the test host does not record.
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, scan));
		assertNull(nextStartedActivity());
	}

	@Test
	public void theBrowsersShareButtonCapturesThePageShownAndThePostClosesIt() throws Exception {
		signIn();
		SnapWebActivity browser = browser(new Intent(app(), SnapWebActivity.class).putExtra("WEB_SITE_TO_SHOW", "http://www.example.org/page"));
		// The share button captures the page the browser shows.
		browser.findViewById(R.id.shareButton).performClick();
		Intent capture = nextStartedActivity();
		assertEquals("http://www.example.org/page", capture.getStringExtra("WEB_SITE"));
		Robolectric.buildActivity(ShareActivity.class, capture).setup();
		runServices();
		assertEquals(CropImage.class.getName(), nextStartedActivity().getComponent().getClassName());
		// The chain's result 48 arriving under request code 47 finishes the browser.
		browser.onActivityResult(47, 48, null);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void theScreenStaysOnFromTheCaptureUntilItIsShownOrFails() throws Exception {
		signIn();
		Intent intent = new Intent(app(), ShareActivity.class).putExtra("WEB_SITE", "example.com");
		Robolectric.buildActivity(ShareActivity.class, intent).setup();
		// ShadowPowerManager's latest lock is the one the capture screen took.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		runServices();
		assertTrue(lock.isHeld());
		CropImage crop = Robolectric.buildActivity(CropImage.class, nextStartedActivity()).setup().get();
		assertTrue(lock.isHeld());
		// Released once the crop page reports finished, not before.
		shadowOf(crop.webView).getWebViewClient().onPageFinished(crop.webView, "");
		assertFalse(lock.isHeld());

		// A failed capture releases its lock too; assertNotSame shows it was a new lock, not the
		// old one.
		SnappServer.stop();
		capture("example.com");
		SnappServer.start();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNotSame(lock, ShadowPowerManager.getLatestWakeLock());
	}
}
