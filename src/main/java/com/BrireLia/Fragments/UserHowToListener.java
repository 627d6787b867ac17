/*
 * Click handler that opens the how-to activity from the UserFragment dashboard with a slide-in and
 * shrink transition, the same as HowToOpener does for SnappsFragment.
 */
package com.BrireLia.Fragments;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Activities.HowToActivity;

class UserHowToListener implements View.OnClickListener {
	final UserFragment fragment;
	
	UserHowToListener(UserFragment frag){
		fragment = frag;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getSherlockActivity(), HowToActivity.class);
		fragment.startActivity(intent);
        fragment.getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
	}
}
