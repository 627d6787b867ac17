/*
 * Text watcher that shows a ClearableUrlEditText's clear button while the URL field has text and
 * hides it when the field is empty.
 */
package com.BrireLia.Controls;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearableUrlTextWatcher implements TextWatcher {
    final ClearableUrlEditText urlField;

    ClearableUrlTextWatcher(ClearableUrlEditText clearableEditText) {
        this.urlField = clearableEditText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change, including setText("") from the clear click, so an emptied field
        // hides the button.
        if (s.length() > 0) {
            urlField.clearButton.setVisibility(View.VISIBLE);
        } else {
            urlField.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void afterTextChanged(Editable s) {}
}
