/*
 * Each constructor calls super and then setTypeface, so Fonts.robotoThin replaces any typeface
 * that a style or XML attribute set.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.BrireLia.Activities.Fonts;

/**
 * Button that starts with Fonts.robotoThin whichever constructor the framework or code uses.
 */
public class DashboardButton extends Button {
    public DashboardButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The field is read here at construction, so later reassigning Fonts.robotoThin leaves
        // existing buttons unchanged.
        this.setTypeface(Fonts.robotoThin);
    }
    
    public DashboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Fonts.robotoThin);
    }
    
    public DashboardButton(Context context) {
        super(context);
        this.setTypeface(Fonts.robotoThin);
    }
}
