// Stands in for the obfuscated name the app calls for universal-image-loader's size-limited memory
// cache (LruMemoryCache); the real UIL 1.9.5 class does the work.
package com.nostra13.universalimageloader.cache.a.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class d extends LruMemoryCache {

	public d(int maxSize) {
		super(maxSize);
	}
}
