package com.BrireLia.Dialogs;

import android.view.View;

class ExitAppClickListener implements View.OnClickListener {
    final RateAppDialog dialog;
    
        ExitAppClickListener(RateAppDialog rateappdialog) {
            this.dialog = rateappdialog;
        }
    
        public void onClick(View v) {
            // Finishes the host activity first, then dismisses the dialog.
            dialog.getSherlockActivity().finish();
            dialog.dismiss();
        }
    }
