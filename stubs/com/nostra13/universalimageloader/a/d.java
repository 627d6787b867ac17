// Stands in for the obfuscated name the app calls for universal-image-loader's StorageUtils; hands
// on to the real UIL 1.9.5 class.
package com.nostra13.universalimageloader.a;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class d {

	// The directory the image cache is kept in.
	public static File a(Context context) {
		return StorageUtils.getCacheDirectory(context);
	}
}
