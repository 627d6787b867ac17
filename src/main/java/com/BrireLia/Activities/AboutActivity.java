/*
 * Shows the about screen under a dark theme, with a custom action bar whose close button and title
 * come from an inflated layout. Two public handlers take a View so they can serve as click
 * callbacks: one opens the terms of use screen with a slide-in animation, and the other opens the
 * tapped text as a web address.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.BrireLia.R;
import com.actionbarsherlock.app.ActionBar;

public class AboutActivity extends SherlockActivityBase  {

	private TextView titleView;
	private View closeButton;
	SnappApplication app;
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Runs after super so the grow and slide-out pair applies to this screen's closing.
		overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);
	} 
  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		// The theme is set before super.onCreate so every view built afterwards uses it.
		setTheme(AppConstants.DARK_THEME_ID);	
		super.onCreate(savedInstanceState); 
		setTitle(getResources().getString(R.string.snapp_about_label) );
		this.setContentView(R.layout.activity_about);	
		
		app = (SnappApplication) this.getApplication();
		
		
		setupActionBar();
		
	}



	public void openTermsOfUse(View v) {
		Intent i = new Intent(this, TermsOfUseActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.bottom_slide_in, R.anim.shrink);
	}

	
	public void openUrl(View v) {
		TextView t = (TextView) v;
		if (t != null) {
			// The address is the visible text of the tapped view, so that text must be a full
			// address; empty text opens nothing.
			String url = t.getText().toString();
			if (url != null && !url.equals("")) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);
			}
		}
		
	}
	

	private void setupActionBar()
	{
		
		LayoutInflater inflater = LayoutInflater.from(this);
		
		
		View v = inflater.inflate(R.layout.action_bar_base, null);
		closeButton = v.findViewById(R.id.cancel_button);
		closeButton.setOnClickListener(new AboutCloseListener(this));
	
		titleView = (TextView) v.findViewById(R.id.title);
		titleView.setText(getResources().getString(R.string.snapp_about_label));


		
		// Fill-parent on both axes lets the custom view span the whole action bar.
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

	
}
