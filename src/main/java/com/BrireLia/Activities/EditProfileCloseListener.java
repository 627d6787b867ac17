/*
 * Click handler that closes the edit-profile screen it holds; overridePendingTransition comes
 * after finish so the grow and side-slide-out animation replaces the default.
 */
package com.BrireLia.Activities;

import android.view.View;

import com.BrireLia.R;

class EditProfileCloseListener implements View.OnClickListener {
	final EditProfileActivity activity;
	
	EditProfileCloseListener(EditProfileActivity editProfile) {
		this.activity = editProfile;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
	}

}
