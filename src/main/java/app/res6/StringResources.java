package app.res6;

/**
 * Holds one int ID per named string entry as public static fields on a final class. Every value
 * has 0x7f12 in its upper 16 bits and differs only in the low 16 bits. The range runs from
 * 0x7f120000 (2131886080) to 0x7f120b57 (2131888983), below Integer.MAX_VALUE (2147483647). Every
 * ID is therefore a positive int, and plain signed comparison orders them correctly. No two fields
 * share a value, so each ID picks out exactly one field, and a new entry needs a value not used
 * elsewhere in this list. All fields are plain int, so the compiler cannot tell one ID from
 * another or from any other int.
 */
public final class StringResources {
  /**
   * Fields that get their value on the declaration line, like this one, are compile-time
   * constants. Java copies such a literal into every class that reads it when that class is
   * compiled. A changed number here therefore reaches those classes only after they are
   * recompiled. The same property lets these fields serve as switch case labels and annotation
   * values. The list follows character-code order, so names starting with a capital letter come
   * before all lowercase names. The IDs climb with that order, which makes Agree_with_failure, at
   * 0x7f120000, the lowest value in the class.
   */
  public static final int Agree_with_failure=            0x7f120000;
  public static final int Are_agree_with=            0x7f120001;
  public static final int Failed_to_join_the_group_chat=            0x7f120002;
  /**
   * The abc_ entries fill 0x7f120003 through 0x7f12001d with no hole: 0x1d − 0x03 + 1 = 27 fields,
   * ending at abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description=            0x7f120003;
  public static final int abc_action_bar_up_description=            0x7f120004;
  public static final int abc_action_menu_overflow_description=            0x7f120005;
  public static final int abc_action_mode_done=            0x7f120006;
  public static final int abc_activity_chooser_view_see_all=            0x7f120007;
  public static final int abc_activitychooserview_choose_application=            0x7f120008;
  public static final int abc_capital_off=            0x7f120009;
  public static final int abc_capital_on=            0x7f12000a;
  public static final int abc_menu_alt_shortcut_label=            0x7f12000b;
  public static final int abc_menu_ctrl_shortcut_label=            0x7f12000c;
  public static final int abc_menu_delete_shortcut_label=            0x7f12000d;
  public static final int abc_menu_enter_shortcut_label=            0x7f12000e;
  public static final int abc_menu_function_shortcut_label=            0x7f12000f;
  public static final int abc_menu_meta_shortcut_label=            0x7f120010;
  public static final int abc_menu_shift_shortcut_label=            0x7f120011;
  public static final int abc_menu_space_shortcut_label=            0x7f120012;
  public static final int abc_menu_sym_shortcut_label=            0x7f120013;
  public static final int abc_prepend_shortcut_label=            0x7f120014;
  public static final int abc_search_hint=            0x7f120015;
  public static final int abc_searchview_description_clear=            0x7f120016;
  public static final int abc_searchview_description_query=            0x7f120017;
  public static final int abc_searchview_description_search=            0x7f120018;
  public static final int abc_searchview_description_submit=            0x7f120019;
  public static final int abc_searchview_description_voice=            0x7f12001a;
  public static final int abc_shareactionprovider_share_with=            0x7f12001b;
  public static final int abc_shareactionprovider_share_with_application=            0x7f12001c;
  public static final int abc_toolbar_collapse_description=            0x7f12001d;
  public static final int abroad_adjust_location=            0x7f12001e;
  /**
   * The numbering jumps here. abroad_adjust_location is 0x7f12001e and this entry is 0x7f120044, a
   * step of 0x26 (38). No field in this class holds a value in between, so a neighbour's ID cannot
   * be found by adding or subtracting one.
   */
  public static final int abroad_collect_info_location=            0x7f120044;
  public static final int abroad_company_location_hint=            0x7f120046;
  public static final int abroad_google_service=            0x7f120055;
  public static final int abroad_license_upload=            0x7f120065;
  public static final int abroad_login_hint=            0x7f120066;
  public static final int abroad_login_with_email_or_user=            0x7f120067;
  public static final int abroad_login_with_email_or_user_hint=            0x7f120068;
  public static final int abroad_login_with_phone=            0x7f120069;
  public static final int abroad_register_city=            0x7f120076;
  public static final int abroad_register_country=            0x7f120077;
  public static final int abroad_register_street=            0x7f120079;
  public static final int abroad_russia_area_hint=            0x7f12007c;
  public static final int abroad_select_email=            0x7f12008a;
  public static final int abroad_select_register_city=            0x7f120093;
  public static final int abroad_select_register_country=            0x7f120094;
  public static final int abroad_select_register_street=            0x7f120095;
  public static final int abroad_service_privacy=            0x7f12009a;
  public static final int abroad_service_protocel=            0x7f12009b;
  public static final int abroad_upload_bl=            0x7f1200ac;
  public static final int abroad_upload_location=            0x7f1200ae;
  public static final int activity_award_tofinish=            0x7f1200b0;
  public static final int activity_award_toopen=            0x7f1200b1;
  public static final int activity_complete=            0x7f1200b2;
  public static final int activity_detail=            0x7f1200b3;
  public static final int activity_details_good=            0x7f1200b4;
  public static final int activity_details_good_title=            0x7f1200b5;
  public static final int activity_details_more=            0x7f1200b6;
  public static final int activity_details_package=            0x7f1200b7;
  public static final int activity_details_package_title=            0x7f1200b8;
  public static final int activity_details_sku=            0x7f1200b9;
  public static final int activity_details_sku_title=            0x7f1200ba;
  public static final int activity_details_type=            0x7f1200bb;
  public static final int activity_details_type_title=            0x7f1200bc;
  public static final int activity_noact=            0x7f1200c0;
  public static final int activity_none_hint=            0x7f1200c1;
  public static final int activity_none_main_hint=            0x7f1200c2;
  public static final int activity_see_coupon=            0x7f1200c5;
  public static final int activity_see_ezvizmoney=            0x7f1200c6;
  public static final int activity_see_lottery=            0x7f1200c7;
  public static final int activity_see_rebate=            0x7f1200c8;
  public static final int activity_take=            0x7f1200c9;
  public static final int activity_take_lottery=            0x7f1200ca;
  public static final int activity_timeout=            0x7f1200cb;
  public static final int add=            0x7f1200ce;
  public static final int add_member=            0x7f1200cf;
  public static final int add_member_complete=            0x7f1200d0;
  public static final int add_member_oblatix=            0x7f1200d1;
  public static final int adjust_map=            0x7f1200d3;
  public static final int aim_progress_no=            0x7f1200d5;
  public static final int all_images=            0x7f1200d8;
  public static final int androidx_startup=            0x7f1200db;
  public static final int app_login_error_username_or_psw=            0x7f1200dc;
  public static final int app_login_input_psw=            0x7f1200dd;
  public static final int app_login_input_username=            0x7f1200de;
  public static final int app_login_input_username_and_psw=            0x7f1200df;
  public static final int app_name=            0x7f1200e0;
  public static final int app_title_image_preview=            0x7f1200e1;
  public static final int appbar_scrolling_view_behavior=            0x7f1200e2;
  public static final int apply_beginchat=            0x7f1200e7;
  public static final int apply_joinin=            0x7f1200e8;
  public static final int apply_status_waite=            0x7f1200ea;
  public static final int award_finish_alltarget=            0x7f120117;
  public static final int award_finish_parttarget=            0x7f120118;
  public static final int back=            0x7f120119;
  public static final int banner_adapter_null_error=            0x7f12011a;
  public static final int bind_date=            0x7f12011b;
  public static final int bottom_sheet_behavior=            0x7f12011c;
  public static final int bottomsheet_action_expand_halfway=            0x7f12011d;
  public static final int brvah_app_name=            0x7f12011e;
  public static final int brvah_load_end=            0x7f12011f;
  public static final int brvah_load_failed=            0x7f120120;
  public static final int brvah_loading=            0x7f120121;
  public static final int business_order_exchange=            0x7f120122;
  public static final int business_order_failed=            0x7f120123;
  public static final int camera=            0x7f120127;
  public static final int cancel=            0x7f12012c;
  public static final int cancel_team_admin=            0x7f12012d;
  public static final int capture_video_size_in_kb=            0x7f12012f;
  public static final int capture_video_size_in_mb=            0x7f120130;
  public static final int character_counter_content_description=            0x7f120131;
  public static final int character_counter_overflowed_content_description=            0x7f120132;
  public static final int character_counter_pattern=            0x7f120133;
  public static final int chat_apply_people=            0x7f120134;
  public static final int chat_apply_reason=            0x7f120135;
  public static final int chat_apply_reason_edit_default=            0x7f120136;
  public static final int chat_apply_reason_edit_hint=            0x7f120137;
  public static final int chat_apply_reason_hint=            0x7f120138;
  public static final int chat_at=            0x7f120139;
  public static final int chat_forward=            0x7f12013c;
  public static final int chat_forward_grouptitle=            0x7f12013d;
  public static final int chat_group_add_scan=            0x7f12013e;
  public static final int chat_group_add_scan_hint=            0x7f12013f;
  public static final int chat_group_apply_scan_hint=            0x7f120140;
  public static final int chat_group_clear_log=            0x7f120141;
  public static final int chat_group_clear_log_all=            0x7f120142;
  public static final int chat_group_code=            0x7f120143;
  public static final int chat_group_detail_title=            0x7f120144;
  public static final int chat_group_num=            0x7f120145;
  public static final int chat_mute=            0x7f120146;
  public static final int chat_mute_if=            0x7f120147;
  public static final int chat_mute_timer=            0x7f120148;
  public static final int chat_readpack=            0x7f120149;
  public static final int chat_reply=            0x7f12014a;
  public static final int chat_systemmsg_apply=            0x7f120154;
  public static final int chatting_send=            0x7f12015a;
  public static final int chip_text=            0x7f12015e;
  public static final int choose_from_photo_album=            0x7f12015f;
  public static final int clear_empty=            0x7f120160;
  public static final int clear_text_end_icon_content_description=            0x7f120161;
  public static final int click_set=            0x7f120162;
  public static final int close_light_hint=            0x7f120163;
  public static final int comment_save=            0x7f120180;
  public static final int commmon_search=            0x7f120181;
  public static final int common_clear=            0x7f120182;
  public static final int common_clear_all=            0x7f120183;
  public static final int common_data_error=            0x7f120184;
  public static final int common_del=            0x7f120185;
  public static final int common_dialog_know=            0x7f120186;
  public static final int common_done=            0x7f120187;
  public static final int common_effective=            0x7f120188;
  public static final int common_exit_alert=            0x7f120189;
  public static final int common_exit_register_alert=            0x7f12018a;
  public static final int common_failed_retry=            0x7f12018b;
  /**
   * The common_ weekday fields sit in name order, not week order. common_friday is the lowest at
   * 0x7f12018c and common_wednesday the highest at 0x7f1201b3, with common_ineffective and other
   * entries in between. Look up each day by its own field, not by an offset from another day.
   */
  public static final int common_friday=            0x7f12018c;
  /**
   * The common_google_play_services_ entries run with no hole from 0x7f12018d to 0x7f12019b: 0x19b
   * − 0x18d + 1 = 15 fields.
   */
  public static final int common_google_play_services_enable_button=            0x7f12018d;
  public static final int common_google_play_services_enable_text=            0x7f12018e;
  public static final int common_google_play_services_enable_title=            0x7f12018f;
  public static final int common_google_play_services_install_button=            0x7f120190;
  public static final int common_google_play_services_install_text=            0x7f120191;
  public static final int common_google_play_services_install_title=            0x7f120192;
  public static final int common_google_play_services_notification_channel_name=            0x7f120193;
  public static final int common_google_play_services_notification_ticker=            0x7f120194;
  public static final int common_google_play_services_unknown_issue=            0x7f120195;
  public static final int common_google_play_services_unsupported_text=            0x7f120196;
  public static final int common_google_play_services_update_button=            0x7f120197;
  public static final int common_google_play_services_update_text=            0x7f120198;
  public static final int common_google_play_services_update_title=            0x7f120199;
  public static final int common_google_play_services_updating_text=            0x7f12019a;
  public static final int common_google_play_services_wear_update_text=            0x7f12019b;
  public static final int common_ineffective=            0x7f12019c;
  public static final int common_monday=            0x7f12019e;
  public static final int common_msg=            0x7f12019f;
  public static final int common_no_content=            0x7f1201a0;
  public static final int common_noedit=            0x7f1201a1;
  public static final int common_num_good=            0x7f1201a2;
  public static final int common_open_on_phone=            0x7f1201a3;
  public static final int common_page_error=            0x7f1201a4;
  public static final int common_progressing=            0x7f1201a5;
  public static final int common_refuse_permission=            0x7f1201a6;
  public static final int common_retry=            0x7f1201a7;
  public static final int common_saturday=            0x7f1201a8;
  public static final int common_save=            0x7f1201a9;
  public static final int common_save_tophone_success=            0x7f1201aa;
  public static final int common_signin_button_text=            0x7f1201ab;
  public static final int common_signin_button_text_long=            0x7f1201ac;
  public static final int common_str_pwd=            0x7f1201ad;
  public static final int common_sunday=            0x7f1201ae;
  public static final int common_tel=            0x7f1201af;
  public static final int common_thursday=            0x7f1201b0;
  public static final int common_tuesday=            0x7f1201b2;
  public static final int common_wednesday=            0x7f1201b3;
  public static final int complete=            0x7f1201b8;
  public static final int confirm_forward_to=            0x7f1201ba;
  public static final int confirm_forward_to_title=            0x7f1201bb;
  public static final int connect_server_error_nonet=            0x7f1201bc;
  public static final int connect_vedio_device_fail=            0x7f1201bd;
  public static final int contact_selector=            0x7f1201bf;
  public static final int contents_contact=            0x7f1201c0;
  public static final int contents_email=            0x7f1201c1;
  public static final int contents_location=            0x7f1201c2;
  public static final int contents_phone=            0x7f1201c3;
  public static final int contents_sms=            0x7f1201c4;
  public static final int contents_text=            0x7f1201c5;
  public static final int contractors=            0x7f1201c7;
  public static final int contractors_apply_paused=            0x7f1201c8;
  public static final int contractors_apply_stopped=            0x7f1201c9;
  public static final int contractors_introduce_content=            0x7f1201ca;
  public static final int contractors_pic_display=            0x7f1201cb;
  public static final int conversation_at_me=            0x7f1201cd;
  public static final int copy_has_blank=            0x7f1201ce;
  /**
   * This field and course_comment_people_numbers differ only by a trailing s but hold different
   * IDs, 0x7f1201d6 and 0x7f1201d7. Passing one where the other is meant still compiles, since
   * both are plain ints.
   */
  public static final int course_comment_people_number=            0x7f1201d6;
  public static final int course_comment_people_numbers=            0x7f1201d7;
  public static final int course_data_none=            0x7f1201da;
  public static final int course_tab_comment=            0x7f1201ff;
  public static final int course_tab_comment_counts=            0x7f120200;
  public static final int course_tab_count=            0x7f120201;
  public static final int course_zoom_hint=            0x7f120205;
  public static final int cpoy_link=            0x7f120206;
  public static final int cpoy_link_success=            0x7f120207;
  public static final int create=            0x7f120208;
  public static final int create_team_success=            0x7f12020a;
  public static final int crm_exit_create=            0x7f12021c;
  public static final int crm_smart_remind=            0x7f12023a;
  public static final int customer_business_info=            0x7f120243;
  public static final int customer_business_info_completed=            0x7f120244;
  public static final int customer_business_info_incomplete=            0x7f120245;
  public static final int customer_business_info_not_complete=            0x7f120246;
  public static final int customer_business_licence=            0x7f120248;
  public static final int customer_company_saleout_stock=            0x7f120252;
  public static final int customer_company_stock=            0x7f120254;
  public static final int customer_contact_add_lefttitle=            0x7f12025a;
  public static final int customer_edit=            0x7f120272;
  public static final int customer_employee_review_no_data=            0x7f12029c;
  public static final int customer_info_please_check=            0x7f1202a6;
  public static final int customer_lisence_none=            0x7f1202aa;
  public static final int customer_mapinfo=            0x7f1202ab;
  public static final int customer_mapinfo_none=            0x7f1202ac;
  public static final int customer_my=            0x7f1202b6;
  public static final int customer_please_edit_content=            0x7f1202c5;
  public static final int customer_search_hint=            0x7f1202cf;
  public static final int customer_service=            0x7f1202d7;
  public static final int customer_share=            0x7f1202da;
  public static final int customer_store_info_please_choose=            0x7f1202f9;
  public static final int default_filedownloader_notification_content=            0x7f120319;
  public static final int default_filedownloader_notification_title=            0x7f12031a;
  public static final int delete_has_blank=            0x7f12031c;
  public static final int delete_pic_confirm=            0x7f12031d;
  public static final int dialog_award_ezvizmoney_hint=            0x7f120325;
  public static final int dialog_award_hint=            0x7f120326;
  public static final int dialog_award_hint_coupon=            0x7f120327;
  public static final int dialog_btn_confim=            0x7f120328;
  public static final int dialog_close=            0x7f120329;
  public static final int dialog_watch=            0x7f12032a;
  public static final int dismiss_team=            0x7f12032b;
  public static final int dismiss_team_failed=            0x7f12032c;
  public static final int dismiss_team_success=            0x7f12032d;
  public static final int done=            0x7f12032e;
  public static final int download_picture_fail=            0x7f12032f;
  public static final int download_progress_description=            0x7f120330;
  public static final int download_video=            0x7f120331;
  public static final int download_video_fail=            0x7f120332;
  public static final int edt_login_abroad_phone_hint=            0x7f120334;
  public static final int edt_name_hint=            0x7f120335;
  public static final int edt_pwd_hint=            0x7f120336;
  public static final int empty=            0x7f120338;
  public static final int error_icon_content_description=            0x7f12033f;
  public static final int errormsg_server=            0x7f120340;
  public static final int exchange_list=            0x7f120342;
  public static final int exposed_dropdown_menu_content_description=            0x7f120343;
  public static final int zenvarix_earphone_hint=            0x7f120344;
  public static final int zenvarix_earphone_no_hint=            0x7f120345;
  public static final int zenvarix_notice_hint_title=            0x7f120346;
  public static final int fab_transformation_scrim_behavior=            0x7f120347;
  public static final int fab_transformation_sheet_behavior=            0x7f120348;
  public static final int fcm_fallback_notification_channel_label=            0x7f12034c;
  public static final int file_transfer_state_downloaded=            0x7f12034e;
  public static final int file_transfer_state_undownload=            0x7f12034f;
  public static final int filter_digit_letters=            0x7f120350;
  public static final int folder_image_count=            0x7f120352;
  public static final int forward_to_team=            0x7f120353;
  /**
   * The three-letter day fields fri, mon, sat, sun, thu, tue and wed are spread through the list
   * by name. fri is 0x7f120354 and wed is 0x7f120b54, with unrelated entries between each of them.
   * They share no numbering pattern with the common_ or str_ day fields.
   */
  public static final int fri=            0x7f120354;
  public static final int gallery_invalid=            0x7f120355;
  public static final int goto_groupchat=            0x7f12035c;
  public static final int gps=            0x7f12035d;
  public static final int gravity_center=            0x7f12035f;
  public static final int gravity_left=            0x7f120360;
  public static final int gravity_right=            0x7f120361;
  public static final int group_add_hint=            0x7f120362;
  public static final int group_add_success=            0x7f120363;
  public static final int group_delete_failed=            0x7f120364;
  public static final int group_delete_success=            0x7f120365;
  public static final int group_members_del=            0x7f120366;
  public static final int group_members_del_btn=            0x7f120367;
  public static final int group_qrcode_hint=            0x7f120368;
  public static final int group_qrcode_save=            0x7f120369;
  public static final int groupnum_search_hint=            0x7f12036a;
  public static final int hide_bottom_view_on_scroll_behavior=            0x7f12036e;
  public static final int hint_crm_business=            0x7f120370;
  public static final int hint_pwd_low=            0x7f120371;
  public static final int hint_str_customer=            0x7f120372;
  public static final int hint_str_partner=            0x7f120373;
  public static final int home_page_act_time=            0x7f120375;
  public static final int home_page_all_activity=            0x7f120376;
  public static final int home_page_reward=            0x7f120377;
  public static final int home_page_settle=            0x7f120378;
  public static final int homepage_no_notice=            0x7f12037a;
  public static final int icon_content_description=            0x7f12037b;
  public static final int ijkplayer_dummy=            0x7f12037c;
  public static final int iknow=            0x7f12037d;
  public static final int im_add_processing=            0x7f12037e;
  public static final int im_addto_friend=            0x7f12037f;
  public static final int im_addto_friend_failed=            0x7f120380;
  public static final int im_choose=            0x7f120381;
  public static final int im_choose_video=            0x7f120382;
  public static final int im_choose_video_file_size_too_large=            0x7f120383;
  public static final int im_crop=            0x7f120384;
  public static final int im_delete_processing=            0x7f120385;
  public static final int im_done=            0x7f120386;
  public static final int im_finding=            0x7f120387;
  public static final int im_processing=            0x7f120388;
  public static final int im_search_noresult=            0x7f120389;
  public static final int im_systemmsg_accept=            0x7f12038a;
  public static final int im_systemmsg_accepted=            0x7f12038b;
  public static final int im_systemmsg_company=            0x7f12038c;
  public static final int im_systemmsg_reject=            0x7f12038d;
  public static final int im_systemmsg_rejected=            0x7f12038e;
  public static final int im_systemmsg_title=            0x7f12038f;
  public static final int im_systemmsg_todo=            0x7f120390;
  public static final int image_compressed_size=            0x7f120391;
  public static final int image_show_error=            0x7f120392;
  public static final int img_limit_50_hint=            0x7f120393;
  public static final int indicator_color_error=            0x7f120394;
  public static final int input_manul_hint=            0x7f120396;
  public static final int input_panel_file=            0x7f120397;
  public static final int input_panel_location=            0x7f120398;
  public static final int input_panel_photo=            0x7f120399;
  public static final int input_panel_take=            0x7f12039a;
  public static final int input_panel_video=            0x7f12039b;
  public static final int invite_member=            0x7f12039d;
  public static final int invite_member_failed=            0x7f12039e;
  public static final int invite_member_success=            0x7f12039f;
  public static final int is_send_image=            0x7f1203a5;
  public static final int is_send_multi_image=            0x7f1203a6;
  public static final int is_send_video=            0x7f1203a7;
  public static final int item_view_role_description=            0x7f1203a8;
  public static final int jump_ad=            0x7f1203a9;
  public static final int load_end=            0x7f1203aa;
  public static final int load_failed=            0x7f1203ab;
  /**
   * This field is declared without a value, so it is not a compile-time constant; the static block
   * at the end assigns it 0x7f1203ac. That value falls between load_failed (0x7f1203ab) and
   * location_adjust (0x7f1203ad), so values still ascend down the list. Because it is not a
   * constant expression, it cannot be a switch case label or an annotation value. Code that
   * branches on it has to compare with if.
   */
  public static final int loading;
  public static final int location_adjust=            0x7f1203ad;
  public static final int look_video_fail=            0x7f1203ae;
  public static final int look_video_fail_try_again=            0x7f1203af;
  public static final int main_empty_group=            0x7f1203b1;
  public static final int main_empty_notice=            0x7f1203b2;
  public static final int main_msg_list_clear_sticky_on_top=            0x7f1203b3;
  public static final int main_msg_list_delete_chatting=            0x7f1203b4;
  public static final int main_msg_list_sticky_on_top=            0x7f1203b5;
  public static final int material_article_tag=            0x7f1203b7;
  public static final int material_clock_display_divider=            0x7f1203b8;
  public static final int material_clock_toggle_content_description=            0x7f1203b9;
  public static final int material_copy_success=            0x7f1203bb;
  public static final int material_hour_selection=            0x7f1203bd;
  public static final int material_hour_suffix=            0x7f1203be;
  public static final int material_minute_selection=            0x7f1203bf;
  public static final int material_minute_suffix=            0x7f1203c0;
  public static final int material_slider_range_end=            0x7f1203c6;
  public static final int material_slider_range_start=            0x7f1203c7;
  public static final int material_timepicker_am=            0x7f1203c8;
  public static final int material_timepicker_clock_mode_description=            0x7f1203c9;
  public static final int material_timepicker_hour=            0x7f1203ca;
  public static final int material_timepicker_minute=            0x7f1203cb;
  public static final int material_timepicker_pm=            0x7f1203cc;
  public static final int material_timepicker_select_time=            0x7f1203cd;
  public static final int material_timepicker_text_input_mode_description=            0x7f1203ce;
  public static final int memory_out=            0x7f1203d4;
  public static final int menu=            0x7f1203d5;
  public static final int mine_user_belong=            0x7f1203d8;
  public static final int mine_user_increase=            0x7f1203d9;
  public static final int mine_user_monthrebate=            0x7f1203da;
  public static final int mine_user_online_device=            0x7f1203db;
  public static final int mine_user_operation=            0x7f1203dc;
  public static final int mine_user_real_saleamount=            0x7f1203dd;
  public static final int mine_user_rebate=            0x7f1203de;
  public static final int mine_user_rebates_point=            0x7f1203df;
  public static final int mobile=            0x7f1203e0;
  public static final int mobile_first=            0x7f1203e1;
  public static final int mobile_play=            0x7f1203e2;
  public static final int mobile_play_hint=            0x7f1203e3;
  public static final int mobile_second=            0x7f1203e4;
  public static final int mobile_third=            0x7f1203e5;
  public static final int mon=            0x7f1203e6;
  public static final int money_unit=            0x7f1203e7;
  public static final int msg_dnd=            0x7f1203f2;
  public static final int mtrl_badge_numberless_content_description=            0x7f120400;
  public static final int mtrl_chip_close_icon_content_description=            0x7f120401;
  public static final int mtrl_exceed_max_badge_number_content_description=            0x7f120402;
  public static final int mtrl_exceed_max_badge_number_suffix=            0x7f120403;
  /**
   * The mtrl_picker_ entries are contiguous from 0x7f120404 to 0x7f120422: 0x422 − 0x404 + 1 = 31
   * fields.
   */
  public static final int mtrl_picker_a11y_next_month=            0x7f120404;
  public static final int mtrl_picker_a11y_prev_month=            0x7f120405;
  public static final int mtrl_picker_announce_current_selection=            0x7f120406;
  public static final int mtrl_picker_cancel=            0x7f120407;
  public static final int mtrl_picker_confirm=            0x7f120408;
  public static final int mtrl_picker_date_header_selected=            0x7f120409;
  public static final int mtrl_picker_date_header_title=            0x7f12040a;
  public static final int mtrl_picker_date_header_unselected=            0x7f12040b;
  public static final int mtrl_picker_day_of_week_column_header=            0x7f12040c;
  public static final int mtrl_picker_invalid_format=            0x7f12040d;
  public static final int mtrl_picker_invalid_format_example=            0x7f12040e;
  public static final int mtrl_picker_invalid_format_use=            0x7f12040f;
  public static final int mtrl_picker_invalid_range=            0x7f120410;
  public static final int mtrl_picker_navigate_to_year_description=            0x7f120411;
  public static final int mtrl_picker_out_of_range=            0x7f120412;
  public static final int mtrl_picker_range_header_only_end_selected=            0x7f120413;
  public static final int mtrl_picker_range_header_only_start_selected=            0x7f120414;
  public static final int mtrl_picker_range_header_selected=            0x7f120415;
  public static final int mtrl_picker_range_header_title=            0x7f120416;
  public static final int mtrl_picker_range_header_unselected=            0x7f120417;
  public static final int mtrl_picker_save=            0x7f120418;
  public static final int mtrl_picker_text_input_date_hint=            0x7f120419;
  public static final int mtrl_picker_text_input_date_range_end_hint=            0x7f12041a;
  public static final int mtrl_picker_text_input_date_range_start_hint=            0x7f12041b;
  public static final int mtrl_picker_text_input_day_abbr=            0x7f12041c;
  public static final int mtrl_picker_text_input_month_abbr=            0x7f12041d;
  public static final int mtrl_picker_text_input_year_abbr=            0x7f12041e;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=            0x7f12041f;
  public static final int mtrl_picker_toggle_to_day_selection=            0x7f120420;
  public static final int mtrl_picker_toggle_to_text_input_mode=            0x7f120421;
  public static final int mtrl_picker_toggle_to_year_selection=            0x7f120422;
  public static final int multi_image_compressed_size=            0x7f120424;
  public static final int mute_msg=            0x7f120425;
  public static final int my_team_card=            0x7f120426;
  public static final int network_is_not_available=            0x7f120427;
  public static final int never_login=            0x7f120428;
  public static final int no_net=            0x7f12042a;
  public static final int no_permission=            0x7f12042b;
  public static final int no_photo=            0x7f12042c;
  public static final int no_programs_to_open=            0x7f12042d;
  public static final int no_url=            0x7f12042f;
  public static final int none_conversation=            0x7f120433;
  public static final int normal_team_invalid_tip=            0x7f120434;
  public static final int normal_team_name=            0x7f120435;
  public static final int normal_team_not_exist=            0x7f120436;
  public static final int not_allow_empty=            0x7f120437;
  public static final int not_save=            0x7f120438;
  public static final int notice_edit=            0x7f120439;
  public static final int notice_edit_error_hint=            0x7f12043a;
  public static final int notice_edit_hint=            0x7f12043b;
  public static final int notice_edit_hint_title=            0x7f12043c;
  public static final int notice_no_member_del=            0x7f12043d;
  public static final int notice_send=            0x7f120441;
  public static final int now_allow_space=            0x7f120442;
  public static final int ok=            0x7f120444;
  public static final int oneMoreTimePress=            0x7f120446;
  public static final int open_light_hint=            0x7f120447;
  public static final int open_with_other_app=            0x7f120449;
  public static final int orderlist_finish=            0x7f120456;
  public static final int orderlist_noorder_hint=            0x7f120457;
  public static final int orderlist_noorder_hint_help=            0x7f120458;
  public static final int orderlist_todo=            0x7f120459;
  public static final int origin=            0x7f12045a;
  public static final int origin_size=            0x7f12045b;
  public static final int password_toggle_content_description=            0x7f12045c;
  public static final int path_password_eye=            0x7f12045d;
  public static final int path_password_eye_mask_strike_through=            0x7f12045e;
  public static final int path_password_eye_mask_visible=            0x7f12045f;
  public static final int path_password_strike_through=            0x7f120460;
  public static final int permission_call=            0x7f120461;
  public static final int permission_camera=            0x7f120462;
  public static final int permission_camera_and_microphone=            0x7f120463;
  public static final int permission_camera_and_storage=            0x7f120464;
  public static final int permission_camera_microphone_and_storage=            0x7f120465;
  public static final int permission_denied_camera=            0x7f120466;
  public static final int permission_location=            0x7f120467;
  public static final int permission_microphone=            0x7f120468;
  public static final int permission_notification=            0x7f120469;
  public static final int permission_photo_and_video=            0x7f12046a;
  public static final int permission_storage=            0x7f12046b;
  public static final int personal_username=            0x7f12046e;
  public static final int photo_crop=            0x7f120470;
  public static final int picker_image_album_empty=            0x7f120471;
  public static final int picker_image_album_loading=            0x7f120472;
  public static final int picker_image_done_select=            0x7f120473;
  public static final int picker_image_error=            0x7f120474;
  public static final int picker_image_exceed_max_image_select=            0x7f120475;
  public static final int picker_image_folder=            0x7f120476;
  public static final int picker_image_folder_info=            0x7f120477;
  public static final int picker_image_preview=            0x7f120478;
  public static final int picker_image_preview_original=            0x7f120479;
  public static final int picker_image_send=            0x7f12047a;
  public static final int pickerview_day=            0x7f12047b;
  public static final int pickerview_hours=            0x7f12047c;
  public static final int pickerview_minutes=            0x7f12047d;
  public static final int pickerview_month=            0x7f12047e;
  public static final int pickerview_seconds=            0x7f12047f;
  public static final int pickerview_year=            0x7f120480;
  public static final int picture_save_fail=            0x7f120481;
  public static final int picture_save_succeed=            0x7f120482;
  public static final int picture_save_to=            0x7f120483;
  public static final int places_autocomplete_clear_button=            0x7f120484;
  public static final int places_autocomplete_label=            0x7f120485;
  public static final int places_autocomplete_no_results_for_query=            0x7f120486;
  public static final int places_autocomplete_search_hint=            0x7f120487;
  public static final int places_cancel=            0x7f120488;
  public static final int places_powered_by_google=            0x7f120489;
  public static final int places_search_error=            0x7f12048a;
  public static final int places_try_again=            0x7f12048b;
  public static final int play_now=            0x7f12048c;
  public static final int player_replay=            0x7f12048d;
  public static final int please_input=            0x7f12048e;
  public static final int please_select=            0x7f12048f;
  public static final int please_upload=            0x7f120490;
  public static final int preview_count=            0x7f120491;
  public static final int preview_image_count=            0x7f120492;
  /**
   * pull_to_refresh_header_hint_normal and pull_to_refresh_header_hint_normal2 are separate
   * entries, 0x7f12049a and 0x7f12049b. The 2 is part of the name, not an index to compute with.
   */
  public static final int pull_to_refresh_header_hint_loading=            0x7f120499;
  public static final int pull_to_refresh_header_hint_normal=            0x7f12049a;
  public static final int pull_to_refresh_header_hint_normal2=            0x7f12049b;
  public static final int pull_to_refresh_header_hint_ready=            0x7f12049c;
  public static final int pull_to_refresh_header_last_time=            0x7f12049d;
  public static final int pull_to_refresh_no_more_data=            0x7f12049e;
  public static final int push_editlist=            0x7f12049f;
  public static final int push_goodlist=            0x7f1204a0;
  public static final int push_goodlist_num=            0x7f1204a1;
  public static final int push_servicelist=            0x7f1204a2;
  public static final int quit_normal_team=            0x7f1204a3;
  public static final int quit_normal_team_failed=            0x7f1204a4;
  public static final int quit_normal_team_success=            0x7f1204a5;
  public static final int quit_team=            0x7f1204a6;
  public static final int quit_team_failed=            0x7f1204a7;
  public static final int quit_team_success=            0x7f1204a8;
  public static final int reach_team_member_capacity=            0x7f1204bf;
  public static final int readed=            0x7f1204c1;
  public static final int rebate_balance_cumulative=            0x7f1204c2;
  public static final int rebate_balance_current=            0x7f1204c3;
  public static final int rebate_month_sum=            0x7f1204c4;
  public static final int recapture=            0x7f1204c5;
  public static final int record_audio=            0x7f1204c6;
  public static final int record_audio_end=            0x7f1204c7;
  public static final int record_audio_permission=            0x7f1204c8;
  public static final int recording_cancel=            0x7f1204c9;
  public static final int recording_cancel_tip=            0x7f1204ca;
  public static final int recording_error=            0x7f1204cb;
  public static final int recording_max_time=            0x7f1204cc;
  public static final int remove=            0x7f1204cf;
  public static final int remove_member=            0x7f1204d0;
  public static final int remove_member_failed=            0x7f1204d1;
  public static final int remove_member_success=            0x7f1204d2;
  public static final int repair_list=            0x7f1204d3;
  public static final int repeat_download_message=            0x7f1204d4;
  public static final int repeat_send_has_blank=            0x7f1204d5;
  public static final int repeat_send_message=            0x7f1204d6;
  public static final int reply_success=            0x7f1204de;
  public static final int revoke_error=            0x7f1204ef;
  public static final int revoke_failed=            0x7f1204f0;
  public static final int reward_account_money_soon_tips=            0x7f1204f1;
  public static final int reward_alipay_account=            0x7f1204f2;
  public static final int reward_alipay_account_change=            0x7f1204f3;
  public static final int reward_bind_alipay_msg=            0x7f1204f4;
  public static final int reward_bind_immediately=            0x7f1204f5;
  public static final int reward_bind_none=            0x7f1204f6;
  public static final int reward_bind_refuse=            0x7f1204f7;
  public static final int reward_customer_list=            0x7f1204f8;
  public static final int reward_customer_mine=            0x7f1204f9;
  public static final int reward_exclusive_retailer=            0x7f1204fa;
  public static final int reward_get_redpacket=            0x7f1204fb;
  public static final int reward_install=            0x7f1204fc;
  public static final int reward_list_unreceived_tip=            0x7f1204fd;
  public static final int reward_max_value=            0x7f1204fe;
  public static final int reward_money_soon=            0x7f1204ff;
  public static final int reward_open_redpacket=            0x7f120500;
  public static final int reward_packet_copper=            0x7f120501;
  public static final int reward_packet_gold=            0x7f120502;
  public static final int reward_please_bind_alipay=            0x7f120503;
  public static final int reward_psw_verify_lable=            0x7f120504;
  public static final int reward_red_packet_empty_tip=            0x7f120505;
  public static final int reward_register_immediately=            0x7f120506;
  public static final int reward_register_msg=            0x7f120507;
  public static final int reward_rule=            0x7f120508;
  public static final int reward_see_rule=            0x7f120509;
  public static final int reward_unopen_num=            0x7f12050a;
  public static final int rewrad_label_cash=            0x7f12050b;
  public static final int rewrad_packet_silver=            0x7f12050c;
  public static final int room_at_someone=            0x7f12050d;
  public static final int route_failed_hint=            0x7f12050e;
  public static final int sat=            0x7f12053d;
  public static final int save=            0x7f12053e;
  public static final int save_picture_failed=            0x7f12053f;
  public static final int save_to_device=            0x7f120540;
  public static final int scan_apply_text=            0x7f120541;
  public static final int scan_invite_text=            0x7f120543;
  public static final int scan_result_group_title=            0x7f120546;
  public static final int scan_result_member_title=            0x7f120547;
  public static final int scan_text=            0x7f120548;
  public static final int sdcard_not_enough_error=            0x7f120549;
  public static final int sdcard_not_enough_head_error=            0x7f12054a;
  public static final int sdcard_not_exist_error=            0x7f12054b;
  public static final int search=            0x7f12054c;
  public static final int search_hasjoined=            0x7f12054d;
  public static final int search_hint=            0x7f12054e;
  public static final int search_menu_title=            0x7f12054f;
  public static final int search_result_num=            0x7f120552;
  public static final int search_scan_title=            0x7f120553;
  public static final int select=            0x7f120559;
  public static final int select_complete=            0x7f12055a;
  public static final int select_limit=            0x7f12055b;
  public static final int select_photo=            0x7f12055c;
  public static final int send=            0x7f120562;
  public static final int send_limit_to_c_tips=            0x7f120563;
  public static final int send_success=            0x7f120564;
  public static final int send_the_request_is=            0x7f120565;
  public static final int service_type_tab_finished=            0x7f120567;
  public static final int service_type_tab_pending_appointment=            0x7f120568;
  public static final int service_type_tab_pending_finish=            0x7f120569;
  public static final int service_type_tab_pending_receipt=            0x7f12056a;
  public static final int service_type_tab_pending_sign_in=            0x7f12056b;
  public static final int service_type_tab_pending_sing_for=            0x7f12056c;
  public static final int set_head_image=            0x7f120570;
  public static final int set_team_admin=            0x7f120571;
  public static final int settle_remind=            0x7f120572;
  public static final int settle_remind_overcash=            0x7f120573;
  public static final int settle_remind_overtime=            0x7f120574;
  public static final int shop_tax_pic=            0x7f12057f;
  public static final int signature_title=            0x7f120581;
  public static final int signature_title_pic=            0x7f120582;
  public static final int signature_title_reject=            0x7f120583;
  public static final int start_camera_to_record_failed=            0x7f120585;
  public static final int status_bar_notification_info_overflow=            0x7f120586;
  public static final int stop_fail_maybe_stopped=            0x7f120592;
  /**
   * The str_ entries begin after another jump, from stop_fail_maybe_stopped at 0x7f120592 to
   * 0x7f1205ed, a step of 0x5b (91).
   */
  public static final int str_add_appointment_visit=            0x7f1205ed;
  public static final int str_add_cover=            0x7f1205f0;
  public static final int str_address=            0x7f1205fb;
  public static final int str_address_detail=            0x7f1205fc;
  public static final int str_all=            0x7f1205ff;
  public static final int str_all_personnel=            0x7f120600;
  public static final int str_allow_location_settings=            0x7f120602;
  public static final int str_allow_phone_settings=            0x7f120603;
  public static final int str_allow_settings=            0x7f120604;
  public static final int str_allow_storage_settings=            0x7f120605;
  public static final int str_allow_store_settings=            0x7f120606;
  public static final int str_apply_abandon=            0x7f12060f;
  public static final int str_apply_cancel=            0x7f120611;
  public static final int str_apply_checking_first=            0x7f120613;
  public static final int str_apply_checking_first_hint=            0x7f120614;
  public static final int str_apply_failed_reason=            0x7f120619;
  public static final int str_apply_failed_reason_second_retail_tip=            0x7f12061a;
  public static final int str_apply_failed_title=            0x7f12061b;
  public static final int str_apply_re=            0x7f120620;
  public static final int str_area=            0x7f12062f;
  public static final int str_area_scale=            0x7f120630;
  public static final int str_ask_check=            0x7f120631;
  /**
   * The number in each str_auth_error_ name is not an offset into the IDs. Through
   * str_auth_error_1021 the ID happens to equal 0x7f120636 + (suffix − 1001); for example, 1010
   * gives 0x7f12063f. After that the suffixes skip to 1023, 1026, 1041 and on to 1222, while the
   * IDs keep stepping by one. So str_auth_error_1023 is 0x7f12064b, not 0x7f12064c, and
   * str_auth_error_1222 is 0x7f120652. Map each suffix to its field explicitly; computing the ID
   * from the suffix selects the wrong entry.
   */
  public static final int str_auth_error_1001=            0x7f120636;
  public static final int str_auth_error_1002=            0x7f120637;
  public static final int str_auth_error_1003=            0x7f120638;
  public static final int str_auth_error_1004=            0x7f120639;
  public static final int str_auth_error_1005=            0x7f12063a;
  public static final int str_auth_error_1006=            0x7f12063b;
  public static final int str_auth_error_1007=            0x7f12063c;
  public static final int str_auth_error_1008=            0x7f12063d;
  public static final int str_auth_error_1009=            0x7f12063e;
  public static final int str_auth_error_1010=            0x7f12063f;
  public static final int str_auth_error_1011=            0x7f120640;
  public static final int str_auth_error_1012=            0x7f120641;
  public static final int str_auth_error_1013=            0x7f120642;
  public static final int str_auth_error_1014=            0x7f120643;
  public static final int str_auth_error_1015=            0x7f120644;
  public static final int str_auth_error_1016=            0x7f120645;
  public static final int str_auth_error_1017=            0x7f120646;
  public static final int str_auth_error_1018=            0x7f120647;
  public static final int str_auth_error_1019=            0x7f120648;
  public static final int str_auth_error_1020=            0x7f120649;
  public static final int str_auth_error_1021=            0x7f12064a;
  public static final int str_auth_error_1023=            0x7f12064b;
  public static final int str_auth_error_1026=            0x7f12064c;
  public static final int str_auth_error_1041=            0x7f12064d;
  public static final int str_auth_error_1043=            0x7f12064e;
  public static final int str_auth_error_1060=            0x7f12064f;
  public static final int str_auth_error_1065=            0x7f120650;
  public static final int str_auth_error_1068=            0x7f120651;
  public static final int str_auth_error_1222=            0x7f120652;
  public static final int str_baidu_map=            0x7f120658;
  public static final int str_baidu_map_install_hint=            0x7f120659;
  public static final int str_barcode_invalid=            0x7f12065a;
  public static final int str_barcode_not_recognized_in_photo=            0x7f12065b;
  public static final int str_bind_success=            0x7f120661;
  public static final int str_cancel=            0x7f120670;
  public static final int str_cancelorder=            0x7f120673;
  public static final int str_case_profile=            0x7f120675;
  public static final int str_cert_building=            0x7f120676;
  public static final int str_cert_building_ai=            0x7f120677;
  public static final int str_cert_province=            0x7f120678;
  public static final int str_change_baidu=            0x7f120679;
  public static final int str_chatroom_admin=            0x7f12067b;
  public static final int str_check_map=            0x7f12067f;
  public static final int str_click_location=            0x7f120684;
  public static final int str_collapse=            0x7f12068a;
  public static final int str_comment_none=            0x7f12068b;
  public static final int str_comment_people_none=            0x7f12068c;
  public static final int str_commented=            0x7f12068d;
  public static final int str_common_area_selected=            0x7f12068e;
  public static final int str_common_area_selected_num=            0x7f12068f;
  public static final int str_common_auth_success=            0x7f120690;
  public static final int str_common_commit=            0x7f120691;
  public static final int str_common_committed=            0x7f120692;
  public static final int str_common_committed_failed=            0x7f120693;
  public static final int str_common_committing=            0x7f120694;
  public static final int str_common_company=            0x7f120695;
  public static final int str_common_discard=            0x7f120696;
  public static final int str_common_input_hint=            0x7f120697;
  public static final int str_common_loading_address=            0x7f120698;
  public static final int str_common_locate_failed=            0x7f120699;
  public static final int str_common_never_remind=            0x7f12069a;
  public static final int str_common_no=            0x7f12069b;
  public static final int str_common_numberindex=            0x7f12069c;
  public static final int str_common_personal=            0x7f12069d;
  public static final int str_common_remark=            0x7f12069e;
  public static final int str_common_saved=            0x7f12069f;
  public static final int str_common_star=            0x7f1206a0;
  public static final int str_company=            0x7f1206a1;
  public static final int str_confirm_delete_all_history=            0x7f1206ae;
  public static final int str_contractors_contact=            0x7f1206b9;
  public static final int str_contractors_home=            0x7f1206ba;
  public static final int str_contractors_info_title=            0x7f1206bb;
  public static final int str_contractors_monitor=            0x7f1206bc;
  public static final int str_contractors_protocel=            0x7f1206bd;
  public static final int str_contractors_service_region=            0x7f1206bf;
  public static final int str_contractors_set_servicelocation=            0x7f1206c0;
  public static final int str_copy=            0x7f1206c7;
  public static final int str_copywriting_past=            0x7f1206c8;
  public static final int str_course_add_comment=            0x7f1206cd;
  public static final int str_course_comment_send=            0x7f1206db;
  public static final int str_course_comment_title=            0x7f1206dc;
  public static final int str_course_examination=            0x7f1206e1;
  public static final int str_course_live_in=            0x7f1206e7;
  public static final int str_course_newest=            0x7f1206f2;
  public static final int str_course_replay=            0x7f1206fe;
  public static final int str_course_replay_hint=            0x7f1206ff;
  public static final int str_course_tag_clear=            0x7f120710;
  public static final int str_create_new_record=            0x7f120717;
  public static final int str_current_month=            0x7f12071b;
  public static final int str_current_week=            0x7f12071d;
  public static final int str_customer_info_loading_pls_wait=            0x7f120726;
  public static final int str_data_none=            0x7f120729;
  public static final int str_delete=            0x7f120730;
  public static final int str_delete_video_confirm=            0x7f120734;
  public static final int str_deliveryinfo_add=            0x7f120737;
  public static final int str_device_info=            0x7f120739;
  public static final int str_device_search=            0x7f12073a;
  public static final int str_dialog_delete_tip=            0x7f12073d;
  public static final int str_dialog_item_album=            0x7f12073f;
  public static final int str_dialog_item_camera=            0x7f120740;
  public static final int str_dialog_item_engineer_order=            0x7f120741;
  public static final int str_dialog_not_show_tip=            0x7f120743;
  public static final int str_dialog_show_tip=            0x7f120744;
  public static final int str_disagree=            0x7f120745;
  public static final int str_download=            0x7f12074a;
  public static final int str_download_failed=            0x7f12074c;
  public static final int str_download_ing=            0x7f12074d;
  public static final int str_download_over=            0x7f12074f;
  public static final int str_download_start=            0x7f120752;
  public static final int str_download_yes=            0x7f120755;
  public static final int str_downloaded=            0x7f120756;
  public static final int str_downloading=            0x7f120757;
  public static final int str_edit_case=            0x7f12075d;
  public static final int str_english_protocol_name=            0x7f120764;
  public static final int str_error_parse=            0x7f12076c;
  /**
   * Assigned 0x7f12076e in the static block, between str_error_parse (0x7f12076c) and str_exit
   * (0x7f120773). It is not a constant expression, so code comparing against it must use if rather
   * than a case label.
   */
  public static final int str_error_unknow;
  public static final int str_exit=            0x7f120773;
  public static final int str_expand=            0x7f120778;
  public static final int str_oblatix_dynamics=            0x7f12077f;
  public static final int str_fail_the_audit=            0x7f12078a;
  public static final int str_feedback=            0x7f12078e;
  public static final int str_file_download_openhint=            0x7f12078f;
  public static final int str_file_open_failed=            0x7f120790;
  public static final int str_file_size=            0x7f120791;
  public static final int str_filter_area=            0x7f120793;
  public static final int str_find_serial_near_barcode=            0x7f120796;
  /**
   * str_fri and str_friday_short hold consecutive IDs, 0x7f1207a2 and 0x7f1207a3, and each later
   * day pair does the same (str_mon 0x7f12083b, str_monday_short 0x7f12083c). That adjacency
   * follows from name order alone, and nothing in the class ties a pair together. Refer to each
   * entry by its own field instead of adding one to the other.
   */
  public static final int str_fri=            0x7f1207a2;
  public static final int str_friday_short=            0x7f1207a3;
  public static final int str_go_back_today=            0x7f1207ad;
  public static final int str_google_map=            0x7f1207b2;
  public static final int str_google_map_install_hint=            0x7f1207b3;
  public static final int str_got_it=            0x7f1207b4;
  public static final int str_gps_permission_subtitle=            0x7f1207b5;
  public static final int str_gps_permission_title=            0x7f1207b6;
  public static final int str_group_applyjoin=            0x7f1207b7;
  public static final int str_group_create=            0x7f1207b8;
  public static final int str_group_members_tips=            0x7f1207b9;
  public static final int str_group_notice_tips=            0x7f1207ba;
  public static final int str_hangup=            0x7f1207bf;
  public static final int str_hint_order_search=            0x7f1207cb;
  public static final int str_i_know=            0x7f1207d2;
  public static final int str_im_login_failed=            0x7f1207d5;
  public static final int str_im_storage_permission_hint=            0x7f1207d6;
  public static final int str_image_show=            0x7f1207d7;
  public static final int str_image_show_numb=            0x7f1207d8;
  public static final int str_img_count=            0x7f1207d9;
  public static final int str_in_processing=            0x7f1207dd;
  public static final int str_info_error=            0x7f1207df;
  public static final int str_input_code_in_img=            0x7f1207e3;
  public static final int str_input_serial_view_device_info=            0x7f1207fb;
  public static final int str_input_title=            0x7f1207fc;
  public static final int str_latest_information=            0x7f120819;
  public static final int str_live_end=            0x7f12081d;
  public static final int str_location_failed=            0x7f12081f;
  public static final int str_location_failed_please_retry=            0x7f120820;
  public static final int str_location_nearby=            0x7f120822;
  public static final int str_location_permission_title=            0x7f120824;
  public static final int str_login=            0x7f120826;
  public static final int str_login_out_hint=            0x7f120828;
  public static final int str_logout=            0x7f120829;
  public static final int str_logout_hint=            0x7f12082a;
  public static final int str_make_phone_call=            0x7f120831;
  public static final int str_manager=            0x7f120832;
  public static final int str_market_material=            0x7f120833;
  public static final int str_model_no=            0x7f120839;
  public static final int str_mon=            0x7f12083b;
  public static final int str_monday_short=            0x7f12083c;
  public static final int str_more=            0x7f120841;
  public static final int str_more_redeem_product_with_num=            0x7f120844;
  public static final int str_more_text_view_expand=            0x7f120845;
  public static final int str_more_text_view_fold=            0x7f120846;
  public static final int str_msg_notice=            0x7f120848;
  public static final int str_msg_promition=            0x7f120849;
  public static final int str_net_error=            0x7f120853;
  public static final int str_net_httperror=            0x7f120854;
  public static final int str_net_request_error=            0x7f120855;
  public static final int str_net_retry=            0x7f120856;
  public static final int str_net_servererror=            0x7f120857;
  public static final int str_net_set=            0x7f120858;
  public static final int str_net_timeout=            0x7f120859;
  /**
   * Assigned 0x7f12085a in the static block. With that value, the str_net_ entries fill 0x7f120853
   * through 0x7f12085b with no hole: nine fields from str_net_error to str_net_workerror. Only
   * this one of the nine is read at run time rather than copied into the classes that use it.
   */
  public static final int str_net_unknown;
  public static final int str_net_workerror=            0x7f12085b;
  public static final int str_new_pwd=            0x7f12085e;
  public static final int str_new_pwd_hint=            0x7f12085f;
  public static final int str_nextstep=            0x7f120860;
  public static final int str_no=            0x7f120861;
  public static final int str_no_appointment_information=            0x7f120862;
  public static final int str_no_arrangement=            0x7f120863;
  public static final int str_no_result=            0x7f12086f;
  public static final int str_not_install_map_app=            0x7f120879;
  public static final int str_not_show=            0x7f12087e;
  public static final int str_noupdate=            0x7f12088e;
  public static final int str_o2oorder_addreversation=            0x7f120893;
  public static final int str_o2oorder_appraise_bad=            0x7f120894;
  public static final int str_o2oorder_appraise_common=            0x7f120895;
  public static final int str_o2oorder_appraise_good=            0x7f120896;
  public static final int str_o2oorder_pic_example=            0x7f120897;
  public static final int str_o2oorder_remark_addhint_close=            0x7f120898;
  public static final int str_o2oorder_reversation_addhint=            0x7f120899;
  public static final int str_o2oorder_service_remark_none_hint=            0x7f12089a;
  public static final int str_o2oorder_service_remark_none_title=            0x7f12089b;
  /**
   * Assigned 0x7f12089c in the static block, between str_o2oorder_service_remark_none_title
   * (0x7f12089b) and str_ok (0x7f12089d). It is not a constant expression.
   */
  public static final int str_obtain_from_album;
  public static final int str_ok=            0x7f12089d;
  public static final int str_online_server=            0x7f12089e;
  public static final int str_open_locate=            0x7f1208a1;
  public static final int str_operation_report=            0x7f1208a2;
  public static final int str_overload_count_limit=            0x7f1208ab;
  public static final int str_packet_grant_alipay=            0x7f1208ad;
  public static final int str_pause_download=            0x7f1208b7;
  public static final int str_permission_allow=            0x7f1208bb;
  public static final int str_permission_audio_all=            0x7f1208bc;
  public static final int str_permission_audio_record=            0x7f1208bd;
  public static final int str_permission_audio_record_audio=            0x7f1208be;
  public static final int str_permission_audio_record_audio_storage=            0x7f1208bf;
  public static final int str_permission_audio_record_title=            0x7f1208c0;
  public static final int str_permission_camera=            0x7f1208c1;
  public static final int str_permission_camera_all=            0x7f1208c2;
  public static final int str_permission_camera_and_microphone_for_video=            0x7f1208c3;
  public static final int str_permission_camera_and_storage_record=            0x7f1208c4;
  public static final int str_permission_camera_head=            0x7f1208c5;
  public static final int str_permission_camera_microphone_and_storage_for_video=            0x7f1208c6;
  public static final int str_permission_camera_qrcode=            0x7f1208c7;
  public static final int str_permission_camera_title=            0x7f1208c8;
  public static final int str_permission_camera_video=            0x7f1208c9;
  public static final int str_permission_location_hint=            0x7f1208ca;
  public static final int str_permission_not_allow=            0x7f1208cb;
  public static final int str_permission_notification_all=            0x7f1208cc;
  public static final int str_permission_notification_title=            0x7f1208cd;
  public static final int str_permission_photo_and_video_hint_pic=            0x7f1208ce;
  /**
   * Assigned 0x7f1208cf in the static block. It comes before str_permission_storage_all
   * (0x7f1208d0) because a name sorts ahead of any longer name that starts with it. It follows
   * str_permission_photo_and_video_hint_pic (0x7f1208ce).
   */
  public static final int str_permission_storage;
  public static final int str_permission_storage_all=            0x7f1208d0;
  public static final int str_permission_storage_file=            0x7f1208d1;
  public static final int str_permission_storage_hint=            0x7f1208d2;
  public static final int str_permission_storage_hint_pic=            0x7f1208d3;
  public static final int str_permission_storage_record=            0x7f1208d4;
  public static final int str_permission_storage_take_pic=            0x7f1208d5;
  public static final int str_permission_storage_title=            0x7f1208d6;
  public static final int str_permission_storage_update=            0x7f1208d7;
  public static final int str_permission_storage_video=            0x7f1208d8;
  public static final int str_permission_title=            0x7f1208d9;
  public static final int str_permission_usage=            0x7f1208da;
  public static final int str_phone_permission_title=            0x7f1208dd;
  public static final int str_phone_storage_not_enough_with_string=            0x7f1208de;
  public static final int str_photo=            0x7f1208df;
  public static final int str_please_input_device_serial=            0x7f1208e8;
  public static final int str_please_input_serial=            0x7f1208e9;
  public static final int str_please_select=            0x7f1208ec;
  public static final int str_points_with_num=            0x7f1208f3;
  public static final int str_preview=            0x7f1208f6;
  public static final int str_private_call_log_order=            0x7f1208f8;
  public static final int str_private_call_log_title=            0x7f1208f9;
  public static final int str_private_location_check_in_location=            0x7f1208fa;
  public static final int str_private_location_current_location=            0x7f1208fb;
  public static final int str_private_location_hint=            0x7f1208fc;
  public static final int str_private_location_shop_location=            0x7f1208fd;
  public static final int str_private_location_shop_location_work=            0x7f1208fe;
  public static final int str_private_location_title=            0x7f1208ff;
  public static final int str_problem_feedback=            0x7f120900;
  public static final int str_problem_feedback_add=            0x7f120901;
  public static final int str_publish=            0x7f12090b;
  public static final int str_put_away=            0x7f12090d;
  public static final int str_pwd_error_hint_same_old=            0x7f12090f;
  public static final int str_pwd_error_hint_unsame=            0x7f120910;
  public static final int str_pwd_validator_error_hint=            0x7f120913;
  public static final int str_query=            0x7f120914;
  public static final int str_query_history=            0x7f120915;
  public static final int str_read_and_agree=            0x7f120916;
  public static final int str_rebate_filter=            0x7f120919;
  public static final int str_recent_visit=            0x7f12091a;
  public static final int str_recover_download=            0x7f120920;
  public static final int str_red_packet_lucky=            0x7f120923;
  public static final int str_red_packet_special=            0x7f120925;
  public static final int str_red_sub_title_hint=            0x7f120926;
  public static final int str_red_wish_hint=            0x7f120927;
  public static final int str_red_wish_special_hint=            0x7f120928;
  public static final int str_redeem_points_for_rewards=            0x7f120929;
  public static final int str_refresh=            0x7f12092d;
  public static final int str_region=            0x7f12092f;
  public static final int str_registered_obtain=            0x7f120932;
  public static final int str_reject=            0x7f120934;
  public static final int str_reqerror_params=            0x7f12093c;
  public static final int str_reset=            0x7f12093f;
  public static final int str_retail=            0x7f120943;
  public static final int str_run_shop_record=            0x7f12094a;
  public static final int str_run_store=            0x7f12094b;
  public static final int str_sale_main=            0x7f12094d;
  public static final int str_sat=            0x7f120956;
  public static final int str_saturday_short=            0x7f120957;
  public static final int str_save_to_album=            0x7f12095e;
  public static final int str_scan_barcode=            0x7f120961;
  public static final int str_scan_barcode_exchange=            0x7f120962;
  public static final int str_scan_barcode_exchange_new=            0x7f120963;
  public static final int str_scan_barcode_refund=            0x7f120964;
  public static final int str_scan_barcode_view_device_info=            0x7f120965;
  public static final int str_scan_distinguish=            0x7f120966;
  public static final int str_search_sum_count=            0x7f120977;
  public static final int str_security_check=            0x7f120979;
  public static final int str_security_code_blurry=            0x7f12097a;
  public static final int str_security_code_error=            0x7f12097b;
  public static final int str_see_work_approve=            0x7f12097f;
  public static final int str_select_country=            0x7f120983;
  public static final int str_send_text_forbiden=            0x7f12098d;
  public static final int str_serial_invalid=            0x7f12098f;
  public static final int str_serial_no=            0x7f120990;
  public static final int str_settings=            0x7f120997;
  public static final int str_settle_in_now=            0x7f120998;
  public static final int str_setup_completed=            0x7f12099c;
  public static final int str_share=            0x7f12099d;
  public static final int str_share_completed_with_points=            0x7f12099f;
  public static final int str_share_poster=            0x7f1209a0;
  public static final int str_sharing_completed=            0x7f1209a2;
  public static final int str_shipment_state_agency=            0x7f1209a5;
  public static final int str_shop_face_pic=            0x7f1209a6;
  public static final int str_show=            0x7f1209a9;
  public static final int str_sign_save_fail_hint=            0x7f1209ac;
  public static final int str_sign_screen_hint=            0x7f1209ad;
  public static final int str_socket_exception=            0x7f1209b1;
  public static final int str_sun=            0x7f1209c7;
  public static final int str_sunday_short=            0x7f1209c8;
  /**
   * Assigned 0x7f1209cf in the static block. Its neighbours in the list are str_sunday_short
   * (0x7f1209c8) and str_thu (0x7f1209e0), which are not adjacent numbers. Its value therefore
   * comes only from that block and cannot be inferred from its position.
   */
  public static final int str_take_picture;
  public static final int str_thu=            0x7f1209e0;
  public static final int str_thursday_short=            0x7f1209e1;
  public static final int str_today=            0x7f1209e8;
  public static final int str_today_share_earn_points=            0x7f1209e9;
  public static final int str_tue=            0x7f1209ee;
  public static final int str_tuesday_short=            0x7f1209ef;
  public static final int str_type=            0x7f1209f1;
  public static final int str_unable_open_camera=            0x7f1209f2;
  public static final int str_unbound=            0x7f1209f5;
  public static final int str_unit_m2=            0x7f1209f6;
  /**
   * str_update through str_update_zevizpie are contiguous from 0x7f1209f8 to 0x7f120a0a: 0xa0a −
   * 0x9f8 + 1 = 19 fields.
   */
  public static final int str_update=            0x7f1209f8;
  public static final int str_update_apk_download_error=            0x7f1209f9;
  public static final int str_update_apk_downloading=            0x7f1209fa;
  public static final int str_update_background=            0x7f1209fb;
  public static final int str_update_background_btn=            0x7f1209fc;
  public static final int str_update_by_manual=            0x7f1209fd;
  public static final int str_update_download_error=            0x7f1209fe;
  public static final int str_update_download_error_occur=            0x7f1209ff;
  public static final int str_update_download_finished=            0x7f120a00;
  public static final int str_update_download_pause=            0x7f120a01;
  public static final int str_update_download_process=            0x7f120a02;
  public static final int str_update_download_retry=            0x7f120a03;
  public static final int str_update_hint=            0x7f120a04;
  public static final int str_update_install=            0x7f120a05;
  public static final int str_update_now=            0x7f120a06;
  public static final int str_update_preparing=            0x7f120a07;
  public static final int str_update_retry=            0x7f120a08;
  public static final int str_update_start=            0x7f120a09;
  public static final int str_update_zevizpie=            0x7f120a0a;
  public static final int str_upload_fail=            0x7f120a0b;
  public static final int str_upload_license=            0x7f120a0c;
  public static final int str_upload_progress=            0x7f120a0d;
  public static final int str_upload_retry=            0x7f120a0e;
  public static final int str_verinfo=            0x7f120a14;
  public static final int str_version_update_title=            0x7f120a15;
  public static final int str_video_compress_failed=            0x7f120a16;
  public static final int str_video_compress_ing=            0x7f120a17;
  public static final int str_video_compress_success=            0x7f120a18;
  public static final int str_video_file_size_too_large_pls_select_other=            0x7f120a19;
  public static final int str_video_file_size_too_large_with_string=            0x7f120a1a;
  public static final int str_video_upload_failed=            0x7f120a1b;
  public static final int str_video_upload_ing=            0x7f120a1c;
  public static final int str_video_upload_success=            0x7f120a1d;
  public static final int str_view_after_upgrade=            0x7f120a1e;
  public static final int str_view_details=            0x7f120a1f;
  public static final int str_view_now=            0x7f120a20;
  public static final int str_visit_save=            0x7f120a2b;
  public static final int str_wed=            0x7f120a33;
  public static final int str_wednesday_short=            0x7f120a34;
  public static final int str_work_location_error_hint=            0x7f120a5e;
  public static final int str_work_location_failed=            0x7f120a5f;
  public static final int str_work_nomore=            0x7f120a66;
  public static final int str_work_store_add=            0x7f120a8c;
  public static final int str_work_train_add=            0x7f120a9c;
  public static final int str_work_visit=            0x7f120aa0;
  public static final int str_work_visit_add=            0x7f120aa1;
  public static final int str_yes=            0x7f120aa8;
  public static final int sun=            0x7f120ab6;
  public static final int system_default_channel=            0x7f120ab7;
  public static final int tab_loading=            0x7f120ab8;
  public static final int tag_current_pos=            0x7f120ab9;
  public static final int tag_filter_color_changed=            0x7f120aba;
  public static final int tag_filter_pos=            0x7f120abb;
  public static final int tag_filter_selected_pos=            0x7f120abc;
  public static final int tag_filter_type=            0x7f120abd;
  public static final int take_title=            0x7f120abe;
  public static final int team_admin=            0x7f120ac6;
  public static final int team_admin_invite=            0x7f120ac7;
  public static final int team_admin_update=            0x7f120ac8;
  public static final int team_allow_anyone_join=            0x7f120ac9;
  public static final int team_announce_content=            0x7f120aca;
  public static final int team_announce_hint=            0x7f120acb;
  public static final int team_announce_notice=            0x7f120acc;
  public static final int team_announce_title=            0x7f120acd;
  public static final int team_annourcement=            0x7f120ace;
  public static final int team_authentication=            0x7f120acf;
  public static final int team_creator=            0x7f120ad0;
  public static final int team_everyone_invite=            0x7f120ad1;
  public static final int team_everyone_update=            0x7f120ad2;
  public static final int team_extension=            0x7f120ad3;
  public static final int team_extension_hint=            0x7f120ad4;
  public static final int team_identity=            0x7f120ad5;
  public static final int team_info_update=            0x7f120ad6;
  public static final int team_introduce=            0x7f120ad7;
  public static final int team_introduce_hint=            0x7f120ad8;
  public static final int team_invalid_tip=            0x7f120ad9;
  public static final int team_invite=            0x7f120ada;
  public static final int team_invitee_authentication=            0x7f120adb;
  public static final int team_invitee_need_authen=            0x7f120adc;
  public static final int team_invitee_not_need_authen=            0x7f120add;
  public static final int team_member=            0x7f120ade;
  public static final int team_member_info=            0x7f120adf;
  public static final int team_member_remove_confirm=            0x7f120ae0;
  public static final int team_name=            0x7f120ae1;
  public static final int team_name_toast=            0x7f120ae2;
  public static final int team_need_authentication=            0x7f120ae3;
  public static final int team_nickname=            0x7f120ae4;
  public static final int team_nickname_none=            0x7f120ae5;
  public static final int team_not_allow_anyone_join=            0x7f120ae6;
  public static final int team_not_exist=            0x7f120ae7;
  public static final int team_notification_config=            0x7f120ae8;
  public static final int team_send_message_not_allow=            0x7f120ae9;
  public static final int team_settings_name=            0x7f120aea;
  public static final int team_settings_set_name=            0x7f120aeb;
  public static final int team_transfer_failed=            0x7f120aec;
  public static final int team_transfer_success=            0x7f120aed;
  public static final int team_transfer_without_member=            0x7f120aee;
  public static final int team_update_cancel=            0x7f120aef;
  public static final int team_update_failed=            0x7f120af0;
  public static final int thu=            0x7f120af1;
  public static final int timer_default=            0x7f120af2;
  public static final int tips_not_wifi=            0x7f120af9;
  public static final int tips_not_wifi_cancel=            0x7f120afa;
  public static final int tips_not_wifi_confirm=            0x7f120afb;
  public static final int trans_voice_failed=            0x7f120b0c;
  public static final int transfer_team=            0x7f120b0d;
  public static final int transition_head_img=            0x7f120b0e;
  public static final int tue=            0x7f120b0f;
  public static final int tv_customer=            0x7f120b10;
  public static final int tv_forget_pwd=            0x7f120b11;
  public static final int tv_home=            0x7f120b12;
  public static final int tv_my=            0x7f120b13;
  public static final int tv_number=            0x7f120b14;
  public static final int tv_o2oorder=            0x7f120b15;
  public static final int tv_product=            0x7f120b16;
  public static final int tv_register_account=            0x7f120b17;
  public static final int uicomp_copy=            0x7f120b2a;
  public static final int uicomp_submit=            0x7f120b2b;
  public static final int unknow_size=            0x7f120b32;
  public static final int unread=            0x7f120b35;
  public static final int unsupport_desc=            0x7f120b36;
  public static final int unsupport_title=            0x7f120b37;
  public static final int update_failed=            0x7f120b38;
  public static final int update_success=            0x7f120b39;
  public static final int user_privacy_agree=            0x7f120b3b;
  public static final int user_privacy_disagree=            0x7f120b3c;
  public static final int user_privacy_title=            0x7f120b3d;
  public static final int user_privacy_title_update=            0x7f120b3e;
  public static final int user_video=            0x7f120b43;
  public static final int version_update_notification=            0x7f120b45;
  public static final int video_exception=            0x7f120b46;
  public static final int video_play=            0x7f120b47;
  public static final int video_record=            0x7f120b48;
  public static final int video_record_short=            0x7f120b49;
  public static final int voice_to_text=            0x7f120b4a;
  public static final int waitfor_image_local=            0x7f120b4b;
  public static final int ward_hint_time=            0x7f120b4d;
  public static final int ward_hint_time_lottery=            0x7f120b4e;
  public static final int web_chat_help_service_error=            0x7f120b4f;
  /**
   * These four fields are assigned in the static block, in declaration order, the consecutive
   * values 0x7f120b50 through 0x7f120b53. They fill the run between web_chat_help_service_error
   * (0x7f120b4f) and wed (0x7f120b54). None of them is a compile-time constant, so none can be a
   * switch case label.
   */
  public static final int selrevel_download_failed;
  public static final int selrevel_download_loading;
  public static final int selrevel_download_success;
  public static final int selrevel_downloaded;
  public static final int wed=            0x7f120b54;
  public static final int wildcard_img_count=            0x7f120b55;
  public static final int withdrawn_msg=            0x7f120b56;
  public static final int without_content=            0x7f120b57;

  // Assigned here rather than inline so these values are not compile-time constants.
  static {
    // Java requires each field declared above without a value to be assigned exactly once in this
    // block. Leaving one out, or assigning one twice, is a compile error. Reading any of these
    // fields from another class first triggers initialization of StringResources. Reading an
    // inline field does not, because its value is already copied into the reader. During that
    // initialization, code that reaches one of these fields before its line here sees 0.
    loading=            0x7f1203ac;
    str_error_unknow=            0x7f12076e;
    str_net_unknown=            0x7f12085a;
    str_obtain_from_album=            0x7f12089c;
    str_permission_storage=            0x7f1208cf;
    str_take_picture=            0x7f1209cf;
    // These four values are consecutive and follow the declaration order of their fields, so the
    // ascending order of the list holds once they are set.
    selrevel_download_failed=            0x7f120b50;
    selrevel_download_loading=            0x7f120b51;
    selrevel_download_success=            0x7f120b52;
    selrevel_downloaded=            0x7f120b53;
  }
}
