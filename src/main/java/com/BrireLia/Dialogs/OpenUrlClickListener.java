/*
 * Open button handler for WebSiteDialog. If URLUtil accepts the dialog's website, it opens it in a
 * viewer; otherwise it shows an invalid-URL alert on the dialog's activity. In both cases the
 * dialog closes.
 */
package com.BrireLia.Dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.URLUtil;

import com.BrireLia.R;
import com.BrireLia.AlertHelper;

class OpenUrlClickListener implements OnClickListener {

	final WebSiteDialog dialog;
	
	OpenUrlClickListener(WebSiteDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
        if (URLUtil.isValidUrl(dialog.website)) {
    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.website));
    		dialog.startActivity(i);
		} else {
			new AlertHelper().show(dialog.activity, dialog.activity.getResources().getString(R.string.snapp_invalid_url_label), dialog.activity.getResources().getString(R.string.snapp_invalid_website_label), false);
		}

		dialog.dismiss();
	}

}
