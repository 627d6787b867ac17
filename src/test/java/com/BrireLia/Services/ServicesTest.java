package com.BrireLia.Services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Parcel;

import com.BrireLia.AppTest;
import com.BrireLia.BusinessLogic.ExploreCategory;
import com.BrireLia.BusinessLogic.NewPostData;
import com.BrireLia.api.PostApi;
import com.BrireLia.api.UserApi;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.SnappServer;

/**
 * The services' rules, branches and error paths: each service started with the intent a screen
 * sends, run, and its replies and stored data checked against the server stand-in.
 */
public class ServicesTest extends AppTest {

	/** Registers a user on the server; gives its uid. */
	static String user(String name) throws Exception {
		// The uid is read from the registration reply's user.unique_id.
		return new UserApi().register(name, name + "@example.com", "pw", null, "", "English").getJSONObject("user").getString("unique_id");
	}

	String signIn(String name) throws Exception {
		String uid = user(name);
		// Makes the app act as this user, the way a login would. The password matches the one
		// registered above.
		app().getUserManager().saveUser(name, name + "@example.com", uid, "", "", "", false, "", false, false, false, false, false, "pw");
		return uid;
	}

	/** Publishes a small photo as the user; gives the post's uid. */
	static String post(String uid, String header) throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A blank 40×30 RGB image, encoded as JPEG and then Base64 for createPost.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		NewPostData data = new NewPostData();
		data.setHeader(header);
		data.setSiteUrl("http://a.example");
		new PostApi().createPost(data, Base64.getEncoder().encodeToString(jpeg.toByteArray()), uid, false, "", 0, 0, "US", true, false);
		List<Map<String, Object>> posts = SnappServer.posts();
		// The server's last post is taken as the new one. This holds while posts are created one
		// at a time.
		return (String) posts.get(posts.size() - 1).get("unique_id");
	}

	Intent service(Class<?> service, int code) {
		// Every request carries REQUEST_UID "r", which the replies echo back.
		return new Intent(app(), service).putExtra("SERVICE_TYPE_CODE", code).putExtra("REQUEST_UID", "r");
	}

	/** ContentService's request for a page of a user's posts, as "my snapps" sends it. */
	Intent userPosts(String uid, int ordinal, boolean clear) {
		// An ordinal of -1 asks for the first page. A later page passes the LASTEST_ORDINAL of the
		// previous reply.
		return service(ContentService.class, 6).putExtra("USER_UID", uid).putExtra("LASTEST_ORDINAL", ordinal).putExtra("CLEAR_TABLE_FIRST", clear);
	}

	/** ContentService's request for a page of search results, as the search screen sends it. */
	Intent search(String text, int ordinal, boolean clear) {
		return service(ContentService.class, 8).putExtra("com.Snapp.Services.ExploreType", ExploreCategory.SNAPPS)
				.putExtra("SEARCH_STRING", text).putExtra("LASTEST_ORDINAL", ordinal).putExtra("CLEAR_TABLE_FIRST", clear);
	}

	Intent userInfo(String uid) {
		return service(ContentService.class, 16).putExtra("USER_UID", uid);
	}

	/** Starts the intent's service, runs it and gives the broadcasts sent meanwhile. */
	List<Intent> run(Intent intent) {
		// Clearing first keeps broadcasts from earlier runs out of this run's list.
		shadowOf(app()).clearBroadcastIntents();
		app().startService(intent);
		runServices();
		return new ArrayList<Intent>(shadowOf(app()).getBroadcastIntents());
	}

	/** Runs the intent's service and gives its one broadcast of the action. */
	Intent reply(Intent intent, String action) {
		Intent found = null;
		for (Intent sent : run(intent)) {
			if (action.equals(sent.getAction())) {
				// A second broadcast with the same action fails the test, so each reply must be
				// sent exactly once.
				assertNull(found);
				found = sent;
			}
		}
		// When no such broadcast was sent, the action itself is the failure message.
		assertNotNull(action, found);
		return found;
	}

	static List<String> headers(Cursor cursor) {
		List<String> headers = new ArrayList<String>();
		while (cursor.moveToNext())
			headers.add(cursor.getString(cursor.getColumnIndex("header")));
		cursor.close();
		// Sorted so that comparisons don't depend on the database's row order. The cursor is
		// closed here, so callers must not use it again.
		headers.sort(null);
		return headers;
	}

	@Test
	public void reportingAPostSendsItAndTheReportingUserToTheServer() throws Exception {
		String post = post(user("Bob"), "spam");
		String ann = signIn("Ann");
		// Signed-in Ann reports Bob's post. The service sends no broadcast, and the server records
		// the pair in the order post uid, then reporter uid.
		assertTrue(run(service(MiscService.class, 6).putExtra("POST_UID", post)).isEmpty());
		assertEquals(1, SnappServer.reportedItems().size());
		assertArrayEquals(new String[] { post, ann }, SnappServer.reportedItems().get(0));
	}

	@Test
	public void searchResultsComeInPagesOfThirtyFromTheSmallestOrdinalOnUntilAShortPage() throws Exception {
		String bob = user("Bob");
		for (int i = 0; i < 35; i++)
			post(bob, "Café " + i);
		post(bob, "Dogs");
		signIn("Ann");
		List<Map<String, Object>> posts = SnappServer.posts();

		// The lowercase "café" matches all 35 "Café n" headers and not "Dogs". Clearing first
		// makes the explore table hold only this search.
		Intent first = reply(search("café", -1, true), "GET_POSTS_RESPONSE");
		assertEquals("r", first.getStringExtra("REQUEST_UID"));
		assertEquals("SUCCESS", first.getStringExtra("RETURNED_MESSAGE"));
		assertEquals(30, first.getIntExtra("NUMBER_OF_NEW_ITEMS", 0));
		assertTrue(first.getBooleanExtra("NEW_ITEMS_ADDED", false));
		// The 30th newest match is the page's oldest; the next page starts below it.
		assertEquals(posts.get(5).get("ordinal"), first.getIntExtra("LASTEST_ORDINAL", 0));

		// Passing the first reply's ordinal back with clear off gives Café 4 down to Café 0. That
		// is 5 items, fewer than 30, so this is the last page, and its oldest is posts[0].
		Intent last = reply(search("café", first.getIntExtra("LASTEST_ORDINAL", 0), false), "GET_POSTS_RESPONSE");
		assertEquals(5, last.getIntExtra("NUMBER_OF_NEW_ITEMS", 0));
		assertEquals(posts.get(0).get("ordinal"), last.getIntExtra("LASTEST_ORDINAL", 0));
		List<String> stored = headers(app().getDataService().queryExplorePosts());
		// 35 = 30 + 5: the second page was added to the first rather than replacing it, and "Dogs"
		// was never stored.
		assertEquals(35, stored.size());
		assertEquals("Café 0", stored.get(0));
	}

	@Test
	public void eachUsersPostsAreKeptApartAReloadReplacesOnlyThemAndADeletedPostLeavesBothLists() throws Exception {
		String bob = user("Bob");
		post(bob, "Bob's");
		String ann = signIn("Ann");
		String old = post(ann, "old");
		String mid = post(ann, "mid");
		// Both users' pages are loaded into the local database before anything changes on the
		// server.
		run(userPosts(bob, -1, true));
		run(userPosts(ann, -1, true));
		// A page that comes again adds no second copy, and its rows take the server's new values.
		new UserApi().updateUser("Ann B", "Ann@example.com", "pw", "", false, false, ann, "English", false);
		run(userPosts(ann, -1, false));
		assertEquals(Arrays.asList("mid", "old"), headers(app().getDataService().queryUserPosts(ann)));
		Cursor rows = app().getDataService().queryUserPosts(ann);
		while (rows.moveToNext())
			assertEquals("Ann B", rows.getString(rows.getColumnIndex("username")));
		rows.close();

		// Deleting a post in "my snapps" takes it out of the search results too.
		run(search("", -1, true));
		// Deletes from the local database only: the server still has "old".
		app().getDataService().deletePost(old);
		assertEquals(Arrays.asList("mid"), headers(app().getDataService().queryUserPosts(ann)));
		// The empty search stored all three posts; "old" is gone from that list as well.
		assertEquals(Arrays.asList("Bob's", "mid"), headers(app().getDataService().queryExplorePosts()));

		// "mid" is deleted on the server only. The clearing reload below drops it and brings back
		// "old" from the server, while Bob's stored list stays as it was.
		new PostApi().deletePost(mid, ann);
		run(userPosts(ann, -1, true));
		assertEquals(Arrays.asList("old"), headers(app().getDataService().queryUserPosts(ann)));
		assertEquals(Arrays.asList("Bob's"), headers(app().getDataService().queryUserPosts(bob)));
	}

	@Test
	public void anAccountTheServerNoLongerKnowsTurnsTheAppIntoAGuest() throws Exception {
		app().getUserManager().saveUser("Gone", "gone@example.com", "gone-uid", "", "", "", false, "", false, false, false, false, false, "pw");
		// Ads are switched on at the server so the stored switch can be checked after the account
		// is dropped.
		SnappServer.setAdsOn(true);
		Intent info = reply(userInfo("gone-uid"), "GET_USER_INFO_RESPONSE");
		assertFalse(info.getBooleanExtra("NO_LOGIN_ID", true));
		assertEquals("", info.getStringExtra("USER_NAME"));
		assertEquals("", info.getStringExtra("USER_UID"));
		// The uid left behind is "XXX", not the empty uid of a fresh install that StartupTest
		// checks.
		assertEquals("XXX", app().getUserManager().getUid());
		assertEquals("", app().getUserManager().getName());
		// The server's switches are stored all the same.
		assertTrue(app().getUserManager().isAdsOn());
	}

	@Test
	public void aShareTheServerChargesAddsOneCreditHereAndAnUnchargedOneNone() throws Exception {
		SnappServer.setCreditSupport(true);
		app().getUserManager().setCredits(5);
		Intent share = service(UserService.class, 8).putExtra("POST_UID", "p1");
		// The server charges the first share of p1, which adds one credit here: 5 becomes 6. The
		// service sends no broadcast.
		assertTrue(run(share).isEmpty());
		assertEquals(6, app().getUserManager().getCredits());
		// This device paid for this post already: the server charges nothing.
		run(share);
		assertEquals(6, app().getUserManager().getCredits());
		// putExtra changes the same intent. With the flag, the share adds a credit even though the
		// server charges nothing: 6 becomes 7.
		run(share.putExtra("INCREMENT_CREDIT_ANYWAY", true));
		assertEquals(7, app().getUserManager().getCredits());
	}

	@Test
	public void aSitePostParcelledToPostServiceIsPublishedWithItsCropSiteAndFlags() throws Exception {
		String ann = signIn("Ann");
		// The server captures the site at 40×30 and gives the capture's URL, which the crop
		// request below names.
		String capture = new PostApi().captureScreenshot(40, 30, "http://a.example", 0, false).getString("final_url");
		// Code 28 crops the capture to the 20×10 rect at its top-left corner. The reply's POST_UID
		// is the stored crop's id, which the post then takes as its image id.
		Intent cropped = reply(service(ContentService.class, 28).putExtra("POST_PHOTOS_URL_OBJECT", capture)
				.putExtra("CROPPING_RECT", new Rect(0, 0, 20, 10)).putExtra("IS_WHOLE_IMAGE", false), "CROPPING_IMAGE_RESPONSE");
		String crop = cropped.getStringExtra("POST_UID");
		assertEquals("SUCCESS", cropped.getStringExtra("RETURNED_MESSAGE"));

		// As the preview fills it in.
		NewPostData data = new NewPostData();
		data.setSite(true);
		data.setSiteUrl("http://a.example");
		data.setImageId(crop);
		Intent intent = service(PostService.class, 3).putExtra("NEW_POST_DATA", data).putExtra("IS_VISIBLE", true).putExtra("IS_PAID", false);
		// The system hands a service its intent through a parcel.
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// After unparcelling, the extras can be read as NewPostData only with a class loader that
		// knows that class.
		intent.setExtrasClassLoader(NewPostData.class.getClassLoader());

		Intent saved = reply(intent, "SAVE_NEW_POST_RESPONSE");
		assertEquals("SUCCESS", saved.getStringExtra("RETURNED_MESSAGE"));
		// The published photo's URL is built from the crop id.
		String photo = "http://www.photo-store.example/site/Photos/" + crop + ".jpg";
		assertEquals(photo, saved.getStringExtra("POST_PHOTOS_URL_OBJECT"));
		Map<String, Object> post = SnappServer.posts().get(0);
		assertEquals(photo, post.get("photo_url"));
		assertEquals(ann, post.get("user_uid"));
		assertEquals("http://a.example", post.get("website"));
		// 20 is the crop rect's width, not the 40-pixel width of the capture.
		assertEquals(20, post.get("image_width"));
		assertEquals(true, post.get("is_visible"));
		assertEquals(false, post.get("is_paid"));
	}

	@Test
	public void withTheServerDownEveryReplySaysItFailedAndNothingStoredChanges() throws Exception {
		String ann = signIn("Ann");
		post(ann, "mine");
		run(userPosts(ann, -1, true));
		app().getUserManager().setCredits(5);
		// From here every call to the server fails, and the data stored above must come through
		// unchanged.
		SnappServer.stop();

		Intent posts = reply(search("", -1, false), "GET_POSTS_RESPONSE");
		assertEquals("FAIL", posts.getStringExtra("RETURNED_MESSAGE"));
		// A failed page keeps the ordinal at -1 and reports no new items.
		assertEquals(-1, posts.getIntExtra("LASTEST_ORDINAL", 0));
		assertEquals(0, posts.getIntExtra("NUMBER_OF_NEW_ITEMS", -1));
		assertFalse(posts.getBooleanExtra("NEW_ITEMS_ADDED", true));

		// A failed refresh keeps the user signed in, the posts and the credits.
		Intent info = reply(userInfo(ann), "GET_USER_INFO_RESPONSE");
		// On failure, USER_NAME carries a retry message instead of a name.
		assertEquals("Please retry", info.getStringExtra("USER_NAME"));
		assertFalse(info.getBooleanExtra("NO_LOGIN_ID", true));
		assertEquals(ann, app().getUserManager().getUid());
		assertEquals(Arrays.asList("mine"), headers(app().getDataService().queryUserPosts(ann)));

		// This crop request has no IS_WHOLE_IMAGE extra. The reply still comes, echoing "r" with
		// an empty crop id.
		Intent crop = reply(service(ContentService.class, 28).putExtra("POST_PHOTOS_URL_OBJECT", "http://www.snapp-server.example/captures/x.jpg")
				.putExtra("CROPPING_RECT", new Rect(0, 0, 10, 10)), "CROPPING_IMAGE_RESPONSE");
		assertEquals("r", crop.getStringExtra("REQUEST_UID"));
		assertEquals("", crop.getStringExtra("POST_UID"));

		// Code 30 buys a product. The failed purchase leaves the 5 credits as they were.
		Intent buy = reply(service(ContentService.class, 30).putExtra("PRODUCT_NAME", "brirelia_100_credits_product"), "BUY_PRODUCT_RESPONSE");
		assertNotEquals("SUCCESS", buy.getStringExtra("RETURNED_MESSAGE"));
		assertEquals(5, app().getUserManager().getCredits());
		// A share's credit check that gets no answer counts as no credit.
		assertFalse(new UserApi().checkCredits(app(), "device", "p"));

		NewPostData data = new NewPostData();
		data.setSite(true);
		// A site post with nothing else filled in gets FAIL and an empty photo URL.
		Intent saved = reply(service(PostService.class, 3).putExtra("NEW_POST_DATA", data), "SAVE_NEW_POST_RESPONSE");
		assertEquals("FAIL", saved.getStringExtra("RETURNED_MESSAGE"));
		assertEquals("", saved.getStringExtra("POST_PHOTOS_URL_OBJECT"));

		// Code 1 logs in and code 5 registers through Facebook. Both fail without a USER_UID
		// extra, and the login's ERROR_CODE is 0.
		Intent login = reply(service(UserService.class, 1).putExtra("USER_EMAIL", "Ann@example.com").putExtra("USER_PASSWORD", "pw"),
				"LOGIN_USER_RESPONSE");
		assertNotEquals("SUCCESS", login.getStringExtra("RETURNED_MESSAGE"));
		assertEquals(0, login.getIntExtra("ERROR_CODE", -1));
		assertFalse(login.hasExtra("USER_UID"));
		Intent facebook = reply(service(UserService.class, 5).putExtra("USER_NAME", "Ann").putExtra("USER_FACEBOOK_ID", "fb-1"),
				"REGISTER_USER_RESPONSE");
		assertNotEquals("SUCCESS", facebook.getStringExtra("RETURNED_MESSAGE"));
		assertFalse(facebook.hasExtra("USER_UID"));
	}

	@Test
	public void withoutANetworkTheContentServiceDoesNoWorkAndThePostAndMiscServicesSaySoToo() throws Exception {
		String ann = signIn("Ann");
		post(ann, "mine");
		run(userPosts(ann, -1, true));
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the services treat the device as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		for (Intent request : new Intent[] { userPosts(ann, -1, true), service(PostService.class, 6).putExtra("POST_UID", "p"),
				service(MiscService.class, 6).putExtra("POST_UID", "p") }) {
			List<Intent> sent = run(request);
			// Exactly one broadcast per request means no reply of the service's own was sent
			// alongside the offline notice.
			assertEquals(1, sent.size());
			assertEquals("NO_INTERNET_CONNECTION_ACTIVITY", sent.get(0).getAction());
		}
		// The content service cleared nothing.
		assertEquals(Arrays.asList("mine"), headers(app().getDataService().queryUserPosts(ann)));
	}

	@Test
	public void logOutForgetsTheUserButKeepsTheCaptureSettingsAndCredits() throws Exception {
		signIn("Ann");
		app().getUserManager().setCustomWidth(500);
		app().getUserManager().setDelay(1000);
		app().getUserManager().setCredits(3);
		// The width, delay and credits were set while signed in, so the checks below show that
		// clearing the session leaves them alone.
		app().getUserManager().clearSession();
		assertEquals("", app().getUserManager().getName());
		assertEquals(500, app().getUserManager().getCustomWidth());
		assertEquals(1000, app().getUserManager().getDelay());
		assertEquals(3, app().getUserManager().getCredits());
	}
}
