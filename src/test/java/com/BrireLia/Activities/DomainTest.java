/*
 * Drives DomainActivity against the in-process SnappServer. Each test signs a user in, posts
 * through the server, opens the list, and then checks one area: rows, paging, the empty and retry
 * view, delete confirmation, sharing with and without credits, the photo dialog, or the action
 * bar. Work done by started services only lands after runServices, so tests call it and then wait
 * for rows or views to appear. Server settings such as credit support and start credits are set
 * before the activity opens.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Dialogs.UrlInputDialog;
import com.BrireLia.Dialogs.WebSiteDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.SnappServer;

/** "My snapps": the list, its paging, retry and empty views, and the actions on a post. */
public class DomainTest extends SnappsTest {

	@Test
	public void myPostsShowNewestFirstWithTheirSiteDateAndDeleteButton() throws Exception {
		String uid = signIn("Ann");
		post(uid, "first", "http://a.example");
		post(uid, "", "http://b.example");
		DomainActivity domain = openDomain();

		// The list holds header views as well as posts, so they are subtracted; two posts give a
		// count of 2 only after the header is taken off.
		assertEquals(2, list(domain).getCount() - list(domain).getHeaderViewsCount());
		View newest = row(domain, 1);
		// The newest post was made with an empty header, so its section header text is hidden
		// rather than shown blank.
		assertEquals(View.GONE, newest.findViewById(R.id.postSectionHeaderTextView).getVisibility());
		assertEquals("http://b.example", ((TextView) newest.findViewById(R.id.user_row_snap_url)).getText().toString());
		// Posts come back newest first, so server post 1 (the second one made) is row 1. Only the
		// part of created_at before its first space is shown as the date.
		assertEquals(SnappServer.posts().get(1).get("created_at").toString().split(" ")[0],
				((TextView) newest.findViewById(R.id.user_row_snap_date)).getText().toString());
		assertEquals(View.VISIBLE, newest.findViewById(R.id.user_row_snap_delete).getVisibility());
		assertEquals("first", header(row(domain, 2)));
		ImageView photo = (ImageView) newest.findViewById(R.id.postSectionPhoto);
		// The photo loads in the background, so the test polls until a bitmap is set instead of
		// checking at once.
		waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
		assertEquals(View.GONE, domain.findViewById(R.id.list_view_empty_list_layout).getVisibility());
		Cursor stored = app().getDataService().queryUserPosts(uid);
		assertEquals(2, stored.getCount());
		stored.close();
	}

	@Test
	public void scrollingToTheEndFetchesTheNextThirtyUntilTheLastPage() throws Exception {
		String uid = signIn("Ann");
		for (int i = 0; i < 35; i++)
			post(uid, "post " + i, "http://s" + i + ".example");
		DomainActivity domain = openDomain();
		ListView list = list(domain);
		// There are 35 posts, but only the first page of 30 is loaded. The 2 extra items are the
		// header and the loading footer, and the next line confirms the footer count of 1.
		assertEquals(30, list.getCount() - 2);
		assertEquals(1, list.getFooterViewsCount());

		// Paging waits a second after a load is shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Selecting the last position, which is the footer, is what asks for the next page.
		list.setSelection(list.getCount() - 1);
		list(domain);
		runServices();
		waitForRows(domain, 35);
		assertEquals(0, list.getFooterViewsCount());
		// Position 35 is the last row after the header. Because the list is newest first, the
		// oldest post, post 0, sits at the end.
		Cursor last = (Cursor) list.getItemAtPosition(35);
		assertEquals("post 0", last.getString(last.getColumnIndex("header")));
	}

	@Test
	public void aFailedLoadShowsRetryWhichLoadsAgain() throws Exception {
		String uid = signIn("Ann");
		post(uid, "first", "http://a.example");
		// The server is down while the activity opens, so the first load fails and the empty
		// layout shows the retry text. The server is restarted before the click so that the retry
		// can succeed.
		SnappServer.stop();
		DomainActivity domain = openDomain();
		SnappServer.start();
		View empty = domain.findViewById(R.id.list_view_empty_list_layout);
		assertEquals(View.VISIBLE, empty.getVisibility());
		TextView retry = (TextView) domain.findViewById(R.id.list_view_empty_list_text_1);
		assertEquals(domain.getString(R.string.retry_loading), retry.getText().toString());

		retry.performClick();
		runServices();
		waitForRows(domain, 1);
		assertEquals("first", header(row(domain, 1)));
		assertEquals(View.GONE, empty.getVisibility());
	}

	@Test
	public void anEmptyListOffersToCapture() throws Exception {
		signIn("Ann");
		DomainActivity domain = openDomain();
		assertEquals(View.VISIBLE, domain.findViewById(R.id.list_view_empty_list_layout).getVisibility());
		domain.findViewById(R.id.list_view_empty_list_button).performClick();
		idle();
		assertTrue(domain.getSupportFragmentManager().findFragmentByTag("CaptureDialog") instanceof UrlInputDialog);
	}

