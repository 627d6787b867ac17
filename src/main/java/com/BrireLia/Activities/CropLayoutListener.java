/*
 * Runs once, after the crop web view's first layout, to size the page that displays the image. It
 * derives a viewport width from the image size and the view height, widens it when the screen is
 * wider than the image, and builds an HTML page with that viewport and the screen density. It then
 * loads the page into the web view. The results are stored in the activity's fields and in the
 * static CropImage.htmlTemplate.
 */
package com.BrireLia.Activities;

import android.graphics.Point;
import android.view.Display;
import android.view.ViewTreeObserver;

/**
 * Fired when webview layout changes.
 * Updates sizing on the image/crop.
 */
class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CropImage activity;

	CropLayoutListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// The listener removes itself first, so later layout passes don't reload the page; the
		// method was renamed in API 16, hence the branch.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			activity.webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			activity.webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}

		activity.webViewWidth = activity.webView.getWidth();
		activity.webViewHeight = activity.webView.getHeight();

		// Scales the image width by the ratio of image height to view height. For example, a
		// 400x1200 image in a view 600 high gives 400 * 2.0 = 800.
		activity.viewportWidth = (int) (activity.imageWidth * (activity.imageHeight / (float) activity.webViewHeight));

		if (activity.viewportWidth < activity.imageWidth) activity.viewportWidth = activity.imageWidth;

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		int width = 0;

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(size);
			width = size.x;
		} else width = display.getWidth();

		// For example, on a 1080-pixel-wide screen a 400-wide image scales the viewport by 2.7, so
		// 800 becomes 2160; no scaling happens when the screen is not wider than the image.
		if (width > activity.imageWidth)
			activity.viewportWidth = (int) ((width / (float) activity.imageWidth) * activity.viewportWidth);
		// 160 times the display density factor, so a density of 2.0 gives 320.
		int density = (int)(160.0 * activity.getResources().getDisplayMetrics().density);
		CropImage.htmlTemplate = "<html><head><meta name=\"viewport\" content=\"width=" + String.valueOf(activity.viewportWidth) + ", target-densitydpi=" + String.valueOf(density) + ", initial-scale=0, maximum-scale=2, user-scalable=yes\" /></head><body style=\"text-align: center; background-color: black; vertical-align: center;\"><img src = \"%s\" /></body></html>";
		// The %s placeholder in the template is filled with the image URL to form the page markup.
		activity.webViewImageUrl = String.format(CropImage.htmlTemplate, activity.imageUrl);
		activity.webView.loadDataWithBaseURL("", activity.webViewImageUrl, "text/html", "UTF-8", "");
	}
}
