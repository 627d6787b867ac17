/*
 * Keeps the signed-in user's session, profile and notification choices, plus app settings such as
 * custom size, delay, credits, ads, screen rotation, orientation and version, in one private
 * SharedPreferences file. Readers go straight to prefs with a default for each missing key.
 * Writers put values through the single editor made in the constructor and commit at once, so each
 * setter is a synchronous write. saveUser writes the session keys that clearSession removes, and
 * building an instance resets the logout flag to false.
 */
package com.BrireLia.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.BrireLia.R;

public class AppPreferences {

	/**
	 * Every key here, and the literal keys in the user methods, must stay exactly as written: a
	 * renamed key leaves earlier stored values unreachable, and readers fall back to their
	 * defaults.
	 */
	private static final String PREFERENCE_NAME = "BrireLia";
	private static final String PREFERENCE_IS_LOGGED_IN = "IsLoggedIn";
	private static final String PREFERENCE_IS_FACEBOOK_LOGGED_IN = "IsFacebookLoggedIn";
	private static final String PREFERENCE_LOGOUT_FLAG = "PREFERENCE_LOGOUT_FLAG";
	private static final String PREFERENCE_IS_CUSTOM_WIDTH = "PREFERENCE_IS_CUSTOM_WIDTH";
	private static final String PREFERENCE_CUSTOM_WIDTH = "PREFERENCE_CUSTOM_WIDTH";
	private static final String PREFERENCE_CUSTOM_HIEGHT = "PREFERENCE_CUSTOM_HIEGHT";
	private static final String PREFERENCE_DELAY = "PREFERENCE_DELAY";
	private static final String PREFERENCE_VERSION = "PREFERENCE_VERSION";
	private static final String PREFERENCE_CREDITS = "PREFERENCE_CREDITS";
	private static final String PREFERENCE_CREDIT_SUPPORT = "PREFERENCE_CREDIT_SUPPORT";
	private static final String PREFERENCE_ADS_ON = "PREFERENCE_ADS_ON";
	private static final String PREFERENCE_SCREEN_ROTATION = "PREFERENCE_SCREEN_ROTATION";
	private static final String PREFERENCE_SETTINGS_INITIALIZED = "PREFERENCE_SETTINGS_INITIALIZED";
	private static final String PREFERENCE_ORIENTATION = "PREFERENCE_ORIENTATION";

	/**
	 * Used to open the preferences file and, in getScreenRotation, to read the is_tablet resource.
	 */
	Context context;
	// Shared Preferences
	SharedPreferences prefs;
	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	/**
	 * MODE_PRIVATE limits the file to this application.
	 */
	int mode = Context.MODE_PRIVATE;

	public AppPreferences(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences(PREFERENCE_NAME, mode);
		editor = prefs.edit();
		// Runs on every construction, so a logout flag set through one instance is cleared as soon
		// as another AppPreferences is created.
		setLogoutFlag(false);
	}

	/**
	 * Marks the session logged in and writes all user fields in one commit; the Facebook id key is
	 * spelled "facebbok_id" both here and in clearSession, and the two must match.
	 */
	public void saveUser(String name, String email, String uid, String user_pic_url, String facebook_id, String facebook_access_token, boolean is_facebook_login, String notification_id,
							boolean notify_like, boolean notify_domain, boolean notify_follow, boolean notify_join, boolean notify_post, String password) {
		//Session
		editor.putBoolean(PREFERENCE_IS_LOGGED_IN, true);
		editor.putBoolean(PREFERENCE_IS_FACEBOOK_LOGGED_IN, is_facebook_login);

		//Basic user information
		editor.putString("name", name);//user_name
		editor.putString("email", email);
		editor.putString("profile_image", user_pic_url);
		editor.putString("uid", uid);

		//Facebook login
		editor.putString("facebbok_id", facebook_id);
		editor.putString("facebook_access_token", facebook_access_token);

		//Notifications
		editor.putBoolean("notify_like", notify_like);
		editor.putBoolean("notify_post", notify_post);
		editor.putBoolean("notify_domain", notify_domain);
		editor.putBoolean("notify_follow", notify_follow);
		editor.putBoolean("notify_join", notify_join);

		editor.putString("password", password);

		editor.putString("notification_id", notification_id);

		editor.commit();
	}

