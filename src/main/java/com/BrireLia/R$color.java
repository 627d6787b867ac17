package com.BrireLia;

/**
 * Color IDs use type byte 0x08. The listing is not numeric: com_facebook_ starts at 0x00 and vpi__
 * at 0x05 further down. Never derive one color ID from another by offset.
 */
public final class R$color {
	public static final int black_translucent = 0x7f080016;
	public static final int abs__background_holo_dark = 0x7f080017;
	public static final int abs__background_holo_light = 0x7f080018;
	public static final int abs__bright_foreground_holo_dark = 0x7f080019;
	public static final int abs__bright_foreground_holo_light = 0x7f08001a;
	public static final int abs__bright_foreground_disabled_holo_dark = 0x7f08001b;
	public static final int abs__bright_foreground_disabled_holo_light = 0x7f08001c;
	public static final int abs__bright_foreground_inverse_holo_dark = 0x7f08001d;
	public static final int abs__bright_foreground_inverse_holo_light = 0x7f08001e;
	public static final int abs__holo_blue_light = 0x7f08001f;
	/**
	 * The vpi__ colors are split into two ranges, 0x05–0x0c here and 0x4f–0x50 at the end of the
	 * file.
	 */
	public static final int vpi__background_holo_dark = 0x7f080005;
	public static final int vpi__background_holo_light = 0x7f080006;
	public static final int vpi__bright_foreground_holo_dark = 0x7f080007;
	public static final int vpi__bright_foreground_holo_light = 0x7f080008;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080009;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f08000a;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f08000b;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f08000c;
	/**
	 * The com_facebook_ colors hold the lowest indexes, 0x00 through 0x04.
	 */
	public static final int com_facebook_blue = 0x7f080000;
	public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f080001;
	public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f080002;
	public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f080003;
	public static final int com_facebook_loginview_text_color = 0x7f080004;
	public static final int default_circle_indicator_fill_color = 0x7f08000d;
	public static final int default_circle_indicator_page_color = 0x7f08000e;
	public static final int default_circle_indicator_stroke_color = 0x7f08000f;
	public static final int default_line_indicator_selected_color = 0x7f080010;
	public static final int default_line_indicator_unselected_color = 0x7f080011;
	public static final int default_title_indicator_footer_color = 0x7f080012;
	public static final int default_title_indicator_selected_color = 0x7f080013;
	public static final int default_title_indicator_text_color = 0x7f080014;
	public static final int default_underline_indicator_selected_color = 0x7f080015;
	public static final int common_signin_btn_dark_text_default = 0x7f080020;
	public static final int common_signin_btn_dark_text_pressed = 0x7f080021;
	public static final int common_signin_btn_dark_text_disabled = 0x7f080022;
	public static final int common_signin_btn_dark_text_focused = 0x7f080023;
	public static final int common_signin_btn_light_text_default = 0x7f080024;
	public static final int common_signin_btn_light_text_pressed = 0x7f080025;
	public static final int common_signin_btn_light_text_disabled = 0x7f080026;
	public static final int common_signin_btn_light_text_focused = 0x7f080027;
	public static final int common_signin_btn_default_background = 0x7f080028;
	public static final int common_action_bar_splitter = 0x7f080029;
	public static final int snapp_crop_toggle_pressed = 0x7f08002a;
	public static final int snapp_crop_toggle_unpressed = 0x7f08002b;
	public static final int snapp_sliding_button_pressed = 0x7f08002c;
	public static final int snapp_sliding_menu_background = 0x7f08002d;
	/**
	 * start_color is 0x2f and end_color is 0x2e. The pair is listed in reverse numeric order, so
	 * "start" does not mean the smaller ID.
	 */
	public static final int snapp_action_bar_start_color = 0x7f08002f;
	public static final int snapp_action_bar_end_color = 0x7f08002e;
	public static final int snapp_button_in_list_bg = 0x7f080030;
	/**
	 * tab_host_end_color (0x32) is listed before app_background (0x31). The same swap happens for
	 * dialog_splitter_line_collor (0x35) and upper_line_collor (0x34), and for text_color_holo
	 * (0x3c) and blue_caption_color (0x3b).
	 */
	public static final int snapp_tab_host_end_color = 0x7f080032;
	public static final int snapp_app_background = 0x7f080031;
	public static final int snapp_app_dim_background = 0x7f080033;
	/**
	 * The "collor" spelling is part of the field name. Code must reference it exactly as written.
	 */
	public static final int snapp_dialog_splitter_line_collor = 0x7f080035;
	public static final int snapp_upper_line_collor = 0x7f080034;
	public static final int snapp_tab_text_color_grey = 0x7f080036;
	public static final int snapp_tab_text_color_greyer = 0x7f080037;
	public static final int snapp_tab_text_color_grey_light = 0x7f080038;
	public static final int snapp_tab_text_color_purple = 0x7f080039;
	public static final int snapp_action_bar_text_color = 0x7f08003a;
	public static final int snapp_text_color_holo = 0x7f08003c;
	public static final int snapp_blue_caption_color = 0x7f08003b;
	public static final int snapp_tag_toggle_on_text_color = 0x7f08003d;
	public static final int snapp_error_color = 0x7f08003e;
	public static final int snapp_facebook_background = 0x7f08003f;
	public static final int snapp_splash_screen_bg = 0x7f080040;
	public static final int snapp_news_is_read = 0x7f080041;
	public static final int snapp_dashboard_gb = 0x7f080042;
	public static final int snapp_dashboard_button_color = 0x7f080043;
	public static final int snapp_action_bar_new_color = 0x7f080044;
	public static final int snapp_action_bar_web_color = 0x7f080045;
	public static final int snapp_splash_text_color = 0x7f080046;
	public static final int snapp_text_green = 0x7f080047;
	public static final int snapp_text_red = 0x7f080048;
	/**
	 * The abs__ colors are also split. 0x17–0x1f appear near the top, and 0x49–0x4c appear here,
	 * after the last snapp_ entry at 0x48.
	 */
	public static final int abs__primary_text_disable_only_holo_dark = 0x7f080049;
	public static final int abs__primary_text_disable_only_holo_light = 0x7f08004a;
	public static final int abs__primary_text_holo_dark = 0x7f08004b;
	public static final int abs__primary_text_holo_light = 0x7f08004c;
	/**
	 * The common_signin_btn_text_ pair at 0x4d–0x4e is a separate run from the common_signin_btn_
	 * entries at 0x20–0x28.
	 */
	public static final int common_signin_btn_text_dark = 0x7f08004d;
	public static final int common_signin_btn_text_light = 0x7f08004e;
	public static final int vpi__dark_theme = 0x7f08004f;
	public static final int vpi__light_theme = 0x7f080050;
}
