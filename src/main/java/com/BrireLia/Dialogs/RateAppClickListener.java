/*
 * Rate handler for RateAppDialog that launches a store details link for the app's own package with
 * ACTION_VIEW and leaves the dialog open.
 */
package com.BrireLia.Dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;

class RateAppClickListener implements View.OnClickListener {
    final RateAppDialog dialog;
    
        RateAppClickListener(RateAppDialog dialog) {
            this.dialog = dialog;
        }
    
            public void onClick(View v) {
                String url = "market://details?id=" + dialog.getSherlockActivity().getApplicationContext().getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    dialog.startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    AppUtils.sendCrashReport(dialog.app, anfe, null);
                    Toast.makeText(dialog.getSherlockActivity(), dialog.getResources().getString(R.string.snapp_cannot_open_market), Toast.LENGTH_LONG).show();
                }
            }
        }
