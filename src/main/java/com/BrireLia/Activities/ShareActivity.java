/*
 * Captures a web page as an image and hands it to a crop screen, starting from either a "WEB_SITE"
 * extra or a link found in text shared through ACTION_SEND. Once the URL is accepted, a
 * "CAPTURE_WEB_IMAGE_RESPONSE" receiver is registered first and MiscService is then started with
 * the URL and the screen width. The receiver either opens CropImage for a result or shows a retake
 * dialog. Whatever CropImage returns becomes this activity's own result. The fields serviceStarted
 * and captureReceiverUnregistered, guarded by captureLock, track whether a capture is pending and
 * whether the receiver is live, so that each exit path unregisters at most once.
 */
package com.BrireLia.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import com.BrireLia.Dialogs.SubmitDialog;
import com.BrireLia.R;
import com.BrireLia.WakeLockManager;
import com.BrireLia.Services.MiscService;
import com.BrireLia.listeners.TaskListener;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.UrlHelper;

import java.util.UUID;

public class ShareActivity extends SherlockActivityBase implements View.OnClickListener, TaskListener {

	private SnappApplication application;
	/**
	 * The normalized or extracted page URL; it is sent to the service, forwarded to CropImage and
	 * saved under "SITE_URL" across recreation.
	 */
	String siteUrl;

	/**
	 * True from startCapture until the receiver gets a response; it decides whether a restored
	 * instance re-registers the receiver and whether back or cancel unregister it.
	 */
	boolean serviceStarted;

	CaptureWebImageReceiver captureReceiver;

	RelativeLayout loadingLayout;
	/**
	 * Guards captureReceiverUnregistered, which is changed by lifecycle methods and by the
	 * receiver's onReceive.
	 */
	Object captureLock = new Object();
	/**
	 * Starts true and turns false only after registerReceiver succeeds, so unregistering is
	 * skipped when nothing is registered.
	 */
	public boolean captureReceiverUnregistered = true;
	private int screenWidth;

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	    super.onSaveInstanceState(outState);

	    if(outState != null) {
		outState.putString("SITE_URL", siteUrl);
		outState.putBoolean("SERVICE_STARTED", serviceStarted);
	    }
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		siteUrl = savedInstanceState.getString("SITE_URL");
		serviceStarted = savedInstanceState.getBoolean("SERVICE_STARTED");
		
		// A capture that was still pending is only listened for again; the service is not
		// restarted, so the response must come from the request already sent.
		if(serviceStarted) {
			registerCaptureReceiver();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Transparent);
		// Set before super.onCreate so the entry slide applies to this activity's first
		// appearance.
		overridePendingTransition(R.anim.bottom_slide_in, R.anim.bottom_slide_out);
		super.onCreate(savedInstanceState);
		setTitle(R.string.app_name);
		// get app instance
		application = (SnappApplication) getApplication();
		// set layout
		setContentView(R.layout.activity_capture_dialog);
		
		// Lets the base class show the no-connection overlay from this layout when a connectivity
		// broadcast arrives.
		findOverlay();

		loadingLayout = (RelativeLayout) findViewById(R.id.loadindIndicator);
		// Tapping the loading indicator cancels the capture through onClick.
		loadingLayout.setOnClickListener(this);

		
		//get screen width
		 Display display = getWindowManager().getDefaultDisplay();
		 Point size = new Point();
		 screenWidth = 0;
		 // getSize needs API 13; older devices fall back to getWidth. The width tells the service
		 // how wide to render the page.
		 if(android.os.Build.VERSION.SDK_INT >= 13)  {
			 display.getSize(size);
			 screenWidth = size.x;
		 }else {
			 screenWidth = display.getWidth();
		 }
		 
