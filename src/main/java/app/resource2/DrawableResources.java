/*
 * Maps names to int identifiers through public static final fields of a final class, one field per
 * name, so callers read a value such as DrawableResources.video_back instead of writing the
 * number. Most fields get their value where they are declared, while seventeen are blank finals
 * that the static block fills in once, when the class is initialized. Across both groups the
 * fields are listed by name in alphabetical order, the values rise with that order, and no two
 * fields share a value. The class holds no other state and no methods, so callers need no call
 * order.
 */
package app.resource2;

public final class DrawableResources {
  /**
   * The run from abc_ab_share_pack_mtrl_alpha to abc_vector_test has no gaps: each value is one
   * more than the one above, from 2131230727 to 2131230805, so these 79 names cover 79 consecutive
   * values.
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
  
  public static final int abc_star_black_48dp = 2131230790;
  
  public static final int abc_star_half_black_48dp = 2131230791;
  
  public static final int abc_switch_thumb_material = 2131230792;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  
  public static final int abc_tab_indicator_material = 2131230794;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  
  public static final int abc_text_cursor_material = 2131230796;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230797;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230798;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230799;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  
  public static final int abc_textfield_search_material = 2131230804;
  
  public static final int abc_vector_test = 2131230805;
  
  /**
   * The value jumps from 2131230805 on abc_vector_test to 2131230845 here, a step of 40 that no
   * field in this class fills, so a value cannot be worked out from a field's place in the list.
   */
  public static final int avd_hide_password = 2131230845;
  
  public static final int avd_show_password = 2131230846;
  
  public static final int brvah_sample_footer_loading = 2131231164;
  
  public static final int brvah_sample_footer_loading_progress = 2131231165;
  
  public static final int btn_checkbox_checked_mtrl = 2131231198;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231199;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231200;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231201;
  
  /**
   * With no initializer, this blank final must be assigned exactly once in the static block, and
   * the compiler rejects the class if that assignment is removed or repeated. Its value there,
   * 2131231209, falls between 2131231201 above and 2131231219 below, which keeps the rising order.
   */
  public static final int btn_full_screen;
  
  public static final int btn_radio_off_mtrl = 2131231219;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231220;
  
  public static final int btn_radio_on_mtrl = 2131231221;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231222;
  
  /**
   * btn_video_play and btn_video_stop get 2131231239 and 2131231240 in the static block, two
   * consecutive values after btn_radio_on_to_off_mtrl_animation at 2131231222.
   */
  public static final int btn_video_play;
  
  public static final int btn_video_stop;
  
  public static final int design_bottom_navigation_item_background = 2131231364;
  
  public static final int design_fab_background = 2131231365;
  
  public static final int design_ic_visibility = 2131231366;
  
  public static final int design_ic_visibility_off = 2131231367;
  
  public static final int design_password_eye = 2131231368;
  
  public static final int design_snackbar_background = 2131231369;
  
  /**
   * Set to 2131231492 in the static block, between design_snackbar_background at 2131231369 and
   * ic_clock_black_24dp at 2131231621.
   */
  public static final int empty_drawable;
  
  public static final int ic_clock_black_24dp = 2131231621;
  
  public static final int ic_envelope_s = 2131231666;
  
  public static final int ic_keyboard_black_24dp = 2131231719;
  
  public static final int ic_mtrl_checked_circle = 2131231746;
  
  public static final int ic_mtrl_chip_checked_black = 2131231747;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231748;
  
  public static final int ic_mtrl_chip_close_circle = 2131231749;
  
  /**
   * ic_progress_rate_l and ic_progress_rate_x take 2131231786 and 2131231788 from the static
   * block. Their _blue partners hold 2131231787 and 2131231789, so the four names cover four
   * consecutive values, alternating between the two ways they are assigned.
   */
  public static final int ic_progress_rate_l;
  
  public static final int ic_progress_rate_l_blue = 2131231787;
  
  public static final int ic_progress_rate_x;
  
  public static final int ic_progress_rate_x_blue = 2131231789;
  
  /**
   * ic_video_play gets 2131231909 and ic_video_stop gets 2131231913 in the static block, so
   * ic_video_playback at 2131231912 sits between them both by name and by value.
   */
  public static final int ic_video_play;
  
  public static final int ic_video_playback = 2131231912;
  
  public static final int ic_video_stop;
  
  public static final int icons_navigation_download = 2131232151;
  
  public static final int live_in_icon = 2131232248;
  
