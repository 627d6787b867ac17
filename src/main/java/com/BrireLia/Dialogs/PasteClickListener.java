/*
 * Paste handler for UrlInputDialog that replaces the whole urlField text with the result of
 * AppUtils.getClipboardText for the host. It does not submit, so the user still has to confirm.
 */
package com.BrireLia.Dialogs;

import android.content.Context;
import android.view.View;

import com.BrireLia.util.AppUtils;

class PasteClickListener implements View.OnClickListener {
    final UrlInputDialog dialog;
    
        PasteClickListener(UrlInputDialog dialog) {
            this.dialog = dialog;
        }
    
            public void onClick(View v) {
                Context context = dialog.getSherlockActivity();
                String clipBoardText = AppUtils.getClipboardText(context);
                dialog.urlField.setText(clipBoardText);
            }
        }
