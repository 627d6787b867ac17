/*
 * Tests searching other users' posts. Posts are made on SnappServer under one user, a second user
 * signs in, and the search screen is reached through the "my snapps" action bar. Each query goes
 * into the search field, the queued services then carry the request to the server, and the list is
 * polled until its rows and progress state settle.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.BrireLia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.SnappServer;

/** Search of others' snapps, from the "my snapps" screen's search button. */
public class SearchTest extends SnappsTest {

	/**
	 * Builds the search screen from the exact intent the search button started, so any extras on
	 * it reach the new activity.
	 */
	SearchActivity openSearch() throws Exception {
		DomainActivity domain = openDomain();
		domain.getSupportActionBar().getCustomView().findViewById(R.id.explore_action_search_image).performClick();
		return Robolectric.buildActivity(SearchActivity.class, nextStartedActivity()).setup().get();
	}

	void search(SearchActivity search, String text) {
		search.searchField.setText(text);
		// Fires the keyboard's search action, as pressing search on the soft keyboard would;
		// runServices then runs the service the query queued.
		search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		runServices();
	}

	@Test
	public void aQueryListsTheMatchingPostsOfOthers() throws Exception {
		String bob = user("Bob");
		post(bob, "Cats of Rome", "http://cats.example");
		post(bob, "Dogs", "http://dogs.example");
		signIn("Ann");
		SearchActivity search = openSearch();
		assertEquals(View.GONE, search.findViewById(R.id.list_view_progress_layout).getVisibility());

		// Upper-case "CATS" finds "Cats of Rome" but not "Dogs", so matching ignores case.
		search(search, "CATS");
		waitForRows(search, 1);
		// Child 0 of the list is the ad header, so the first post is child 1.
		View row = row(search, 1);
		assertEquals("Cats of Rome", header(row));
		// The post belongs to Bob while Ann is signed in, so its delete button stays hidden.
		assertEquals(View.GONE, row.findViewById(R.id.user_row_snap_delete).getVisibility());
	}

	@Test
	public void anEmptyQueryListsEveryPostAndOneWithoutMatchesShowsTheEmptyView() throws Exception {
		String bob = user("Bob");
		post(bob, "Cats", "http://cats.example");
		post(bob, "Dogs", "http://dogs.example");
		signIn("Ann");
		SearchActivity search = openSearch();
		search(search, "");
		waitForRows(search, 2);
		assertEquals(View.GONE, search.findViewById(R.id.list_view_empty_list_layout_1).getVisibility());

		// This query goes through the search image button instead of the editor action, so both
		// triggers are covered.
		search.searchField.setText("birds");
		search.findViewById(R.id.explore_action_search_image).performClick();
		runServices();
		waitForRows(search, 0);
		assertEquals(View.VISIBLE, search.findViewById(R.id.list_view_empty_list_layout_1).getVisibility());
	}

	@Test
	public void sharingAResultSendsItsImageToTheChosenApp() throws Exception {
		ComponentName mail = installMailApp();
		String bob = user("Bob");
		post(bob, "Cats", "http://cats.example");
		signIn("Ann");
		SearchActivity search = openSearch();
		search(search, "cats");
		waitForRows(search, 1);

		Intent sent = shareToTheOnlyApp(search, row(search, 1));
		assertEquals(mail, sent.getComponent());
		assertEquals("http://cats.example", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertSharesAnImage(sent);
		// Sharing also starts a service that names the shared post by the server's unique_id; peek
		// leaves that service queued.
		assertEquals(SnappServer.posts().get(0).get("unique_id"), shadowOf(app()).peekNextStartedService().getStringExtra("POST_UID"));
	}
}
