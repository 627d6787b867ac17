package com.BrireLia;

/**
 * Type byte 0x07 marks strings. The 282 entries fill 0x000 through 0x119 with no gaps. Fields are
 * listed in name order, but the IDs follow a different order, so a field's neighbour in this list
 * is usually not its numeric neighbour. Never derive one string ID from another by adding an
 * offset unless the numbers below show that relation holds.
 */
public final class R$string {
	/**
	 * ApplicationName sorts first because upper case precedes lower case in text order, yet its ID
	 * 0x7f070048 is entry 72. Entry 0 is com_facebook_dialogloginactivity_ok_button further down.
	 * Field names equal the resource names, including their mixed case and spelling. Renaming a
	 * field alone does not rename the resource, and lookups by name still use the resource name.
	 */
	public static final int ApplicationName=0x7f070048;
	public static final int abs__action_bar_home_description=0x7f07001c;
	public static final int abs__action_bar_up_description=0x7f07001d;
	public static final int abs__action_menu_overflow_description=0x7f07001e;
	public static final int abs__action_mode_done=0x7f07001f;
	/**
	 * This entry is 0x21, while abs__activity_chooser_view_see_all, listed after it, is 0x20.
	 * Listing order and ID order already disagree here.
	 */
	public static final int abs__activity_chooser_view_dialog_title_default=0x7f070021;
	public static final int abs__activity_chooser_view_see_all=0x7f070020;
	public static final int abs__activitychooserview_choose_application=0x7f070023;
	/**
	 * The search view descriptions are numbered clear 0x28, query 0x27, search 0x26, submit 0x29
	 * and voice 0x2a. Neither the listing nor any simple offset maps one onto another.
	 */
	public static final int abs__searchview_description_clear=0x7f070028;
	public static final int abs__searchview_description_query=0x7f070027;
	public static final int abs__searchview_description_search=0x7f070026;
	public static final int abs__searchview_description_submit=0x7f070029;
	public static final int abs__searchview_description_voice=0x7f07002a;
	public static final int abs__share_action_provider_share_with=0x7f070022;
	public static final int abs__shareactionprovider_share_with=0x7f070024;
	public static final int abs__shareactionprovider_share_with_application=0x7f070025;
	/**
	 * Each field holds the ID of a text, not the text itself. Reading the string needs a Resources
	 * or Context lookup such as getString(app_id). Printing or comparing the int only ever yields
	 * a number like 0x7f070049.
	 */
	public static final int app_id=0x7f070049;
	public static final int app_name=0x7f07001b;
	public static final int auth_client_needs_enabling_title=0x7f070040;
	public static final int auth_client_needs_installation_title=0x7f070041;
	public static final int auth_client_needs_update_title=0x7f070042;
	public static final int auth_client_play_services_err_notification_msg=0x7f070043;
	public static final int auth_client_requested_by_msg=0x7f070044;
	public static final int auth_client_using_bad_version_title=0x7f07003f;
	public static final int com_facebook_choose_friends=0x7f07000f;
	public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
	public static final int com_facebook_internet_permission_error_message=0x7f070013;
	public static final int com_facebook_internet_permission_error_title=0x7f070012;
	public static final int com_facebook_loading=0x7f070011;
	public static final int com_facebook_loginview_cancel_action=0x7f070006;
	public static final int com_facebook_loginview_log_in_button=0x7f070002;
	public static final int com_facebook_loginview_log_out_action=0x7f070005;
	public static final int com_facebook_loginview_log_out_button=0x7f070001;
	public static final int com_facebook_loginview_logged_in_as=0x7f070003;
	public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070004;
	public static final int com_facebook_logo_content_description=0x7f070007;
	public static final int com_facebook_nearby=0x7f070010;
	public static final int com_facebook_picker_done_button_text=0x7f07000e;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000c;
	public static final int com_facebook_placepicker_subtitle_format=0x7f07000b;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000d;
	public static final int com_facebook_requesterror_password_changed=0x7f070016;
	public static final int com_facebook_requesterror_permissions=0x7f070018;
	public static final int com_facebook_requesterror_reconnect=0x7f070017;
	public static final int com_facebook_requesterror_relogin=0x7f070015;
	public static final int com_facebook_requesterror_web_login=0x7f070014;
	public static final int com_facebook_usersettingsfragment_log_in_button=0x7f070008;
	public static final int com_facebook_usersettingsfragment_logged_in=0x7f070009;
	public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07000a;
	public static final int common_google_play_services_enable_button=0x7f070031;
	public static final int common_google_play_services_enable_text=0x7f070030;
	public static final int common_google_play_services_enable_title=0x7f07002f;
	public static final int common_google_play_services_install_button=0x7f07002e;
	public static final int common_google_play_services_install_text_phone=0x7f07002c;
	public static final int common_google_play_services_install_text_tablet=0x7f07002d;
	public static final int common_google_play_services_install_title=0x7f07002b;
	public static final int common_google_play_services_invalid_account_text=0x7f070037;
	public static final int common_google_play_services_invalid_account_title=0x7f070036;
	public static final int common_google_play_services_network_error_text=0x7f070035;
	public static final int common_google_play_services_network_error_title=0x7f070034;
	public static final int common_google_play_services_unknown_issue=0x7f070038;
	public static final int common_google_play_services_unsupported_date_text=0x7f07003b;
	public static final int common_google_play_services_unsupported_text=0x7f07003a;
	public static final int common_google_play_services_unsupported_title=0x7f070039;
	public static final int common_google_play_services_update_button=0x7f07003c;
	public static final int common_google_play_services_update_text=0x7f070033;
	public static final int common_google_play_services_update_title=0x7f070032;
	public static final int common_signin_button_text=0x7f07003d;
	public static final int common_signin_button_text_long=0x7f07003e;
	public static final int connect_with_email=0x7f07004c;
	public static final int ga_trackingId=0x7f070046;
	public static final int hello=0x7f07001a;
	public static final int location_client_powered_by_google=0x7f070045;
	public static final int register_with_email=0x7f07004d;
	public static final int snapp_about_label=0x7f070084;
	public static final int snapp_anonynous_label=0x7f070101;
	public static final int snapp_auto_label=0x7f070113;
	public static final int snapp_billiing_system_is_down_label=0x7f07010c;
	public static final int snapp_browser_label=0x7f070118;
	/**
	 * The three purchase tiers sort as 1000, 100, 500 by name, but their IDs run 100 = 0x108, 500
	 * = 0x109, 1000 = 0x10a. Only the IDs rise with the amount.
	 */
	public static final int snapp_buy_1000_label=0x7f07010a;
	public static final int snapp_buy_100_label=0x7f070108;
	public static final int snapp_buy_500_label=0x7f070109;
	public static final int snapp_buy_credits_label=0x7f07010b;
	public static final int snapp_buy_label=0x7f070107;
	public static final int snapp_cancel_label=0x7f070053;
	public static final int snapp_cannot_connect_with_facebook_label=0x7f07009e;
	public static final int snapp_cannot_crop_image_label=0x7f0700e2;
	public static final int snapp_cannot_open_market=0x7f0700b4;
	public static final int snapp_cannot_snap_image_label=0x7f0700e3;
	public static final int snapp_cannot_snap_label=0x7f070077;
	public static final int snapp_capture_dialog_header_label=0x7f0700f5;
	public static final int snapp_capture_dialog_hint=0x7f0700ce;
	public static final int snapp_capture_dialog_instruction_label=0x7f0700f6;
	public static final int snapp_capture_dialog_instruction_label_1=0x7f0700cd;
	public static final int snapp_capture_label=0x7f0700cb;
	public static final int snapp_clear_label=0x7f07006b;
	public static final int snapp_clipper_setting_label=0x7f0700d0;
	public static final int snapp_clipping_area_description_label=0x7f0700d2;
	public static final int snapp_clipping_area_label=0x7f0700d1;
	public static final int snapp_clipping_viewport_description_label=0x7f0700d6;
	public static final int snapp_clipping_viewport_label=0x7f0700d5;
	public static final int snapp_continue_label=0x7f0700df;
	public static final int snapp_copy_link_label=0x7f07009b;
	public static final int snapp_create_label=0x7f070085;
	public static final int snapp_created_at_label=0x7f0700f4;
	public static final int snapp_created_with_insites_label=0x7f0700bf;
	public static final int snapp_creating_account_label=0x7f070086;
	public static final int snapp_creating_post_label=0x7f070078;
	public static final int snapp_credit_copyright_abs=0x7f0700a7;
	public static final int snapp_credit_copyright_cropper=0x7f0700b0;
	public static final int snapp_credit_copyright_loaderex=0x7f0700ad;
	public static final int snapp_credit_copyright_page_indicator=0x7f0700b3;
	public static final int snapp_credit_copyright_universal_loader=0x7f0700aa;
	public static final int snapp_credit_header_abs=0x7f0700a5;
	public static final int snapp_credit_header_aviary=0x7f0700bb;
	public static final int snapp_credit_header_cropper=0x7f0700ae;
	public static final int snapp_credit_header_loaderex=0x7f0700ab;
	public static final int snapp_credit_header_page_indicator=0x7f0700b1;
	public static final int snapp_credit_header_universal_loader=0x7f0700a8;
	public static final int snapp_credit_link_abs=0x7f0700a6;
	public static final int snapp_credit_link_aviary=0x7f0700bc;
	public static final int snapp_credit_link_cropper=0x7f0700af;
	public static final int snapp_credit_link_loaderex=0x7f0700ac;
	public static final int snapp_credit_link_page_indicator=0x7f0700b2;
	public static final int snapp_credit_link_universal_loader=0x7f0700a9;
	public static final int snapp_credits_label=0x7f070105;
	public static final int snapp_credits_left_label=0x7f07010d;
	public static final int snapp_crop_control_label=0x7f070088;
	public static final int snapp_crop_label=0x7f07008a;
	public static final int snapp_cropping_image_label=0x7f070087;
	public static final int snapp_custom_label=0x7f0700d8;
	public static final int snapp_delete_label=0x7f07006c;
	/**
	 * Unlike the layouts, these labels take IDs in numeric order: snapp_demo_1_label to
	 * snapp_demo_9_label are 0xe8 through 0xf0, and snapp_demo_10_label follows at 0xf1. So demo n
	 * is 0xe8 + (n - 1); for n = 10 that gives 0xe8 + 9 = 0xf1. The layout IDs for the same demos
	 * do not follow this rule, so the two numberings cannot be derived from each other.
	 */
	public static final int snapp_demo_10_label=0x7f0700f1;
	public static final int snapp_demo_1_label=0x7f0700e8;
	public static final int snapp_demo_2_label=0x7f0700e9;
	public static final int snapp_demo_3_label=0x7f0700ea;
	public static final int snapp_demo_4_label=0x7f0700eb;
	public static final int snapp_demo_5_label=0x7f0700ec;
	public static final int snapp_demo_6_label=0x7f0700ed;
	public static final int snapp_demo_7_label=0x7f0700ee;
	public static final int snapp_demo_8_label=0x7f0700ef;
	public static final int snapp_demo_9_label=0x7f0700f0;
	public static final int snapp_details_label=0x7f070051;
	public static final int snapp_done_label=0x7f070056;
	public static final int snapp_dont_have_account_label=0x7f07005f;
	public static final int snapp_edit_image_label=0x7f07008b;
	public static final int snapp_edit_image_res_label=0x7f0700e0;
	public static final int snapp_edit_profile_label=0x7f0700ff;
	public static final int snapp_email_already_taken_label=0x7f070097;
	public static final int snapp_email_label=0x7f070059;
	public static final int snapp_email_server_error_label=0x7f070071;
	public static final int snapp_email_was_sent_label=0x7f070074;
	/**
	 * Four near-identical names carry distinct IDs: snapp_empty_list_snapps_label_1 is 0xfa,
	 * snapp_empty_list_snapps_label is 0xfb, snapp_empty_list_snapps_1_label is 0xfc and
	 * snapp_empty_list_snapps_2_label is 0xfd. A misplaced suffix still compiles and silently
	 * shows a different message.
	 */
	public static final int snapp_empty_list_snapps_1_label=0x7f0700fc;
	public static final int snapp_empty_list_snapps_2_label=0x7f0700fd;
	public static final int snapp_empty_list_snapps_label=0x7f0700fb;
	public static final int snapp_empty_list_snapps_label_1=0x7f0700fa;
	public static final int snapp_exit_label=0x7f070116;
	public static final int snapp_external_storage_disabled_label=0x7f0700b7;
	public static final int snapp_facebook_privacy_label=0x7f0700a2;
	public static final int snapp_facebook_reg_error_label=0x7f070104;
	public static final int snapp_fail_update_profile_label=0x7f070099;
	public static final int snapp_fill_in_your_details_label=0x7f07008f;
	public static final int snapp_fit_screen_width_label=0x7f0700d9;
	public static final int snapp_forgot_password_actionbar_label=0x7f070061;
	public static final int snapp_forgot_password_error_label=0x7f070072;
	public static final int snapp_forgot_password_instructions=0x7f070062;
	public static final int snapp_forgot_password_label=0x7f070060;
	public static final int snapp_general_error_label=0x7f0700e4;
	public static final int snapp_height_label=0x7f0700d4;
	public static final int snapp_home_label=0x7f070076;
	public static final int snapp_horizontal_label=0x7f070112;
	public static final int snapp_howto_label=0x7f0700cc;
	public static final int snapp_icons_credit_1_loader=0x7f0700e6;
	public static final int snapp_icons_credit_2_loader=0x7f0700e7;
	public static final int snapp_icons_credits_loader=0x7f0700e5;
	public static final int snapp_image_control_label=0x7f070089;
	public static final int snapp_insite_label=0x7f070050;
	public static final int snapp_insites_intro_label=0x7f070047;
	public static final int snapp_insites_label=0x7f07004f;
	public static final int snapp_insites_trademark_label=0x7f0700a0;
	public static final int snapp_invalid_connection_label=0x7f0700c6;
	public static final int snapp_invalid_url_label=0x7f0700e1;
	public static final int snapp_invalid_website_label=0x7f0700c5;
	public static final int snapp_loading_image_label=0x7f0700f8;
	public static final int snapp_loading_label=0x7f0700b5;
	public static final int snapp_loading_web_image_label=0x7f07007e;
	public static final int snapp_loading_web_image_label_second=0x7f07007f;
	public static final int snapp_location_privacy_label=0x7f0700a3;
	public static final int snapp_login_with_facebook_label=0x7f070019;
	public static final int snapp_logo_sentance_label=0x7f070102;
	/**
	 * At entry 0x119 (281) this is the highest ID in the table. A string added to the table does
	 * not necessarily take 0x11a, because its number depends on where it falls in the table's own
	 * order. Existing IDs may move as well, so stored or hard-coded numbers go stale.
	 */
	public static final int snapp_logo_sentance_label_old=0x7f070119;
	public static final int snapp_logout_label=0x7f07004e;
	public static final int snapp_me_label=0x7f070083;
	public static final int snapp_more_label=0x7f0700bd;
	public static final int snapp_must_update_label=0x7f070114;
	public static final int snapp_my_clips_label=0x7f0700c9;
	public static final int snapp_new_file_fail_label=0x7f0700b8;
	public static final int snapp_no_crop=0x7f070095;
	public static final int snapp_no_installed_apps_found_label=0x7f070117;
	public static final int snapp_no_internet_connection_label=0x7f07009d;
	public static final int snapp_no_label=0x7f070055;
	public static final int snapp_no_more_credits_label=0x7f070106;
	public static final int snapp_no_rate_btn_label=0x7f0700c4;
	public static final int snapp_not_logged_in_label=0x7f070103;
	public static final int snapp_not_valid_email_label=0x7f07007a;
	public static final int snapp_not_valid_name_label=0x7f07007c;
	public static final int snapp_not_valid_password_label=0x7f07007b;
	public static final int snapp_ok_label=0x7f07007d;
	public static final int snapp_open_browser_label=0x7f0700cf;
	public static final int snapp_open_url_label=0x7f07008d;
	public static final int snapp_open_url_with_insites_label=0x7f07008e;
	public static final int snapp_our_privacy_statment_label=0x7f0700a1;
	public static final int snapp_password_label=0x7f07005b;
	public static final int snapp_password_not_changed_label=0x7f070063;
	public static final int snapp_paste_label=0x7f0700f7;
	public static final int snapp_please_connect_label=0x7f0700c7;
	public static final int snapp_please_wait_label=0x7f0700f9;
	public static final int snapp_preferences_label=0x7f070090;
	public static final int snapp_purchase_complete_label=0x7f07010e;
	public static final int snapp_purchase_process_label=0x7f07010f;
	public static final int snapp_quit_label=0x7f070079;
	public static final int snapp_rate_btn_label=0x7f0700c2;
	public static final int snapp_rate_later_btn_label=0x7f0700c3;
	public static final int snapp_rate_msg_label=0x7f0700c1;
	public static final int snapp_rate_title_label=0x7f0700c0;
	public static final int snapp_rate_us_label=0x7f070093;
	public static final int snapp_register_header_label=0x7f07005d;
	public static final int snapp_register_label=0x7f07005c;
	public static final int snapp_registration_error_label=0x7f070098;
	public static final int snapp_remove_ads_label=0x7f0700fe;
	public static final int snapp_report_capture_label=0x7f0700da;
	public static final int snapp_report_label=0x7f0700c8;
	public static final int snapp_retake_label=0x7f0700dd;
	public static final int snapp_retake_web_label=0x7f0700dc;
	public static final int snapp_save_changes_label=0x7f0700de;
	public static final int snapp_save_image_label=0x7f070096;
	public static final int snapp_screen_rotation_label=0x7f070110;
	public static final int snapp_sd_card_not_found_label=0x7f0700be;
	public static final int snapp_search_dotted_label=0x7f070082;
	public static final int snapp_search_label=0x7f070081;
	public static final int snapp_search_or_enter_url_label=0x7f07008c;
	public static final int snapp_select_all_label=0x7f07006a;
	public static final int snapp_send_label=0x7f070058;
	public static final int snapp_send_report_label=0x7f0700db;
	public static final int snapp_sending_label=0x7f0700b6;
	public static final int snapp_set_homepage_details_label=0x7f070094;
	public static final int snapp_settings_label=0x7f070069;
	public static final int snapp_share_failed_label=0x7f07006d;
	public static final int snapp_share_insite_label=0x7f070057;
	public static final int snapp_share_label=0x7f070080;
	public static final int snapp_sign_in_error_label=0x7f070070;
	public static final int snapp_signin_header_label=0x7f07005e;
	public static final int snapp_signin_label=0x7f070067;
	public static final int snapp_signup_label=0x7f070068;
	public static final int snapp_skip_label=0x7f070100;
	public static final int snapp_social_label=0x7f070091;
	public static final int snapp_success_label=0x7f070073;
	public static final int snapp_sure_you_want_to_delete_label=0x7f070066;
	public static final int snapp_sure_you_want_to_logout_label=0x7f070065;
	public static final int snapp_sure_you_want_to_quit_label=0x7f070064;
	public static final int snapp_swipe_to_learn_more=0x7f07009f;
	public static final int snapp_taken_from_insites_label=0x7f07009c;
	public static final int snapp_terms_of_use_label=0x7f070092;
	public static final int snapp_terms_of_use_label_bold_underline=0x7f0700ba;
	public static final int snapp_terms_of_use_login_label=0x7f0700f3;
	public static final int snapp_terms_of_use_url=0x7f0700b9;
	public static final int snapp_third_party_credit_label=0x7f0700a4;
	public static final int snapp_update_label=0x7f070115;
	public static final int snapp_update_profile_success_label=0x7f07009a;
	/**
	 * The field name is kept exactly as the resource is named. Correcting its spelling here alone
	 * breaks the match with the resource table.
	 */
	public static final int snapp_url_labal=0x7f070052;
	public static final int snapp_user_not_exist_label=0x7f07006e;
	public static final int snapp_username_label=0x7f07005a;
	public static final int snapp_version_label=0x7f07004b;
	public static final int snapp_vertical_label=0x7f070111;
	public static final int snapp_welcome_label=0x7f0700f2;
	public static final int snapp_whole_page_label=0x7f0700d7;
	public static final int snapp_width_label=0x7f0700d3;
	public static final int snapp_wrong_password_label=0x7f07006f;
	public static final int snapp_yes_label=0x7f070054;
	public static final int snapp_your_clips_label=0x7f0700ca;
	public static final int version=0x7f07004a;
	public static final int view_holder_key=0x7f070075;
}
