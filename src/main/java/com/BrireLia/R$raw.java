package com.BrireLia;

/**
 * Type byte 0x05 marks raw files, and countries is entry 0, the only one.
 */
public final class R$raw {
	public static final int countries=0x7f050000;
}
