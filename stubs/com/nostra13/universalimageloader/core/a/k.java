// Stands in for the obfuscated name the app calls for universal-image-loader's QueueProcessingType;
// hands on to the real UIL 1.9.5 values.
package com.nostra13.universalimageloader.core.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class k {

	public static final QueueProcessingType LIFO = QueueProcessingType.LIFO;
}
