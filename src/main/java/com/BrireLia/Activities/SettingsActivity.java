package com.BrireLia.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Controls.RobotoLightTextView;
import com.actionbarsherlock.app.ActionBar;
import com.google.android.gms.ads.AdListener;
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
	 * Back closes the screen with a slide-down exit; mz_stay keeps the screen underneath still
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
	 * Shows the badge count in red-style no_credit_color when above zero and credit_color at zero.
	 * When the inbox is disabled, both views are hidden and the count is never read.
	 */
	private void updateBadge() {
		//inbox disabled, hide badge
		if (!application.getUserManager().isInboxEnabled()) {
			countText.setVisibility(View.GONE);
			countLabel.setVisibility(View.GONE);
			return;
		}
		
		if(countText != null) {
			int count = application.getUserManager().getBadgeCount();
			//set value
			countText.setText(String.valueOf(count));

			//set counter color
			if(count > 0) {
			countText.setTextColor(getResources().getColor(R.color.no_credit_color));
			countLabel.setTextColor(getResources().getColor(R.color.no_credit_color));
			}else {
			countText.setTextColor(getResources().getColor(R.color.credit_color));
			countLabel.setTextColor(getResources().getColor(R.color.credit_color));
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
		setContentView(R.layout.activity_settings);
		
		// Not cancelable, so the back key cannot dismiss it while work is running.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.dsc_working));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		
		final Button photoTakeButton = (Button)findViewById(R.id.headerButton);
		photoTakeButton.setTypeface(Fonts.typefaceItalic);
		photoTakeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				//finish activity
				finish();
			
			}
		});
		
		final Button headerSettingsButton = (Button)findViewById(R.id.headerSettingsButton);
		headerSettingsButton.setTypeface(Fonts.typefaceItalic);
		headerSettingsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//open main
				startActivity(new Intent(SettingsActivity.this,MainActivity.class));					
				overridePendingTransition(R.anim.side_slide_in,
				R.anim.do_nothing);				
			}
		});
		
		
		final Button settingsButton = (Button)findViewById(R.id.settingsButton);
		final Button settingsOpenInboxButton = (Button)findViewById(R.id.openInboxButton);
		final Button shareButton = (Button)findViewById(R.id.shareButton);
		final Button bookmarkButton = (Button)findViewById(R.id.bookmarkButton);
		final Button accountButton = (Button)findViewById(R.id.accountButton);
		final RelativeLayout settingsOpenTitleLayout = (RelativeLayout)findViewById(R.id.openTitleLayout);
		final RobotoLightTextView settingsOpenInboxTitle = (RobotoLightTextView)findViewById(R.id.openInboxTitle);
		orientationButton = (Button)findViewById(R.id.orientationButton);
		
		// Runs right after orientationButton is assigned, so the icon matches the stored setting
		// on first display.
		updateOrientationIcon();
		
		final View backView = findViewById(R.id.backView);
		
		// With the inbox disabled, the inbox row and backView are removed from the layout rather
		// than just greyed out.
		if (!application.getUserManager().isInboxEnabled()) {
		//hide the inbox entry
		settingsOpenTitleLayout.setVisibility(View.GONE);
		backView.setVisibility(View.GONE);
		}
		
		settingsButton.setTypeface(Fonts.typefaceItalic);
		settingsOpenInboxButton.setTypeface(Fonts.typefaceItalic);
		shareButton.setTypeface(Fonts.typefaceItalic);
		bookmarkButton.setTypeface(Fonts.typefaceItalic);
		accountButton.setTypeface(Fonts.typefaceItalic);
		settingsOpenInboxTitle.setTypeface(Fonts.typefaceItalic);
		orientationButton.setTypeface(Fonts.typefaceItalic);
		
		// Cycles the stored orientation and applies it at once, without waiting for the next
		// onResume. Only 0 (portrait), 1 (sensor landscape) and 2 (unspecified) are mapped; any
		// other value leaves the current request and icon unchanged.
		orientationButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//change orientation
				application.getUserManager().toggleOrientation();
				
				if (application.getUserManager().getScreenRotation() == 0) {
					setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				
				if (application.getUserManager().getScreenRotation() == 1) {
					setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				}
				
				if (application.getUserManager().getScreenRotation() == 2) {
					setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
				
				//update icon
				updateOrientationIcon();
				
			}
		});
		
		settingsOpenTitleLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//open inbox
				Intent inbox = new Intent(SettingsActivity.this, Inbox.class);
				startActivity(inbox);
				overridePendingTransition(R.anim.side_slide_in,
					R.anim.do_nothing);
				
					
			}
			
		});
		
		settingsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//open settings
				startActivity(new Intent(SettingsActivity.this,AppSettingsActivity.class));					
				overridePendingTransition(R.anim.do_nothing,
				R.anim.do_nothing);
				
			}
		});
		
		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String url = application.getAppConfig().getPublicUrl() + "/#my-photos";

				if (url != null) {
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				String shareBody = url;
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.menu_share)));
				overridePendingTransition(R.anim.side_slide_in,
					R.anim.do_nothing);
				}
			
				
			}
		});
		
		bookmarkButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//open bookmarks
				Intent settings = new Intent(SettingsActivity.this, BookmarksActivity.class);
				startActivity(settings);
				
				overridePendingTransition(R.anim.side_slide_in,
						R.anim.do_nothing);
			}
		});
		
		accountButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {		
			
				//open account
				Intent intent = new Intent(SettingsActivity.this,AccountActivity.class);
				// AccountActivity receives false for this flag when opened from here.
				intent.putExtra("ProfilesActivityIntent", false);
				startActivity(intent);					
				overridePendingTransition(R.anim.side_slide_in,
				R.anim.do_nothing);
			}
		});		
		
		// Both views must be found before updateBadge runs below, because it dereferences them
		// when the inbox is disabled.
		countText = (TextView) findViewById(R.id.btn_item_count);
		
		countLabel = (TextView) findViewById(R.id.textView2);
		
		updateBadge();
		
		//admob		
		adContainer = (RelativeLayout) findViewById(R.id.adContainer);
		adView = (AdView) findViewById(R.id.adView);
		
		// When ads are disabled, the container is hidden as well, so it takes no space; no ad
		// request is made.
		if(!application.getUserManager().isAdsOn()) {
		adView.setVisibility(View.GONE);
		adContainer.setVisibility(View.GONE);
		}else {
			
		// Create an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequestTop = adRequestBuilder.build();

		// Start loading the ad.
		adView.loadAd(adRequestTop);

		// Set an AdListener on the AdView to wait for the ad to finish
		// loading.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Intentionally left blank.
			}
		});
		}	
		
		
		// Runs last so the custom header replaces the title set earlier.
		setupActionBar();

	}

	/**
	 * Replaces the action bar with a custom header. The title, home and logo are turned off so
	 * only the header shows.
	 */
	private void setupActionBar() {
		LayoutInflater inflater = LayoutInflater.from(this);;

		View header = inflater.inflate(R.layout.ab_header, null);

		backButton = (ImageButton) header.findViewById(R.id.backButton);
		backButton.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				// Routed through onBackPressed so the header back button gets the same result code
				// and exit animation as the hardware key.
				onBackPressed();
			}
		});
		
		titleView = (TextView) header.findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.settings));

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
				orientationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_portrait, 0, 0, 0);
			}
			if(orientation == 1) {
				orientationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_landscape, 0, 0, 0);
			}
			if(orientation == 2) {
				orientationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sensor, 0, 0, 0);
			}
		}
		
	}
}
