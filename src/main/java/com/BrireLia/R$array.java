package com.BrireLia;

/**
 * All array IDs carry type byte 0x0d, with entry indexes counting up from 0000.
 */
public final class R$array {
	public static final int days_captions_list = 0x7f0d0000;
	public static final int weeks_captions_list = 0x7f0d0001;
	public static final int distance_values = 0x7f0d0002;
}
