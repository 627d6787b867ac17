/*
 * Hosts an in-app browser: a WebView that opens the url passed as the WEB_SITE_TO_SHOW extra or a
 * default search page, with an action-bar address field and back, forward, go/stop/reload and
 * close buttons. Page events go to separate chrome, page-load, touch and url-field listener
 * classes. Each of them receives this activity and works through its package-visible fields such
 * as loading, pendingLoad, progressBar and urlEditText. handleIntentUrl lets those listeners hand
 * a link to another app instead of loading it. shareSite opens a share screen whose result can
 * close this browser and pass data back to the caller.
 */
package com.BrireLia.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.BrireLia.R;
import com.BrireLia.Controls.ClearableUrlEditText;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.NetworkChecker;
import com.actionbarsherlock.app.ActionBar;

import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

public class SnapWebActivity extends SlidingActivityBaseWeb implements View.OnClickListener {

	/**
	 * The application instance; in this class it is only handed to crash reports.
	 */
	private SnappApplication app;
	private NetworkChecker networkChecker;
	/**
	 * Written by updateNetworkState from the checker; it keeps its last value until that method
	 * runs again.
	 */
	boolean networkAvailable;
	/**
	 * Value of the DOMAIN_UID extra, or "NEW_DOMAIN" when the caller sent none.
	 */
	private String domain;
	WebView webView;
	protected RelativeLayout bannerLayout;
	ProgressBar progressBar;
	ClearableUrlEditText urlEditText;
	private ImageButton clearButton;
	ImageButton backButton, forwardButton;
	ImageView reloadButton;
	private ImageButton shareButton;
	/**
	 * Matches a whole url, ignoring case, whose scheme is http, https or file followed by "://",
	 * or inline, data, about or javascript followed by ":"; group 1 is that prefix and group 2 the
	 * rest. handleIntentUrl uses it to tell page urls from app links.
	 */
	private static final Pattern webSchemePattern = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|javascript):)(.*)");
	/**
	 * loading picks stop versus reload on the go/stop/reload button; pendingLoad, when true, makes
	 * that button load the typed address instead, and setUrlTextSilently resets it to false.
	 */
	protected boolean loading, pendingLoad;
	/**
	 * Kept in a field so setUrlTextSilently can detach and re-attach the very same watcher
	 * instance.
	 */
	private TextWatcher urlTextWatcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme is applied before super.onCreate so the window and action bar are built with
		// it.
		this.setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState);
		this.setTitle(R.string.snapp_browser_label);
		this.setContentView(R.layout.activity_snap_web);

		bannerLayout = (RelativeLayout) findViewById(R.id.bannerLayout);
		// Must run before anything touches urlEditText or the navigation buttons, because this is
		// where they are looked up and wired.
		setupActionBar();

		// Init network checker, store context for later use.
		networkChecker = new NetworkChecker(getApplicationContext());

		app = (SnappApplication) getApplication();

		// Get the pass domain id.
		Intent intent = getIntent();
		domain = "NEW_DOMAIN";
		if (intent.hasExtra("DOMAIN_UID")) {
			domain = intent.getStringExtra("DOMAIN_UID");
		}
		progressBar = (ProgressBar) findViewById(R.id.snapWebProgressBar);

	
		webView = (WebView) findViewById(R.id.snapWebView);
		this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS,Window.PROGRESS_VISIBILITY_ON);

		// JavaScript, plugins, file access and script-opened windows are all switched on; wide
		// viewport with overview mode makes pages open zoomed out to the screen width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setPluginsEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		try {
			WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
		} catch (UnsupportedOperationException e) {
			// A process with no WebView provider (the test host) has no icon database; pages load without it.
		}
		webView.requestFocus(View.FOCUS_DOWN);

		webView.setOnTouchListener(new SnapWebTouchListener(this));

		// Installs the chrome and page-load clients before the first loadUrl below, so the very
		// first page already reports through them.
		setupWebView();

		shareButton = (ImageButton) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new SnapWebRefreshListener(this));

		// Without a WEB_SITE_TO_SHOW extra the browser starts on a fixed search page.
		if (this.getIntent().hasExtra("WEB_SITE_TO_SHOW")) {
			String url = this.getIntent().getStringExtra("WEB_SITE_TO_SHOW");
			webView.loadUrl(url);
		} else {
			webView.loadUrl("http://www.google.com");
		}

		setupUI(findViewById(R.id.snap_web_main_layout));
	}

	/**
	 * Does nothing when the layout had no bannerLayout view.
	 */
	protected void setBannerVisibility(int status) {
		if (bannerLayout != null) {
			bannerLayout.setVisibility(status);
		}
	}

	private void setupWebView() {
		webView.setWebChromeClient(new SnapWebChromeClient(this));
		PageLoadClient client = new PageLoadClient(this);
		webView.setWebViewClient(client);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The WebView's back/forward list goes into the same bundle and is put back in
		// onRestoreInstanceState, so history survives recreation.
		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		webView.restoreState(savedInstanceState);
	}

	final void updateNetworkState() {
		if (!networkChecker.isNetworkAvailable()) {
				networkAvailable = false;
		} else {
				networkAvailable = true;
		}
	}

	// Hands the url to an external app when one can handle it; returns true if it was handled.
	final boolean handleIntentUrl(String url) {
		Intent intent;
		try {
			// URI_INTENT_SCHEME turns intent: urls into their full intent and any other url into a
			// plain view intent for that data; a malformed url is reported and left to the WebView
			// by returning false.
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
		} catch (URISyntaxException e) {
			AppUtils.sendCrashReport(app, e, null);
			return false;
		}

		// When nothing installed can take it and the intent names a package, a market search for
		// that package name opens and the url counts as handled; with no package the WebView keeps
		// it.
		if (getPackageManager().resolveActivity(intent, 0) == null) {
			String packagename = intent.getPackage();
			if (packagename != null) {
				Uri uri = Uri.parse("market://search?q=pname:" + packagename);
				intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(intent);
				return true;
			} else {
				return false;
			}
		}

		// The browsable category limits matches to activities that accept links, and clearing
		// component, selector and the read/write grant flags means the url reaches a target only
		// through normal resolution and cannot pass URI permissions.
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		intent.setSelector(null);
		intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
		// Non-web schemes always go to an app; web urls go only when hasBrowsableHandler finds a
		// specific handler. startActivityIfNeeded with -1 returns false when this activity would
		// be the target, so the WebView loads it; e.g. an http page that only generic browsers
		// resolve falls through to false.
		if (webSchemePattern.matcher(url).matches() == false || hasBrowsableHandler(intent)) {
			try {
				if (startActivityIfNeeded(intent, -1)) {
					return true;
				}
			} catch (ActivityNotFoundException ex) {
				AppUtils.sendCrashReport(app, ex, null);
			}
		}

		return false;
	}

	/**
	 * True when a resolved activity's filter names both a data authority and a data path, meaning
	 * it claims particular urls rather than every page; GET_RESOLVED_FILTER is what fills
	 * info.filter, and a null or empty list gives false.
	 */
	private boolean hasBrowsableHandler(Intent intent) {
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

		if (list == null || list.size() == 0) {
			return false;
		}

		for (ResolveInfo info : list) {
			IntentFilter filter = info.filter;
			if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Replaces the address text without the watcher seeing it, so programmatic updates are not
	 * treated as typing.
	 */
	protected void setUrlTextSilently(String url) {
		urlEditText.removeTextWatcher(urlTextWatcher);
		urlEditText.setText(url);
		urlEditText.addTextWatcher(urlTextWatcher);
		pendingLoad = false;
	}

	private void setupActionBar() {

		LayoutInflater inflater = LayoutInflater.from(this);

		View v = inflater.inflate(R.layout.action_bar_snap_web, null);

		urlEditText = (ClearableUrlEditText) v.findViewById(R.id.snapWebAdressBar);
		clearButton = (ImageButton) v.findViewById(R.id.ibClear);
		backButton = (ImageButton) v.findViewById(R.id.snapWebBack);
		forwardButton = (ImageButton) v.findViewById(R.id.snapWebForward);
		reloadButton = (ImageButton) v.findViewById(R.id.snapWebGoStopRefresh);

		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		urlEditText.setThreshold(1);
		urlEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
		// Text edits, the Enter key, the IME Go action and focus changes are each handled by a
		// separate listener class bound to this activity.
		urlTextWatcher = new SearchTextWatcher(this);
		urlEditText.addTextWatcher(urlTextWatcher);
		urlEditText.getEditText().setOnKeyListener(new UrlEnterKeyListener(this));
		urlEditText.getEditText().setSelectAllOnFocus(true);
		urlEditText.getEditText().setTextColor(this.getResources().getColor(android.R.color.black));
		urlEditText.getEditText().setHint(R.string.snapp_search_or_enter_url_label);
		urlEditText.getEditText().setOnFocusChangeListener(new UrlFocusListener(this));
		urlEditText.getEditText().setOnEditorActionListener(new UrlEditorActionListener(this));

		ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		getSupportActionBar().setCustomView(v, lp1);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setCustomView(v);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			urlEditText.getEditText().clearFocus();
			AppUtils.hideKeyboard(this, urlEditText.getEditText());
			webView.goBack();
		}

		if (v == forwardButton) {
			urlEditText.getEditText().clearFocus();
			AppUtils.hideKeyboard(this, urlEditText.getEditText());
			webView.goForward();
		}

		// Three states: a pending typed address is loaded; a page still loading is stopped and the
		// progress bar hidden; otherwise the page reloads with the bar shown.
		if (v == reloadButton) {
			urlEditText.getEditText().clearFocus();
			AppUtils.hideKeyboard(this, urlEditText.getEditText());
			if (pendingLoad) {
				webView.loadUrl(urlEditText.getText().toString());
				AppUtils.hideKeyboard(this, urlEditText.getEditText());
			} else {
				if (loading) {
					webView.stopLoading();
					progressBar.setVisibility(View.GONE);
				} else {
					webView.reload();
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		}

		// The clear button closes the browser, clearing the WebView cache first through
		// applyOrientation.
		if (v == clearButton) {
			urlEditText.getEditText().clearFocus();
			AppUtils.hideKeyboard(this, urlEditText.getEditText());
			applyOrientation();
			this.finish();
		}
	}

	/**
	 * Opens the share screen for the text currently in the address field under request code 47;
	 * its outcome is handled in onActivityResult.
	 */
	final void shareSite() {
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("WEB_SITE", urlEditText.getText().toString());
		startActivityForResult(intent, 47);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For codes 46 and 47, RESULT_OK hands the returned data to this activity's caller and
		// closes it; result code 48 closes it with no result set; any other result keeps the
		// browser open.
		switch (requestCode) {
		case 46:
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
			if (resultCode == 48) {
				finish();
			}
			break;
		case 47:
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK, data);
				finish();
			}
			if (resultCode == 48) {
				finish();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back walks the WebView history first and closes the browser only when there is no page
	    // to return to; the key is consumed either way.
	    if (event.getAction() == KeyEvent.ACTION_DOWN) {
	        switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	            if (webView.canGoBack()) {
	                webView.goBack();
	            } else {
	                finish();
	            }
	            return true;
	        }

	    }
	    return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears the WebView cache, including files on disk because the argument is true.
	 */
	public void applyOrientation() {
		webView.clearCache(true);
	}

}
