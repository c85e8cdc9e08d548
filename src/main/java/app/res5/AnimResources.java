/*
 * Holds int ids for named animations as public static final fields, listed alphabetically with
 * values rising in the same order. Most fields are compile-time constants. Eight are blank finals
 * assigned in the static block, so they are not constant expressions. They cannot serve as switch
 * case labels, and callers read them from this class at run time instead of copying them.
 */
package app.res5;

public final class AnimResources {
    /**
     * The abc_ entries run from 2130968576 in steps of one through abc_tooltip_exit at 2130968587.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_grow_fade_in_from_bottom = 2130968578;
    public static final int abc_popup_enter = 2130968579;
    public static final int abc_popup_exit = 2130968580;
    public static final int abc_shrink_fade_out_from_bottom = 2130968581;
    public static final int abc_slide_in_bottom = 2130968582;
    public static final int abc_slide_in_top = 2130968583;
    public static final int abc_slide_out_bottom = 2130968584;
    public static final int abc_slide_out_top = 2130968585;
    public static final int abc_tooltip_enter = 2130968586;
    public static final int abc_tooltip_exit = 2130968587;
    /**
     * Assigned in the static block. It fills the slot between abc_tooltip_exit (2130968587) and
     * bottom_enter (2130968589).
     */
    public static final int anim_round_rotate;
    public static final int bottom_enter = 2130968589;
    public static final int bottom_exit = 2130968590;
    public static final int bottom_in = 2130968591;
    /**
     * The btn_checkbox and btn_radio entries continue the run without a break and end at
     * 2130968603.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130968592;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130968593;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130968594;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130968595;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130968596;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130968597;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130968598;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130968599;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130968600;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130968601;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130968602;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130968603;
    /**
     * No field here holds 2130968604 or 2130968605, so the run resumes at 2130968606.
     */
    public static final int design_bottom_sheet_slide_in = 2130968606;
    public static final int design_bottom_sheet_slide_out = 2130968607;
    public static final int design_snackbar_in = 2130968608;
    public static final int design_snackbar_out = 2130968609;
    /**
     * Both enter_bottom and exit_bottom are assigned in the static block, as 2130968610 and
     * 2130968611.
     */
    public static final int enter_bottom;
    public static final int exit_bottom;
    public static final int fade_in = 2130968612;
    public static final int fade_out = 2130968613;
    public static final int fragment_fast_out_extra_slow_in = 2130968614;
    public static final int gear_load_rote = 2130968615;
    /**
     * Values jump from 2130968615 to 2130968621, and no field in this class uses the values in
     * between.
     */
    public static final int hide_to_bottom = 2130968621;
    public static final int left_out = 2130968622;
    /**
     * load_move1 to load_move4 and load_rote take the consecutive values 2130968623 to 2130968627,
     * set in the static block.
     */
    public static final int load_move1;
    public static final int load_move2;
    public static final int load_move3;
    public static final int load_move4;
    public static final int load_rote;
    /**
     * loading takes 2130968628 right after load_rote, because the underscore sorts before the
     * letter i.
     */
    public static final int loading = 2130968628;
    public static final int loading_small = 2130968629;
    public static final int mtrl_bottom_sheet_slide_in = 2130968630;
    public static final int mtrl_bottom_sheet_slide_out = 2130968631;
    public static final int mtrl_card_lowers_interpolator = 2130968632;
    public static final int photo_dialog_in_anim = 2130968633;
    public static final int photo_dialog_out_anim = 2130968634;
    /**
     * The four pickerview entries are consecutive, from 2130968635 to 2130968638.
     */
    public static final int pickerview_dialog_scale_in = 2130968635;
    public static final int pickerview_dialog_scale_out = 2130968636;
    public static final int pickerview_slide_in_bottom = 2130968637;
    public static final int pickerview_slide_out_bottom = 2130968638;
    /**
     * 2130968639 is skipped, so popupwindow_enter starts at 2130968640.
     */
    public static final int popupwindow_enter = 2130968640;
    public static final int popupwindow_enter_stay = 2130968641;
    public static final int popupwindow_exit = 2130968642;
    public static final int show_from_bottom = 2130968643;
    public static final int slide_in_bottom = 2130968644;
    public static final int slide_out_bottom = 2130968645;
    /**
     * The top_ entries sort ahead of toptitle_ because the underscore comes before letters in
     * character order, and the values follow from 2130968646 to 2130968651.
     */
    public static final int top_enter = 2130968646;
    public static final int top_exit = 2130968647;
    public static final int top_in = 2130968648;
    public static final int top_out = 2130968649;
    public static final int toptitle_in = 2130968650;
    public static final int toptitle_out = 2130968651;
    /**
     * The last three values, 2130968654 to 2130968656, are the largest in the class.
     */
    public static final int ui_comp_loading = 2130968654;
    public static final int update_loading_progressbar_anim = 2130968655;
    public static final int upload_loading_progressbar_anim = 2130968656;

    static {
        // Java requires each blank final to be assigned exactly once, here during class
        // initialization. These eight values fill the places in the ascending sequence between
        // their initialized neighbours, for example 2130968588 between 2130968587 and 2130968589.
        anim_round_rotate = 2130968588;
        enter_bottom = 2130968610;
        exit_bottom = 2130968611;
        load_move1 = 2130968623;
        load_move2 = 2130968624;
        load_move3 = 2130968625;
        load_move4 = 2130968626;
        load_rote = 2130968627;
    }
}
