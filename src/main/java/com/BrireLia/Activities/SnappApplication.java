/*
 * Sets up process-wide services when the app starts. It configures the shared image loader,
 * creates the data manager and preferences objects that activities fetch through the getters, and
 * loads the Roboto typefaces into Fonts' static fields. Application.onCreate runs before any
 * activity, so those objects and fonts are ready for every screen.
 */
package com.BrireLia.Activities;

import android.app.Application;
import android.graphics.Typeface;

import com.BrireLia.database.DataManager;
import com.BrireLia.database.DataManagerImpl;
import com.BrireLia.preferences.AppPreferences;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class SnappApplication extends Application {

	private AppPreferences userManager;
	private DataManager dataStore;

	@Override
	public void onCreate() {
		super.onCreate();

		// The disk cache lives in the app cache directory with no size limit. Images are kept in
		// memory up to 41943040 bytes (40 MiB), at one size each, and stored on disk under MD5
		// file names. Requests are queued last-in-first-out, so the newest loads first.
		File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
		
		// Loader configuration.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
								.threadPriority(9).threadPoolSize(5)
								.diskCache(new UnlimitedDiskCache(cacheDir))
								.denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(41943040))
								.diskCacheFileNameGenerator(new Md5FileNameGenerator())
								.tasksProcessingOrder(QueueProcessingType.LIFO)
								.build();

		// Register loader.
		ImageLoader.getInstance().init(config);

		// Initialize services
		dataStore = new DataManagerImpl(this);
		userManager = new AppPreferences(getApplicationContext());

		// Load app fonts from assets
		this.initFonts();
	}
	
	private void initFonts() {
		Fonts.robotoThin = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Thin.ttf");
		Fonts.robotoRegular = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");
		Fonts.robotoLight = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public DataManager getDataService() {
		return this.dataStore;
	}

	public AppPreferences getUserManager() {
		return userManager;
	}
	
}
