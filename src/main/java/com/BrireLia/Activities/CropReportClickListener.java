package com.BrireLia.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Dialogs.MessageDialog;

/**
 * Listens for clicks on the "Report" button in the crop activity.
 * Shows a message dialog for reporting a problem with the capture.
 */
class CropReportClickListener implements View.OnClickListener {
	final CropImage activity;

	CropReportClickListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		// Any earlier dialog tagged ReportCapture is removed in the same transaction, so repeated
		// clicks show one dialog.
		Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("ReportCapture");
		if (prev != null) {
			ft.remove(prev);
		}

		MessageDialog dialog = MessageDialog.newInstance();
		Bundle b = new Bundle();
		b.putString("MESSAGE", activity.getResources().getString(R.string.snapp_report_capture_label));
		b.putBoolean("IS_EXIT_DIALOG", true);
		dialog.setArguments(b);
		// Not cancelable, so back or an outside touch cannot dismiss it.
		dialog.setCancelable(false);
		dialog.show(ft, "ReportCapture");
	}
}
