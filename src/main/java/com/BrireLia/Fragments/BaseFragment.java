/*
 * Common base for the app's fragments that adds an empty initView hook subclasses may override.
 */
package com.BrireLia.Fragments;

import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;

public abstract class BaseFragment extends SherlockFragment {
	
	public void initView(View v) {}

}
