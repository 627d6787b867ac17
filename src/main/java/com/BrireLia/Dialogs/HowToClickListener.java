/*
 * Help handler for UrlInputDialog that hides the keyboard tied to urlField, starts HowToActivity,
 * sets a custom transition and dismisses.
 */
package com.BrireLia.Dialogs;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Activities.HowToActivity;
import com.BrireLia.util.AppUtils;

class HowToClickListener implements View.OnClickListener {
    final UrlInputDialog dialog;
    
        HowToClickListener(UrlInputDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View v) {
            AppUtils.hideKeyboard(dialog.getSherlockActivity(), dialog.urlField);
            Intent i = new Intent(dialog.getSherlockActivity(), HowToActivity.class);
            dialog.startActivity(i);
            // The platform applies overridePendingTransition to the transition just started, so
            // this call must follow startActivity.
            dialog.getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);                    
            dialog.dismiss();
        }
    }
