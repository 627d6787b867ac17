/*
 * Each constructor calls super and then setTypeface, so Fonts.robotoLight replaces any typeface
 * that a style or XML attribute set.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.BrireLia.Activities.Fonts;

/**
 * Edit text that applies Fonts.robotoLight in every constructor, so XML and code-built
 * instances match.
 */
public class RobotoLightEditText extends EditText {
    public RobotoLightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The typeface is read once here; later reassignments of Fonts.robotoLight do not reach
        // fields already built.
        this.setTypeface(Fonts.robotoLight);
    }
    
    public RobotoLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Fonts.robotoLight);
    }
    
    public RobotoLightEditText(Context context) {
        super(context);
        this.setTypeface(Fonts.robotoLight);
    }
}
