/*
 * Builds and shows a one-button alert with a title, a message and an optional icon; the OK
 * button's listener does nothing, so the dialog's own button handling closes it.
 */
package com.BrireLia;

import android.app.AlertDialog;
import android.content.Context;

public class AlertHelper {

	
	public void show(Context ctx, String title, String text, Boolean isError){
		AlertDialog dialog = new AlertDialog.Builder(ctx).create();
		
		dialog.setTitle(title);
		dialog.setMessage(text);
		
		// true - error icon, false - info icon, null - no icon
		if (isError != null) {			
			dialog.setIcon((isError ? R.drawable.dialog_alert_failed : R.drawable.dialog_alert_success));
		}
		
		dialog.setButton(ctx.getResources().getString(R.string.snapp_ok_label), new DismissClickListener(this));
		
		dialog.show();
	}
	
	
}
