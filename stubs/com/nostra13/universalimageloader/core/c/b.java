// Stands in for the obfuscated name the app calls for universal-image-loader's
// FadeInBitmapDisplayer; the real UIL 1.9.5 class does the work.
package com.nostra13.universalimageloader.core.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {

	public b(int durationMillis) {
		super(durationMillis);
	}
}
