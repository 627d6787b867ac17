/*
 * Shared static slots for three Roboto typefaces, null until assigned.
 */
package com.BrireLia.Activities;

import android.graphics.Typeface;

public class Fonts {
    public static Typeface robotoRegular;
    public static Typeface robotoLight;
    public static Typeface robotoThin;
}
