/*
 * Shares one image with a chosen app off the UI thread. doInBackground builds an ACTION_SEND
 * intent carrying the share text, makes sure the image is a local file, registers it in MediaStore
 * and attaches the returned URI. Then, unless the domain screen asked to skip this share, it may
 * send a credit request to UserService and launches the target app directly. onPostExecute
 * forwards to onResult, which does nothing here.
 */
package com.BrireLia.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.BrireLia.R;
import com.BrireLia.Services.UserService;
import com.BrireLia.util.AppUtils;

import java.io.File;
import java.util.UUID;

class ShareImageTask extends AsyncTask<Void, Void, Void> {
	final DomainActivity activity;
	private ResolveInfo resolveInfo;
	private String imageUri;
	private String shareText;
	private String postUid;

	public ShareImageTask(DomainActivity domain, ResolveInfo resolveInfo, String imageUri, String shareText,String postUid) {
		super();
		this.activity = domain;
		this.resolveInfo = resolveInfo;
		this.imageUri = imageUri;
		this.shareText = shareText;
		this.postUid = postUid;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try {

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/png");
			shareIntent.putExtra(Intent.EXTRA_TITLE,activity.getResources().getString(R.string.app_name));
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

			Uri fileUri = Uri.parse(imageUri);

			if (!imageUri.startsWith("file:/")) {
				File newFile = AppUtils.downloadFile(activity,imageUri);
				
				fileUri = Uri.parse("file://" + newFile.getPath());
			} 

			File fileIn = new File(fileUri.getPath());

			// The image is put into MediaStore so the receiving app gets a content URI in
			// EXTRA_STREAM. MediaStore is handed the image itself: since Android 10 it takes no file
			// path (_data) from an app.
			Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), BitmapFactory.decodeFile(fileIn.getPath()), fileIn.getName(), fileIn.getName()));

			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.putExtra("sms_body", shareText);

			// skipShare consumes one share: it is reset, and neither the credit request nor the
			// target app starts, though the image has already been inserted into MediaStore.
			if (activity.skipShare) {
				activity.skipShare = false;
			} else {

				if (activity.application.getUserManager().isCreditSupport()) {
					UUID requestUuid = UUID.randomUUID();
					// Sent as false with service code 8 and the post id; each share gets a new
					// random request id.
					boolean incrementAnyway = false;

					Intent intentUserService = new Intent(activity,UserService.class);
					intentUserService.putExtra("REQUEST_UID",requestUuid.toString());
					intentUserService.putExtra("POST_UID",postUid);
					intentUserService.putExtra("INCREMENT_CREDIT_ANYWAY",	incrementAnyway);
					intentUserService.putExtra("SERVICE_TYPE_CODE",8);

					activity.startService(intentUserService);
				}

				// Naming the package and activity from resolveInfo sends the intent straight to
				// the picked app, with no chooser.
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,activityInfo.name);
				shareIntent.setComponent(name);

				activity.startActivity(shareIntent);
			}
		} catch (Exception e) {
			// Any exception in these steps is printed and swallowed; the task still finishes and
			// onResult still runs.
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Hook run on the UI thread after the background work; it is empty here and subclasses can
	 * override it.
	 */
	protected void onResult(Void v) {
	}

	@Override
	protected void onPostExecute(Void result) {
		onResult(result);
	}
}
