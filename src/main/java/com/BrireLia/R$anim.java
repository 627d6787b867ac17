package com.BrireLia;

/**
 * Each value is a static final int constant, so javac copies it into every class that reads it. A
 * changed ID therefore only reaches classes that are recompiled against this file. Type byte 0x04
 * is shared by all entries here.
 */
public final class R$anim {
	public static final int bottom_slide_in = 0x7f040000;
	public static final int bottom_slide_out = 0x7f040001;
	public static final int do_nothing = 0x7f040002;
	public static final int fade_in = 0x7f040003;
	public static final int fade_out = 0x7f040004;
	public static final int grow = 0x7f040005;
	public static final int shrink = 0x7f040006;
	public static final int side_slide_in = 0x7f040007;
	public static final int side_slide_out = 0x7f040008;
}
