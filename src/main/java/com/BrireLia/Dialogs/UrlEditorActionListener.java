package com.BrireLia.Dialogs;

import android.view.KeyEvent;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final UrlInputDialog dialog;
    
        UrlEditorActionListener(UrlInputDialog urldialog) {
            this.dialog = urldialog;
        }
    
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is EditorInfo.IME_ACTION_DONE. Returning false still lets the default editor
                // handling run.
                if (actionId == 6)
                    dialog.submit();
                return false;
            }
        }
