/*
 * Handler for EditImageDialog that only dismisses, without the exit or orientation steps that
 * MessageConfirmListener runs.
 */
package com.BrireLia.Dialogs;

import android.view.View;

class MessageDismissListener implements View.OnClickListener {
    final EditImageDialog dialog;
    
        MessageDismissListener(EditImageDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View v) {
        dialog.dismiss();
        }
    }
