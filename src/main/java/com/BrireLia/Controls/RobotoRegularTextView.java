/*
 * Each constructor calls super and then setTypeface, so Fonts.robotoRegular replaces any typeface
 * that a style or XML attribute set.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.BrireLia.Activities.Fonts;

/**
 * Text view that applies Fonts.robotoRegular in every constructor, so XML and code-built instances
 * match.
 */
public class RobotoRegularTextView extends TextView {
    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The typeface is read once here; later reassignments of Fonts.robotoRegular do not reach
        // views already built.
        this.setTypeface(Fonts.robotoRegular);
    }
    
    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Fonts.robotoRegular);
    }
    
    public RobotoRegularTextView(Context context) {
        super(context);
        this.setTypeface(Fonts.robotoRegular);
    }
}
