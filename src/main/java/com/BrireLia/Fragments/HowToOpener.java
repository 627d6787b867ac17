/*
 * Click handler that starts the how-to activity from a SnappsFragment.
 */
package com.BrireLia.Fragments;

import android.content.Intent;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Activities.HowToActivity;

class HowToOpener implements View.OnClickListener {
	final SnappsFragment fragment;
	
	HowToOpener(SnappsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.getSherlockActivity(), HowToActivity.class);
		fragment.startActivity(intent);
        // This must come after startActivity, because overridePendingTransition applies to the
        // transition that was just started: the new screen slides in while the old one shrinks.
        fragment.getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
		
	}
}
