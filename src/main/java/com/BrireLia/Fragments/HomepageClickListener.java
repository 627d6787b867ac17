/*
 * Forwards a click to the owning UserFragment, which opens the configured homepage in the in-app
 * browser.
 */
package com.BrireLia.Fragments;

import android.view.View;

class HomepageClickListener implements View.OnClickListener {

	final UserFragment fragment;
	
	HomepageClickListener(UserFragment frag){
		fragment = frag;
	}
	
	@Override
	public void onClick(View v) {
		fragment.openHomepage();
	}
}
