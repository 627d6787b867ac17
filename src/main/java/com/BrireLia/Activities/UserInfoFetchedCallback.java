package com.BrireLia.Activities;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

/**
 * Callback when the user information is fetched from Facebook.
 * Starts the user service.
 */
class UserInfoFetchedCallback implements LoginButton.UserInfoChangedCallback {
	final SnappLoginActivity activity;

	UserInfoFetchedCallback(SnappLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserInfoFetched(GraphUser user) {
		// A null user is ignored, so the user service starts only after currentUser is set.
		if (user != null) {
			activity.currentUser = user;
			activity.startUserService();
		}
	}
}
