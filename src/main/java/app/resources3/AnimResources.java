package app.resources3;

/**
 * Holds animation resource IDs as compile-time constants. Because each field is a static final int
 * with a constant initializer, Java copies its value into every class that reads it. A changed
 * value therefore only reaches callers that are recompiled along with this class.
 */
public final class AnimResources {
    /**
     * Each ID follows the Android resource ID layout: one byte for the package, one byte for the
     * type, then a 16-bit entry index. For 0x7f040000 the package is 0x7f, the type is 0x04 and
     * the entry is 0. Every field in this class shares the 0x7f04 prefix, and a new field has to
     * keep that prefix to stay in the same type. Because the top byte is 0x7f, below 0x80, the int
     * stays positive; this one is 2130968576.
     */
    public static final int abc_fade_in = 0x7f040000;
    public static final int abc_fade_out = 0x7f040001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f040002;
    public static final int abc_popup_enter = 0x7f040003;
    public static final int abc_popup_exit = 0x7f040004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f040005;
    public static final int abc_slide_in_bottom = 0x7f040006;
    public static final int abc_slide_in_top = 0x7f040007;
    public static final int abc_slide_out_bottom = 0x7f040008;
    public static final int abc_slide_out_top = 0x7f040009;
    public static final int abc_tooltip_enter = 0x7f04000a;
    /**
     * Entry indexes need not be consecutive, since lookups go by the exact value and not by
     * position. Here 0x7f04000b is entry 11, and the next field starts at entry 15. Each value
     * must stay unique, or two names would resolve to the same animation.
     */
    public static final int abc_tooltip_exit = 0x7f04000b;
    public static final int bottom_in = 0x7f04000f;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f040010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f040011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f040012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f040013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f040014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f040015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f040016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f040017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f040018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f040019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f04001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f04001b;
    public static final int design_bottom_sheet_slide_in = 0x7f04001e;
    public static final int design_bottom_sheet_slide_out = 0x7f04001f;
    public static final int design_snackbar_in = 0x7f040020;
    public static final int design_snackbar_out = 0x7f040021;
    public static final int fade_in = 0x7f040024;
    public static final int fade_out = 0x7f040025;
    public static final int fragment_fast_out_extra_slow_in = 0x7f040026;
    public static final int hide_to_bottom = 0x7f04002d;
    public static final int left_out = 0x7f04002e;
    public static final int load_move1 = 0x7f04002f;
    public static final int load_move2 = 0x7f040030;
    public static final int load_move3 = 0x7f040031;
    public static final int load_move4 = 0x7f040032;
    public static final int load_rote = 0x7f040033;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f040036;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f040037;
    public static final int mtrl_card_lowers_interpolator = 0x7f040038;
    public static final int photo_dialog_in_anim = 0x7f040039;
    public static final int photo_dialog_out_anim = 0x7f04003a;
    public static final int pickerview_dialog_scale_in = 0x7f04003b;
    public static final int pickerview_dialog_scale_out = 0x7f04003c;
    public static final int pickerview_slide_in_bottom = 0x7f04003d;
    public static final int pickerview_slide_out_bottom = 0x7f04003e;
    public static final int popupwindow_enter = 0x7f040040;
    public static final int popupwindow_exit = 0x7f040042;
    public static final int show_from_bottom = 0x7f040043;
    public static final int slide_in_bottom = 0x7f040044;
    public static final int slide_out_bottom = 0x7f040045;
    public static final int top_in = 0x7f040048;
    public static final int top_out = 0x7f040049;
    public static final int ui_comp_loading = 0x7f04004e;
    public static final int upload_loading_progressbar_anim = 0x7f040050;
}
