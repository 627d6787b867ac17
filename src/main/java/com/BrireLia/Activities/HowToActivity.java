/*
 * Shows a paged introduction: a ViewPager backed by SnappsPagerAdapter, with a centered
 * CirclePageIndicator bound to it. When the user manager reports ads on, onCreate also starts
 * loading an interstitial ad, handing HowToAdListener this activity, and shows the non-cancelable
 * loading dialog. Back navigation plays a custom exit animation.
 */
package com.BrireLia.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.BrireLia.R;
import com.BrireLia.Adapters.SnappsPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.CirclePageIndicator;

public class HowToActivity extends SherlockActivityBase   {	
	private ViewPager								viewPager;
	private SnappsPagerAdapter						pagerAdapter;
	ProgressDialog progressDialog;	
	ProgressDialog loadingDialog;
	InterstitialAd interstitialAd;
	
	SharedPreferences prefs = null;
	private CirclePageIndicator pageIndicator;
	final  String className = getClass().getName();
	
	
	public static String allowLoginKey = "AllowLogin";
	
	private SnappApplication snappApp; 
			
@Override
public void onBackPressed() // Back button override
{
	super.onBackPressed();
    // Runs after super.onBackPressed has finished the activity, so the grow and slide-out
    // animations replace the default exit transition.
    overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
    return;
}
		
@SuppressLint("NewApi")
@Override
protected void onCreate(Bundle s) 
{
	// setting up UI
	this.setTheme(R.style.Theme_Sherlock_Light_NoActionBar);	
	// The theme is set before super.onCreate so it is in place before any view is inflated.
	super.onCreate(s);
	this.setTitle(R.string.snapp_howto_label);
	snappApp =  (SnappApplication)getApplication();
	// Adding Content View
	this.setContentView(R.layout.activity_how_to_view);     
	
	this.setupUI(findViewById(R.id.login_screen_main_layout));
	
	this.progressDialog = new ProgressDialog(this);
	this.progressDialog.setMessage(this.getResources().getString(R.string.snapp_please_wait_label));
	this.progressDialog.setIndeterminate(false);
	this.progressDialog.setCancelable(false);
	
	this.loadingDialog = new ProgressDialog(this);
	this.loadingDialog.setMessage(this.getResources().getString(R.string.snapp_loading_label));
	this.loadingDialog.setIndeterminate(false);
	this.loadingDialog.setCancelable(false);
	
	pagerAdapter = new SnappsPagerAdapter(getSupportFragmentManager() );
	viewPager = (ViewPager) findViewById(R.id.logo_pager);
	viewPager.setAdapter(pagerAdapter);     
   
	pageIndicator = (CirclePageIndicator) findViewById(R.id.logo_indicator);
	pageIndicator.setViewPager(viewPager);
	pageIndicator.setCentered(true);
	// The loading dialog is shown only on the ads branch; the isShowing check avoids showing it a
	// second time.
	if(snappApp.getUserManager().isAdsOn()){
		loadInterstitialAd();
		if(!this.loadingDialog.isShowing())
			this.loadingDialog.show();			
	}	
	

}

/**
 * Each call builds a new interstitial, attaches a HowToAdListener holding this activity, and
 * starts an asynchronous load with a default request.
 */
private void loadInterstitialAd(){
	
	// Create the interstitial.
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	
	interstitialAd.setAdListener(new HowToAdListener(this));
		
	
    // Create ad request.
    AdRequest adRequest = new AdRequest.Builder().build();
    
     // Begin loading your interstitial.
    
     interstitialAd.loadAd(adRequest);

}
@Override
protected void onResume() {
	super.onResume();	
}
	

	
}
