package com.BrireLia;

/**
 * Dimension IDs use type byte 0x09. Values are not sorted in the listing: the com_facebook_ block
 * holds 0x00–0x0b even though it appears halfway down.
 */
public final class R$dimen {
	public static final int abs__config_prefDialogWidth = 0x7f090019;
	public static final int abs__action_bar_default_height = 0x7f09001a;
	public static final int abs__action_bar_icon_vertical_padding = 0x7f09001b;
	public static final int abs__action_bar_title_text_size = 0x7f09001c;
	public static final int abs__action_bar_subtitle_text_size = 0x7f09001d;
	public static final int abs__action_bar_subtitle_top_margin = 0x7f09001e;
	public static final int abs__action_bar_subtitle_bottom_margin = 0x7f09001f;
	public static final int abs__action_button_min_width = 0x7f090020;
	public static final int abs__alert_dialog_title_height = 0x7f090021;
	public static final int abs__dialog_min_width_major = 0x7f090022;
	public static final int abs__dialog_min_width_minor = 0x7f090023;
	public static final int abs__dropdownitem_text_padding_left = 0x7f090024;
	public static final int abs__dropdownitem_text_padding_right = 0x7f090025;
	public static final int abs__dropdownitem_icon_width = 0x7f090026;
	public static final int abs__search_view_text_min_width = 0x7f090027;
	public static final int abs__search_view_preferred_width = 0x7f090028;
	/**
	 * "lenght" and "buttoms" in these names are spelled as shown, and callers must match that
	 * spelling.
	 */
	public static final int snapp_list_view_fading_lenght = 0x7f09002c;
	/**
	 * slidingmenu_offset (0x2d) and sliding_menu_offset (0x3d) are two distinct dimensions.
	 * Choosing the wrong one compiles fine and reads a different value.
	 */
	public static final int slidingmenu_offset = 0x7f09002d;
	public static final int shadow_width = 0x7f09002e;
	public static final int action_bar_header_font_size = 0x7f090030;
	/**
	 * action_button_min_width (0x29) is separate from abs__action_button_min_width (0x20).
	 */
	public static final int action_button_min_width = 0x7f090029;
	public static final int explore_button_corner = 0x7f09002a;
	public static final int snapp_toggle_in_header_font_size = 0x7f09002b;
	public static final int action_bar_menu_button_padding_right = 0x7f090032;
	public static final int action_bar_refresh_button_padding = 0x7f090031;
	public static final int action_bar_left_arrow_neg_margin = 0x7f090033;
	public static final int fragment_slider_button_drawable_padding = 0x7f090034;
	public static final int fragment_slider_buttoms_left_padding = 0x7f090035;
	public static final int fragment_slider_buttoms_right_padding = 0x7f090036;
	/**
	 * "public final static" is the same as "public static final" in Java. The different modifier
	 * order does not change what these six fields are.
	 */
	public final static int snapp_list_padding = 0x7f090039;
	public final static int snapp_settings_header_left_padding = 0x7f090037;
	public final static int snapp_settings_header_font_size = 0x7f090038;
	public final static int snapp_user_view_header_font_size = 0x7f09003a;
	public final static int tag_font_size = 0x7f09003b;
	public final static int sign_in_border_size = 0x7f09003c;
	public static final int sliding_menu_offset = 0x7f09003d;
	public static final int snapp_padding_search_button = 0x7f09003e;
	public static final int snapp_domain_list_height = 0x7f09003f;
	/**
	 * The two news_row margins (0x41, 0x42) precede tab_widget_height (0x40) in the listing.
	 */
	public static final int snapp_news_row_margin_bottom = 0x7f090041;
	public static final int snapp_news_row_margin_left = 0x7f090042;
	public static final int snapp_tab_widget_height = 0x7f090040;
	public static final int posts_grid_images_space = 0x7f090043;
	public static final int toggle_btn_follow_width = 0x7f090044;
	public static final int toggle_btn_follow_height = 0x7f090045;
	public static final int dashboard_button_height = 0x7f090046;
	public static final int snapp_dashboard_button_side_margin = 0x7f090047;
	public static final int capture_dialog_padding_bottom = 0x7f090048;
	public static final int capture_dialog_padding_left = 0x7f090049;
	public static final int capture_dialog_padding_right = 0x7f09004a;
	public static final int capture_dialog_padding_top = 0x7f09004b;
	public static final int dropdown_width = 0x7f09004c;
	public static final int settings_header_font_size = 0x7f09004d;
	public static final int settings_header_description_font_size = 0x7f09004e;
	public static final int capture_dialog_text_size_inst = 0x7f09004f;
	public static final int capture_dialog_text_size_url = 0x7f090050;
	/**
	 * The dialog heights start at 0x53 and come before the login sizes at 0x51–0x52.
	 */
	public static final int dialog_button_height = 0x7f090053;
	public static final int dialog_post_options_button_height = 0x7f090054;
	public static final int dialog_post_options_text_size = 0x7f090055;
	public static final int snapp_login_image_size = 0x7f090051;
	public static final int snapp_login_screen_text_size = 0x7f090052;
	/**
	 * snapp_padding_dialog_options is 0x2f, which fills the gap between 0x2e and 0x30 higher up.
	 */
	public static final int snapp_padding_dialog_options = 0x7f09002f;

	public static final int com_facebook_loginview_padding_left = 0x7f090002;
	public static final int com_facebook_loginview_padding_right = 0x7f090003;
	public static final int com_facebook_loginview_padding_top = 0x7f090004;
	public static final int com_facebook_loginview_padding_bottom = 0x7f090005;
	/**
	 * The profile picture width and height hold indexes 0x00 and 0x01, below the loginview
	 * paddings at 0x02–0x05.
	 */
	public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f090000;
	public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f090001;
	public static final int com_facebook_loginview_width = 0x7f090006;
	public static final int com_facebook_loginview_height = 0x7f090007;
	public static final int com_facebook_loginview_text_size = 0x7f090008;
	public static final int com_facebook_profilepictureview_preset_size_small = 0x7f090009;
	public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09000a;
	public static final int com_facebook_profilepictureview_preset_size_large = 0x7f09000b;

	public static final int default_circle_indicator_radius = 0x7f09000c;
	public static final int default_circle_indicator_stroke_width = 0x7f09000d;
	/**
	 * gap_width is 0x0f and line_width is 0x0e, so the listing swaps them.
	 */
	public static final int default_line_indicator_gap_width = 0x7f09000f;
	public static final int default_line_indicator_line_width = 0x7f09000e;
	public static final int default_line_indicator_stroke_width = 0x7f090010;
	public static final int default_title_indicator_clip_padding = 0x7f090011;
	/**
	 * footer_indicator_height (0x13) is above footer_line_height (0x12). Together with 0x11 and
	 * 0x14–0x18, the title indicator block still covers 0x11–0x18 with no gaps.
	 */
	public static final int default_title_indicator_footer_indicator_height = 0x7f090013;
	public static final int default_title_indicator_footer_line_height = 0x7f090012;

	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f090014;
	public static final int default_title_indicator_footer_padding = 0x7f090015;
	public static final int default_title_indicator_text_size = 0x7f090016;
	public static final int default_title_indicator_title_padding = 0x7f090017;
	public static final int default_title_indicator_top_padding = 0x7f090018;

}
