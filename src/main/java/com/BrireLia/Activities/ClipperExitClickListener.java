/*
 * Handles the close button of the clipper settings screen. When the activity reports unsaved
 * changes, it shows a non-cancelable ClipperDialog that asks whether to save; otherwise it
 * finishes the activity at once with a slide-out animation.
 */
package com.BrireLia.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Dialogs.ClipperDialog;

/**
 * Listens for clicks on the close button.
 * If there are pending changes, shows a confirmation dialog;
 * otherwise, closes the activity.
 */
class ClipperExitClickListener implements View.OnClickListener {
	final ClipperSettingsActivity activity;

	ClipperExitClickListener(ClipperSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasChanges()) {
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			// Any dialog still attached under the same tag is removed in the same transaction, so
			// only one confirmation dialog is shown at a time.
			Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("SaveSettingsDialog");
			if (prev != null) ft.remove(prev);
			ClipperDialog dialog = ClipperDialog.newInstance();
			Bundle b = new Bundle();
			b.putString("MESSAGE", activity.getResources().getString(R.string.snapp_save_changes_label));
			b.putBoolean("IS_EXIT_DIALOG", true);
			dialog.setArguments(b);
			// The user can't dismiss the dialog with back or by tapping outside it, so the exit
			// has to go through the dialog's own buttons.
			dialog.setCancelable(false);
			dialog.show(ft, "SaveSettingsDialog");
		} else {
			activity.finish();
			activity.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
		}
	}
}
