/*
 * Text watcher that keeps a ClearableEditText's clear button visible only while the field holds at
 * least one character.
 */
package com.BrireLia.Controls;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearableEditTextWatcher implements TextWatcher {
    final ClearableEditText editText;

    ClearableEditTextWatcher(ClearableEditText clearableEditText) {
        this.editText = clearableEditText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so setText("") from the clear click hides the button, and
        // INVISIBLE keeps the layout from shifting.
        if (s.length() > 0) {
            editText.clearButton.setVisibility(View.VISIBLE);
        } else {
            editText.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void afterTextChanged(Editable s) {}
}
