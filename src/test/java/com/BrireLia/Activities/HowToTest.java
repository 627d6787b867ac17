/*
 * Drives the how-to activity under Robolectric and checks its paged tutorial and the loading
 * dialog tied to its interstitial ad. page reads the text of the pager's current fragment, and
 * demo resolves the string that page should show, so each check compares a live page with its
 * resource. The ads switch is set on the app's user manager before the activity is built, because
 * the activity reads it during setup.
 */
package com.BrireLia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BrireLia.AppTest;
import com.BrireLia.R;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The how-to screen: ten tutorial pages, and an interstitial ad when ads are on. */
public class HowToTest extends AppTest {

	/**
	 * Gives the text of the page in view: instantiateItem hands back the fragment already attached
	 * at the current position, and the first child of its view is taken as the label.
	 */
	static String page(ViewPager pager) {
		FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
		// support-v4 wraps a fragment's view in a frame.
		ViewGroup frame = (ViewGroup) ((Fragment) pages.instantiateItem(pager, pager.getCurrentItem())).getView();
		return ((TextView) frame.getChildAt(0)).getText().toString();
	}

	/** Page texts are named only in layouts, so their ids are looked up by name. */
	static String demo(HowToActivity howTo, int n) {
		// Pages are numbered from 1, so page 10 is snapp_demo_10_label; getIdentifier gives 0 for
		// a missing name and getString then throws, so a missing label fails the test loudly.
		return howTo.getString(howTo.getResources().getIdentifier("snapp_demo_" + n + "_label", "string", howTo.getPackageName()));
	}

	@Test
	public void theIndicatorPagesThroughTenPagesAndTheAdClosesTheLoadingDialog() {
		app().getUserManager().setAdsOn(true);
		HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		ViewPager pager = (ViewPager) howTo.findViewById(R.id.logo_pager);
		CirclePageIndicator indicator = (CirclePageIndicator) howTo.findViewById(R.id.logo_indicator);
		assertEquals(10, pager.getAdapter().getCount());
		assertEquals(demo(howTo, 1), page(pager));
		// Item indexes start at 0, so 9 is the tenth and last page; idle lets the pager settle
		// before it is read.
		indicator.setCurrentItem(9);
		idle();
		assertEquals(demo(howTo, 10), page(pager));
		assertTrue(indicator.isCentered());

		// With ads on, the loading dialog stays up until the interstitial reports back.
		assertTrue(howTo.loadingDialog.isShowing());
		howTo.interstitialAd.getAdListener().onAdLoaded();
		assertFalse(howTo.loadingDialog.isShowing());
	}

	@Test
	public void withAdsOffNoAdLoadsAndAFailedAdClosesTheLoadingDialog() {
		// The ads switch is still off, so neither an interstitial nor a visible dialog is created.
		HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		assertNull(howTo.interstitialAd);
		assertFalse(howTo.loadingDialog.isShowing());

		app().getUserManager().setAdsOn(true);
		howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		// A failed load closes the dialog just as a loaded ad does.
		howTo.interstitialAd.getAdListener().onAdFailedToLoad(3);
		assertFalse(howTo.loadingDialog.isShowing());
	}
}
