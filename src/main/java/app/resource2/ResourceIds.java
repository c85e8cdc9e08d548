/*
 * Declares a flat table of named int constants, each a fixed hexadecimal identifier, with no
 * methods, no mutable state and no required order of calls. Every value shares the upper half
 * 0x7f07 and differs only in its low 16 bits, which run from 0x0000 to 0x03b3, so all values lie
 * between 2131165184 and 2131166131 in decimal. Each field is static final with a constant
 * initializer, so the Java compiler copies the number into any class that reads it at compile
 * time, and changing a value here has no effect on callers until they are recompiled. No two
 * fields share a value, which lets any of them appear together as case labels in one switch.
 */
package app.resource2;

/**
 * The class is final, so it cannot be subclassed, and it holds no instance fields; every member is
 * read statically as ResourceIds.NAME.
 */
public final class ResourceIds {
    /**
     * This is the lowest value in the table, 0x7f070000, which is 2131165184 in decimal, the form
     * these numbers take when printed through Integer.toString or string concatenation. Every
     * other field equals this base plus its low 16 bits; for example DIMEN_2dp, 0x7f070010, is
     * 2131165184 + 16 = 2131165200.
     */
    public static final int DIMEN_100dp = 0x7f070000;
    public static final int DIMEN_10dp = 0x7f070001;
    public static final int DIMEN_128dp = 0x7f070002;
    public static final int DIMEN_12dp = 0x7f070003;
    public static final int DIMEN_14_5dp = 0x7f070004;
    public static final int DIMEN_15_5dp = 0x7f070005;
    public static final int DIMEN_15dp = 0x7f070006;
    public static final int DIMEN_16dp = 0x7f070007;
    public static final int DIMEN_200dp = 0x7f070008;
    public static final int DIMEN_20dp = 0x7f070009;
    /**
     * DIMEN_22PX and DIMEN_22dp differ only in the letters and case of their suffix, yet they are
     * separate fields with separate values, 0x7f07000a and 0x7f07000b. DIMEN_24PX and DIMEN_24dp
     * pair the same way at 0x7f07000c and 0x7f07000d, so one name of a pair cannot be swapped for
     * the other without changing the number used.
     */
    public static final int DIMEN_22PX = 0x7f07000a;
    public static final int DIMEN_22dp = 0x7f07000b;
    public static final int DIMEN_24PX = 0x7f07000c;
    public static final int DIMEN_24dp = 0x7f07000d;
    public static final int DIMEN_250dp = 0x7f07000e;
    public static final int DIMEN_25dp = 0x7f07000f;
    public static final int DIMEN_2dp = 0x7f070010;
    public static final int DIMEN_30dp = 0x7f070011;
    public static final int DIMEN_45DP = 0x7f070012;
    public static final int DIMEN_4dp = 0x7f070013;
    /**
     * At this point declaration order and numeric order part ways. This field is 0x7f070015 while
     * the next line, DIMEN_5_5dp, is 0x7f070014, so code that walks these fields in source order
     * cannot assume the values ascend. Only this pair is out of step; every other field in the
     * class is larger than the one above it.
     */
    public static final int DIMEN_50DP = 0x7f070015;
    public static final int DIMEN_5_5dp = 0x7f070014;
    public static final int DIMEN_5dp = 0x7f070016;
    public static final int DIMEN_60dp = 0x7f070017;
    public static final int DIMEN_62dp = 0x7f070018;
    public static final int DIMEN_66dp = 0x7f070019;
    public static final int DIMEN_6dp = 0x7f07001a;
    public static final int DIMEN_70dp = 0x7f07001b;
    public static final int DIMEN_72dp = 0x7f07001c;
    public static final int DIMEN_80dp = 0x7f07001d;
    public static final int DIMEN_88dp = 0x7f07001e;
    public static final int DIMEN_9dp = 0x7f07001f;
    /**
     * The DIMEN_ run ends at 0x7f07001f and this group begins at 0x7f070020 with no gap between
     * them. The group itself is not contiguous: F10 takes 0x7f070021 directly after F1, 0x7f070022
     * belongs to no field, and F2 resumes at 0x7f070023, running on to F9 at 0x7f07002a.
     */
    public static final int F1 = 0x7f070020;
    public static final int F10 = 0x7f070021;
    public static final int F2 = 0x7f070023;
    public static final int F3 = 0x7f070024;
    public static final int F4 = 0x7f070025;
    public static final int F5 = 0x7f070026;
    public static final int F6 = 0x7f070027;
    public static final int F7 = 0x7f070028;
    public static final int F8 = 0x7f070029;
    public static final int F9 = 0x7f07002a;
    /**
     * After F9 at 0x7f07002a the next value in the table is 0x7f07004c, so the 33 numbers with low
     * bits 0x2b through 0x4b have no field here. From this line the low bits climb by exactly one
     * per line up to 0x7f07009c, giving 81 consecutive values with no holes.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07004c;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07004d;
    public static final int abc_action_bar_default_height_material = 0x7f07004e;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07004f;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070050;
    public static final int abc_action_bar_elevation_material = 0x7f070051;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070052;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070053;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070054;
    public static final int abc_action_bar_stacked_max_height = 0x7f070055;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070056;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070057;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070058;
    public static final int abc_action_button_min_height_material = 0x7f070059;
    public static final int abc_action_button_min_width_material = 0x7f07005a;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07005b;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07005c;
    public static final int abc_alert_dialog_button_dimen = 0x7f07005d;
    public static final int abc_button_inset_horizontal_material = 0x7f07005e;
    public static final int abc_button_inset_vertical_material = 0x7f07005f;
    public static final int abc_button_padding_horizontal_material = 0x7f070060;
    public static final int abc_button_padding_vertical_material = 0x7f070061;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070062;
    public static final int abc_config_prefDialogWidth = 0x7f070063;
    public static final int abc_control_corner_material = 0x7f070064;
    public static final int abc_control_inset_material = 0x7f070065;
    public static final int abc_control_padding_material = 0x7f070066;
    public static final int abc_dialog_corner_radius_material = 0x7f070067;
    public static final int abc_dialog_fixed_height_major = 0x7f070068;
    public static final int abc_dialog_fixed_height_minor = 0x7f070069;
    public static final int abc_dialog_fixed_width_major = 0x7f07006a;
    public static final int abc_dialog_fixed_width_minor = 0x7f07006b;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07006c;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07006d;
    public static final int abc_dialog_min_width_major = 0x7f07006e;
    public static final int abc_dialog_min_width_minor = 0x7f07006f;
    public static final int abc_dialog_padding_material = 0x7f070070;
    public static final int abc_dialog_padding_top_material = 0x7f070071;
    public static final int abc_dialog_title_divider_material = 0x7f070072;
    public static final int abc_disabled_alpha_material_dark = 0x7f070073;
    public static final int abc_disabled_alpha_material_light = 0x7f070074;
    public static final int abc_dropdownitem_icon_width = 0x7f070075;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070076;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070077;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070078;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070079;
    public static final int abc_edit_text_inset_top_material = 0x7f07007a;
    public static final int abc_floating_window_z = 0x7f07007b;
    public static final int abc_list_item_height_large_material = 0x7f07007c;
    public static final int abc_list_item_height_material = 0x7f07007d;
    public static final int abc_list_item_height_small_material = 0x7f07007e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07007f;
    public static final int abc_panel_menu_list_width = 0x7f070080;
    public static final int abc_progress_bar_height_material = 0x7f070081;
    public static final int abc_search_view_preferred_height = 0x7f070082;
    public static final int abc_search_view_preferred_width = 0x7f070083;
    public static final int abc_seekbar_track_background_height_material = 0x7f070084;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070085;
    public static final int abc_select_dialog_padding_start_material = 0x7f070086;
    public static final int abc_star_big = 0x7f070087;
    public static final int abc_star_medium = 0x7f070088;
    public static final int abc_star_small = 0x7f070089;
    public static final int abc_switch_padding = 0x7f07008a;
    public static final int abc_text_size_body_1_material = 0x7f07008b;
    public static final int abc_text_size_body_2_material = 0x7f07008c;
    public static final int abc_text_size_button_material = 0x7f07008d;
    public static final int abc_text_size_caption_material = 0x7f07008e;
    public static final int abc_text_size_display_1_material = 0x7f07008f;
    public static final int abc_text_size_display_2_material = 0x7f070090;
    public static final int abc_text_size_display_3_material = 0x7f070091;
    public static final int abc_text_size_display_4_material = 0x7f070092;
    public static final int abc_text_size_headline_material = 0x7f070093;
    public static final int abc_text_size_large_material = 0x7f070094;
    public static final int abc_text_size_medium_material = 0x7f070095;
    public static final int abc_text_size_menu_header_material = 0x7f070096;
    public static final int abc_text_size_menu_material = 0x7f070097;
    public static final int abc_text_size_small_material = 0x7f070098;
    public static final int abc_text_size_subhead_material = 0x7f070099;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07009a;
    public static final int abc_text_size_title_material = 0x7f07009b;
    public static final int abc_text_size_title_material_toolbar = 0x7f07009c;
    /**
     * From here on the values are sparse, for example 0x7f0700a1, 0x7f0700ad and 0x7f0700c8 in
     * successive lines. This field is the 124th declared in the class but sits at low offset 0xa1
     * = 161, so a value minus 0x7f070000 cannot be used as an index into the list of declared
     * fields.
     */
    public static final int action_bar_size = 0x7f0700a1;
    public static final int appcompat_dialog_background_inset = 0x7f0700ad;
    public static final int brightness_icon = 0x7f0700c8;
    /**
     * The three cardview_ fields are consecutive, 0x7f0700dc to 0x7f0700de. The compat_ fields
     * that follow run without gaps from 0x7f0700ff to 0x7f070105.
     */
    public static final int cardview_compat_inset_shadow = 0x7f0700dc;
    public static final int cardview_default_elevation = 0x7f0700dd;
    public static final int cardview_default_radius = 0x7f0700de;
    public static final int clock_face_margin_start = 0x7f0700e6;
    public static final int compat_button_inset_horizontal_material = 0x7f0700ff;
    public static final int compat_button_inset_vertical_material = 0x7f070100;
    public static final int compat_button_padding_horizontal_material = 0x7f070101;
    public static final int compat_button_padding_vertical_material = 0x7f070102;
    public static final int compat_control_corner_material = 0x7f070103;
    public static final int compat_notification_large_icon_max_height = 0x7f070104;
    public static final int compat_notification_large_icon_max_width = 0x7f070105;
    /**
     * def_height is 0x7f07011c and default_dimension is 0x7f07011e; no field in this class holds
     * 0x7f07011d between them.
     */
    public static final int def_height = 0x7f07011c;
    public static final int default_dimension = 0x7f07011e;
    /**
     * The design_ fields form one unbroken run from 0x7f070125 to 0x7f070153, which is 47 lines
     * for a span of 0x153 - 0x125 = 46, so no value in that range is missing.
     */
    public static final int design_appbar_elevation = 0x7f070125;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070126;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070127;
    public static final int design_bottom_navigation_active_text_size = 0x7f070128;
    public static final int design_bottom_navigation_elevation = 0x7f070129;
    public static final int design_bottom_navigation_height = 0x7f07012a;
    public static final int design_bottom_navigation_icon_size = 0x7f07012b;
    public static final int design_bottom_navigation_item_max_width = 0x7f07012c;
    public static final int design_bottom_navigation_item_min_width = 0x7f07012d;
    public static final int design_bottom_navigation_label_padding = 0x7f07012e;
    public static final int design_bottom_navigation_margin = 0x7f07012f;
    public static final int design_bottom_navigation_shadow_height = 0x7f070130;
    public static final int design_bottom_navigation_text_size = 0x7f070131;
    public static final int design_bottom_sheet_elevation = 0x7f070132;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070133;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070134;
    public static final int design_fab_border_width = 0x7f070135;
    public static final int design_fab_elevation = 0x7f070136;
    public static final int design_fab_image_size = 0x7f070137;
    public static final int design_fab_size_mini = 0x7f070138;
    public static final int design_fab_size_normal = 0x7f070139;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07013a;
    public static final int design_fab_translation_z_pressed = 0x7f07013b;
    public static final int design_navigation_elevation = 0x7f07013c;
    public static final int design_navigation_icon_padding = 0x7f07013d;
    public static final int design_navigation_icon_size = 0x7f07013e;
    public static final int design_navigation_item_horizontal_padding = 0x7f07013f;
    public static final int design_navigation_item_icon_padding = 0x7f070140;
    public static final int design_navigation_max_width = 0x7f070141;
    public static final int design_navigation_padding_bottom = 0x7f070142;
    public static final int design_navigation_separator_vertical_padding = 0x7f070143;
    public static final int design_snackbar_action_inline_max_width = 0x7f070144;
    /**
     * Several names here and below contain alpha, yet each field is declared as a plain int
     * identifier like all the others. The number stored is only the identifier, not any fraction
     * or color channel itself.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f070145;
    public static final int design_snackbar_background_corner_radius = 0x7f070146;
    public static final int design_snackbar_elevation = 0x7f070147;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070148;
    public static final int design_snackbar_max_width = 0x7f070149;
    public static final int design_snackbar_min_width = 0x7f07014a;
    public static final int design_snackbar_padding_horizontal = 0x7f07014b;
    public static final int design_snackbar_padding_vertical = 0x7f07014c;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f07014d;
    public static final int design_snackbar_text_size = 0x7f07014e;
    public static final int design_tab_max_width = 0x7f07014f;
    public static final int design_tab_scrollable_min_width = 0x7f070150;
    public static final int design_tab_text_size = 0x7f070151;
    public static final int design_tab_text_size_2line = 0x7f070152;
    public static final int design_textinput_caption_translate_y = 0x7f070153;
    public static final int disabled_alpha_material_dark = 0x7f070157;
    public static final int disabled_alpha_material_light = 0x7f070158;
    /**
     * The names follow string order, not the number they contain, so dp_10 comes before dp_4 and
     * dp_40. Their values, 0x7f07015a, 0x7f07015e and 0x7f07015f, rise in that same string order,
     * and 0x7f07015b through 0x7f07015d belong to no field here.
     */
    public static final int dp_10 = 0x7f07015a;
    public static final int dp_4 = 0x7f07015e;
    public static final int dp_40 = 0x7f07015f;
    /**
     * The three fastscroll_ fields take 0x7f070169 to 0x7f07016b. The highlight_ and hint_ fields
     * after them form one unbroken run from 0x7f070176 to 0x7f07017c.
     */
    public static final int fastscroll_default_thickness = 0x7f070169;
    public static final int fastscroll_margin = 0x7f07016a;
    public static final int fastscroll_minimum_range = 0x7f07016b;
    public static final int highlight_alpha_material_colored = 0x7f070176;
    public static final int highlight_alpha_material_dark = 0x7f070177;
    public static final int highlight_alpha_material_light = 0x7f070178;
    public static final int hint_alpha_material_dark = 0x7f070179;
    public static final int hint_alpha_material_light = 0x7f07017a;
    public static final int hint_pressed_alpha_material_dark = 0x7f07017b;
    public static final int hint_pressed_alpha_material_light = 0x7f07017c;
    /**
     * The three item_touch_helper_ fields are consecutive at 0x7f070199 to 0x7f07019b. The gap
     * before the material_ group that follows spans 0x19c to 0x1b2.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070199;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07019a;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07019b;
    /**
     * The material_ fields run without holes from 0x7f0701b3 to 0x7f0701cf, which is 29 lines for
     * 0x1cf - 0x1b3 = 28 steps.
     */
    public static final int material_clock_display_padding = 0x7f0701b3;
    public static final int material_clock_face_margin_top = 0x7f0701b4;
    public static final int material_clock_hand_center_dot_radius = 0x7f0701b5;
    public static final int material_clock_hand_padding = 0x7f0701b6;
    public static final int material_clock_hand_stroke_width = 0x7f0701b7;
    public static final int material_clock_number_text_size = 0x7f0701b8;
    public static final int material_clock_period_toggle_height = 0x7f0701b9;
    public static final int material_clock_period_toggle_margin_left = 0x7f0701ba;
    public static final int material_clock_period_toggle_width = 0x7f0701bb;
    public static final int material_clock_size = 0x7f0701bc;
    public static final int material_cursor_inset_bottom = 0x7f0701bd;
    public static final int material_cursor_inset_top = 0x7f0701be;
    public static final int material_cursor_width = 0x7f0701bf;
    public static final int material_emphasis_disabled = 0x7f0701c0;
    public static final int material_emphasis_high_type = 0x7f0701c1;
    public static final int material_emphasis_medium = 0x7f0701c2;
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f0701c3;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7f0701c4;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f0701c5;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7f0701c6;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7f0701c7;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7f0701c8;
    public static final int material_helper_text_default_padding_top = 0x7f0701c9;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f0701ca;
    public static final int material_helper_text_font_1_3_padding_top = 0x7f0701cb;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7f0701cc;
    public static final int material_text_view_test_line_height = 0x7f0701cd;
    public static final int material_text_view_test_line_height_override = 0x7f0701ce;
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7f0701cf;
    /**
     * This opens the largest unbroken run in the table, 183 fields from 0x7f0701e3 (2131165184 +
     * 483 = 2131165667) to 0x7f070299 (2131165184 + 665 = 2131165849). Within it each line is
     * exactly one above the previous, so neighbouring names map to neighbouring numbers.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701e3;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701e4;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701e5;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701e6;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701e7;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701e8;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701e9;
    public static final int mtrl_badge_radius = 0x7f0701ea;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701eb;
    public static final int mtrl_badge_text_size = 0x7f0701ec;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0701ed;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0701ee;
    public static final int mtrl_badge_with_text_radius = 0x7f0701ef;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701f0;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701f1;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701f2;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701f3;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701f4;
    public static final int mtrl_bottomappbar_height = 0x7f0701f5;
    public static final int mtrl_btn_corner_radius = 0x7f0701f6;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701f7;
    public static final int mtrl_btn_disabled_elevation = 0x7f0701f8;
    public static final int mtrl_btn_disabled_z = 0x7f0701f9;
    public static final int mtrl_btn_elevation = 0x7f0701fa;
    public static final int mtrl_btn_focused_z = 0x7f0701fb;
    public static final int mtrl_btn_hovered_z = 0x7f0701fc;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701fd;
    public static final int mtrl_btn_icon_padding = 0x7f0701fe;
    public static final int mtrl_btn_inset = 0x7f0701ff;
    public static final int mtrl_btn_letter_spacing = 0x7f070200;
    public static final int mtrl_btn_padding_bottom = 0x7f070201;
    public static final int mtrl_btn_padding_left = 0x7f070202;
    public static final int mtrl_btn_padding_right = 0x7f070203;
    public static final int mtrl_btn_padding_top = 0x7f070204;
    public static final int mtrl_btn_pressed_z = 0x7f070205;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f070206;
    public static final int mtrl_btn_stroke_size = 0x7f070207;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070208;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070209;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f07020a;
    public static final int mtrl_btn_text_size = 0x7f07020b;
    public static final int mtrl_btn_z = 0x7f07020c;
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f07020d;
    public static final int mtrl_calendar_action_height = 0x7f07020e;
    public static final int mtrl_calendar_action_padding = 0x7f07020f;
    public static final int mtrl_calendar_bottom_padding = 0x7f070210;
    public static final int mtrl_calendar_content_padding = 0x7f070211;
    public static final int mtrl_calendar_day_corner = 0x7f070212;
    public static final int mtrl_calendar_day_height = 0x7f070213;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f070214;
    public static final int mtrl_calendar_day_today_stroke = 0x7f070215;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070216;
    public static final int mtrl_calendar_day_width = 0x7f070217;
    public static final int mtrl_calendar_days_of_week_height = 0x7f070218;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f070219;
    public static final int mtrl_calendar_header_content_padding = 0x7f07021a;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07021b;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f07021c;
    public static final int mtrl_calendar_header_height = 0x7f07021d;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f07021e;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f07021f;
    public static final int mtrl_calendar_header_text_padding = 0x7f070220;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070221;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070222;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070223;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070224;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070225;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070226;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070227;
    public static final int mtrl_calendar_navigation_height = 0x7f070228;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f070229;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07022a;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07022b;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07022c;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f07022d;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f07022e;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f07022f;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070230;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070231;
    public static final int mtrl_calendar_year_corner = 0x7f070232;
    public static final int mtrl_calendar_year_height = 0x7f070233;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070234;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f070235;
    public static final int mtrl_calendar_year_width = 0x7f070236;
    public static final int mtrl_card_checked_icon_margin = 0x7f070237;
    public static final int mtrl_card_checked_icon_size = 0x7f070238;
    public static final int mtrl_card_corner_radius = 0x7f070239;
    public static final int mtrl_card_dragged_z = 0x7f07023a;
    public static final int mtrl_card_elevation = 0x7f07023b;
    public static final int mtrl_card_spacing = 0x7f07023c;
    public static final int mtrl_chip_pressed_translation_z = 0x7f07023d;
    public static final int mtrl_chip_text_size = 0x7f07023e;
    /**
     * Names in this run are sorted as strings, which places mtrl_edittext_ before mtrl_exposed_
     * and mtrl_extended_fab_, and the values rise with them. The ordering does not group fields by
     * any shared prefix beyond the characters the names actually have in common.
     */
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f07023f;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070240;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070241;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070242;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070243;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070244;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070245;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070246;
    public static final int mtrl_extended_fab_elevation = 0x7f070247;
    public static final int mtrl_extended_fab_end_padding = 0x7f070248;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070249;
    public static final int mtrl_extended_fab_icon_size = 0x7f07024a;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07024b;
    public static final int mtrl_extended_fab_min_height = 0x7f07024c;
    public static final int mtrl_extended_fab_min_width = 0x7f07024d;
    public static final int mtrl_extended_fab_start_padding = 0x7f07024e;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f07024f;
    public static final int mtrl_extended_fab_top_padding = 0x7f070250;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070251;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070252;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070253;
    public static final int mtrl_fab_elevation = 0x7f070254;
    public static final int mtrl_fab_min_touch_target = 0x7f070255;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070256;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070257;
    public static final int mtrl_high_ripple_default_alpha = 0x7f070258;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f070259;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07025a;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07025b;
    public static final int mtrl_large_touch_target = 0x7f07025c;
    public static final int mtrl_low_ripple_default_alpha = 0x7f07025d;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f07025e;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f07025f;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070260;
    public static final int mtrl_min_touch_target_size = 0x7f070261;
    public static final int mtrl_navigation_elevation = 0x7f070262;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070263;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070264;
    public static final int mtrl_navigation_item_icon_size = 0x7f070265;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070266;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070267;
    public static final int mtrl_progress_circular_inset = 0x7f070268;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7f070269;
    public static final int mtrl_progress_circular_inset_medium = 0x7f07026a;
    public static final int mtrl_progress_circular_inset_small = 0x7f07026b;
    public static final int mtrl_progress_circular_radius = 0x7f07026c;
    public static final int mtrl_progress_circular_size = 0x7f07026d;
    public static final int mtrl_progress_circular_size_extra_small = 0x7f07026e;
    public static final int mtrl_progress_circular_size_medium = 0x7f07026f;
    public static final int mtrl_progress_circular_size_small = 0x7f070270;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f070271;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7f070272;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7f070273;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f070274;
    public static final int mtrl_progress_track_thickness = 0x7f070275;
    public static final int mtrl_shape_corner_size_large_component = 0x7f070276;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070277;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070278;
    public static final int mtrl_slider_halo_radius = 0x7f070279;
    public static final int mtrl_slider_label_padding = 0x7f07027a;
    public static final int mtrl_slider_label_radius = 0x7f07027b;
    public static final int mtrl_slider_label_square_side = 0x7f07027c;
    public static final int mtrl_slider_thumb_elevation = 0x7f07027d;
    public static final int mtrl_slider_thumb_radius = 0x7f07027e;
    public static final int mtrl_slider_track_height = 0x7f07027f;
    public static final int mtrl_slider_track_side_padding = 0x7f070280;
    public static final int mtrl_slider_track_top = 0x7f070281;
    public static final int mtrl_slider_widget_height = 0x7f070282;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070283;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070284;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070285;
    public static final int mtrl_snackbar_margin = 0x7f070286;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f070287;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f070288;
    /**
     * mtrl_switch_thumb_elevation at 0x7f070289 falls between the snackbar and textinput fields
     * only because of string order. The values on either side, 0x7f070288 and 0x7f07028a, stay
     * contiguous with it.
     */
    public static final int mtrl_switch_thumb_elevation = 0x7f070289;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07028a;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07028b;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07028c;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07028d;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07028e;
    public static final int mtrl_textinput_counter_margin_start = 0x7f07028f;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070290;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070291;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070292;
    public static final int mtrl_toolbar_default_height = 0x7f070293;
    public static final int mtrl_tooltip_arrowSize = 0x7f070294;
    public static final int mtrl_tooltip_cornerSize = 0x7f070295;
    public static final int mtrl_tooltip_minHeight = 0x7f070296;
    public static final int mtrl_tooltip_minWidth = 0x7f070297;
    public static final int mtrl_tooltip_padding = 0x7f070298;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070299;
    /**
     * After 0x7f070299 the two numbers 0x29a and 0x29b are skipped. The notification_ fields then
     * run without holes from 0x7f07029c to 0x7f0702aa, 15 values in all.
     */
    public static final int notification_action_icon_size = 0x7f07029c;
    public static final int notification_action_text_size = 0x7f07029d;
    public static final int notification_big_circle_margin = 0x7f07029e;
    public static final int notification_content_margin_start = 0x7f07029f;
    public static final int notification_large_icon_height = 0x7f0702a0;
    public static final int notification_large_icon_width = 0x7f0702a1;
    public static final int notification_main_column_padding_top = 0x7f0702a2;
    public static final int notification_media_narrow_margin = 0x7f0702a3;
    public static final int notification_right_icon_size = 0x7f0702a4;
    public static final int notification_right_side_padding_top = 0x7f0702a5;
    public static final int notification_small_icon_background_padding = 0x7f0702a6;
    public static final int notification_small_icon_size_as_large = 0x7f0702a7;
    public static final int notification_subtext_size = 0x7f0702a8;
    public static final int notification_top_pad = 0x7f0702a9;
    public static final int notification_top_pad_large_text = 0x7f0702aa;
    /**
     * This is the largest jump in the table, from 0x7f0702aa on the line above to 0x7f070306 here,
     * leaving the 91 numbers 0x2ab through 0x305 with no field.
     */
    public static final int seek_bar_image = 0x7f070306;
    /**
     * sp_14 at 0x7f07030b is followed by the subtitle_ fields, which are consecutive from
     * 0x7f070315 to 0x7f070318. The next field, at 0x7f07031a, skips 0x319.
     */
    public static final int sp_14 = 0x7f07030b;
    public static final int subtitle_corner_radius = 0x7f070315;
    public static final int subtitle_outline_width = 0x7f070316;
    public static final int subtitle_shadow_offset = 0x7f070317;
    public static final int subtitle_shadow_radius = 0x7f070318;
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f07031a;
    /**
     * The tooltip_ fields form a run of eight consecutive values, 0x7f07033a to 0x7f070341.
     */
    public static final int tooltip_corner_radius = 0x7f07033a;
    public static final int tooltip_horizontal_padding = 0x7f07033b;
    public static final int tooltip_margin = 0x7f07033c;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07033d;
    public static final int tooltip_precise_anchor_threshold = 0x7f07033e;
    public static final int tooltip_vertical_padding = 0x7f07033f;
    public static final int tooltip_y_offset_non_touch = 0x7f070340;
    public static final int tooltip_y_offset_touch = 0x7f070341;
    /**
     * The video_ fields take 0x7f0703ab to 0x7f0703ad and then resume at 0x7f0703b0. 0x3ae and
     * 0x3af belong to no field in this class, so the last four values are not contiguous with the
     * first three.
     */
    public static final int video_player_bottom_height = 0x7f0703ab;
    public static final int video_player_bottom_height_fullscreen = 0x7f0703ac;
    public static final int video_player_bottom_padding = 0x7f0703ad;
    public static final int video_player_top_height = 0x7f0703b0;
    public static final int video_progress_dialog_margin_top = 0x7f0703b1;
    public static final int video_time_font = 0x7f0703b2;
    /**
     * This is the highest value in the table, 0x7f0703b3, which is 2131165184 + 947 = 2131166131.
     * Because every value has leading byte 0x7f, bit 31 is clear and each constant is positive.
     * Signed int comparison, as used by Arrays.sort or Arrays.binarySearch, therefore orders these
     * values the same way as their hexadecimal digits.
     */
    public static final int video_volume_dialog_margin_left = 0x7f0703b3;
}