  /**
   * lock takes 2131232256 from the static block, between live_in_icon at 2131232248 and
   * material_cursor_drawable at 2131232269. unlock, further down, takes 2131232743 the same way.
   */
  public static final int lock;
  
  public static final int material_cursor_drawable = 2131232269;
  
  /**
   * The value 2131232270, between material_cursor_drawable at 2131232269 and this field at
   * 2131232271, is held by no field in this class.
   */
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
  
  /**
   * The twelve notification and notify fields from here down to notify_panel_notification_icon_bg
   * hold the consecutive values 2131232443 to 2131232454.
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
  
  /**
   * Set to 2131232482 in the static block, between notify_panel_notification_icon_bg at 2131232454
   * and test_custom_background at 2131232613.
   */
  public static final int pic_screen_s;
  
  public static final int test_custom_background = 2131232613;
  
  public static final int toast_bg = 2131232625;
  
  public static final int tooltip_frame_dark = 2131232626;
  
  public static final int tooltip_frame_light = 2131232627;
  
  public static final int unlock;
  
  /**
   * From video_back at 2131232757 to video_volume_progress_bg at 2131232787 the values run without
   * a gap, 31 names for 31 values, though eight of them, such as video_backward_icon and
   * video_shrink, are assigned in the static block.
   */
  public static final int video_back = 2131232757;
  
  public static final int video_backward_icon;
  
  public static final int video_brightness_6_white_36dp = 2131232759;
  
  /**
   * The three click selectors receive 2131232760, 2131232761 and 2131232762 in the static block,
   * filling the gap between video_brightness_6_white_36dp at 2131232759 and video_close_n at
   * 2131232763.
   */
  public static final int video_click_error_selector;
  
  public static final int video_click_pause_selector;
  
  public static final int video_click_play_selector;
  
  public static final int video_close_n = 2131232763;
  
  public static final int video_dialog_progress = 2131232764;
  
  public static final int video_dialog_progress_bg = 2131232765;
  
  public static final int video_enlarge = 2131232766;
  
  public static final int video_error_normal = 2131232767;
  
  public static final int video_error_pressed = 2131232768;
  
  /**
   * Set to 2131232769 in the static block, between video_error_pressed at 2131232768 and
   * video_jump_btn_bg at 2131232770.
   */
  public static final int video_forward_icon;
  
  public static final int video_jump_btn_bg = 2131232770;
  
  public static final int video_loading = 2131232771;
  
  public static final int video_loading_bg = 2131232772;
  
  public static final int video_pause_normal = 2131232773;
  
  public static final int video_pause_pressed = 2131232774;
  
  public static final int video_play_normal = 2131232775;
  
  public static final int video_play_pressed = 2131232776;
  
  public static final int video_progress = 2131232777;
  
  public static final int video_seek_progress = 2131232778;
  
  public static final int video_seek_progress_oblatix = 2131232779;
  
  public static final int video_seek_thumb = 2131232780;
  
  public static final int video_seek_thumb_normal = 2131232781;
  
  public static final int video_seek_thumb_pressed = 2131232782;
  
  public static final int video_shrink;
  
  public static final int video_small_close = 2131232784;
  
  public static final int video_title_bg = 2131232785;
  
  public static final int video_volume_icon = 2131232786;
  
  /**
   * The last field, and at 2131232787 the largest value in the class.
   */
  public static final int video_volume_progress_bg = 2131232787;
  
  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each assignment runs once, when the class is first initialized. Because these fields are not
    // constant variables, code in other classes that reads one refers to the field rather than a
    // copied number, which causes that initialization, and none of these seventeen can serve as a
    // switch case label.
    btn_full_screen = 2131231209;
    btn_video_play = 2131231239;
    btn_video_stop = 2131231240;
    empty_drawable = 2131231492;
    ic_progress_rate_l = 2131231786;
    ic_progress_rate_x = 2131231788;
    ic_video_play = 2131231909;
    ic_video_stop = 2131231913;
    // lock and unlock sit far apart in the list, and their values differ by 487, 2131232256
    // against 2131232743, because each takes the value that fits its own place in the name order.
    lock = 2131232256;
    pic_screen_s = 2131232482;
    unlock = 2131232743;
    video_backward_icon = 2131232758;
    video_click_error_selector = 2131232760;
    video_click_pause_selector = 2131232761;
    video_click_play_selector = 2131232762;
    video_forward_icon = 2131232769;
    // video_shrink takes 2131232783, the value between video_seek_thumb_pressed at 2131232782 and
    // video_small_close at 2131232784, so the block ends with the rising order of values intact
    // across every field.
    video_shrink = 2131232783;
  }
}
