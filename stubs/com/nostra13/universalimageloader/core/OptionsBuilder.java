// Stands in for universal-image-loader's DisplayImageOptions.Builder in the obfuscated form the app
// calls it, with its short method names; the real UIL 1.9.5 builder does the work. The real
// methods the app chains after a short one return this class too.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class OptionsBuilder extends DisplayImageOptions.Builder {

	// resetViewBeforeLoading
	public OptionsBuilder a(boolean resetView) {
		resetViewBeforeLoading(resetView);
		return this;
	}

	// cacheInMemory
	public OptionsBuilder b(boolean cacheInMemory) {
		cacheInMemory(cacheInMemory);
		return this;
	}

	// cacheOnDisk
	public OptionsBuilder c(boolean cacheOnDisk) {
		cacheOnDisk(cacheOnDisk);
		return this;
	}

	// showImageOnLoading
	public OptionsBuilder b(int imageRes) {
		showImageOnLoading(imageRes);
		return this;
	}

	// displayer
	public OptionsBuilder a(BitmapDisplayer displayer) {
		displayer(displayer);
		return this;
	}

	@Override
	public OptionsBuilder bitmapConfig(Bitmap.Config bitmapConfig) {
		super.bitmapConfig(bitmapConfig);
		return this;
	}

	@Override
	public OptionsBuilder imageScaleType(ImageScaleType imageScaleType) {
		super.imageScaleType(imageScaleType);
		return this;
	}
}
