package com.BrireLia;

/**
 * Identifiers of integer resources, with type byte 0x0c. Each one names a value stored in
 * resources, read through Resources.getInteger, and is not the value itself.
 */
public final class R$integer {
	public static final int abs__max_action_buttons = 0x7f0c0005;
	public static final int default_circle_indicator_orientation = 0x7f0c0000;
	public static final int default_title_indicator_footer_indicator_style = 0x7f0c0001;
	public static final int default_title_indicator_line_position = 0x7f0c0002;
	public static final int default_underline_indicator_fade_delay = 0x7f0c0003;
	public static final int default_underline_indicator_fade_length = 0x7f0c0004;
	public static final int google_play_services_version = 0x7f0c0006;
	public static final int how_to_text_end = 0x7f0c0009;
	public static final int how_to_text_start = 0x7f0c0008;
	public static final int signin_text_size = 0x7f0c0007;
}
