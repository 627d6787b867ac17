/*
 * Exit handler for RateAppDialog that finishes the host activity and then dismisses the dialog, so
 * the whole screen closes.
 */
package com.BrireLia.Dialogs;

import android.view.View;

class ExitAppClickListener implements View.OnClickListener {
    final RateAppDialog dialog;
    
        ExitAppClickListener(RateAppDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View v) {
            dialog.getSherlockActivity().finish();
            dialog.dismiss();
        }
    }
