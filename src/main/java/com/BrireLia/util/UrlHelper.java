/*
 * Two static helpers: isUrl matches trimmed text against the platform's WEB_URL pattern, and
 * normalizeUrl builds on it to add a scheme.
 */
package com.BrireLia.util;

import android.util.Patterns;

// Turns what a user types into a web address.
public class UrlHelper {

	// Whether the text looks like a web address (a host name, with or without a scheme and path)
	// rather than words to search for.
	public static boolean isUrl(String text) {
		return Patterns.WEB_URL.matcher(text.trim()).matches();
	}

	// Trims the text and gives it the http scheme when it has none and looks like an address; other
	// text (words, empty text) stays as it is, so URLUtil.isValidUrl refuses it.
	public static String normalizeUrl(String url) {
		String address = url.trim();
		if (isUrl(address) && !address.contains("://")) {
			address = "http://" + address;
		}
		return address;
	}
}
