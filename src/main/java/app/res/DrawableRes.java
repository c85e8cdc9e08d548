/*
 * Holds int identifiers for drawable resources as public static final fields, split the same way
 * into blank finals set in a static block and fields with initializers. The initialized fields are
 * compile-time constants, so their values are copied into each class that reads them. The blank
 * finals are read from the field at run time, and the first such read runs the static block. There
 * are no methods or mutable state, and no two fields here share a number.
 */
package app.res;

/**
 * Final with no declared constructor, so Java supplies a public no-argument one. Since every field
 * is static, an instance adds nothing over reading the fields by class name.
 */
public final class DrawableRes {
    // assigned in the static block below
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * The compiler rejects the class unless each blank final in this group is assigned exactly
     * once in the static block. Not being constant expressions, they cannot serve as switch case
     * labels. Readers pick up a changed value without being recompiled.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;

    // ids
    public static final int abc_action_bar_item_background_material = 2131230728;
    /**
     * These two fields, 2131230732 and 2131230733, fall between abc_btn_check_material_anim at
     * 2131230731 and abc_btn_colored_material at 2131230734, both assigned in the static block.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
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
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_vector_test = 2131230805;
    /**
     * The run jumps here from abc_vector_test at 2131230805 to 2131231198. No field in this class
     * holds a number in between.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231198;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231199;
    public static final int btn_checkbox_unchecked_mtrl = 2131231200;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231201;
    public static final int btn_radio_off_mtrl = 2131231219;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231220;
    public static final int btn_radio_on_mtrl = 2131231221;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231222;
    /**
     * The notification fields take twelve consecutive numbers, 2131232443 through 2131232454, and
     * the two tooltip frames follow at 2131232626 and 2131232627.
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
    public static final int tooltip_frame_dark = 2131232626;
    public static final int tooltip_frame_light = 2131232627;

    static {
        // Runs once, at class initialization, which the first read of any blank final triggers.
        // Reads of the inlined fields do not trigger it, since those values already sit in the
        // reading class. No assignment depends on another, so their order here does not matter.
        abc_ab_share_pack_mtrl_alpha = 2131230727;
        abc_btn_borderless_material = 2131230729;
        abc_btn_check_material = 2131230730;
        abc_btn_check_material_anim = 2131230731;
        abc_btn_colored_material = 2131230734;
        abc_btn_default_mtrl_shape = 2131230735;
        abc_btn_radio_material = 2131230736;
        abc_btn_radio_material_anim = 2131230737;
        abc_cab_background_internal_bg = 2131230742;
        abc_cab_background_top_material = 2131230743;
        abc_cab_background_top_mtrl_alpha = 2131230744;
        abc_dialog_material_background = 2131230746;
        abc_edit_text_material = 2131230747;
        abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        abc_ic_menu_cut_mtrl_alpha = 2131230754;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        abc_ic_menu_share_mtrl_alpha = 2131230758;
        abc_list_divider_mtrl_alpha = 2131230764;
        abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        abc_popup_background_mtrl_mult = 2131230776;
        abc_ratingbar_indicator_material = 2131230777;
        abc_ratingbar_material = 2131230778;
        abc_ratingbar_small_material = 2131230779;
        // The seekbar, spinner, star, switch and tab indicator values form an unbroken run from
        // 2131230785 to 2131230794. That run ends just before abc_tab_indicator_mtrl_alpha, which
        // is declared above with 2131230795.
        abc_seekbar_thumb_material = 2131230785;
        abc_seekbar_tick_mark_material = 2131230786;
        abc_seekbar_track_material = 2131230787;
        abc_spinner_mtrl_am_alpha = 2131230788;
        abc_spinner_textfield_background_material = 2131230789;
        abc_star_black_48dp = 2131230790;
        abc_star_half_black_48dp = 2131230791;
        abc_switch_thumb_material = 2131230792;
        abc_switch_track_mtrl_alpha = 2131230793;
        abc_tab_indicator_material = 2131230794;
        abc_text_cursor_material = 2131230796;
        abc_text_select_handle_left_mtrl = 2131230797;
        abc_text_select_handle_middle_mtrl = 2131230798;
        abc_text_select_handle_right_mtrl = 2131230799;
        // A new field must take a number used by neither group. Otherwise two names would read the
        // same value, and the uniqueness that holds across this class would break.
        abc_textfield_activated_mtrl_alpha = 2131230800;
        abc_textfield_default_mtrl_alpha = 2131230801;
        abc_textfield_search_activated_mtrl_alpha = 2131230802;
        abc_textfield_search_default_mtrl_alpha = 2131230803;
        abc_textfield_search_material = 2131230804;
    }
}
