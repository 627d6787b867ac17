/*
 * Pager adapter with a fixed count of ten pages, each a DemoFragment.
 */
package com.BrireLia.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.BrireLia.Fragments.DemoFragment;

public class SnappsPagerAdapter extends FragmentPagerAdapter {
	
	private int pageCount = 10;

	public SnappsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Page numbers passed to the fragment are one-based: position 0 gives 1 and position 9
		// gives 10.
		return DemoFragment.newInstance(position + 1);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

}
