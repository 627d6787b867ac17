// Stands in for the obfuscated name the app calls for universal-image-loader's ImageLoader; hands on
// to the real UIL 1.9.5 singleton, so the configuration applies to every ImageLoader.getInstance().
package com.nostra13.universalimageloader.core;

public class e_2 {

	private static final e_2 instance = new e_2();

	// ImageLoader.getInstance()
	public static e_2 a() {
		return instance;
	}

	// ImageLoader.init(configuration)
	public void a(f configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}
}
