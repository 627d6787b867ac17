package com.BrireLia;

/**
 * Holds the numeric identifiers for every id declared in this package's resources. Each value must
 * equal the number the resource table assigned to the same name, because inflated layouts carry
 * the number and not the name. A mismatch makes lookups find nothing or the wrong view. The fields
 * are compile-time constants, so javac copies each number into every class that reads it, and a
 * changed value only takes effect once those classes are recompiled too. The numbers are assigned
 * when resources are built and can shift when ids are added or removed, so they should not be
 * stored, sent elsewhere, or compared across builds.
 */
public final class R$id {
	/**
	 * Every value follows the 0xPPTTEEEE layout of Android resource ids. PP is the package byte,
	 * 0x7f for the app's own resources. TT is the resource type, the same 0x06 for every field in
	 * this class. EEEE is the entry index. Here 0x7f0600f6 splits into package 0x7f, type 0x06 and
	 * entry 0x00f6, which is 246.
	 */
	public static final int CropOverlayView = 0x7f0600f6;
	public static final int ImageView_image = 0x7f0600f5;
	public static final int Spinner01 = 0x7f060053;
	/**
	 * Fields are ordered by name, not by value, so neighbouring fields need not have neighbouring
	 * numbers: this one is entry 0x33 and the next is 0x32. Only the value matters to lookups, so
	 * reordering fields changes nothing, but changing a number does.
	 */
	public static final int abs__action_bar = 0x7f060033;
	public static final int abs__action_bar_container = 0x7f060032;
	public static final int abs__action_bar_subtitle = 0x7f060022;
	public static final int abs__action_bar_title = 0x7f060021;
	public static final int abs__action_context_bar = 0x7f060034;
	public static final int abs__action_menu_divider = 0x7f060016;
	public static final int abs__action_menu_presenter = 0x7f060017;
	public static final int abs__action_mode_bar = 0x7f060037;
	public static final int abs__action_mode_bar_stub = 0x7f060036;
	public static final int abs__action_mode_close_button = 0x7f060025;
	public static final int abs__activity_chooser_view_content = 0x7f060026;
	public static final int abs__checkbox = 0x7f06002f;
	public static final int abs__content = 0x7f06002e;
	public static final int abs__default_activity_button = 0x7f060029;
	public static final int abs__expand_activities_button = 0x7f060027;
	public static final int abs__home = 0x7f060014;
	public static final int abs__icon = 0x7f06002b;
	public static final int abs__image = 0x7f060028;
	public static final int abs__imageButton = 0x7f060023;
	public static final int abs__list_item = 0x7f06002a;
	public static final int abs__progress_circular = 0x7f060018;
	public static final int abs__progress_horizontal = 0x7f060019;
	public static final int abs__radio = 0x7f060031;
	public static final int abs__search_badge = 0x7f06003a;
	public static final int abs__search_bar = 0x7f060039;
	public static final int abs__search_button = 0x7f06003b;
	public static final int abs__search_close_btn = 0x7f060040;
	public static final int abs__search_edit_frame = 0x7f06003c;
	public static final int abs__search_go_btn = 0x7f060042;
	public static final int abs__search_mag_icon = 0x7f06003d;
	public static final int abs__search_plate = 0x7f06003e;
	public static final int abs__search_src_text = 0x7f06003f;
	public static final int abs__search_voice_btn = 0x7f060043;
	public static final int abs__shortcut = 0x7f060030;
	public static final int abs__split_action_bar = 0x7f060035;
	public static final int abs__submit_area = 0x7f060041;
	public static final int abs__textButton = 0x7f060024;
	public static final int abs__title = 0x7f06002c;
	public static final int abs__titleDivider = 0x7f06002d;
	public static final int abs__up = 0x7f060015;
	public static final int action_bar_grid_view = 0x7f06004d;
	public static final int action_bar_main_layout = 0x7f060044;
	public static final int all_image_layout = 0x7f06006a;
	public static final int all_image_splitter = 0x7f060068;
	public static final int bottom = 0x7f060006;
	/**
	 * The ids for the credit packs are arbitrary entry indexes like any other. The 100, 500 and
	 * 1000 in their names have no relation to their values.
	 */
	public static final int buy_credits_1000_credits_price = 0x7f060061;
	public static final int buy_credits_100_credits_price = 0x7f06005d;
	public static final int buy_credits_500_credits_price = 0x7f06005f;
	public static final int buy_credits_buy_100 = 0x7f06005c;
	public static final int buy_credits_buy_1000 = 0x7f060060;
	public static final int buy_credits_buy_500 = 0x7f06005e;
	public static final int cancel_button = 0x7f060048;
	public static final int capture_view_layout = 0x7f060100;
	public static final int clearable_et_close_btn = 0x7f0600d2;
	public static final int clearable_et_edit_text = 0x7f0600d1;
	/**
	 * Ids declared by a bundled library's layouts are listed with the same 0x7f package byte and
	 * drawn from the same 0x06 entry sequence as the app's own. Library resources are merged into
	 * the app package when it is built.
	 */
	public static final int com_facebook_login_activity_progress_bar = 0x7f0600e2;
	public static final int com_facebook_picker_activity_circle = 0x7f0600e1;
	public static final int com_facebook_picker_checkbox = 0x7f0600e4;
	public static final int com_facebook_picker_checkbox_stub = 0x7f0600e8;
	public static final int com_facebook_picker_divider = 0x7f0600ec;
	public static final int com_facebook_picker_done_button = 0x7f0600eb;
	public static final int com_facebook_picker_image = 0x7f0600e5;
	public static final int com_facebook_picker_list_section_header = 0x7f0600e9;
	public static final int com_facebook_picker_list_view = 0x7f0600e0;
	public static final int com_facebook_picker_profile_pic_stub = 0x7f0600e6;
	public static final int com_facebook_picker_row_activity_circle = 0x7f0600e3;
	public static final int com_facebook_picker_title = 0x7f0600e7;
	public static final int com_facebook_picker_title_bar = 0x7f0600ee;
	public static final int com_facebook_picker_title_bar_stub = 0x7f0600ed;
	public static final int com_facebook_picker_top_bar = 0x7f0600ea;
	public static final int com_facebook_placepickerfragment_search_box_stub = 0x7f0600ef;
	public static final int com_facebook_usersettingsfragment_login_button = 0x7f0600f4;
	public static final int com_facebook_usersettingsfragment_logo_image = 0x7f0600f2;
	public static final int com_facebook_usersettingsfragment_profile_name = 0x7f0600f3;
	public static final int comment_row_date = 0x7f06014d;
	public static final int comment_row_main_layout = 0x7f060148;
	public static final int comment_row_message = 0x7f06014c;
	public static final int comment_row_thumbnail = 0x7f06014a;
	public static final int comment_row_thumbnail_layout = 0x7f060149;
	public static final int comment_row_username_label = 0x7f06014b;
	public static final int counter = 0x7f060159;
	public static final int crop_image_crop_control = 0x7f06006d;
	public static final int crop_image_dummy_control = 0x7f06006f;
	public static final int crop_image_progress_bar = 0x7f060064;
	public static final int crop_image_progress_layout = 0x7f060063;
	public static final int crop_image_progress_message = 0x7f060065;
	public static final int crop_image_progress_message_second = 0x7f060066;
	public static final int crop_image_splitter = 0x7f06006b;
	public static final int crop_image_toggle_group = 0x7f06006c;
	public static final int crop_image_view = 0x7f060069;
	public static final int crop_image_web_control = 0x7f06006e;
	public static final int crop_image_web_view = 0x7f060067;
	public static final int dashboard_action_bar_relative_layout = 0x7f060059;
	public static final int dashboard_button_capture = 0x7f060138;
	public static final int dashboard_button_capture_image = 0x7f060139;
	public static final int dashboard_button_my_clips = 0x7f06013a;
	public static final int dashboard_button_my_clips_image = 0x7f06013b;
	public static final int dashboard_list_fragment = 0x7f060124;
	public static final int deleteFromPostButton = 0x7f060123;
	public static final int dialog_approval_btn_splitter = 0x7f0600fc;
	public static final int dialog_approval_btn_splitter_1 = 0x7f0600fe;
	public static final int dialog_approval_cancel_btn = 0x7f0600fb;
	public static final int dialog_approval_main_layout = 0x7f0600f7;
	public static final int dialog_approval_report_btn = 0x7f0600fd;
	public static final int dialog_approval_settings_btn = 0x7f0600ff;
	public static final int dialog_approval_text = 0x7f0600f9;
	public static final int dialog_approval_view = 0x7f0600f8;
	/**
	 * Names such as disableHome, homeAsUp, showHome, listMode and tabMode share the same id space
	 * as view ids. An entry exists for every name declared as an id in the resources, whether or
	 * not any view in a layout carries it.
	 */
	public static final int disableHome = 0x7f060013;
	public static final int domain_row_domain_header = 0x7f060142;
	public static final int domain_row_number_of_posts = 0x7f060143;
	public static final int domain_view_main_layout = 0x7f060070;
	public static final int domain_view_snapss_fragment = 0x7f060072;
	public static final int domain_view_upper_line = 0x7f060071;
	public static final int done_button = 0x7f060045;
	public static final int edit_query = 0x7f060038;
	public static final int error_message = 0x7f0600ab;
	public static final int explore_action_bar_relative_layout = 0x7f06004b;
	public static final int explore_action_search_edit_text = 0x7f060050;
	public static final int explore_action_search_image = 0x7f060051;
	public static final int explore_fragment_main_layout = 0x7f060127;
	/**
	 * An _id suffix does not mark these values as special. They come from the same sequence as
	 * view ids, so code can use them as view ids or as tag keys, which must themselves be resource
	 * ids.
	 */
	public static final int explore_hottest_id = 0x7f06001d;
	public static final int explore_latest_id = 0x7f06001f;
	public static final int explore_trending_id = 0x7f06001e;
	public static final int facebook_login_button = 0x7f060088;
	public static final int following_view_progress_bar = 0x7f06012b;
	public static final int following_view_tab_pager = 0x7f06012a;
	public static final int fragment_main_layout = 0x7f060073;
	public static final int fragment_view = 0x7f060074;
	public static final int hashtag_item_toggle = 0x7f060141;
	public static final int header_text = 0x7f060047;
	public static final int header_text_view = 0x7f06004e;
	public static final int history_list = 0x7f06010b;
	public static final int history_list_fragment = 0x7f06010a;
	public static final int homeAsUp = 0x7f060010;
	public static final int home_button = 0x7f06004a;
	public static final int homepage_btn_splitter = 0x7f060106;
	public static final int hybrid = 0x7f06001c;
	public static final int insites_facebook_layout = 0x7f060077;
	public static final int insites_icon_image = 0x7f060126;
	public static final int insites_signup_layout = 0x7f060089;
	public static final int insites_welcome_text = 0x7f060125;
	public static final int is_liked_id = 0x7f060020;
	public static final int items_list = 0x7f06012d;
	public static final int large = 0x7f060002;
	public static final int listMode = 0x7f06000c;
	public static final int list_view_empty_list_button = 0x7f060133;
	public static final int list_view_empty_list_icon = 0x7f060130;
	public static final int list_view_empty_list_layout = 0x7f06012f;
	public static final int list_view_empty_list_layout_1 = 0x7f060134;
	public static final int list_view_empty_list_text = 0x7f0600db;
	public static final int list_view_empty_list_text_1 = 0x7f060132;
	/**
	 * A numeric suffix only tells separate names apart. The _10 name is its own entry, 0x135, and
	 * does not imply that suffixes _3 to _9 exist or that the suffixes form an ordered run.
	 */
	public static final int list_view_empty_list_text_10 = 0x7f060135;
	public static final int list_view_empty_list_text_2 = 0x7f060131;
	public static final int list_view_progress_bar = 0x7f06009b;
	public static final int list_view_progress_layout = 0x7f060136;
	public static final int load_more_progress = 0x7f060153;
	public static final int login_logo_section = 0x7f060085;
	public static final int login_screen_main_layout = 0x7f060075;
	public static final int login_skip_text = 0x7f06008c;
	public static final int login_term_of_user_text = 0x7f06008d;
	public static final int logo_indicator = 0x7f060079;
	public static final int logo_pager = 0x7f060076;
	public static final int logo_pager_divider = 0x7f060078;
	public static final int menu_button = 0x7f06004f;
	public static final int menu_frame = 0x7f06012c;
	public static final int no_connection_layout = 0x7f0600da;
	public static final int none = 0x7f060003;
	public static final int normal = 0x7f060001;
	public static final int off = 0x7f06000a;
	public static final int on = 0x7f060008;
	public static final int onTouch = 0x7f060009;
	public static final int pager = 0x7f060129;
	public static final int picker_subtitle = 0x7f0600f1;
	public static final int postSectionHeaderSplitter = 0x7f0600d5;
	public static final int postSectionHeaderTextView = 0x7f0600d3;
	public static final int postSectionPhoto = 0x7f0600d6;
	public static final int post_options_facebook_btn_splitter = 0x7f0600fa;
	public static final int post_options_view = 0x7f06010d;
	public static final int post_options_web_btn = 0x7f06010e;
	public static final int post_options_web_insites_btn = 0x7f060110;
	public static final int post_options_web_insites_btn_splitter = 0x7f06010f;
	public static final int post_row_root_layout = 0x7f060152;
	public static final int preview_photot_add_effects = 0x7f060080;
	public static final int preview_progress_bar = 0x7f060083;
	public static final int preview_progress_layout = 0x7f060082;
	public static final int preview_progress_message = 0x7f060084;
	public static final int preview_share = 0x7f060081;
	public static final int refresh_button = 0x7f06004c;
	/**
	 * Field names must match the resource names letter for letter, because both come from the same
	 * declaration. Renaming a field here alone breaks every caller that uses the old name, and the
	 * next resource build writes the old name back.
	 */
	public static final int registePasswordPanel = 0x7f0600a4;
	public static final int registerEmail = 0x7f0600a2;
	public static final int registerEmailImage = 0x7f0600a1;
	public static final int registerEmailPanel = 0x7f0600a0;
	public static final int registerName = 0x7f0600a9;
	public static final int registerNameImage = 0x7f0600aa;
	public static final int registerNameLayout = 0x7f0600a8;
	public static final int registerPassword = 0x7f0600a5;
	public static final int registerPasswordImage = 0x7f0600a6;
	public static final int register_email_splitter = 0x7f0600a3;
	public static final int register_main_layout = 0x7f06009c;
	public static final int register_panel = 0x7f06009f;
	public static final int register_panel_header = 0x7f06009e;
	public static final int register_password_splitter = 0x7f0600a7;
	public static final int register_view_upper_line = 0x7f06009d;
	public static final int report_button = 0x7f060046;
	public static final int row_icon = 0x7f060154;
	public static final int row_title = 0x7f060155;
	public static final int satellite = 0x7f06001a;
	public static final int save_button = 0x7f060049;
	public static final int screen_rotation_auto_btn = 0x7f060118;
	public static final int screen_rotation_auto_layout = 0x7f060117;
	public static final int screen_rotation_auto_toggle = 0x7f060119;
	public static final int screen_rotation_horizontal_btn = 0x7f060115;
	public static final int screen_rotation_horizontal_layout = 0x7f060114;
	public static final int screen_rotation_horizontal_toggle = 0x7f060116;
	public static final int screen_rotation_vertical_btn = 0x7f060112;
	public static final int screen_rotation_vertical_layout = 0x7f060111;
	public static final int screen_rotation_vertical_toggle = 0x7f060113;
	public static final int scroll_view_lay = 0x7f06005a;
	public static final int scroll_view_lay_splliter = 0x7f06008e;
	public static final int scroll_view_lay_splliter_2 = 0x7f06008f;
	public static final int search_box = 0x7f0600f0;
	public static final int search_fragment_main_layout = 0x7f0600ac;
	public static final int search_user_view = 0x7f0600ad;
	public static final int setAsTeaserButton = 0x7f060122;
	public static final int set_capture_dialog_capture_button = 0x7f060108;
	public static final int set_capture_dialog_history_edit_text = 0x7f060105;
	public static final int set_capture_dialog_history_instruction = 0x7f060103;
	public static final int set_capture_dialog_history_instruction_1 = 0x7f060104;
	public static final int set_capture_dialog_history_label = 0x7f060101;
	public static final int set_capture_dialog_open_bro_button = 0x7f060109;
	public static final int set_capture_dialog_paste_btn = 0x7f060107;
	public static final int set_height_rangebar = 0x7f060098;
	public static final int set_homepage_dialog_cancel_btn = 0x7f06011d;
	public static final int set_homepage_dialog_history_edit_text = 0x7f06011c;
	public static final int set_homepage_dialog_history_label = 0x7f06011b;
	public static final int set_homepage_dialog_ok_button = 0x7f06011e;
	public static final int set_homepage_view_layout = 0x7f06011a;
	public static final int set_width_rangebar = 0x7f060093;
	public static final int settings_about = 0x7f0600b8;
	public static final int settings_buy_credits = 0x7f0600b2;
	public static final int settings_buy_credits_button = 0x7f0600b3;
	public static final int settings_buy_credits_splitter = 0x7f0600b6;
	public static final int settings_clipping_settings = 0x7f0600ae;
	public static final int settings_edit_profile = 0x7f0600b0;
	public static final int settings_logout = 0x7f0600b1;
	public static final int settings_main_layout = 0x7f06005b;
	public static final int settings_progress_bar = 0x7f06009a;
	public static final int settings_rate_us = 0x7f0600b9;
	public static final int settings_remove_ads = 0x7f0600b7;
	public static final int settings_screen_rotate_settings = 0x7f0600af;
	public static final int settings_term_of_use = 0x7f0600ba;
	public static final int share_button = 0x7f060052;
	public static final int share_dialog_listview = 0x7f060120;
	public static final int share_dialog_view_main_layout = 0x7f06011f;
	public static final int showCustom = 0x7f060012;
	public static final int showHome = 0x7f06000f;
	public static final int showTitle = 0x7f060011;
	public static final int signinEmailImage = 0x7f0600c1;
	public static final int signinEmailPanel = 0x7f0600bf;
	public static final int signinPasswordImage = 0x7f0600c4;
	public static final int signin_dont_have_account = 0x7f0600c5;
	public static final int signin_email_edit_text = 0x7f0600c0;
	public static final int signin_email_splitter = 0x7f0600c2;
	public static final int signin_error_label = 0x7f0600c7;
	public static final int signin_forgot_password = 0x7f0600c6;
	public static final int signin_main_layout = 0x7f0600bb;
	public static final int signin_panel = 0x7f0600be;
	public static final int signin_panel_header = 0x7f0600bd;
	public static final int signin_password_edit_text = 0x7f0600c3;
	public static final int signin_view_upper_line = 0x7f0600bc;
	public static final int single_image = 0x7f060157;
	public static final int single_image_main_layout = 0x7f060156;
	public static final int single_post_view_main_layout = 0x7f060062;
	public static final int single_post_view_snapss_fragment = 0x7f0600c9;
	public static final int single_post_view_upper_line = 0x7f0600c8;
	/**
	 * This field holds entry 0x0000, the lowest index, and counter holds 0x0159, the highest. The
	 * 346 fields match the 346 indexes from 0 to 345, so a newly declared id gets a number only
	 * when the resources are rebuilt, and that rebuild may renumber existing entries.
	 */
	public static final int small = 0x7f060000;
	public static final int snapWebAdressBar = 0x7f060058;
	public static final int snapWebAdressBarLayout = 0x7f060054;
	public static final int snapWebBack = 0x7f060056;
	public static final int snapWebForward = 0x7f060057;
	public static final int snapWebGoStopRefresh = 0x7f060055;
	public static final int snapWebProgressBar = 0x7f0600cd;
	public static final int snapWebView = 0x7f0600cb;
	public static final int snap_web_main_layout = 0x7f0600ca;
	public static final int snapp_all_page_button = 0x7f0600cc;
	public static final int snapp_capture_dialog_header_splitter = 0x7f060102;
	public static final int snapp_clipping_area_check_all = 0x7f060095;
	public static final int snapp_clipping_area_check_custom = 0x7f060096;
	public static final int snapp_clipping_area_delay_edit_text = 0x7f060099;
	public static final int snapp_clipping_area_height_edit_text = 0x7f060097;
	public static final int snapp_clipping_area_text_1 = 0x7f060090;
	public static final int snapp_clipping_area_text_2 = 0x7f060094;
	public static final int snapp_clipping_area_width_button = 0x7f060092;
	public static final int snapp_clipping_area_width_edit_text = 0x7f060091;
	public static final int snapp_grid_first_image = 0x7f06014f;
	public static final int snapp_grid_item_layout = 0x7f06014e;
	public static final int snapp_grid_second_image = 0x7f060151;
	public static final int snapp_grid_second_image_layout = 0x7f060150;
	public static final int snapp_list_item_buttons_splitter = 0x7f0600d9;
	public static final int snapp_list_item_share = 0x7f0600d8;
	public static final int snapp_list_item_toolbox_layout = 0x7f0600d7;
	public static final int splashTextView = 0x7f060086;
	public static final int tabMode = 0x7f06000d;
	public static final int tabs_divider = 0x7f060128;
	public static final int terms_of_use_layout = 0x7f060087;
	public static final int terrain = 0x7f06001b;
	public static final int title = 0x7f060158;
	public static final int top = 0x7f060007;
	public static final int triangle = 0x7f060004;
	public static final int underline = 0x7f060005;
	public static final int uploadDialogView = 0x7f060121;
	public static final int uploadDialogViewLayout = 0x7f06010c;
	public static final int uploadImageView = 0x7f06007b;
	public static final int uploadImageViewImage = 0x7f06007d;
	public static final int uploadImageViewToolbox = 0x7f06007c;
	public static final int uploadedImageViewLayout = 0x7f06007a;
	public static final int useLogo = 0x7f06000e;
	public static final int user_profile_main_layout = 0x7f0600ce;
	public static final int user_profile_snapss_fragment = 0x7f0600d0;
	public static final int user_profile_upper_line = 0x7f0600cf;
	public static final int user_row_browser_buton = 0x7f06013e;
	public static final int user_row_browser_buton_image = 0x7f06013f;
	public static final int user_row_how_toe_buton = 0x7f06013c;
	public static final int user_row_how_toe_buton_image = 0x7f06013d;
	public static final int user_row_main_layout = 0x7f0600dc;
	public static final int user_row_num_of_clips = 0x7f060146;
	public static final int user_row_num_of_clips_label = 0x7f060147;
	public static final int user_row_num_of_credits = 0x7f0600b5;
	public static final int user_row_num_of_credits_label = 0x7f0600b4;
	public static final int user_row_snap_date = 0x7f0600de;
	public static final int user_row_snap_date_label = 0x7f0600dd;
	public static final int user_row_snap_delete = 0x7f0600df;
	public static final int user_row_snap_url = 0x7f0600d4;
	public static final int user_row_thumbnail_layout = 0x7f060144;
	public static final int user_row_username_label = 0x7f060145;
	public static final int user_view_ad = 0x7f06007f;
	public static final int user_view_ad_layout = 0x7f06007e;
	public static final int user_view_ad_layout_divider = 0x7f06012e;
	public static final int user_view_progress_bar = 0x7f060140;
	public static final int user_view_tab_layout = 0x7f060137;
	public static final int wa_login_button = 0x7f06008b;
	public static final int wa_signup_button = 0x7f06008a;
	public static final int wrap_content = 0x7f06000b;
}
