/*
 * Gives each name a fixed int id through 1123 public static final int fields, with no methods and
 * no state that changes after class initialization. Most fields carry their number inline. That
 * makes them compile-time constants that javac copies into every class that reads them, so reading
 * one does not load this class. The 55 blank finals get their numbers in the static block at the
 * end instead, so readers fetch them at run time and the first such read runs that block once.
 * Values rise down the list from 2131820544 to 2131823447, and the block's numbers fill gaps
 * between the inline ones, so both kinds share one numbering.
 */
package app.res2;

/**
 * Final, so it cannot be extended. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static: an instance carries no data, and callers use the
 * class name directly.
 */
public final class StringResources {
    /**
     * Lowest value in the list. From here through abroad_adjust_location the 31 fields run without
     * a break, 2131820544 up to 2131820574, so each is the previous one plus one. Across the whole
     * list the range covers 2904 integers while only 1123 fields are declared, so most numbers in
     * it belong to no name here.
     */
    public static final int Agree_with_failure = 2131820544;
    public static final int Are_agree_with = 2131820545;
    public static final int Failed_to_join_the_group_chat = 2131820546;
    /**
     * The abc_ fields from here to abc_toolbar_collapse_description hold 27 consecutive values,
     * 2131820547 through 2131820573. They are plain literals like their neighbours, so a class
     * reading one gets the number copied in when it is compiled. Changing a number here has no
     * effect on such a class until it is recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131820547;
    public static final int abc_action_bar_up_description = 2131820548;
    public static final int abc_action_menu_overflow_description = 2131820549;
    public static final int abc_action_mode_done = 2131820550;
    public static final int abc_activity_chooser_view_see_all = 2131820551;
    public static final int abc_activitychooserview_choose_application = 2131820552;
    public static final int abc_capital_off = 2131820553;
    public static final int abc_capital_on = 2131820554;
    public static final int abc_menu_alt_shortcut_label = 2131820555;
    public static final int abc_menu_ctrl_shortcut_label = 2131820556;
    public static final int abc_menu_delete_shortcut_label = 2131820557;
    public static final int abc_menu_enter_shortcut_label = 2131820558;
    public static final int abc_menu_function_shortcut_label = 2131820559;
    public static final int abc_menu_meta_shortcut_label = 2131820560;
    public static final int abc_menu_shift_shortcut_label = 2131820561;
    public static final int abc_menu_space_shortcut_label = 2131820562;
    public static final int abc_menu_sym_shortcut_label = 2131820563;
    public static final int abc_prepend_shortcut_label = 2131820564;
    public static final int abc_search_hint = 2131820565;
    public static final int abc_searchview_description_clear = 2131820566;
    public static final int abc_searchview_description_query = 2131820567;
    public static final int abc_searchview_description_search = 2131820568;
    public static final int abc_searchview_description_submit = 2131820569;
    public static final int abc_searchview_description_voice = 2131820570;
    public static final int abc_shareactionprovider_share_with = 2131820571;
    public static final int abc_shareactionprovider_share_with_application = 2131820572;
    public static final int abc_toolbar_collapse_description = 2131820573;
    public static final int abroad_adjust_location = 2131820574;
    /**
     * After abroad_adjust_location (2131820574) the next value is 2131820612, so 2131820575 to
     * 2131820611 are used by no field here. Code must not step from one id to id plus one and
     * expect to land on a declared name.
     */
    public static final int abroad_collect_info_location = 2131820612;
    public static final int abroad_company_location_hint = 2131820614;
    /**
     * Blank final; the static block gives it 2131820629, which lies between
     * abroad_company_location_hint (2131820614) and abroad_license_upload (2131820645), so rising
     * order holds across both styles. It is not a compile-time constant, so a class that reads it
     * goes through this class at run time, and the first such read runs the static block.
     */
    public static final int abroad_google_service;
    public static final int abroad_license_upload = 2131820645;
    public static final int abroad_login_hint = 2131820646;
    public static final int abroad_login_with_email_or_user = 2131820647;
    public static final int abroad_login_with_email_or_user_hint = 2131820648;
    public static final int abroad_login_with_phone = 2131820649;
    public static final int abroad_register_city = 2131820662;
    public static final int abroad_register_country = 2131820663;
    public static final int abroad_register_street = 2131820665;
    public static final int abroad_russia_area_hint = 2131820668;
    public static final int abroad_select_email = 2131820682;
    public static final int abroad_select_register_city = 2131820691;
    public static final int abroad_select_register_country = 2131820692;
    public static final int abroad_select_register_street = 2131820693;
    public static final int abroad_service_privacy = 2131820698;
    public static final int abroad_service_protocel = 2131820699;
    public static final int abroad_upload_bl = 2131820716;
    public static final int abroad_upload_location = 2131820718;
    public static final int activity_award_tofinish = 2131820720;
    public static final int activity_award_toopen = 2131820721;
    public static final int activity_complete = 2131820722;
    public static final int activity_detail = 2131820723;
    public static final int activity_details_good = 2131820724;
    public static final int activity_details_good_title = 2131820725;
    public static final int activity_details_more = 2131820726;
    public static final int activity_details_package = 2131820727;
    public static final int activity_details_package_title = 2131820728;
    public static final int activity_details_sku = 2131820729;
    public static final int activity_details_sku_title = 2131820730;
    public static final int activity_details_type = 2131820731;
    public static final int activity_details_type_title = 2131820732;
    public static final int activity_noact = 2131820736;
    public static final int activity_none_hint = 2131820737;
    public static final int activity_none_main_hint = 2131820738;
    public static final int activity_see_coupon = 2131820741;
    public static final int activity_see_ezvizmoney = 2131820742;
    public static final int activity_see_lottery = 2131820743;
    public static final int activity_see_rebate = 2131820744;
    public static final int activity_take = 2131820745;
    public static final int activity_take_lottery = 2131820746;
    public static final int activity_timeout = 2131820747;
    public static final int add = 2131820750;
    public static final int add_member = 2131820751;
    public static final int add_member_complete = 2131820752;
    public static final int add_member_oblatix = 2131820753;
    public static final int adjust_map = 2131820755;
    public static final int aim_progress_no = 2131820757;
    public static final int all_images = 2131820760;
    public static final int androidx_startup = 2131820763;
    public static final int app_login_error_username_or_psw = 2131820764;
    public static final int app_login_input_psw = 2131820765;
    public static final int app_login_input_username = 2131820766;
    public static final int app_login_input_username_and_psw = 2131820767;
    public static final int app_name = 2131820768;
    public static final int app_title_image_preview = 2131820769;
    public static final int appbar_scrolling_view_behavior = 2131820770;
    public static final int apply_beginchat = 2131820775;
    public static final int apply_joinin = 2131820776;
    public static final int apply_status_waite = 2131820778;
    public static final int award_finish_alltarget = 2131820823;
    public static final int award_finish_parttarget = 2131820824;
    public static final int back = 2131820825;
    public static final int banner_adapter_null_error = 2131820826;
    public static final int bind_date = 2131820827;
    public static final int bottom_sheet_behavior = 2131820828;
    public static final int bottomsheet_action_expand_halfway = 2131820829;
    public static final int brvah_app_name = 2131820830;
    public static final int brvah_load_end = 2131820831;
    public static final int brvah_load_failed = 2131820832;
    public static final int brvah_loading = 2131820833;
    public static final int business_order_exchange = 2131820834;
    public static final int business_order_failed = 2131820835;
    public static final int camera = 2131820839;
    /**
     * Several fields with cancel in the name hold different numbers: cancel is 2131820844,
     * str_cancel gets 2131822192 in the static block, mtrl_picker_cancel is 2131821575 and
     * places_cancel is 2131821704. Swapping one for another still compiles but selects a different
     * id, so choose by the exact field, not by a similar name.
     */
    public static final int cancel = 2131820844;
    public static final int cancel_team_admin = 2131820845;
    public static final int capture_video_size_in_kb = 2131820847;
    public static final int capture_video_size_in_mb = 2131820848;
    public static final int character_counter_content_description = 2131820849;
    public static final int character_counter_overflowed_content_description = 2131820850;
    public static final int character_counter_pattern = 2131820851;
    public static final int chat_apply_people = 2131820852;
    public static final int chat_apply_reason = 2131820853;
    public static final int chat_apply_reason_edit_default = 2131820854;
    public static final int chat_apply_reason_edit_hint = 2131820855;
    public static final int chat_apply_reason_hint = 2131820856;
    public static final int chat_at = 2131820857;
    public static final int chat_forward = 2131820860;
    public static final int chat_forward_grouptitle = 2131820861;
    public static final int chat_group_add_scan = 2131820862;
    public static final int chat_group_add_scan_hint = 2131820863;
    public static final int chat_group_apply_scan_hint = 2131820864;
    public static final int chat_group_clear_log = 2131820865;
    public static final int chat_group_clear_log_all = 2131820866;
    public static final int chat_group_code = 2131820867;
    public static final int chat_group_detail_title = 2131820868;
    public static final int chat_group_num = 2131820869;
    public static final int chat_mute = 2131820870;
    public static final int chat_mute_if = 2131820871;
    public static final int chat_mute_timer = 2131820872;
    public static final int chat_readpack = 2131820873;
    public static final int chat_reply = 2131820874;
    public static final int chat_systemmsg_apply = 2131820884;
    public static final int chatting_send = 2131820890;
    public static final int chip_text = 2131820894;
    public static final int choose_from_photo_album = 2131820895;
    public static final int clear_empty = 2131820896;
    public static final int clear_text_end_icon_content_description = 2131820897;
    public static final int click_set = 2131820898;
    public static final int close_light_hint = 2131820899;
    public static final int comment_save = 2131820928;
    /**
     * Blank final set to 2131820929 in the static block, the only number between comment_save
     * (2131820928) and common_clear (2131820930). Because it is not a constant variable it cannot
     * be a switch case label or an annotation value, unlike its literal neighbours.
     */
    public static final int commmon_search;
    public static final int common_clear = 2131820930;
    public static final int common_clear_all = 2131820931;
    public static final int common_data_error = 2131820932;
    public static final int common_del = 2131820933;
    public static final int common_dialog_know = 2131820934;
    public static final int common_done = 2131820935;
    public static final int common_effective = 2131820936;
    public static final int common_exit_alert = 2131820937;
    public static final int common_exit_register_alert = 2131820938;
    public static final int common_failed_retry = 2131820939;
    /**
     * The common_ weekday fields are numbered in the order their names sort, not in week order:
     * common_friday 2131820940, common_monday 2131820958, common_saturday 2131820968,
     * common_sunday 2131820974, common_thursday 2131820976, common_tuesday 2131820978,
     * common_wednesday 2131820979. Mapping a day index to an id therefore needs an explicit table.
     * For example, common_monday plus 1 gives 2131820959, which is common_msg, not Tuesday.
     */
    public static final int common_friday = 2131820940;
    /**
     * From here to common_google_play_services_wear_update_text there are 15 consecutive values,
     * 2131820941 through 2131820955. Right after them, common_ineffective takes 2131820956 and
     * 2131820957 is skipped before common_monday.
     */
    public static final int common_google_play_services_enable_button = 2131820941;
    public static final int common_google_play_services_enable_text = 2131820942;
    public static final int common_google_play_services_enable_title = 2131820943;
    public static final int common_google_play_services_install_button = 2131820944;
    public static final int common_google_play_services_install_text = 2131820945;
    public static final int common_google_play_services_install_title = 2131820946;
    public static final int common_google_play_services_notification_channel_name = 2131820947;
    public static final int common_google_play_services_notification_ticker = 2131820948;
    public static final int common_google_play_services_unknown_issue = 2131820949;
    public static final int common_google_play_services_unsupported_text = 2131820950;
    public static final int common_google_play_services_update_button = 2131820951;
    public static final int common_google_play_services_update_text = 2131820952;
    public static final int common_google_play_services_update_title = 2131820953;
    public static final int common_google_play_services_updating_text = 2131820954;
    public static final int common_google_play_services_wear_update_text = 2131820955;
    public static final int common_ineffective = 2131820956;
    public static final int common_monday = 2131820958;
    public static final int common_msg = 2131820959;
    public static final int common_no_content = 2131820960;
    public static final int common_noedit = 2131820961;
    public static final int common_num_good = 2131820962;
    public static final int common_open_on_phone = 2131820963;
    public static final int common_page_error = 2131820964;
    public static final int common_progressing = 2131820965;
    public static final int common_refuse_permission = 2131820966;
    public static final int common_retry = 2131820967;
    public static final int common_saturday = 2131820968;
    /**
     * Blank final set to 2131820969 in the static block, exactly the gap between common_saturday
     * (2131820968) and common_save_tophone_success (2131820970). save, comment_save,
     * mtrl_picker_save and str_visit_save are separate fields with their own numbers.
     */
    public static final int common_save;
    public static final int common_save_tophone_success = 2131820970;
    public static final int common_signin_button_text = 2131820971;
    public static final int common_signin_button_text_long = 2131820972;
    public static final int common_str_pwd = 2131820973;
    public static final int common_sunday = 2131820974;
    public static final int common_tel = 2131820975;
    public static final int common_thursday = 2131820976;
    public static final int common_tuesday = 2131820978;
    public static final int common_wednesday = 2131820979;
    public static final int complete = 2131820984;
    public static final int confirm_forward_to = 2131820986;
    public static final int confirm_forward_to_title = 2131820987;
    public static final int connect_server_error_nonet = 2131820988;
    public static final int connect_vedio_device_fail = 2131820989;
    public static final int contact_selector = 2131820991;
    /**
     * contents_contact through contents_text are six blank finals. The static block sets them, in
     * declaration order, to the consecutive numbers 2131820992 to 2131820997, between
     * contact_selector (2131820991) and contractors (2131820999). 2131820998 is used by no field
     * here.
     */
    public static final int contents_contact;
    /**
     * Set to 2131820993 in the static block, one above contents_contact.
     */
    public static final int contents_email;
    /**
     * Set to 2131820994 in the static block; like the rest of this group it is read at run time,
     * not inlined.
     */
    public static final int contents_location;
    /**
     * Set to 2131820995 in the static block.
     */
    public static final int contents_phone;
    /**
     * Set to 2131820996 in the static block.
     */
    public static final int contents_sms;
    /**
     * Set to 2131820997, the last of the six-value run; contractors follows at 2131820999.
     */
    public static final int contents_text;
    public static final int contractors = 2131820999;
    public static final int contractors_apply_paused = 2131821000;
    public static final int contractors_apply_stopped = 2131821001;
    public static final int contractors_introduce_content = 2131821002;
    public static final int contractors_pic_display = 2131821003;
    public static final int conversation_at_me = 2131821005;
    public static final int copy_has_blank = 2131821006;
    public static final int course_comment_people_number = 2131821014;
    public static final int course_comment_people_numbers = 2131821015;
    public static final int course_data_none = 2131821018;
    public static final int course_tab_comment = 2131821055;
    public static final int course_tab_comment_counts = 2131821056;
    public static final int course_tab_count = 2131821057;
    public static final int course_zoom_hint = 2131821061;
    public static final int cpoy_link = 2131821062;
    public static final int cpoy_link_success = 2131821063;
    public static final int create = 2131821064;
    public static final int create_team_success = 2131821066;
    public static final int crm_exit_create = 2131821084;
    public static final int crm_smart_remind = 2131821114;
    public static final int customer_business_info = 2131821123;
    public static final int customer_business_info_completed = 2131821124;
    public static final int customer_business_info_incomplete = 2131821125;
    public static final int customer_business_info_not_complete = 2131821126;
    public static final int customer_business_licence = 2131821128;
    public static final int customer_company_saleout_stock = 2131821138;
    public static final int customer_company_stock = 2131821140;
    public static final int customer_contact_add_lefttitle = 2131821146;
    public static final int customer_edit = 2131821170;
    public static final int customer_employee_review_no_data = 2131821212;
    public static final int customer_info_please_check = 2131821222;
    public static final int customer_lisence_none = 2131821226;
    public static final int customer_mapinfo = 2131821227;
    public static final int customer_mapinfo_none = 2131821228;
    public static final int customer_my = 2131821238;
    public static final int customer_please_edit_content = 2131821253;
    /**
     * Blank final set to 2131821263 in the static block, inside the gap between
     * customer_please_edit_content (2131821253) and customer_service (2131821271). search_hint and
     * abc_search_hint are other fields with their own numbers.
     */
    public static final int customer_search_hint;
    public static final int customer_service = 2131821271;
    public static final int customer_share = 2131821274;
    public static final int customer_store_info_please_choose = 2131821305;
    public static final int default_filedownloader_notification_content = 2131821337;
    public static final int default_filedownloader_notification_title = 2131821338;
    public static final int delete_has_blank = 2131821340;
    public static final int delete_pic_confirm = 2131821341;
    public static final int dialog_award_ezvizmoney_hint = 2131821349;
    public static final int dialog_award_hint = 2131821350;
    public static final int dialog_award_hint_coupon = 2131821351;
    public static final int dialog_btn_confim = 2131821352;
    public static final int dialog_close = 2131821353;
    public static final int dialog_watch = 2131821354;
    public static final int dismiss_team = 2131821355;
    public static final int dismiss_team_failed = 2131821356;
    public static final int dismiss_team_success = 2131821357;
    public static final int done = 2131821358;
    public static final int download_picture_fail = 2131821359;
    public static final int download_progress_description = 2131821360;
    public static final int download_video = 2131821361;
    public static final int download_video_fail = 2131821362;
    public static final int edt_login_abroad_phone_hint = 2131821364;
    public static final int edt_name_hint = 2131821365;
    public static final int edt_pwd_hint = 2131821366;
    public static final int empty = 2131821368;
    public static final int error_icon_content_description = 2131821375;
    public static final int errormsg_server = 2131821376;
    public static final int exchange_list = 2131821378;
    public static final int exposed_dropdown_menu_content_description = 2131821379;
    public static final int zenvarix_earphone_hint = 2131821380;
    public static final int zenvarix_earphone_no_hint = 2131821381;
    public static final int zenvarix_notice_hint_title = 2131821382;
    public static final int fab_transformation_scrim_behavior = 2131821383;
    public static final int fab_transformation_sheet_behavior = 2131821384;
    public static final int fcm_fallback_notification_channel_label = 2131821388;
    public static final int file_transfer_state_downloaded = 2131821390;
    public static final int file_transfer_state_undownload = 2131821391;
    public static final int filter_digit_letters = 2131821392;
    public static final int folder_image_count = 2131821394;
    public static final int forward_to_team = 2131821395;
    /**
     * fri, mon, sat, sun, thu, tue and wed are fields separate from common_friday and str_fri, and
     * they hold other numbers. fri is 2131821396 while str_fri is 2131822498 and common_friday is
     * 2131820940, so each variant selects its own id.
     */
    public static final int fri = 2131821396;
    public static final int gallery_invalid = 2131821397;
    public static final int goto_groupchat = 2131821404;
    /**
     * Blank final set to 2131821405 in the static block, between goto_groupchat (2131821404) and
     * gravity_center (2131821407); 2131821406 belongs to no field here.
     */
    public static final int gps;
    public static final int gravity_center = 2131821407;
    public static final int gravity_left = 2131821408;
    public static final int gravity_right = 2131821409;
    public static final int group_add_hint = 2131821410;
    public static final int group_add_success = 2131821411;
    public static final int group_delete_failed = 2131821412;
    public static final int group_delete_success = 2131821413;
    public static final int group_members_del = 2131821414;
    public static final int group_members_del_btn = 2131821415;
    public static final int group_qrcode_hint = 2131821416;
    public static final int group_qrcode_save = 2131821417;
    public static final int groupnum_search_hint = 2131821418;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821422;
    public static final int hint_crm_business = 2131821424;
    public static final int hint_pwd_low = 2131821425;
    public static final int hint_str_customer = 2131821426;
    public static final int hint_str_partner = 2131821427;
    public static final int home_page_act_time = 2131821429;
    public static final int home_page_all_activity = 2131821430;
    public static final int home_page_reward = 2131821431;
    public static final int home_page_settle = 2131821432;
    public static final int homepage_no_notice = 2131821434;
    public static final int icon_content_description = 2131821435;
    public static final int ijkplayer_dummy = 2131821436;
    public static final int iknow = 2131821437;
    public static final int im_add_processing = 2131821438;
    public static final int im_addto_friend = 2131821439;
    public static final int im_addto_friend_failed = 2131821440;
    public static final int im_choose = 2131821441;
    public static final int im_choose_video = 2131821442;
    public static final int im_choose_video_file_size_too_large = 2131821443;
    public static final int im_crop = 2131821444;
    public static final int im_delete_processing = 2131821445;
    public static final int im_done = 2131821446;
    /**
     * Blank final set to 2131821447, the one number between im_done (2131821446) and im_processing
     * (2131821448). Any class reading it triggers initialization of this whole class if that has
     * not happened yet.
     */
    public static final int im_finding;
    public static final int im_processing = 2131821448;
    public static final int im_search_noresult = 2131821449;
    public static final int im_systemmsg_accept = 2131821450;
    public static final int im_systemmsg_accepted = 2131821451;
    public static final int im_systemmsg_company = 2131821452;
    public static final int im_systemmsg_reject = 2131821453;
    public static final int im_systemmsg_rejected = 2131821454;
    public static final int im_systemmsg_title = 2131821455;
    public static final int im_systemmsg_todo = 2131821456;
    public static final int image_compressed_size = 2131821457;
    public static final int image_show_error = 2131821458;
    public static final int img_limit_50_hint = 2131821459;
    public static final int indicator_color_error = 2131821460;
    public static final int input_manul_hint = 2131821462;
    public static final int input_panel_file = 2131821463;
    public static final int input_panel_location = 2131821464;
    public static final int input_panel_photo = 2131821465;
    public static final int input_panel_take = 2131821466;
    public static final int input_panel_video = 2131821467;
    public static final int invite_member = 2131821469;
    public static final int invite_member_failed = 2131821470;
    public static final int invite_member_success = 2131821471;
    public static final int is_send_image = 2131821477;
    public static final int is_send_multi_image = 2131821478;
    public static final int is_send_video = 2131821479;
    public static final int item_view_role_description = 2131821480;
    public static final int jump_ad = 2131821481;
    public static final int load_end = 2131821482;
    public static final int load_failed = 2131821483;
    /**
     * Blank final set to 2131821484 in the static block, directly after load_failed (2131821483).
     * load_end through look_video_fail form the unbroken run 2131821482 to 2131821486, mixing
     * literal fields with the two blank finals here.
     */
    public static final int loading;
    /**
     * Blank final set to 2131821485, one below look_video_fail (2131821486).
     */
    public static final int location_adjust;
    public static final int look_video_fail = 2131821486;
    public static final int look_video_fail_try_again = 2131821487;
    public static final int main_empty_group = 2131821489;
    public static final int main_empty_notice = 2131821490;
    public static final int main_msg_list_clear_sticky_on_top = 2131821491;
    public static final int main_msg_list_delete_chatting = 2131821492;
    public static final int main_msg_list_sticky_on_top = 2131821493;
    public static final int material_article_tag = 2131821495;
    public static final int material_clock_display_divider = 2131821496;
    public static final int material_clock_toggle_content_description = 2131821497;
    public static final int material_copy_success = 2131821499;
    public static final int material_hour_selection = 2131821501;
    public static final int material_hour_suffix = 2131821502;
    public static final int material_minute_selection = 2131821503;
    public static final int material_minute_suffix = 2131821504;
    public static final int material_slider_range_end = 2131821510;
    public static final int material_slider_range_start = 2131821511;
    public static final int material_timepicker_am = 2131821512;
    public static final int material_timepicker_clock_mode_description = 2131821513;
    public static final int material_timepicker_hour = 2131821514;
    public static final int material_timepicker_minute = 2131821515;
    public static final int material_timepicker_pm = 2131821516;
    public static final int material_timepicker_select_time = 2131821517;
    public static final int material_timepicker_text_input_mode_description = 2131821518;
    public static final int memory_out = 2131821524;
    public static final int menu = 2131821525;
    public static final int mine_user_belong = 2131821528;
    public static final int mine_user_increase = 2131821529;
    public static final int mine_user_monthrebate = 2131821530;
    public static final int mine_user_online_device = 2131821531;
    public static final int mine_user_operation = 2131821532;
    public static final int mine_user_real_saleamount = 2131821533;
    public static final int mine_user_rebate = 2131821534;
    public static final int mine_user_rebates_point = 2131821535;
    public static final int mobile = 2131821536;
    public static final int mobile_first = 2131821537;
    public static final int mobile_play = 2131821538;
    public static final int mobile_play_hint = 2131821539;
    public static final int mobile_second = 2131821540;
    public static final int mobile_third = 2131821541;
    public static final int mon = 2131821542;
    public static final int money_unit = 2131821543;
    public static final int msg_dnd = 2131821554;
    /**
     * The mtrl_ fields from here through mtrl_picker_toggle_to_year_selection hold 35 consecutive
     * values, 2131821568 to 2131821602, each one above the field before it.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821568;
    public static final int mtrl_chip_close_icon_content_description = 2131821569;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821570;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821571;
    public static final int mtrl_picker_a11y_next_month = 2131821572;
    public static final int mtrl_picker_a11y_prev_month = 2131821573;
    public static final int mtrl_picker_announce_current_selection = 2131821574;
    public static final int mtrl_picker_cancel = 2131821575;
    public static final int mtrl_picker_confirm = 2131821576;
    public static final int mtrl_picker_date_header_selected = 2131821577;
    public static final int mtrl_picker_date_header_title = 2131821578;
    public static final int mtrl_picker_date_header_unselected = 2131821579;
    public static final int mtrl_picker_day_of_week_column_header = 2131821580;
    public static final int mtrl_picker_invalid_format = 2131821581;
    public static final int mtrl_picker_invalid_format_example = 2131821582;
    public static final int mtrl_picker_invalid_format_use = 2131821583;
    public static final int mtrl_picker_invalid_range = 2131821584;
    public static final int mtrl_picker_navigate_to_year_description = 2131821585;
    public static final int mtrl_picker_out_of_range = 2131821586;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821587;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821588;
    public static final int mtrl_picker_range_header_selected = 2131821589;
    public static final int mtrl_picker_range_header_title = 2131821590;
    public static final int mtrl_picker_range_header_unselected = 2131821591;
    public static final int mtrl_picker_save = 2131821592;
    public static final int mtrl_picker_text_input_date_hint = 2131821593;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821594;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821595;
    public static final int mtrl_picker_text_input_day_abbr = 2131821596;
    public static final int mtrl_picker_text_input_month_abbr = 2131821597;
    public static final int mtrl_picker_text_input_year_abbr = 2131821598;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821599;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821600;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821601;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821602;
    public static final int multi_image_compressed_size = 2131821604;
    public static final int mute_msg = 2131821605;
    public static final int my_team_card = 2131821606;
    public static final int network_is_not_available = 2131821607;
    public static final int never_login = 2131821608;
    public static final int no_net = 2131821610;
    public static final int no_permission = 2131821611;
    public static final int no_photo = 2131821612;
    public static final int no_programs_to_open = 2131821613;
    public static final int no_url = 2131821615;
    public static final int none_conversation = 2131821619;
    public static final int normal_team_invalid_tip = 2131821620;
    public static final int normal_team_name = 2131821621;
    public static final int normal_team_not_exist = 2131821622;
    public static final int not_allow_empty = 2131821623;
    public static final int not_save = 2131821624;
    public static final int notice_edit = 2131821625;
    public static final int notice_edit_error_hint = 2131821626;
    public static final int notice_edit_hint = 2131821627;
    public static final int notice_edit_hint_title = 2131821628;
    public static final int notice_no_member_del = 2131821629;
    public static final int notice_send = 2131821633;
    public static final int now_allow_space = 2131821634;
    /**
     * ok is an inline constant, 2131821636, while str_ok is a blank final set to 2131822749 in the
     * static block. They name different ids, and only ok may appear as a switch case label or
     * annotation value, since str_ok is not a constant variable.
     */
    public static final int ok = 2131821636;
    public static final int oneMoreTimePress = 2131821638;
    public static final int open_light_hint = 2131821639;
    /**
     * Blank final set to 2131821641 in the static block, between open_light_hint (2131821639) and
     * orderlist_finish (2131821654).
     */
    public static final int open_with_other_app;
    public static final int orderlist_finish = 2131821654;
    public static final int orderlist_noorder_hint = 2131821655;
    public static final int orderlist_noorder_hint_help = 2131821656;
    public static final int orderlist_todo = 2131821657;
    public static final int origin = 2131821658;
    public static final int origin_size = 2131821659;
    public static final int password_toggle_content_description = 2131821660;
    public static final int path_password_eye = 2131821661;
    public static final int path_password_eye_mask_strike_through = 2131821662;
    public static final int path_password_eye_mask_visible = 2131821663;
    public static final int path_password_strike_through = 2131821664;
    /**
     * permission_call through permission_storage form an unbroken run of 11 values, 2131821665 to
     * 2131821675, which includes the two blank finals permission_camera and
     * permission_denied_camera.
     */
    public static final int permission_call = 2131821665;
    /**
     * Blank final set to 2131821666 in the static block, between permission_call (2131821665) and
     * permission_camera_and_microphone (2131821667). str_permission_camera (2131822785) is a
     * different field and a different id.
     */
    public static final int permission_camera;
    public static final int permission_camera_and_microphone = 2131821667;
    public static final int permission_camera_and_storage = 2131821668;
    public static final int permission_camera_microphone_and_storage = 2131821669;
    /**
     * Blank final set to 2131821670, between permission_camera_microphone_and_storage (2131821669)
     * and permission_location (2131821671).
     */
    public static final int permission_denied_camera;
    public static final int permission_location = 2131821671;
    public static final int permission_microphone = 2131821672;
    public static final int permission_notification = 2131821673;
    public static final int permission_photo_and_video = 2131821674;
    public static final int permission_storage = 2131821675;
    public static final int personal_username = 2131821678;
    public static final int photo_crop = 2131821680;
    public static final int picker_image_album_empty = 2131821681;
    public static final int picker_image_album_loading = 2131821682;
    public static final int picker_image_done_select = 2131821683;
    public static final int picker_image_error = 2131821684;
    public static final int picker_image_exceed_max_image_select = 2131821685;
    public static final int picker_image_folder = 2131821686;
    public static final int picker_image_folder_info = 2131821687;
    public static final int picker_image_preview = 2131821688;
    public static final int picker_image_preview_original = 2131821689;
    public static final int picker_image_send = 2131821690;
    /**
     * The six pickerview_ fields hold 2131821691 to 2131821696 in the order day, hours, minutes,
     * month, seconds, year. That is sorted by name, not by unit size, so stepping by one does not
     * move from a smaller unit to a larger one.
     */
    public static final int pickerview_day = 2131821691;
    public static final int pickerview_hours = 2131821692;
    public static final int pickerview_minutes = 2131821693;
    public static final int pickerview_month = 2131821694;
    public static final int pickerview_seconds = 2131821695;
    public static final int pickerview_year = 2131821696;
    public static final int picture_save_fail = 2131821697;
    public static final int picture_save_succeed = 2131821698;
    public static final int picture_save_to = 2131821699;
    public static final int places_autocomplete_clear_button = 2131821700;
    public static final int places_autocomplete_label = 2131821701;
    public static final int places_autocomplete_no_results_for_query = 2131821702;
    public static final int places_autocomplete_search_hint = 2131821703;
    public static final int places_cancel = 2131821704;
    public static final int places_powered_by_google = 2131821705;
    public static final int places_search_error = 2131821706;
    public static final int places_try_again = 2131821707;
    public static final int play_now = 2131821708;
    public static final int player_replay = 2131821709;
    public static final int please_input = 2131821710;
    /**
     * please_select (2131821711) is a literal, while str_please_select is a blank final set to
     * 2131822828. They are separate ids that differ in both number and constant-ness.
     */
    public static final int please_select = 2131821711;
    public static final int please_upload = 2131821712;
    public static final int preview_count = 2131821713;
    public static final int preview_image_count = 2131821714;
    /**
     * The pull_to_refresh_ fields hold the six consecutive values 2131821721 to 2131821726.
     */
    public static final int pull_to_refresh_header_hint_loading = 2131821721;
    public static final int pull_to_refresh_header_hint_normal = 2131821722;
    public static final int pull_to_refresh_header_hint_normal2 = 2131821723;
    public static final int pull_to_refresh_header_hint_ready = 2131821724;
    public static final int pull_to_refresh_header_last_time = 2131821725;
    public static final int pull_to_refresh_no_more_data = 2131821726;
    public static final int push_editlist = 2131821727;
    public static final int push_goodlist = 2131821728;
    public static final int push_goodlist_num = 2131821729;
    public static final int push_servicelist = 2131821730;
    public static final int quit_normal_team = 2131821731;
    public static final int quit_normal_team_failed = 2131821732;
    public static final int quit_normal_team_success = 2131821733;
    public static final int quit_team = 2131821734;
    public static final int quit_team_failed = 2131821735;
    public static final int quit_team_success = 2131821736;
    public static final int reach_team_member_capacity = 2131821759;
    public static final int readed = 2131821761;
    public static final int rebate_balance_cumulative = 2131821762;
    public static final int rebate_balance_current = 2131821763;
    public static final int rebate_month_sum = 2131821764;
    public static final int recapture = 2131821765;
    public static final int record_audio = 2131821766;
    public static final int record_audio_end = 2131821767;
    public static final int record_audio_permission = 2131821768;
    public static final int recording_cancel = 2131821769;
    public static final int recording_cancel_tip = 2131821770;
    public static final int recording_error = 2131821771;
    public static final int recording_max_time = 2131821772;
    public static final int remove = 2131821775;
    public static final int remove_member = 2131821776;
    public static final int remove_member_failed = 2131821777;
    public static final int remove_member_success = 2131821778;
    public static final int repair_list = 2131821779;
    public static final int repeat_download_message = 2131821780;
    public static final int repeat_send_has_blank = 2131821781;
    public static final int repeat_send_message = 2131821782;
    public static final int reply_success = 2131821790;
    public static final int revoke_error = 2131821807;
    public static final int revoke_failed = 2131821808;
    /**
     * From reward_account_money_soon_tips through rewrad_packet_silver the 28 fields hold
     * consecutive values 2131821809 to 2131821836, so the rewrad_ spellings sit inside the same
     * run as the reward_ ones.
     */
    public static final int reward_account_money_soon_tips = 2131821809;
    public static final int reward_alipay_account = 2131821810;
    public static final int reward_alipay_account_change = 2131821811;
    public static final int reward_bind_alipay_msg = 2131821812;
    public static final int reward_bind_immediately = 2131821813;
    public static final int reward_bind_none = 2131821814;
    public static final int reward_bind_refuse = 2131821815;
    public static final int reward_customer_list = 2131821816;
    public static final int reward_customer_mine = 2131821817;
    public static final int reward_exclusive_retailer = 2131821818;
    public static final int reward_get_redpacket = 2131821819;
    public static final int reward_install = 2131821820;
    public static final int reward_list_unreceived_tip = 2131821821;
    public static final int reward_max_value = 2131821822;
    public static final int reward_money_soon = 2131821823;
    public static final int reward_open_redpacket = 2131821824;
    public static final int reward_packet_copper = 2131821825;
    public static final int reward_packet_gold = 2131821826;
    public static final int reward_please_bind_alipay = 2131821827;
    public static final int reward_psw_verify_lable = 2131821828;
    public static final int reward_red_packet_empty_tip = 2131821829;
    public static final int reward_register_immediately = 2131821830;
    public static final int reward_register_msg = 2131821831;
    public static final int reward_rule = 2131821832;
    public static final int reward_see_rule = 2131821833;
    public static final int reward_unopen_num = 2131821834;
    public static final int rewrad_label_cash = 2131821835;
    public static final int rewrad_packet_silver = 2131821836;
    public static final int room_at_someone = 2131821837;
    public static final int route_failed_hint = 2131821838;
    public static final int sat = 2131821885;
    /**
     * save is the literal 2131821886. common_save (2131820969, set in the static block),
     * comment_save (2131820928), mtrl_picker_save (2131821592) and str_visit_save (2131823147) are
     * all different numbers.
     */
    public static final int save = 2131821886;
    public static final int save_picture_failed = 2131821887;
    public static final int save_to_device = 2131821888;
    public static final int scan_apply_text = 2131821889;
    public static final int scan_invite_text = 2131821891;
    public static final int scan_result_group_title = 2131821894;
    public static final int scan_result_member_title = 2131821895;
    /**
     * Blank final set to 2131821896 in the static block, filling the slot between
     * scan_result_member_title (2131821895) and sdcard_not_enough_error (2131821897).
     */
    public static final int scan_text;
    public static final int sdcard_not_enough_error = 2131821897;
    public static final int sdcard_not_enough_head_error = 2131821898;
    public static final int sdcard_not_exist_error = 2131821899;
    /**
     * search is 2131821900; commmon_search is a blank final at 2131820929, and search_hint
     * (2131821902) and abc_search_hint (2131820565) are further separate ids.
     */
    public static final int search = 2131821900;
    public static final int search_hasjoined = 2131821901;
    public static final int search_hint = 2131821902;
    public static final int search_menu_title = 2131821903;
    public static final int search_result_num = 2131821906;
    public static final int search_scan_title = 2131821907;
    public static final int select = 2131821913;
    public static final int select_complete = 2131821914;
    public static final int select_limit = 2131821915;
    public static final int select_photo = 2131821916;
    public static final int send = 2131821922;
    public static final int send_limit_to_c_tips = 2131821923;
    public static final int send_success = 2131821924;
    public static final int send_the_request_is = 2131821925;
    public static final int service_type_tab_finished = 2131821927;
    public static final int service_type_tab_pending_appointment = 2131821928;
    public static final int service_type_tab_pending_finish = 2131821929;
    public static final int service_type_tab_pending_receipt = 2131821930;
    public static final int service_type_tab_pending_sign_in = 2131821931;
    public static final int service_type_tab_pending_sing_for = 2131821932;
    public static final int set_head_image = 2131821936;
    public static final int set_team_admin = 2131821937;
    public static final int settle_remind = 2131821938;
    public static final int settle_remind_overcash = 2131821939;
    public static final int settle_remind_overtime = 2131821940;
    public static final int shop_tax_pic = 2131821951;
    public static final int signature_title = 2131821953;
    public static final int signature_title_pic = 2131821954;
    public static final int signature_title_reject = 2131821955;
    public static final int start_camera_to_record_failed = 2131821957;
    public static final int status_bar_notification_info_overflow = 2131821958;
    public static final int stop_fail_maybe_stopped = 2131821970;
    /**
     * Values jump here from stop_fail_maybe_stopped (2131821970) to 2131822061, so 90 numbers in
     * between belong to no field in this class.
     */
    public static final int str_add_appointment_visit = 2131822061;
    public static final int str_add_cover = 2131822064;
    public static final int str_address = 2131822075;
    public static final int str_address_detail = 2131822076;
    public static final int str_all = 2131822079;
    public static final int str_all_personnel = 2131822080;
    public static final int str_allow_location_settings = 2131822082;
    public static final int str_allow_phone_settings = 2131822083;
    public static final int str_allow_settings = 2131822084;
    public static final int str_allow_storage_settings = 2131822085;
    public static final int str_allow_store_settings = 2131822086;
    public static final int str_apply_abandon = 2131822095;
    public static final int str_apply_cancel = 2131822097;
    public static final int str_apply_checking_first = 2131822099;
    public static final int str_apply_checking_first_hint = 2131822100;
    public static final int str_apply_failed_reason = 2131822105;
    public static final int str_apply_failed_reason_second_retail_tip = 2131822106;
    public static final int str_apply_failed_title = 2131822107;
    public static final int str_apply_re = 2131822112;
    public static final int str_area = 2131822127;
    public static final int str_area_scale = 2131822128;
    public static final int str_ask_check = 2131822129;
    /**
     * The str_auth_error_ fields hold 29 consecutive ids, 2131822134 to 2131822162, but the codes
     * in their names skip. An id cannot be computed from a code by a fixed offset: 1001 plus
     * 2131821133 gives 2131822134 and 1021 gives 2131822154, yet 1023 would give 2131822156 while
     * str_auth_error_1023 is 2131822155. Mapping a code to an id needs a lookup per field.
     */
    public static final int str_auth_error_1001 = 2131822134;
    public static final int str_auth_error_1002 = 2131822135;
    public static final int str_auth_error_1003 = 2131822136;
    public static final int str_auth_error_1004 = 2131822137;
    public static final int str_auth_error_1005 = 2131822138;
    public static final int str_auth_error_1006 = 2131822139;
    public static final int str_auth_error_1007 = 2131822140;
    public static final int str_auth_error_1008 = 2131822141;
    public static final int str_auth_error_1009 = 2131822142;
    public static final int str_auth_error_1010 = 2131822143;
    public static final int str_auth_error_1011 = 2131822144;
    public static final int str_auth_error_1012 = 2131822145;
    public static final int str_auth_error_1013 = 2131822146;
    public static final int str_auth_error_1014 = 2131822147;
    public static final int str_auth_error_1015 = 2131822148;
    public static final int str_auth_error_1016 = 2131822149;
    public static final int str_auth_error_1017 = 2131822150;
    public static final int str_auth_error_1018 = 2131822151;
    public static final int str_auth_error_1019 = 2131822152;
    public static final int str_auth_error_1020 = 2131822153;
    public static final int str_auth_error_1021 = 2131822154;
    public static final int str_auth_error_1023 = 2131822155;
    public static final int str_auth_error_1026 = 2131822156;
    public static final int str_auth_error_1041 = 2131822157;
    public static final int str_auth_error_1043 = 2131822158;
    public static final int str_auth_error_1060 = 2131822159;
    public static final int str_auth_error_1065 = 2131822160;
    public static final int str_auth_error_1068 = 2131822161;
    /**
     * Highest of the auth error run at 2131822162. Its name code 1222 is 201 above 1021, while its
     * id is only 8 above str_auth_error_1021 (2131822154).
     */
    public static final int str_auth_error_1222 = 2131822162;
    public static final int str_baidu_map = 2131822168;
    public static final int str_baidu_map_install_hint = 2131822169;
    public static final int str_barcode_invalid = 2131822170;
    public static final int str_barcode_not_recognized_in_photo = 2131822171;
    public static final int str_bind_success = 2131822177;
    /**
     * Blank final set to 2131822192 in the static block, between str_bind_success (2131822177) and
     * str_cancelorder (2131822195). The literal cancel (2131820844) is a different id.
     */
    public static final int str_cancel;
    public static final int str_cancelorder = 2131822195;
    public static final int str_case_profile = 2131822197;
    public static final int str_cert_building = 2131822198;
    public static final int str_cert_building_ai = 2131822199;
    public static final int str_cert_province = 2131822200;
    public static final int str_change_baidu = 2131822201;
    public static final int str_chatroom_admin = 2131822203;
    /**
     * Blank final set to 2131822207 in the static block; with str_click_location it sits in the
     * gap between str_chatroom_admin (2131822203) and str_collapse (2131822218).
     */
    public static final int str_check_map;
    /**
     * Blank final set to 2131822212, five above str_check_map.
     */
    public static final int str_click_location;
    public static final int str_collapse = 2131822218;
    public static final int str_comment_none = 2131822219;
    public static final int str_comment_people_none = 2131822220;
    public static final int str_commented = 2131822221;
    public static final int str_common_area_selected = 2131822222;
    public static final int str_common_area_selected_num = 2131822223;
    public static final int str_common_auth_success = 2131822224;
    public static final int str_common_commit = 2131822225;
    public static final int str_common_committed = 2131822226;
    public static final int str_common_committed_failed = 2131822227;
    public static final int str_common_committing = 2131822228;
    public static final int str_common_company = 2131822229;
    public static final int str_common_discard = 2131822230;
    public static final int str_common_input_hint = 2131822231;
    public static final int str_common_loading_address = 2131822232;
    public static final int str_common_locate_failed = 2131822233;
    public static final int str_common_never_remind = 2131822234;
    public static final int str_common_no = 2131822235;
    public static final int str_common_numberindex = 2131822236;
    public static final int str_common_personal = 2131822237;
    public static final int str_common_remark = 2131822238;
    public static final int str_common_saved = 2131822239;
    public static final int str_common_star = 2131822240;
    public static final int str_company = 2131822241;
    public static final int str_confirm_delete_all_history = 2131822254;
    public static final int str_contractors_contact = 2131822265;
    public static final int str_contractors_home = 2131822266;
    public static final int str_contractors_info_title = 2131822267;
    public static final int str_contractors_monitor = 2131822268;
    public static final int str_contractors_protocel = 2131822269;
    public static final int str_contractors_service_region = 2131822271;
    public static final int str_contractors_set_servicelocation = 2131822272;
    public static final int str_copy = 2131822279;
    public static final int str_copywriting_past = 2131822280;
    public static final int str_course_add_comment = 2131822285;
    public static final int str_course_comment_send = 2131822299;
    public static final int str_course_comment_title = 2131822300;
    public static final int str_course_examination = 2131822305;
    public static final int str_course_live_in = 2131822311;
    public static final int str_course_newest = 2131822322;
    public static final int str_course_replay = 2131822334;
    public static final int str_course_replay_hint = 2131822335;
    public static final int str_course_tag_clear = 2131822352;
    public static final int str_create_new_record = 2131822359;
    public static final int str_current_month = 2131822363;
    public static final int str_current_week = 2131822365;
    public static final int str_customer_info_loading_pls_wait = 2131822374;
    public static final int str_data_none = 2131822377;
    public static final int str_delete = 2131822384;
    public static final int str_delete_video_confirm = 2131822388;
    public static final int str_deliveryinfo_add = 2131822391;
    public static final int str_device_info = 2131822393;
    public static final int str_device_search = 2131822394;
    public static final int str_dialog_delete_tip = 2131822397;
    public static final int str_dialog_item_album = 2131822399;
    public static final int str_dialog_item_camera = 2131822400;
    public static final int str_dialog_item_engineer_order = 2131822401;
    public static final int str_dialog_not_show_tip = 2131822403;
    public static final int str_dialog_show_tip = 2131822404;
    public static final int str_disagree = 2131822405;
    public static final int str_download = 2131822410;
    public static final int str_download_failed = 2131822412;
    public static final int str_download_ing = 2131822413;
    public static final int str_download_over = 2131822415;
    public static final int str_download_start = 2131822418;
    public static final int str_download_yes = 2131822421;
    public static final int str_downloaded = 2131822422;
    public static final int str_downloading = 2131822423;
    public static final int str_edit_case = 2131822429;
    public static final int str_english_protocol_name = 2131822436;
    public static final int str_error_parse = 2131822444;
    public static final int str_error_unknow = 2131822446;
    public static final int str_exit = 2131822451;
    public static final int str_expand = 2131822456;
    public static final int str_oblatix_dynamics = 2131822463;
    public static final int str_fail_the_audit = 2131822474;
    public static final int str_feedback = 2131822478;
    public static final int str_file_download_openhint = 2131822479;
    public static final int str_file_open_failed = 2131822480;
    public static final int str_file_size = 2131822481;
    /**
     * Blank final set to 2131822483 in the static block, between str_file_size (2131822481) and
     * str_find_serial_near_barcode (2131822486).
     */
    public static final int str_filter_area;
    public static final int str_find_serial_near_barcode = 2131822486;
    /**
     * In each of the seven pairs str_fri/str_friday_short, str_mon/str_monday_short,
     * str_sat/str_saturday_short, str_sun/str_sunday_short, str_thu/str_thursday_short,
     * str_tue/str_tuesday_short and str_wed/str_wednesday_short, the _short field is exactly one
     * more than its partner. For example, str_fri is 2131822498 and str_friday_short is
     * 2131822499.
     */
    public static final int str_fri = 2131822498;
    public static final int str_friday_short = 2131822499;
    public static final int str_go_back_today = 2131822509;
    public static final int str_google_map = 2131822514;
    public static final int str_google_map_install_hint = 2131822515;
    public static final int str_got_it = 2131822516;
    /**
     * Blank final set to 2131822517 in the static block, directly after str_got_it (2131822516).
     */
    public static final int str_gps_permission_subtitle;
    /**
     * Blank final set to 2131822518, one below str_group_applyjoin (2131822519), so str_got_it
     * through str_group_applyjoin run without a gap.
     */
    public static final int str_gps_permission_title;
    public static final int str_group_applyjoin = 2131822519;
    public static final int str_group_create = 2131822520;
    public static final int str_group_members_tips = 2131822521;
    public static final int str_group_notice_tips = 2131822522;
    public static final int str_hangup = 2131822527;
    public static final int str_hint_order_search = 2131822539;
    public static final int str_i_know = 2131822546;
    public static final int str_im_login_failed = 2131822549;
    public static final int str_im_storage_permission_hint = 2131822550;
    public static final int str_image_show = 2131822551;
    public static final int str_image_show_numb = 2131822552;
    public static final int str_img_count = 2131822553;
    public static final int str_in_processing = 2131822557;
    public static final int str_info_error = 2131822559;
    public static final int str_input_code_in_img = 2131822563;
    public static final int str_input_serial_view_device_info = 2131822587;
    public static final int str_input_title = 2131822588;
    public static final int str_latest_information = 2131822617;
    public static final int str_live_end = 2131822621;
    public static final int str_location_failed = 2131822623;
    /**
     * Blank final set to 2131822624, one above the literal str_location_failed (2131822623);
     * 2131822625 is skipped before str_location_nearby (2131822626).
     */
    public static final int str_location_failed_please_retry;
    public static final int str_location_nearby = 2131822626;
    public static final int str_location_permission_title = 2131822628;
    public static final int str_login = 2131822630;
    public static final int str_login_out_hint = 2131822632;
    public static final int str_logout = 2131822633;
    public static final int str_logout_hint = 2131822634;
    public static final int str_make_phone_call = 2131822641;
    public static final int str_manager = 2131822642;
    public static final int str_market_material = 2131822643;
    public static final int str_model_no = 2131822649;
    public static final int str_mon = 2131822651;
    public static final int str_monday_short = 2131822652;
    public static final int str_more = 2131822657;
    public static final int str_more_redeem_product_with_num = 2131822660;
    public static final int str_more_text_view_expand = 2131822661;
    public static final int str_more_text_view_fold = 2131822662;
    public static final int str_msg_notice = 2131822664;
    public static final int str_msg_promition = 2131822665;
    /**
     * The nine str_net_ fields hold the consecutive values 2131822675 to 2131822683 in name order.
     */
    public static final int str_net_error = 2131822675;
    public static final int str_net_httperror = 2131822676;
    public static final int str_net_request_error = 2131822677;
    public static final int str_net_retry = 2131822678;
    public static final int str_net_servererror = 2131822679;
    public static final int str_net_set = 2131822680;
    public static final int str_net_timeout = 2131822681;
    public static final int str_net_unknown = 2131822682;
    public static final int str_net_workerror = 2131822683;
    public static final int str_new_pwd = 2131822686;
    public static final int str_new_pwd_hint = 2131822687;
    public static final int str_nextstep = 2131822688;
    public static final int str_no = 2131822689;
    public static final int str_no_appointment_information = 2131822690;
    public static final int str_no_arrangement = 2131822691;
    public static final int str_no_result = 2131822703;
    /**
     * Blank final set to 2131822713 in the static block, between str_no_result (2131822703) and
     * str_not_show (2131822718).
     */
    public static final int str_not_install_map_app;
    public static final int str_not_show = 2131822718;
    public static final int str_noupdate = 2131822734;
    public static final int str_o2oorder_addreversation = 2131822739;
    public static final int str_o2oorder_appraise_bad = 2131822740;
    public static final int str_o2oorder_appraise_common = 2131822741;
    public static final int str_o2oorder_appraise_good = 2131822742;
    public static final int str_o2oorder_pic_example = 2131822743;
    public static final int str_o2oorder_remark_addhint_close = 2131822744;
    public static final int str_o2oorder_reversation_addhint = 2131822745;
    public static final int str_o2oorder_service_remark_none_hint = 2131822746;
    public static final int str_o2oorder_service_remark_none_title = 2131822747;
    /**
     * Blank final set to 2131822748, directly after str_o2oorder_service_remark_none_title
     * (2131822747).
     */
    public static final int str_obtain_from_album;
    /**
     * Blank final set to 2131822749, one below str_online_server (2131822750). The literal ok
     * (2131821636) is a different id.
     */
    public static final int str_ok;
    public static final int str_online_server = 2131822750;
    public static final int str_open_locate = 2131822753;
    public static final int str_operation_report = 2131822754;
    public static final int str_overload_count_limit = 2131822763;
    public static final int str_packet_grant_alipay = 2131822765;
    public static final int str_pause_download = 2131822775;
    /**
     * str_permission_allow through str_permission_usage form an unbroken run of 32 values,
     * 2131822779 to 2131822810. The run includes three blank finals, so literal and
     * run-time-assigned fields interleave without gaps.
     */
    public static final int str_permission_allow = 2131822779;
    public static final int str_permission_audio_all = 2131822780;
    public static final int str_permission_audio_record = 2131822781;
    public static final int str_permission_audio_record_audio = 2131822782;
    public static final int str_permission_audio_record_audio_storage = 2131822783;
    public static final int str_permission_audio_record_title = 2131822784;
    public static final int str_permission_camera = 2131822785;
    public static final int str_permission_camera_all = 2131822786;
    public static final int str_permission_camera_and_microphone_for_video = 2131822787;
    public static final int str_permission_camera_and_storage_record = 2131822788;
    public static final int str_permission_camera_head = 2131822789;
    public static final int str_permission_camera_microphone_and_storage_for_video = 2131822790;
    /**
     * Blank final set to 2131822791, between
     * str_permission_camera_microphone_and_storage_for_video (2131822790) and
     * str_permission_camera_title (2131822792).
     */
    public static final int str_permission_camera_qrcode;
    public static final int str_permission_camera_title = 2131822792;
    public static final int str_permission_camera_video = 2131822793;
    public static final int str_permission_location_hint = 2131822794;
    public static final int str_permission_not_allow = 2131822795;
    public static final int str_permission_notification_all = 2131822796;
    public static final int str_permission_notification_title = 2131822797;
    public static final int str_permission_photo_and_video_hint_pic = 2131822798;
    /**
     * Blank final set to 2131822799, between str_permission_photo_and_video_hint_pic (2131822798)
     * and str_permission_storage_all (2131822800).
     */
    public static final int str_permission_storage;
    public static final int str_permission_storage_all = 2131822800;
    public static final int str_permission_storage_file = 2131822801;
    public static final int str_permission_storage_hint = 2131822802;
    public static final int str_permission_storage_hint_pic = 2131822803;
    public static final int str_permission_storage_record = 2131822804;
    public static final int str_permission_storage_take_pic = 2131822805;
    public static final int str_permission_storage_title = 2131822806;
    /**
     * Blank final set to 2131822807, between str_permission_storage_title (2131822806) and
     * str_permission_storage_video (2131822808).
     */
    public static final int str_permission_storage_update;
    public static final int str_permission_storage_video = 2131822808;
    public static final int str_permission_title = 2131822809;
    public static final int str_permission_usage = 2131822810;
    public static final int str_phone_permission_title = 2131822813;
    public static final int str_phone_storage_not_enough_with_string = 2131822814;
    public static final int str_photo = 2131822815;
    public static final int str_please_input_device_serial = 2131822824;
    public static final int str_please_input_serial = 2131822825;
    /**
     * Blank final set to 2131822828 in the static block, between str_please_input_serial
     * (2131822825) and str_points_with_num (2131822835).
     */
    public static final int str_please_select;
    public static final int str_points_with_num = 2131822835;
    public static final int str_preview = 2131822838;
    public static final int str_private_call_log_order = 2131822840;
    public static final int str_private_call_log_title = 2131822841;
    public static final int str_private_location_check_in_location = 2131822842;
    public static final int str_private_location_current_location = 2131822843;
    public static final int str_private_location_hint = 2131822844;
    /**
     * Blank final set to 2131822845, the slot between str_private_location_hint (2131822844) and
     * str_private_location_shop_location_work (2131822846).
     */
    public static final int str_private_location_shop_location;
    public static final int str_private_location_shop_location_work = 2131822846;
    public static final int str_private_location_title = 2131822847;
    public static final int str_problem_feedback = 2131822848;
    public static final int str_problem_feedback_add = 2131822849;
    public static final int str_publish = 2131822859;
    public static final int str_put_away = 2131822861;
    public static final int str_pwd_error_hint_same_old = 2131822863;
    public static final int str_pwd_error_hint_unsame = 2131822864;
    public static final int str_pwd_validator_error_hint = 2131822867;
    public static final int str_query = 2131822868;
    public static final int str_query_history = 2131822869;
    public static final int str_read_and_agree = 2131822870;
    public static final int str_rebate_filter = 2131822873;
    public static final int str_recent_visit = 2131822874;
    public static final int str_recover_download = 2131822880;
    public static final int str_red_packet_lucky = 2131822883;
    public static final int str_red_packet_special = 2131822885;
    public static final int str_red_sub_title_hint = 2131822886;
    public static final int str_red_wish_hint = 2131822887;
    public static final int str_red_wish_special_hint = 2131822888;
    public static final int str_redeem_points_for_rewards = 2131822889;
    public static final int str_refresh = 2131822893;
    public static final int str_region = 2131822895;
    public static final int str_registered_obtain = 2131822898;
    public static final int str_reject = 2131822900;
    public static final int str_reqerror_params = 2131822908;
    public static final int str_reset = 2131822911;
    public static final int str_retail = 2131822915;
    public static final int str_run_shop_record = 2131822922;
    public static final int str_run_store = 2131822923;
    public static final int str_sale_main = 2131822925;
    public static final int str_sat = 2131822934;
    public static final int str_saturday_short = 2131822935;
    public static final int str_save_to_album = 2131822942;
    public static final int str_scan_barcode = 2131822945;
    public static final int str_scan_barcode_exchange = 2131822946;
    public static final int str_scan_barcode_exchange_new = 2131822947;
    public static final int str_scan_barcode_refund = 2131822948;
    public static final int str_scan_barcode_view_device_info = 2131822949;
    public static final int str_scan_distinguish = 2131822950;
    /**
     * Blank final set to 2131822967, between str_scan_distinguish (2131822950) and
     * str_security_check (2131822969).
     */
    public static final int str_search_sum_count;
    public static final int str_security_check = 2131822969;
    public static final int str_security_code_blurry = 2131822970;
    public static final int str_security_code_error = 2131822971;
    public static final int str_see_work_approve = 2131822975;
    public static final int str_select_country = 2131822979;
    public static final int str_send_text_forbiden = 2131822989;
    public static final int str_serial_invalid = 2131822991;
    public static final int str_serial_no = 2131822992;
    /**
     * Blank final set to 2131822999, one below str_settle_in_now (2131823000) and seven above
     * str_serial_no (2131822992).
     */
    public static final int str_settings;
    public static final int str_settle_in_now = 2131823000;
    public static final int str_setup_completed = 2131823004;
    public static final int str_share = 2131823005;
    public static final int str_share_completed_with_points = 2131823007;
    public static final int str_share_poster = 2131823008;
    public static final int str_sharing_completed = 2131823010;
    public static final int str_shipment_state_agency = 2131823013;
    public static final int str_shop_face_pic = 2131823014;
    public static final int str_show = 2131823017;
    public static final int str_sign_save_fail_hint = 2131823020;
    public static final int str_sign_screen_hint = 2131823021;
    public static final int str_socket_exception = 2131823025;
    public static final int str_sun = 2131823047;
    public static final int str_sunday_short = 2131823048;
    /**
     * Blank final set to 2131823055 in the static block, between str_sunday_short (2131823048) and
     * str_thu (2131823072).
     */
    public static final int str_take_picture;
    public static final int str_thu = 2131823072;
    public static final int str_thursday_short = 2131823073;
    public static final int str_today = 2131823080;
    public static final int str_today_share_earn_points = 2131823081;
    public static final int str_tue = 2131823086;
    public static final int str_tuesday_short = 2131823087;
    public static final int str_type = 2131823089;
    public static final int str_unable_open_camera = 2131823090;
    public static final int str_unbound = 2131823093;
    public static final int str_unit_m2 = 2131823094;
    public static final int str_update = 2131823096;
    /**
     * This field and the 17 that follow are all blank finals. The static block gives them the
     * unbroken run 2131823097 to 2131823114 in declaration order, between the literal str_update
     * (2131823096) and str_upload_fail (2131823115). Reading any of them from another class goes
     * through this class at run time.
     */
    public static final int str_update_apk_download_error;
    public static final int str_update_apk_downloading;
    public static final int str_update_background;
    public static final int str_update_background_btn;
    /**
     * Set to 2131823101, the fifth value of the str_update_ run.
     */
    public static final int str_update_by_manual;
    public static final int str_update_download_error;
    public static final int str_update_download_error_occur;
    public static final int str_update_download_finished;
    public static final int str_update_download_pause;
    public static final int str_update_download_process;
    public static final int str_update_download_retry;
    /**
     * Set to 2131823108 in the static block, midway through the run.
     */
    public static final int str_update_hint;
    public static final int str_update_install;
    public static final int str_update_now;
    public static final int str_update_preparing;
    public static final int str_update_retry;
    public static final int str_update_start;
    /**
     * Last of the str_update_ run at 2131823114, directly below str_upload_fail (2131823115).
     */
    public static final int str_update_zevizpie;
    public static final int str_upload_fail = 2131823115;
    public static final int str_upload_license = 2131823116;
    public static final int str_upload_progress = 2131823117;
    public static final int str_upload_retry = 2131823118;
    public static final int str_verinfo = 2131823124;
    public static final int str_version_update_title = 2131823125;
    public static final int str_video_compress_failed = 2131823126;
    public static final int str_video_compress_ing = 2131823127;
    public static final int str_video_compress_success = 2131823128;
    public static final int str_video_file_size_too_large_pls_select_other = 2131823129;
    public static final int str_video_file_size_too_large_with_string = 2131823130;
    public static final int str_video_upload_failed = 2131823131;
    public static final int str_video_upload_ing = 2131823132;
    public static final int str_video_upload_success = 2131823133;
    public static final int str_view_after_upgrade = 2131823134;
    public static final int str_view_details = 2131823135;
    public static final int str_view_now = 2131823136;
    public static final int str_visit_save = 2131823147;
    public static final int str_wed = 2131823155;
    public static final int str_wednesday_short = 2131823156;
    public static final int str_work_location_error_hint = 2131823198;
    public static final int str_work_location_failed = 2131823199;
    public static final int str_work_nomore = 2131823206;
    public static final int str_work_store_add = 2131823244;
    public static final int str_work_train_add = 2131823260;
    public static final int str_work_visit = 2131823264;
    public static final int str_work_visit_add = 2131823265;
    public static final int str_yes = 2131823272;
    public static final int sun = 2131823286;
    public static final int system_default_channel = 2131823287;
    public static final int tab_loading = 2131823288;
    public static final int tag_current_pos = 2131823289;
    public static final int tag_filter_color_changed = 2131823290;
    public static final int tag_filter_pos = 2131823291;
    public static final int tag_filter_selected_pos = 2131823292;
    public static final int tag_filter_type = 2131823293;
    public static final int take_title = 2131823294;
    /**
     * team_admin through team_update_failed hold 43 consecutive values, 2131823302 to 2131823344;
     * for example, team_authentication is team_admin plus 9.
     */
    public static final int team_admin = 2131823302;
    public static final int team_admin_invite = 2131823303;
    public static final int team_admin_update = 2131823304;
    public static final int team_allow_anyone_join = 2131823305;
    public static final int team_announce_content = 2131823306;
    public static final int team_announce_hint = 2131823307;
    public static final int team_announce_notice = 2131823308;
    public static final int team_announce_title = 2131823309;
    public static final int team_annourcement = 2131823310;
    public static final int team_authentication = 2131823311;
    public static final int team_creator = 2131823312;
    public static final int team_everyone_invite = 2131823313;
    public static final int team_everyone_update = 2131823314;
    public static final int team_extension = 2131823315;
    public static final int team_extension_hint = 2131823316;
    public static final int team_identity = 2131823317;
    public static final int team_info_update = 2131823318;
    public static final int team_introduce = 2131823319;
    public static final int team_introduce_hint = 2131823320;
    public static final int team_invalid_tip = 2131823321;
    public static final int team_invite = 2131823322;
    public static final int team_invitee_authentication = 2131823323;
    public static final int team_invitee_need_authen = 2131823324;
    public static final int team_invitee_not_need_authen = 2131823325;
    public static final int team_member = 2131823326;
    public static final int team_member_info = 2131823327;
    public static final int team_member_remove_confirm = 2131823328;
    public static final int team_name = 2131823329;
    public static final int team_name_toast = 2131823330;
    public static final int team_need_authentication = 2131823331;
    public static final int team_nickname = 2131823332;
    public static final int team_nickname_none = 2131823333;
    public static final int team_not_allow_anyone_join = 2131823334;
    public static final int team_not_exist = 2131823335;
    public static final int team_notification_config = 2131823336;
    public static final int team_send_message_not_allow = 2131823337;
    public static final int team_settings_name = 2131823338;
    public static final int team_settings_set_name = 2131823339;
    public static final int team_transfer_failed = 2131823340;
    public static final int team_transfer_success = 2131823341;
    public static final int team_transfer_without_member = 2131823342;
    public static final int team_update_cancel = 2131823343;
    public static final int team_update_failed = 2131823344;
    public static final int thu = 2131823345;
    public static final int timer_default = 2131823346;
    public static final int tips_not_wifi = 2131823353;
    public static final int tips_not_wifi_cancel = 2131823354;
    public static final int tips_not_wifi_confirm = 2131823355;
    public static final int trans_voice_failed = 2131823372;
    public static final int transfer_team = 2131823373;
    public static final int transition_head_img = 2131823374;
    public static final int tue = 2131823375;
    public static final int tv_customer = 2131823376;
    public static final int tv_forget_pwd = 2131823377;
    public static final int tv_home = 2131823378;
    public static final int tv_my = 2131823379;
    public static final int tv_number = 2131823380;
    public static final int tv_o2oorder = 2131823381;
    public static final int tv_product = 2131823382;
    public static final int tv_register_account = 2131823383;
    public static final int uicomp_copy = 2131823402;
    public static final int uicomp_submit = 2131823403;
    public static final int unknow_size = 2131823410;
    public static final int unread = 2131823413;
    public static final int unsupport_desc = 2131823414;
    public static final int unsupport_title = 2131823415;
    public static final int update_failed = 2131823416;
    public static final int update_success = 2131823417;
    public static final int user_privacy_agree = 2131823419;
    public static final int user_privacy_disagree = 2131823420;
    public static final int user_privacy_title = 2131823421;
    public static final int user_privacy_title_update = 2131823422;
    public static final int user_video = 2131823427;
    /**
     * Blank final set to 2131823429 in the static block, between user_video (2131823427) and
     * video_exception (2131823430). It is the last field the static block assigns.
     */
    public static final int version_update_notification;
    public static final int video_exception = 2131823430;
    public static final int video_play = 2131823431;
    public static final int video_record = 2131823432;
    public static final int video_record_short = 2131823433;
    public static final int voice_to_text = 2131823434;
    public static final int waitfor_image_local = 2131823435;
    public static final int ward_hint_time = 2131823437;
    public static final int ward_hint_time_lottery = 2131823438;
    public static final int web_chat_help_service_error = 2131823439;
    public static final int wed = 2131823444;
    public static final int wildcard_img_count = 2131823445;
    public static final int withdrawn_msg = 2131823446;
    /**
     * Highest value in the list. Every literal here is positive and below Integer.MAX_VALUE
     * (2147483647), which leaves 15660200 of headroom above 2131823447. A literal above that limit
     * would not compile as an int.
     */
    public static final int without_content = 2131823447;

