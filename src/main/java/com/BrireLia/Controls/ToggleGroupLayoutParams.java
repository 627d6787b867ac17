/*
 * Layout params that ToggleGroup creates for its children, both from XML attributes and as
 * defaults. The setBaseAttributes override lets a child omit layout_width or layout_height without
 * the exception the base class raises.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ToggleGroupLayoutParams extends LinearLayout.LayoutParams {

    public ToggleGroupLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
    
    public ToggleGroupLayoutParams(int width, int height) {
        super(width, height);
    }

    // Missing width or height falls back to wrap_content
    @Override
    protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
        if (a.hasValue(widthAttr)) {
            // Accepts match_parent, wrap_content or a dimension; the name string only labels a
            // parse error.
            width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (a.hasValue(heightAttr)) {
            height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
