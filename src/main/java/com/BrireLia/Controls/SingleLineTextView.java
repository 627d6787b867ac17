/*
 * TextView that every constructor limits to one line, cutting any overflow with an ellipsis at the
 * end.
 */
package com.BrireLia.Controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class SingleLineTextView extends TextView {
    
    public SingleLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These calls run after super, so they override matching XML attributes such as maxLines
        // or ellipsize, and setSingleLine shows newlines as spaces.
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setMaxLines(1);
    }
    
    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setMaxLines(1);
    }
    
    public SingleLineTextView(Context context) {
        super(context);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setMaxLines(1);
    }
}
