/*
 * Shows the report message dialog on the preview screen, first removing any dialog already tagged
 * ReportCapture in the same transaction so only one copy is on screen.
 */
package com.BrireLia.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.Dialogs.MessageDialog;
import com.BrireLia.R;

class ReportClickListener implements View.OnClickListener {
	final PreviewPostPhotoActivity activity;
	
	ReportClickListener(PreviewPostPhotoActivity previewPostPhoto) {
		this.activity = previewPostPhoto;
	}
	
	@Override
	public void onClick(View arg0) {

		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("ReportCapture");
		
		if (prev != null) {
			ft.remove(prev);
		}

		MessageDialog newFragment = MessageDialog.newInstance();

		// The dialog gets the report label as its message and is flagged as an exit dialog;
		// setCancelable(false) stops back or an outside tap from dismissing it.
		Bundle bundle = new Bundle();
		bundle.putString("MESSAGE",	activity.getResources().getString(R.string.snapp_report_capture_label));
		bundle.putBoolean("IS_EXIT_DIALOG", true);
		newFragment.setArguments(bundle);
		newFragment.setCancelable(false);

		newFragment.show(ft, "ReportCapture");
	}
}