	public void setFacebookLoggedIn(boolean isLoggedIn) {
		editor.putBoolean(PREFERENCE_IS_FACEBOOK_LOGGED_IN, isLoggedIn);
		editor.commit();
	}

	/**
	 * Rewrites only the four profile fields; login flags, uid, Facebook data and notification
	 * choices keep the values saveUser stored.
	 */
	public void updateUser(String name, String email, String encrypted_password, String user_pic) {
		editor.putString("name", name);
		editor.putString("email", email);
		editor.putString("profile_image", user_pic);
		editor.putString("password", encrypted_password);
		editor.commit();
	}

	/**
	 * Removes each key saveUser writes, plus the logout flag, so afterwards isLoggedIn and
	 * getLogoutFlag both return false; display, credit, ads, rotation, version and orientation
	 * settings stay.
	 */
	public void clearSession() {
		editor.remove(PREFERENCE_IS_LOGGED_IN);

		editor.remove("name");
		editor.remove("email");
		editor.remove("profile_image");
		editor.remove("password");

		editor.remove(PREFERENCE_IS_FACEBOOK_LOGGED_IN);
		editor.remove("uid");

		editor.remove("facebbok_id");
		editor.remove("facebook_access_token");

		editor.remove("notify_like");
		editor.remove("notify_post");
		editor.remove("notify_domain");
		editor.remove("notify_follow");
		editor.remove("notify_join");

		editor.remove("notification_id");

		editor.remove(PREFERENCE_LOGOUT_FLAG);

		editor.commit();
	}

	public boolean isLoggedIn() {
		return prefs.getBoolean(PREFERENCE_IS_LOGGED_IN, false);
	}

	/**
	 * When no user is saved, as after clearSession, these getters return their empty default
	 * rather than null.
	 */
	public String getUid() {
		return prefs.getString("uid", "");
	}

	public String getEmail() {
		return prefs.getString("email", "");
	}

	public String getName() {
		return prefs.getString("name", "");
	}

	public void setLogoutFlag(boolean logout) {
		editor.putBoolean(PREFERENCE_LOGOUT_FLAG, logout);
		editor.commit();
	}

	public boolean getLogoutFlag() {
		return prefs.getBoolean(PREFERENCE_LOGOUT_FLAG, false);
	}

	/**
	 * Whether a custom width is enabled.
	 */
	public boolean isCustomWidthEnabled() {
		return prefs.getBoolean(PREFERENCE_IS_CUSTOM_WIDTH, true);
	}

	/**
	 * Enable or disable the custom width.
	 */
	public void setCustomWidthEnabled(boolean enabled) {
		editor.putBoolean(PREFERENCE_IS_CUSTOM_WIDTH, enabled);
		editor.commit();
	}

	public int getCustomWidth() {
		// The values 720 and 3500 are returned only while the key has never been written; for the
		// width, hasCustomWidth tells the two cases apart.
		return prefs.getInt(PREFERENCE_CUSTOM_WIDTH, 720);
	}

	public int getCustomHeight() {
		return prefs.getInt(PREFERENCE_CUSTOM_HIEGHT, 3500);
	}

	public void setCustomWidth(int width) {
		editor.putInt(PREFERENCE_CUSTOM_WIDTH, width);
		editor.commit();
	}

	public void setCustomHeight(int value) {
		editor.putInt(PREFERENCE_CUSTOM_HIEGHT, value);
		editor.commit();
	}

	public int getDelay() {
		return prefs.getInt(PREFERENCE_DELAY, 0);
	}

	public void setDelay(int value) {
		editor.putInt(PREFERENCE_DELAY, value);
		editor.commit();
	}

