/*
 * Holds dimension identifiers as public static final int fields that other code reads by name,
 * with no methods and no mutable state. Most fields get their number from an inline constant, so
 * javac copies that number into every class that reads it. Eleven blank finals instead get theirs
 * from the static block at the end, which runs once when the class is first initialized. Numbers
 * rise with the field names in ASCII order, uppercase before lowercase, with one swap and several
 * jumps. A field's number therefore cannot be worked out from its position, only read from the
 * field itself.
 */
package app.resource5;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static. Reading an
 * inline-initialized field does not load or initialize this class, since the value is already
 * copied into the caller; only reading one of the eleven static-block fields triggers
 * initialization.
 */
public final class DimenRes {
    /**
     * Lowest number in the class, 2131165184; the highest, wheel_hight at the end, is 2131166135,
     * so the set spans 951 values. All fit in a positive int, with 16317512 to spare below
     * Integer.MAX_VALUE, but adding two of them overflows: 2131165184 + 2131165185 exceeds
     * 2147483647 and wraps negative, so treat these as opaque keys, never as quantities to
     * combine.
     */
    public static final int DIMEN_100dp = 2131165184;
    /**
     * Comes after DIMEN_100dp because '0' sorts before 'd' in ASCII, and its number, 2131165185,
     * follows that text order; the digits in these names order as characters, not as magnitudes.
     */
    public static final int DIMEN_10dp = 2131165185;
    public static final int DIMEN_128dp = 2131165186;
    public static final int DIMEN_12dp = 2131165187;
    public static final int DIMEN_14_5dp = 2131165188;
    public static final int DIMEN_15_5dp = 2131165189;
    public static final int DIMEN_15dp = 2131165190;
    public static final int DIMEN_16dp = 2131165191;
    public static final int DIMEN_200dp = 2131165192;
    public static final int DIMEN_20dp = 2131165193;
    /**
     * Names are case-sensitive and kept exactly as given: DIMEN_22PX and DIMEN_22dp are separate
     * fields with separate numbers, 2131165194 and 2131165195, and uppercase 'P' sorting before
     * lowercase 'd' puts the PX field first.
     */
    public static final int DIMEN_22PX = 2131165194;
    public static final int DIMEN_22dp = 2131165195;
    public static final int DIMEN_24PX = 2131165196;
    public static final int DIMEN_24dp = 2131165197;
    public static final int DIMEN_250dp = 2131165198;
    public static final int DIMEN_25dp = 2131165199;
    public static final int DIMEN_2dp = 2131165200;
    public static final int DIMEN_30dp = 2131165201;
    /**
     * Suffix case varies within this group (45DP and 50DP beside 4dp and 5dp). Java matches the
     * exact spelling, so a reference written as DIMEN_45dp would not compile against this class.
     */
    public static final int DIMEN_45DP = 2131165202;
    public static final int DIMEN_4dp = 2131165203;
    /**
     * Out of step with its neighbours: by name order ('0' before '_') this field is declared ahead
     * of DIMEN_5_5dp, yet its number 2131165205 is one higher than DIMEN_5_5dp's 2131165204. Code
     * or tooling that assumes declaration order equals numeric order would mismatch these two, so
     * look numbers up by field, not by position.
     */
    public static final int DIMEN_50DP = 2131165205;
    public static final int DIMEN_5_5dp = 2131165204;
    public static final int DIMEN_5dp = 2131165206;
    public static final int DIMEN_60dp = 2131165207;
    public static final int DIMEN_62dp = 2131165208;
    public static final int DIMEN_66dp = 2131165209;
    public static final int DIMEN_6dp = 2131165210;
    public static final int DIMEN_70dp = 2131165211;
    public static final int DIMEN_72dp = 2131165212;
    public static final int DIMEN_80dp = 2131165213;
    public static final int DIMEN_88dp = 2131165214;
    public static final int DIMEN_9dp = 2131165215;
    /**
     * Starts a run whose numbers follow string order rather than the numeric suffix: F1 is
     * 2131165216, then F10 is 2131165217 and F11 is 2131165218, and only then F2 is 2131165219.
     * F4, F6, F7 and F9 in this run are blank finals whose numbers come from the static block, yet
     * they still slot into this sequence.
     */
    public static final int F1 = 2131165216;
    public static final int F10 = 2131165217;
    public static final int F11 = 2131165218;
    public static final int F2 = 2131165219;
    public static final int F3 = 2131165220;
    /**
     * Blank final with no initializer here, assigned exactly once in the static block below, where
     * it gets 2131165221, the number between F3 (2131165220) and F5 (2131165222). It is not a
     * constant variable, so readers fetch it at run time, and it cannot appear as a switch case
     * label or an annotation value.
     */
    public static final int F4;
    public static final int F5 = 2131165222;
    /**
     * Filled by the static block the same way as F4, with 2131165223, one above F5, and loaded by
     * callers at run time rather than copied into them.
     */
    public static final int F6;
    /**
     * Assigned 2131165224 in the static block, so F6 and F7 are adjacent blank finals, and F8 on
     * the next line (2131165225) is an inline constant again.
     */
    public static final int F7;
    public static final int F8 = 2131165225;
    /**
     * Last blank final of the F run, given 2131165226 in the static block. FONT_10 right after it
     * takes 2131165227, so no number is skipped between the two groups.
     */
    public static final int F9;
    /**
     * Declared before FONT_9 because '1' sorts before '9', which is why FONT_9 closes the group
     * with its highest number, 2131165244, while FONT_10 opens it with the lowest, 2131165227.
     */
    public static final int FONT_10 = 2131165227;
    public static final int FONT_11 = 2131165228;
    /**
     * Blank final filled in the static block with 2131165229, between FONT_11 (2131165228) and
     * FONT_13 (2131165230). Turning it into an inline constant would compile its value into every
     * reader, so any later change would then need those readers recompiled.
     */
    public static final int FONT_12;
    public static final int FONT_13 = 2131165230;
    public static final int FONT_14 = 2131165231;
    public static final int FONT_15 = 2131165232;
    /**
     * Set to 2131165233 in the static block. FONT_18 follows directly at 2131165234, so the
     * numbers stay consecutive even where the name suffixes jump by two.
     */
    public static final int FONT_16;
    public static final int FONT_18 = 2131165234;
    public static final int FONT_19 = 2131165235;
    public static final int FONT_20 = 2131165236;
    public static final int FONT_22 = 2131165237;
    public static final int FONT_24 = 2131165238;
    public static final int FONT_25 = 2131165239;
    public static final int FONT_28 = 2131165240;
    public static final int FONT_30 = 2131165241;
    public static final int FONT_32 = 2131165242;
    public static final int FONT_36 = 2131165243;
    public static final int FONT_9 = 2131165244;
    /**
     * Jumps from FONT_9's 2131165244 to 2131165254, leaving nine integers that no field of this
     * class holds. Consecutive fields therefore need not have consecutive numbers, and stepping
     * from one ID to the next by adding 1 can land on a number with no field. It also closes the
     * uppercase-initial names, since 'S' precedes every lowercase letter in ASCII.
     */
    public static final int SmallPadding = 2131165254;
    /**
     * The lowercase names start here. This abc_ run has no gaps from 2131165260 up to
     * abc_text_size_title_material_toolbar at 2131165340, 81 fields in a row.
     */
    public static final int abc_action_bar_content_inset_material = 2131165260;
    public static final int abc_action_bar_content_inset_with_nav = 2131165261;
    public static final int abc_action_bar_default_height_material = 2131165262;
    public static final int abc_action_bar_default_padding_end_material = 2131165263;
    public static final int abc_action_bar_default_padding_start_material = 2131165264;
    public static final int abc_action_bar_elevation_material = 2131165265;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165266;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165267;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165268;
    public static final int abc_action_bar_stacked_max_height = 2131165269;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165270;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165271;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165272;
    public static final int abc_action_button_min_height_material = 2131165273;
    public static final int abc_action_button_min_width_material = 2131165274;
    public static final int abc_action_button_min_width_overflow_material = 2131165275;
    public static final int abc_alert_dialog_button_bar_height = 2131165276;
    public static final int abc_alert_dialog_button_dimen = 2131165277;
    public static final int abc_button_inset_horizontal_material = 2131165278;
    public static final int abc_button_inset_vertical_material = 2131165279;
    public static final int abc_button_padding_horizontal_material = 2131165280;
    public static final int abc_button_padding_vertical_material = 2131165281;
    public static final int abc_cascading_menus_min_smallest_width = 2131165282;
    public static final int abc_config_prefDialogWidth = 2131165283;
    public static final int abc_control_corner_material = 2131165284;
    public static final int abc_control_inset_material = 2131165285;
    public static final int abc_control_padding_material = 2131165286;
    public static final int abc_dialog_corner_radius_material = 2131165287;
    public static final int abc_dialog_fixed_height_major = 2131165288;
    public static final int abc_dialog_fixed_height_minor = 2131165289;
    public static final int abc_dialog_fixed_width_major = 2131165290;
    public static final int abc_dialog_fixed_width_minor = 2131165291;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165292;
    public static final int abc_dialog_list_padding_top_no_title = 2131165293;
    public static final int abc_dialog_min_width_major = 2131165294;
    public static final int abc_dialog_min_width_minor = 2131165295;
    public static final int abc_dialog_padding_material = 2131165296;
    public static final int abc_dialog_padding_top_material = 2131165297;
    public static final int abc_dialog_title_divider_material = 2131165298;
    public static final int abc_disabled_alpha_material_dark = 2131165299;
    public static final int abc_disabled_alpha_material_light = 2131165300;
    public static final int abc_dropdownitem_icon_width = 2131165301;
    public static final int abc_dropdownitem_text_padding_left = 2131165302;
    public static final int abc_dropdownitem_text_padding_right = 2131165303;
    public static final int abc_edit_text_inset_bottom_material = 2131165304;
    public static final int abc_edit_text_inset_horizontal_material = 2131165305;
    public static final int abc_edit_text_inset_top_material = 2131165306;
    public static final int abc_floating_window_z = 2131165307;
    public static final int abc_list_item_height_large_material = 2131165308;
    public static final int abc_list_item_height_material = 2131165309;
    public static final int abc_list_item_height_small_material = 2131165310;
    public static final int abc_list_item_padding_horizontal_material = 2131165311;
    public static final int abc_panel_menu_list_width = 2131165312;
    public static final int abc_progress_bar_height_material = 2131165313;
    public static final int abc_search_view_preferred_height = 2131165314;
    public static final int abc_search_view_preferred_width = 2131165315;
    public static final int abc_seekbar_track_background_height_material = 2131165316;
    public static final int abc_seekbar_track_progress_height_material = 2131165317;
    public static final int abc_select_dialog_padding_start_material = 2131165318;
    public static final int abc_star_big = 2131165319;
    public static final int abc_star_medium = 2131165320;
    public static final int abc_star_small = 2131165321;
    public static final int abc_switch_padding = 2131165322;
    public static final int abc_text_size_body_1_material = 2131165323;
    public static final int abc_text_size_body_2_material = 2131165324;
    public static final int abc_text_size_button_material = 2131165325;
    public static final int abc_text_size_caption_material = 2131165326;
    public static final int abc_text_size_display_1_material = 2131165327;
    public static final int abc_text_size_display_2_material = 2131165328;
    public static final int abc_text_size_display_3_material = 2131165329;
    public static final int abc_text_size_display_4_material = 2131165330;
    public static final int abc_text_size_headline_material = 2131165331;
    public static final int abc_text_size_large_material = 2131165332;
    public static final int abc_text_size_medium_material = 2131165333;
    public static final int abc_text_size_menu_header_material = 2131165334;
    public static final int abc_text_size_menu_material = 2131165335;
    public static final int abc_text_size_small_material = 2131165336;
    public static final int abc_text_size_subhead_material = 2131165337;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165338;
    public static final int abc_text_size_title_material = 2131165339;
    public static final int abc_text_size_title_material_toolbar = 2131165340;
    /**
     * Resumes at 2131165345 after abc_text_size_title_material_toolbar's 2131165340, a jump over
     * four integers that no field here uses.
     */
    public static final int action_bar_size = 2131165345;
    public static final int appcompat_dialog_background_inset = 2131165357;
    public static final int brightness_icon = 2131165384;
    public static final int cardview_compat_inset_shadow = 2131165404;
    public static final int cardview_default_elevation = 2131165405;
    public static final int cardview_default_radius = 2131165406;
    public static final int clock_face_margin_start = 2131165414;
    /**
     * Blank final, assigned 2131165434 in the static block, one below common_dialog_radius
     * (2131165435) on the next line. The pair stays in name order even though one is set at class
     * load and the other inline.
     */
    public static final int common_corner_dynamic;
    public static final int common_dialog_radius = 2131165435;
    public static final int compat_button_inset_horizontal_material = 2131165439;
    public static final int compat_button_inset_vertical_material = 2131165440;
    public static final int compat_button_padding_horizontal_material = 2131165441;
    public static final int compat_button_padding_vertical_material = 2131165442;
    public static final int compat_control_corner_material = 2131165443;
    public static final int compat_notification_large_icon_max_height = 2131165444;
    public static final int compat_notification_large_icon_max_width = 2131165445;
    public static final int def_height = 2131165468;
    public static final int default_dimension = 2131165470;
    /**
     * Assigned 2131165474 in the static block. It sits between default_dimension (2131165470) and
     * design_appbar_elevation (2131165477), and the integers on either side are not held by any
     * field here.
     */
    public static final int default_margin;
    public static final int design_appbar_elevation = 2131165477;
    public static final int design_bottom_navigation_active_item_max_width = 2131165478;
    public static final int design_bottom_navigation_active_item_min_width = 2131165479;
    public static final int design_bottom_navigation_active_text_size = 2131165480;
    public static final int design_bottom_navigation_elevation = 2131165481;
    public static final int design_bottom_navigation_height = 2131165482;
    public static final int design_bottom_navigation_icon_size = 2131165483;
    public static final int design_bottom_navigation_item_max_width = 2131165484;
    public static final int design_bottom_navigation_item_min_width = 2131165485;
    public static final int design_bottom_navigation_label_padding = 2131165486;
    public static final int design_bottom_navigation_margin = 2131165487;
    public static final int design_bottom_navigation_shadow_height = 2131165488;
    public static final int design_bottom_navigation_text_size = 2131165489;
    public static final int design_bottom_sheet_elevation = 2131165490;
    public static final int design_bottom_sheet_modal_elevation = 2131165491;
    public static final int design_bottom_sheet_peek_height_min = 2131165492;
    public static final int design_fab_border_width = 2131165493;
    public static final int design_fab_elevation = 2131165494;
    public static final int design_fab_image_size = 2131165495;
    public static final int design_fab_size_mini = 2131165496;
    public static final int design_fab_size_normal = 2131165497;
    public static final int design_fab_translation_z_hovered_focused = 2131165498;
    public static final int design_fab_translation_z_pressed = 2131165499;
    public static final int design_navigation_elevation = 2131165500;
    public static final int design_navigation_icon_padding = 2131165501;
    public static final int design_navigation_icon_size = 2131165502;
    public static final int design_navigation_item_horizontal_padding = 2131165503;
    public static final int design_navigation_item_icon_padding = 2131165504;
    public static final int design_navigation_max_width = 2131165505;
    public static final int design_navigation_padding_bottom = 2131165506;
    public static final int design_navigation_separator_vertical_padding = 2131165507;
    public static final int design_snackbar_action_inline_max_width = 2131165508;
    public static final int design_snackbar_action_text_color_alpha = 2131165509;
    public static final int design_snackbar_background_corner_radius = 2131165510;
    public static final int design_snackbar_elevation = 2131165511;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165512;
    public static final int design_snackbar_max_width = 2131165513;
    public static final int design_snackbar_min_width = 2131165514;
    public static final int design_snackbar_padding_horizontal = 2131165515;
    public static final int design_snackbar_padding_vertical = 2131165516;
    public static final int design_snackbar_padding_vertical_2lines = 2131165517;
    public static final int design_snackbar_text_size = 2131165518;
    public static final int design_tab_max_width = 2131165519;
    public static final int design_tab_scrollable_min_width = 2131165520;
    public static final int design_tab_text_size = 2131165521;
    public static final int design_tab_text_size_2line = 2131165522;
    public static final int design_textinput_caption_translate_y = 2131165523;
    /**
     * Shares its name ending with abc_disabled_alpha_material_dark but has its own number,
     * 2131165527 against 2131165299, so the two are distinct keys and cannot be swapped for one
     * another.
     */
    public static final int disabled_alpha_material_dark = 2131165527;
    public static final int disabled_alpha_material_light = 2131165528;
    /**
     * dp_10 (2131165530) and DIMEN_10dp (2131165185) are different numbers, and so are sp_14
     * (2131165963) and FONT_14 (2131165231). Similar-looking names give no guarantee of equal IDs.
     * Within this run dp_10 comes before dp_4 because '1' sorts before '4'.
     */
    public static final int dp_10 = 2131165530;
    public static final int dp_4 = 2131165534;
    public static final int dp_40 = 2131165535;
    public static final int fastscroll_default_thickness = 2131165545;
    public static final int fastscroll_margin = 2131165546;
    public static final int fastscroll_minimum_range = 2131165547;
    public static final int filter_item_height = 2131165549;
    public static final int filter_item_width = 2131165550;
    public static final int highlight_alpha_material_colored = 2131165558;
    public static final int highlight_alpha_material_dark = 2131165559;
    public static final int highlight_alpha_material_light = 2131165560;
    public static final int hint_alpha_material_dark = 2131165561;
    public static final int hint_alpha_material_light = 2131165562;
    public static final int hint_pressed_alpha_material_dark = 2131165563;
    public static final int hint_pressed_alpha_material_light = 2131165564;
    public static final int home_tools_red_margin = 2131165567;
    public static final int home_tools_red_margin_bottom = 2131165568;
    public static final int home_tools_redpack_margin = 2131165569;
    public static final int home_tools_row_height = 2131165570;
    public static final int home_tools_row_height_with_top_margin = 2131165571;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165593;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165594;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165595;
    public static final int lay_neterror_bottom = 2131165597;
    public static final int lay_neterror_top = 2131165598;
    /**
     * Blank final given 2131165613 by the static block. Its neighbours lay_neterror_top
     * (2131165598) and material_clock_display_padding (2131165619) are inline constants, so in
     * this stretch only this field is fetched at run time.
     */
    public static final int loading_wh;
    public static final int material_clock_display_padding = 2131165619;
    public static final int material_clock_face_margin_top = 2131165620;
    public static final int material_clock_hand_center_dot_radius = 2131165621;
    public static final int material_clock_hand_padding = 2131165622;
    public static final int material_clock_hand_stroke_width = 2131165623;
    public static final int material_clock_number_text_size = 2131165624;
    public static final int material_clock_period_toggle_height = 2131165625;
    public static final int material_clock_period_toggle_margin_left = 2131165626;
    public static final int material_clock_period_toggle_width = 2131165627;
    public static final int material_clock_size = 2131165628;
    public static final int material_cursor_inset_bottom = 2131165629;
    public static final int material_cursor_inset_top = 2131165630;
    public static final int material_cursor_width = 2131165631;
    public static final int material_emphasis_disabled = 2131165632;
    public static final int material_emphasis_high_type = 2131165633;
    public static final int material_emphasis_medium = 2131165634;
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165635;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131165636;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165637;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131165638;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131165639;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131165640;
    public static final int material_helper_text_default_padding_top = 2131165641;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165642;
    public static final int material_helper_text_font_1_3_padding_top = 2131165643;
    public static final int material_input_text_to_prefix_suffix_padding = 2131165644;
    public static final int material_text_view_test_line_height = 2131165645;
    public static final int material_text_view_test_line_height_override = 2131165646;
    public static final int material_timepicker_dialog_buttons_margin_top = 2131165647;
    /**
     * Starts a gap-free run of mtrl_ fields, 183 of them, from 2131165667 through
     * mtrl_transition_shared_axis_slide_distance at 2131165849. Mixed case inside names still
     * follows ASCII: mtrl_bottomappbar_fabOffsetEndMode (2131165680) precedes
     * mtrl_bottomappbar_fab_bottom_margin (2131165681) because 'O' sorts before '_'.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165667;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165668;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165669;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165670;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165671;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165672;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165673;
    public static final int mtrl_badge_radius = 2131165674;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165675;
    public static final int mtrl_badge_text_size = 2131165676;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165677;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165678;
    public static final int mtrl_badge_with_text_radius = 2131165679;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165680;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165681;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165682;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165683;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165684;
    public static final int mtrl_bottomappbar_height = 2131165685;
    public static final int mtrl_btn_corner_radius = 2131165686;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165687;
    public static final int mtrl_btn_disabled_elevation = 2131165688;
    public static final int mtrl_btn_disabled_z = 2131165689;
    public static final int mtrl_btn_elevation = 2131165690;
    public static final int mtrl_btn_focused_z = 2131165691;
    public static final int mtrl_btn_hovered_z = 2131165692;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165693;
    public static final int mtrl_btn_icon_padding = 2131165694;
    public static final int mtrl_btn_inset = 2131165695;
    public static final int mtrl_btn_letter_spacing = 2131165696;
    public static final int mtrl_btn_padding_bottom = 2131165697;
    public static final int mtrl_btn_padding_left = 2131165698;
    public static final int mtrl_btn_padding_right = 2131165699;
    public static final int mtrl_btn_padding_top = 2131165700;
    public static final int mtrl_btn_pressed_z = 2131165701;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131165702;
    public static final int mtrl_btn_stroke_size = 2131165703;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165704;
    public static final int mtrl_btn_text_btn_padding_left = 2131165705;
    public static final int mtrl_btn_text_btn_padding_right = 2131165706;
    public static final int mtrl_btn_text_size = 2131165707;
    public static final int mtrl_btn_z = 2131165708;
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131165709;
    public static final int mtrl_calendar_action_height = 2131165710;
    public static final int mtrl_calendar_action_padding = 2131165711;
    public static final int mtrl_calendar_bottom_padding = 2131165712;
    public static final int mtrl_calendar_content_padding = 2131165713;
    public static final int mtrl_calendar_day_corner = 2131165714;
    public static final int mtrl_calendar_day_height = 2131165715;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165716;
    public static final int mtrl_calendar_day_today_stroke = 2131165717;
    public static final int mtrl_calendar_day_vertical_padding = 2131165718;
    public static final int mtrl_calendar_day_width = 2131165719;
    public static final int mtrl_calendar_days_of_week_height = 2131165720;
    public static final int mtrl_calendar_dialog_background_inset = 2131165721;
    public static final int mtrl_calendar_header_content_padding = 2131165722;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165723;
    public static final int mtrl_calendar_header_divider_thickness = 2131165724;
    public static final int mtrl_calendar_header_height = 2131165725;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165726;
    public static final int mtrl_calendar_header_selection_line_height = 2131165727;
    public static final int mtrl_calendar_header_text_padding = 2131165728;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165729;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165730;
    public static final int mtrl_calendar_landscape_header_width = 2131165731;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165732;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165733;
    public static final int mtrl_calendar_month_vertical_padding = 2131165734;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165735;
    public static final int mtrl_calendar_navigation_height = 2131165736;
    public static final int mtrl_calendar_navigation_top_padding = 2131165737;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165738;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165739;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165740;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165741;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165742;
    public static final int mtrl_calendar_text_input_padding_top = 2131165743;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165744;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165745;
    public static final int mtrl_calendar_year_corner = 2131165746;
    public static final int mtrl_calendar_year_height = 2131165747;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165748;
    public static final int mtrl_calendar_year_vertical_padding = 2131165749;
    public static final int mtrl_calendar_year_width = 2131165750;
    public static final int mtrl_card_checked_icon_margin = 2131165751;
    public static final int mtrl_card_checked_icon_size = 2131165752;
    public static final int mtrl_card_corner_radius = 2131165753;
    public static final int mtrl_card_dragged_z = 2131165754;
    public static final int mtrl_card_elevation = 2131165755;
    public static final int mtrl_card_spacing = 2131165756;
    public static final int mtrl_chip_pressed_translation_z = 2131165757;
    public static final int mtrl_chip_text_size = 2131165758;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165759;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165760;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165761;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165762;
    public static final int mtrl_extended_fab_bottom_padding = 2131165763;
    public static final int mtrl_extended_fab_corner_radius = 2131165764;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165765;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165766;
    public static final int mtrl_extended_fab_elevation = 2131165767;
    public static final int mtrl_extended_fab_end_padding = 2131165768;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165769;
    public static final int mtrl_extended_fab_icon_size = 2131165770;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165771;
    public static final int mtrl_extended_fab_min_height = 2131165772;
    public static final int mtrl_extended_fab_min_width = 2131165773;
    public static final int mtrl_extended_fab_start_padding = 2131165774;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165775;
    public static final int mtrl_extended_fab_top_padding = 2131165776;
    public static final int mtrl_extended_fab_translation_z_base = 2131165777;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165778;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165779;
    public static final int mtrl_fab_elevation = 2131165780;
    public static final int mtrl_fab_min_touch_target = 2131165781;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165782;
    public static final int mtrl_fab_translation_z_pressed = 2131165783;
    public static final int mtrl_high_ripple_default_alpha = 2131165784;
    public static final int mtrl_high_ripple_focused_alpha = 2131165785;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165786;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165787;
    public static final int mtrl_large_touch_target = 2131165788;
    public static final int mtrl_low_ripple_default_alpha = 2131165789;
    public static final int mtrl_low_ripple_focused_alpha = 2131165790;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165791;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165792;
    public static final int mtrl_min_touch_target_size = 2131165793;
    public static final int mtrl_navigation_elevation = 2131165794;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165795;
    public static final int mtrl_navigation_item_icon_padding = 2131165796;
    public static final int mtrl_navigation_item_icon_size = 2131165797;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165798;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165799;
    public static final int mtrl_progress_circular_inset = 2131165800;
    public static final int mtrl_progress_circular_inset_extra_small = 2131165801;
    public static final int mtrl_progress_circular_inset_medium = 2131165802;
    public static final int mtrl_progress_circular_inset_small = 2131165803;
    public static final int mtrl_progress_circular_radius = 2131165804;
    public static final int mtrl_progress_circular_size = 2131165805;
    public static final int mtrl_progress_circular_size_extra_small = 2131165806;
    public static final int mtrl_progress_circular_size_medium = 2131165807;
    public static final int mtrl_progress_circular_size_small = 2131165808;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131165809;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131165810;
    public static final int mtrl_progress_circular_track_thickness_small = 2131165811;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131165812;
    public static final int mtrl_progress_track_thickness = 2131165813;
    public static final int mtrl_shape_corner_size_large_component = 2131165814;
    public static final int mtrl_shape_corner_size_medium_component = 2131165815;
    public static final int mtrl_shape_corner_size_small_component = 2131165816;
    public static final int mtrl_slider_halo_radius = 2131165817;
    public static final int mtrl_slider_label_padding = 2131165818;
    public static final int mtrl_slider_label_radius = 2131165819;
    public static final int mtrl_slider_label_square_side = 2131165820;
    public static final int mtrl_slider_thumb_elevation = 2131165821;
    public static final int mtrl_slider_thumb_radius = 2131165822;
    public static final int mtrl_slider_track_height = 2131165823;
    public static final int mtrl_slider_track_side_padding = 2131165824;
    public static final int mtrl_slider_track_top = 2131165825;
    public static final int mtrl_slider_widget_height = 2131165826;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165827;
    public static final int mtrl_snackbar_background_corner_radius = 2131165828;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165829;
    public static final int mtrl_snackbar_margin = 2131165830;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131165831;
    public static final int mtrl_snackbar_padding_horizontal = 2131165832;
    public static final int mtrl_switch_thumb_elevation = 2131165833;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165834;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165835;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165836;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165837;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165838;
    public static final int mtrl_textinput_counter_margin_start = 2131165839;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165840;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165841;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165842;
    public static final int mtrl_toolbar_default_height = 2131165843;
    public static final int mtrl_tooltip_arrowSize = 2131165844;
    public static final int mtrl_tooltip_cornerSize = 2131165845;
    public static final int mtrl_tooltip_minHeight = 2131165846;
    public static final int mtrl_tooltip_minWidth = 2131165847;
    public static final int mtrl_tooltip_padding = 2131165848;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165849;
    /**
     * Continues at 2131165852 after the mtrl_ run ends at 2131165849, skipping two integers.
     */
    public static final int notification_action_icon_size = 2131165852;
    public static final int notification_action_text_size = 2131165853;
    public static final int notification_big_circle_margin = 2131165854;
    public static final int notification_content_margin_start = 2131165855;
    public static final int notification_large_icon_height = 2131165856;
    public static final int notification_large_icon_width = 2131165857;
    public static final int notification_main_column_padding_top = 2131165858;
    public static final int notification_media_narrow_margin = 2131165859;
    public static final int notification_right_icon_size = 2131165860;
    public static final int notification_right_side_padding_top = 2131165861;
    public static final int notification_small_icon_background_padding = 2131165862;
    public static final int notification_small_icon_size_as_large = 2131165863;
    public static final int notification_subtext_size = 2131165864;
    public static final int notification_top_pad = 2131165865;
    public static final int notification_top_pad_large_text = 2131165866;
    public static final int pickerview_textsize = 2131165878;
    public static final int pickerview_topbar_btn_textsize = 2131165879;
    public static final int pickerview_topbar_height = 2131165880;
    public static final int pickerview_topbar_padding = 2131165881;
    public static final int pickerview_topbar_title_textsize = 2131165882;
    public static final int picture_pull_to_refresh_footer_height = 2131165883;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 2131165884;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131165885;
    public static final int picture_pull_to_refresh_loading_text_size = 2131165886;
    public static final int places_autocomplete_button_padding = 2131165887;
    public static final int places_autocomplete_overlay_padding = 2131165888;
    public static final int places_autocomplete_powered_by_google_height = 2131165889;
    public static final int places_autocomplete_powered_by_google_separator_start = 2131165890;
    public static final int places_autocomplete_powered_by_google_start = 2131165891;
    public static final int places_autocomplete_prediction_height = 2131165892;
    public static final int places_autocomplete_prediction_horizontal_margin = 2131165893;
    public static final int places_autocomplete_prediction_primary_text = 2131165894;
    public static final int places_autocomplete_prediction_secondary_text = 2131165895;
    public static final int places_autocomplete_progress_horizontal_margin = 2131165896;
    public static final int places_autocomplete_progress_size = 2131165897;
    public static final int places_autocomplete_search_input_padding = 2131165898;
    public static final int places_autocomplete_search_input_text = 2131165899;
    public static final int places_autocomplete_toolbar_inset_end = 2131165900;
    public static final int places_autocomplete_toolbar_inset_start = 2131165901;
    public static final int places_autocomplete_vertical_dropdown = 2131165902;
    /**
     * Static-block field set to 2131165907. The previous field,
     * places_autocomplete_vertical_dropdown, has 2131165902, and the next, radius_default, has
     * 2131165912.
     */
    public static final int qr_logo_size;
    public static final int radius_default = 2131165912;
    public static final int seek_bar_image = 2131165958;
    public static final int sp_14 = 2131165963;
    public static final int subtitle_corner_radius = 2131165973;
    public static final int subtitle_outline_width = 2131165974;
    public static final int subtitle_shadow_offset = 2131165975;
    public static final int subtitle_shadow_radius = 2131165976;
    /**
     * Followed by title_font_size at 2131166004, a jump of 26 from this field's 2131165978.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131165978;
    public static final int title_font_size = 2131166004;
    /**
     * Blank final set to 2131166005 in the static block, between title_font_size (2131166004) and
     * titlebar_font_size (2131166006). title_height sorts after title_font_size because 'h'
     * follows 'f', and before titlebar_font_size because '_' precedes 'b'.
     */
    public static final int title_height;
    public static final int titlebar_font_size = 2131166006;
    public static final int toast_top_margin = 2131166007;
    public static final int tool_angle_height = 2131166008;
    public static final int tool_angle_width = 2131166009;
    public static final int tooltip_corner_radius = 2131166010;
    public static final int tooltip_horizontal_padding = 2131166011;
    public static final int tooltip_margin = 2131166012;
    public static final int tooltip_precise_anchor_extra_offset = 2131166013;
    public static final int tooltip_precise_anchor_threshold = 2131166014;
    public static final int tooltip_vertical_padding = 2131166015;
    public static final int tooltip_y_offset_non_touch = 2131166016;
    public static final int tooltip_y_offset_touch = 2131166017;
    /**
     * Restarts at 2131166123 after tooltip_y_offset_touch's 2131166017, a jump of 106. Another
     * jump comes soon after: video_player_bottom_padding is 2131166125, while
     * video_player_top_height is 2131166128.
     */
    public static final int video_player_bottom_height = 2131166123;
    public static final int video_player_bottom_height_fullscreen = 2131166124;
    public static final int video_player_bottom_padding = 2131166125;
    public static final int video_player_top_height = 2131166128;
    public static final int video_progress_dialog_margin_top = 2131166129;
    public static final int video_time_font = 2131166130;
    public static final int video_volume_dialog_margin_left = 2131166131;
    /**
     * Highest number here, 2131166135, four above video_volume_dialog_margin_left. Callers refer
     * to the field by this exact identifier, so renaming it breaks them at compile time.
     */
    public static final int wheel_hight = 2131166135;

