/*
 * Reset handler for SettingsResetDialog that runs resetSettings first and then dismisses the
 * dialog.
 */
package com.BrireLia.Dialogs;

import android.view.View;

class ResetConfirmListener implements View.OnClickListener {
    final SettingsResetDialog dialog;
    
        ResetConfirmListener(SettingsResetDialog dialog) {
            this.dialog = dialog;
        }
    
        public void onClick(View v) {
            dialog.resetSettings();
            dialog.dismiss();
        }
    }
