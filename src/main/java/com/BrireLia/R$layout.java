package com.BrireLia;

/**
 * Each constant is a packed resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte 0x03
 * for layouts, then a 16-bit entry index. For example, activity_crop_image = 0x7f030023 is entry
 * 0x23, or 35. A value must match the resource table packaged with the app. If a number is changed
 * here, inflating it finds a different layout or none, and fails at runtime rather than at build
 * time.
 */
public final class R$layout {
	/**
	 * Entries run without gaps from 0x0000 to 0x0074, which is 117 layouts, and their IDs rise in
	 * the same order as the field names sort. Because these are compile-time constants, classes
	 * that use them copy the number into their own code. Changing a value here without rebuilding
	 * those classes leaves them holding the old ID.
	 */
	public static final int abs__action_bar_home=0x7f030000;
	public static final int abs__action_bar_tab=0x7f030001;
	public static final int abs__action_bar_tab_bar_view=0x7f030002;
	public static final int abs__action_bar_title_item=0x7f030003;
	public static final int abs__action_menu_item_layout=0x7f030004;
	public static final int abs__action_menu_layout=0x7f030005;
	public static final int abs__action_mode_bar=0x7f030006;
	public static final int abs__action_mode_close_item=0x7f030007;
	public static final int abs__activity_chooser_view=0x7f030008;
	public static final int abs__activity_chooser_view_list_item=0x7f030009;
	public static final int abs__dialog_title_holo=0x7f03000a;
	public static final int abs__list_menu_item_checkbox=0x7f03000b;
	public static final int abs__list_menu_item_icon=0x7f03000c;
	public static final int abs__list_menu_item_layout=0x7f03000d;
	public static final int abs__list_menu_item_radio=0x7f03000e;
	public static final int abs__popup_menu_item_layout=0x7f03000f;
	public static final int abs__screen_action_bar=0x7f030010;
	public static final int abs__screen_action_bar_overlay=0x7f030011;
	public static final int abs__screen_simple=0x7f030012;
	public static final int abs__screen_simple_overlay_action_mode=0x7f030013;
	public static final int abs__search_dropdown_item_icons_2line=0x7f030014;
	public static final int abs__search_view=0x7f030015;
	public static final int abs__simple_dropdown_hint=0x7f030016;
	public static final int action_bar_crop_image=0x7f030017;
	public static final int action_bar_done_cancel=0x7f030018;
	public static final int action_bar_done_report_cancel=0x7f030019;
	public static final int action_bar_menu_button=0x7f03001a;
	public static final int action_bar_refresh_with_list_tgl=0x7f03001b;
	public static final int action_bar_search=0x7f03001c;
	public static final int action_bar_share_done_cancel=0x7f03001d;
	public static final int action_bar_snap_web=0x7f03001e;
	public static final int action_bar_with_settings=0x7f03001f;
	public static final int activity_about=0x7f030020;
	public static final int activity_buy_credits_view=0x7f030021;
	public static final int activity_capture_dialog=0x7f030022;
	public static final int activity_crop_image=0x7f030023;
	public static final int activity_domain_view=0x7f030024;
	public static final int activity_fragment_container_view=0x7f030025;
	public static final int activity_how_to_view=0x7f030026;
	public static final int activity_image_preview=0x7f030027;
	public static final int activity_login_view=0x7f030028;
	public static final int activity_notifications_settings=0x7f030029;
	public static final int activity_register_view=0x7f03002a;
	public static final int activity_search_view=0x7f03002b;
	public static final int activity_settings_view=0x7f03002c;
	public static final int activity_signin_view=0x7f03002d;
	public static final int activity_single_post=0x7f03002e;
	public static final int activity_snap_web=0x7f03002f;
	public static final int activity_splash=0x7f030030;
	public static final int activity_terms_of_use=0x7f030031;
	public static final int activity_user_view=0x7f030032;
	public static final int clearable_edit_text=0x7f030033;
	public static final int clearable_url_edit_text=0x7f030034;
	public static final int cmp_insite_picture=0x7f030035;
	public static final int cmp_no_internet_connection=0x7f030036;
	public static final int cmp_user_info=0x7f030037;
	public static final int com_facebook_friendpickerfragment=0x7f030038;
	public static final int com_facebook_login_activity_layout=0x7f030039;
	public static final int com_facebook_picker_activity_circle_row=0x7f03003a;
	public static final int com_facebook_picker_checkbox=0x7f03003b;
	public static final int com_facebook_picker_image=0x7f03003c;
	public static final int com_facebook_picker_list_row=0x7f03003d;
	public static final int com_facebook_picker_list_section_header=0x7f03003e;
	public static final int com_facebook_picker_search_box=0x7f03003f;
	public static final int com_facebook_picker_title_bar=0x7f030040;
	public static final int com_facebook_picker_title_bar_stub=0x7f030041;
	public static final int com_facebook_placepickerfragment=0x7f030042;
	public static final int com_facebook_placepickerfragment_list_row=0x7f030043;
	public static final int com_facebook_usersettingsfragment=0x7f030044;
	public static final int crop_image_view=0x7f030045;
	public static final int dialog_approval=0x7f030046;
	public static final int dialog_buy_credits=0x7f030047;
	public static final int dialog_capture=0x7f030048;
	public static final int dialog_download_image_in=0x7f030049;
	public static final int dialog_edit_image=0x7f03004a;
	public static final int dialog_history_list=0x7f03004b;
	public static final int dialog_must_update=0x7f03004c;
	public static final int dialog_not_logged_in=0x7f03004d;
	public static final int dialog_post_photo_options=0x7f03004e;
	public static final int dialog_retake=0x7f03004f;
	public static final int dialog_save_settings=0x7f030050;
	public static final int dialog_screen_rotation=0x7f030051;
	public static final int dialog_set_homepage=0x7f030052;
	public static final int dialog_share=0x7f030053;
	public static final int dialog_uploaded_image_options=0x7f030054;
	public static final int fragment_demo_1=0x7f030055;
	/**
	 * Names sort as text, not as numbers. So fragment_demo_10 gets 0x56 right after
	 * fragment_demo_1 at 0x55, and fragment_demo_2 only follows at 0x57. Picking demo n as
	 * fragment_demo_1 plus (n - 1) would open the wrong screen from n = 2 on.
	 */
	public static final int fragment_demo_10=0x7f030056;
	public static final int fragment_demo_2=0x7f030057;
	public static final int fragment_demo_3=0x7f030058;
	public static final int fragment_demo_4=0x7f030059;
	public static final int fragment_demo_5=0x7f03005a;
	public static final int fragment_demo_6=0x7f03005b;
	public static final int fragment_demo_7=0x7f03005c;
	public static final int fragment_demo_8=0x7f03005d;
	public static final int fragment_demo_9=0x7f03005e;
	public static final int fragment_explore=0x7f03005f;
	public static final int fragment_following=0x7f030060;
	public static final int fragment_menu_frame=0x7f030061;
	public static final int fragment_nearby=0x7f030062;
	public static final int fragment_snapps=0x7f030063;
	public static final int fragment_user=0x7f030064;
	public static final int hashtag_item=0x7f030065;
	public static final int hashtag_item_label=0x7f030066;
	public static final int list_header_domain_item_info=0x7f030067;
	public static final int list_header_user_profile=0x7f030068;
	public static final int list_row_comments=0x7f030069;
	public static final int list_row_snapps_grid=0x7f03006a;
	public static final int list_row_snapps_list=0x7f03006b;
	public static final int load_more_button=0x7f03006c;
	public static final int main=0x7f03006d;
	public static final int row=0x7f03006e;
	public static final int sherlock_spinner_dropdown_item=0x7f03006f;
	public static final int sherlock_spinner_item=0x7f030070;
	public static final int single_image=0x7f030071;
	public static final int spinner_item_dropdown=0x7f030072;
	public static final int tab_indicator_explore=0x7f030073;
	public static final int tab_indicator_user=0x7f030074;
}
