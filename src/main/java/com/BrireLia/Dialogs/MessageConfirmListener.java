package com.BrireLia.Dialogs;

import android.view.View;

import com.BrireLia.listeners.ShareListener;

class MessageConfirmListener implements View.OnClickListener {
    final EditImageDialog dialog;
    
        MessageConfirmListener(EditImageDialog dialog) {
            this.dialog = dialog;
        }
    
        /**
         * An exit dialog leaves the host as the back key does. Otherwise the cast is unchecked, so
         * the host must implement ShareListener. Dismiss runs first.
         */
        public void onClick(View v) {
            dialog.dismiss();
            if (dialog.exitDialog) {
                dialog.getSherlockActivity().onBackPressed();
                return;
            }
            ((ShareListener)dialog.getSherlockActivity()).applyOrientation();
        }
    }