    // Assigned at class init, so these ids are not inlined as compile-time constants.
    static {
        // Runs once, during class initialization, which finishes before any outside read of a
        // blank final here returns. Java requires each of the 55 blank finals to be assigned
        // exactly once in this block, so dropping a line or assigning a field twice is a compile
        // error. A new blank final declared above must get its assignment here too.
        abroad_google_service = 2131820629;
        commmon_search = 2131820929;
        common_save = 2131820969;
        // The six contents_ assignments step by one from 2131820992 in the same order as their
        // declarations.
        contents_contact = 2131820992;
        contents_email = 2131820993;
        contents_location = 2131820994;
        contents_phone = 2131820995;
        contents_sms = 2131820996;
        contents_text = 2131820997;
        customer_search_hint = 2131821263;
        // Every assignment is an int literal, so running the block loads no other class and reads
        // no other field.
        gps = 2131821405;
        im_finding = 2131821447;
        loading = 2131821484;
        location_adjust = 2131821485;
        open_with_other_app = 2131821641;
        permission_camera = 2131821666;
        permission_denied_camera = 2131821670;
        scan_text = 2131821896;
        // str_cancel through str_take_picture are assigned in declaration order, so each value
        // here is larger than the one on the line above.
        str_cancel = 2131822192;
        str_check_map = 2131822207;
        str_click_location = 2131822212;
        str_filter_area = 2131822483;
        str_gps_permission_subtitle = 2131822517;
        str_gps_permission_title = 2131822518;
        str_location_failed_please_retry = 2131822624;
        str_not_install_map_app = 2131822713;
        str_obtain_from_album = 2131822748;
        // str_ok takes 2131822749 right after str_obtain_from_album's 2131822748, matching their
        // adjacent declarations.
        str_ok = 2131822749;
        str_permission_camera_qrcode = 2131822791;
        str_permission_storage = 2131822799;
        str_permission_storage_update = 2131822807;
        str_please_select = 2131822828;
        str_private_location_shop_location = 2131822845;
        str_search_sum_count = 2131822967;
        str_settings = 2131822999;
        str_take_picture = 2131823055;
        // From here to str_update_zevizpie, each of the 18 assignments is one more than the line
        // before, from 2131823097 to 2131823114.
        str_update_apk_download_error = 2131823097;
        str_update_apk_downloading = 2131823098;
        str_update_background = 2131823099;
        str_update_background_btn = 2131823100;
        str_update_by_manual = 2131823101;
        str_update_download_error = 2131823102;
        str_update_download_error_occur = 2131823103;
        str_update_download_finished = 2131823104;
        str_update_download_pause = 2131823105;
        str_update_download_process = 2131823106;
        str_update_download_retry = 2131823107;
        str_update_hint = 2131823108;
        str_update_install = 2131823109;
        str_update_now = 2131823110;
        str_update_preparing = 2131823111;
        str_update_retry = 2131823112;
        str_update_start = 2131823113;
        str_update_zevizpie = 2131823114;
        // Final assignment; once it completes, class initialization ends and every blank final
        // above holds its number.
        version_update_notification = 2131823429;
    }
}