    // Set at class load, so these are not inlined as compile-time constants.
    static {
        // Each blank final declared above must be assigned exactly once in this block. Dropping a
        // line is a compile error because the field would not be definitely assigned, and a second
        // assignment is also a compile error. The block runs once, during class initialization,
        // which the first read of any of these eleven fields triggers.
        F4 = 2131165221;
        // None of these assignments reads another field, so their order here has no effect; it
        // mirrors the declaration order from F4 through title_height.
        F6 = 2131165223;
        // A static initializer placed textually before this block that read F7, or any of these
        // fields, would see the default 0, because the field is not yet assigned at that point.
        // These fields hold their real numbers only after the block has run.
        F7 = 2131165224;
        // Completes the F run, so F1 through F11 together cover 2131165216 to 2131165226 with
        // every number used once.
        F9 = 2131165226;
        // Changing a number on this line takes effect for existing callers without recompiling
        // them, because they load the field at run time. The same edit to an inline field would
        // leave the old value compiled into callers until they are rebuilt.
        FONT_12 = 2131165229;
        FONT_16 = 2131165233;
        // Must stay distinct from the inline numbers around it, such as common_dialog_radius's
        // 2131165435. Nothing here checks for collisions, so a duplicate typed on this line would
        // compile without complaint.
        common_corner_dynamic = 2131165434;
        default_margin = 2131165474;
        // Of the eleven, this number has the widest spacing from its neighbours: it lands between
        // 2131165598 and 2131165619.
        loading_wh = 2131165613;
        qr_logo_size = 2131165907;
        // Last assignment. Once it runs, class initialization finishes, and every field of
        // DimenRes holds its final number for as long as the class stays loaded.
        title_height = 2131166005;
    }
}
