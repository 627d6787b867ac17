package com.BrireLia.Dialogs;

import android.view.View;

import com.BrireLia.listeners.ShareListener;

class MessageConfirmListener implements View.OnClickListener {
    final MessageDialog2 dialog;
    
        MessageConfirmListener(MessageDialog2 messagedialog2) {
            this.dialog = messagedialog2;
        }
    
        /**
         * The cast is unchecked, so the host must implement ShareListener. Dismiss runs before
         * applyOrientation.
         */
        public void onClick(View v) {
            dialog.dismiss();
            ((ShareListener)dialog.getSherlockActivity()).applyOrientation();
        }
    }
