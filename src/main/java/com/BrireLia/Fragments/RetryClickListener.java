/*
 * Hands a tap on the retry view straight to the fragment's reload; it holds the fragment for that
 * alone.
 */
package com.BrireLia.Fragments;

import android.view.View;

/**
 * The retry text under an empty or failed list: loads the feed again from the server.
 */
class RetryClickListener implements View.OnClickListener {
	final SnappsFragment fragment;

	RetryClickListener(SnappsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.reload();
	}
}
