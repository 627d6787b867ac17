/*
 * Base for fragments that load content once and restore it after recreation. onActivityCreated
 * picks the path: with no saved state it calls loadContent; otherwise it restores the refreshed
 * and first-time flags and hands the bundle to restoreState. In both cases it then builds a
 * cancellable progress dialog. onSaveInstanceState writes those flags together with the original
 * arguments, so the restore path sees both in one bundle.
 */
package com.BrireLia.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.BrireLia.R;

public abstract class LoadingFragment extends BaseFragment {
	
	protected ProgressDialog progressDialog;
	protected boolean serviceStarted;
	protected boolean refreshed;
	protected boolean progressDismissed = false;
	
	protected boolean loadingDone = true;
	protected boolean firstTimeLoading = true;
	
	protected abstract void loadContent(Bundle savedInstanceState);
	protected abstract void restoreState(Bundle savedInstanceState);
	
	@Override
	public void onPause() {
		super.onPause();
		// A dialog still open when the fragment pauses is cancelled, unless it is already marked
		// dismissed.
		if(progressDialog != null && !progressDismissed)
			progressDialog.cancel();
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Copying the launch arguments into the saved bundle lets restoreState read launch options
		// and saved values from the same place.
		if(getArguments() != null)
			outState.putAll(getArguments());
		
		outState.putBoolean("IS_REFRESHED", refreshed);
		outState.putBoolean("IS_FIRST_TIME_LOADING", firstTimeLoading);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Subclass hooks run here, after onCreateView, so they can rely on getView. On restore,
		// restoreState runs before super.onActivityCreated; on a first load, super runs first.
		if(savedInstanceState != null){
			
			refreshed = savedInstanceState.getBoolean("IS_REFRESHED");
			firstTimeLoading = savedInstanceState.getBoolean("IS_FIRST_TIME_LOADING");
			
			restoreState(savedInstanceState);
			
			progressDialog = new ProgressDialog(getSherlockActivity());
			progressDialog.setMessage(getResources().getString(R.string.snapp_loading_label));
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
			super.onActivityCreated(savedInstanceState);
		}
		else{
			super.onActivityCreated(savedInstanceState);
			loadContent(savedInstanceState);
			progressDialog = new ProgressDialog(getSherlockActivity());
			progressDialog.setMessage(getResources().getString(R.string.snapp_loading_label));
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
		}	
	}

	public void setRefreshed(boolean refreshed) {
		this.refreshed = refreshed;
	}

	public boolean isServiceStarted() {
		return serviceStarted;
	}
	
}
