package com.BrireLia.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Controls.RobotoLightTextView;
import com.actionbarsherlock.app.ActionBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Settings menu screen. Each entry opens another screen with a slide-in animation. The badge and
 * the orientation icon are refreshed from the user manager whenever the screen is shown.
 */
public class SettingsActivity extends SherlockActivityBase {

	private ProgressDialog progressDialog;
	private View backButton;
	private Button orientationButton;
	RelativeLayout adContainer;
	private AdView adView;
	private TextView countText;
	private  TextView countLabel;
	private TextView titleView;
	SnappApplication application;

	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateBadge();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * The ad is paused before super.onPause, mirroring onResume, where it resumes only after
	 * super.onResume.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	/**
	 * Back closes the screen with a slide-down exit; do_nothing keeps the screen underneath still
	 * while this one leaves.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		overridePendingTransition(R.anim.do_nothing,
				R.anim.bottom_slide_out);
	}

	/**
	 * Shows the credit count in red at zero and in green above zero.
	 * When credits are disabled, both views are hidden and the count is never read.
	 */
	private void updateBadge() {
		//credits disabled, hide badge
		if (!application.getUserManager().isCreditSupport()) {
			countText.setVisibility(View.GONE);
			countLabel.setVisibility(View.GONE);
			return;
		}
		
		if(countText != null) {
			int count = application.getUserManager().getCredits();
			//set value
			countText.setText(String.valueOf(count));

			//set counter color
			if(count < 1) {
			countText.setTextColor(getResources().getColor(R.color.snapp_text_red));
			countLabel.setTextColor(getResources().getColor(R.color.snapp_text_red));
			}else {
			countText.setTextColor(getResources().getColor(R.color.snapp_text_green));
			countLabel.setTextColor(getResources().getColor(R.color.snapp_text_green));
			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
// The theme must be set before super.onCreate, or it is not applied to the views inflated
// afterwards.
setTheme(AppConstants.DARK_THEME_ID);		
		
		super.onCreate(savedInstanceState);
		setTitle(R.string.app_name);
		
		//get app instance
		application = (SnappApplication) getApplication();		
		//set layout
		setContentView(R.layout.activity_settings_view);
		
		// Not cancelable, so the back key cannot dismiss it while work is running.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		
		final Button headerButton = (Button)findViewById(R.id.headerButton);
		headerButton.setTypeface(Fonts.robotoLight);
		headerButton.setOnClickListener(new SettingsCloseClickListener(this));
		
		final Button headerSettingsButton = (Button)findViewById(R.id.headerSettingsButton);
		headerSettingsButton.setTypeface(Fonts.robotoLight);
		headerSettingsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//open main
				startActivity(new Intent(SettingsActivity.this,UserActivity.class));					
				overridePendingTransition(R.anim.side_slide_in,
				R.anim.do_nothing);				
			}
		});
		
		
		final Button clipperSettingsButton = (Button)findViewById(R.id.settings_clipping_settings);
		final Button buyCreditsButton = (Button)findViewById(R.id.settings_buy_credits_button);
		final Button editProfileButton = (Button)findViewById(R.id.settings_edit_profile);
		final RelativeLayout buyCreditsLayout = (RelativeLayout)findViewById(R.id.settings_buy_credits);
		final RobotoLightTextView numOfCreditsLabel = (RobotoLightTextView)findViewById(R.id.user_row_num_of_credits_label);
		orientationButton = (Button)findViewById(R.id.settings_screen_rotate_settings);
		
		// Runs right after orientationButton is assigned, so the icon matches the stored setting
		// on first display.
		updateOrientationIcon();
		
		final View buyCreditsSplitter = findViewById(R.id.settings_buy_credits_splitter);
		
		// With credits disabled, the credits row and its splitter are removed from the layout rather
		// than just greyed out.
		if (!application.getUserManager().isCreditSupport()) {
		//hide the credits entry
		buyCreditsLayout.setVisibility(View.GONE);
		buyCreditsSplitter.setVisibility(View.GONE);
		}
		
