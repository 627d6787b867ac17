package com.BrireLia.Dialogs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.Collections;

import com.BrireLia.R;

class LoadShareAppsTask extends AsyncTask<Void, Void, Void> {

	final ShareDialog dialog;
	/**
	 * Starts true and is set false only in doInBackground when the query returns nothing;
	 * onPostExecute reads it.
	 */
	boolean hasApps = true;
	
	public LoadShareAppsTask(ShareDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		PackageManager pm = dialog.getSherlockActivity().getPackageManager();
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND,null);
		shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
		shareIntent.setType("image/*");
		dialog.shareApps = pm.queryIntentActivities(shareIntent, 0);

		// DisplayNameComparator orders by the label the PackageManager reports, so the list
		// appears alphabetised by app name.
		Collections.sort(dialog.shareApps, new ResolveInfo.DisplayNameComparator(pm));
	
		if (dialog.shareApps.isEmpty()) {
			hasApps = false;
		} else {
			dialog.adapter = new ShareAppAdapter(dialog, pm, dialog.shareApps);
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// With no apps, the list stays invisible and the progress dialog is left for
		// ShareDialog.onPause to cancel.
		if (!hasApps) {
			Toast toast = Toast.makeText(dialog.getSherlockActivity(), dialog.getResources().getString(R.string.snapp_no_installed_apps_found_label), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			dialog.appList.setAdapter(dialog.adapter);
			ShareItemClickListener listener= new ShareItemClickListener(dialog, dialog.getSherlockActivity(), dialog.adapter);
			dialog.appList.setOnItemClickListener(listener);
			if (dialog.loadingDialog.isShowing()) {
				dialog.loadingDialog.cancel();
			}
			dialog.appList.setVisibility(View.VISIBLE);
		}
	}

}
