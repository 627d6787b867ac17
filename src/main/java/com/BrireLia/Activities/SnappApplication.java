package com.BrireLia.Activities;

import android.app.Application;
import android.graphics.Typeface;

import com.BrireLia.database.DataManager;
import com.BrireLia.database.DataManagerImpl;
import com.BrireLia.preferences.AppPreferences;
import com.nostra13.universalimageloader.core.e_2;

import java.io.File;

public class SnappApplication extends Application {

	private AppPreferences userManager;
	private DataManager dataStore;

	@Override
	public void onCreate() {
		super.onCreate();

		File cacheDir = com.nostra13.universalimageloader.a.d.a(getApplicationContext());
		
		// Loader configuration.
		com.nostra13.universalimageloader.core.f config = new com.nostra13.universalimageloader.core.g(getApplicationContext())
								.b(9).a(5)
								.a(new com.nostra13.universalimageloader.cache.disc.a.c(cacheDir))
								.a().a(new com.nostra13.universalimageloader.cache.a.a.d(41943040))
								.a(new com.nostra13.universalimageloader.cache.disc.b.c())
								.a(com.nostra13.universalimageloader.core.a.k.LIFO)
								.b();

		// Register loader.
		e_2.a().a(config);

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
