/*
 * Holds the integer IDs of the color resources as public constants, one field per resource name.
 * Each value packs the package byte 0x7f, the type byte 0x06 and a 16-bit entry index, so every
 * field here shares the 0x7f06 prefix; for example 0x7f060000 is 2131099648. Nothing in the class
 * computes or checks anything: code elsewhere passes one of these ints to a lookup that resolves
 * it to a color or color list. Field order is not numeric order, and entry indexes have gaps, so a
 * maintainer cannot infer a value from a field's position and must read each literal.
 */
package app.resources3;

/**
 * Every field is a public static final int set from a literal, which makes it a compile-time
 * constant that javac copies into each class that reads it. Changing a value here without
 * recompiling those readers leaves them holding the old number. Any new field should keep the
 * 0x7f06 prefix so it stays in the color type. Its entry index should not collide with an existing
 * one, or two names would resolve to the same resource.
 */
public final class ColorResources {
    /**
     * The entry index is the low 16 bits: 0x7f060014 gives entry 0x0014, which is 20. Lower
     * entries from 0 upward belong to fields declared further down, not above this one.
     */
    public static final int C_0C1730 = 0x7f060014;
    public static final int C_2C2C2C = 0x7f06001c;
    public static final int C_333333 = 0x7f06001f;
    public static final int C_3F75FC = 0x7f060020;
    public static final int C_666666 = 0x7f060023;
    public static final int C_999999 = 0x7f060027;
    public static final int C_DDDDDD = 0x7f06002b;
    public static final int C_DEDEDE = 0x7f06002c;
    public static final int C_F9FAFC = 0x7f06003a;
    public static final int C_FE8242 = 0x7f060040;
    public static final int C_FF5C5C = 0x7f060045;
    public static final int C_FFE4D4 = 0x7f06004b;
    /**
     * Entry 0x4c is 76; the next field skips 77 and 78 and starts at 0x4f. Lookups match the exact
     * value, so such gaps need no filling.
     */
    public static final int C_black_34 = 0x7f06004c;
    /**
     * The abc_ fields from here run without gaps from 0x4f (79) to 0x67 (103), each one greater
     * than the one before. That is 25 consecutive entries.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f06004f;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060050;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060051;
    public static final int abc_btn_colored_text_material = 0x7f060052;
    public static final int abc_color_highlight_material = 0x7f060053;
    public static final int abc_decor_view_status_guard = 0x7f060054;
    public static final int abc_decor_view_status_guard_light = 0x7f060055;
    public static final int abc_hint_foreground_material_dark = 0x7f060056;
    public static final int abc_hint_foreground_material_light = 0x7f060057;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060058;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060059;
    public static final int abc_primary_text_material_dark = 0x7f06005a;
    public static final int abc_primary_text_material_light = 0x7f06005b;
    public static final int abc_search_url_text = 0x7f06005c;
    public static final int abc_search_url_text_normal = 0x7f06005d;
    public static final int abc_search_url_text_pressed = 0x7f06005e;
    public static final int abc_search_url_text_selected = 0x7f06005f;
    public static final int abc_secondary_text_material_dark = 0x7f060060;
    public static final int abc_secondary_text_material_light = 0x7f060061;
    public static final int abc_tint_btn_checkable = 0x7f060062;
    public static final int abc_tint_default = 0x7f060063;
    public static final int abc_tint_edittext = 0x7f060064;
    public static final int abc_tint_seek_thumb = 0x7f060065;
    public static final int abc_tint_spinner = 0x7f060066;
    public static final int abc_tint_switch_track = 0x7f060067;
    /**
     * These two take entries 0x68 and 0x69, and the following field jumps to 0x6d, leaving 0x6a to
     * 0x6c unused by any name in this class.
     */
    public static final int accent_material_dark = 0x7f060068;
    public static final int accent_material_light = 0x7f060069;
    public static final int androidx_core_ripple_material_light = 0x7f06006d;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06006e;
    public static final int background_floating_material_dark = 0x7f060074;
    public static final int background_floating_material_light = 0x7f060075;
    public static final int background_material_dark = 0x7f060076;
    public static final int background_material_light = 0x7f060077;
    /**
     * Entry 0x8c is 140, so this field's full value is 2131099648 plus 140, which is 2131099788.
     */
    public static final int black = 0x7f06008c;
    public static final int bottom_text_disable = 0x7f060092;
    public static final int bright_foreground_disabled_material_dark = 0x7f060098;
    public static final int bright_foreground_disabled_material_light = 0x7f060099;
    public static final int bright_foreground_inverse_material_dark = 0x7f06009a;
    public static final int bright_foreground_inverse_material_light = 0x7f06009b;
    public static final int bright_foreground_material_dark = 0x7f06009c;
    public static final int bright_foreground_material_light = 0x7f06009d;
    public static final int btn1_disable = 0x7f0600a2;
    public static final int btn_disable = 0x7f0600a7;
    public static final int button_material_dark = 0x7f0600af;
    public static final int button_material_light = 0x7f0600b0;
    public static final int cardview_dark_background = 0x7f0600b1;
    public static final int cardview_light_background = 0x7f0600b2;
    public static final int cardview_shadow_end_color = 0x7f0600b3;
    public static final int cardview_shadow_start_color = 0x7f0600b4;
    public static final int checkbox_themeable_attribute_color = 0x7f0600bd;
    /**
     * These two fields, at entries 0xe8 (232) and 0xe9 (233), are the last before the declaration
     * order stops following numeric order.
     */
    public static final int color_txt_common = 0x7f0600e8;
    public static final int color_txt_dialog_item = 0x7f0600e9;
    /**
     * Field order turns back here: this block starts at entry 0, the smallest value in the class,
     * although it is declared after entry 233. Since every reader uses the value and not the
     * position, moving these declarations would change nothing at runtime.
     */
    public static final int C1 = 0x7f060000;
    public static final int C10 = 0x7f060001;
    public static final int C11 = 0x7f060002;
    /**
     * Entries in this block skip from 2 to 7, and further down from 0x0c (12) to 0x10 (16). The
     * values still rise with each line, but not by one each time.
     */
    public static final int C2 = 0x7f060007;
    public static final int C3 = 0x7f060008;
    public static final int C4 = 0x7f060009;
    public static final int C5 = 0x7f06000a;
    public static final int C6 = 0x7f06000b;
    public static final int C7 = 0x7f06000c;
    public static final int C8 = 0x7f060010;
    public static final int C9 = 0x7f060011;
    /**
     * Increasing order resumes here at entry 0x118, which is 280. That is above the 233 reached
     * before the out-of-order block, so the two runs do not overlap.
     */
    public static final int default_black = 0x7f060118;
    public static final int design_bottom_navigation_shadow_color = 0x7f06011b;
    public static final int design_box_stroke_color = 0x7f06011c;
    /**
     * The design_dark_default_color_ run covers 13 names on entries 0x11d to 0x129. The
     * design_default_color_ run that follows repeats the same 13 suffixes, in the same order, on
     * 0x12a to 0x136.
     */
    public static final int design_dark_default_color_background = 0x7f06011d;
    public static final int design_dark_default_color_error = 0x7f06011e;
    public static final int design_dark_default_color_on_background = 0x7f06011f;
    public static final int design_dark_default_color_on_error = 0x7f060120;
    public static final int design_dark_default_color_on_primary = 0x7f060121;
    public static final int design_dark_default_color_on_secondary = 0x7f060122;
    public static final int design_dark_default_color_on_surface = 0x7f060123;
    public static final int design_dark_default_color_primary = 0x7f060124;
    public static final int design_dark_default_color_primary_dark = 0x7f060125;
    public static final int design_dark_default_color_primary_variant = 0x7f060126;
    public static final int design_dark_default_color_secondary = 0x7f060127;
    public static final int design_dark_default_color_secondary_variant = 0x7f060128;
    public static final int design_dark_default_color_surface = 0x7f060129;
    /**
     * Because both runs list the same suffixes in the same order, a name here sits exactly 13
     * entries above its dark twin. For example, background moves from 0x11d (285) to 0x12a (298),
     * and surface from 0x129 (297) to 0x136 (310).
     */
    public static final int design_default_color_background = 0x7f06012a;
    public static final int design_default_color_error = 0x7f06012b;
    public static final int design_default_color_on_background = 0x7f06012c;
    public static final int design_default_color_on_error = 0x7f06012d;
    public static final int design_default_color_on_primary = 0x7f06012e;
    public static final int design_default_color_on_secondary = 0x7f06012f;
    public static final int design_default_color_on_surface = 0x7f060130;
    public static final int design_default_color_primary = 0x7f060131;
    public static final int design_default_color_primary_dark = 0x7f060132;
    public static final int design_default_color_primary_variant = 0x7f060133;
    public static final int design_default_color_secondary = 0x7f060134;
    public static final int design_default_color_secondary_variant = 0x7f060135;
    public static final int design_default_color_surface = 0x7f060136;
    /**
     * From design_error at 0x137 to dim_foreground_material_light at 0x144 the entries run without
     * gaps. The next field then jumps from 0x144 to 0x14d.
     */
    public static final int design_error = 0x7f060137;
    public static final int design_fab_shadow_end_color = 0x7f060138;
    public static final int design_fab_shadow_mid_color = 0x7f060139;
    public static final int design_fab_shadow_start_color = 0x7f06013a;
    public static final int design_fab_stroke_end_inner_color = 0x7f06013b;
    public static final int design_fab_stroke_end_outer_color = 0x7f06013c;
    public static final int design_fab_stroke_top_inner_color = 0x7f06013d;
    public static final int design_fab_stroke_top_outer_color = 0x7f06013e;
    public static final int design_icon_tint = 0x7f06013f;
    public static final int design_snackbar_background_color = 0x7f060140;
    public static final int dim_foreground_disabled_material_dark = 0x7f060141;
    public static final int dim_foreground_disabled_material_light = 0x7f060142;
    public static final int dim_foreground_material_dark = 0x7f060143;
    public static final int dim_foreground_material_light = 0x7f060144;
    public static final int error_color_material_dark = 0x7f06014d;
    public static final int error_color_material_light = 0x7f06014e;
    public static final int foreground_material_dark = 0x7f060153;
    public static final int foreground_material_light = 0x7f060154;
    public static final int highlighted_text_material_dark = 0x7f060165;
    public static final int highlighted_text_material_light = 0x7f060166;
    /**
     * These three names sit on consecutive entries 0x178, 0x179 and 0x17a, which are 376, 377 and
     * 378.
     */
    public static final int line = 0x7f060178;
    public static final int line_e = 0x7f060179;
    public static final int line_mine = 0x7f06017a;
    /**
     * The material_ fields run without gaps from 0x180 (384) to 0x1a1 (417). New names wedged
     * between them would need an entry index unused elsewhere, not just the next number in this
     * run.
     */
    public static final int material_blue_grey_800 = 0x7f060180;
    public static final int material_blue_grey_900 = 0x7f060181;
    public static final int material_blue_grey_950 = 0x7f060182;
    public static final int material_cursor_color = 0x7f060183;
    public static final int material_deep_teal_200 = 0x7f060184;
    public static final int material_deep_teal_500 = 0x7f060185;
    public static final int material_grey_100 = 0x7f060186;
    public static final int material_grey_300 = 0x7f060187;
    public static final int material_grey_50 = 0x7f060188;
    public static final int material_grey_600 = 0x7f060189;
    public static final int material_grey_800 = 0x7f06018a;
    public static final int material_grey_850 = 0x7f06018b;
    public static final int material_grey_900 = 0x7f06018c;
    public static final int material_on_background_disabled = 0x7f06018d;
    public static final int material_on_background_emphasis_high_type = 0x7f06018e;
    public static final int material_on_background_emphasis_medium = 0x7f06018f;
    public static final int material_on_primary_disabled = 0x7f060190;
    public static final int material_on_primary_emphasis_high_type = 0x7f060191;
    public static final int material_on_primary_emphasis_medium = 0x7f060192;
    public static final int material_on_surface_disabled = 0x7f060193;
    public static final int material_on_surface_emphasis_high_type = 0x7f060194;
    public static final int material_on_surface_emphasis_medium = 0x7f060195;
    public static final int material_on_surface_stroke = 0x7f060196;
    public static final int material_slider_active_tick_marks_color = 0x7f060197;
    public static final int material_slider_active_track_color = 0x7f060198;
    public static final int material_slider_halo_color = 0x7f060199;
    public static final int material_slider_inactive_tick_marks_color = 0x7f06019a;
    public static final int material_slider_inactive_track_color = 0x7f06019b;
    public static final int material_slider_thumb_color = 0x7f06019c;
    public static final int material_timepicker_button_background = 0x7f06019d;
    public static final int material_timepicker_button_stroke = 0x7f06019e;
    public static final int material_timepicker_clock_text_color = 0x7f06019f;
    public static final int material_timepicker_clockface = 0x7f0601a0;
    public static final int material_timepicker_modebutton_tint = 0x7f0601a1;
    /**
     * The mtrl_ fields run without gaps from 0x1a7 (423) to 0x1d9 (473), which is 51 consecutive
     * entries.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0601a7;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0601a8;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0601a9;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0601aa;
    public static final int mtrl_btn_bg_color_selector = 0x7f0601ab;
    public static final int mtrl_btn_ripple_color = 0x7f0601ac;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0601ad;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601ae;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601af;
    public static final int mtrl_btn_text_color_disabled = 0x7f0601b0;
    public static final int mtrl_btn_text_color_selector = 0x7f0601b1;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0601b2;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0601b3;
    public static final int mtrl_calendar_selected_range = 0x7f0601b4;
    public static final int mtrl_card_view_foreground = 0x7f0601b5;
    public static final int mtrl_card_view_ripple = 0x7f0601b6;
    public static final int mtrl_chip_background_color = 0x7f0601b7;
    public static final int mtrl_chip_close_icon_tint = 0x7f0601b8;
    public static final int mtrl_chip_surface_color = 0x7f0601b9;
    public static final int mtrl_chip_text_color = 0x7f0601ba;
    public static final int mtrl_choice_chip_background_color = 0x7f0601bb;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0601bc;
    public static final int mtrl_choice_chip_text_color = 0x7f0601bd;
    public static final int mtrl_error = 0x7f0601be;
    public static final int mtrl_fab_bg_color_selector = 0x7f0601bf;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0601c0;
    public static final int mtrl_fab_ripple_color = 0x7f0601c1;
    public static final int mtrl_filled_background_color = 0x7f0601c2;
    public static final int mtrl_filled_icon_tint = 0x7f0601c3;
    public static final int mtrl_filled_stroke_color = 0x7f0601c4;
    public static final int mtrl_indicator_text_color = 0x7f0601c5;
    public static final int mtrl_navigation_item_background_color = 0x7f0601c6;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0601c7;
    public static final int mtrl_navigation_item_text_color = 0x7f0601c8;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601c9;
    public static final int mtrl_on_surface_ripple_color = 0x7f0601ca;
    public static final int mtrl_outlined_icon_tint = 0x7f0601cb;
    public static final int mtrl_outlined_stroke_color = 0x7f0601cc;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0601cd;
    public static final int mtrl_scrim_color = 0x7f0601ce;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0601cf;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0601d0;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601d1;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601d2;
    public static final int mtrl_tabs_ripple_color = 0x7f0601d3;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0601d4;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601d5;
    public static final int mtrl_textinput_disabled_color = 0x7f0601d6;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601d7;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601d8;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601d9;
    public static final int notification_action_color_filter = 0x7f0601de;
    public static final int notification_icon_bg_color = 0x7f0601df;
    public static final int notification_material_background_media_default_color = 0x7f0601e0;
    /**
     * The pickerview_ colors take the nine consecutive entries 0x1eb to 0x1f3, which are 491 to
     * 499.
     */
    public static final int pickerview_bgColor_default = 0x7f0601eb;
    public static final int pickerview_bgColor_overlay = 0x7f0601ec;
    public static final int pickerview_bg_topbar = 0x7f0601ed;
    public static final int pickerview_timebtn_nor = 0x7f0601ee;
    public static final int pickerview_timebtn_pre = 0x7f0601ef;
    public static final int pickerview_topbar_title = 0x7f0601f0;
    public static final int pickerview_wheelview_textcolor_center = 0x7f0601f1;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f0601f2;
    public static final int pickerview_wheelview_textcolor_out = 0x7f0601f3;
    /**
     * After 0x1f3 the next entry used is 0x20a, so the entries in between are not tied to any name
     * declared here.
     */
    public static final int primary_dark_material_dark = 0x7f06020a;
    public static final int primary_dark_material_light = 0x7f06020b;
    public static final int primary_material_dark = 0x7f06020c;
    public static final int primary_material_light = 0x7f06020d;
    public static final int primary_text_default_material_dark = 0x7f06020e;
    public static final int primary_text_default_material_light = 0x7f06020f;
    public static final int primary_text_disabled_material_dark = 0x7f060210;
    public static final int primary_text_disabled_material_light = 0x7f060211;
    /**
     * The value jumps here from entry 0x211 (529) to 0x36f (879), the widest gap in the class,
     * with no field in this class between them. Lookups go by exact value, so the jump has no
     * effect on how these fields resolve.
     */
    public static final int radiobutton_themeable_attribute_color = 0x7f06036f;
    public static final int red = 0x7f060373;
    public static final int ripple_material_dark = 0x7f060382;
    public static final int ripple_material_light = 0x7f060383;
    public static final int secondary_text_default_material_dark = 0x7f060387;
    public static final int secondary_text_default_material_light = 0x7f060388;
    public static final int secondary_text_disabled_material_dark = 0x7f060389;
    public static final int secondary_text_disabled_material_light = 0x7f06038a;
    public static final int status_bar = 0x7f060392;
    /**
     * The six switch_thumb_ fields pair a dark and a light name on consecutive entries. Each light
     * value is its dark twin plus one, for example 0x394 (916) and 0x395 (917).
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f060394;
    public static final int switch_thumb_disabled_material_light = 0x7f060395;
    public static final int switch_thumb_material_dark = 0x7f060396;
    public static final int switch_thumb_material_light = 0x7f060397;
    public static final int switch_thumb_normal_material_dark = 0x7f060398;
    public static final int switch_thumb_normal_material_light = 0x7f060399;
    /**
     * Entries 0x3a2 (930) and 0x3a3 (931) belong to these two names. They are constants like every
     * other field, with nothing to set them only under tests.
     */
    public static final int test_mtrl_calendar_day = 0x7f0603a2;
    public static final int test_mtrl_calendar_day_selected = 0x7f0603a3;
    public static final int theme_body = 0x7f0603b0;
    public static final int tooltip_background_dark = 0x7f0603bf;
    public static final int tooltip_background_light = 0x7f0603c0;
    public static final int top_bar = 0x7f0603c1;
    public static final int transparent = 0x7f0603c2;
    public static final int url_span_link = 0x7f0603df;
    /**
     * This is the largest value in the class, entry 0x3e1 or 993, which gives 2131099648 plus 993,
     * or 2131100641. That still fits in a positive int, as every value with the 0x7f high byte
     * does.
     */
    public static final int white = 0x7f0603e1;
}
