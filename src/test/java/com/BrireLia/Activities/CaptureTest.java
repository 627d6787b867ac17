package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.webkit.WebViewProvider;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.BrireLia.api.UserApi;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import server.SnappServer;

import android.support.v4.app.DialogFragment;

/**
 * The capture chain: the URL dialog, the capture, the crop, the preview with its publish, save,
 * share and report, and the in-app browser; against the server stand-in.
 */
public class CaptureTest extends AppTest {

	/** Registers a user on the server and signs the app in as that user; gives the user's id. */
	private String signIn() throws Exception {
		JSONObject reply = new UserApi().register("Ann", "ann@example.com", "pw", null, "", "en");
		String uid = reply.getJSONObject("user").getString("unique_id");
		app().getUserManager().saveUser("Ann", "ann@example.com", uid, "", "", "", false, "", false, false, false, false, false, "pw");
		return uid;
	}

	private UserActivity home() {
		Intent intent = new Intent(app(), UserActivity.class).putExtra("USER_ID", app().getUserManager().getUid());
		UserActivity home = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
		runServices();
		while (nextStartedActivity() != null)
			;
		return home;
	}

	/** Opens the capture dialog from the home screen's capture tile. */
	private DialogFragment captureDialog(UserActivity home) {
		home.findViewById(R.id.dashboard_button_capture).performClick();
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

		Intent share = nextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		Robolectric.buildActivity(ShareActivity.class, share).setup();
		Intent capture = shadowOf(app()).getNextStartedService();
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
		assertEquals(home.getString(R.string.snapp_invalid_url_label), ShadowToast.getTextOfLatestToast());
		assertNull(nextStartedActivity());

		((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "www.example.org"));
		dialog.getView().findViewById(R.id.set_capture_dialog_paste_btn).performClick();
		assertEquals("www.example.org", field.getText().toString());
		dialog.getView().findViewById(R.id.set_capture_dialog_open_bro_button).performClick();
		Intent browser = nextStartedActivity();
		assertEquals(SnapWebActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("www.example.org", browser.getStringExtra("WEB_SITE_TO_SHOW"));

		captureDialog(home).getView().findViewById(R.id.set_capture_dialog_history_instruction_1).performClick();
		assertEquals(HowToActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	/** Starts the capture screen as openShareScreen does and runs the capture. */
	private ShareActivity capture(String site) {
		Intent intent = new Intent(app(), ShareActivity.class).putExtra("WEB_SITE", site);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		runServices();
		return share;
	}

	private DialogFragment dialog(FragmentActivity activity, String tag) {
		idle();
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	@Test
	public void theCaptureOfTheStoredSizeOpensTheCropScreen() throws Exception {
		signIn();
		app().getUserManager().setCustomWidth(400);
		app().getUserManager().setCustomHeight(900);
		capture("example.com");

		Intent crop = nextStartedActivity();
		assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
		assertTrue(crop.getStringExtra("POST_PHOTOS_URL_OBJECT").startsWith("http://www.snapp-server.example/captures/"));
		assertEquals(400, crop.getIntExtra("IMAGE_WIDTH", 0));
		assertEquals(900, crop.getIntExtra("IMAGE_HEIGHT", 0));
		assertEquals("http://example.com", crop.getStringExtra("WEB_SITE"));
	}

	@Test
	public void anEmptyCaptureOffersARetakeThatCapturesAgainOrFinishes() throws Exception {
		signIn();
		SnappServer.stop();
		ShareActivity share = capture("example.com");
		assertNull(nextStartedActivity());
		DialogFragment retake = dialog(share, "RetakelDialog");
		assertEquals(share.getString(R.string.snapp_cannot_snap_image_label),
				((TextView) retake.getView().findViewById(R.id.dialog_approval_text)).getText().toString());

		SnappServer.start();
		retake.getView().findViewById(R.id.dialog_approval_report_btn).performClick();
		runServices();
		assertEquals(CropImage.class.getName(), nextStartedActivity().getComponent().getClassName());

		SnappServer.stop();
		share = capture("example.com");
		SnappServer.start();
		dialog(share, "RetakelDialog").getView().findViewById(R.id.cancel_button).performClick();
		assertTrue(share.isFinishing());
		assertNull(nextStartedActivity());
	}

	@Test
	public void textSharedFromAnotherAppIsCaptured() throws Exception {
		signIn();
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "Look: http://example.com/news today");
		Robolectric.buildActivity(ShareActivity.class, send).setup();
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
		capture("example.com");
		CropImage crop = Robolectric.buildActivity(CropImage.class, nextStartedActivity()).setup().get();
		final WebViewProvider provider = (WebViewProvider) ReflectionHelpers.getField(crop.webView, "mProvider");
		final WebView.PrivateAccess access = crop.webView.new PrivateAccess();
		final WebViewProvider.ViewDelegate views = (WebViewProvider.ViewDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebViewProvider.ViewDelegate.class }, (proxy, method, args) -> {
					if (method.getName().equals("onMeasure")) {
						access.setMeasuredDimension(MeasureSpec.getSize((int) args[0]), MeasureSpec.getSize((int) args[1]));
						return null;
					}
					if (method.getName().equals("setFrame"))
						return access.super_setFrame((int) args[0], (int) args[1], (int) args[2], (int) args[3]);
					return method.invoke(provider.getViewDelegate(), args);
				});
		ReflectionHelpers.setField(crop.webView, "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WebViewProvider.class }, (proxy, method, args) -> method.getName().equals("getScale") ? 1f
						: method.getName().equals("getViewDelegate") ? views : method.invoke(provider, args)));
		crop.webView.requestLayout();
		idle();
		new CropLayoutListener(crop).onGlobalLayout();
		CropWebViewClient client = (CropWebViewClient) shadowOf(crop.webView).getWebViewClient();
		client.onPageFinished(crop.webView, "");
		client.onScaleChanged(crop.webView, 0f, 1f);
		return crop;
	}

	private View actionBarView(SherlockFragmentActivity activity, int id) {
		return activity.getSupportActionBar().getCustomView().findViewById(id);
	}

	@Test
	public void theCropFrameOverTheCaptureSendsItsRectangleOrTheWholeImageToThePreview() throws Exception {
		signIn();
		app().getUserManager().setCustomWidth(320);
		app().getUserManager().setCustomHeight(300);
		CropImage crop = crop();
		assertTrue(shadowOf(crop.webView).getLastLoadDataWithBaseURL().data.contains("<img src = \"" + crop.imageUrl + "\""));
		assertEquals(View.GONE, crop.rootLayout.getVisibility());
		assertTrue(crop.getSupportActionBar().isShowing());

		crop.findViewById(R.id.fullImageToggle).performClick();
		Rect frame = crop.cropView.a();
		assertEquals(frame.width(), frame.height());
		frame.intersect(0, 0, 320, 300);
		actionBarView(crop, R.id.done_button).performClick();
		Intent preview = nextStartedActivity();
		assertEquals(PreviewPostPhotoActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(frame, preview.getParcelableExtra("CROPPING_DIMENSSION"));
		assertEquals(crop.imageUrl, preview.getStringExtra("PHOTO_URL"));
		assertEquals("http://example.com", preview.getStringExtra("SITE_URL"));
		assertEquals(false, preview.getBooleanExtra("IS_WHOLE_IMAGE", true));

		crop.findViewById(R.id.freeFormToggle).performClick();
		((CheckBox) actionBarView(crop, R.id.wholeImageCheckBox)).setChecked(true);
		assertEquals(new Rect(0, 0, crop.webView.getWidth(), crop.webView.getHeight()), crop.cropView.a());
		actionBarView(crop, R.id.done_button).performClick();
		assertEquals(true, nextStartedActivity().getBooleanExtra("IS_WHOLE_IMAGE", false));
	}
}
