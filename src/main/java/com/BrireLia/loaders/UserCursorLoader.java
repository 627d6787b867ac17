/*
 * Loads a cursor of posts from the application's data service, choosing the query by the feed type
 * passed in the constructor's Bundle. The constructor copies only the keys present in the bundle,
 * so absent keys keep their field defaults. buildCursor then runs a user-posts query for USER or
 * an explore query for SEARCH.
 */
package com.BrireLia.loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.BusinessLogic.FeedType;
import com.commonsware.cwac.loaderex.acl.AbstractCursorLoader;

public class UserCursorLoader extends AbstractCursorLoader {

	private String domainTag = null;
	private String userId;
	private FeedType fragmentType;
	private String domainUid = null;
	private boolean domainView = false;
	private String pageIndex = "0";
	private String postUid;
		
	/**
	 * A null bundle throws at the first containsKey call.
	 */
	public UserCursorLoader(Context context, Bundle arguments) {
		super(context);

		if (arguments.containsKey("DOMAIN_TAG")) {
			domainTag = arguments.getString("DOMAIN_TAG");
		}
		if (arguments.containsKey("USER_ID")) {
			userId = arguments.getString("USER_ID");
		}
		if (arguments.containsKey("POST_UID")) {
			postUid = arguments.getString("POST_UID");
		}
		if (arguments.containsKey("FRAG_TYPE")) {
			// FRAG_TYPE must hold a FeedType; any other serializable type fails this cast.
			fragmentType = (FeedType) arguments.getSerializable("FRAG_TYPE");
		}
		if (arguments.containsKey("DOMAIN_UID")) {
			domainUid = arguments.getString("DOMAIN_UID");
		}
		if (arguments.containsKey("IS_DOMAIN_VIEW")) {
			domainView = arguments.getBoolean("IS_DOMAIN_VIEW");
		}
	}

	@Override
	protected Cursor buildCursor() {
		SnappApplication application = (SnappApplication) getContext()
				.getApplicationContext();
		// Any other feed type, including an unset one, returns null.
		Cursor cursor = null;

		if (fragmentType == FeedType.USER) {
			cursor = application.getDataService().queryUserPosts(userId);
		}

		if (fragmentType == FeedType.SEARCH) {
			cursor = application.getDataService().queryExplorePosts();
		}

		return cursor;
	}

}
