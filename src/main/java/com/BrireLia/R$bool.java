package com.BrireLia;

/**
 * Boolean IDs use type byte 0x0b and run 0x00–0x0d without gaps. The listing matches numeric
 * order: the default_ indicator values come first, then abs__, then the ga_ entries, then
 * portrait_only.
 */
public final class R$bool {
	public static final int default_circle_indicator_centered = 0x7f0b0000;
	public static final int default_circle_indicator_snap = 0x7f0b0001;
	public static final int default_line_indicator_centered = 0x7f0b0002;
	public static final int default_title_indicator_selected_bold = 0x7f0b0003;
	public static final int default_underline_indicator_fades = 0x7f0b0004;
	public static final int abs__action_bar_embed_tabs = 0x7f0b0005;
	public static final int abs__split_action_bar_is_narrow = 0x7f0b0006;
	public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f0b0007;
	public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0008;
	public static final int abs__config_actionMenuItemAllCaps = 0x7f0b0009;
	public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f0b000a;
	public static final int ga_autoActivityTracking = 0x7f0b000b;
	public static final int ga_reportUncaughtExceptions = 0x7f0b000c;
	public static final int portrait_only = 0x7f0b000d;
}
