/*
 * Holds int identifiers for dimension resources as public static final fields, in two groups that
 * Java treats differently. The fields given a value where they are declared are compile-time
 * constants, so the compiler copies each value into every class that reads them. The blank finals
 * declared first get their values in the static block instead, so each read of one goes through
 * the field, and the first such read runs that block. The class has no methods and no mutable
 * state, and no two of its fields hold the same number.
 */
package app.res;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would carry nothing, since every field is static, and reading the fields through the
 * class name is all it offers.
 */
public final class DimenRes {
   // assigned in the static block below
   public static final int abc_action_bar_stacked_max_height;
   /**
    * Each blank final in this group must be assigned exactly once in the static block, or the
    * class does not compile. Because these are not constant expressions, code that reads them
    * cannot use them as switch case labels or inside other constant expressions. A change to one
    * of their values reaches every reader without recompiling the readers.
    */
   public static final int abc_action_bar_stacked_tab_max_width;
   public static final int abc_cascading_menus_min_smallest_width;
   public static final int abc_config_prefDialogWidth;
   public static final int abc_dropdownitem_icon_width;
   public static final int abc_dropdownitem_text_padding_left;
   public static final int abc_search_view_preferred_height;
   public static final int abc_search_view_preferred_width;
   public static final int abc_star_big;
   public static final int abc_star_medium;
   public static final int abc_star_small;
   public static final int tooltip_precise_anchor_extra_offset;
   public static final int tooltip_precise_anchor_threshold;
   public static final int tooltip_y_offset_non_touch;
   public static final int tooltip_y_offset_touch;

   // ids
   public static final int abc_action_bar_content_inset_material = 2131165260;
   /**
    * Values in this group are inlined at each use site, so after one changes, every class that
    * reads it must be recompiled or it keeps the old number. Both groups draw from one ascending
    * run, with the static block filling the gaps left here: 2131165269 and 2131165270 sit between
    * abc_action_bar_overflow_padding_start_material at 2131165268 and
    * abc_action_bar_subtitle_bottom_margin_material at 2131165271.
    */
   public static final int abc_action_bar_content_inset_with_nav = 2131165261;
   public static final int abc_action_bar_default_height_material = 2131165262;
   public static final int abc_action_bar_default_padding_end_material = 2131165263;
   public static final int abc_action_bar_default_padding_start_material = 2131165264;
   public static final int abc_action_bar_elevation_material = 2131165265;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131165266;
   public static final int abc_action_bar_overflow_padding_end_material = 2131165267;
   public static final int abc_action_bar_overflow_padding_start_material = 2131165268;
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
   /**
    * Another gap filled from the static block: abc_button_padding_vertical_material is 2131165281
    * and this field is 2131165284. The two numbers between them belong to
    * abc_cascading_menus_min_smallest_width and abc_config_prefDialogWidth.
    */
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
   public static final int abc_seekbar_track_background_height_material = 2131165316;
   public static final int abc_seekbar_track_progress_height_material = 2131165317;
   public static final int abc_select_dialog_padding_start_material = 2131165318;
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
    * The run jumps here from 2131165340 to 2131165439. No field in either group holds a number in
    * between, so this class gives no name to any value in that range.
    */
   public static final int compat_button_inset_horizontal_material = 2131165439;
   public static final int compat_button_inset_vertical_material = 2131165440;
   public static final int compat_button_padding_horizontal_material = 2131165441;
   public static final int compat_button_padding_vertical_material = 2131165442;
   public static final int compat_control_corner_material = 2131165443;
   public static final int compat_notification_large_icon_max_height = 2131165444;
   public static final int compat_notification_large_icon_max_width = 2131165445;
   public static final int disabled_alpha_material_dark = 2131165527;
   public static final int disabled_alpha_material_light = 2131165528;
   public static final int highlight_alpha_material_colored = 2131165558;
   public static final int highlight_alpha_material_dark = 2131165559;
   public static final int highlight_alpha_material_light = 2131165560;
   public static final int hint_alpha_material_dark = 2131165561;
   public static final int hint_alpha_material_light = 2131165562;
   public static final int hint_pressed_alpha_material_dark = 2131165563;
   public static final int hint_pressed_alpha_material_light = 2131165564;
   /**
    * The notification fields take fifteen consecutive numbers, 2131165852 through 2131165866, with
    * none assigned from the static block in that span.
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
    * Giving a new field a number already used by either group would make two names read the same
    * value. Check both the initializers here and the assignments in the static block, since the
    * two lists interleave.
    */
   public static final int tooltip_corner_radius = 2131166010;
   public static final int tooltip_horizontal_padding = 2131166011;
   public static final int tooltip_margin = 2131166012;
   public static final int tooltip_vertical_padding = 2131166015;

   static {
      // The JVM runs this block once, when the class is initialized, and the first read of any of
      // these blank finals triggers that. Reads of the inlined fields do not trigger it, because
      // their values were already copied into the reading class. The order of assignments here
      // does not matter, since no value depends on another.
      abc_action_bar_stacked_max_height = 2131165269;
      abc_action_bar_stacked_tab_max_width = 2131165270;
      abc_cascading_menus_min_smallest_width = 2131165282;
      abc_config_prefDialogWidth = 2131165283;
      abc_dropdownitem_icon_width = 2131165301;
      abc_dropdownitem_text_padding_left = 2131165302;
      abc_search_view_preferred_height = 2131165314;
      abc_search_view_preferred_width = 2131165315;
      abc_star_big = 2131165319;
      abc_star_medium = 2131165320;
      abc_star_small = 2131165321;
      // These tooltip values surround tooltip_vertical_padding at 2131166015. 2131166013 and
      // 2131166014 come just before it, after tooltip_margin at 2131166012, and 2131166016 and
      // 2131166017 come after it.
      tooltip_precise_anchor_extra_offset = 2131166013;
      tooltip_precise_anchor_threshold = 2131166014;
      tooltip_y_offset_non_touch = 2131166016;
      tooltip_y_offset_touch = 2131166017;
   }
}
