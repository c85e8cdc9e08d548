/*
 * Holds a flat table of named int constants, with no methods and no instance state, which other
 * code reads by name. Most fields are initialized with literals, so the compiler copies their
 * values into every class that reads them. Eight fields are blank finals that get their values in
 * the static block at the end, and callers fetch those at run time. Values range from 2131165184
 * to 2131166135 and mostly rise in step with the listing, but some are out of order and some
 * numbers are skipped, so each int should be treated as an opaque key and looked up only by its
 * field name.
 */
package app.res3;

/**
 * Declared final, so no subclass can add to or hide these names. Every field is static, so an
 * instance would carry no data. No constructor is written, so Java supplies a public no-argument
 * one, but reads go through the class name, as in DimenIds.NormalPadding, and need no object.
 */
public final class DimenIds {
    /**
     * A literal initializer makes this a constant variable: javac copies 2131165184 into each
     * class that reads DimenIds.DIMEN_100dp. If this value changes and those readers are not
     * recompiled, they keep the old number. The int is an identifier, not the measurement in its
     * name. DIMEN_100dp holds 2131165184, not 100, so handing the field straight to code that
     * expects a size would pass that large number.
     */
    public static final int DIMEN_100dp = 2131165184;
    public static final int DIMEN_10dp = 2131165185;
    public static final int DIMEN_128dp = 2131165186;
    public static final int DIMEN_12dp = 2131165187;
    public static final int DIMEN_14_5dp = 2131165188;
    public static final int DIMEN_15_5dp = 2131165189;
    public static final int DIMEN_15dp = 2131165190;
    public static final int DIMEN_16dp = 2131165191;
    public static final int DIMEN_200dp = 2131165192;
    public static final int DIMEN_20dp = 2131165193;
    /**
     * DIMEN_22PX and DIMEN_22dp differ only in their suffix, yet they are separate fields holding
     * 2131165194 and 2131165195. Choosing one for the other selects a different entry without any
     * compile error, because both are plain ints.
     */
    public static final int DIMEN_22PX = 2131165194;
    public static final int DIMEN_22dp = 2131165195;
    public static final int DIMEN_24PX = 2131165196;
    public static final int DIMEN_24dp = 2131165197;
    public static final int DIMEN_250dp = 2131165198;
    public static final int DIMEN_25dp = 2131165199;
    /**
     * DIMEN_2dp sorts after the 25dp field here and holds 2131165200, one above DIMEN_25dp's
     * 2131165199. The digits in a name therefore give no clue to the value's position in the run:
     * a reader cannot get DIMEN_2dp from DIMEN_20dp by arithmetic.
     */
    public static final int DIMEN_2dp = 2131165200;
    public static final int DIMEN_30dp = 2131165201;
    /**
     * Java names are case sensitive, so DIMEN_45DP and DIMEN_50DP, written in capitals unlike
     * DIMEN_4dp beside them, must be spelled exactly. A reference to DIMEN_45dp names no field and
     * fails to compile; it does not fall back to this one.
     */
    public static final int DIMEN_45DP = 2131165202;
    public static final int DIMEN_4dp = 2131165203;
    /**
     * Values do not follow declaration order at this spot. DIMEN_50DP holds 2131165205 and the
     * next field, DIMEN_5_5dp, holds 2131165204. Code that assumes the numbers climb line by line,
     * or that a field's neighbour is its value plus one, would pair the wrong names.
     */
    public static final int DIMEN_50DP = 2131165205;
    public static final int DIMEN_5_5dp = 2131165204;
    public static final int DIMEN_5dp = 2131165206;
    public static final int DIMEN_60dp = 2131165207;
    public static final int DIMEN_62dp = 2131165208;
    public static final int DIMEN_66dp = 2131165209;
    public static final int DIMEN_6dp = 2131165210;
    public static final int DIMEN_70dp = 2131165211;
    public static final int DIMEN_72dp = 2131165212;
    public static final int DIMEN_80dp = 2131165213;
    public static final int DIMEN_88dp = 2131165214;
    public static final int DIMEN_9dp = 2131165215;
    /**
     * The eleven fields F1 through F11 cover 2131165216 to 2131165226 in the order F1, F10, F11,
     * F2 and onward to F9. A digit in the name is not an offset: F2 is 2131165219, three above F1,
     * not one. F7 belongs inside this run, but it gets 2131165224 from the static block rather
     * than here.
     */
    public static final int F1 = 2131165216;
    public static final int F10 = 2131165217;
    public static final int F11 = 2131165218;
    public static final int F2 = 2131165219;
    public static final int F3 = 2131165220;
    public static final int F4 = 2131165221;
    public static final int F5 = 2131165222;
    public static final int F6 = 2131165223;
    /**
     * With no initializer, F7 is a blank final and not a constant expression. A switch label such
     * as case DimenIds.F7 does not compile, while case DimenIds.F6 does. Reading F7 from another
     * class also triggers initialization of DimenIds, which reading F6 alone does not.
     */
    public static final int F7;
    public static final int F8 = 2131165225;
    public static final int F9 = 2131165226;
    /**
     * FONT_10 is the second blank final; the static block gives it 2131165227, between F9 and
     * FONT_11. The eighteen FONT_ fields cover 2131165227 to 2131165244 without a break, and
     * FONT_9 comes last at 2131165244, after FONT_36. As with F1 to F11, the number in a name
     * cannot be used to work out the value.
     */
    public static final int FONT_10;
    public static final int FONT_11 = 2131165228;
    public static final int FONT_12 = 2131165229;
    public static final int FONT_13 = 2131165230;
    public static final int FONT_14 = 2131165231;
    public static final int FONT_15 = 2131165232;
    public static final int FONT_16 = 2131165233;
    public static final int FONT_18 = 2131165234;
    public static final int FONT_19 = 2131165235;
    public static final int FONT_20 = 2131165236;
    public static final int FONT_22 = 2131165237;
    public static final int FONT_24 = 2131165238;
    public static final int FONT_25 = 2131165239;
    public static final int FONT_28 = 2131165240;
    public static final int FONT_30 = 2131165241;
    public static final int FONT_32 = 2131165242;
    public static final int FONT_36 = 2131165243;
    public static final int FONT_9 = 2131165244;
    /**
     * Mixed-case names from HintTextSize to SmallestTextSize continue the run from 2131165245 to
     * 2131165259. A name here can look like one declared later and still hold a different value.
     * NormalTextSize is 2131165251 while normal_text_size is 2131165850, so the two are not
     * aliases and swapping them picks another entry.
     */
    public static final int HintTextSize = 2131165245;
    public static final int NormalAvatarSize = 2131165246;
    public static final int NormalAvatarWrapSize = 2131165247;
    public static final int NormalIconSize = 2131165248;
    public static final int NormalListHeight = 2131165249;
    public static final int NormalPadding = 2131165250;
    public static final int NormalTextSize = 2131165251;
    public static final int OneDPPadding = 2131165252;
    public static final int SmallListHeight = 2131165253;
    public static final int SmallPadding = 2131165254;
    public static final int SmallPadding_msg = 2131165255;
    public static final int SmallTextSize = 2131165256;
    public static final int SmallerPadding = 2131165257;
    public static final int SmallerTextSize = 2131165258;
    public static final int SmallestTextSize = 2131165259;
    /**
     * The fields prefixed abc_ form an unbroken run of 81 consecutive values, from 2131165260 on
     * this line to 2131165340 on abc_text_size_title_material_toolbar. This is the longest stretch
     * so far where the value does rise by one per line. The sorting rule still holds, so
     * abc_text_size_body_1_material precedes abc_text_size_button_material.
     */
    public static final int abc_action_bar_content_inset_material = 2131165260;
    public static final int abc_action_bar_content_inset_with_nav = 2131165261;
    public static final int abc_action_bar_default_height_material = 2131165262;
    public static final int abc_action_bar_default_padding_end_material = 2131165263;
    public static final int abc_action_bar_default_padding_start_material = 2131165264;
    public static final int abc_action_bar_elevation_material = 2131165265;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165266;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165267;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165268;
    public static final int abc_action_bar_stacked_max_height = 2131165269;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165270;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165271;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165272;
    public static final int abc_action_button_min_height_material = 2131165273;
    public static final int abc_action_button_min_width_material = 2131165274;
    public static final int abc_action_button_min_width_overflow_material = 2131165275;
    /**
     * abc_alert_dialog_button_bar_height and abc_alert_dialog_button_dimen sit side by side at
     * 2131165276 and 2131165277. Fields declared next to each other inside this run can be told
     * apart only by name, never by checking whether one value is above another.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165276;
    public static final int abc_alert_dialog_button_dimen = 2131165277;
    public static final int abc_button_inset_horizontal_material = 2131165278;
    public static final int abc_button_inset_vertical_material = 2131165279;
    public static final int abc_button_padding_horizontal_material = 2131165280;
    public static final int abc_button_padding_vertical_material = 2131165281;
    public static final int abc_cascading_menus_min_smallest_width = 2131165282;
    public static final int abc_config_prefDialogWidth = 2131165283;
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
    public static final int abc_dropdownitem_icon_width = 2131165301;
    public static final int abc_dropdownitem_text_padding_left = 2131165302;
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
    public static final int abc_search_view_preferred_height = 2131165314;
    public static final int abc_search_view_preferred_width = 2131165315;
    public static final int abc_seekbar_track_background_height_material = 2131165316;
    public static final int abc_seekbar_track_progress_height_material = 2131165317;
    public static final int abc_select_dialog_padding_start_material = 2131165318;
    public static final int abc_star_big = 2131165319;
    public static final int abc_star_medium = 2131165320;
    public static final int abc_star_small = 2131165321;
    public static final int abc_switch_padding = 2131165322;
    /**
     * The abc_text_size_ fields run from 2131165323 to 2131165340. They are in alphabetical order,
     * so body_1 sits below display_4 and both sit below title_material_toolbar. The value order
     * says nothing about which size is larger.
     */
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
     * Values skip ahead here. The previous field holds 2131165340 and act_topbar_height holds
     * 2131165343, and no field in this class holds 2131165341 or 2131165342. Adding one or two to
     * the last abc_ value gives a number with no name here. act_topbar_height, action_bar_height
     * and topbar_height are three separate fields.
     */
    public static final int act_topbar_height = 2131165343;
    public static final int action_bar_height = 2131165344;
    public static final int action_bar_size = 2131165345;
    public static final int activity_horizontal_margin = 2131165346;
    public static final int activity_vertical_margin = 2131165347;
    public static final int add_item_height = 2131165348;
    /**
     * Another jump: add_item_height is 2131165348 and app_item_height is 2131165354. That leaves
     * five numbers, 2131165349 to 2131165353, held by no field in this class. Loops that walk from
     * one field's value to another's would pass through ints that name nothing here.
     */
    public static final int app_item_height = 2131165354;
    public static final int app_item_width = 2131165355;
    public static final int app_margin = 2131165356;
    public static final int appcompat_dialog_background_inset = 2131165357;
    /**
     * avatarSize holds 2131165359, one past a skipped 2131165358. The avatar_ fields then run to
     * 2131165365, with the last of them filled in by the static block. avatarSize and
     * avatar_size_default are 2131165359 and 2131165362, distinct despite their alike names.
     */
    public static final int avatarSize = 2131165359;
    public static final int avatar_max_size = 2131165360;
    public static final int avatar_notification_size = 2131165361;
    public static final int avatar_size_default = 2131165362;
    public static final int avatar_size_in_contact = 2131165363;
    public static final int avatar_size_in_profile = 2131165364;
    /**
     * avatar_size_in_session is a blank final, set to 2131165365 in the static block. That keeps
     * it one above avatar_size_in_profile's 2131165364. Like the other blank finals, it cannot
     * serve as a switch case label or an annotation value, since it is not a compile-time
     * constant.
     */
    public static final int avatar_size_in_session;
    /**
     * big_text_size jumps to 2131165379. The thirteen numbers from 2131165366 to 2131165378 belong
     * to no field here, which is the widest skip in this part of the table.
     */
    public static final int big_text_size = 2131165379;
    public static final int bottom_bar = 2131165380;
    public static final int bottom_bar_with_shadow = 2131165381;
    public static final int bottom_component_margin_horizontal = 2131165382;
    public static final int bottom_component_margin_vertical = 2131165383;
    public static final int brightness_icon = 2131165384;
    /**
     * bubble_head_margin_horizontal is a blank final that receives 2131165387 in the static block.
     * That places it after a skip over 2131165385 and 2131165386 and directly before
     * bubble_layout_margin_side at 2131165388. The bubble_ fields then run without a break to
     * 2131165399.
     */
    public static final int bubble_head_margin_horizontal;
    public static final int bubble_layout_margin_side = 2131165388;
    public static final int bubble_layout_margin_vertical = 2131165389;
    public static final int bubble_margin_top = 2131165390;
    public static final int bubble_name_layout_margin_bottom = 2131165391;
    public static final int bubble_padding_bottom = 2131165392;
    public static final int bubble_padding_left = 2131165393;
    public static final int bubble_padding_right = 2131165394;
    public static final int bubble_padding_top = 2131165395;
    public static final int bubble_time_layout_margin_bottom = 2131165396;
    public static final int bubble_time_layout_margin_top = 2131165397;
    public static final int bubble_unread_tip_layout_margin_bottom = 2131165398;
    public static final int bubble_unread_tip_layout_margin_top = 2131165399;
    /**
     * capturelist_divid holds 2131165401, stepping over 2131165400. The three capturelist_ fields
     * and the cardview_ fields after them run on to 2131165406.
     */
    public static final int capturelist_divid = 2131165401;
    public static final int capturelist_edit_sn_item = 2131165402;
    public static final int capturelist_item = 2131165403;
    public static final int cardview_compat_inset_shadow = 2131165404;
    public static final int cardview_default_elevation = 2131165405;
    public static final int cardview_default_radius = 2131165406;
    /**
     * chat_room_barrage_height holds 2131165411, past four numbers, 2131165407 to 2131165410, that
     * no field here uses. The chat_room_, clock_ and collectbtn_ fields continue to 2131165416.
     */
    public static final int chat_room_barrage_height = 2131165411;
    public static final int chat_room_barrage_move = 2131165412;
    public static final int chat_room_input_height = 2131165413;
    public static final int clock_face_margin_start = 2131165414;
    public static final int collectbtn_heigth = 2131165415;
    public static final int collectbtn_width = 2131165416;
    /**
     * common_btn_height jumps from 2131165416 to 2131165433, so sixteen numbers in between have no
     * field. Within this common_ group, common_text_paddingtop at 2131165438 steps over
     * 2131165437.
     */
    public static final int common_btn_height = 2131165433;
    public static final int common_corner_dynamic = 2131165434;
    public static final int common_dialog_radius = 2131165435;
    public static final int common_nodata_pic_top = 2131165436;
    public static final int common_text_paddingtop = 2131165438;
    public static final int compat_button_inset_horizontal_material = 2131165439;
    public static final int compat_button_inset_vertical_material = 2131165440;
    public static final int compat_button_padding_horizontal_material = 2131165441;
    public static final int compat_button_padding_vertical_material = 2131165442;
    public static final int compat_control_corner_material = 2131165443;
    public static final int compat_notification_large_icon_max_height = 2131165444;
    public static final int compat_notification_large_icon_max_width = 2131165445;
    /**
     * The course_ fields are spread unevenly: 2131165447, 2131165450, 2131165456, then
     * coursehome_ic_paddingtop at 2131165458. Steps of three, six and two between neighbours show
     * that the gap between two names carries no meaning a caller can rely on.
     */
    public static final int course_actionbar_height = 2131165447;
    public static final int course_detail_bar_height = 2131165450;
    public static final int course_rankenter_bottom_margin = 2131165456;
    public static final int coursehome_ic_paddingtop = 2131165458;
    public static final int crop_bottom = 2131165459;
    public static final int custom_dialog_padding_vertical = 2131165460;
    public static final int customer_license = 2131165462;
    /**
     * dark_line_size holds 2131165467. light_line_size holds 2131165601 and thick_line_size holds
     * 2131166003, far apart because they are placed by name. The three are not a scale, and their
     * values say nothing about which line is thicker.
     */
    public static final int dark_line_size = 2131165467;
    public static final int def_height = 2131165468;
    public static final int default_dimension = 2131165470;
    public static final int default_indexBar_layout_width = 2131165471;
    public static final int default_indexBar_textSize = 2131165472;
    public static final int default_indexBar_textSpace = 2131165473;
    public static final int default_margin = 2131165474;
    public static final int default_tv_size = 2131165476;
    /**
     * The design_ fields form an unbroken run of 47 values, from 2131165477 here to 2131165523 on
     * design_textinput_caption_translate_y. Entries such as
     * design_bottom_navigation_active_item_max_width and design_bottom_navigation_item_max_width
     * differ by one word and are distinct ints.
     */
    public static final int design_appbar_elevation = 2131165477;
    public static final int design_bottom_navigation_active_item_max_width = 2131165478;
    public static final int design_bottom_navigation_active_item_min_width = 2131165479;
    public static final int design_bottom_navigation_active_text_size = 2131165480;
    public static final int design_bottom_navigation_elevation = 2131165481;
    public static final int design_bottom_navigation_height = 2131165482;
    public static final int design_bottom_navigation_icon_size = 2131165483;
    public static final int design_bottom_navigation_item_max_width = 2131165484;
    public static final int design_bottom_navigation_item_min_width = 2131165485;
    public static final int design_bottom_navigation_label_padding = 2131165486;
    public static final int design_bottom_navigation_margin = 2131165487;
    public static final int design_bottom_navigation_shadow_height = 2131165488;
    public static final int design_bottom_navigation_text_size = 2131165489;
    public static final int design_bottom_sheet_elevation = 2131165490;
    public static final int design_bottom_sheet_modal_elevation = 2131165491;
    public static final int design_bottom_sheet_peek_height_min = 2131165492;
    public static final int design_fab_border_width = 2131165493;
    public static final int design_fab_elevation = 2131165494;
    public static final int design_fab_image_size = 2131165495;
    public static final int design_fab_size_mini = 2131165496;
    public static final int design_fab_size_normal = 2131165497;
    public static final int design_fab_translation_z_hovered_focused = 2131165498;
    public static final int design_fab_translation_z_pressed = 2131165499;
    public static final int design_navigation_elevation = 2131165500;
    public static final int design_navigation_icon_padding = 2131165501;
    public static final int design_navigation_icon_size = 2131165502;
    public static final int design_navigation_item_horizontal_padding = 2131165503;
    public static final int design_navigation_item_icon_padding = 2131165504;
    public static final int design_navigation_max_width = 2131165505;
    public static final int design_navigation_padding_bottom = 2131165506;
    public static final int design_navigation_separator_vertical_padding = 2131165507;
    public static final int design_snackbar_action_inline_max_width = 2131165508;
    public static final int design_snackbar_action_text_color_alpha = 2131165509;
    public static final int design_snackbar_background_corner_radius = 2131165510;
    public static final int design_snackbar_elevation = 2131165511;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165512;
    public static final int design_snackbar_max_width = 2131165513;
    public static final int design_snackbar_min_width = 2131165514;
    public static final int design_snackbar_padding_horizontal = 2131165515;
    public static final int design_snackbar_padding_vertical = 2131165516;
    public static final int design_snackbar_padding_vertical_2lines = 2131165517;
    public static final int design_snackbar_text_size = 2131165518;
    public static final int design_tab_max_width = 2131165519;
    public static final int design_tab_scrollable_min_width = 2131165520;
    public static final int design_tab_text_size = 2131165521;
    public static final int design_tab_text_size_2line = 2131165522;
    public static final int design_textinput_caption_translate_y = 2131165523;
    public static final int dialog_padding_vertical = 2131165524;
    public static final int dialog_text_margin_horizontal = 2131165525;
    public static final int dialog_title_height = 2131165526;
    public static final int disabled_alpha_material_dark = 2131165527;
    public static final int disabled_alpha_material_light = 2131165528;
    /**
     * The nine dp_ fields run from 2131165529 to 2131165537 in the order dp_066, dp_10, dp_14 and
     * onward. dp_4 at 2131165534 falls between dp_36 and dp_40. dp_4 is also not the same field as
     * DIMEN_4dp, which holds 2131165203.
     */
    public static final int dp_066 = 2131165529;
    public static final int dp_10 = 2131165530;
    public static final int dp_14 = 2131165531;
    public static final int dp_22 = 2131165532;
    public static final int dp_36 = 2131165533;
    public static final int dp_4 = 2131165534;
    public static final int dp_40 = 2131165535;
    public static final int dp_60 = 2131165536;
    public static final int dp_72 = 2131165537;
    public static final int expandable_child_padding_bottom = 2131165538;
    public static final int expandable_child_padding_left = 2131165539;
    public static final int expandable_child_padding_top = 2131165540;
    /**
     * oblatix_pie_image_round and oblatix_pie_image_round_abroad hold 2131165541 and 2131165542.
     * oblatix_pie_sperate_height then skips 2131165543 to hold 2131165544, so the three do not
     * form a contiguous block.
     */
    public static final int oblatix_pie_image_round = 2131165541;
    public static final int oblatix_pie_image_round_abroad = 2131165542;
    public static final int oblatix_pie_sperate_height = 2131165544;
    public static final int fastscroll_default_thickness = 2131165545;
    public static final int fastscroll_margin = 2131165546;
    public static final int fastscroll_minimum_range = 2131165547;
    public static final int filter_item_height = 2131165549;
    public static final int filter_item_width = 2131165550;
    public static final int first_load_button_bottom = 2131165551;
    public static final int grid_column_width = 2131165552;
    public static final int group_detail_margin = 2131165553;
    public static final int grouplist_msg = 2131165554;
    public static final int grouplist_title = 2131165555;
    public static final int hdview_size = 2131165556;
    public static final int head_image_margin_top = 2131165557;
    public static final int highlight_alpha_material_colored = 2131165558;
    public static final int highlight_alpha_material_dark = 2131165559;
    public static final int highlight_alpha_material_light = 2131165560;
    public static final int hint_alpha_material_dark = 2131165561;
    public static final int hint_alpha_material_light = 2131165562;
    public static final int hint_pressed_alpha_material_dark = 2131165563;
    public static final int hint_pressed_alpha_material_light = 2131165564;
    /**
     * home_tools_red_margin holds 2131165567, stepping over 2131165565 and 2131165566 after
     * hint_pressed_alpha_material_light. The home_tools_ and homepage_ fields then climb one per
     * line to 2131165575.
     */
    public static final int home_tools_red_margin = 2131165567;
    public static final int home_tools_red_margin_bottom = 2131165568;
    public static final int home_tools_redpack_margin = 2131165569;
    public static final int home_tools_row_height = 2131165570;
    public static final int home_tools_row_height_with_top_margin = 2131165571;
    public static final int homepage_ic_paddingtop = 2131165572;
    public static final int homepage_left_padding = 2131165573;
    public static final int homepage_text_paddingtop = 2131165574;
    public static final int im_default_margin = 2131165575;
    public static final int img_text_margin = 2131165577;
    public static final int input_et_size = 2131165578;
    public static final int input_message_margin_left = 2131165579;
    public static final int input_padding_left = 2131165580;
    public static final int input_padding_right = 2131165581;
    public static final int input_panel_image_margin_bottom = 2131165582;
    public static final int input_panel_image_margin_top = 2131165583;
    /**
     * intersection_height holds 2131165585, skipping 2131165584. The isetting_ and item_ fields
     * that follow run without a break to item_touch_helper_swipe_escape_velocity at 2131165595,
     * then continue through the lay_ and light_ fields.
     */
    public static final int intersection_height = 2131165585;
    public static final int isetting_item_height = 2131165586;
    public static final int isetting_item_padding_left = 2131165587;
    public static final int isetting_item_padding_right = 2131165588;
    public static final int item_draw_padding = 2131165589;
    public static final int item_height = 2131165590;
    public static final int item_hor_height = 2131165591;
    public static final int item_hor_margin = 2131165592;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165593;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165594;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165595;
    public static final int lay_item_height = 2131165596;
    public static final int lay_neterror_bottom = 2131165597;
    public static final int lay_neterror_top = 2131165598;
    public static final int light_hint_top_margin = 2131165599;
    public static final int light_hint_top_y = 2131165600;
    public static final int light_line_size = 2131165601;
    public static final int line_default = 2131165602;
    public static final int list_bg_width = 2131165603;
    public static final int list_divider_h = 2131165604;
    public static final int list_divider_height = 2131165605;
    public static final int list_edit_order_bg_width = 2131165606;
    /**
     * list_item_image_height holds 2131165608, past a skipped 2131165607. Two lines later,
     * list_title_h at 2131165612 steps over 2131165610 and 2131165611. list_divider_h and
     * list_divider_height are two fields, 2131165604 and 2131165605, not one name written twice.
     */
    public static final int list_item_image_height = 2131165608;
    public static final int list_item_image_padding = 2131165609;
    public static final int list_title_h = 2131165612;
    public static final int loading_wh = 2131165613;
    /**
     * mask_bubble_music_width holds 2131165616, past two skipped numbers after loading_wh's
     * 2131165613. The three mask_ fields are consecutive.
     */
    public static final int mask_bubble_music_width = 2131165616;
    public static final int mask_bubble_width = 2131165617;
    public static final int mask_sticker_bubble_width = 2131165618;
    /**
     * The material_ fields run unbroken from 2131165619 to 2131165647, twenty-nine values on
     * twenty-nine lines. The run holds pairs such as material_text_view_test_line_height and its
     * _override variant, whose values differ by one.
     */
    public static final int material_clock_display_padding = 2131165619;
    public static final int material_clock_face_margin_top = 2131165620;
    public static final int material_clock_hand_center_dot_radius = 2131165621;
    public static final int material_clock_hand_padding = 2131165622;
    public static final int material_clock_hand_stroke_width = 2131165623;
    public static final int material_clock_number_text_size = 2131165624;
    public static final int material_clock_period_toggle_height = 2131165625;
    public static final int material_clock_period_toggle_margin_left = 2131165626;
    public static final int material_clock_period_toggle_width = 2131165627;
    public static final int material_clock_size = 2131165628;
    public static final int material_cursor_inset_bottom = 2131165629;
    public static final int material_cursor_inset_top = 2131165630;
    public static final int material_cursor_width = 2131165631;
    public static final int material_emphasis_disabled = 2131165632;
    public static final int material_emphasis_high_type = 2131165633;
    public static final int material_emphasis_medium = 2131165634;
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165635;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131165636;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165637;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131165638;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131165639;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131165640;
    public static final int material_helper_text_default_padding_top = 2131165641;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165642;
    public static final int material_helper_text_font_1_3_padding_top = 2131165643;
    public static final int material_input_text_to_prefix_suffix_padding = 2131165644;
    public static final int material_text_view_test_line_height = 2131165645;
    public static final int material_text_view_test_line_height_override = 2131165646;
    public static final int material_timepicker_dialog_buttons_margin_top = 2131165647;
    /**
     * max_bubble_width at 2131165648 and min_bubble_width at 2131165659 are eleven apart, because
     * the message_ fields fall between them alphabetically. The fields max_text_bubble_width and
     * max_bubble_width are separate entries.
     */
    public static final int max_bubble_width = 2131165648;
    public static final int max_text_bubble_width = 2131165649;
    public static final int message_bottom_function_viewpager_height = 2131165650;
    public static final int message_bubble_basic_margin = 2131165651;
    /**
     * Three blank finals in a row: message_head_padding, message_item_nickname_margin and
     * message_item_nickname_margin_bottom. The static block sets them to 2131165652, 2131165653
     * and 2131165654, which completes the unbroken run from 2131165650 to 2131165659. None of the
     * three can serve as a switch label.
     */
    public static final int message_head_padding;
    public static final int message_item_nickname_margin;
    public static final int message_item_nickname_margin_bottom;
    public static final int message_list_panel_jump_offset_y = 2131165655;
    public static final int message_music_size = 2131165656;
    public static final int message_thumb_size = 2131165657;
    public static final int min_bubble_height = 2131165658;
    public static final int min_bubble_width = 2131165659;
    /**
     * min_scan_height_cash holds 2131165661, stepping over 2131165660 after min_bubble_width. The
     * mine_ fields then run to 2131165666.
     */
    public static final int min_scan_height_cash = 2131165661;
    public static final int mine_group_sperate_height = 2131165662;
    public static final int mine_line_margin = 2131165663;
    public static final int mine_margin_top = 2131165664;
    public static final int mine_row_height = 2131165665;
    public static final int mine_verctal_line_margin = 2131165666;
    /**
     * The mtrl_ fields form the largest unbroken run in the class: 183 values from 2131165667 here
     * to 2131165849 on mtrl_transition_shared_axis_slide_distance. Within it, names such as
     * mtrl_btn_elevation and mtrl_btn_z, or the _small, _medium and _extra_small progress
     * variants, are all distinct ints.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165667;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165668;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165669;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165670;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165671;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165672;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165673;
    public static final int mtrl_badge_radius = 2131165674;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165675;
    public static final int mtrl_badge_text_size = 2131165676;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165677;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165678;
    public static final int mtrl_badge_with_text_radius = 2131165679;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165680;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165681;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165682;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165683;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165684;
    public static final int mtrl_bottomappbar_height = 2131165685;
    public static final int mtrl_btn_corner_radius = 2131165686;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165687;
    public static final int mtrl_btn_disabled_elevation = 2131165688;
    public static final int mtrl_btn_disabled_z = 2131165689;
    public static final int mtrl_btn_elevation = 2131165690;
    public static final int mtrl_btn_focused_z = 2131165691;
    public static final int mtrl_btn_hovered_z = 2131165692;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165693;
    public static final int mtrl_btn_icon_padding = 2131165694;
    public static final int mtrl_btn_inset = 2131165695;
    public static final int mtrl_btn_letter_spacing = 2131165696;
    public static final int mtrl_btn_padding_bottom = 2131165697;
    public static final int mtrl_btn_padding_left = 2131165698;
    public static final int mtrl_btn_padding_right = 2131165699;
    public static final int mtrl_btn_padding_top = 2131165700;
    public static final int mtrl_btn_pressed_z = 2131165701;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131165702;
    public static final int mtrl_btn_stroke_size = 2131165703;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165704;
    public static final int mtrl_btn_text_btn_padding_left = 2131165705;
    public static final int mtrl_btn_text_btn_padding_right = 2131165706;
    public static final int mtrl_btn_text_size = 2131165707;
    public static final int mtrl_btn_z = 2131165708;
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131165709;
    public static final int mtrl_calendar_action_height = 2131165710;
    public static final int mtrl_calendar_action_padding = 2131165711;
    public static final int mtrl_calendar_bottom_padding = 2131165712;
    public static final int mtrl_calendar_content_padding = 2131165713;
    public static final int mtrl_calendar_day_corner = 2131165714;
    public static final int mtrl_calendar_day_height = 2131165715;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165716;
    public static final int mtrl_calendar_day_today_stroke = 2131165717;
    public static final int mtrl_calendar_day_vertical_padding = 2131165718;
    public static final int mtrl_calendar_day_width = 2131165719;
    public static final int mtrl_calendar_days_of_week_height = 2131165720;
    public static final int mtrl_calendar_dialog_background_inset = 2131165721;
    public static final int mtrl_calendar_header_content_padding = 2131165722;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165723;
    public static final int mtrl_calendar_header_divider_thickness = 2131165724;
    public static final int mtrl_calendar_header_height = 2131165725;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165726;
    public static final int mtrl_calendar_header_selection_line_height = 2131165727;
    public static final int mtrl_calendar_header_text_padding = 2131165728;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165729;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165730;
    public static final int mtrl_calendar_landscape_header_width = 2131165731;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165732;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165733;
    public static final int mtrl_calendar_month_vertical_padding = 2131165734;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165735;
    public static final int mtrl_calendar_navigation_height = 2131165736;
    public static final int mtrl_calendar_navigation_top_padding = 2131165737;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165738;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165739;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165740;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165741;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165742;
    public static final int mtrl_calendar_text_input_padding_top = 2131165743;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165744;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165745;
    public static final int mtrl_calendar_year_corner = 2131165746;
    public static final int mtrl_calendar_year_height = 2131165747;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165748;
    public static final int mtrl_calendar_year_vertical_padding = 2131165749;
    public static final int mtrl_calendar_year_width = 2131165750;
    public static final int mtrl_card_checked_icon_margin = 2131165751;
    public static final int mtrl_card_checked_icon_size = 2131165752;
    public static final int mtrl_card_corner_radius = 2131165753;
    public static final int mtrl_card_dragged_z = 2131165754;
    public static final int mtrl_card_elevation = 2131165755;
    public static final int mtrl_card_spacing = 2131165756;
    public static final int mtrl_chip_pressed_translation_z = 2131165757;
    public static final int mtrl_chip_text_size = 2131165758;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165759;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165760;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165761;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165762;
    public static final int mtrl_extended_fab_bottom_padding = 2131165763;
    public static final int mtrl_extended_fab_corner_radius = 2131165764;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165765;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165766;
    public static final int mtrl_extended_fab_elevation = 2131165767;
    public static final int mtrl_extended_fab_end_padding = 2131165768;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165769;
    public static final int mtrl_extended_fab_icon_size = 2131165770;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165771;
    public static final int mtrl_extended_fab_min_height = 2131165772;
    public static final int mtrl_extended_fab_min_width = 2131165773;
    public static final int mtrl_extended_fab_start_padding = 2131165774;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165775;
    public static final int mtrl_extended_fab_top_padding = 2131165776;
    public static final int mtrl_extended_fab_translation_z_base = 2131165777;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165778;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165779;
    public static final int mtrl_fab_elevation = 2131165780;
    public static final int mtrl_fab_min_touch_target = 2131165781;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165782;
    public static final int mtrl_fab_translation_z_pressed = 2131165783;
    public static final int mtrl_high_ripple_default_alpha = 2131165784;
    public static final int mtrl_high_ripple_focused_alpha = 2131165785;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165786;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165787;
    public static final int mtrl_large_touch_target = 2131165788;
    public static final int mtrl_low_ripple_default_alpha = 2131165789;
    public static final int mtrl_low_ripple_focused_alpha = 2131165790;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165791;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165792;
    public static final int mtrl_min_touch_target_size = 2131165793;
    public static final int mtrl_navigation_elevation = 2131165794;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165795;
    public static final int mtrl_navigation_item_icon_padding = 2131165796;
    public static final int mtrl_navigation_item_icon_size = 2131165797;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165798;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165799;
    public static final int mtrl_progress_circular_inset = 2131165800;
    public static final int mtrl_progress_circular_inset_extra_small = 2131165801;
    public static final int mtrl_progress_circular_inset_medium = 2131165802;
    public static final int mtrl_progress_circular_inset_small = 2131165803;
    public static final int mtrl_progress_circular_radius = 2131165804;
    public static final int mtrl_progress_circular_size = 2131165805;
    public static final int mtrl_progress_circular_size_extra_small = 2131165806;
    public static final int mtrl_progress_circular_size_medium = 2131165807;
    public static final int mtrl_progress_circular_size_small = 2131165808;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131165809;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131165810;
    public static final int mtrl_progress_circular_track_thickness_small = 2131165811;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131165812;
    public static final int mtrl_progress_track_thickness = 2131165813;
    public static final int mtrl_shape_corner_size_large_component = 2131165814;
    public static final int mtrl_shape_corner_size_medium_component = 2131165815;
    public static final int mtrl_shape_corner_size_small_component = 2131165816;
    public static final int mtrl_slider_halo_radius = 2131165817;
    public static final int mtrl_slider_label_padding = 2131165818;
    public static final int mtrl_slider_label_radius = 2131165819;
    public static final int mtrl_slider_label_square_side = 2131165820;
    public static final int mtrl_slider_thumb_elevation = 2131165821;
    public static final int mtrl_slider_thumb_radius = 2131165822;
    public static final int mtrl_slider_track_height = 2131165823;
    public static final int mtrl_slider_track_side_padding = 2131165824;
    public static final int mtrl_slider_track_top = 2131165825;
    public static final int mtrl_slider_widget_height = 2131165826;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165827;
    public static final int mtrl_snackbar_background_corner_radius = 2131165828;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165829;
    public static final int mtrl_snackbar_margin = 2131165830;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131165831;
    public static final int mtrl_snackbar_padding_horizontal = 2131165832;
    public static final int mtrl_switch_thumb_elevation = 2131165833;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165834;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165835;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165836;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165837;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165838;
    public static final int mtrl_textinput_counter_margin_start = 2131165839;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165840;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165841;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165842;
    public static final int mtrl_toolbar_default_height = 2131165843;
    public static final int mtrl_tooltip_arrowSize = 2131165844;
    public static final int mtrl_tooltip_cornerSize = 2131165845;
    public static final int mtrl_tooltip_minHeight = 2131165846;
    public static final int mtrl_tooltip_minWidth = 2131165847;
    public static final int mtrl_tooltip_padding = 2131165848;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165849;
    /**
     * normal_text_size holds 2131165850. It is not the mixed-case NormalTextSize at 2131165251
     * declared near the top, and the two values are not related by any step.
     */
    public static final int normal_text_size = 2131165850;
    /**
     * The notification_ fields run from 2131165851 on notice_height to 2131165866.
     * o2o_order_subtitle_margin then steps over 2131165867.
     */
    public static final int notice_height = 2131165851;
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
    public static final int o2o_order_subtitle_margin = 2131165868;
    /**
     * padding_default holds 2131165871 and page_title_nav holds 2131165873, skipping 2131165869,
     * 2131165870 and 2131165872. pickerview_textsize jumps to 2131165878 after four more numbers
     * that no field here uses.
     */
    public static final int padding_default = 2131165871;
    public static final int page_title_nav = 2131165873;
    public static final int pickerview_textsize = 2131165878;
    public static final int pickerview_topbar_btn_textsize = 2131165879;
    public static final int pickerview_topbar_height = 2131165880;
    public static final int pickerview_topbar_padding = 2131165881;
    public static final int pickerview_topbar_title_textsize = 2131165882;
    public static final int picture_pull_to_refresh_footer_height = 2131165883;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 2131165884;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131165885;
    public static final int picture_pull_to_refresh_loading_text_size = 2131165886;
    /**
     * The places_autocomplete_ fields run unbroken from 2131165887 to 2131165902, sixteen values
     * on sixteen lines. Long names such as places_autocomplete_powered_by_google_separator_start
     * and places_autocomplete_powered_by_google_start differ by one word and hold 2131165890 and
     * 2131165891.
     */
    public static final int places_autocomplete_button_padding = 2131165887;
    public static final int places_autocomplete_overlay_padding = 2131165888;
    public static final int places_autocomplete_powered_by_google_height = 2131165889;
    public static final int places_autocomplete_powered_by_google_separator_start = 2131165890;
    public static final int places_autocomplete_powered_by_google_start = 2131165891;
    public static final int places_autocomplete_prediction_height = 2131165892;
    public static final int places_autocomplete_prediction_horizontal_margin = 2131165893;
    public static final int places_autocomplete_prediction_primary_text = 2131165894;
    public static final int places_autocomplete_prediction_secondary_text = 2131165895;
    public static final int places_autocomplete_progress_horizontal_margin = 2131165896;
    public static final int places_autocomplete_progress_size = 2131165897;
    public static final int places_autocomplete_search_input_padding = 2131165898;
    public static final int places_autocomplete_search_input_text = 2131165899;
    public static final int places_autocomplete_toolbar_inset_end = 2131165900;
    public static final int places_autocomplete_toolbar_inset_start = 2131165901;
    public static final int places_autocomplete_vertical_dropdown = 2131165902;
    public static final int popwind_magin = 2131165903;
    public static final int popwind_magin_listitem = 2131165904;
    public static final int popwind_width = 2131165905;
    public static final int qr_logo_size = 2131165907;
    public static final int qrcode_margintop = 2131165908;
    /**
     * qrcode_size is the last of the eight blank finals; the static block gives it 2131165909,
     * between qrcode_margintop and rada_detail_height. qr_logo_size, two lines up, holds
     * 2131165907 after a skip over 2131165906.
     */
    public static final int qrcode_size;
    public static final int rada_detail_height = 2131165910;
    public static final int rada_mine_height = 2131165911;
    public static final int radius_default = 2131165912;
    public static final int radius_red_packet = 2131165913;
    /**
     * redpack_message_width holds 2131165920. The six numbers from 2131165914 to 2131165919 are
     * not used by any field here. resend_button_margin_bottom then skips 2131165921.
     */
    public static final int redpack_message_width = 2131165920;
    public static final int resend_button_margin_bottom = 2131165922;
    /**
     * scan_box_anim_line_height holds 2131165931, past eight unused numbers from 2131165923.
     * scan_box_corner_size then skips 2131165932, so even the scan_box_ group is not contiguous.
     */
    public static final int scan_box_anim_line_height = 2131165931;
    public static final int scan_box_corner_size = 2131165933;
    public static final int scan_box_height = 2131165934;
    public static final int scan_box_top_margin = 2131165935;
    public static final int scan_box_width = 2131165936;
    public static final int scan_captrue_height_bottom = 2131165937;
    /**
     * scaned_list_header jumps from scan_captrue_height_bottom's 2131165937 to 2131165954. The
     * sixteen numbers in between belong to no field in this class.
     */
    public static final int scaned_list_header = 2131165954;
    public static final int seek_bar_image = 2131165958;
    public static final int signature_comment_width = 2131165959;
    public static final int smallSpace = 2131165960;
    /**
     * The six sp_ fields run from 2131165961 to 2131165966. Sizes that share a number still do not
     * share an identifier: sp_16 is 2131165965, FONT_16 is 2131165233 and text_size_16 is
     * 2131165985.
     */
    public static final int sp_12 = 2131165961;
    public static final int sp_13 = 2131165962;
    public static final int sp_14 = 2131165963;
    public static final int sp_15 = 2131165964;
    public static final int sp_16 = 2131165965;
    public static final int sp_18 = 2131165966;
    /**
     * sperate_line_hight holds 2131165968, skipping 2131165967. split_one_dip and split_one_pixels
     * follow at 2131165969 and 2131165970 as separate entries.
     */
    public static final int sperate_line_hight = 2131165968;
    public static final int split_one_dip = 2131165969;
    public static final int split_one_pixels = 2131165970;
    /**
     * subtitle_corner_radius holds 2131165973, skipping 2131165971 and 2131165972.
     * test_mtrl_calendar_day_cornerSize, four lines down, skips 2131165977.
     */
    public static final int subtitle_corner_radius = 2131165973;
    public static final int subtitle_outline_width = 2131165974;
    public static final int subtitle_shadow_offset = 2131165975;
    public static final int subtitle_shadow_radius = 2131165976;
    public static final int test_mtrl_calendar_day_cornerSize = 2131165978;
    /**
     * The twenty-three text_size_ fields run unbroken from 2131165979 to 2131166001. As with
     * FONT_, text_size_9 comes last and holds the highest value, so the value order gives no
     * ordering of sizes.
     */
    public static final int text_size_10 = 2131165979;
    public static final int text_size_11 = 2131165980;
    public static final int text_size_12 = 2131165981;
    public static final int text_size_13 = 2131165982;
    public static final int text_size_14 = 2131165983;
    public static final int text_size_15 = 2131165984;
    public static final int text_size_16 = 2131165985;
    public static final int text_size_17 = 2131165986;
    public static final int text_size_18 = 2131165987;
    public static final int text_size_19 = 2131165988;
    public static final int text_size_20 = 2131165989;
    public static final int text_size_21 = 2131165990;
    public static final int text_size_24 = 2131165991;
    public static final int text_size_25 = 2131165992;
    public static final int text_size_30 = 2131165993;
    public static final int text_size_32 = 2131165994;
    public static final int text_size_35 = 2131165995;
    public static final int text_size_37 = 2131165996;
    public static final int text_size_40 = 2131165997;
    public static final int text_size_45 = 2131165998;
    public static final int text_size_46 = 2131165999;
    public static final int text_size_55 = 2131166000;
    public static final int text_size_9 = 2131166001;
    /**
     * text_small_size_ten_sp and the fields after it run one per line from 2131166002 to
     * 2131166018 on topbar_height. tooltip_y_offset_non_touch and tooltip_y_offset_touch are two
     * distinct entries, 2131166016 and 2131166017.
     */
    public static final int text_small_size_ten_sp = 2131166002;
    public static final int thick_line_size = 2131166003;
    public static final int title_font_size = 2131166004;
    public static final int title_height = 2131166005;
    public static final int titlebar_font_size = 2131166006;
    public static final int toast_top_margin = 2131166007;
    public static final int tool_angle_height = 2131166008;
    public static final int tool_angle_width = 2131166009;
    public static final int tooltip_corner_radius = 2131166010;
    public static final int tooltip_horizontal_padding = 2131166011;
    public static final int tooltip_margin = 2131166012;
    public static final int tooltip_precise_anchor_extra_offset = 2131166013;
    public static final int tooltip_precise_anchor_threshold = 2131166014;
    public static final int tooltip_vertical_padding = 2131166015;
    public static final int tooltip_y_offset_non_touch = 2131166016;
    public static final int tooltip_y_offset_touch = 2131166017;
    public static final int topbar_height = 2131166018;
    /**
     * uppic_height jumps from topbar_height's 2131166018 to 2131166120. That leaves 101 numbers,
     * 2131166019 to 2131166119, held by no field here, the widest skip in the class. Any range
     * check built from the neighbouring fields would accept many ints that name nothing.
     */
    public static final int uppic_height = 2131166120;
    public static final int uppic_width = 2131166121;
    public static final int very_samll_text_size = 2131166122;
    /**
     * The video_ fields run unbroken from 2131166123 to 2131166131, including
     * video_player_bottom_height and its _fullscreen variant at 2131166123 and 2131166124.
     */
    public static final int video_player_bottom_height = 2131166123;
    public static final int video_player_bottom_height_fullscreen = 2131166124;
    public static final int video_player_bottom_padding = 2131166125;
    public static final int video_player_header_height = 2131166126;
    public static final int video_player_height = 2131166127;
    public static final int video_player_top_height = 2131166128;
    public static final int video_progress_dialog_margin_top = 2131166129;
    public static final int video_time_font = 2131166130;
    public static final int video_volume_dialog_margin_left = 2131166131;
    /**
     * welcome_copyright_margin holds 2131166134, skipping 2131166132 and 2131166133 after
     * video_volume_dialog_margin_left.
     */
    public static final int welcome_copyright_margin = 2131166134;
    /**
     * wheel_hight holds the highest value, 2131166135, which is 951 above DIMEN_100dp's
     * 2131165184. Every value here lies in that span and below Integer.MAX_VALUE, so none is
     * negative.
     */
    public static final int wheel_hight = 2131166135;

    static {
        // This block runs once, when DimenIds is first initialized, and gives each of the eight
        // blank finals its only value. Java requires each blank final to be assigned exactly once,
        // so deleting a line here, or also adding an initializer at the declaration, stops
        // compilation. Each value fills the hole between its named neighbours, so F7 = 2131165224
        // sits between F6's 2131165223 and F8's 2131165225.
        F7 = 2131165224;
        FONT_10 = 2131165227;
        avatar_size_in_session = 2131165365;
        bubble_head_margin_horizontal = 2131165387;
        message_head_padding = 2131165652;
        message_item_nickname_margin = 2131165653;
        message_item_nickname_margin_bottom = 2131165654;
        // None of these assignments reads another field, so their order within the block does not
        // matter. Because they run at class initialization, any other class that reads qrcode_size
        // or another of the eight loads and initializes DimenIds first, then gets the value at run
        // time rather than a copy made at compile time.
        qrcode_size = 2131165909;
    }
}
