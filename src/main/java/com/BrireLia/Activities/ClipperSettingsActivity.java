/*
 * Lets the user choose between a default and a custom capture area and edit its width, height and
 * delay. onCreate loads the stored values from the user manager into text fields and into two seek
 * bars, whose positions map linearly to sizes: width is 200 plus 18 per step, height is 300 plus
 * 47 per step, over 0 to 100 steps. hasChanges compares the parsed fields with the stored values,
 * and saveSettings writes them back and closes the screen. An ad banner loads only when ads are on
 * and follows the activity's pause, resume and destroy.
 */
package com.BrireLia.Activities;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Controls.RobotoLightEditText;
import com.actionbarsherlock.app.ActionBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ClipperSettingsActivity extends SherlockActivityBase {
	
	CheckBox defaultCheckBox;
	CheckBox customCheckBox;
	
	private Button applyButton;
	
	private TextView labelText;
	
	private SeekBar widthSeekBar;
	private SeekBar heightSeekBar;
	
	private RobotoLightEditText widthEdit;
	private RobotoLightEditText heightEdit;
	private RobotoLightEditText delayEdit;
	
	private ImageButton saveButton;
	private ImageButton closeButton;
	
	private SnappApplication app;
	
	private AdView adView;
	RelativeLayout adContainer;
	
	/**
	 * True only while setWidthProgress or setHeightProgress is moving a seek bar from code.
	 */
	protected boolean updating;


	@Override
	public void onDestroy() {
		// The ad is destroyed before super.onDestroy and paused before super.onPause, while resume
		// runs after super.onResume, so it is only active while the activity is.
		if (adView != null) adView.destroy();	    
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume(); 
		if (adView != null)  adView.resume();
	}

	@Override 
	public void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	} 
	

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState); 
	
		setTitle(R.string.snapp_clipper_setting_label);
		setContentView(R.layout.activity_notifications_settings);
		
		app = (SnappApplication) this.getApplication();
		
	
		defaultCheckBox = (CheckBox) findViewById(R.id.snapp_clipping_area_check_all);
		customCheckBox = (CheckBox) findViewById(R.id.snapp_clipping_area_check_custom);
		labelText = (TextView) findViewById(R.id.snapp_clipping_area_text_2);
		widthSeekBar = (SeekBar) findViewById(R.id.set_width_rangebar);
		heightSeekBar = (SeekBar) findViewById(R.id.set_height_rangebar);
		applyButton = (Button) findViewById(R.id.snapp_clipping_area_width_button);
		widthEdit = (RobotoLightEditText) findViewById(R.id.snapp_clipping_area_width_edit_text);
		heightEdit = (RobotoLightEditText) findViewById(R.id.snapp_clipping_area_height_edit_text);
		delayEdit = (RobotoLightEditText) findViewById(R.id.snapp_clipping_area_delay_edit_text);
		
		
		widthEdit.setSelectAllOnFocus(true);
		heightEdit.setSelectAllOnFocus(true);
		delayEdit.setSelectAllOnFocus(true);
		
		

		applyButton.setOnClickListener(new ClipperResizeClickListener(this));
		widthSeekBar.setOnSeekBarChangeListener(new IntervalSeekListener(this));
		heightSeekBar.setOnSeekBarChangeListener(new DurationSeekListener(this));
		

		defaultCheckBox.setOnClickListener(new ClipperCheckListener(this));
		customCheckBox.setOnClickListener(new ClipperUncheckListener(this));

		boolean isCustom = app.getUserManager().isCustomWidthEnabled();
		
		// The two boxes start in opposite states; only custom mode enables the height controls.
		defaultCheckBox.setChecked(!isCustom);
		customCheckBox.setChecked(isCustom);
		setControlsEnabled(isCustom);
		
		// The text fields and seek bars are filled from the same stored values, but a seek bar may
		// land on a lower step because the mapping below rounds down.
		int width = app.getUserManager().getCustomWidth();
		int height = app.getUserManager().getCustomHeight();
		int delay = app.getUserManager().getDelay();
		
		setWidthText(width);
		setHeightText(height);
		setDelayText(delay);
		
		setWidthProgress(width);
		setHeightProgress(height);
		
		adView = (AdView)findViewById(R.id.user_view_ad);
		adContainer = (RelativeLayout) findViewById(R.id.user_view_ad_layout);
		
		// With ads off, both the ad and its container are hidden, so they take no space and no ad
		// request is made.
		if (!app.getUserManager().isAdsOn())
		{
			adView.setVisibility(View.GONE);
			adContainer.setVisibility(View.GONE);
	
		} else {

		
			AdRequest adRequest = new AdRequest.Builder().build();
    
			adView.loadAd(adRequest);
    
			adView.setAdListener(new ClipperAdListener(this));
		}
		
		setupActionBar();
	}

	
	private void setDelayText(int delay) {
		delayEdit.setText(Integer.toString(delay));
	}

	private void setHeightProgress(int height) {
		updating = true;
		
		// The subtraction and division are done in integers before widening to double, so the
		// result rounds toward zero. For example, height 1000 gives 700 / 47 = 14, and
		// progressToHeight(14) is 958, not 1000. Results outside 0 to 100 are clamped.
		double value = (height - 300) / 47;
		
		if (value < 0)
			  value = 0;

			if (value > 100)
			  value = 100;

		heightSeekBar.setProgress((int) value);
		updating = false;
	}

	final void setWidthProgress(int width) {
		updating = true;
		
		// This uses the same integer rounding as for height: width 500 gives 300 / 18 = 16, which
		// maps back to 488.
		double value = (width - 200) / 18;
		
		if (value < 0)
			  value = 0;

			if (value > 100)
			  value = 100;

		widthSeekBar.setProgress((int) value);
		updating = false;
	}


	protected void setHeightText(int height) {
		heightEdit.setText(Integer.toString(height));	
	}

	protected void setWidthText(int width) {
		widthEdit.setText(Integer.toString(width));
	}

	// converts a seek bar position into a width value
	protected int progressToWidth(int p) {
		// Step 0 gives 200 and step 100 gives 2000; this reverses setWidthProgress apart from its
		// rounding.
		return 200 + (p * 18);
	}

	// converts a seek bar position into a height value
	protected int progressToHeight(int p) {
		// Step 0 gives 300 and step 100 gives 5000.
		return 300 + (p * 47); 

	}

	/**
	 * Only the label and the height controls follow the custom setting; width and delay stay
	 * editable.
	 */
	protected void setControlsEnabled(boolean enabled) {
		labelText.setEnabled(enabled);
		heightSeekBar.setEnabled(enabled);
		heightEdit.setEnabled(enabled);
	}



	private void setupActionBar()
	{

		LayoutInflater inflater = LayoutInflater.from(this);


		View v = inflater.inflate(R.layout.action_bar_settings, null);
		TextView titleView = (TextView) v.findViewById(R.id.header_text);
		titleView.setText(getResources().getString(R.string.snapp_clipper_setting_label));

		saveButton = (ImageButton) v.findViewById(R.id.save_button);
		closeButton = (ImageButton) v.findViewById(R.id.cancel_button);

		saveButton.setOnClickListener(new ClipperRefreshClickListener(this));
		closeButton.setOnClickListener(new ClipperExitClickListener(this));		

		if (Build.VERSION.SDK_INT < 14) {
			getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.abs__ab_transparent_dark_holo));
			getSupportActionBar().setSplitBackgroundDrawable(getResources().getDrawable(R.drawable.abs__ab_transparent_dark_holo));
		}

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		getSupportActionBar().setCustomView(v, params);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		getSupportActionBar().setCustomView(v);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

	}
	
	/**
	 * Returns true when any parsed field differs from its stored value. An empty or non-numeric
	 * field throws while parsing, which makes the result false, so such edits count as no change.
	 */
	protected boolean hasChanges() {
		try {
			
			int width = Integer.parseInt(widthEdit.getText().toString());
			int height = Integer.parseInt(heightEdit.getText().toString());
			boolean custom = customCheckBox.isChecked();
			int delay =  Integer.parseInt(delayEdit.getText().toString());
			
			if (width != app.getUserManager().getCustomWidth()
					|| height != app.getUserManager().getCustomHeight()
					|| delay != app.getUserManager().getDelay()
					|| custom != app.getUserManager().isCustomWidthEnabled()  ) return true;
			else return false;
			
		} catch (Exception e) {
			return false;
		}
	}
	
	protected void saveSettings() {
		// Fields save in order, and the first bad one stops the rest while earlier ones stay
		// saved. RESULT_OK is set only once every field has saved.
		try {
			
			app.getUserManager().setCustomWidth(Integer.parseInt(widthEdit.getText().toString()));
			app.getUserManager().setCustomHeight(Integer.parseInt(heightEdit.getText().toString()));
			app.getUserManager().setCustomWidthEnabled(customCheckBox.isChecked());
			app.getUserManager().setDelay(Integer.parseInt(delayEdit.getText().toString()));
			setResult(RESULT_OK);
			
		} catch (Exception e) {
		
		}
		
		// The screen closes even when a field fails to parse; in that case RESULT_OK is not set.
		this.finish(); 
		overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);
	}

	/**
	 * Public entry point that saves the settings and closes the screen in one call.
	 */
	public void save() {

		saveSettings();
	}

	
}
