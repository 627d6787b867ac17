// Stands in for the obfuscated name the app calls for universal-image-loader's UnlimitedDiskCache;
// the real UIL 1.9.5 class does the work.
package com.nostra13.universalimageloader.cache.disc.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class c extends UnlimitedDiskCache {

	public c(File cacheDir) {
		super(cacheDir);
	}
}
