/*
 * Maps color names to fixed int resource ids, one public static final field each, with no methods.
 * Most fields are initialized in their declarations, which makes them compile-time constants that
 * the compiler copies into any class using them; four are declared blank and assigned in the
 * static block, so they are not constants and are read from this class each time they are used.
 * Across the table the ids rise in the same order as the names, with gaps between some neighbours.
 */
package app.resource3;

public final class ColorRes {
    /**
     * Because this field is a constant expression it may be used as a switch case label; the four
     * blank fields cannot.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099727;
    public static final int abc_background_cache_hint_selector_material_light = 2131099728;
    public static final int abc_btn_colored_borderless_text_material = 2131099729;
    public static final int abc_btn_colored_text_material = 2131099730;
    public static final int abc_color_highlight_material = 2131099731;
    /**
     * Ids skip here: abc_color_highlight_material is 2131099731 and this one is 2131099734, so
     * 2131099732 and 2131099733 have no name in this class.
     */
    public static final int abc_hint_foreground_material_dark = 2131099734;
    public static final int abc_hint_foreground_material_light = 2131099735;
    public static final int abc_primary_text_disable_only_material_dark = 2131099736;
    public static final int abc_primary_text_disable_only_material_light = 2131099737;
    public static final int abc_primary_text_material_dark = 2131099738;
    public static final int abc_primary_text_material_light = 2131099739;
    public static final int abc_search_url_text = 2131099740;
    public static final int abc_search_url_text_normal = 2131099741;
    public static final int abc_search_url_text_pressed = 2131099742;
    public static final int abc_search_url_text_selected = 2131099743;
    public static final int abc_secondary_text_material_dark = 2131099744;
    public static final int abc_secondary_text_material_light = 2131099745;
    public static final int abc_tint_btn_checkable = 2131099746;
    public static final int abc_tint_default = 2131099747;
    public static final int abc_tint_edittext = 2131099748;
    public static final int abc_tint_seek_thumb = 2131099749;
    public static final int abc_tint_spinner = 2131099750;
    public static final int abc_tint_switch_track = 2131099751;
    public static final int accent_material_dark = 2131099752;
    public static final int accent_material_light = 2131099753;
    /**
     * The order holds across gaps: accent_material_light is 2131099753 and this entry jumps to
     * 2131099764.
     */
    public static final int background_floating_material_dark = 2131099764;
    public static final int background_floating_material_light = 2131099765;
    public static final int background_material_dark = 2131099766;
    public static final int background_material_light = 2131099767;
    public static final int bright_foreground_disabled_material_dark = 2131099800;
    public static final int bright_foreground_disabled_material_light = 2131099801;
    public static final int bright_foreground_inverse_material_dark = 2131099802;
    public static final int bright_foreground_inverse_material_light = 2131099803;
    public static final int bright_foreground_material_dark = 2131099804;
    public static final int bright_foreground_material_light = 2131099805;
    public static final int browser_actions_bg_grey = 2131099806;
    public static final int browser_actions_divider_color = 2131099807;
    public static final int browser_actions_text_color = 2131099808;
    public static final int browser_actions_title_color = 2131099809;
    public static final int button_material_dark = 2131099823;
    public static final int button_material_light = 2131099824;
    public static final int cardview_dark_background = 2131099825;
    public static final int cardview_light_background = 2131099826;
    public static final int cardview_shadow_end_color = 2131099827;
    public static final int cardview_shadow_start_color = 2131099828;
    /**
     * Declared blank, so the static block must assign it exactly once or the class does not
     * compile; its value, 2131099884, keeps it just below com_facebook_button_background_color at
     * 2131099885.
     */
    public static final int com_facebook_blue;
    public static final int com_facebook_button_background_color = 2131099885;
    public static final int com_facebook_button_background_color_disabled = 2131099886;
    public static final int com_facebook_button_background_color_pressed = 2131099887;
    public static final int com_facebook_button_text_color = 2131099890;
    public static final int com_facebook_device_auth_text = 2131099891;
    /**
     * Like com_facebook_blue, these get their values only in the static block: 2131099892 to
     * 2131099894, between com_facebook_device_auth_text at 2131099891 and
     * com_facebook_primary_button_disabled_text_color at 2131099896.
     */
    public static final int com_facebook_likeboxcountview_border_color;
    public static final int com_facebook_likeboxcountview_text_color;
    public static final int com_facebook_likeview_text_color;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099896;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099897;
    public static final int com_facebook_primary_button_text_color = 2131099898;
    public static final int com_smart_login_code = 2131099900;
    public static final int dim_foreground_disabled_material_dark = 2131099969;
    public static final int dim_foreground_disabled_material_light = 2131099970;
    public static final int dim_foreground_material_dark = 2131099971;
    public static final int dim_foreground_material_light = 2131099972;
    public static final int error_color_material_dark = 2131099981;
    public static final int error_color_material_light = 2131099982;
    public static final int foreground_material_dark = 2131099987;
    public static final int foreground_material_light = 2131099988;
    public static final int highlighted_text_material_dark = 2131100005;
    public static final int highlighted_text_material_light = 2131100006;
    public static final int material_blue_grey_800 = 2131100032;
    public static final int material_blue_grey_900 = 2131100033;
    public static final int material_blue_grey_950 = 2131100034;
    public static final int material_deep_teal_200 = 2131100036;
    public static final int material_deep_teal_500 = 2131100037;
    public static final int material_grey_100 = 2131100038;
    public static final int material_grey_300 = 2131100039;
    public static final int material_grey_50 = 2131100040;
    public static final int material_grey_600 = 2131100041;
    public static final int material_grey_800 = 2131100042;
    public static final int material_grey_850 = 2131100043;
    public static final int material_grey_900 = 2131100044;
    public static final int notification_action_color_filter = 2131100126;
    public static final int notification_icon_bg_color = 2131100127;
    public static final int notification_material_background_media_default_color = 2131100128;
    public static final int primary_dark_material_dark = 2131100170;
    public static final int primary_dark_material_light = 2131100171;
    public static final int primary_material_dark = 2131100172;
    public static final int primary_material_light = 2131100173;
    public static final int primary_text_default_material_dark = 2131100174;
    public static final int primary_text_default_material_light = 2131100175;
    public static final int primary_text_disabled_material_dark = 2131100176;
    public static final int primary_text_disabled_material_light = 2131100177;
    /**
     * The widest gap in the table: primary_text_disabled_material_light is 2131100177 and this
     * entry is 2131100546.
     */
    public static final int ripple_material_dark = 2131100546;
    public static final int ripple_material_light = 2131100547;
    public static final int secondary_text_default_material_dark = 2131100551;
    public static final int secondary_text_default_material_light = 2131100552;
    public static final int secondary_text_disabled_material_dark = 2131100553;
    public static final int secondary_text_disabled_material_light = 2131100554;
    public static final int switch_thumb_disabled_material_dark = 2131100564;
    public static final int switch_thumb_disabled_material_light = 2131100565;
    public static final int switch_thumb_material_dark = 2131100566;
    public static final int switch_thumb_material_light = 2131100567;
    public static final int switch_thumb_normal_material_dark = 2131100568;
    public static final int switch_thumb_normal_material_light = 2131100569;
    public static final int tooltip_background_dark = 2131100607;
    /**
     * The highest id here is 2131100608; the lowest is 2131099727, on
     * abc_background_cache_hint_selector_material_dark.
     */
    public static final int tooltip_background_light = 2131100608;

    static {
        // Runs once when the class initializes; any class reading these four fields triggers that
        // initialization first, unlike the constants, whose values are already copied into
        // callers.
        com_facebook_blue = 2131099884;
        com_facebook_likeboxcountview_border_color = 2131099892;
        com_facebook_likeboxcountview_text_color = 2131099893;
        com_facebook_likeview_text_color = 2131099894;
    }
}
