package com.zenvarix.dialog;

/**
 * Holds named int values, one per public static final field; SelectDialog passes str_delete to
 * Context.getString and matches the resulting text against each row's text. Most fields get a
 * literal at their declaration. Eighteen are left blank and assigned in the static initializer,
 * and this choice decides how readers of the field see its value. Read in declaration order, with
 * each static-block value counted at its own field's place, the values rise strictly from
 * 2131820547 to 2131823133, so no two names share a value.
 */
public final class ResourceIds {
    /**
     * A static final int set from a literal is a constant variable. javac copies its number into
     * every class that reads it, so a change here reaches those classes only after they are
     * recompiled. Such a field can also be used as a switch case label.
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
     * The entries above run exactly one apart, from 2131820547 to 2131820573, but this one jumps
     * to 2131820763. Neighbouring names therefore do not imply neighbouring values, and no id can
     * be derived from another by adding an offset.
     */
    public static final int androidx_startup = 2131820763;
    public static final int appbar_scrolling_view_behavior = 2131820770;
    public static final int bottom_sheet_behavior = 2131820828;
    public static final int bottomsheet_action_expand_halfway = 2131820829;
    public static final int brvah_app_name = 2131820830;
    public static final int brvah_load_end = 2131820831;
    public static final int brvah_load_failed = 2131820832;
    public static final int brvah_loading = 2131820833;
    public static final int character_counter_content_description = 2131820849;
    public static final int character_counter_overflowed_content_description = 2131820850;
    public static final int character_counter_pattern = 2131820851;
    public static final int chip_text = 2131820894;
    public static final int clear_text_end_icon_content_description = 2131820897;
    /**
     * Another jump comes here: clear_text_end_icon_content_description is 2131820897 and this
     * entry is 2131821337. Ids have to be read by name, never computed from their position in the
     * list.
     */
    public static final int default_filedownloader_notification_content = 2131821337;
    public static final int default_filedownloader_notification_title = 2131821338;
    public static final int delete_pic_confirm = 2131821341;
    public static final int done = 2131821358;
    public static final int error_icon_content_description = 2131821375;
    public static final int exposed_dropdown_menu_content_description = 2131821379;
    public static final int fab_transformation_scrim_behavior = 2131821383;
    public static final int fab_transformation_sheet_behavior = 2131821384;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821422;
    public static final int icon_content_description = 2131821435;
    public static final int item_view_role_description = 2131821480;
    public static final int loading = 2131821484;
    public static final int material_clock_display_divider = 2131821496;
    public static final int material_clock_toggle_content_description = 2131821497;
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
    public static final int password_toggle_content_description = 2131821660;
    public static final int path_password_eye = 2131821661;
    public static final int path_password_eye_mask_strike_through = 2131821662;
    public static final int path_password_eye_mask_visible = 2131821663;
    public static final int path_password_strike_through = 2131821664;
    /**
     * The permission_ entries run 2131821665 to 2131821669, then continue at 2131821671. The value
     * 2131821670 is held by no field in this class.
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
    /**
     * These six pickerview_ fields are blank finals, so they are not constant variables. Readers
     * load them from this class at run time, which also triggers the class's static
     * initialisation. They cannot serve as case labels, and each must be assigned exactly once in
     * the static block or the class fails to compile.
     */
    public static final int pickerview_day;
    public static final int pickerview_hours;
    public static final int pickerview_minutes;
    public static final int pickerview_month;
    public static final int pickerview_seconds;
    public static final int pickerview_year;
    /**
     * search_menu_title is 2131821903, which is larger than pickerview_year's 2131821696 even
     * though that value is written further down. The ascending order only holds when each
     * static-block value is matched to its declaration.
     */
    public static final int search_menu_title = 2131821903;
    public static final int status_bar_notification_info_overflow = 2131821958;
    public static final int str_allow_location_settings = 2131822082;
    public static final int str_allow_phone_settings = 2131822083;
    /**
     * This blank final sits between two literals. Its value from the static block, 2131822084,
     * fills the gap between 2131822083 above and 2131822085 below.
     */
    public static final int str_allow_settings;
    public static final int str_allow_storage_settings = 2131822085;
    public static final int str_allow_store_settings = 2131822086;
    /**
     * The number in each str_auth_error_ name does not map to its value by arithmetic. For
     * example, 1021 is 2131822154 and 1023 is 2131822155: the suffix rises by two while the value
     * rises by one.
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
     * The last auth entry, suffix 1222, is 2131822162, only one above suffix 1068's 2131822161.
     */
    public static final int str_auth_error_1222 = 2131822162;
    /**
     * str_cancel and str_delete are blank finals. SelectDialog's reads of str_delete fetch the
     * value from this class at run time, so changing its static-block assignment changes what
     * SelectDialog compares against without recompiling SelectDialog.
     */
    public static final int str_cancel;
    public static final int str_delete;
    public static final int str_downloading = 2131822423;
    public static final int str_error_parse = 2131822444;
    public static final int str_input_code_in_img;
    public static final int str_location_permission_title = 2131822628;
    public static final int str_login_out_hint = 2131822632;
    /**
     * The str_net_ values are 2131822676, 677, 679, 681, 682 and 683, with gaps, so they cannot be
     * walked as a contiguous range.
     */
    public static final int str_net_httperror = 2131822676;
    public static final int str_net_request_error = 2131822677;
    public static final int str_net_servererror = 2131822679;
    public static final int str_net_timeout = 2131822681;
    public static final int str_net_unknown = 2131822682;
    public static final int str_net_workerror = 2131822683;
    public static final int str_nextstep = 2131822688;
    public static final int str_ok;
    /**
     * The str_permission_ values form two runs: 2131822780 to 2131822792, then 2131822796 to
     * 2131822808. The blank str_permission_title continues the second run with 2131822809.
     */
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
    public static final int str_permission_title;
    public static final int str_phone_permission_title = 2131822813;
    public static final int str_private_call_log_order = 2131822840;
    public static final int str_private_call_log_title = 2131822841;
    public static final int str_private_location_check_in_location = 2131822842;
    public static final int str_private_location_current_location = 2131822843;
    public static final int str_private_location_hint = 2131822844;
    public static final int str_private_location_shop_location = 2131822845;
    public static final int str_private_location_shop_location_work = 2131822846;
    public static final int str_private_location_title = 2131822847;
    public static final int str_reqerror_params = 2131822908;
    public static final int str_reset = 2131822911;
    public static final int str_security_check = 2131822969;
    public static final int str_security_code_blurry = 2131822970;
    /**
     * This group mixes both kinds of field. str_security_check and str_security_code_blurry are
     * inlined into readers, while str_security_code_error (2131822971) is read at run time.
     */
    public static final int str_security_code_error;
    public static final int str_settings;
    public static final int str_socket_exception = 2131823025;
    public static final int str_today;
    public static final int str_upload_progress = 2131823117;
    public static final int str_video_compress_failed = 2131823126;
    public static final int str_video_compress_ing = 2131823127;
    public static final int str_video_compress_success = 2131823128;
    /**
     * The three str_video_upload_ fields are blank finals holding 2131823131 to 2131823133. The
     * literal str_video_compress_ trio just above holds 2131823126 to 2131823128.
     */
    public static final int str_video_upload_failed;
    public static final int str_video_upload_ing;
    public static final int str_video_upload_success;

    static {
        // Runs once, when the JVM initialises this class. Reading any blank final here triggers
        // that initialisation; reading a literal constant does not, because its value is already
        // copied into the reader. None of these assignments reads another field, so their order
        // does not matter.
        pickerview_day = 2131821691;
        pickerview_hours = 2131821692;
        pickerview_minutes = 2131821693;
        pickerview_month = 2131821694;
        pickerview_seconds = 2131821695;
        pickerview_year = 2131821696;
        str_allow_settings = 2131822084;
        str_cancel = 2131822192;
        str_delete = 2131822384;
        str_input_code_in_img = 2131822563;
        str_ok = 2131822749;
        str_permission_title = 2131822809;
        str_security_code_error = 2131822971;
        str_settings = 2131822999;
        str_today = 2131823080;
        str_video_upload_failed = 2131823131;
        str_video_upload_ing = 2131823132;
        // The largest value in the class, 2131823133, is below Integer.MAX_VALUE (2147483647), so
        // every literal fits in an int without overflow.
        str_video_upload_success = 2131823133;
    }
}
