/*
 * Empties the owning ClearableEditText's inner field when its clear button is clicked, then
 * focuses the field and shows the keyboard.
 */
package com.BrireLia.Controls;

import android.view.View;

import com.BrireLia.util.AppUtils;

class ClearClickListener implements View.OnClickListener {

    final ClearableEditText editText;
    
    ClearClickListener(ClearableEditText clearableEditText) {
        this.editText = clearableEditText; 
    }

    @Override
    public void onClick(View view) {
        // Emptying the text makes the field's watcher hide this clear button again.
        editText.editText.setText("");
        editText.editText.requestFocus();
        AppUtils.showKeyboard(editText.context, editText.editText);
    }
}