	@Test
	public void deletingAPostRemovesItOnTheServerAndFromTheList() throws Exception {
		String uid = signIn("Ann");
		post(uid, "keep", "http://a.example");
		post(uid, "drop", "http://b.example");
		DomainActivity domain = openDomain();
		assertEquals("drop", header(row(domain, 1)));

		// Cancel keeps the post.
		row(domain, 1).findViewById(R.id.user_row_snap_delete).performClick();
		// Cancelling the confirm dialog must start no service, and a service is how deletion
		// reaches the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(shadowOf(app()).peekNextStartedService());

		row(domain, 1).findViewById(R.id.user_row_snap_delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(domain.getString(R.string.snapp_sure_you_want_to_delete_label), shadowOf(confirm).getMessage().toString());
		// Only the positive button starts the delete service. After it runs, the list reloads to
		// the one remaining post, and the server keeps only "keep".
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		runServices();
		waitForRows(domain, 1);
		assertEquals("keep", header(row(domain, 1)));
		assertEquals(1, SnappServer.posts().size());
		assertEquals("keep", SnappServer.posts().get(0).get("header"));
	}

	@Test
	public void sharingAPostChecksCreditsAndSendsItsImageToTheChosenApp() throws Exception {
		ComponentName mail = installMailApp();
		String uid = signIn("Ann");
		post(uid, "mine", "http://a.example");
		// Credits must be switched on both on the server and in the local user manager for a share
		// to be charged.
		SnappServer.setCreditSupport(true);
		app().getUserManager().setCreditSupport(true);
		DomainActivity domain = openDomain();

		Intent sent = shareToTheOnlyApp(domain, row(domain, 1));
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(mail, sent.getComponent());
		assertEquals("http://a.example", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertSharesAnImage(sent);
		// With credits on, the share is paid for.
		Intent pay = shadowOf(app()).peekNextStartedService();
		assertEquals(8, pay.getIntExtra("SERVICE_TYPE_CODE", 0));
		assertEquals(SnappServer.posts().get(0).get("unique_id"), pay.getStringExtra("POST_UID"));
	}

	@Test
	public void withNoCreditLeftShareOpensTheBuyPromptAndWithTheSwitchOffNeedsNone() throws Exception {
		installMailApp();
		String uid = signIn("Ann");
		post(uid, "mine", "http://a.example");
		SnappServer.setCreditSupport(true);
		SnappServer.setStartCredits(0);
		app().getUserManager().setCreditSupport(true);
		DomainActivity domain = openDomain();
		row(domain, 1).findViewById(R.id.snapp_list_item_share).performClick();
		waitFor(() -> domain.getSupportFragmentManager().findFragmentByTag("BuyCreditsDialog") != null);
		assertNull(domain.getSupportFragmentManager().findFragmentByTag("ShareDialog"));

		// With the credit switch off the server is not asked and nothing is paid.
		app().getUserManager().setCreditSupport(false);
		// A new activity is opened after the switch is turned off, and sharing from it starts no
		// paying service.
		DomainActivity free = openDomain();
		shareToTheOnlyApp(free, row(free, 1));
		assertNull(shadowOf(app()).peekNextStartedService());
	}

	@Test
	public void withNoAppThatTakesImagesShareSaysSo() throws Exception {
		// Unlike the share tests, no mail app is installed here, so nothing can take the image and
		// a toast says so.
		String uid = signIn("Ann");
		post(uid, "mine", "http://a.example");
		DomainActivity domain = openDomain();
		row(domain, 1).findViewById(R.id.snapp_list_item_share).performClick();
		String none = domain.getString(R.string.snapp_no_installed_apps_found_label);
		waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aPostsPhotoOpensItsSite() throws Exception {
		String uid = signIn("Ann");
		post(uid, "mine", "http://a.example");
		DomainActivity domain = openDomain();
		// Tapping the photo opens a WebSiteDialog tagged SinglePostPhotoDialog. Its web button
		// starts SnapWebActivity with the post's URL and then dismisses the dialog.
		row(domain, 1).findViewById(R.id.postSectionPhoto).performClick();
		idle();
		WebSiteDialog dialog = (WebSiteDialog) domain.getSupportFragmentManager().findFragmentByTag("SinglePostPhotoDialog");
		dialog.getView().findViewById(R.id.post_options_web_btn).performClick();
		Intent web = nextStartedActivity();
		assertEquals(SnapWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://a.example", web.getStringExtra("WEB_SITE_TO_SHOW"));
		idle();
		assertFalse(dialog.isAdded());
	}

	@Test
	public void theSearchButtonOpensSearchAndTheMenuButtonLeaves() throws Exception {
		signIn("Ann");
		DomainActivity domain = openDomain();
		View bar = domain.getSupportActionBar().getCustomView();
		// Search starts SearchActivity, while the home button finishes this activity instead of
		// starting another one.
		bar.findViewById(R.id.explore_action_search_image).performClick();
		assertEquals(SearchActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		bar.findViewById(R.id.home_button).performClick();
		assertTrue(domain.isFinishing());
	}
}
