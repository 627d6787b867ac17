/*
 * Click handler that opens the URL input dialog from a SnappsFragment, replacing any dialog
 * already shown under the "CaptureDialog" tag.
 */
package com.BrireLia.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.Dialogs.UrlInputDialog;

class CaptureDialogOpener implements View.OnClickListener {
	final SnappsFragment fragment;
	
	CaptureDialogOpener(SnappsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		FragmentTransaction ft = fragment.getSherlockActivity().getSupportFragmentManager().beginTransaction();
		Fragment prev = fragment.getSherlockActivity().getSupportFragmentManager().findFragmentByTag("CaptureDialog");
		// Removing the old dialog in the same transaction that shows the new one keeps a second
		// tap from stacking two copies.
		if (prev != null) {
            ft.remove(prev);
        }
		 UrlInputDialog df =  UrlInputDialog.newInstance();
		 
		 df.setArguments(new Bundle());
		 df.show(ft, "CaptureDialog");
		
	}
}
