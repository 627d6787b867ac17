/*
 * Dashboard screen showing the user's name, post count and credits, the shortcut buttons and an
 * optional banner ad. On a first load it either shows the content at once or starts a content
 * service and registers a receiver for the reply; the receiver fills in the user data, marks the
 * fragment refreshed, shows the content and unregisters itself. The ad listener, the receiver and
 * onDestroy share one lock that guards refreshed, adFinished and receiverUnregistered. A restored
 * instance rebinds its views from the saved bundle and registers the receiver again if a request
 * was still pending.
 */
package com.BrireLia.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrireLia.Dialogs.RateAppDialog;
import com.BrireLia.R;
import com.BrireLia.Activities.SnapWebActivity;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Services.ContentService;
import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.UUID;

public class UserFragment extends LoadingFragment {

	/**
	 * Reassigned from the activity in several methods before use; the listeners and the receiver
	 * read it directly.
	 */
	SnappApplication app;
	private AdView adView;
	
	private LinearLayout contentLayout;
	private RelativeLayout loadingLayout;
	
	private String userName;
	private String userId;
	private String userPhotoUrl;
	private RelativeLayout captureButton;
    private RelativeLayout domainButton;
	private RelativeLayout howToButton;
	private RelativeLayout homepageButton;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	GetUserInfoReceiver receiver;
	private IntentFilter intentFilter;

	private RelativeLayout statsLayout;
	
