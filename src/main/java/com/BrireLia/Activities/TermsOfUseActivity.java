/*
 * Shows the terms of use page from the snapp_terms_of_use_url string in a WebView under a custom
 * translucent action bar. Both the bar's cancel button and the back key leave with the grow and
 * side-slide-out animation. openUrl opens the text of a tapped TextView in a browser.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.BrireLia.R;
import com.actionbarsherlock.app.ActionBar;

public class TermsOfUseActivity extends SherlockActivityBase {

	SnappApplication application;
	private View backButton;
	private TextView titleText;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so this animation replaces the default exit transition.
		overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the inflated layout uses it.
		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.app_name));
		setContentView(R.layout.activity_terms_of_use);

		application = (SnappApplication) getApplication(); 

		WebView termsWebView = (WebView) findViewById(R.id.snapWebView);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS,Window.PROGRESS_VISIBILITY_ON);
		
		// Zoom with built-in controls, plugins, file access, script-opened windows and
		// overview-mode loading are all turned on before the page loads.
		termsWebView.getSettings().setSupportZoom(true);
		termsWebView.getSettings().setBuiltInZoomControls(true);
		termsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		termsWebView.getSettings().setAllowFileAccess(true);
		termsWebView.getSettings().setPluginsEnabled(true);
		termsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		termsWebView.getSettings().setLoadWithOverviewMode(true);

		termsWebView.loadUrl(getResources().getString(R.string.snapp_terms_of_use_url));

		setupCustomActionBar();
	}

	public void openUrl(View view) {
		// The view is cast without a type check, so passing any view that is not a TextView throws
		// ClassCastException.
		TextView txt = (TextView) view;

		if (txt != null) {
			String url = txt.getText().toString();

			// Empty text is ignored; anything else is parsed as a URI and sent to whatever app
			// handles ACTION_VIEW for it.
			if (url != null && !url.equals("")) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
			}
		}
	}

	private void setupCustomActionBar() {
		LayoutInflater inflator = LayoutInflater.from(this);
		View actionBarView = inflator.inflate(R.layout.action_bar_translucent, null);

		backButton = actionBarView.findViewById(R.id.cancel_button);
		backButton.setOnClickListener(new TermsCloseClickListener(this));

		titleText = (TextView) actionBarView.findViewById(R.id.header_text);
		titleText.setText(getResources().getString(R.string.snapp_terms_of_use_label));

		// The custom bar fills the action bar in both directions; home, logo, up and title are
		// turned off so only the custom view shows.
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		getSupportActionBar().setCustomView(actionBarView, layout);

		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}
}
