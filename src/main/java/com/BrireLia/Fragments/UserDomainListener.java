/*
 * Handles the dashboard button for the user's domain screen. A logged-out user gets a dialog
 * instead, shown under the "ReportLogin" tag after any earlier one is removed. A logged-in user
 * goes to the domain activity with the id and name taken from the user manager.
 */
package com.BrireLia.Fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.Activities.DomainActivity;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Dialogs.SettingsResetDialog;
import com.BrireLia.util.AppUtils;

class UserDomainListener implements View.OnClickListener {
	final UserFragment fragment;

	UserDomainListener(UserFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// Refreshes the fragment's shared app field, which the login check and the extras below
		// read.
		fragment.app = (SnappApplication) fragment.getSherlockActivity().getApplication();

		if(!AppUtils.isLoggedIn(fragment.app)){
			FragmentTransaction ft = fragment.getSherlockActivity().getSupportFragmentManager().beginTransaction();
			Fragment prev = fragment.getSherlockActivity().getSupportFragmentManager().findFragmentByTag("ReportLogin");
			if (prev != null) {
	            ft.remove(prev);
	        }

			SettingsResetDialog df =  SettingsResetDialog.newInstance();
			 
			df.show(ft, "ReportLogin");
		}
		else{
			Intent intent = new Intent(fragment.getSherlockActivity(), DomainActivity.class);
			intent.putExtra("USER_ID", fragment.app.getUserManager().getUid());
			intent.putExtra("USER_NAME", fragment.app.getUserManager().getName());
			
			fragment.startActivity(intent);
            // Placed after startActivity so the slide-in and shrink transition applies to this
            // launch.
            fragment.getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
		}
		
	}
}
