/*
 * Open handler for UrlInputDialog that hides the keyboard, passes the field text as typed to the
 * host's openSiteUrl, then dismisses.
 */
package com.BrireLia.Dialogs;

import android.view.View;

import com.BrireLia.Activities.UploadImageSupportSlidingActivity;
import com.BrireLia.util.AppUtils;

class OpenClickListener implements View.OnClickListener {
    final UrlInputDialog dialog;
    
        OpenClickListener(UrlInputDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View arg0) {
            
            AppUtils.hideKeyboard(dialog.getSherlockActivity(), dialog.urlField);
            
            // Unlike submit, this path neither normalizes nor validates, so empty or malformed
            // text still reaches openSiteUrl.
            String url = dialog.urlField.getText().toString();
            
            // The cast requires the host to be UploadImageSupportSlidingActivity; any other host
            // throws ClassCastException.
            UploadImageSupportSlidingActivity activity = (UploadImageSupportSlidingActivity)dialog.getSherlockActivity();
            activity.openSiteUrl(url);
            
            dialog.dismiss();         
            
        }
    }
