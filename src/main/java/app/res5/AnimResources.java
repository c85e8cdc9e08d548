package app.res5;

/**
 * Values rise by one in declaration order, with some gaps. Each value must stay unique. Fields
 * with an initializer are compile-time constants and are copied into calling classes, so changing
 * one needs those classes recompiled. The blank finals are read at run time instead.
 */
public final class AnimResources {
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Assigned in the static block. It fills the slot between abc_tooltip_exit (2130771979) and
     * bottom_enter (2130771981).
     */
    public static final int anim_round_rotate;
    public static final int bottom_enter = 2130771981;
    public static final int bottom_exit = 2130771982;
    public static final int bottom_in = 2130771983;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    public static final int design_bottom_sheet_slide_in = 2130771998;
    public static final int design_bottom_sheet_slide_out = 2130771999;
    public static final int design_snackbar_in = 2130772000;
    public static final int design_snackbar_out = 2130772001;
    /**
     * Both enter_bottom and exit_bottom are assigned in the static block, as 2130772002 and
     * 2130772003.
     */
    public static final int enter_bottom;
    public static final int exit_bottom;
    public static final int fade_in = 2130772004;
    public static final int fade_out = 2130772005;
    public static final int fragment_fast_out_extra_slow_in = 2130772006;
    public static final int gear_load_rote = 2130772007;
    public static final int hide_to_bottom = 2130772013;
    public static final int left_out = 2130772014;
    /**
     * load_move1 to load_move4 and load_rote take the consecutive values 2130772015 to 2130772019,
     * set in the static block.
     */
    public static final int load_move1;
    public static final int load_move2;
    public static final int load_move3;
    public static final int load_move4;
    public static final int load_rote;
    public static final int loading = 2130772020;
    public static final int loading_small = 2130772021;
    public static final int mtrl_bottom_sheet_slide_in = 2130772022;
    public static final int mtrl_bottom_sheet_slide_out = 2130772023;
    public static final int mtrl_card_lowers_interpolator = 2130772024;
    public static final int photo_dialog_in_anim = 2130772025;
    public static final int photo_dialog_out_anim = 2130772026;
    public static final int pickerview_dialog_scale_in = 2130772027;
    public static final int pickerview_dialog_scale_out = 2130772028;
    public static final int pickerview_slide_in_bottom = 2130772029;
    public static final int pickerview_slide_out_bottom = 2130772030;
    public static final int popupwindow_enter = 2130772032;
    public static final int popupwindow_enter_stay = 2130772033;
    public static final int popupwindow_exit = 2130772034;
    public static final int show_from_bottom = 2130772035;
    public static final int slide_in_bottom = 2130772036;
    public static final int slide_out_bottom = 2130772037;
    public static final int top_enter = 2130772038;
    public static final int top_exit = 2130772039;
    public static final int top_in = 2130772040;
    public static final int top_out = 2130772041;
    public static final int toptitle_in = 2130772042;
    public static final int toptitle_out = 2130772043;
    public static final int ui_comp_loading = 2130772046;
    public static final int update_loading_progressbar_anim = 2130772047;
    public static final int upload_loading_progressbar_anim = 2130772048;

    static {
        anim_round_rotate = 2130771980;
        enter_bottom = 2130772002;
        exit_bottom = 2130772003;
        load_move1 = 2130772015;
        load_move2 = 2130772016;
        load_move3 = 2130772017;
        load_move4 = 2130772018;
        load_rote = 2130772019;
    }
}
