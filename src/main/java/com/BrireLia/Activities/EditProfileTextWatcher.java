/*
 * Sets the held edit-profile screen's passwordChanged flag once any edit to the watched text
 * completes; the flag is only ever set to true here, and the before and on-change callbacks do
 * nothing.
 */
package com.BrireLia.Activities;

import android.text.Editable;
import android.text.TextWatcher;

class EditProfileTextWatcher implements TextWatcher {
	final EditProfileActivity activity;
	
	EditProfileTextWatcher(EditProfileActivity editProfile) {
		this.activity = editProfile;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.passwordChanged = true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,int count) {		
	}

}
