/*
 * Integer ids of animation resources, for passing to loaders such as AnimationUtils.loadAnimation,
 * as LoadingDialog does with the load_* entries.
 */
package com.zenvarix.dialog;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * after changing a value, recompile the callers too or they keep the old number.
 */
public final class AnimRes {
    /**
     * Ids skip values: abc_tooltip_exit is 0x7f04000b, and the next id is 0x7f040010. Never work
     * one constant out from another by arithmetic.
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
    public static final int abc_tooltip_exit = 0x7f04000b;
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
    /**
     * There is another gap here: the previous id is 0x7f04001b and this one is 0x7f04001e, so
     * neighbouring names do not mean neighbouring ids.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f04001e;
    public static final int design_bottom_sheet_slide_out = 0x7f04001f;
    public static final int design_snackbar_in = 0x7f040020;
    public static final int design_snackbar_out = 0x7f040021;
    public static final int fragment_fast_out_extra_slow_in = 0x7f040026;
    /**
     * load_move1 to load_move4 are loaded by LoadingDialog.startAnimations, and each one is
     * started on the logo image with the same number (load_move1 on logo_loading_1, and so on).
     */
    public static final int load_move1 = 0x7f04002f;
    public static final int load_move2 = 0x7f040030;
    public static final int load_move3 = 0x7f040031;
    public static final int load_move4 = 0x7f040032;
    /**
     * LoadingDialog runs this on its loading view after calling setInterpolator with a
     * LinearInterpolator, which replaces any interpolator that loading the resource set.
     */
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
    public static final int slide_in_bottom = 0x7f040044;
    public static final int slide_out_bottom = 0x7f040045;
    public static final int ui_comp_loading = 0x7f04004e;
}
