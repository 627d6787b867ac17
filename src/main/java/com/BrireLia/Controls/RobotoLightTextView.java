/*
 * Each constructor calls super and then setTypeface, so Fonts.robotoLight replaces any typeface
 * that a style or XML attribute set.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.BrireLia.Activities.Fonts;

/**
 * Text view that applies Fonts.robotoLight in every constructor, so XML and code-built
 * instances match.
 */
public class RobotoLightTextView extends TextView {
    public RobotoLightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The typeface is read once here; later reassignments of Fonts.robotoLight do not reach
        // views already built.
        this.setTypeface(Fonts.robotoLight);
    }
    
    public RobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Fonts.robotoLight);
    }
    
    public RobotoLightTextView(Context context) {
        super(context);
        this.setTypeface(Fonts.robotoLight);
    }
}