		clipperSettingsButton.setTypeface(Fonts.robotoLight);
		buyCreditsButton.setTypeface(Fonts.robotoLight);
		editProfileButton.setTypeface(Fonts.robotoLight);
		numOfCreditsLabel.setTypeface(Fonts.robotoLight);
		orientationButton.setTypeface(Fonts.robotoLight);
		
		// The rotation dialog stores the choice; refreshViews then applies it at once.
		orientationButton.setOnClickListener(new SettingsRotationDialogListener(this));
		
		buyCreditsLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//open buy credits
				Intent buyCredits = new Intent(SettingsActivity.this, BuyCreditsActivity.class);
				startActivity(buyCredits);
				overridePendingTransition(R.anim.side_slide_in,
					R.anim.do_nothing);
				
					
			}
			
		});
		
		clipperSettingsButton.setOnClickListener(new SettingsClipperListener(this));
		buyCreditsButton.setOnClickListener(new SettingsBuyCreditsListener(this));
		editProfileButton.setOnClickListener(new SettingsEditProfileListener(this));
		findViewById(R.id.settings_logout).setOnClickListener(new SettingsLogoutPromptListener(this));
		findViewById(R.id.settings_about).setOnClickListener(new SettingsAboutListener(this));
		findViewById(R.id.settings_rate_us).setOnClickListener(new SettingsRateAppListener(this));
		
		// Both views must be found before updateBadge runs below, because it dereferences them
		// when credits are disabled.
		countText = (TextView) findViewById(R.id.user_row_num_of_credits);
		
		countLabel = (TextView) findViewById(R.id.user_row_num_of_credits_label);
		
		updateBadge();
		
		//admob		
		adContainer = (RelativeLayout) findViewById(R.id.user_view_ad_layout);
		adView = (AdView) findViewById(R.id.user_view_ad);
		
		// When ads are disabled, the container is hidden as well, so it takes no space; no ad
		// request is made.
		if(!application.getUserManager().isAdsOn()) {
		adView.setVisibility(View.GONE);
		adContainer.setVisibility(View.GONE);
		}else {
			
		// Create an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = adRequestBuilder.build();

		// Start loading the ad.
		adView.loadAd(adRequest);

		// Set an AdListener on the AdView to wait for the ad to finish
		// loading.
		adView.setAdListener(new SettingsAdListener(this));
		}	
		
		
		// Runs last so the custom header replaces the title set earlier.
		setupActionBar();

	}

	/**
	 * Replaces the action bar with a custom header. The title, home and logo are turned off so
	 * only the header shows.
	 */
	private void setupActionBar() {
		LayoutInflater inflater = LayoutInflater.from(this);

		View header = inflater.inflate(R.layout.action_bar_base, null);

		backButton = header.findViewById(R.id.cancel_button);
		backButton.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				// Routed through onBackPressed so the header back button gets the same result code
				// and exit animation as the hardware key.
				onBackPressed();
			}
		});
		
		titleView = (TextView) header.findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.snapp_settings_label));

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		
		getSupportActionBar().setCustomView(header, params);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		getSupportActionBar().setCustomView(header);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);

		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}
	
	/**
	 * Public and null-guarded, so it does nothing if called before onCreate has found the button.
	 * Values outside 0 to 2 keep the previous icon.
	 */
	public void updateOrientationIcon() {
		if (orientationButton != null) {
			int orientation = application.getUserManager().getScreenRotation();
			
			if(orientation == 0) {
				orientationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_portrait, 0, 0, 0);
			}
			if(orientation == 1) {
				orientationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_landscape, 0, 0, 0);
			}
			if(orientation == 2) {
				orientationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_rotation, 0, 0, 0);
			}
		}
		
	}

	/**
	 * Shows the stored settings again after a dialog changed them: the rotation takes effect at
	 * once and the credit count is re-read.
	 */
	public void refreshViews() {
		applyOrientation();
		updateBadge();
	}
}