		 // Any exception while reading the input is reported, the wake lock is released and the
		 // user is sent to the splash screen.
		 try {
		// check login state
		if (!application.getUserManager().isLoggedIn()) {
			// start splash activity
			Intent i = new Intent(this, SplashActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);

			finish();
		} else {
			
			// Held from here until an exit path or the capture outcome releases it.
			WakeLockManager.acquire(getApplicationContext());

			// Input is parsed only on first creation; a recreated instance gets its URL and state
			// from onRestoreInstanceState.
			if (savedInstanceState == null) {
				// detect URL
				Bundle extras = getIntent().getExtras();

				if (extras != null && extras.containsKey("WEB_SITE")) {
					siteUrl = extras.getString("WEB_SITE");
					// The extra is normalized before it is validated, so a value that needs
					// normalizing can still pass.
					siteUrl = UrlHelper.normalizeUrl(siteUrl);
					if (URLUtil.isValidUrl(siteUrl)) {
						registerCaptureReceiver();
						startCapture();
					} else {
						showNoUrlDialog();
					}

				} else {

					Intent it = getIntent();
					if (it != null) {
						String action = it.getAction();
						String type = it.getType();
						if (action.equals(Intent.ACTION_SEND)) {
							if (type.startsWith("text/")) {
								String extraText = it.getStringExtra(Intent.EXTRA_TEXT);
								if (extraText != null) {
									int hidx = extraText.indexOf("http");
									if (hidx < 0) {
										showNoUrlDialog();
									} else {
										String urlStr = extraText.substring(hidx);
										int idx = urlStr.indexOf(" ");
										if (idx > 0) {
											urlStr = urlStr.substring(0, idx);
										}

										boolean isValidUrl = URLUtil.isValidUrl(urlStr);

										if (urlStr != null && isValidUrl) {
											siteUrl = urlStr;
											registerCaptureReceiver();
											startCapture();
										} else {
											showNoUrlDialog();
										}
									}
								} else {
									// try to cast from SpannableString
									if (it.getExtras().get(Intent.EXTRA_TEXT) instanceof SpannableString) {
										String extraTextF = ((SpannableString) it.getExtras().get(Intent.EXTRA_TEXT))
												.toString();
										if (extraTextF != null) {
											int hidx = extraTextF.indexOf("http");
											if (hidx < 0) {
												showNoUrlDialog();
											} else {
											String urlStr = extraTextF.substring(hidx);
											int idx = urlStr.indexOf(" ");
											if (idx > 0) {
												urlStr = urlStr.substring(0, idx);
											}

											boolean isValidUrl = URLUtil.isValidUrl(urlStr);

											if (urlStr != null && isValidUrl) {
												siteUrl = urlStr;
												registerCaptureReceiver();
												startCapture();
											} else {
												showNoUrlDialog();
											}
											}

										} else {
											showNoUrlDialog();
										}
									} else {
										showNoUrlDialog();
									}
								}
							} else {
								showNoUrlDialog();
							}
						} else {
							showNoUrlDialog();
						}
					} else {
						showNoUrlDialog();
					}
				}
			}
		}
		 } catch (Exception e) {
				//send crash report
				AppUtils.sendCrashReport(application, e, null);
				// start splash activity
				Intent i = new Intent(this, SplashActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
				WakeLockManager.release();
				finish();
				
			}

	}

	private void startCapture() {

		// Each capture request carries a fresh random id.
		UUID uid = UUID.randomUUID();
		
		//send intent to the misc service
		Intent miscService = new Intent(this, MiscService.class);
		miscService.putExtra("REQUEST_UID", uid.toString());
		miscService.putExtra("SERVICE_TYPE_CODE", 4);
		miscService.putExtra("SCREEN_WIDTH", screenWidth);
		miscService.putExtra("WEB_SITE", siteUrl);
		startService(miscService);


		// Set only after the service is asked to start, marking a capture as outstanding.
		serviceStarted = true;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Unregisters only if neither the receiver, back nor cancel already did.
		synchronized (captureLock) {
			if (captureReceiverUnregistered == false) {
				unregisterReceiver(captureReceiver);

				captureReceiverUnregistered = true;
			}

		}

	}

