/*
 * Stands in for MyImageViewTouch, which the served imagezoom 2.3.0 does not have: the preview's
 * zoomable image view, inflated from its layout. It is the served ImageViewTouch; the preview only
 * calls its inherited setDisplayType and setImageBitmap.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class MyImageViewTouch extends ImageViewTouch {

	public MyImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
