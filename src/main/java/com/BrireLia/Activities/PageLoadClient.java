/*
 * Keeps the browser screen's controls in step with the web view's page loads. A page start
 * refreshes the network state, hides the offline banner when a network is available, marks the
 * activity as loading and shows the URL. A page finish clears the loading flag and restores the
 * reload icon. Errors show the banner, and URL loads are routed through the activity.
 */
package com.BrireLia.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.BrireLia.R;

/**
 * WebViewClient which responds to load events and errors.
 * Updates UI items with the necessary state.
 */
class PageLoadClient extends WebViewClient {
	final SnapWebActivity activity;

	PageLoadClient(SnapWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Network state is refreshed first so that networkAvailable is current when the banner check
		// below runs.
		activity.updateNetworkState();
		// With no network the banner keeps whatever visibility it had.
		if (activity.networkAvailable) activity.setBannerVisibility(View.GONE);
		activity.loading = true;
		activity.setUrlTextSilently(url);
		// Back and forward are rechecked at both start and finish, since the history can change
		// between the two events.
		activity.backButton.setEnabled(activity.webView.canGoBack());
		activity.forwardButton.setEnabled(activity.webView.canGoForward());
		// While a page loads, the reload button shows a cancel icon; onPageFinished swaps the
		// reload icon back.
		activity.reloadButton.setImageResource(R.drawable.ic_action_cancel);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loading = false;
		activity.backButton.setEnabled(activity.webView.canGoBack());
		activity.forwardButton.setEnabled(activity.webView.canGoForward());
		activity.reloadButton.setImageResource(R.drawable.ic_action_reload);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		// Any load error shows the banner; the next page start hides it again only if the network
		// is available.
		activity.setBannerVisibility(View.VISIBLE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the web view that the activity has handled the URL; false lets the
		// web view load it itself.
		return activity.handleIntentUrl(url);
	}
}