	protected void registerCaptureReceiver() {
        final IntentFilter filter = new IntentFilter("CAPTURE_WEB_IMAGE_RESPONSE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Each call creates a new receiver and replaces the field, so the flag and field always
        // refer to the most recent registration.
        captureReceiver = new CaptureWebImageReceiver(this);
		
        synchronized (captureLock) {
    		registerReceiver(captureReceiver, filter);
    		captureReceiverUnregistered = false;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    // Passes CropImage's result code and data straight back to whoever started this activity.
	    setResult(resultCode, data);
	    finish();
	}

	@Override
	public void onStarted() {
	}

	/**
	 * Starts a new capture of the same siteUrl with the loading indicator shown and a fresh
	 * receiver.
	 */
	@Override
	public void onCompleted() {

		// show progress indicator
		loadingLayout.setVisibility(View.VISIBLE);
		registerCaptureReceiver();
		startCapture();

	}

	@Override
	public void onCancelled() {
		finish();
	}

	@Override
	public void onClick(View v) {
		cancelCapture();
	}

	@Override
	public void onBackPressed() {
		// Unregisters only while a capture is outstanding and the receiver is still registered.
		if (serviceStarted && captureReceiverUnregistered == false) {

			unregisterReceiver(captureReceiver);

			captureReceiverUnregistered = true;
		}
		WakeLockManager.release();
		super.onBackPressed();
		overridePendingTransition(R.anim.bottom_slide_in, R.anim.bottom_slide_out);
	}

	/**
	 * Same cleanup as back, but finishes directly.
	 */
	private void cancelCapture() {
		if (serviceStarted && captureReceiverUnregistered == false) {

			unregisterReceiver(captureReceiver);

			captureReceiverUnregistered = true;
		}
		
		WakeLockManager.release();
		finish();
		overridePendingTransition(R.anim.bottom_slide_in, R.anim.bottom_slide_out);
	}

	private void showNoUrlDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setIcon(R.drawable.dialog_alert_failed);
		alert.setTitle(getResources().getString(R.string.snapp_general_error_label));
		alert.setMessage(getResources().getString(R.string.snapp_invalid_url_label));
		alert.setPositiveButton(getResources().getString(R.string.snapp_ok_label),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						finish();
					}
				});

		// show alert
		alert.show();
		// The wake lock is released as soon as the dialog appears; pressing OK then finishes the
		// activity.
		WakeLockManager.release();
	}

	/**
	 * Kept static and given the activity explicitly, so it reaches the activity's fields and views
	 * through that reference.
	 */
	public static class CaptureWebImageReceiver extends BroadcastReceiver
	{
		private int imageWidth;
		private int imageHeight;
		final ShareActivity activity;

		public CaptureWebImageReceiver(ShareActivity activity)
		{
			this.activity = activity;
		}

		@Override
		@SuppressLint({"NewApi"})
		public void onReceive(Context context, Intent intent)
		{
			// Clearing this first means back, cancel and restore no longer treat the capture as
			// pending.
			this.activity.serviceStarted = false;

			// hide overlay
			this.activity.loadingLayout.setVisibility(View.INVISIBLE);

			String photoUrl = intent.getStringExtra("POST_PHOTOS_URL_OBJECT");
			// A non-empty photo URL counts as success; null or empty takes the retake path.
			if ((photoUrl != null) && (!photoUrl.equals("")))
			{
				this.imageWidth = intent.getIntExtra("IMAGE_WIDTH", 0);

				this.imageHeight = intent.getIntExtra("IMAGE_HEIGHT", 0);

				Intent cropIntent = new Intent(this.activity, CropImage.class);
				cropIntent.putExtra("WEB_SITE", this.activity.siteUrl);
				cropIntent.putExtra("IMAGE_HEIGHT", this.imageHeight);
				cropIntent.putExtra("IMAGE_WIDTH", this.imageWidth);
				// Added after the explicit extras, so any same-named keys in the response
				// overwrite them.
				cropIntent.putExtras(intent.getExtras());
				// Request code 46; CropImage's result arrives in onActivityResult, which forwards
				// it and finishes.
				this.activity.startActivityForResult(cropIntent, 46);
				this.activity.overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);

				synchronized (this.activity.captureLock)
				{
					if (!this.activity.captureReceiverUnregistered)
					{
						this.activity.unregisterReceiver(this.activity.captureReceiver);
						this.activity.captureReceiverUnregistered = true;
					}
				}
			}
			else
			{
				synchronized (this.activity.captureLock)
				{
					if (!this.activity.captureReceiverUnregistered)
					{
						this.activity.unregisterReceiver(this.activity.captureReceiver);
						this.activity.captureReceiverUnregistered = true;
					}
				}

				FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();

				// Removes a dialog already shown under this tag so the new one does not stack on
				// top of it.
				Fragment prev = this.activity.getSupportFragmentManager().findFragmentByTag("RetakelDialog");
				if (prev != null)
				{
					ft.remove(prev);
				}

				// create and show the dialog
				SubmitDialog retakeDialog = SubmitDialog.newConfirmInstance();

				Bundle args = new Bundle();
				args.putString("MESSAGE", this.activity.getResources().getString(R.string.snapp_cannot_snap_image_label));

				args.putBoolean("IS_EXIT_DIALOG", true);
				retakeDialog.setArguments(args);

				// Not cancelable, so the user has to answer the dialog.
				retakeDialog.setCancelable(false);
				retakeDialog.show(ft, "RetakelDialog");

				WakeLockManager.release();
			}
		}
	}
}
