/*
 * Holds one public int id per drawable name as static final fields, with no methods, no instance
 * state, no imports and no field that reads another. Most fields get their value in the
 * declaration, so they are compile-time constants that the compiler copies into any class that
 * uses them. The rest are declared blank and filled by the static block at the end, so reading one
 * of those loads this class and runs that block first. Across the whole declaration order, mixing
 * both kinds, the values strictly increase, which also makes every value distinct.
 */
package app.resource5;

/**
 * Marked final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would add nothing because every member is static. To keep the
 * ascending order, a new field's value must fall between the values of the fields placed around
 * it. For example, a field inserted after abc_vector_test (2131230805) and before
 * abroad_checkbox_round_bg (2131230808) can only take 2131230806 or 2131230807.
 */
public final class DrawableRes {
    /**
     * Every field with an initializer, like this one, is a constant variable. The compiler writes
     * its literal, here 2131230727, into each class that names it, so those classes never load
     * DrawableRes to read it. An edit here reaches them only when they are recompiled. This first
     * field also holds the smallest value in the class. From here through abc_vector_test the ids
     * rise by exactly one, 79 fields for the values 2131230727 to 2131230805.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The sequence jumps here from 2131230805 to 2131230808, and the two skipped values belong to
     * no field in this class. The next step, to add_orange at 2131230822, skips thirteen more. A
     * maintainer therefore cannot find a neighbour's id by adding or subtracting one; each value
     * has to be read from its own declaration.
     */
    public static final int abroad_checkbox_round_bg = 2131230808;
    public static final int add_orange = 2131230822;
    public static final int add_pup = 2131230823;
    public static final int avd_hide_password = 2131230845;
    public static final int avd_show_password = 2131230846;
    /**
     * Blank final whose value, 2131230850, is set in the static block. That places it between
     * avd_show_password (2131230846) and bg_blue (2131230854), so the ascending order holds.
     * Because it is not a constant variable, it cannot be a switch case label or an annotation
     * element value. Each read is a real field access that first makes sure DrawableRes has been
     * initialized.
     */
    public static final int bg_abroad_filter_text;
    public static final int bg_blue = 2131230854;
    public static final int bg_bottom_corner_8_white = 2131230860;
    public static final int bg_btn_corner_gradient = 2131230862;
    public static final int bg_btn_dis = 2131230863;
    public static final int bg_btn_nor = 2131230865;
    public static final int bg_btn_pre = 2131230866;
    public static final int bg_btn_todo = 2131230867;
    public static final int bg_business_info = 2131230868;
    public static final int bg_check_corner_c7 = 2131230876;
    public static final int bg_collapsing_blue = 2131230878;
    public static final int bg_collapsing_l = 2131230879;
    public static final int bg_collapsing_r = 2131230880;
    public static final int bg_common_circle_c7 = 2131230883;
    public static final int bg_common_circle_cc = 2131230884;
    public static final int bg_corener_orange_8_half = 2131230889;
    /**
     * From bg_corner_10_c7 at 2131230891 the ids run without a gap up to bg_corner_4_black_30p at
     * 2131230917. After that the step pattern changes, so neighbouring names with a shared prefix
     * do not promise neighbouring values.
     */
    public static final int bg_corner_10_c7 = 2131230891;
    public static final int bg_corner_10_f5 = 2131230892;
    public static final int bg_corner_10_white = 2131230893;
    public static final int bg_corner_12_3f75fc = 2131230894;
    public static final int bg_corner_12_c7_stroke = 2131230895;
    public static final int bg_corner_12_cc = 2131230896;
    public static final int bg_corner_12_de = 2131230897;
    public static final int bg_corner_12_ed = 2131230898;
    public static final int bg_corner_12_white = 2131230899;
    public static final int bg_corner_14_3f75fc = 2131230900;
    public static final int bg_corner_15_fbf6 = 2131230901;
    public static final int bg_corner_2_3f75fc = 2131230902;
    public static final int bg_corner_2_3f75fc_border = 2131230903;
    public static final int bg_corner_2_c7 = 2131230904;
    public static final int bg_corner_2_cc = 2131230905;
    public static final int bg_corner_2_cccccc = 2131230906;
    public static final int bg_corner_2_ef = 2131230907;
    public static final int bg_corner_2_red = 2131230908;
    public static final int bg_corner_2_white = 2131230909;
    public static final int bg_corner_32_white = 2131230910;
    public static final int bg_corner_3f75fc_6 = 2131230911;
    public static final int bg_corner_4_18c796_translucent = 2131230912;
    public static final int bg_corner_4_3f75fc = 2131230913;
    public static final int bg_corner_4_5c5c = 2131230914;
    public static final int bg_corner_4_666666_translucent = 2131230915;
    public static final int bg_corner_4_black = 2131230916;
    public static final int bg_corner_4_black_30p = 2131230917;
    public static final int bg_corner_4_border_brand1 = 2131230918;
    public static final int bg_corner_4_border_c7 = 2131230919;
    public static final int bg_corner_4_border_de = 2131230920;
    public static final int bg_corner_4_border_fa5151 = 2131230921;
    /**
     * The value 2131230922 is skipped here: bg_corner_4_border_fa5151 holds 2131230921 and this
     * field 2131230923.
     */
    public static final int bg_corner_4_c7 = 2131230923;
    public static final int bg_corner_4_c7_abroad = 2131230924;
    public static final int bg_corner_4_c7_whitestoke = 2131230925;
    public static final int bg_corner_4_c9 = 2131230926;
    public static final int bg_corner_4_c9_abroad = 2131230927;
    public static final int bg_corner_4_cc = 2131230928;
    public static final int bg_corner_4_f8f8f8 = 2131230929;
    public static final int bg_corner_4_ff5c5c_translucent = 2131230930;
    public static final int bg_corner_4_light_yellow = 2131230931;
    public static final int bg_corner_4_stroke_red = 2131230932;
    public static final int bg_corner_4_white = 2131230933;
    public static final int bg_corner_4_white_5c5c_stoke = 2131230934;
    public static final int bg_corner_4_white_c7stoke = 2131230935;
    public static final int bg_corner_4_white_cc_stoke = 2131230936;
    public static final int bg_corner_4_white_fullmark_stoke = 2131230937;
    public static final int bg_corner_4_white_translucent = 2131230938;
    public static final int bg_corner_5_white_cc_light_stoke = 2131230939;
    public static final int bg_corner_6_c5 = 2131230941;
    public static final int bg_corner_6_cc = 2131230942;
    public static final int bg_corner_6_ed = 2131230943;
    public static final int bg_corner_7p5_ff5c5c = 2131230944;
    public static final int bg_corner_803f75fc_6 = 2131230945;
    public static final int bg_corner_8_14ff5c5c_topcorner = 2131230946;
    public static final int bg_corner_8_1fff9000 = 2131230947;
    public static final int bg_corner_8_213f75fc = 2131230948;
    public static final int bg_corner_8_3072f6 = 2131230949;
    public static final int bg_corner_8_3f75fc = 2131230950;
    public static final int bg_corner_8_5c = 2131230951;
    public static final int bg_corner_8_black = 2131230952;
    public static final int bg_corner_8_border_c7 = 2131230953;
    public static final int bg_corner_8_border_de = 2131230954;
    public static final int bg_corner_8_brand1 = 2131230955;
    public static final int bg_corner_8_c6 = 2131230956;
    public static final int bg_corner_8_c7 = 2131230957;
    public static final int bg_corner_8_c7_50 = 2131230958;
    public static final int bg_corner_8_c7_abroad = 2131230959;
    public static final int bg_corner_8_c7_white = 2131230960;
    public static final int bg_corner_8_cc = 2131230961;
    public static final int bg_corner_8_eaeffc = 2131230962;
    public static final int bg_corner_8_ed = 2131230963;
    public static final int bg_corner_8_f8 = 2131230964;
    /**
     * Declared without a value and set to 2131230965 by the static block, which fills the exact
     * hole between bg_corner_8_f8 (2131230964) and bg_corner_8_loading (2131230966). Other classes
     * compile a read of it as a field load rather than a copied literal. A change to its
     * assignment therefore reaches already compiled callers without rebuilding them, unlike the
     * constants on either side.
     */
    public static final int bg_corner_8_ff5c5c;
    public static final int bg_corner_8_loading = 2131230966;
    public static final int bg_corner_8_white = 2131230967;
    public static final int bg_corner_8_white_3f75fc = 2131230968;
    public static final int bg_corner_8_white_pre = 2131230970;
    public static final int bg_corner_blue_8 = 2131230971;
    public static final int bg_corner_c5 = 2131230972;
    public static final int bg_corner_count_time = 2131230973;
    public static final int bg_corner_f5 = 2131230974;
    public static final int bg_corner_orange_12 = 2131230977;
    public static final int bg_corner_orange_8 = 2131230978;
    public static final int bg_corner_top_20_white = 2131230979;
    public static final int bg_corner_white = 2131230981;
    public static final int bg_corner_white_15 = 2131230982;
    public static final int bg_cornor_4_color_f6 = 2131230985;
    public static final int bg_dash_corner_6 = 2131230991;
    public static final int bg_dash_corner_8_color_f8 = 2131230992;
    public static final int bg_dash_line_cc = 2131230993;
    public static final int bg_dash_line_cc_vertical = 2131230994;
    public static final int bg_dialog_corner_16_common = 2131230995;
    public static final int bg_dialog_corner_32_common = 2131230996;
    public static final int bg_dotted_corner_8_f8 = 2131230997;
    public static final int bg_edittext_indictor = 2131231000;
    /**
     * bg_edittext_indictor at 2131231000 is followed here by 2131231007, a step of seven.
     * bg_filter_grid_text and bg_filter_text then continue by one, at 2131231008 and 2131231009.
     */
    public static final int bg_sydetro_radio = 2131231007;
    public static final int bg_filter_grid_text = 2131231008;
    public static final int bg_filter_text = 2131231009;
    public static final int bg_free_send = 2131231011;
    public static final int bg_get_point_dialog_top = 2131231012;
    public static final int bg_gradient_black = 2131231014;
    public static final int bg_gradient_btn_done = 2131231015;
    public static final int bg_gradient_btn_to_sign = 2131231016;
    public static final int bg_image_black = 2131231022;
    public static final int bg_input_corner_8_c7 = 2131231024;
    public static final int bg_lay_bottomround_8 = 2131231031;
    public static final int bg_lay_round_8 = 2131231032;
    public static final int bg_lay_round_8_c7_80a = 2131231033;
    public static final int bg_lay_topround_8 = 2131231034;
    public static final int bg_mask_corner_8 = 2131231041;
    public static final int bg_normal_grey_r4 = 2131231054;
    public static final int bg_num_add = 2131231056;
    public static final int bg_num_decrease = 2131231057;
    public static final int bg_number_step = 2131231058;
    public static final int bg_orange_r4 = 2131231061;
    public static final int bg_outline_c9 = 2131231064;
    public static final int bg_outline_dotted = 2131231065;
    public static final int bg_outline_label = 2131231066;
    public static final int bg_principal = 2131231067;
    public static final int bg_red_r4 = 2131231077;
    public static final int bg_select_corner_8_c7 = 2131231086;
    public static final int bg_selector_f8 = 2131231087;
    public static final int bg_share_score_btn = 2131231091;
    public static final int bg_sign_success = 2131231093;
    /**
     * These three blank finals receive 2131231094, 2131231095 and 2131231096 in the static block.
     * They follow bg_sign_success (2131231093) and come before bg_tag_corner_5_a6ffffff
     * (2131231107), so new values for them must stay inside that range to keep the ordering. Each
     * is assigned a plain literal, so the order of their assignments changes none of the results.
     */
    public static final int bg_step_indicator_point;
    public static final int bg_step_indicator_point_doing;
    public static final int bg_step_indicator_point_undo;
    public static final int bg_tag_corner_5_a6ffffff = 2131231107;
    public static final int bg_textbtn_c7 = 2131231111;
    public static final int bg_textbtn_c7_big_corner = 2131231112;
    public static final int bg_textbtn_c7_big_corner_unabled = 2131231113;
    public static final int bg_textbtn_c7_left_angle = 2131231114;
    public static final int bg_textbtn_c7_rightangle = 2131231115;
    public static final int bg_textbtn_c8 = 2131231117;
    public static final int bg_textbtn_c9 = 2131231118;
    public static final int bg_textbtn_c9_rightangle = 2131231119;
    public static final int bg_textbtn_filter_normal = 2131231120;
    public static final int bg_textbtn_light = 2131231121;
    public static final int bg_textbtn_light_right_angle = 2131231123;
    public static final int bg_textbtn_report = 2131231124;
    public static final int bg_textbtn_report_normal = 2131231125;
    public static final int bg_textbtn_reporttime = 2131231126;
    public static final int bg_textbtn_tag = 2131231128;
    public static final int bg_textbtn_tag_selected = 2131231129;
    public static final int bg_textbtn_white = 2131231130;
    public static final int bg_top_corner_10_white = 2131231134;
    public static final int bg_top_corner_16_white = 2131231135;
    public static final int bg_top_corner_20_white = 2131231136;
    public static final int bg_top_corner_24_f7fff7f2 = 2131231137;
    public static final int bg_top_corner_8_f4f6fc = 2131231138;
    public static final int bg_verification_code = 2131231140;
    public static final int bg_vertical_dash_line_97 = 2131231141;
    public static final int bg_white_24 = 2131231145;
    public static final int bg_white_c10 = 2131231146;
    /**
     * Gets 2131231148 from the static block, between bg_white_c10 (2131231146) and
     * bg_white_round_8 (2131231149); no field holds 2131231147. Together with
     * bg_white_round_error_6 (2131231150) and bg_white_round_error_8 (2131231151), the four fields
     * from here down form the consecutive run 2131231148 to 2131231151. Two of them are deferred
     * and two are constants, so this run mixes both kinds of field.
     */
    public static final int bg_white_round_6;
    public static final int bg_white_round_8 = 2131231149;
    public static final int bg_white_round_error_6;
    public static final int bg_white_round_error_8 = 2131231151;
    public static final int bga_refresh_loding = 2131231157;
    public static final int big_corner_btn_n = 2131231161;
    public static final int big_corner_btn_p = 2131231162;
    public static final int brvah_sample_footer_loading = 2131231164;
    public static final int brvah_sample_footer_loading_progress = 2131231165;
    /**
     * Set to 2131231166 at initialization, one above brvah_sample_footer_loading_progress
     * (2131231165). The next constant, btn_bg_white_stroke, jumps to 2131231188, leaving 21 values
     * between them that no field here uses.
     */
    public static final int btn_2;
    public static final int btn_bg_white_stroke = 2131231188;
    public static final int btn_big_corner = 2131231189;
    public static final int btn_checkbox_checked_mtrl = 2131231198;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231199;
    public static final int btn_checkbox_unchecked_mtrl = 2131231200;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231201;
    public static final int btn_close = 2131231202;
    public static final int btn_full_screen = 2131231209;
    public static final int btn_radio_off_mtrl = 2131231219;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231220;
    public static final int btn_radio_on_mtrl = 2131231221;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231222;
    public static final int btn_scan_n = 2131231227;
    public static final int btn_video_play = 2131231239;
    public static final int btn_video_stop = 2131231240;
    public static final int button_position = 2131231245;
    public static final int check_done = 2131231254;
    public static final int close_l_d = 2131231270;
    public static final int close_l_n = 2131231271;
    public static final int close_l_p = 2131231272;
    /**
     * This block of 19 fields, ending just before corner_btn, covers 2131231302 to 2131231320 in
     * steps of one. The field on the line before it holds 2131231272, so the block opens after a
     * step of 30.
     */
    public static final int common_full_open_on_phone = 2131231302;
    public static final int common_google_signin_btn_icon_dark = 2131231303;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231304;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231305;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231306;
    public static final int common_google_signin_btn_icon_disabled = 2131231307;
    public static final int common_google_signin_btn_icon_light = 2131231308;
    public static final int common_google_signin_btn_icon_light_focused = 2131231309;
    public static final int common_google_signin_btn_icon_light_normal = 2131231310;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231311;
    public static final int common_google_signin_btn_text_dark = 2131231312;
    public static final int common_google_signin_btn_text_dark_focused = 2131231313;
    public static final int common_google_signin_btn_text_dark_normal = 2131231314;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231315;
    public static final int common_google_signin_btn_text_disabled = 2131231316;
    public static final int common_google_signin_btn_text_light = 2131231317;
    public static final int common_google_signin_btn_text_light_focused = 2131231318;
    public static final int common_google_signin_btn_text_light_normal = 2131231319;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231320;
    /**
     * corner_btn through course_comment_bg hold 2131231326 to 2131231343 without a gap, 18 fields
     * for 18 values.
     */
    public static final int corner_btn = 2131231326;
    public static final int corner_btn_end = 2131231327;
    public static final int corner_btn_end_n = 2131231328;
    public static final int corner_btn_end_p = 2131231329;
    public static final int corner_btn_left = 2131231330;
    public static final int corner_btn_left_n = 2131231331;
    public static final int corner_btn_left_p = 2131231332;
    public static final int corner_btn_n = 2131231333;
    public static final int corner_btn_p = 2131231334;
    public static final int corner_btn_right = 2131231335;
    public static final int corner_btn_right_n = 2131231336;
    public static final int corner_btn_right_p = 2131231337;
    public static final int corner_btn_start = 2131231338;
    public static final int corner_btn_start_n = 2131231339;
    public static final int corner_btn_start_p = 2131231340;
    public static final int course_btn_send_bg_disabled = 2131231341;
    public static final int course_btn_send_bg_enabled = 2131231342;
    public static final int course_comment_bg = 2131231343;
    public static final int customer_button_edit = 2131231349;
    public static final int customer_icon_no_file = 2131231352;
    public static final int customer_icon_no_file_blue = 2131231353;
    public static final int customer_more = 2131231354;
    public static final int default_scroll_handle_bottom = 2131231358;
    public static final int default_scroll_handle_left = 2131231359;
    public static final int default_scroll_handle_right = 2131231360;
    public static final int default_scroll_handle_top = 2131231361;
    public static final int design_bottom_navigation_item_background = 2131231364;
    public static final int design_fab_background = 2131231365;
    public static final int design_ic_visibility = 2131231366;
    public static final int design_ic_visibility_off = 2131231367;
    public static final int design_password_eye = 2131231368;
    public static final int design_snackbar_background = 2131231369;
    public static final int dialog_big_corner_bg = 2131231370;
    public static final int dialog_item_bg_buttom = 2131231371;
    public static final int dialog_item_bg_center = 2131231372;
    public static final int dialog_item_bg_one = 2131231373;
    public static final int dialog_item_bg_top = 2131231374;
    public static final int divider_line_vertical = 2131231376;
    public static final int draw_arrow_down = 2131231389;
    /**
     * draw_arrow_down (2131231389) to this field (2131231393) skips three values. The run then
     * rises by one up to draw_btn_bg at 2131231408. Steps of three, four and five follow at
     * draw_btn_disable (2131231411), draw_btn_normal (2131231415) and draw_btn_press (2131231420).
     */
    public static final int draw_btn_1_disable = 2131231393;
    public static final int draw_btn_1_disable_corner4 = 2131231394;
    public static final int draw_btn_1_disable_corner4_abroad = 2131231395;
    public static final int draw_btn_1_disable_corner8 = 2131231396;
    public static final int draw_btn_1_disable_corner8_abroad = 2131231397;
    public static final int draw_btn_1_disable_rightangle = 2131231398;
    public static final int draw_btn_2_disable = 2131231399;
    public static final int draw_btn_4_disable = 2131231400;
    public static final int draw_btn_4_normal = 2131231401;
    public static final int draw_btn_4_press = 2131231402;
    public static final int draw_btn_8_bg = 2131231403;
    public static final int draw_btn_8_disable = 2131231404;
    public static final int draw_btn_8_normal = 2131231405;
    public static final int draw_btn_8_press = 2131231406;
    public static final int draw_btn_8_press_abroad = 2131231407;
    public static final int draw_btn_bg = 2131231408;
    public static final int draw_btn_disable = 2131231411;
    public static final int draw_btn_normal = 2131231415;
    public static final int draw_btn_press = 2131231420;
    public static final int draw_dialog_common_bg = 2131231424;
    public static final int draw_lay_common = 2131231436;
    public static final int draw_lay_common_big_corner = 2131231437;
    public static final int draw_lay_common_big_corner_error = 2131231438;
    public static final int draw_lay_common_big_corner_top_half = 2131231439;
    /**
     * These three blank finals take 2131231440, 2131231441 and 2131231442. They sit between
     * draw_lay_common_big_corner_top_half (2131231439) and draw_lay_common_error (2131231443).
     * With the constants around them, draw_lay_common through draw_lay_common_select form the
     * unbroken run 2131231436 to 2131231447. Removing one of their assignments from the static
     * block is a compile error, because a blank static final must be definitely assigned once the
     * class's initializers finish.
     */
    public static final int draw_lay_common_corner8;
    public static final int draw_lay_common_corner8_disable;
    public static final int draw_lay_common_corner8_error;
    public static final int draw_lay_common_error = 2131231443;
    public static final int draw_lay_common_error_8 = 2131231444;
    public static final int draw_lay_common_onedp = 2131231445;
    public static final int draw_lay_common_r5 = 2131231446;
    public static final int draw_lay_common_select = 2131231447;
    public static final int draw_order_forwar = 2131231451;
    public static final int draw_transparent_black_bg = 2131231462;
    public static final int draw_white_bg = 2131231463;
    public static final int dropdown_menu = 2131231464;
    public static final int dropdown_menu_arrow = 2131231465;
    public static final int edit_cursor_color = 2131231490;
    public static final int editname = 2131231491;
    public static final int empty_drawable = 2131231492;
    public static final int empty_img_banner = 2131231494;
    public static final int sydetro_progress_dialog_bar = 2131231501;
    public static final int sydetro_progress_dialog_bar_3f75fc = 2131231502;
    /**
     * Assigned 2131231506 in the static block. It follows sydetro_progress_dialog_bar_3f75fc
     * (2131231502) and precedes brivirel_btn_1 (2131231508), so the values 2131231503 to
     * 2131231505 and 2131231507 belong to no field here.
     */
    public static final int oblatix_default_logo;
    public static final int brivirel_btn_1 = 2131231508;
    public static final int brivirel_btn_1_corner4 = 2131231509;
    public static final int brivirel_btn_1_corner4_abroad = 2131231510;
    public static final int brivirel_btn_1_corner8 = 2131231511;
    public static final int brivirel_btn_1_corner8_abroad = 2131231512;
    public static final int brivirel_btn_1_corner8_shallow_orange = 2131231513;
    public static final int brivirel_btn_1_rightangle = 2131231514;
    public static final int brivirel_btn_2 = 2131231515;
    public static final int brivirel_btn_4 = 2131231516;
    public static final int brivirel_btn_auth_register = 2131231518;
    public static final int googleg_disabled_color_18 = 2131231523;
    public static final int googleg_standard_color_18 = 2131231524;
    public static final int home_more = 2131231532;
    public static final int ic_add_c3_16dp = 2131231542;
    public static final int ic_add_jobs = 2131231543;
    /**
     * Receives 2131231547 from the static block. The constants on either side are 2131231543 and
     * 2131231550, so the values 2131231544 to 2131231546 and 2131231548 to 2131231549 stay unused.
     */
    public static final int ic_add_photo;
    public static final int ic_anchor = 2131231550;
    public static final int ic_anchor_big = 2131231551;
    public static final int ic_arrow_down = 2131231555;
    public static final int ic_arrow_n = 2131231558;
    public static final int ic_arrow_n_reverse = 2131231559;
    public static final int ic_arrow_p = 2131231562;
    public static final int ic_arrow_p_reverse = 2131231564;
    public static final int ic_arrow_right_grey = 2131231565;
    public static final int ic_arrow_up = 2131231568;
    public static final int ic_arrows_big_white = 2131231570;
    public static final int ic_arrows_open22 = 2131231571;
    public static final int ic_arrows_open22_end = 2131231572;
    /**
     * ic_back_n through ic_bar_start_return hold the six consecutive values 2131231577 to
     * 2131231582.
     */
    public static final int ic_back_n = 2131231577;
    public static final int ic_back_p = 2131231578;
    public static final int ic_back_start_n = 2131231579;
    public static final int ic_back_start_p = 2131231580;
    public static final int ic_bar_return = 2131231581;
    public static final int ic_bar_start_return = 2131231582;
    public static final int ic_bars_search = 2131231585;
    public static final int ic_button_edit = 2131231588;
    public static final int ic_button_switch = 2131231589;
    public static final int ic_calendar_all = 2131231590;
    public static final int ic_calendar_return = 2131231591;
    public static final int ic_calendar_up = 2131231592;
    public static final int ic_cash_register_a = 2131231595;
    public static final int ic_cash_register_b = 2131231596;
    public static final int ic_cash_register_c = 2131231597;
    public static final int ic_cash_shut = 2131231598;
    public static final int ic_check_pending = 2131231601;
    public static final int ic_checked = 2131231603;
    /**
     * ic_client_address through ic_client_visit are ten fields with the consecutive values
     * 2131231610 to 2131231619.
     */
    public static final int ic_client_address = 2131231610;
    public static final int ic_client_data = 2131231611;
    public static final int ic_client_label_bg = 2131231612;
    public static final int ic_client_msg = 2131231613;
    public static final int ic_client_name = 2131231614;
    public static final int ic_client_phone = 2131231615;
    public static final int ic_client_phone_light = 2131231616;
    public static final int ic_client_processing = 2131231617;
    public static final int ic_client_remind = 2131231618;
    public static final int ic_client_visit = 2131231619;
    public static final int ic_clock_black_24dp = 2131231621;
    public static final int ic_close_red = 2131231626;
    public static final int ic_customer_new = 2131231643;
    public static final int ic_day_integral = 2131231647;
    public static final int ic_decrease_dis = 2131231648;
    public static final int ic_decrease_n = 2131231649;
    public static final int ic_default_round = 2131231650;
    public static final int ic_default_work = 2131231652;
    public static final int ic_delete = 2131231653;
    public static final int ic_delete_s = 2131231655;
    /**
     * Set to 2131231656, one above ic_delete_s (2131231655). ic_envelope_s then jumps to
     * 2131231666.
     */
    public static final int ic_done;
    public static final int ic_envelope_s = 2131231666;
    public static final int ic_oblatix_blank = 2131231671;
    /**
     * These two get 2131231688 and 2131231689. They sit below ic_free_delivery (2131231691) and
     * above ic_oblatix_blank (2131231671).
     */
    public static final int ic_fold_down_black;
    public static final int ic_fold_down_orange;
    /**
     * Two above ic_fold_down_orange (2131231689); the value 2131231690 between them belongs to no
     * field.
     */
    public static final int ic_free_delivery = 2131231691;
    public static final int ic_head_portrait = 2131231696;
    public static final int ic_home_course = 2131231698;
    public static final int ic_home_mall = 2131231700;
    public static final int ic_home_oshop = 2131231701;
    public static final int ic_home_plan = 2131231702;
    public static final int ic_home_search = 2131231703;
    public static final int ic_home_unbind = 2131231704;
    public static final int ic_home_work = 2131231705;
    public static final int ic_increase_dis = 2131231712;
    public static final int ic_increase_n = 2131231713;
    public static final int ic_integral = 2131231716;
    public static final int ic_jobs_default = 2131231718;
    public static final int ic_keyboard_black_24dp = 2131231719;
    public static final int ic_label_add = 2131231720;
    public static final int ic_launcher = 2131231721;
    /**
     * ic_light_off and ic_light_on take 2131231723 and 2131231724 at initialization. They sit
     * between ic_launcher (2131231721) and ic_log_in (2131231730), and 2131231722 is left unused.
     */
    public static final int ic_light_off;
    public static final int ic_light_on;
    public static final int ic_log_in = 2131231730;
    public static final int ic_log_in_pc = 2131231731;
    public static final int ic_log_in_phone = 2131231732;
    public static final int ic_mtrl_checked_circle = 2131231746;
    public static final int ic_mtrl_chip_checked_black = 2131231747;
    public static final int ic_mtrl_chip_checked_circle = 2131231748;
    public static final int ic_mtrl_chip_close_circle = 2131231749;
    public static final int ic_off_gray = 2131231760;
    public static final int ic_open_white_12 = 2131231764;
    public static final int ic_own_order = 2131231776;
    public static final int ic_passed = 2131231779;
    /**
     * Assigned 2131231780, directly after ic_passed (2131231779); ic_process_sign follows at
     * 2131231785.
     */
    public static final int ic_pic_delete;
    public static final int ic_process_sign = 2131231785;
    public static final int ic_progress_rate_l = 2131231786;
    public static final int ic_progress_rate_l_blue = 2131231787;
    public static final int ic_progress_rate_x = 2131231788;
    public static final int ic_progress_rate_x_blue = 2131231789;
    public static final int ic_question_bar = 2131231792;
    public static final int ic_question_circle = 2131231793;
    public static final int ic_question_white = 2131231794;
    public static final int ic_rating_sign_success = 2131231808;
    public static final int ic_rating_sing_past = 2131231809;
    public static final int ic_red_envelope_open = 2131231810;
    public static final int ic_rejected = 2131231817;
    public static final int ic_scan_code = 2131231830;
    public static final int ic_scan_code_light = 2131231831;
    public static final int ic_scan_code_light_l = 2131231832;
    public static final int ic_scan_input = 2131231833;
    public static final int ic_scan_input_gray = 2131231834;
    public static final int ic_scan_it_close = 2131231835;
    public static final int ic_scan_move = 2131231837;
    public static final int ic_screening = 2131231838;
    public static final int ic_search_delete = 2131231840;
    public static final int ic_select = 2131231846;
    public static final int ic_select_empty = 2131231848;
    public static final int ic_selected_orange = 2131231851;
    public static final int ic_share = 2131231852;
    public static final int ic_share_fb = 2131231853;
    public static final int ic_share_friends = 2131231854;
    public static final int ic_share_group = 2131231856;
    public static final int ic_share_msg = 2131231857;
    public static final int ic_share_poster = 2131231858;
    public static final int ic_share_twitter = 2131231860;
    public static final int ic_share_wechat = 2131231861;
    public static final int ic_share_white = 2131231862;
    public static final int ic_sign_remind_switch_off = 2131231865;
    public static final int ic_sign_remind_switch_on = 2131231866;
    public static final int ic_stopwatch = 2131231871;
    public static final int ic_subapply_cancel = 2131231874;
    public static final int ic_success = 2131231875;
    public static final int ic_tool_remind = 2131231885;
    public static final int ic_unchecked = 2131231888;
    public static final int ic_unfold_black_m = 2131231891;
    public static final int ic_unfold_dark = 2131231892;
    public static final int ic_unfold_down = 2131231893;
    public static final int ic_unfold_up = 2131231896;
    /**
     * This pair receives 2131231897 and 2131231898, continuing by one from ic_unfold_up at
     * 2131231896. ic_verification_refresh resumes at 2131231904.
     */
    public static final int ic_unfold_up_black;
    public static final int ic_unfold_up_orange;
    public static final int ic_verification_refresh = 2131231904;
    public static final int ic_video_blank = 2131231905;
    public static final int ic_video_play = 2131231909;
    public static final int ic_video_playback = 2131231912;
    public static final int ic_video_stop = 2131231913;
    public static final int icon_arrow_end = 2131231929;
    public static final int icon_arrow_end_new = 2131231930;
    public static final int icon_arrow_left = 2131231933;
    public static final int icon_arrow_red = 2131231934;
    public static final int icon_arrow_right = 2131231935;
    public static final int icon_arrow_right_new = 2131231936;
    public static final int icon_arrow_start = 2131231938;
    public static final int icon_back_black_left = 2131231940;
    public static final int icon_back_black_start = 2131231941;
    public static final int icon_checkbox_gray = 2131231944;
    public static final int icon_close_circle_white = 2131231948;
    public static final int icon_close_white = 2131231949;
    /**
     * icon_default (2131231951), icon_expand (2131231959), icon_filter_normal (2131231963) and
     * icon_fold (2131231965) are the deferred fields in this stretch. Each value lies strictly
     * between its two declared neighbours. For example, 2131231951 sits between icon_close_white
     * at 2131231949 and icon_down at 2131231952.
     */
    public static final int icon_default;
    public static final int icon_down = 2131231952;
    public static final int icon_down_black = 2131231953;
    public static final int icon_download = 2131231954;
    public static final int icon_empty = 2131231956;
    public static final int icon_end_live = 2131231958;
    public static final int icon_expand;
    public static final int icon_filter = 2131231961;
    public static final int icon_filter_choose = 2131231962;
    /**
     * In a switch over drawable ids, icon_filter_choose (2131231962) and icon_filter_p
     * (2131231964) can be case labels, but this field cannot, because its value is only known when
     * the static block runs. A caller that needs all three has to compare this one with if and ==.
     */
    public static final int icon_filter_normal;
    public static final int icon_filter_p = 2131231964;
    public static final int icon_fold;
    public static final int icon_home_section_end = 2131231969;
    public static final int icon_location_gray = 2131231970;
    public static final int icon_location_orange = 2131231971;
    public static final int icon_location_water = 2131231972;
    public static final int icon_logo_water = 2131231973;
    public static final int icon_logo_water_pnr = 2131231974;
    public static final int icon_month = 2131231986;
    public static final int icon_no_device = 2131231988;
    public static final int icon_not_sign = 2131231989;
    public static final int icon_notify = 2131231990;
    public static final int icon_post = 2131231994;
    public static final int icon_progress_fail = 2131231998;
    public static final int icon_progress_succeed = 2131231999;
    public static final int icon_put = 2131232000;
    public static final int icon_scan = 2131232002;
    public static final int icon_scan_white = 2131232004;
    public static final int icon_score_add = 2131232005;
    public static final int icon_share_black_abroad = 2131232007;
    public static final int icon_share_copy = 2131232008;
    public static final int icon_shut = 2131232010;
    public static final int icon_signed = 2131232011;
    public static final int icon_test_full = 2131232016;
    public static final int icon_unfold = 2131232019;
    public static final int icon_week = 2131232020;
    public static final int icons_accept_order = 2131232021;
    public static final int icons_add_pic_not_uploaded = 2131232023;
    public static final int icons_add_pic_not_uploaded_warn = 2131232024;
    public static final int icons_add_small = 2131232026;
    public static final int icons_arrow_end = 2131232028;
    public static final int icons_arrow_end_cccccc_16 = 2131232029;
    public static final int icons_arrow_left_black = 2131232030;
    public static final int icons_arrow_right = 2131232031;
    public static final int icons_arrows_end_m = 2131232032;
    public static final int icons_arrows_m_666666_start = 2131232034;
    public static final int icons_arrows_m_down_cccccc = 2131232036;
    public static final int icons_arrows_m_end = 2131232037;
    public static final int icons_arrows_m_end_androie = 2131232038;
    public static final int icons_arrows_m_gray_end = 2131232039;
    public static final int icons_arrows_m_gray_right = 2131232040;
    public static final int icons_arrows_m_orange_right = 2131232041;
    public static final int icons_arrows_m_right = 2131232042;
    public static final int icons_arrows_m_right_androie = 2131232043;
    public static final int icons_arrows_right_m = 2131232045;
    public static final int icons_arrows_s_down = 2131232046;
    public static final int icons_arrows_s_down_g = 2131232047;
    public static final int icons_arrows_s_end = 2131232048;
    public static final int icons_arrows_s_gray_right = 2131232049;
    public static final int icons_arrows_s_right = 2131232050;
    public static final int icons_bar_save = 2131232054;
    public static final int icons_bitian = 2131232055;
    /**
     * icons_box_approve through icons_box_visit are nine fields holding 2131232058 to 2131232066
     * without a gap.
     */
    public static final int icons_box_approve = 2131232058;
    public static final int icons_box_empty = 2131232059;
    public static final int icons_box_load = 2131232060;
    public static final int icons_box_report = 2131232061;
    public static final int icons_box_reserve = 2131232062;
    public static final int icons_box_run_shop = 2131232063;
    public static final int icons_box_staff = 2131232064;
    public static final int icons_box_store = 2131232065;
    public static final int icons_box_visit = 2131232066;
    public static final int icons_call_phone_button = 2131232068;
    public static final int icons_can_code = 2131232069;
    public static final int icons_card_navigation = 2131232070;
    public static final int icons_card_phone = 2131232071;
    public static final int icons_card_phone20 = 2131232072;
    public static final int icons_checkmark = 2131232073;
    public static final int icons_checkmark_blue = 2131232074;
    public static final int icons_checkmark_orange = 2131232075;
    public static final int icons_choose_999999 = 2131232076;
    public static final int icons_clear = 2131232077;
    public static final int icons_close_666666 = 2131232078;
    public static final int icons_close_black = 2131232079;
    public static final int icons_common_checkmark = 2131232081;
    public static final int icons_copy = 2131232083;
    public static final int icons_customer_search = 2131232086;
    public static final int icons_delete_outlined = 2131232087;
    /**
     * icons_download_white and icons_empty_gray get 2131232088 and 2131232090 from the static
     * block. That leaves icons_empty_fly, a constant at 2131232089, between two deferred values.
     */
    public static final int icons_download_white;
    public static final int icons_empty_fly = 2131232089;
    public static final int icons_empty_gray;
    public static final int icons_expand_black = 2131232093;
    public static final int icons_filter = 2131232095;
    public static final int icons_filter_black = 2131232096;
    public static final int icons_filter_choose = 2131232097;
    public static final int icons_filter_p = 2131232098;
    public static final int icons_finish = 2131232099;
    public static final int icons_fold_black = 2131232100;
    public static final int icons_form_panycustomer = 2131232106;
    public static final int icons_form_time = 2131232108;
    /**
     * Assigned 2131232109, between icons_form_time (2131232108) and icons_help (2131232110), so
     * the three fields read as one consecutive run.
     */
    public static final int icons_good_empty;
    public static final int icons_help = 2131232110;
    public static final int icons_img_default_long = 2131232112;
    public static final int icons_inquire = 2131232113;
    public static final int icons_list_delete = 2131232123;
    public static final int icons_list_delete_email = 2131232124;
    public static final int icons_list_navigation_filled = 2131232125;
    public static final int icons_list_phone_filled = 2131232126;
    public static final int icons_list_remarks_filled = 2131232127;
    public static final int icons_list_transfer_filled = 2131232128;
    public static final int icons_list_transfer_filled_g = 2131232129;
    public static final int icons_login_hiden = 2131232134;
    public static final int icons_login_show = 2131232135;
    public static final int icons_material_share_more = 2131232140;
    public static final int icons_more_black = 2131232146;
    public static final int icons_more_white = 2131232147;
    public static final int icons_navigation = 2131232149;
    public static final int icons_navigation_can_code = 2131232150;
    public static final int icons_navigation_download = 2131232151;
    public static final int icons_navigation_filter = 2131232152;
    public static final int icons_navigation_filter_open = 2131232153;
    public static final int icons_navigation_white = 2131232155;
    public static final int icons_pending_review = 2131232159;
    public static final int icons_phone = 2131232160;
    public static final int icons_phone_black = 2131232161;
    public static final int icons_phone_orange = 2131232162;
    public static final int icons_phone_white = 2131232163;
    public static final int icons_photograph_background = 2131232164;
    public static final int icons_play = 2131232166;
    public static final int icons_position = 2131232169;
    public static final int icons_qingkong = 2131232176;
    public static final int icons_refuse = 2131232179;
    public static final int icons_refuse_order = 2131232180;
    public static final int icons_search_gray = 2131232184;
    public static final int icons_searchclose = 2131232185;
    public static final int icons_service_edit = 2131232186;
    public static final int icons_success = 2131232195;
    public static final int icons_triangle_arrow_down = 2131232209;
    public static final int icons_triangle_arrow_down_blue = 2131232210;
    public static final int icons_triangle_arrow_on = 2131232211;
    public static final int icons_under_review = 2131232213;
    public static final int icons_under_review_orange = 2131232214;
    public static final int icons_upload_pictures = 2131232216;
    /**
     * These two deferred fields take 2131232217 and 2131232218, one and two above
     * icons_upload_pictures (2131232216). The next constant, internet, is 2131232235.
     */
    public static final int icons_upload_pictures_alarm;
    public static final int icons_upload_pictures_default;
    public static final int internet = 2131232235;
    public static final int item_bg_nopadding = 2131232237;
    public static final int item_shadow_8 = 2131232238;
    public static final int line_72px = 2131232243;
    public static final int line_verctial_12 = 2131232244;
    public static final int live_in_icon = 2131232248;
    public static final int loading12 = 2131232253;
    public static final int loading_text = 2131232254;
    public static final int lock = 2131232256;
    public static final int logo_loading_1 = 2131232258;
    public static final int logo_loading_2 = 2131232259;
    public static final int logo_loading_3 = 2131232260;
    public static final int logo_loading_4 = 2131232261;
    public static final int logo_qr = 2131232262;
    /**
     * Given 2131232268 in the static block, one below material_cursor_drawable (2131232269) and
     * six above logo_qr (2131232262).
     */
    public static final int mas_2k;
    public static final int material_cursor_drawable = 2131232269;
    /**
     * material_ic_calendar_black_24dp through material_play hold the ten consecutive values
     * 2131232271 to 2131232280. The value 2131232270, between here and material_cursor_drawable,
     * is left unused.
     */
    public static final int material_ic_calendar_black_24dp = 2131232271;
    public static final int material_ic_clear_black_24dp = 2131232272;
    public static final int material_ic_edit_black_24dp = 2131232273;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232274;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232275;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232276;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232277;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232278;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232279;
    public static final int material_play = 2131232280;
    /**
     * mtrl_dialog_background through navigation_empty_icon hold the ten consecutive values
     * 2131232295 to 2131232304.
     */
    public static final int mtrl_dialog_background = 2131232295;
    public static final int mtrl_dropdown_arrow = 2131232296;
    public static final int mtrl_ic_arrow_drop_down = 2131232297;
    public static final int mtrl_ic_arrow_drop_up = 2131232298;
    public static final int mtrl_ic_cancel = 2131232299;
    public static final int mtrl_ic_error = 2131232300;
    public static final int mtrl_popupmenu_background = 2131232301;
    public static final int mtrl_popupmenu_background_dark = 2131232302;
    public static final int mtrl_tabs_default_indicator = 2131232303;
    public static final int navigation_empty_icon = 2131232304;
    /**
     * The step here is from 2131232304 to 2131232441, a difference of 137, so 136 values between
     * these two fields have no name in this class.
     */
    public static final int noconnect = 2131232441;
    /**
     * notification_action_background through notify_panel_notification_icon_bg are twelve fields
     * covering 2131232443 to 2131232454 without a gap.
     */
    public static final int notification_action_background = 2131232443;
    public static final int notification_bg = 2131232444;
    public static final int notification_bg_low = 2131232445;
    public static final int notification_bg_low_normal = 2131232446;
    public static final int notification_bg_low_pressed = 2131232447;
    public static final int notification_bg_normal = 2131232448;
    public static final int notification_bg_normal_pressed = 2131232449;
    public static final int notification_icon_background = 2131232450;
    public static final int notification_template_icon_bg = 2131232451;
    public static final int notification_template_icon_low_bg = 2131232452;
    public static final int notification_tile_bg = 2131232453;
    public static final int notify_panel_notification_icon_bg = 2131232454;
    public static final int passward_eye_off = 2131232462;
    public static final int passward_eye_on = 2131232463;
    /**
     * pdf_reader_floatbtn_shadow and photo_blank receive 2131232464 and 2131232465. They fill the
     * space between passward_eye_on (2131232463) and photo_choose_bg (2131232466), so
     * passward_eye_off through photo_choose_bg form the run 2131232462 to 2131232466.
     */
    public static final int pdf_reader_floatbtn_shadow;
    public static final int photo_blank;
    public static final int photo_choose_bg = 2131232466;
    public static final int pic_empty_state = 2131232472;
    public static final int pic_screen_s = 2131232482;
    public static final int pic_shadow = 2131232484;
    public static final int pic_shadow2 = 2131232485;
    public static final int pie_default_16_9 = 2131232487;
    public static final int pie_title_bg_blue = 2131232488;
    public static final int pie_title_bg_gradient = 2131232489;
    public static final int pie_title_bg_gradient_collapsing = 2131232490;
    public static final int places_autocomplete_toolbar_shadow = 2131232493;
    public static final int places_powered_by_google_dark = 2131232494;
    public static final int places_powered_by_google_light = 2131232495;
    public static final int popup_business_black = 2131232521;
    public static final int principal_bg = 2131232523;
    public static final int quantum_ic_arrow_back_grey600_24 = 2131232528;
    public static final int quantum_ic_clear_grey600_24 = 2131232529;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131232530;
    public static final int quantum_ic_search_grey600_24 = 2131232531;
    public static final int refresh = 2131232538;
    public static final int rule_ic_add_pic_plus = 2131232544;
    public static final int rule_ic_open12 = 2131232545;
    public static final int rule_ic_upload_certificate = 2131232546;
    /**
     * Assigned 2131232547, between rule_ic_upload_certificate (2131232546) and
     * rule_ic_upload_default_pic_plus (2131232548). This completes the run from
     * rule_ic_add_pic_plus to rule_ic_upload_default_pic_plus, 2131232544 to 2131232548.
     */
    public static final int rule_ic_upload_default_pic;
    public static final int rule_ic_upload_default_pic_plus = 2131232548;
    public static final int seekbar_sign_answer = 2131232567;
    public static final int select_abroad_btn = 2131232568;
    public static final int select_checkbox_round_bg = 2131232569;
    public static final int selector_back_press = 2131232570;
    public static final int selector_bg_corner_item = 2131232575;
    public static final int selector_bg_item = 2131232577;
    public static final int selector_grid_camera_bg = 2131232579;
    public static final int selector_ic_sign_remind = 2131232580;
    public static final int selector_item_checked = 2131232581;
    public static final int selector_pickerview_btn = 2131232582;
    public static final int selector_top_ok = 2131232583;
    public static final int shape_btn_press_blue = 2131232589;
    public static final int single_item_picker_big_corner = 2131232590;
    /**
     * The six slide_toggle fields are all deferred and get 2131232592 to 2131232597 in declaration
     * order; switch_2 follows with 2131232605. single_item_picker_big_corner is 2131232590 and
     * tag_normal_corner_bg_c8 is 2131232609. No field here holds 2131232591, 2131232598 to
     * 2131232604, or 2131232606 to 2131232608.
     */
    public static final int slide_toggle;
    public static final int slide_toggle_off;
    public static final int slide_toggle_off_small;
    public static final int slide_toggle_on;
    public static final int slide_toggle_on_small;
    public static final int slide_toggle_small;
    public static final int switch_2;
    public static final int tag_normal_corner_bg_c8 = 2131232609;
    public static final int tag_select_corner_bg_c7 = 2131232610;
    public static final int test_custom_background = 2131232613;
    public static final int toast_bg = 2131232625;
    public static final int tooltip_frame_dark = 2131232626;
    public static final int tooltip_frame_light = 2131232627;
    public static final int trash = 2131232634;
    /**
     * The value jumps from trash at 2131232634 to 2131232740 here, a step of 106.
     */
    public static final int uicomp_bubble_black = 2131232740;
    public static final int uicomp_ic_download = 2131232741;
    public static final int uicomp_ic_download_white = 2131232742;
    public static final int unlock = 2131232743;
    public static final int unread_dot_header = 2131232750;
    public static final int upload_loading = 2131232754;
    /**
     * The last deferred field in declaration order, assigned 2131232755, after upload_loading
     * (2131232754) and before video_back (2131232757).
     */
    public static final int upload_picture_normal;
    /**
     * video_back through video_volume_progress_bg cover 2131232757 to 2131232787 without a gap, 31
     * fields for 31 values.
     */
    public static final int video_back = 2131232757;
    public static final int video_backward_icon = 2131232758;
    public static final int video_brightness_6_white_36dp = 2131232759;
    public static final int video_click_error_selector = 2131232760;
    public static final int video_click_pause_selector = 2131232761;
    public static final int video_click_play_selector = 2131232762;
    public static final int video_close_n = 2131232763;
    public static final int video_dialog_progress = 2131232764;
    public static final int video_dialog_progress_bg = 2131232765;
    public static final int video_enlarge = 2131232766;
    public static final int video_error_normal = 2131232767;
    public static final int video_error_pressed = 2131232768;
    public static final int video_forward_icon = 2131232769;
    public static final int video_jump_btn_bg = 2131232770;
    public static final int video_loading = 2131232771;
    public static final int video_loading_bg = 2131232772;
    public static final int video_pause_normal = 2131232773;
    public static final int video_pause_pressed = 2131232774;
    public static final int video_play_normal = 2131232775;
    public static final int video_play_pressed = 2131232776;
    public static final int video_progress = 2131232777;
    public static final int video_seek_progress = 2131232778;
    public static final int video_seek_progress_oblatix = 2131232779;
    public static final int video_seek_thumb = 2131232780;
    public static final int video_seek_thumb_normal = 2131232781;
    public static final int video_seek_thumb_pressed = 2131232782;
    public static final int video_shrink = 2131232783;
    public static final int video_small_close = 2131232784;
    public static final int video_title_bg = 2131232785;
    public static final int video_volume_icon = 2131232786;
    public static final int video_volume_progress_bg = 2131232787;
    public static final int wheel_front = 2131232790;
    public static final int white_corner_tl_rl_6 = 2131232792;
    public static final int white_search_bg = 2131232793;
    public static final int xsearch_loading = 2131232796;
    /**
     * Largest id in the class, so every value lies between 2131230727 and 2131232797. All of them
     * are positive ints. This largest one is 16250850 below Integer.MAX_VALUE (2147483647), so
     * adding more than that to it as an int wraps around to a negative number.
     */
    public static final int xsearch_msg_pull_arrow_down = 2131232797;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Java runs this block once, when DrawableRes is first initialized. Reading one of the
        // deferred fields causes that; reading only the constant fields does not, because their
        // values were already copied into the caller. Each deferred field gets exactly one
        // assignment here, and the compiler rejects both a missing and a repeated one. The
        // assignments are independent literals, so reordering these lines changes no value.
        bg_abroad_filter_text = 2131230850;
        bg_corner_8_ff5c5c = 2131230965;
        bg_step_indicator_point = 2131231094;
        bg_step_indicator_point_doing = 2131231095;
        bg_step_indicator_point_undo = 2131231096;
        bg_white_round_6 = 2131231148;
        bg_white_round_error_6 = 2131231150;
        btn_2 = 2131231166;
        draw_lay_common_corner8 = 2131231440;
        draw_lay_common_corner8_disable = 2131231441;
        draw_lay_common_corner8_error = 2131231442;
        oblatix_default_logo = 2131231506;
        ic_add_photo = 2131231547;
        ic_done = 2131231656;
        ic_fold_down_black = 2131231688;
        ic_fold_down_orange = 2131231689;
        ic_light_off = 2131231723;
        ic_light_on = 2131231724;
        ic_pic_delete = 2131231780;
        ic_unfold_up_black = 2131231897;
        ic_unfold_up_orange = 2131231898;
        icon_default = 2131231951;
        icon_expand = 2131231959;
        icon_filter_normal = 2131231963;
        icon_fold = 2131231965;
        icons_download_white = 2131232088;
        icons_empty_gray = 2131232090;
        icons_good_empty = 2131232109;
        icons_upload_pictures_alarm = 2131232217;
        icons_upload_pictures_default = 2131232218;
        mas_2k = 2131232268;
        pdf_reader_floatbtn_shadow = 2131232464;
        photo_blank = 2131232465;
        rule_ic_upload_default_pic = 2131232547;
        slide_toggle = 2131232592;
        slide_toggle_off = 2131232593;
        slide_toggle_off_small = 2131232594;
        slide_toggle_on = 2131232595;
        slide_toggle_on_small = 2131232596;
        slide_toggle_small = 2131232597;
        switch_2 = 2131232605;
        // The literals in this block also rise in the order listed, from 2131230850 on the first
        // assignment to 2131232755 on this last one, matching the order of the fields'
        // declarations above. A new deferred field keeps that pattern if its assignment is placed
        // in the same relative position as its declaration.
        upload_picture_normal = 2131232755;
    }
}
