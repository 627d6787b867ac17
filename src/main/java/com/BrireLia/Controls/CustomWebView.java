/*
 * WebView whose loadUrl sends its argument through UrlHelper: a string that isUrl accepts is
 * normalized, and any other string is passed to AppUtils.googleSearchUrl before the WebView loads
 * the result.
 */
package com.BrireLia.Controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.BrireLia.util.AppUtils;
import com.BrireLia.util.UrlHelper;

public class CustomWebView extends WebView {

    /**
     * Passes the privateBrowsing flag through to WebView; annotated for Honeycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CustomWebView(Context context, AttributeSet attrs, int defStyle,
            boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        // A null or empty string loads nothing and raises no error.
        if (url != null && url.length() > 0) {
            // Anything that is not a URL is turned into a search query
            url = UrlHelper.isUrl(url) ? UrlHelper.normalizeUrl(url) : AppUtils.googleSearchUrl(url);
            super.loadUrl(url);
        }
    }
}
