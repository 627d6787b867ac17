/*
 * User home screen built on the upload-support base. onCreate sets the theme, records first-run
 * display settings and reads the user id and name from the launching intent or from saved state.
 * It then adds a UserFragment for that user unless one was restored, installs a custom action bar
 * with a settings button and sets up an app rating prompt. Logging out takes two steps: a result
 * of 100 for request 101 clears the session, opens the user activity and sets a logout flag, and
 * onNewIntent later sees that flag, clears it and moves to the login screen.
 */
package com.BrireLia.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;

import com.BrireLia.Fragments.UserFragment;
import com.BrireLia.R;
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.tjeannin.apprate.AppRate;

public class UserActivity extends UploadImageSupportSlidingActivity {

	private UserFragment userFragment;
	private String userId;
	private String userName;
	private ImageButton actionBarButton;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved on top of the base class's keys so a recreated screen shows the same user.
		super.onSaveInstanceState(outState);
		outState.putString("USER_ID", userId);
		outState.putString("USER_NAME", userName);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		application = (SnappApplication) getApplication();

		if (application != null && application.getUserManager().getLogoutFlag()) {
			// The flag is cleared before the login screen starts, so it triggers this only once.
			application.getUserManager().setLogoutFlag(false);
			Intent intentLogin = new Intent(this, SnappLoginActivity.class);
			startActivity(intentLogin);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.app_name));
		setContentView(R.layout.activity_user_view);

		findOverlay();

		// Runs only while the settings are not marked initialized and marks them at the end,
		// storing the screen width in pixels, a delay of 3500 and rotation 1.
		if (!application.getUserManager().isSettingsInitialized()) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			int width = 0;

			// Display.getSize exists from API 13; older versions use getWidth. For example, a 1080
			// x 1920 portrait display stores a width of 1080.
			if (Build.VERSION.SDK_INT >= 13) {
				display.getSize(size);
				width = size.x;
			} else {
				width = display.getWidth();

			}

			application.getUserManager().setCustomWidth(width);
			application.getUserManager().setSettingsInitialized(true);
			application.getUserManager().setDelay(3500);
			application.getUserManager().setScreenRotation(1);
		}

		// Runs on every create but writes only when no orientation is stored yet.
		storeDefaultOrientation();

		// A fresh start reads the ids from the launching intent; after recreation they come from
		// saved state, and a missing key leaves its field null.
		if (savedInstanceState == null) {

			Intent intent = getIntent();

			if (intent.hasExtra("USER_ID")) {
				userId = intent.getStringExtra("USER_ID");
			}

			if (intent.hasExtra("USER_NAME")) {
				userName = intent.getStringExtra("USER_NAME");
			}

		} else {
			if (savedInstanceState.containsKey("USER_ID")) {
				userId = savedInstanceState.getString("USER_ID");
			}

			if (savedInstanceState.containsKey("USER_NAME")) {
				userName = savedInstanceState.getString("USER_NAME");
			}
		}

		FragmentManager fm = getSupportFragmentManager();

		// After recreation the FragmentManager restores the fragment into its container, so a new
		// one is added only when the container is empty; otherwise two would stack.
		if (fm.findFragmentById(R.id.user_profile_snapss_fragment) == null) {
			userFragment = (UserFragment) SherlockFragment.instantiate(this,
					UserFragment.class.getName());

			Bundle bundle2 = new Bundle();
			bundle2.putString("USER_ID", userId);
			// START_SERVICE true goes only to a newly created fragment, never to a restored one.
			bundle2.putBoolean("START_SERVICE", true);
			userFragment.setArguments(bundle2);

			fm.beginTransaction().add(R.id.user_profile_snapss_fragment, userFragment).commit();
		} else {
			userFragment = (UserFragment) fm.findFragmentById(R.id.user_profile_snapss_fragment);
		}

		setupActionBar();

		String title = getResources().getString(R.string.snapp_rate_title_label);
		String message = getResources().getString(R.string.snapp_rate_msg_label);
		String ok = getResources().getString(R.string.snapp_rate_btn_label);
		String cancel = getResources().getString(R.string.snapp_no_rate_btn_label);
		String later = getResources().getString(R.string.snapp_rate_later_btn_label);

		// The prompt may appear from the first day once the app has launched 3 times, even after a
		// crash; all three buttons report to appRate.
		AppRate appRate = new AppRate(this)
			.setMinDaysUntilPrompt(0)
			.setMinLaunchesUntilPrompt(3)
			.setShowIfAppHasCrashed(true);

		AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(title)
			.setMessage(message)
			.setPositiveButton(ok, appRate)
			.setNegativeButton(cancel, appRate)
			.setNeutralButton(later, appRate);

		appRate.setCustomDialog(dialog);
		appRate.init();
	}

	private void storeDefaultOrientation() {

		// The vertical label and rotation 1 are the defaults; an orientation that is already
		// stored is left untouched.
		if (!application.getUserManager().hasOrientation()) {
			String orientation = getResources().getString(R.string.snapp_vertical_label);
			application.getUserManager().setOrientation(orientation);
			application.getUserManager().setScreenRotation(1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result 100 for request 101 logs out; every result still goes through super first.
		if (requestCode == 101) {
			if (resultCode == 100) {
				application.getUserManager().clearSession();
				AppUtils.openUserActivity(this);
				// onNewIntent reads this flag when a new intent reaches this screen and then sends
				// the user to login.
				application.getUserManager().setLogoutFlag(true);
			}
		}
	}

	private void setupActionBar() {
		LayoutInflater inflator = LayoutInflater.from(this);
		View actionBarView = inflator.inflate(R.layout.action_bar_with_settings, null);

		actionBarButton = (ImageButton) actionBarView.findViewById(R.id.settingsButton);

		// The settings button may be missing from the inflated layout, in which case the bar gets
		// no click handler.
		if (actionBarButton != null) {
			actionBarButton.setOnClickListener(new SettingsOpenClickListener(this));
		}

		// The custom view fills the bar; home, logo, up and title display are turned off so only
		// it shows.
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		getSupportActionBar().setCustomView(actionBarView, layout);

		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}
}
