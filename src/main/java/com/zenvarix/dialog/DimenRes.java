/*
 * Holds a fixed table of named int constants that other code reads by name; nothing here runs
 * beyond storing the numbers. Each field is static, final and set from a literal, so javac copies
 * the number into every class that uses it, and a changed value here reaches an already-compiled
 * caller only after that caller is recompiled too. No two fields share a value, so any of them can
 * appear together as case labels in one switch without a duplicate-label error. The numbers are
 * opaque keys: a field whose name sits next to another's is not reliably one apart in value, so
 * code should name the field it needs rather than compute it from another.
 */
package com.zenvarix.dialog;

/**
 * Final, so no subclass can add members or hide these fields. With no constructor written, the
 * compiler supplies a public no-argument one, but an instance holds nothing, since every member is
 * static.
 */
public final class DimenRes {
    /**
     * The FONT_ run from FONT_10 to FONT_30 takes every integer from 2131165227 to 2131165241,
     * while the suffixes skip 17, 21, 23, 26, 27 and 29. As a result, FONT_16 + 1 is 2131165234,
     * which is FONT_18, and no field has suffix 17. Reaching another size by adding to a value
     * gives the wrong field whenever a suffix is skipped.
     */
    public static final int FONT_10 = 2131165227;
    public static final int FONT_11 = 2131165228;
    public static final int FONT_12 = 2131165229;
    public static final int FONT_13 = 2131165230;
    public static final int FONT_14 = 2131165231;
    public static final int FONT_15 = 2131165232;
    public static final int FONT_16 = 2131165233;
    /**
     * FONT_18 comes right after FONT_16 in both order and value (2131165233 then 2131165234), so
     * the step in value here is 1 while the step in suffix is 2.
     */
    public static final int FONT_18 = 2131165234;
    public static final int FONT_19 = 2131165235;
    public static final int FONT_20 = 2131165236;
    public static final int FONT_22 = 2131165237;
    public static final int FONT_24 = 2131165238;
    public static final int FONT_25 = 2131165239;
    public static final int FONT_28 = 2131165240;
    public static final int FONT_30 = 2131165241;
    /**
     * The value 2131165242, between FONT_30 and FONT_36, has no field in this class. A loop that
     * steps by one through the FONT_ values would reach a number with no name here.
     */
    public static final int FONT_36 = 2131165243;
    /**
     * FONT_9 is the largest FONT_ value at 2131165244, though its suffix is the smallest. The
     * values rise in the character order of the names, and the character 9 sorts after 3, so
     * ordering these constants by value does not order the sizes in their names.
     */
    public static final int FONT_9 = 2131165244;
    /**
     * The abc_ group starts at 2131165260; the fifteen integers from 2131165245 to 2131165259
     * belong to no field here. From this line to abc_select_dialog_padding_start_material the
     * values rise by exactly one per field, from 2131165260 to 2131165318.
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
    /**
     * The _dark and _light pair here is two separate constants one apart (2131165299 and
     * 2131165300). Choosing between them takes an explicit branch on which one is wanted, since
     * neither value can be derived from the other.
     */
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
    /**
     * The run breaks here: 2131165319 to 2131165321 have no field, so abc_switch_padding is
     * 2131165322 rather than one more than the previous constant.
     */
    public static final int abc_switch_padding = 2131165322;
    /**
     * The abc_text_size_ fields form one unbroken stretch from 2131165323 to 2131165340, eighteen
     * values for the eighteen names.
     */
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
     * After the abc_ group ends at 2131165340, the values become sparse. action_bar_size is
     * 2131165345, then appcompat_dialog_background_inset jumps to 2131165357.
     */
    public static final int action_bar_size = 2131165345;
    public static final int appcompat_dialog_background_inset = 2131165357;
    /**
     * The three cardview_ constants are consecutive, 2131165404 to 2131165406, and the next field,
     * clock_face_margin_start, lies eight above at 2131165414.
     */
    public static final int cardview_compat_inset_shadow = 2131165404;
    public static final int cardview_default_elevation = 2131165405;
    public static final int cardview_default_radius = 2131165406;
    public static final int clock_face_margin_start = 2131165414;
    /**
     * common_dialog_radius, at 2131165435, stands alone between two gaps, 21 above the previous
     * field and 4 below the compat_ group.
     */
    public static final int common_dialog_radius = 2131165435;
    /**
     * The seven compat_ fields run unbroken from 2131165439 to 2131165445, in the same character
     * order as their names.
     */
    public static final int compat_button_inset_horizontal_material = 2131165439;
    public static final int compat_button_inset_vertical_material = 2131165440;
    public static final int compat_button_padding_horizontal_material = 2131165441;
    public static final int compat_button_padding_vertical_material = 2131165442;
    public static final int compat_control_corner_material = 2131165443;
    public static final int compat_notification_large_icon_max_height = 2131165444;
    public static final int compat_notification_large_icon_max_width = 2131165445;
    /**
     * def_height, default_dimension and default_margin are 2131165468, 2131165470 and 2131165474.
     * The gaps of two and four mean that names adjacent in character order still cannot be reached
     * from one another by adding one.
     */
    public static final int def_height = 2131165468;
    public static final int default_dimension = 2131165470;
    public static final int default_margin = 2131165474;
    /**
     * The design_ group is one unbroken run of 47 values, from 2131165477 at
     * design_appbar_elevation to 2131165523 at design_textinput_caption_translate_y, matching its
     * 47 fields one for one.
     */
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
    /**
     * The two bottom-sheet elevation fields are neighbours by value, 2131165490 and 2131165491,
     * but each is an independent key, so one must not be derived from the other.
     */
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
    /**
     * A field whose name mentions alpha is still an int key, like every other field here. It is
     * not itself an alpha or a fraction, and using it directly as a transparency level would apply
     * a number in the billions.
     */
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
     * These two sit at 2131165527 and 2131165528, after a gap of three from the design_ run, and
     * 2131165529 just above them has no field.
     */
    public static final int disabled_alpha_material_dark = 2131165527;
    public static final int disabled_alpha_material_light = 2131165528;
    /**
     * The F block, from 2131165216 to 2131165226, holds the smallest values in the whole class,
     * though it is declared after fields worth over three hundred more. Declaration order here
     * does not follow value order, so nothing should rely on field order, for instance when
     * reading the fields by reflection, to sort them by value.
     */
    public static final int F1 = 2131165216;
    /**
     * F10 and F11 are 2131165217 and 2131165218, so they fall between F1 (2131165216) and F2
     * (2131165219). Numbering follows character order, which puts 10 and 11 right after 1.
     */
    public static final int F10 = 2131165217;
    public static final int F11 = 2131165218;
    public static final int F2 = 2131165219;
    public static final int F3 = 2131165220;
    public static final int F4 = 2131165221;
    public static final int F5 = 2131165222;
    public static final int F6 = 2131165223;
    public static final int F7 = 2131165224;
    public static final int F8 = 2131165225;
    /**
     * F9 ends the block at 2131165226, one below FONT_10, so the F block and the FONT_ run
     * together fill 2131165216 to 2131165241 with no gap.
     */
    public static final int F9 = 2131165226;
    /**
     * dp_10 is 2131165530 while dp_4 is 2131165534, so the smaller suffix holds the larger value,
     * the same character-order effect as with FONT_9. The integers 2131165531 to 2131165533 have
     * no field, and dp_40 follows dp_4 directly at 2131165535.
     */
    public static final int dp_10 = 2131165530;
    public static final int dp_4 = 2131165534;
    public static final int dp_40 = 2131165535;
    /**
     * The three fastscroll_ fields are consecutive from 2131165545, and the two filter_item_
     * fields follow at 2131165549 and 2131165550, with 2131165548 unused here.
     */
    public static final int fastscroll_default_thickness = 2131165545;
    public static final int fastscroll_margin = 2131165546;
    public static final int fastscroll_minimum_range = 2131165547;
    public static final int filter_item_height = 2131165549;
    public static final int filter_item_width = 2131165550;
    /**
     * Seven values run unbroken from 2131165558 to 2131165564 across the highlight_alpha_ and
     * hint_ names, so the two prefixes share one contiguous stretch without any marker where one
     * ends.
     */
    public static final int highlight_alpha_material_colored = 2131165558;
    public static final int highlight_alpha_material_dark = 2131165559;
    public static final int highlight_alpha_material_light = 2131165560;
    public static final int hint_alpha_material_dark = 2131165561;
    public static final int hint_alpha_material_light = 2131165562;
    public static final int hint_pressed_alpha_material_dark = 2131165563;
    public static final int hint_pressed_alpha_material_light = 2131165564;
    /**
     * The item_touch_helper_ trio is 2131165593 to 2131165595, about thirty above the hint_
     * fields, with nothing declared in between.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165593;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165594;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165595;
    /**
     * loading_wh stands alone at 2131165613, six below the first material_ value.
     */
    public static final int loading_wh = 2131165613;
    /**
     * The material_ group runs unbroken for 29 values, from 2131165619 to 2131165647, and the
     * material_clock_ names take the first ten of them.
     */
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
    /**
     * The font_1_3 and font_2_0 paddings alternate by name, so the bottom and top variants for one
     * scale are adjacent (2131165635 and 2131165636). The same edge for the other scale is two
     * further on.
     */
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
     * The mtrl_ group is the longest unbroken run in the class: 183 fields valued 2131165667
     * through 2131165849, each one above the last. It begins nineteen above the final material_
     * value, so 2131165648 to 2131165666 carry no field.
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
    /**
     * Within the run, the mtrl_btn_ fields fill 2131165686 to 2131165708. Their order follows the
     * names' characters, not any grouping by property, so the z values for disabled, focused,
     * hovered and pressed are scattered among the paddings.
     */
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
    /**
     * The mtrl_calendar_ fields take 42 consecutive values, 2131165709 to 2131165750. Fullscreen
     * variants sit directly after their base names only where the character order puts them there.
     */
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
    /**
     * The mtrl_fab_ and ripple alpha fields continue the run without a break. For example,
     * mtrl_high_ripple_pressed_alpha is 2131165787 and mtrl_large_touch_target is 2131165788, so a
     * range check on values cannot separate these families.
     */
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
    /**
     * The circular progress inset, radius, size and track-thickness fields fill 2131165800 to
     * 2131165811, grouped by the word after circular rather than by size variant.
     */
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
    /**
     * mtrl_transition_shared_axis_slide_distance, at 2131165849, closes the mtrl_ run; the next
     * two integers have no field.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165849;
    /**
     * The notification_ group is fifteen consecutive values, 2131165852 to 2131165866, one per
     * field.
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
    /**
     * The five pickerview_ fields run from 2131165878 to 2131165882. Their names share a prefix
     * with no other group, and they are bounded by gaps on both sides.
     */
    public static final int pickerview_textsize = 2131165878;
    public static final int pickerview_topbar_btn_textsize = 2131165879;
    public static final int pickerview_topbar_height = 2131165880;
    public static final int pickerview_topbar_padding = 2131165881;
    public static final int pickerview_topbar_title_textsize = 2131165882;
    /**
     * radius_default (2131165912) and sp_14 (2131165963) are isolated values, 51 apart, with no
     * other field between them.
     */
    public static final int radius_default = 2131165912;
    public static final int sp_14 = 2131165963;
    /**
     * The four subtitle_ fields are consecutive from 2131165973. test_mtrl_calendar_day_cornerSize
     * follows at 2131165978, leaving 2131165977 unnamed, and it sits apart from the mtrl_calendar_
     * fields despite sharing most of their name.
     */
    public static final int subtitle_corner_radius = 2131165973;
    public static final int subtitle_outline_width = 2131165974;
    public static final int subtitle_shadow_offset = 2131165975;
    public static final int subtitle_shadow_radius = 2131165976;
    public static final int test_mtrl_calendar_day_cornerSize = 2131165978;
    /**
     * The eight tooltip_ fields hold the largest values in the class, 2131166010 to 2131166017, so
     * tooltip_y_offset_touch is the maximum. It still fits in an int, 16,317,630 below
     * Integer.MAX_VALUE, but adding more than that to it would wrap to a negative number.
     */
    public static final int tooltip_corner_radius = 2131166010;
    public static final int tooltip_horizontal_padding = 2131166011;
    public static final int tooltip_margin = 2131166012;
    public static final int tooltip_precise_anchor_extra_offset = 2131166013;
    public static final int tooltip_precise_anchor_threshold = 2131166014;
    public static final int tooltip_vertical_padding = 2131166015;
    public static final int tooltip_y_offset_non_touch = 2131166016;
    public static final int tooltip_y_offset_touch = 2131166017;
}
