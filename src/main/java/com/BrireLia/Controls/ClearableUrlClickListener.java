/*
 * Click handler for a ClearableUrlEditText's clear button: it empties the URL field and focuses
 * it, but does not open the keyboard.
 */
package com.BrireLia.Controls;

import android.view.View;

class ClearableUrlClickListener implements View.OnClickListener {

    final ClearableUrlEditText urlField;
    
    ClearableUrlClickListener(ClearableUrlEditText clearableEditText) {
        this.urlField = clearableEditText; 
    }

    @Override
    public void onClick(View view) {
        urlField.urlField.setText("");
        urlField.urlField.requestFocus();
    }
}
