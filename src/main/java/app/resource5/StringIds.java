/*
 * Holds 477 named int identifiers as public static final fields of one final class, so other code
 * can refer to an identifier by name rather than by its number. There are no methods and no
 * mutable state. Every field is a compile-time constant, so javac copies the literal into each
 * class that reads it, and no call order or setup is needed. Values rise strictly from the first
 * declaration to the last, so no two fields share a value. They span 2131820547 to 2131823445, and
 * most integers in that span belong to no field here.
 */
package app.resource5;

/**
 * Has no instance members. With no constructor written, Java still supplies a public no-argument
 * one, so new StringIds() compiles but gives an object with no state. Fields are read statically,
 * as in StringIds.app_name. Because each field is a constant variable, that read compiles to the
 * literal 2131820768 and does not trigger initialization of this class. A consequence is that
 * changing a value here has no effect on a class compiled against the old value until that class
 * is recompiled too.
 */
public final class StringIds
{
	/**
	 * The first 27 fields, through abc_toolbar_collapse_description, run without a break from
	 * 2131820547 to 2131820573, one apart each. This is the only place where adding one to a field
	 * reliably gives the next field's value over a long stretch. Elsewhere the steps vary, so code
	 * must never derive one identifier from another by arithmetic.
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
	/**
	 * The step from the previous field is 73 (2131820646 minus 2131820573), and the next step is
	 * 36. The gaps carry no meaning in this class. Any integer lying between two adjacent values,
	 * such as 2131820600, equals no field here. So a comparison against that number matches none
	 * of these names.
	 */
	public static final int abroad_login_hint = 2131820646;
	public static final int abroad_select_email = 2131820682;
	public static final int abroad_service_privacy = 2131820698;
	public static final int abroad_service_protocel = 2131820699;
	public static final int all_images = 2131820760;
	public static final int androidx_startup = 2131820763;
	public static final int app_name = 2131820768;
	public static final int appbar_scrolling_view_behavior = 2131820770;
	public static final int banner_adapter_null_error = 2131820826;
	public static final int bottom_sheet_behavior = 2131820828;
	public static final int bottomsheet_action_expand_halfway = 2131820829;
	/**
	 * The brvah_ group takes four values in a row, 2131820830 to 2131820833.
	 * business_order_exchange follows directly at 2131820834, so a shared name prefix does not
	 * mark a closed numeric range. A check such as value >= brvah_app_name && value <=
	 * brvah_loading picks out exactly these four fields only because nothing else falls between
	 * them today.
	 */
	public static final int brvah_app_name = 2131820830;
	public static final int brvah_load_end = 2131820831;
	public static final int brvah_load_failed = 2131820832;
	public static final int brvah_loading = 2131820833;
	public static final int business_order_exchange = 2131820834;
	public static final int business_order_failed = 2131820835;
	public static final int camera = 2131820839;
	public static final int character_counter_content_description = 2131820849;
	public static final int character_counter_overflowed_content_description = 2131820850;
	public static final int character_counter_pattern = 2131820851;
	public static final int chip_text = 2131820894;
	public static final int clear_text_end_icon_content_description = 2131820897;
	public static final int close_light_hint = 2131820899;
	/**
	 * From comment_save at 2131820928 through common_del at 2131820933, six fields with three
	 * different prefixes sit one apart. A gap of six follows before common_failed_retry at
	 * 2131820939. Grouping by prefix in code therefore has to use the names, not numeric bounds.
	 */
	public static final int comment_save = 2131820928;
	public static final int commmon_search = 2131820929;
	public static final int common_clear = 2131820930;
	public static final int common_clear_all = 2131820931;
	public static final int common_data_error = 2131820932;
	public static final int common_del = 2131820933;
	public static final int common_failed_retry = 2131820939;
	/**
	 * common_friday at 2131820940 starts a run of 16 consecutive values ending at
	 * common_google_play_services_wear_update_text, 2131820955. The common_ weekday fields are
	 * ordered by name, not by day of the week: friday 2131820940, monday 2131820958, saturday
	 * 2131820968, sunday 2131820974, thursday 2131820976, tuesday 2131820978, wednesday
	 * 2131820979. No fixed offset turns one day into the next. For example, monday to tuesday is
	 * 20 while tuesday to wednesday is 1.
	 */
	public static final int common_friday = 2131820940;
	/**
	 * The 15 common_google_play_services_ fields occupy 2131820941 to 2131820955 with no gaps
	 * between them.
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
	public static final int common_monday = 2131820958;
	public static final int common_noedit = 2131820961;
	public static final int common_open_on_phone = 2131820963;
	public static final int common_page_error = 2131820964;
	public static final int common_progressing = 2131820965;
	public static final int common_refuse_permission = 2131820966;
	public static final int common_retry = 2131820967;
	public static final int common_saturday = 2131820968;
	public static final int common_save_tophone_success = 2131820970;
	public static final int common_signin_button_text = 2131820971;
	public static final int common_signin_button_text_long = 2131820972;
	public static final int common_sunday = 2131820974;
	public static final int common_thursday = 2131820976;
	public static final int common_tuesday = 2131820978;
	public static final int common_wednesday = 2131820979;
	public static final int complete = 2131820984;
	/**
	 * The step from complete (2131820984) to cpoy_link (2131821062) is 78, the next larger value
	 * in this class. Field names are used exactly as written: a reference to any other spelling
	 * does not compile.
	 */
	public static final int cpoy_link = 2131821062;
	public static final int cpoy_link_success = 2131821063;
	public static final int crm_smart_remind = 2131821114;
	public static final int customer_business_info = 2131821123;
	public static final int customer_business_info_completed = 2131821124;
	public static final int customer_business_info_incomplete = 2131821125;
	public static final int customer_business_info_not_complete = 2131821126;
	public static final int customer_employee_review_no_data = 2131821212;
	public static final int customer_info_please_check = 2131821222;
	public static final int customer_please_edit_content = 2131821253;
	public static final int customer_share = 2131821274;
	public static final int customer_store_info_please_choose = 2131821305;
	public static final int default_filedownloader_notification_content = 2131821337;
	public static final int default_filedownloader_notification_title = 2131821338;
	public static final int delete_pic_confirm = 2131821341;
	public static final int done = 2131821358;
	public static final int error_icon_content_description = 2131821375;
	public static final int exposed_dropdown_menu_content_description = 2131821379;
	public static final int fab_transformation_scrim_behavior = 2131821383;
	public static final int fab_transformation_sheet_behavior = 2131821384;
	public static final int folder_image_count = 2131821394;
	/**
	 * fri, mon, sat, sun, thu, tue and wed form a third set of weekday fields, separate from
	 * common_friday and the like and from str_fri and the like. No value is shared between the
	 * sets. For example, fri is 2131821396, common_friday is 2131820940 and str_fri is 2131822498.
	 * Code that maps a day to an identifier and later compares against one of these fields must
	 * use the same set on both sides, or the comparison never matches.
	 */
	public static final int fri = 2131821396;
	public static final int gallery_invalid = 2131821397;
	/**
	 * gravity_center, gravity_left and gravity_right take 2131821407, 2131821408 and 2131821409 in
	 * name order. The order of the values follows the names, not any left-to-right layout meaning.
	 */
	public static final int gravity_center = 2131821407;
	public static final int gravity_left = 2131821408;
	public static final int gravity_right = 2131821409;
	public static final int hide_bottom_view_on_scroll_behavior = 2131821422;
	public static final int icon_content_description = 2131821435;
	public static final int ijkplayer_dummy = 2131821436;
	public static final int im_choose_video = 2131821442;
	public static final int indicator_color_error = 2131821460;
	public static final int input_manul_hint = 2131821462;
	public static final int item_view_role_description = 2131821480;
	public static final int jump_ad = 2131821481;
	public static final int loading = 2131821484;
	public static final int location_adjust = 2131821485;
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
	/**
	 * The seven material_timepicker_ fields run without a break from 2131821512 to 2131821518.
	 * Right before them, material_slider_range_end (2131821510) and material_slider_range_start
	 * (2131821511) are also adjacent.
	 */
	public static final int material_timepicker_am = 2131821512;
	public static final int material_timepicker_clock_mode_description = 2131821513;
	public static final int material_timepicker_hour = 2131821514;
	public static final int material_timepicker_minute = 2131821515;
	public static final int material_timepicker_pm = 2131821516;
	public static final int material_timepicker_select_time = 2131821517;
	public static final int material_timepicker_text_input_mode_description = 2131821518;
	public static final int mon = 2131821542;
	/**
	 * The 35 mtrl_ fields, mtrl_badge_numberless_content_description through
	 * mtrl_picker_toggle_to_year_selection, cover 2131821568 to 2131821602 one apart. This is the
	 * longest run without a gap in the class.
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
	public static final int no_net = 2131821610;
	public static final int no_photo = 2131821612;
	public static final int no_url = 2131821615;
	public static final int open_light_hint = 2131821639;
	public static final int origin = 2131821658;
	public static final int origin_size = 2131821659;
	public static final int password_toggle_content_description = 2131821660;
	public static final int path_password_eye = 2131821661;
	public static final int path_password_eye_mask_strike_through = 2131821662;
	public static final int path_password_eye_mask_visible = 2131821663;
	public static final int path_password_strike_through = 2131821664;
	/**
	 * The permission_ fields run from 2131821665 to 2131821669, then resume at 2131821671. No
	 * field here has the value 2131821670, so a loop stepping by one from permission_call to
	 * permission_storage would visit an integer that matches no name.
	 */
	public static final int permission_call = 2131821665;
	public static final int permission_camera = 2131821666;
	public static final int permission_camera_and_microphone = 2131821667;
	public static final int permission_camera_and_storage = 2131821668;
	public static final int permission_camera_microphone_and_storage = 2131821669;
	public static final int permission_location = 2131821671;
	public static final int permission_microphone = 2131821672;
	public static final int permission_notification = 2131821673;
	public static final int permission_photo_and_video = 2131821674;
	public static final int permission_storage = 2131821675;
	public static final int photo_crop = 2131821680;
	/**
	 * The six pickerview_ units sit at 2131821691 to 2131821696 in name order: day, hours,
	 * minutes, month, seconds, year. The order of the values is not the order of unit size, so
	 * comparing these identifiers with < or > says nothing about which unit is larger.
	 */
	public static final int pickerview_day = 2131821691;
	public static final int pickerview_hours = 2131821692;
	public static final int pickerview_minutes = 2131821693;
	public static final int pickerview_month = 2131821694;
	public static final int pickerview_seconds = 2131821695;
	public static final int pickerview_year = 2131821696;
	public static final int picture_save_fail = 2131821697;
	public static final int picture_save_succeed = 2131821698;
	public static final int places_autocomplete_clear_button = 2131821700;
	public static final int places_autocomplete_label = 2131821701;
	public static final int places_autocomplete_no_results_for_query = 2131821702;
	public static final int places_autocomplete_search_hint = 2131821703;
	public static final int places_cancel = 2131821704;
	public static final int places_powered_by_google = 2131821705;
	public static final int places_search_error = 2131821706;
	public static final int places_try_again = 2131821707;
	public static final int please_input = 2131821710;
	public static final int please_select = 2131821711;
	public static final int please_upload = 2131821712;
	public static final int preview_count = 2131821713;
	public static final int preview_image_count = 2131821714;
	/**
	 * The six pull_to_refresh_ fields take 2131821721 to 2131821726, with
	 * pull_to_refresh_header_hint_normal2 at 2131821723 between normal and ready.
	 */
	public static final int pull_to_refresh_header_hint_loading = 2131821721;
	public static final int pull_to_refresh_header_hint_normal = 2131821722;
	public static final int pull_to_refresh_header_hint_normal2 = 2131821723;
	public static final int pull_to_refresh_header_hint_ready = 2131821724;
	public static final int pull_to_refresh_header_last_time = 2131821725;
	public static final int pull_to_refresh_no_more_data = 2131821726;
	public static final int recapture = 2131821765;
	public static final int sat = 2131821885;
	public static final int save_picture_failed = 2131821887;
	public static final int search_menu_title = 2131821903;
	public static final int select = 2131821913;
	public static final int select_complete = 2131821914;
	public static final int select_limit = 2131821915;
	public static final int select_photo = 2131821916;
	public static final int status_bar_notification_info_overflow = 2131821958;
	/**
	 * str_add_appointment_visit at 2131822061 is 103 above status_bar_notification_info_overflow
	 * (2131821958). From here to str_yes, the str_ fields keep rising in the same name-driven
	 * order as the rest of the class.
	 */
	public static final int str_add_appointment_visit = 2131822061;
	public static final int str_all = 2131822079;
	public static final int str_all_personnel = 2131822080;
	public static final int str_allow_location_settings = 2131822082;
	public static final int str_allow_phone_settings = 2131822083;
	public static final int str_allow_settings = 2131822084;
	public static final int str_allow_storage_settings = 2131822085;
	public static final int str_allow_store_settings = 2131822086;
	/**
	 * The 29 str_auth_error_ fields fill 2131822134 to 2131822162 one apart. The numeric suffix in
	 * each name is not the field's value and has no fixed offset to it. As an example, 1001 maps
	 * to 2131822134 and 1002 to 2131822135, which looks like "add 2131821133". That rule stops
	 * holding at 1023.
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
	/**
	 * The suffix jumps from 1021 to 1023, yet the value only moves from 2131822154 to 2131822155.
	 * Using 2131821133 plus the suffix would give 2131822156 for 1023, which is
	 * str_auth_error_1026 instead. Any lookup from an error number to one of these fields has to
	 * list each pair explicitly.
	 */
	public static final int str_auth_error_1023 = 2131822155;
	public static final int str_auth_error_1026 = 2131822156;
	public static final int str_auth_error_1041 = 2131822157;
	public static final int str_auth_error_1043 = 2131822158;
	public static final int str_auth_error_1060 = 2131822159;
	public static final int str_auth_error_1065 = 2131822160;
	public static final int str_auth_error_1068 = 2131822161;
	/**
	 * The suffix 1222 still gets the next value in line, 2131822162, directly after 1068 at
	 * 2131822161. This confirms that the value order follows the sorted names, not the size of the
	 * number in the name.
	 */
	public static final int str_auth_error_1222 = 2131822162;
	public static final int str_barcode_invalid = 2131822170;
	public static final int str_barcode_not_recognized_in_photo = 2131822171;
	public static final int str_bind_success = 2131822177;
	public static final int str_cancel = 2131822192;
	public static final int str_collapse = 2131822218;
	public static final int str_common_input_hint = 2131822231;
	public static final int str_common_no = 2131822235;
	public static final int str_common_numberindex = 2131822236;
	public static final int str_common_remark = 2131822238;
	public static final int str_common_saved = 2131822239;
	public static final int str_confirm_delete_all_history = 2131822254;
	public static final int str_copywriting_past = 2131822280;
	public static final int str_course_live_in = 2131822311;
	public static final int str_course_newest = 2131822322;
	public static final int str_course_replay_hint = 2131822335;
	public static final int str_course_tag_clear = 2131822352;
	public static final int str_current_month = 2131822363;
	public static final int str_current_week = 2131822365;
	public static final int str_customer_info_loading_pls_wait = 2131822374;
	public static final int str_delete = 2131822384;
	public static final int str_delete_video_confirm = 2131822388;
	public static final int str_device_info = 2131822393;
	public static final int str_device_search = 2131822394;
	public static final int str_disagree = 2131822405;
	public static final int str_download = 2131822410;
	public static final int str_download_failed = 2131822412;
	public static final int str_downloaded = 2131822422;
	public static final int str_downloading = 2131822423;
	public static final int str_english_protocol_name = 2131822436;
	public static final int str_error_parse = 2131822444;
	public static final int str_expand = 2131822456;
	public static final int str_oblatix_dynamics = 2131822463;
	public static final int str_fail_the_audit = 2131822474;
	public static final int str_file_open_failed = 2131822480;
	public static final int str_find_serial_near_barcode = 2131822486;
	/**
	 * For every one of the seven str_ weekday pairs, the _short field is exactly one above its
	 * three-letter field. These are str_fri 2131822498 and str_friday_short 2131822499, str_mon
	 * and str_monday_short at 2131822651 and 2131822652, and likewise for sat, sun, thu, tue and
	 * wed. Even so, the two forms are distinct identifiers and are never equal to each other.
	 */
	public static final int str_fri = 2131822498;
	public static final int str_friday_short = 2131822499;
	public static final int str_go_back_today = 2131822509;
	public static final int str_got_it = 2131822516;
	public static final int str_i_know = 2131822546;
	public static final int str_img_count = 2131822553;
	public static final int str_in_processing = 2131822557;
	public static final int str_info_error = 2131822559;
	public static final int str_input_code_in_img = 2131822563;
	public static final int str_input_serial_view_device_info = 2131822587;
	public static final int str_latest_information = 2131822617;
	public static final int str_live_end = 2131822621;
	public static final int str_location_failed = 2131822623;
	public static final int str_location_permission_title = 2131822628;
	public static final int str_login_out_hint = 2131822632;
	public static final int str_market_material = 2131822643;
	public static final int str_model_no = 2131822649;
	public static final int str_mon = 2131822651;
	public static final int str_monday_short = 2131822652;
	public static final int str_more = 2131822657;
	public static final int str_more_redeem_product_with_num = 2131822660;
	public static final int str_more_text_view_expand = 2131822661;
	public static final int str_more_text_view_fold = 2131822662;
	public static final int str_msg_notice = 2131822664;
	/**
	 * The nine str_net_ fields, str_net_error through str_net_workerror, take 2131822675 to
	 * 2131822683 without a break.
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
	public static final int str_nextstep = 2131822688;
	public static final int str_no = 2131822689;
	public static final int str_no_appointment_information = 2131822690;
	public static final int str_no_arrangement = 2131822691;
	public static final int str_obtain_from_album = 2131822748;
	public static final int str_ok = 2131822749;
	/**
	 * str_permission_allow through str_permission_camera_title take 2131822779 to 2131822792. The
	 * values 2131822793 and 2131822794 belong to no field here. The second run,
	 * str_permission_not_allow through str_permission_usage, covers 2131822795 to 2131822810.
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
	public static final int str_permission_camera_qrcode = 2131822791;
	public static final int str_permission_camera_title = 2131822792;
	public static final int str_permission_not_allow = 2131822795;
	public static final int str_permission_notification_all = 2131822796;
	public static final int str_permission_notification_title = 2131822797;
	public static final int str_permission_photo_and_video_hint_pic = 2131822798;
	public static final int str_permission_storage = 2131822799;
	public static final int str_permission_storage_all = 2131822800;
	public static final int str_permission_storage_file = 2131822801;
	public static final int str_permission_storage_hint = 2131822802;
	public static final int str_permission_storage_hint_pic = 2131822803;
	public static final int str_permission_storage_record = 2131822804;
	public static final int str_permission_storage_take_pic = 2131822805;
	public static final int str_permission_storage_title = 2131822806;
	public static final int str_permission_storage_update = 2131822807;
	public static final int str_permission_storage_video = 2131822808;
	public static final int str_permission_title = 2131822809;
	public static final int str_permission_usage = 2131822810;
	public static final int str_phone_permission_title = 2131822813;
	public static final int str_phone_storage_not_enough_with_string = 2131822814;
	public static final int str_photo = 2131822815;
	public static final int str_please_input_device_serial = 2131822824;
	public static final int str_please_input_serial = 2131822825;
	public static final int str_points_with_num = 2131822835;
	public static final int str_preview = 2131822838;
	public static final int str_private_call_log_order = 2131822840;
	public static final int str_private_call_log_title = 2131822841;
	public static final int str_private_location_check_in_location = 2131822842;
	public static final int str_private_location_current_location = 2131822843;
	public static final int str_private_location_hint = 2131822844;
	public static final int str_private_location_shop_location = 2131822845;
	public static final int str_private_location_shop_location_work = 2131822846;
	public static final int str_private_location_title = 2131822847;
	public static final int str_put_away = 2131822861;
	public static final int str_query = 2131822868;
	public static final int str_query_history = 2131822869;
	public static final int str_read_and_agree = 2131822870;
	public static final int str_recent_visit = 2131822874;
	public static final int str_red_packet_lucky = 2131822883;
	public static final int str_red_packet_special = 2131822885;
	public static final int str_redeem_points_for_rewards = 2131822889;
	public static final int str_reqerror_params = 2131822908;
	public static final int str_reset = 2131822911;
	public static final int str_run_shop_record = 2131822922;
	public static final int str_run_store = 2131822923;
	public static final int str_sat = 2131822934;
	public static final int str_saturday_short = 2131822935;
	public static final int str_save_to_album = 2131822942;
	public static final int str_scan_barcode_view_device_info = 2131822949;
	public static final int str_scan_distinguish = 2131822950;
	public static final int str_security_check = 2131822969;
	public static final int str_security_code_blurry = 2131822970;
	public static final int str_security_code_error = 2131822971;
	public static final int str_see_work_approve = 2131822975;
	public static final int str_serial_invalid = 2131822991;
	public static final int str_serial_no = 2131822992;
	public static final int str_settings = 2131822999;
	/**
	 * Values continue rising across the step from 2131822999 (str_settings) to 2131823000
	 * (str_settle_in_now). Sorting these fields by value therefore gives the same order as
	 * declaration order.
	 */
	public static final int str_settle_in_now = 2131823000;
	public static final int str_setup_completed = 2131823004;
	public static final int str_share = 2131823005;
	public static final int str_share_completed_with_points = 2131823007;
	public static final int str_share_poster = 2131823008;
	public static final int str_sharing_completed = 2131823010;
	public static final int str_shipment_state_agency = 2131823013;
	public static final int str_sign_save_fail_hint = 2131823020;
	public static final int str_sign_screen_hint = 2131823021;
	public static final int str_socket_exception = 2131823025;
	public static final int str_sun = 2131823047;
	public static final int str_sunday_short = 2131823048;
	public static final int str_take_picture = 2131823055;
	public static final int str_thu = 2131823072;
	public static final int str_thursday_short = 2131823073;
	public static final int str_today = 2131823080;
	public static final int str_today_share_earn_points = 2131823081;
	public static final int str_tue = 2131823086;
	public static final int str_tuesday_short = 2131823087;
	public static final int str_unable_open_camera = 2131823090;
	public static final int str_unbound = 2131823093;
	public static final int str_upload_fail = 2131823115;
	public static final int str_upload_progress = 2131823117;
	public static final int str_upload_retry = 2131823118;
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
	public static final int str_wed = 2131823155;
	public static final int str_wednesday_short = 2131823156;
	/**
	 * The step from str_wednesday_short (2131823156) to str_work_visit (2131823264) is 108. It is
	 * followed by a step of 8 to str_yes.
	 */
	public static final int str_work_visit = 2131823264;
	public static final int str_yes = 2131823272;
	public static final int sun = 2131823286;
	/**
	 * The five tag_ fields take 2131823289 to 2131823293 one apart. Like every other field they
	 * are plain ints, so any code using them only gets a number and must match it by value.
	 */
	public static final int tag_current_pos = 2131823289;
	public static final int tag_filter_color_changed = 2131823290;
	public static final int tag_filter_pos = 2131823291;
	public static final int tag_filter_selected_pos = 2131823292;
	public static final int tag_filter_type = 2131823293;
	public static final int thu = 2131823345;
	public static final int tips_not_wifi = 2131823353;
	public static final int tips_not_wifi_cancel = 2131823354;
	public static final int tips_not_wifi_confirm = 2131823355;
	public static final int tue = 2131823375;
	public static final int uicomp_copy = 2131823402;
	public static final int uicomp_submit = 2131823403;
	public static final int user_privacy_agree = 2131823419;
	public static final int user_privacy_disagree = 2131823420;
	public static final int user_privacy_title = 2131823421;
	public static final int user_privacy_title_update = 2131823422;
	public static final int user_video = 2131823427;
	public static final int video_exception = 2131823430;
	public static final int wed = 2131823444;
	/**
	 * wildcard_img_count, 2131823445, is the largest value. It lies 15660202 below
	 * Integer.MAX_VALUE (2147483647), and the whole class spans only 2898 integers. Every value is
	 * positive, so a sentinel of 0 or -1 can never equal any field. The difference of two fields
	 * always fits in an int, but a sum does not. For example, abc_action_bar_home_description plus
	 * itself is 4263641094, which wraps to -31326202 in int arithmetic.
	 */
	public static final int wildcard_img_count = 2131823445;
}
