package com.BrireLia.Dialogs;

import android.view.View;

import com.BrireLia.Activities.UploadImageSupportSlidingActivity;
import com.BrireLia.util.AppUtils;

class OpenClickListener implements View.OnClickListener {
    final UrlInputDialog dialog;
    
        OpenClickListener(UrlInputDialog urldialog) {
            this.dialog = urldialog;
        }
    
        /**
         * Unlike submit(), this passes the raw text to openSiteUrl with no emptiness or URL check.
         * The host must be an UploadImageSupportSlidingActivity.
         */
        public void onClick(View arg0) {
            
            AppUtils.hideKeyboard(dialog.getSherlockActivity(), dialog.urlField);
            
            String _url = dialog.urlField.getText().toString();
            
            UploadImageSupportSlidingActivity emi = (UploadImageSupportSlidingActivity)dialog.getSherlockActivity();
            emi.openSiteUrl(_url);
            
            dialog.dismiss();         
            
        }
    }
