/*
 * Handler for UrlInputDialog's outer layer that dismisses without reading or submitting urlField.
 */
package com.BrireLia.Dialogs;

import android.view.View;

class UrlDialogDismissListener implements View.OnClickListener {
    final UrlInputDialog dialog;
    
        UrlDialogDismissListener(UrlInputDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View v) {
        dialog.dismiss();
        }
    }
