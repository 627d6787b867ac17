/*
 * Go-button handler for UrlInputDialog that hands control to submit, which validates the text and
 * shares it or warns.
 */
package com.BrireLia.Dialogs;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final UrlInputDialog dialog;
    
        SubmitClickListener(UrlInputDialog dialog) {
            this.dialog = dialog;
        }
    
            public void onClick(View arg0) {
                dialog.submit();
            }
        }
