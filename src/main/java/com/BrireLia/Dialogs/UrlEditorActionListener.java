/*
 * Submits UrlInputDialog when the keyboard's Done action fires, taking the same path as the go
 * button. Every other action id is ignored here.
 */
package com.BrireLia.Dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final UrlInputDialog dialog;
    
        UrlEditorActionListener(UrlInputDialog dialog) {
            this.dialog = dialog;
        }
    
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false still lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    dialog.submit();
                return false;
            }
        }
