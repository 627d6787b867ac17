// Stands in for the obfuscated name the app calls for universal-image-loader's
// ImageLoaderConfiguration: holds the real UIL 1.9.5 configuration built by g.
package com.nostra13.universalimageloader.core;

public class f {

	final ImageLoaderConfiguration configuration;

	f(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