	/**
	 * Tests presence, not value, so a stored 720 and a never-set width are told apart; the height
	 * has no matching check.
	 */
	public boolean hasCustomWidth() {
		return prefs.contains(PREFERENCE_CUSTOM_WIDTH);
	}

	public boolean hasVersion() {
		return prefs.contains(PREFERENCE_VERSION);
	}

	public void setVersion(String version) {
		editor.putString(PREFERENCE_VERSION, version);
		editor.commit();
	}

	/**
	 * Set the number of the user's credits.
	 */
	public void setCredits(int credits) {
		editor.putInt(PREFERENCE_CREDITS, credits);
		editor.commit();
	}

	/**
	 * true to show real in app credits support.
	 */
	public void setCreditSupport(boolean enabled) {
		editor.putBoolean(PREFERENCE_CREDIT_SUPPORT, enabled);
		editor.commit();
	}

	/**
	 * Consume a user's credit.
	 */
	public void consumeCredit() {
		// The default here is 1, while getCredits defaults to 0: with nothing stored, cur_credits
		// starts at 1 and 0 is written. A stored 3 becomes 2; a stored 0 or less is left as it is,
		// and nothing is committed.
		int cur_credits = prefs.getInt(PREFERENCE_CREDITS, 1);
		if (cur_credits > 0) {
			setCredits(--cur_credits);//Consume one credit
		}
	}

	/**
	 * Add one credit to the user's credits.
	 */
	public void incrementCredit() {
		// Reads through getCredits, so with nothing stored the first call writes 1.
		setCredits(getCredits() + 1);
	}

	/**
	 * How many of the user credits.
	 */
	public int getCredits() {
		return prefs.getInt(PREFERENCE_CREDITS, 0);
	}

	/**
	 * true if in app credits support is on.
	 */
	public boolean isCreditSupport() {
		return prefs.getBoolean(PREFERENCE_CREDIT_SUPPORT, false);
	}

	/**
	 * Whether to show ads.
	 */
	public void setAdsOn(boolean on) {
		editor.putBoolean(PREFERENCE_ADS_ON, on);
		editor.commit();
	}

	/**
	 * Whether to show ads.
	 */
	public boolean isAdsOn() {
		return prefs.getBoolean(PREFERENCE_ADS_ON, false);
	}


	/**
	 * Screen rotation for showing web pages; a default is stored on first use.
	 */
	public int getScreenRotation() {
		int rotation = 0;
		// Only a call that finds no stored key picks a default from the is_tablet resource, 2 when
		// it is false and 0 when it is true; that value is stored at once, so later calls read it
		// back.
		if (prefs.contains(PREFERENCE_SCREEN_ROTATION)) {
			rotation = prefs.getInt(PREFERENCE_SCREEN_ROTATION, 0);
		} else {
			boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
			if (!isTablet){
				rotation = 2;
			}
			else {
				rotation = 0;
			}

			setScreenRotation(rotation);
		}
		return rotation;
	}

	/**
	 * Save the screen rotation for showing web pages.
	 */
	public void setScreenRotation(int rotation) {
		editor.putInt(PREFERENCE_SCREEN_ROTATION, rotation);
		editor.commit();
	}

	/**
	 * Whether the first-run settings defaults have been stored.
	 */
	public boolean isSettingsInitialized() {
		return prefs.getBoolean(PREFERENCE_SETTINGS_INITIALIZED, false);
	}

	public void setSettingsInitialized(boolean initialized) {
		editor.putBoolean(PREFERENCE_SETTINGS_INITIALIZED, initialized);
		editor.commit();
	}

	/**
	 * Whether an orientation name has been stored.
	 */
	public boolean hasOrientation() {
		return prefs.contains(PREFERENCE_ORIENTATION);
	}

	public void setOrientation(String orientation) {
		editor.putString(PREFERENCE_ORIENTATION, orientation);
		editor.commit();
	}

}
