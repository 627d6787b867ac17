/*
 * Helpers for the screen tests: users and posts are created on SnappServer through UserApi and
 * PostApi, and signIn saves the same uid in the preferences so screens load as that user. Since
 * loaders and AsyncTasks finish off the main thread, checks go through waitFor, which alternates
 * sleeping with running the main looper. The list helpers lay the ListView out before reading its
 * children, and the share helpers register an image-taking app, drive ShareDialog to it and return
 * the intent it receives.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.BrireLia.BusinessLogic.NewPostData;
import com.BrireLia.Dialogs.ShareDialog;
import com.BrireLia.api.PostApi;
import com.BrireLia.api.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Setup shared by the tests of the home, "my snapps", search and how-to screens: users and posts
 * made on the server stand-in through the app's own API classes, and waiting for the work the app
 * does on background threads (cursor loaders, AsyncTasks).
 */
public abstract class SnappsTest extends AppTest {

	/** Registers a user on the server; gives its uid. */
	static String user(String name) throws Exception {
		// Email is the name plus "@example.com" and the password "pw"; the unique_id in the reply
		// identifies the user in later calls.
		return new UserApi().register(name, name + "@example.com", "pw", null, "", "en").getJSONObject("user").getString("unique_id");
	}

	/** Registers a user and signs the app in as that user. */
	String signIn(String name) throws Exception {
		String uid = user(name);
		// Same email and password as registered, so server calls made for the signed-in user
		// match.
		app().getUserManager().saveUser(name, name + "@example.com", uid, "", "", "", false, "", false, false, false, false, false, "pw");
		return uid;
	}

	static void post(String uid, String header, String site) throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A 40 by 30 RGB image, all zero pixels and so black, is JPEG encoded and then Base64
		// encoded for createPost.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		NewPostData data = new NewPostData();
		data.setHeader(header);
		data.setSiteUrl(site);
		new PostApi().createPost(data, Base64.getEncoder().encodeToString(jpeg.toByteArray()), uid, false, "", 0, 0, "US", true, false);
	}

	/** Runs the main looper until the condition holds, giving background threads time; fails after 5 s. */
	void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 100 rounds of a 50 ms sleep plus idle, about 5 s; the condition is checked before
		// each sleep, so one already true returns at once, and the final assert fails the test on
		// timeout.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Opens "my snapps" and waits until its first load is shown. */
	DomainActivity openDomain() throws Exception {
		DomainActivity domain = Robolectric.buildActivity(DomainActivity.class, new Intent(app(), DomainActivity.class)).setup().get();
		// runServices carries the load requests to the server; the wait then covers the loader's
		// own thread.
		runServices();
		waitFor(() -> domain.findViewById(R.id.list_view_progress_layout).getVisibility() != View.VISIBLE);
		return domain;
	}

	static ListView list(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.items_list);
		// A ListView makes child views only after layout, so this 480 by 800 layout is what lets
		// getChildAt return rows; it is redone on each call.
		list.layout(0, 0, 480, 800);
		return list;
	}

	/** The row of the list's child i (child 0 is the ad header). */
	static View row(Activity activity, int i) {
		// getChildAt counts laid-out children, not adapter positions.
		return list(activity).getChildAt(i);
	}

	/** Waits until the list shows n posts. */
	void waitForRows(Activity activity, int n) throws InterruptedException {
		// Counts only adapter items between headers and footers, and also waits for the progress
		// layout to hide, so a stale count during a reload doesn't pass.
		waitFor(() -> list(activity).getAdapter().getCount() - list(activity).getHeaderViewsCount() - list(activity).getFooterViewsCount() == n
				&& activity.findViewById(R.id.list_view_progress_layout).getVisibility() != View.VISIBLE);
	}

	static String header(View row) {
		return ((TextView) row.findViewById(R.id.postSectionHeaderTextView)).getText().toString();
	}

	/** An app that takes images. */
	static ComponentName installMailApp() throws Exception {
		ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("image/*");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
		return mail;
	}

	/** Shares the row's post, picks the only app in the share dialog and gives the intent it got. */
	Intent shareToTheOnlyApp(FragmentActivity activity, View row) throws Exception {
		row.findViewById(R.id.snapp_list_item_share).performClick();
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);
		ShareDialog dialog = (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareDialog");
		ListView apps = (ListView) dialog.getView().findViewById(R.id.share_dialog_listview);
		// The app list shows only once filled; laying it out then makes item 0 exist before the
		// click.
		waitFor(() -> apps.getVisibility() == View.VISIBLE);
		apps.layout(0, 0, 480, 800);
		shadowOf(apps).performItemClick(0);
		// peek leaves the intent queued so nextStartedActivity can return it.
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		return nextStartedActivity();
	}

	/** A shared intent carries its image as a picture in the media store. */
	static void assertSharesAnImage(Intent sent) {
		Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream URI must begin with the external images content URI, so the image sits in the
		// media store.
		assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
	}
}
