/*
 * Holds a flat table of named int constants and nothing else: no methods, and the class keeps no
 * state. Most fields get their value at the declaration. Eleven are declared blank and are
 * assigned once in the static initializer at the bottom. Read in declaration order, the values
 * rise strictly from 2131230727 to 2131232792, including the blank ones placed at their spots, so
 * no two fields share a value. Callers use the fields only as opaque keys.
 */
package com.zenvarix.dialog;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java supplies a
 * public no-argument one, but an instance would carry nothing, since every member is static.
 */
public final class DrawableResources {
    /**
     * A static final int set to a literal here is a compile-time constant. Callers copy the
     * literal into their own compiled code and can use it as a switch case label. If the number is
     * changed, any caller that already copied it keeps the old value until that caller is
     * recompiled.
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
    /**
     * The values are not contiguous. The field above holds 2131230789 and this one holds
     * 2131230792, so no field here takes 2131230790 or 2131230791. Code should not step from one
     * field to the next by adding 1.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap: the field above holds 2131230796 and this one 2131230800, a step of 4.
     * Arithmetic on neighbouring fields would land on numbers that no field in this table carries.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The jump from 2131230805 to 2131230845 is the widest between two adjacent early entries. Any
     * new field belongs at the spot where its value keeps the ascending order.
     */
    public static final int avd_hide_password = 2131230845;
    public static final int avd_show_password = 2131230846;
    public static final int bg_corner_4_black = 2131230916;
    public static final int bg_corner_8_border_de = 2131230954;
    public static final int bg_corner_white = 2131230981;
    public static final int bg_dialog_corner_16_common = 2131230995;
    public static final int bg_dialog_corner_32_common = 2131230996;
    public static final int bg_edittext_indictor = 2131231000;
    public static final int bg_lay_round_8 = 2131231032;
    public static final int bg_normal_grey_r4 = 2131231054;
    public static final int bg_orange_r4 = 2131231061;
    public static final int bg_red_r4 = 2131231077;
    public static final int bg_textbtn_c7 = 2131231111;
    public static final int bg_textbtn_c8 = 2131231117;
    public static final int bg_textbtn_c9 = 2131231118;
    /**
     * A blank final with no initializer is not a compile-time constant, so it cannot serve as a
     * switch case label. Callers read it at run time, which first runs this class's static
     * initializer. Its value, 2131231140, is set in the static block and falls between its
     * neighbours 2131231118 and 2131231161.
     */
    public static final int bg_verification_code;
    public static final int big_corner_btn_n = 2131231161;
    public static final int big_corner_btn_p = 2131231162;
    public static final int brvah_sample_footer_loading = 2131231164;
    public static final int brvah_sample_footer_loading_progress = 2131231165;
    public static final int btn_big_corner = 2131231189;
    public static final int btn_checkbox_checked_mtrl = 2131231198;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231199;
    public static final int btn_checkbox_unchecked_mtrl = 2131231200;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231201;
    public static final int btn_radio_off_mtrl = 2131231219;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231220;
    public static final int btn_radio_on_mtrl = 2131231221;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231222;
    /**
     * This blank final is assigned 2131231326 in the static block, one below corner_btn_end at
     * 2131231327. The rising order therefore holds across the blank and initialized fields
     * together.
     */
    public static final int corner_btn;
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
    public static final int design_bottom_navigation_item_background = 2131231364;
    public static final int design_fab_background = 2131231365;
    public static final int design_ic_visibility = 2131231366;
    public static final int design_ic_visibility_off = 2131231367;
    public static final int design_password_eye = 2131231368;
    public static final int design_snackbar_background = 2131231369;
    public static final int dialog_big_corner_bg = 2131231370;
    /**
     * These four blank finals are assigned 2131231371 through 2131231374 in the static block, in
     * the order they are declared. This fills the run between dialog_big_corner_bg at 2131231370
     * and draw_btn_1_disable at 2131231393.
     */
    public static final int dialog_item_bg_buttom;
    public static final int dialog_item_bg_center;
    public static final int dialog_item_bg_one;
    public static final int dialog_item_bg_top;
    public static final int draw_btn_1_disable = 2131231393;
    public static final int draw_dialog_common_bg = 2131231424;
    public static final int draw_lay_common = 2131231436;
    public static final int draw_lay_common_big_corner = 2131231437;
    public static final int draw_white_bg = 2131231463;
    /**
     * From here the names leave alphabetical order while the values keep climbing: 2131231501 and
     * 2131231502 on these two lines, then 2131231508 on the next. The file is sorted by value, not
     * by name.
     */
    public static final int sydetro_progress_dialog_bar = 2131231501;
    public static final int sydetro_progress_dialog_bar_3f75fc = 2131231502;
    public static final int brivirel_btn_1 = 2131231508;
    public static final int brivirel_btn_auth_register = 2131231518;
    public static final int ic_cash_shut = 2131231598;
    public static final int ic_clock_black_24dp = 2131231621;
    public static final int ic_keyboard_black_24dp = 2131231719;
    /**
     * Assigned 2131231721 in the static block, so it reads at run time like the other blank
     * finals. It sits between 2131231719 above and 2131231746 below.
     */
    public static final int ic_launcher;
    public static final int ic_mtrl_checked_circle = 2131231746;
    public static final int ic_mtrl_chip_checked_black = 2131231747;
    public static final int ic_mtrl_chip_checked_circle = 2131231748;
    public static final int ic_mtrl_chip_close_circle = 2131231749;
    public static final int ic_search_delete = 2131231840;
    public static final int ic_verification_refresh = 2131231904;
    public static final int icon_close_white = 2131231949;
    public static final int icon_default = 2131231951;
    /**
     * This field and the next receive the consecutive values 2131231998 and 2131231999 in the
     * static block. Neither can appear as a case label, unlike icon_shut below, which is a literal
     * constant.
     */
    public static final int icon_progress_fail;
    public static final int icon_progress_succeed;
    public static final int icon_shut = 2131232010;
    public static final int loading12 = 2131232253;
    public static final int logo_loading_1 = 2131232258;
    public static final int logo_loading_2 = 2131232259;
    public static final int logo_loading_3 = 2131232260;
    public static final int logo_loading_4 = 2131232261;
    public static final int material_cursor_drawable = 2131232269;
    public static final int material_ic_calendar_black_24dp = 2131232271;
    public static final int material_ic_clear_black_24dp = 2131232272;
    public static final int material_ic_edit_black_24dp = 2131232273;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232274;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232275;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232276;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232277;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232278;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232279;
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
    /**
     * The two blank finals here get 2131232462 and 2131232463 from the static block. They fit
     * between notify_panel_notification_icon_bg at 2131232454 and photo_choose_bg at 2131232466.
     */
    public static final int passward_eye_off;
    public static final int passward_eye_on;
    public static final int photo_choose_bg = 2131232466;
    public static final int selector_pickerview_btn = 2131232582;
    public static final int single_item_picker_big_corner = 2131232590;
    public static final int test_custom_background = 2131232613;
    public static final int toast_bg = 2131232625;
    public static final int tooltip_frame_dark = 2131232626;
    public static final int tooltip_frame_light = 2131232627;
    /**
     * This is the highest value in the table, 2131232792.
     */
    public static final int white_corner_tl_rl_6 = 2131232792;

    static {
        // Runs once, when the class is first initialized. Java requires each blank static final
        // above to be assigned exactly once in this block. Declaring a new blank field without
        // adding its line here, or assigning one twice, makes the class fail to compile.
        bg_verification_code = 2131231140;
        corner_btn = 2131231326;
        dialog_item_bg_buttom = 2131231371;
        dialog_item_bg_center = 2131231372;
        dialog_item_bg_one = 2131231373;
        dialog_item_bg_top = 2131231374;
        ic_launcher = 2131231721;
        icon_progress_fail = 2131231998;
        icon_progress_succeed = 2131231999;
        passward_eye_off = 2131232462;
        // This is the last of the eleven assignments, one for each blank final declared above,
        // each in the same order as its declaration.
        passward_eye_on = 2131232463;
    }
}
