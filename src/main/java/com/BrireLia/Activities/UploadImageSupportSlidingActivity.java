/*
 * Base screen that can send a new photo post and open, share or link to sites.
 * uploadPhotoFromIntent registers a receiver for SAVE_NEW_POST_RESPONSE, shows a non-cancelable
 * progress dialog and starts PostService with the post data. When the response broadcast arrives,
 * the receiver unregisters itself, closes the dialog, sets result 48 and finishes the screen.
 * receiverLock and saveNewPostReceiverUnregistered are shared by the receiver and onDestroy to
 * coordinate unregistering. The camera URI, domain id and site URL survive recreation through the
 * saved instance state.
 */
package com.BrireLia.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.BrireLia.BusinessLogic.NewPostData;
import com.BrireLia.R;
import com.BrireLia.Services.PostService;

import java.util.UUID;

public class UploadImageSupportSlidingActivity extends SlidingActivityBase {

	protected SnappApplication application;
	private Uri cameraUri;
	private String domainUid;
	private String siteUrl;
	SaveNewPostReceiver saveNewPostReceiver;
	private IntentFilter receiverFilter;
	private boolean isVisible;
	protected ProgressDialog progressDialog;
	/**
	 * Guards saveNewPostReceiverUnregistered and every register or unregister call. It is shared with
	 * SaveNewPostReceiver, so whichever of onReceive or onDestroy runs first unregisters, and the
	 * other skips.
	 */
	final Object receiverLock = new Object();
	// true while the receiver is not registered
	boolean saveNewPostReceiverUnregistered = true;
	private Cursor cursor = null;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These are read back in onCreate, so the keys must match the ones used there.
		outState.putParcelable("CAMERA_SELECTED_URI", cameraUri);
		outState.putString("DOMAIN_UID", domainUid);
		outState.putString("SITE_URL", siteUrl);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		application = (SnappApplication) getApplication();

		// The filter matches the response action with the DEFAULT category; the receiver itself is
		// only registered once an upload starts.
		receiverFilter = new IntentFilter("SAVE_NEW_POST_RESPONSE");
		receiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
		saveNewPostReceiver = new SaveNewPostReceiver(this);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_creating_post_label));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);

		// NEW_DOMAIN is the default on a fresh start; restored state replaces it with the saved
		// value, which is null if null was saved.
		domainUid = "NEW_DOMAIN";

		if (savedInstanceState != null) {
			cameraUri = savedInstanceState.getParcelable("CAMERA_SELECTED_URI");
			domainUid = savedInstanceState.getString("DOMAIN_UID");
			siteUrl = savedInstanceState.getString("SITE_URL");
		}
	}
	
	private void registerSaveNewPostReceiver() {
		synchronized (receiverLock) {  
            registerReceiver(saveNewPostReceiver, receiverFilter);  
            saveNewPostReceiverUnregistered = false;  
        }
	}

	@Override
	protected void onDestroy() {
		synchronized (receiverLock) {
			// Unregistering only when the flag shows a registration avoids the
			// IllegalArgumentException Android throws for a receiver that is not registered.
			if (!saveNewPostReceiverUnregistered) {
				unregisterReceiver(saveNewPostReceiver);
				saveNewPostReceiverUnregistered = true;
			}
		}

		super.onDestroy();
		
		if (cursor != null)
			cursor.close();
	}

	private void showProgressDialog() {
		progressDialog.show();
	}
	

	protected void uploadPhotoFromIntent(Intent intent,boolean isPaid) {
		
		// Registering before any request is sent means the response cannot arrive before the
		// receiver is listening.
		registerSaveNewPostReceiver();
		
		if (intent.hasExtra("UPLOADED_PHOTO_DATA")) {
			NewPostData newPostData = intent.getParcelableExtra("UPLOADED_PHOTO_DATA");
			if (newPostData != null) {
				showProgressDialog();
				
				// Without credit support every post is sent as paid, so an isPaid of false becomes
				// true; with credit support the caller's value is kept.
				isPaid  = application.getUserManager().isCreditSupport()?isPaid:true;
				// IS_VISIBLE defaults to false when the intent lacks it.
				isVisible = intent.getBooleanExtra("IS_VISIBLE", false);

				UUID requestUid = UUID.randomUUID();
				
				Intent intentPostService = new Intent(this, PostService.class);
				intentPostService.putExtra("REQUEST_UID", requestUid.toString());
				// Each post request carries service type code 3 and a new random request id.
				intentPostService.putExtra("SERVICE_TYPE_CODE", 3);
				intentPostService.putExtra("NEW_POST_DATA", newPostData);
				intentPostService.putExtra("IS_VISIBLE", isVisible);
				intentPostService.putExtra("IS_PAID", isPaid);

				startService(intentPostService);
			}
		}
	}
	
	public void openSiteUrl(String siteUrl) {

		// siteUrl must not be null. An empty string falls back to the PREFERENCE_HOMEPAGE_URL
		// preference, or to a fixed default address when that preference is unset.
		if (siteUrl.equals("")) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
			siteUrl = prefs.getString("PREFERENCE_HOMEPAGE_URL", "http://www.google.com");
		}

		Intent intentPostView = new Intent(this, SnapWebActivity.class);
		intentPostView.putExtra("WEB_SITE_TO_SHOW", siteUrl);
		// The web screen's result comes back under request code 44.
		startActivityForResult(intentPostView,44);
	}
	
	/**
	 * Sends the site's address as text to an app the user picks.
	 */
	public void shareLink(String siteUrl) {

		Intent intentShareLink = new Intent(Intent.ACTION_SEND);
		intentShareLink.setType("text/plain");
		intentShareLink.putExtra(Intent.EXTRA_TEXT, siteUrl);
		startActivity(Intent.createChooser(intentShareLink, getResources().getString(R.string.snapp_share_label)));
	}
	
	public void openShareScreen(String siteUrl) {

		Intent intentShareScreen = new Intent(this, ShareActivity.class);
		intentShareScreen.putExtra("WEB_SITE", siteUrl);
		// The share screen's result comes back under request code 47.
		startActivityForResult(intentShareScreen,47);
	}

	public static class SaveNewPostReceiver extends BroadcastReceiver {
		final UploadImageSupportSlidingActivity activity;

		public SaveNewPostReceiver(UploadImageSupportSlidingActivity uploadSupportActivity) {
			super();
			this.activity = uploadSupportActivity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			synchronized (activity.receiverLock) {
				if (!activity.saveNewPostReceiverUnregistered) {
					activity.unregisterReceiver(activity.saveNewPostReceiver);
					activity.saveNewPostReceiverUnregistered = true;
				}
			}

			// A receiver registered without a handler runs on the main thread, so it can dismiss
			// the dialog and set result code 48 with an empty intent before finishing the screen.
			activity.progressDialog.dismiss();

			Intent backIntent = new Intent();
			activity.setResult(48,backIntent);
			activity.finish();
		}
	}
}
