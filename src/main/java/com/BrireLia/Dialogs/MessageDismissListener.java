package com.BrireLia.Dialogs;

import android.view.View;

/**
 * Cancel closes the dialog without calling applyOrientation.
 */
class MessageDismissListener implements View.OnClickListener {
    final MessageDialog2 dialog;
    
        MessageDismissListener(MessageDialog2 messagedialog2) {
            this.dialog = messagedialog2;
        }
    
        public void onClick(View v) {
        dialog.dismiss();
        }
    }
