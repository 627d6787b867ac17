/*
 * Close-button handler for ClickDismissDialog that repeats the dialog's own onClick: it calls
 * onShareFinished on a ShareListener host, if there is one, then dismisses.
 */
package com.BrireLia.Dialogs;

import android.view.View;

import com.BrireLia.listeners.ShareListener;

class ClickDismissDialogListener implements View.OnClickListener {
    final ClickDismissDialog dialog;
    
        ClickDismissDialogListener(ClickDismissDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View view) {
            if (dialog.getSherlockActivity() instanceof ShareListener)
                ((ShareListener)dialog.getSherlockActivity()).onShareFinished();
            dialog.dismiss();
        }
    }
