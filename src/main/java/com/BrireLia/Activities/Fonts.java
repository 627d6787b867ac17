package com.BrireLia.Activities;

import android.graphics.Typeface;

/**
 * Typefaces shared statically across the app. Each is null until something assigns it.
 */
public class Fonts {
    public static Typeface typefaceBold;
    public static Typeface typefaceItalic;
    public static Typeface typefaceRegular;
}
