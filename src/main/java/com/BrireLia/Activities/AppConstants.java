package com.BrireLia.Activities;

import com.BrireLia.R;

/**
 * Values shared by the screens.
 */
public class AppConstants {
	// Theme of the screens that show an action bar.
	public static final int DARK_THEME_ID = R.style.Theme_Styled;
}
