/*
 * Cancel handler for SettingsResetDialog that only dismisses, leaving the session and the logout
 * flag as they are.
 */
package com.BrireLia.Dialogs;

import android.view.View;

class ResetDismissListener implements View.OnClickListener {
    final SettingsResetDialog dialog;
    
        ResetDismissListener(SettingsResetDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View v) {
        dialog.dismiss();
        }
    }
