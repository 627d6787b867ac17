// Stands in for AppRate (com.tjeannin.apprate), which no registry here serves. It counts launches
// (calls to init) in its own preferences and shows the dialog the app gives it once enough launches
// and days have passed. Its buttons: positive opens the app's store page and stops prompting,
// negative stops prompting, neutral starts the count again.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public class AppRate implements DialogInterface.OnClickListener {

	private static final String PREFS_NAME = "apprate_prefs";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_FIRST_LAUNCH = "first_launch";
	private static final String KEY_DONT_SHOW = "dont_show_again";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private final Activity activity;
	private final SharedPreferences prefs;
	private long minDaysUntilPrompt;
	private long minLaunchesUntilPrompt;
	private AlertDialog.Builder customDialog;

	public AppRate(Activity activity) {
		this.activity = activity;
		this.prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public AppRate setMinDaysUntilPrompt(long days) {
		this.minDaysUntilPrompt = days;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long launches) {
		this.minLaunchesUntilPrompt = launches;
		return this;
	}

	// The app always asks to be prompted after a crash too, which is all this stand-in does.
	public AppRate setShowIfAppHasCrashed(boolean show) {
		return this;
	}

	public AppRate setCustomDialog(AlertDialog.Builder dialog) {
		this.customDialog = dialog;
		return this;
	}

	// Counts this launch and shows the dialog when it is due.
	public void init() {
		if (prefs.getBoolean(KEY_DONT_SHOW, false)) {
			return;
		}
		long launches = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
		long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(KEY_LAUNCH_COUNT, launches);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
		}
		editor.commit();

		if (launches >= minLaunchesUntilPrompt
				&& System.currentTimeMillis() - firstLaunch >= minDaysUntilPrompt * DAY_MILLIS) {
			// Shows only a dialog given through setCustomDialog; the library falls back to its own
			// default dialog, while this throws when none was given.
			customDialog.show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = prefs.edit();
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			} catch (ActivityNotFoundException e) {
				Log.w("AppRate", "No store app to open", e);
			}
			editor.putBoolean(KEY_DONT_SHOW, true);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			editor.putBoolean(KEY_DONT_SHOW, true);
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			editor.putLong(KEY_LAUNCH_COUNT, 0);
			editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
			break;
		}
		editor.commit();
		dialog.dismiss();
	}
}