	/**
	 * Shared with AdStatusListener and GetUserInfoReceiver so that refreshed, adFinished and
	 * receiver registration change together.
	 */
	final Object lock = new Object();
	/**
	 * True whenever the receiver is not registered. Every unregister checks it first, because
	 * unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	boolean receiverUnregistered = true;
	int postCount = 0;
	private boolean startServiceRequested;
	
	/**
	 * Becomes true once an ad loads or fails, or immediately when ads are off.
	 */
	boolean adFinished = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_user, container, false);
	}
	
	@Override
	public void onDestroy() {
		
		if(adView != null)
			adView.destroy();
		super.onDestroy();
		// The receiver unregisters itself when a reply arrives, so this covers only a request that
		// never answered.
		synchronized (lock) {
			if(!receiverUnregistered){
				getSherlockActivity().unregisterReceiver(receiver);
				receiverUnregistered = true;
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	
		outState.putString("USER_NAME", userName);
		outState.putString("USER_PHOTO_URL", userPhotoUrl);
		outState.putString("USER_ID", userId);
		outState.putInt("NUMBER_OF_POSTS", postCount);
		// Saved so that a restored fragment registers again for a reply that is still pending.
		outState.putBoolean("SERVICE_STARTED", serviceStarted);
	}
	
	@Override
	public void loadContent(Bundle savedInstanceState) {
		
		// Runs only on first creation. A START_SERVICE argument decides between fetching fresh
		// user info and showing the dashboard immediately.
		Bundle args = getArguments();
		
		startServiceRequested = false;
		app = (SnappApplication) getSherlockActivity().getApplication();
		
		if(args != null && args.containsKey("START_SERVICE"))
			startServiceRequested = args.getBoolean("START_SERVICE");
		
		setupFragment(getArguments());
		if(startServiceRequested)
			startContentService();
		
		else{
			// Taken under the lock so an ad callback running at the same moment sees content and
			// refreshed set together.
			synchronized (lock) {
				showContent(true);
				refreshed = true;
			}
		}
	}
	
	@Override
	protected void restoreState(Bundle savedInstanceState) {				
		// Rebinds the views and builds a new receiver, so the registration further down is for the
		// new instance's receiver.
		setupFragment(savedInstanceState);
		
		if(savedInstanceState != null){
			userName = savedInstanceState.getString("USER_NAME");
			userPhotoUrl = savedInstanceState.getString("USER_PHOTO_URL");
			userId = savedInstanceState.getString("USER_ID");
			postCount = savedInstanceState.getInt("NUMBER_OF_POSTS");
			
			updateUserView();
			
			// With ads on, the content stays hidden here until AdStatusListener sees refreshed and
			// shows it. With ads off, it shows now if the last load had completed.
			if(refreshed && !app.getUserManager().isAdsOn())
				showContent(true);
			
			serviceStarted = savedInstanceState.getBoolean("SERVICE_STARTED");
			if(serviceStarted)
				registerUpdateReceiver();
		}
	
	}
	
	/**
	 * Shared by first load and restore: it binds the views, takes the user id from the user
	 * manager, and builds a new receiver with a filter for "GET_USER_INFO_RESPONSE" broadcasts in
	 * the default category.
	 */
	private void setupFragment(Bundle inState){
		app = (SnappApplication) getSherlockActivity().getApplication();
		setHasOptionsMenu(true);	
		// The fragment is not retained, so a configuration change rebuilds it and it comes back
		// through restoreState.
		setRetainInstance(false);

		userId = app.getUserManager().getUid();	
		
		bindViews();
		
		receiver = new GetUserInfoReceiver(this);
		intentFilter = new IntentFilter("GET_USER_INFO_RESPONSE");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
	}

	/**
	 * Calls getView, so it can only run after onCreateView has returned; onActivityCreated
	 * guarantees that.
	 */
	private void bindViews(){
		app = (SnappApplication) getSherlockActivity().getApplication();
		contentLayout = (LinearLayout)getView().findViewById(R.id.user_view_tab_layout);
		loadingLayout = (RelativeLayout)getView().findViewById(R.id.user_view_progress_bar);
		
		statsLayout = (RelativeLayout) getView().findViewById(R.id.user_row_main_layout);

		captureButton = (RelativeLayout)getView().findViewById(R.id.dashboard_button_capture);
		domainButton = (RelativeLayout)getView().findViewById(R.id.dashboard_button_my_clips);
		howToButton = (RelativeLayout)getView().findViewById(R.id.user_row_how_toe_buton);
		homepageButton = (RelativeLayout)getView().findViewById(R.id.user_row_browser_buton);
		
		domainButton.setOnClickListener(new UserDomainListener(this));
		homepageButton.setOnClickListener(new HomepageClickListener(this));	
		howToButton.setOnClickListener(new UserHowToListener(this));	
		captureButton.setOnClickListener(new UserCaptureDialogListener(this));
		
		AdRequest adRequest = new AdRequest.Builder().build();
		// adFinished is reset on every bind and set true at once when ads are off, so only the ad
		// path waits for a callback.
		adFinished = false;
		adView = (AdView) getView().findViewById(R.id.user_view_ad);
		if(!app.getUserManager().isAdsOn()){
			adFinished = true;
			adView.setVisibility(View.GONE);
		}
		else{
			adView.loadAd(adRequest);
	        // The listener's callbacks set adFinished under the lock and show the content if the
	        // fragment is already refreshed.
	        adView.setAdListener(new AdStatusListener(this));		
		}
		
		// A logged-out user sees the anonymous label and zero right away; a logged-in user waits
		// for saved or received values.
		if(!AppUtils.isLoggedIn(app))
			updateUserView();
		updateStats();		
	}
	
	protected void openHomepage(){
		// Reads the homepage from default shared preferences, falling back to a fixed default URL
		// when none is set.
		String homepage = PreferenceManager.getDefaultSharedPreferences(app)
				.getString("PREFERENCE_HOMEPAGE_URL", 
				"http://www."+ "google" +".com");
						
		Intent intent = new Intent(getSherlockActivity(), SnapWebActivity.class);
		
		intent.putExtra("WEB_SITE_TO_SHOW", homepage);
		startActivityForResult(intent, 44);
		getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
	}
	
	public void startContentService(){
		
		// The receiver is registered before the service starts so the reply broadcast has a
		// listener when it arrives.
		registerUpdateReceiver();
		
		// Each request carries a fresh random UUID along with service type code 16.
		UUID uuid = UUID.randomUUID();
		Intent intent = new Intent(getSherlockActivity(), ContentService.class);
		intent.putExtra("REQUEST_UID", uuid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 16);
		
		// A logged-out user sends the literal "XXX" in place of a uid.
		if(AppUtils.isLoggedIn(app))
			intent.putExtra("USER_UID", userId);
		else
			intent.putExtra("USER_UID", "XXX");
		
		getSherlockActivity().startService(intent);
		serviceStarted = true;
	}
	
	private void registerUpdateReceiver(){
		
		// Registering and clearing the flag happen together under the lock, matching the checks in
		// onDestroy and the receiver.
		synchronized (lock) {
			
			getSherlockActivity().registerReceiver(receiver, intentFilter);
			receiverUnregistered = false;		
		}
	}
	
	/**
	 * Copies only the extras that are present, so a reply without a field keeps the earlier value,
	 * then redraws the labels.
	 */
	void updateUserFromIntent(Intent response){
		
		if(response.hasExtra("USER_NAME"))
			userName = response.getStringExtra("USER_NAME");
		
		if(response.hasExtra("USER_PROFILE_IMAGE"))
			userPhotoUrl = response.getStringExtra("USER_PROFILE_IMAGE");
		
		if(response.hasExtra("USER_NUMBER_OF_POSTS"))
			postCount = response.getIntExtra("USER_NUMBER_OF_POSTS", 0);
		
		updateUserView();
	}
	
	private void updateUserView(){
		app = (SnappApplication) getSherlockActivity().getApplication();
		
		// Needs statsLayout, so it can only run after bindViews.
		TextView userNameView = (TextView)statsLayout.findViewById(R.id.user_row_username_label);
		TextView postCountView = (TextView)statsLayout.findViewById(R.id.user_row_num_of_clips);
		
		// A logged-out user always sees the anonymous label and 0 posts, whatever values are
		// stored.
		if(!AppUtils.isLoggedIn(app)){
			userNameView.setText(getResources().getString(R.string.snapp_anonynous_label));
			postCountView.setText("0");
		}
		else{
			userNameView.setText(userName);
			postCountView.setText(String.valueOf(postCount));
		}
	
	}
	
	final void updateStats() {
	       
		if(statsLayout != null){
			
			TextView creditsText = (TextView) statsLayout.findViewById(R.id.user_row_num_of_credits);
			TextView creditsLabelText = (TextView) statsLayout.findViewById(R.id.user_row_num_of_credits_label);
			
			// Reset to visible first, so an earlier GONE is undone once credits are enabled
			// again.
			creditsText.setVisibility(View.VISIBLE);
			creditsLabelText.setVisibility(View.VISIBLE);
			
			// With credit support off, the pair is hidden. Otherwise the count is shown in blue
			// when positive and in red at zero or below; for example, 0 credits shows in red.
			if(!app.getUserManager().isCreditSupport()){
				creditsText.setVisibility(View.GONE);
				creditsLabelText.setVisibility(View.GONE);		
			}
			else if (creditsText != null){

				int credits = app.getUserManager().getCredits();
				creditsText.setText(String.valueOf(credits));
			
		        if (credits > 0) {
		        	creditsText.setTextColor(getResources().getColor(R.color.snapp_blue_caption_color));
		        	creditsLabelText.setTextColor(getResources().getColor(R.color.snapp_blue_caption_color));
		        } else {
		        	creditsText.setTextColor(getResources().getColor(R.color.snapp_text_red));
		        	creditsLabelText.setTextColor(getResources().getColor(R.color.snapp_text_red));
		        }
			}
		}
	}
	
	/**
	 * Switches between the content layout and the progress layout; the null checks let it be
	 * called before the views are bound.
	 */
	void showContent(boolean isContentScreen){
		
		if(isContentScreen){

			if(contentLayout != null)
				contentLayout.setVisibility(View.VISIBLE);

			if(loadingLayout != null){
				loadingLayout.setVisibility(View.GONE);
			}
		}
		else{
			if(contentLayout != null){
				contentLayout.setVisibility(View.GONE);
			}
			
			if(loadingLayout != null){
				loadingLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public boolean isServiceStarted() {
		return serviceStarted;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Credits are read again from the user manager on every resume.
		updateStats();
		
		if(adView != null)
			adView.resume();
	}
	
	@Override
	public void onPause() {
		// Pauses the ad before the parent's onPause, which cancels the progress dialog.
		if(adView != null)
			adView.pause();
		super.onPause();
	}

	/**
	 * Handles the reply to a content request, holding an explicit reference to the fragment it
	 * updates.
	 */
	public static class GetUserInfoReceiver extends BroadcastReceiver
	{
		final UserFragment fragment;

		public GetUserInfoReceiver(UserFragment fragment){
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			try{
				// Cleared first so that a save made after this reply does not register the
				// receiver again.
				fragment.serviceStarted = false;

				boolean mustUpdate = intent.getBooleanExtra("MUST_UPDATE", false);

				// A MUST_UPDATE reply also shows a dialog that cannot be cancelled, under the
				// "MustUpdateDialog" tag, replacing any earlier one.
				if(mustUpdate){

					FragmentTransaction ft = fragment.getSherlockActivity().getSupportFragmentManager().beginTransaction();
					Fragment prev = fragment.getSherlockActivity().getSupportFragmentManager().findFragmentByTag("MustUpdateDialog");
					if (prev != null) {
						ft.remove(prev);
					}

					RateAppDialog df =  RateAppDialog.newInstance();
					df.setCancelable(false);

					df.show(ft, "MustUpdateDialog");
				}

				fragment.updateUserFromIntent(intent);
				fragment.updateStats();

				// Under the lock it marks the fragment refreshed, shows the content and
				// unregisters the receiver, so any ad callback after this point sees refreshed as
				// true.
				synchronized (fragment.lock) {

					fragment.refreshed = true;
					fragment.showContent(true);

					if(!fragment.receiverUnregistered){
						fragment.getSherlockActivity().unregisterReceiver(fragment.receiver);
						fragment.receiverUnregistered = true;
					}
				}
			} catch (Exception e) {
				// Any failure in handling the reply is sent as a crash report instead of
				// propagating out of onReceive.
				AppUtils.sendCrashReport(fragment.app, e, null);
			}
		}
	}
}
