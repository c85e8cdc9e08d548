/*
 * Declares named int constants and nothing else: no methods and no mutable state, so a caller only
 * reads them as static fields. Most fields carry their value in the declaration and are therefore
 * constant variables, whose values are inlined at each use when the using code is compiled. The
 * nineteen fields declared without an initializer are blank finals that get their values once, in
 * the static block at the end, when the class is initialized. Values start at 2131099648 and, in
 * the runs traced below, rise with the ASCII order of the field names, with some numbers held by
 * no field.
 */
package app.res3;

/**
 * Being final, the class cannot be subclassed, and since it declares no constructor Java supplies
 * a public no-argument one, so an instance can be created but carries no state. Each field is
 * public static final, so nothing can reassign a value after class initialization. Changing a
 * value means editing this source, and for a field initialized in its declaration it also means
 * recompiling every class that reads it, because those classes hold the old literal.
 */
public final class ColorRes {
    /**
     * Each declaration here is one more than the one before. This field holds 2131099727, one past
     * GreyWhite (2131099726) at the end of the class. abc_tint_switch_track, 24 declarations
     * later, holds 2131099751, exactly 24 more. Because the value is written in the declaration,
     * reading this field from another class does not trigger initialization of this class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099727;
    public static final int abc_background_cache_hint_selector_material_light = 2131099728;
    public static final int abc_btn_colored_borderless_text_material = 2131099729;
    public static final int abc_btn_colored_text_material = 2131099730;
    public static final int abc_color_highlight_material = 2131099731;
    public static final int abc_decor_view_status_guard = 2131099732;
    public static final int abc_decor_view_status_guard_light = 2131099733;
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
    /**
     * Continues the same run without a gap, from accent_material_dark at 2131099752 to
     * androidx_core_secondary_text_default_material_light at 2131099758. As constant variables,
     * these may serve as switch case labels, as annotation element values or inside other constant
     * expressions.
     */
    public static final int accent_material_dark = 2131099752;
    public static final int accent_material_light = 2131099753;
    public static final int action_bar_black_title_1f1f1f = 2131099754;
    public static final int action_bar_black_title_color = 2131099755;
    public static final int alpha_white = 2131099756;
    public static final int androidx_core_ripple_material_light = 2131099757;
    public static final int androidx_core_secondary_text_default_material_light = 2131099758;
    /**
     * The run breaks here. The field before holds 2131099758 and this one holds 2131099760, and no
     * field in this class holds 2131099759. One value therefore cannot be derived from a neighbor
     * by adding or subtracting one: approve_green minus one gives a number that no field names.
     */
    public static final int approve_green = 2131099760;
    public static final int approve_pass_color = 2131099761;
    public static final int approve_red = 2131099762;
    /**
     * Another break: approve_red holds 2131099762 and this field holds 2131099764, so 2131099763
     * belongs to no field. The next four declarations, through background_material_light at
     * 2131099767, are contiguous again.
     */
    public static final int background_floating_material_dark = 2131099764;
    public static final int background_floating_material_light = 2131099765;
    public static final int background_material_dark = 2131099766;
    public static final int background_material_light = 2131099767;
    public static final int bg_approval_done = 2131099768;
    public static final int bg_contract_pass = 2131099770;
    public static final int bg_cover_img = 2131099771;
    public static final int bg_enterprise_vip_bar = 2131099773;
    public static final int bg_input_disable = 2131099774;
    /**
     * The step from bg_input_disable (2131099774) to this field (2131099779) passes over four
     * numbers. bg_review_refuse then jumps to 2131099783, passing over three more, so counting
     * declarations from a known field does not yield a field's value.
     */
    public static final int bg_order_follow_up_remind_to_upload = 2131099779;
    public static final int bg_review_refuse = 2131099783;
    public static final int bg_reviewing = 2131099784;
    /**
     * This is a blank final: it has no initializer and gets 2131099788 in the static block,
     * between bg_reviewing (2131099784) and black_80_alpha (2131099789). Unlike its constant
     * neighbors, it is not a constant variable. Callers read the field at run time, the first such
     * read triggers class initialization, and it cannot appear as a switch case label or an
     * annotation value.
     */
    public static final int black;
    /**
     * black_80_alpha sorts right after black because black is a prefix of the longer name, and it
     * holds 2131099789, one past black's 2131099788. The same prefix rule puts brand1 ahead of
     * brand1_20 and brand1_50 below.
     */
    public static final int black_80_alpha = 2131099789;
    public static final int blue = 2131099790;
    public static final int bottom_collected = 2131099791;
    public static final int bottom_container_bg = 2131099792;
    public static final int bottom_navigate_bg = 2131099793;
    public static final int bottom_text_disable = 2131099794;
    public static final int bottom_text_enable = 2131099795;
    /**
     * brand1 (2131099796), brand1_20 (2131099797) and brand1_50 (2131099798) all share the prefix
     * brand1, so they take the three values before brand2 (2131099799), even though their suffixes
     * 20 and 50 are larger than 2.
     */
    public static final int brand1 = 2131099796;
    public static final int brand1_20 = 2131099797;
    public static final int brand1_50 = 2131099798;
    public static final int brand2 = 2131099799;
    public static final int bright_foreground_disabled_material_dark = 2131099800;
    public static final int bright_foreground_disabled_material_light = 2131099801;
    public static final int bright_foreground_inverse_material_dark = 2131099802;
    public static final int bright_foreground_inverse_material_light = 2131099803;
    public static final int bright_foreground_material_dark = 2131099804;
    public static final int bright_foreground_material_light = 2131099805;
    /**
     * After bright_foreground_material_light (2131099805) the next value is 2131099810, so
     * 2131099806 through 2131099809 are held by no field. From here through
     * checkbox_themeable_attribute_color the values rise by one per declaration, except where
     * blank finals fill slots from the static block.
     */
    public static final int btn1_disable = 2131099810;
    public static final int btn1_disable_abroad = 2131099811;
    public static final int btn4_disable = 2131099812;
    public static final int btn4_normal = 2131099813;
    public static final int btn4_press = 2131099814;
    public static final int btn_disable = 2131099815;
    public static final int btn_disabled_blue = 2131099816;
    public static final int btn_normal_2 = 2131099817;
    public static final int btn_o2o_textcolor = 2131099818;
    public static final int btn_o2o_textcolor_c7 = 2131099819;
    public static final int btn_open_new_window = 2131099820;
    public static final int btn_unenabled = 2131099821;
    public static final int business_status_success_bg = 2131099822;
    public static final int button_material_dark = 2131099823;
    public static final int button_material_light = 2131099824;
    public static final int cardview_dark_background = 2131099825;
    public static final int cardview_light_background = 2131099826;
    public static final int cardview_shadow_end_color = 2131099827;
    public static final int cardview_shadow_start_color = 2131099828;
    public static final int ccp_pref_summary = 2131099829;
    public static final int chat_bg = 2131099830;
    /**
     * A blank final set to 2131099831 in the static block. It fills the slot between chat_bg
     * (2131099830) and chatroom_barrage_bg (2131099832). A run-time comparison with it gives the
     * same result as a comparison with a literal, but the compiler treats it as a non-constant
     * expression.
     */
    public static final int chatroom_admin;
    public static final int chatroom_barrage_bg = 2131099832;
    public static final int chatroom_barrage_redpack = 2131099833;
    /**
     * chatroom_dividerline_receive, chatroom_dividerline_send and chatroom_reply_send are blank
     * finals. Their static-block values, 2131099834, 2131099835 and 2131099836, sit between
     * chatroom_barrage_redpack (2131099833) and checkbox_themeable_attribute_color (2131099837).
     * In a switch over these neighbors, only the constant ones can be case labels; the three blank
     * finals need if/else comparisons instead.
     */
    public static final int chatroom_dividerline_receive;
    public static final int chatroom_dividerline_send;
    public static final int chatroom_reply_send;
    public static final int checkbox_themeable_attribute_color = 2131099837;
    /**
     * Another name for C1 (2131099648), read for the status bar.
     */
    public static final int color1 = 2131099648;
    /**
     * After the static block runs, this field holds the same number as color1, so a run-time
     * comparison cannot tell them apart and a map keyed by value would merge them into one entry.
     * Only color1 is a constant variable. C1 is a blank final, so the two are not interchangeable
     * as a case label or an annotation value.
     */
    public static final int C1;
    /**
     * C10 gets 2131099649 in the static block, right after C1 and before C11 (2131099650). Names
     * sort character by character, so "C10" follows its prefix "C1" and comes ahead of "C2" even
     * though 10 is larger than 2.
     */
    public static final int C10;
    public static final int C11 = 2131099650;
    public static final int C12 = 2131099651;
    public static final int C13 = 2131099652;
    public static final int C14 = 2131099653;
    public static final int C15 = 2131099654;
    /**
     * C2 holds 2131099655, one past C15 (2131099654). The seven names C1, C10, C11, C12, C13, C14
     * and C15 all start with "C1", so they take 2131099648 through 2131099654 before any name
     * starting with "C2".
     */
    public static final int C2 = 2131099655;
    public static final int C3 = 2131099656;
    /**
     * A blank final given 2131099657 in the static block, one past C3 (2131099656) and one before
     * C5 (2131099658). C7 below is handled the same way and gets 2131099660, between C6 and
     * C7_abroad.
     */
    public static final int C4;
    public static final int C5 = 2131099658;
    public static final int C6 = 2131099659;
    public static final int C7;
    public static final int C7_abroad = 2131099661;
    public static final int C7_abroad_80a = 2131099662;
    /**
     * C7_abroad (2131099661), C7_abroad_80a (2131099662) and C7_alpha_10p (2131099663) follow C7
     * because C7 is their prefix. Within the group, "abroad" sorts before "alpha" at the second
     * letter, since 'b' is below 'l'.
     */
    public static final int C7_alpha_10p = 2131099663;
    public static final int C8 = 2131099664;
    public static final int C9 = 2131099665;
    public static final int C9_abroad = 2131099666;
    /**
     * C_C is declared among the C-prefixed fields, but its value 2131099689 lies between C_BFD5FF
     * (2131099688) and C_CCCCCC (2131099690), both declared near the end of the class. Declaration
     * order in this file is not value order, so to find a value, search for it rather than reading
     * the neighboring lines.
     */
    public static final int C_C = 2131099689;
    /**
     * The color_ group starts at 2131099843, six past checkbox_themeable_attribute_color
     * (2131099837), and 2131099838 through 2131099842 are held by no field in this class.
     */
    public static final int color_aaaaaa_content_text = 2131099843;
    public static final int color_activity_blue_bg = 2131099844;
    public static final int color_b3b3b3 = 2131099845;
    public static final int color_background = 2131099846;
    public static final int color_black_000000_88_transparent = 2131099847;
    public static final int color_black_333333 = 2131099848;
    public static final int color_black_333333_90_transparent = 2131099849;
    public static final int color_black_b3000000 = 2131099850;
    public static final int color_black_ff333333 = 2131099851;
    public static final int color_black_ff666666 = 2131099852;
    /**
     * A blank final given 2131099853 in the static block, between color_black_ff666666
     * (2131099852) and color_blue_0888ff (2131099854). Its value can only be changed at its
     * assignment in the static block, because this declaration has no initializer.
     */
    public static final int color_black_ff999999;
    public static final int color_blue_0888ff = 2131099854;
    public static final int color_btn_save_2 = 2131099855;
    public static final int color_c4_n = 2131099856;
    public static final int color_disable_bg = 2131099857;
    public static final int color_full_mark = 2131099858;
    public static final int color_gray_bfc2c5 = 2131099859;
    public static final int color_gray_cbd0d8 = 2131099860;
    public static final int color_gray_d9d9d9 = 2131099861;
    public static final int color_green_00d3a9 = 2131099862;
    public static final int color_green_01d9ae = 2131099863;
    public static final int color_green_disable = 2131099864;
    public static final int color_green_text_view_selector = 2131099865;
    public static final int color_grey_555555 = 2131099866;
    public static final int color_grey_999999 = 2131099867;
    public static final int color_grey_ababab = 2131099868;
    public static final int color_grey_eaeaea = 2131099869;
    public static final int color_input_solid = 2131099870;
    public static final int color_message_default_bg = 2131099871;
    /**
     * A blank final assigned 2131099872 in the static block, between color_message_default_bg
     * (2131099871) and color_red_ccfa3c55 (2131099873). Adding an initializer here while the
     * static block still assigns the field would fail to compile, because a final field may be
     * assigned only once.
     */
    public static final int color_notification;
    public static final int color_red_ccfa3c55 = 2131099873;
    public static final int color_split_line_cccccc = 2131099874;
    public static final int color_split_line_d9d9d9 = 2131099875;
    public static final int color_status_bar = 2131099876;
    public static final int color_step_indicator = 2131099877;
    public static final int color_step_indicator_doing = 2131099878;
    public static final int color_step_indicator_undo = 2131099879;
    public static final int color_txt_common = 2131099880;
    public static final int color_txt_dialog_item = 2131099881;
    public static final int color_yellow_796413 = 2131099882;
    public static final int color_yellow_b39729 = 2131099883;
    /**
     * The value jumps to 2131099901 from color_yellow_b39729's 2131099883. That leaves seventeen
     * numbers, 2131099884 through 2131099900, held by no field in this class.
     */
    public static final int common_bg = 2131099901;
    public static final int common_google_signin_btn_text_dark = 2131099902;
    public static final int common_google_signin_btn_text_dark_default = 2131099903;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099904;
    public static final int common_google_signin_btn_text_dark_focused = 2131099905;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099906;
    public static final int common_google_signin_btn_text_light = 2131099907;
    public static final int common_google_signin_btn_text_light_default = 2131099908;
    public static final int common_google_signin_btn_text_light_disabled = 2131099909;
    public static final int common_google_signin_btn_text_light_focused = 2131099910;
    public static final int common_google_signin_btn_text_light_pressed = 2131099911;
    public static final int common_google_signin_btn_tint = 2131099912;
    public static final int common_hint = 2131099913;
    public static final int common_listview_divider = 2131099914;
    /**
     * A blank final given 2131099915 in the static block, between common_listview_divider
     * (2131099914) and common_topbar_bg (2131099916). "common_top_bar" sorts before
     * "common_topbar" because '_' (0x5F) is below 'b' (0x62) at the first character where they
     * differ.
     */
    public static final int common_top_bar_right_string_color;
    public static final int common_topbar_bg = 2131099916;
    public static final int contact_letter_idx_bg = 2131099917;
    public static final int contact_list_hover = 2131099918;
    public static final int contact_search_hit = 2131099919;
    public static final int contacts_letters_color = 2131099920;
    /**
     * This field holds 2131099922, two past contacts_letters_color (2131099920), so 2131099921
     * belongs to no field. danger1 then skips 2131099923 and 2131099924, and default_black skips
     * 2131099926 and 2131099927.
     */
    public static final int customer_textbtn_blue = 2131099922;
    public static final int danger1 = 2131099925;
    public static final int default_black = 2131099928;
    public static final int default_indexBar_selectedTextColor = 2131099929;
    public static final int default_indexBar_textColor = 2131099930;
    public static final int design_bottom_navigation_shadow_color = 2131099931;
    public static final int design_box_stroke_color = 2131099932;
    public static final int design_dark_default_color_background = 2131099933;
    public static final int design_dark_default_color_error = 2131099934;
    public static final int design_dark_default_color_on_background = 2131099935;
    public static final int design_dark_default_color_on_error = 2131099936;
    public static final int design_dark_default_color_on_primary = 2131099937;
    public static final int design_dark_default_color_on_secondary = 2131099938;
    public static final int design_dark_default_color_on_surface = 2131099939;
    public static final int design_dark_default_color_primary = 2131099940;
    public static final int design_dark_default_color_primary_dark = 2131099941;
    public static final int design_dark_default_color_primary_variant = 2131099942;
    public static final int design_dark_default_color_secondary = 2131099943;
    public static final int design_dark_default_color_secondary_variant = 2131099944;
    public static final int design_dark_default_color_surface = 2131099945;
    /**
     * The design_dark_default_ fields take 2131099933 through 2131099945, ahead of the
     * design_default_ fields at 2131099946 through 2131099958. After "design_d", 'a' sorts below
     * 'e'.
     */
    public static final int design_default_color_background = 2131099946;
    public static final int design_default_color_error = 2131099947;
    public static final int design_default_color_on_background = 2131099948;
    public static final int design_default_color_on_error = 2131099949;
    public static final int design_default_color_on_primary = 2131099950;
    public static final int design_default_color_on_secondary = 2131099951;
    public static final int design_default_color_on_surface = 2131099952;
    public static final int design_default_color_primary = 2131099953;
    public static final int design_default_color_primary_dark = 2131099954;
    public static final int design_default_color_primary_variant = 2131099955;
    public static final int design_default_color_secondary = 2131099956;
    public static final int design_default_color_secondary_variant = 2131099957;
    public static final int design_default_color_surface = 2131099958;
    public static final int design_error = 2131099959;
    public static final int design_fab_shadow_end_color = 2131099960;
    public static final int design_fab_shadow_mid_color = 2131099961;
    public static final int design_fab_shadow_start_color = 2131099962;
    public static final int design_fab_stroke_end_inner_color = 2131099963;
    public static final int design_fab_stroke_end_outer_color = 2131099964;
    public static final int design_fab_stroke_top_inner_color = 2131099965;
    public static final int design_fab_stroke_top_outer_color = 2131099966;
    public static final int design_icon_tint = 2131099967;
    public static final int design_snackbar_background_color = 2131099968;
    public static final int dim_foreground_disabled_material_dark = 2131099969;
    public static final int dim_foreground_disabled_material_light = 2131099970;
    public static final int dim_foreground_material_dark = 2131099971;
    public static final int dim_foreground_material_light = 2131099972;
    public static final int edit_save_btn_color_click = 2131099973;
    public static final int edit_save_btn_color_disable = 2131099974;
    public static final int edit_save_btn_text_color = 2131099975;
    public static final int encode_view = 2131099976;
    public static final int enterprise_vip_color = 2131099977;
    public static final int enterprise_vip_rank_color = 2131099978;
    public static final int enterprise_vip_reapply_color = 2131099979;
    public static final int enterprise_vip_vertify_failed = 2131099980;
    public static final int error_color_material_dark = 2131099981;
    public static final int error_color_material_light = 2131099982;
    public static final int filter_abroad_textcolor = 2131099983;
    public static final int filter_textcolor = 2131099984;
    public static final int filter_textcolor_white = 2131099985;
    public static final int fontGy1 = 2131099986;
    public static final int foreground_material_dark = 2131099987;
    public static final int foreground_material_light = 2131099988;
    public static final int global_bg = 2131099989;
    public static final int golden_stars = 2131099990;
    public static final int gradient_color_end = 2131099991;
    public static final int gray = 2131099992;
    public static final int gray7 = 2131099993;
    public static final int grayness = 2131099994;
    public static final int green_4DC0A4 = 2131099995;
    public static final int grey = 2131099996;
    public static final int grey_5c = 2131099997;
    public static final int grouplist_bg = 2131099998;
    public static final int grouplist_customer = 2131099999;
    public static final int grouplist_msg = 2131100000;
    public static final int grouplist_note = 2131100001;
    public static final int grouplist_time = 2131100002;
    public static final int grouplist_title = 2131100003;
    public static final int help_color = 2131100004;
    public static final int highlighted_text_material_dark = 2131100005;
    public static final int highlighted_text_material_light = 2131100006;
    public static final int hint_text_color = 2131100007;
    /**
     * A blank final set to 2131100009 in the static block. hint_text_color just above holds
     * 2131100007, so 2131100008 belongs to no field, and im_list_select_hover continues at
     * 2131100010.
     */
    public static final int im_bottom_text_disable;
    public static final int im_list_select_hover = 2131100010;
    public static final int input_panel_text_color_757572 = 2131100011;
    public static final int input_text_bg = 2131100012;
    public static final int item_hover = 2131100013;
    public static final int lable_engineer_orderlist_item = 2131100014;
    public static final int left_ball_color = 2131100015;
    /**
     * light holds 2131100021, six past left_ball_color (2131100015), so five numbers between them
     * belong to no field. lightyellow then skips 2131100022.
     */
    public static final int light = 2131100021;
    public static final int lightyellow = 2131100023;
    public static final int line = 2131100024;
    public static final int line_e = 2131100025;
    public static final int line_mine = 2131100026;
    public static final int list_devider_color = 2131100027;
    public static final int list_divider = 2131100028;
    public static final int list_status_up = 2131100029;
    public static final int login_phone = 2131100030;
    public static final int main_bg_color = 2131100031;
    public static final int material_blue_grey_800 = 2131100032;
    public static final int material_blue_grey_900 = 2131100033;
    public static final int material_blue_grey_950 = 2131100034;
    public static final int material_cursor_color = 2131100035;
    public static final int material_deep_teal_200 = 2131100036;
    public static final int material_deep_teal_500 = 2131100037;
    public static final int material_grey_100 = 2131100038;
    public static final int material_grey_300 = 2131100039;
    public static final int material_grey_50 = 2131100040;
    public static final int material_grey_600 = 2131100041;
    public static final int material_grey_800 = 2131100042;
    public static final int material_grey_850 = 2131100043;
    public static final int material_grey_900 = 2131100044;
    public static final int material_on_background_disabled = 2131100045;
    public static final int material_on_background_emphasis_high_type = 2131100046;
    public static final int material_on_background_emphasis_medium = 2131100047;
    public static final int material_on_primary_disabled = 2131100048;
    public static final int material_on_primary_emphasis_high_type = 2131100049;
    public static final int material_on_primary_emphasis_medium = 2131100050;
    public static final int material_on_surface_disabled = 2131100051;
    public static final int material_on_surface_emphasis_high_type = 2131100052;
    public static final int material_on_surface_emphasis_medium = 2131100053;
    public static final int material_on_surface_stroke = 2131100054;
    public static final int material_slider_active_tick_marks_color = 2131100055;
    public static final int material_slider_active_track_color = 2131100056;
    public static final int material_slider_halo_color = 2131100057;
    public static final int material_slider_inactive_tick_marks_color = 2131100058;
    public static final int material_slider_inactive_track_color = 2131100059;
    public static final int material_slider_thumb_color = 2131100060;
    public static final int material_timepicker_button_background = 2131100061;
    public static final int material_timepicker_button_stroke = 2131100062;
    public static final int material_timepicker_clock_text_color = 2131100063;
    public static final int material_timepicker_clockface = 2131100064;
    public static final int material_timepicker_modebutton_tint = 2131100065;
    public static final int mine_statubar = 2131100066;
    public static final int mine_status_color = 2131100067;
    public static final int msg_title = 2131100070;
    /**
     * The mtrl_ run from here to mtrl_textinput_hovered_box_stroke_color is contiguous: 51
     * declarations holding 2131100071 through 2131100121, one apart each. Adding a field inside
     * this run would need a value outside it, since every number in the run is taken.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100071;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100072;
    public static final int mtrl_bottom_nav_item_tint = 2131100073;
    public static final int mtrl_bottom_nav_ripple_color = 2131100074;
    public static final int mtrl_btn_bg_color_selector = 2131100075;
    public static final int mtrl_btn_ripple_color = 2131100076;
    public static final int mtrl_btn_stroke_color_selector = 2131100077;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100078;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100079;
    public static final int mtrl_btn_text_color_disabled = 2131100080;
    public static final int mtrl_btn_text_color_selector = 2131100081;
    public static final int mtrl_btn_transparent_bg_color = 2131100082;
    public static final int mtrl_calendar_item_stroke_color = 2131100083;
    public static final int mtrl_calendar_selected_range = 2131100084;
    public static final int mtrl_card_view_foreground = 2131100085;
    public static final int mtrl_card_view_ripple = 2131100086;
    public static final int mtrl_chip_background_color = 2131100087;
    public static final int mtrl_chip_close_icon_tint = 2131100088;
    public static final int mtrl_chip_surface_color = 2131100089;
    public static final int mtrl_chip_text_color = 2131100090;
    public static final int mtrl_choice_chip_background_color = 2131100091;
    public static final int mtrl_choice_chip_ripple_color = 2131100092;
    public static final int mtrl_choice_chip_text_color = 2131100093;
    public static final int mtrl_error = 2131100094;
    public static final int mtrl_fab_bg_color_selector = 2131100095;
    public static final int mtrl_fab_icon_text_color_selector = 2131100096;
    public static final int mtrl_fab_ripple_color = 2131100097;
    public static final int mtrl_filled_background_color = 2131100098;
    public static final int mtrl_filled_icon_tint = 2131100099;
    public static final int mtrl_filled_stroke_color = 2131100100;
    public static final int mtrl_indicator_text_color = 2131100101;
    public static final int mtrl_navigation_item_background_color = 2131100102;
    public static final int mtrl_navigation_item_icon_tint = 2131100103;
    public static final int mtrl_navigation_item_text_color = 2131100104;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100105;
    public static final int mtrl_on_surface_ripple_color = 2131100106;
    public static final int mtrl_outlined_icon_tint = 2131100107;
    public static final int mtrl_outlined_stroke_color = 2131100108;
    public static final int mtrl_popupmenu_overlay_color = 2131100109;
    public static final int mtrl_scrim_color = 2131100110;
    public static final int mtrl_tabs_colored_ripple_color = 2131100111;
    public static final int mtrl_tabs_icon_color_selector = 2131100112;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100113;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100114;
    public static final int mtrl_tabs_ripple_color = 2131100115;
    public static final int mtrl_text_btn_text_color_selector = 2131100116;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100117;
    public static final int mtrl_textinput_disabled_color = 2131100118;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100119;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100120;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100121;
    public static final int navpage = 2131100122;
    public static final int not_today_select_view_color = 2131100124;
    public static final int notice_text_color = 2131100125;
    public static final int notification_action_color_filter = 2131100126;
    public static final int notification_icon_bg_color = 2131100127;
    public static final int notification_material_background_media_default_color = 2131100128;
    public static final int online_service_text_color = 2131100129;
    public static final int orderlist_item_text_gray = 2131100130;
    public static final int orderlist_title_bg = 2131100131;
    public static final int orderlist_title_text_n = 2131100132;
    public static final int orderlist_title_text_s = 2131100133;
    public static final int ordertitle_textcolor = 2131100134;
    public static final int packet_cooper = 2131100135;
    public static final int packet_gold = 2131100136;
    public static final int packet_silver = 2131100137;
    public static final int partner_color_red = 2131100138;
    public static final int pickerview_bgColor_default = 2131100139;
    public static final int pickerview_bgColor_overlay = 2131100140;
    public static final int pickerview_bg_topbar = 2131100141;
    public static final int pickerview_timebtn_nor = 2131100142;
    public static final int pickerview_timebtn_pre = 2131100143;
    public static final int pickerview_topbar_title = 2131100144;
    public static final int pickerview_wheelview_textcolor_center = 2131100145;
    public static final int pickerview_wheelview_textcolor_divider = 2131100146;
    public static final int pickerview_wheelview_textcolor_out = 2131100147;
    public static final int pie_title_end_color = 2131100148;
    public static final int pie_title_start_color = 2131100149;
    public static final int places_autocomplete_error_button = 2131100150;
    public static final int places_autocomplete_error_message = 2131100151;
    public static final int places_autocomplete_fullscreen_background = 2131100152;
    public static final int places_autocomplete_list_background = 2131100153;
    public static final int places_autocomplete_prediction_primary_text = 2131100154;
    public static final int places_autocomplete_prediction_primary_text_highlight = 2131100155;
    public static final int places_autocomplete_prediction_secondary_text = 2131100156;
    public static final int places_autocomplete_search_hint = 2131100157;
    public static final int places_autocomplete_search_text = 2131100158;
    public static final int places_autocomplete_separator = 2131100159;
    public static final int places_text_black_alpha_26 = 2131100160;
    public static final int places_text_black_alpha_87 = 2131100161;
    public static final int places_text_white_alpha_26 = 2131100162;
    public static final int places_text_white_alpha_87 = 2131100163;
    public static final int places_ui_default_primary = 2131100164;
    public static final int places_ui_default_primary_dark = 2131100165;
    public static final int places_ui_default_text = 2131100166;
    public static final int possible_result_points = 2131100167;
    public static final int press_mask = 2131100168;
    public static final int preview_toolbar = 2131100169;
    public static final int primary_dark_material_dark = 2131100170;
    public static final int primary_dark_material_light = 2131100171;
    public static final int primary_material_dark = 2131100172;
    public static final int primary_material_light = 2131100173;
    public static final int primary_text_default_material_dark = 2131100174;
    public static final int primary_text_default_material_light = 2131100175;
    public static final int primary_text_disabled_material_dark = 2131100176;
    public static final int primary_text_disabled_material_light = 2131100177;
    public static final int process_bg = 2131100178;
    public static final int progress_active = 2131100179;
    public static final int progress_unactive = 2131100180;
    /**
     * Shades sort as text, not as numbers: quantum_amber400 holds 2131100187, quantum_amber50
     * holds 2131100188 and quantum_amber500 holds 2131100189. After "amber", the digit '5' puts 50
     * after 400, and 50 comes before 500 because it is a prefix of it. Value order therefore does
     * not follow shade number.
     */
    public static final int quantum_amber100 = 2131100184;
    public static final int quantum_amber200 = 2131100185;
    public static final int quantum_amber300 = 2131100186;
    public static final int quantum_amber400 = 2131100187;
    public static final int quantum_amber50 = 2131100188;
    public static final int quantum_amber500 = 2131100189;
    public static final int quantum_amber600 = 2131100190;
    public static final int quantum_amber700 = 2131100191;
    public static final int quantum_amber800 = 2131100192;
    public static final int quantum_amber900 = 2131100193;
    /**
     * The lettered shades come after the numbered ones: quantum_amber900 holds 2131100193 and
     * quantum_amberA100 holds 2131100194, because 'A' (0x41) sorts above every digit, including
     * '9' (0x39).
     */
    public static final int quantum_amberA100 = 2131100194;
    public static final int quantum_amberA200 = 2131100195;
    public static final int quantum_amberA400 = 2131100196;
    public static final int quantum_amberA700 = 2131100197;
    public static final int quantum_black_100 = 2131100198;
    public static final int quantum_black_divider = 2131100199;
    public static final int quantum_black_hint_text = 2131100200;
    public static final int quantum_black_secondary_text = 2131100201;
    public static final int quantum_black_text = 2131100202;
    public static final int quantum_bluegrey100 = 2131100203;
    public static final int quantum_bluegrey200 = 2131100204;
    public static final int quantum_bluegrey300 = 2131100205;
    public static final int quantum_bluegrey400 = 2131100206;
    public static final int quantum_bluegrey50 = 2131100207;
    public static final int quantum_bluegrey500 = 2131100208;
    public static final int quantum_bluegrey600 = 2131100209;
    public static final int quantum_bluegrey700 = 2131100210;
    public static final int quantum_bluegrey800 = 2131100211;
    public static final int quantum_bluegrey900 = 2131100212;
    public static final int quantum_bluegrey950 = 2131100213;
    /**
     * quantum_brown, with no suffix, holds 2131100214, before quantum_brown100 (2131100215), by
     * the prefix rule. The whole quantum_bluegrey group, ending at 2131100213, sits before it
     * because 'l' sorts below 'r'.
     */
    public static final int quantum_brown = 2131100214;
    public static final int quantum_brown100 = 2131100215;
    public static final int quantum_brown200 = 2131100216;
    public static final int quantum_brown300 = 2131100217;
    public static final int quantum_brown400 = 2131100218;
    public static final int quantum_brown50 = 2131100219;
    public static final int quantum_brown500 = 2131100220;
    public static final int quantum_brown600 = 2131100221;
    public static final int quantum_brown700 = 2131100222;
    public static final int quantum_brown800 = 2131100223;
    public static final int quantum_brown900 = 2131100224;
    public static final int quantum_cyan = 2131100225;
    public static final int quantum_cyan100 = 2131100226;
    public static final int quantum_cyan200 = 2131100227;
    public static final int quantum_cyan300 = 2131100228;
    public static final int quantum_cyan400 = 2131100229;
    public static final int quantum_cyan50 = 2131100230;
    public static final int quantum_cyan500 = 2131100231;
    public static final int quantum_cyan600 = 2131100232;
    public static final int quantum_cyan700 = 2131100233;
    public static final int quantum_cyan800 = 2131100234;
    public static final int quantum_cyan900 = 2131100235;
    public static final int quantum_cyanA100 = 2131100236;
    public static final int quantum_cyanA200 = 2131100237;
    public static final int quantum_cyanA400 = 2131100238;
    public static final int quantum_cyanA700 = 2131100239;
    public static final int quantum_deeporange = 2131100240;
    public static final int quantum_deeporange100 = 2131100241;
    public static final int quantum_deeporange200 = 2131100242;
    public static final int quantum_deeporange300 = 2131100243;
    public static final int quantum_deeporange400 = 2131100244;
    public static final int quantum_deeporange50 = 2131100245;
    public static final int quantum_deeporange500 = 2131100246;
    public static final int quantum_deeporange600 = 2131100247;
    public static final int quantum_deeporange700 = 2131100248;
    public static final int quantum_deeporange800 = 2131100249;
    public static final int quantum_deeporange900 = 2131100250;
    public static final int quantum_deeporangeA100 = 2131100251;
    public static final int quantum_deeporangeA200 = 2131100252;
    public static final int quantum_deeporangeA400 = 2131100253;
    public static final int quantum_deeporangeA700 = 2131100254;
    public static final int quantum_deeppurple = 2131100255;
    public static final int quantum_deeppurple100 = 2131100256;
    public static final int quantum_deeppurple200 = 2131100257;
    public static final int quantum_deeppurple300 = 2131100258;
    public static final int quantum_deeppurple400 = 2131100259;
    public static final int quantum_deeppurple50 = 2131100260;
    public static final int quantum_deeppurple500 = 2131100261;
    public static final int quantum_deeppurple600 = 2131100262;
    public static final int quantum_deeppurple700 = 2131100263;
    public static final int quantum_deeppurple800 = 2131100264;
    public static final int quantum_deeppurple900 = 2131100265;
    public static final int quantum_deeppurpleA100 = 2131100266;
    public static final int quantum_deeppurpleA200 = 2131100267;
    public static final int quantum_deeppurpleA400 = 2131100268;
    public static final int quantum_deeppurpleA700 = 2131100269;
    public static final int quantum_error_dark = 2131100270;
    public static final int quantum_error_light = 2131100271;
    public static final int quantum_googblue = 2131100272;
    public static final int quantum_googblue100 = 2131100273;
    public static final int quantum_googblue200 = 2131100274;
    public static final int quantum_googblue300 = 2131100275;
    public static final int quantum_googblue400 = 2131100276;
    public static final int quantum_googblue50 = 2131100277;
    public static final int quantum_googblue500 = 2131100278;
    public static final int quantum_googblue600 = 2131100279;
    public static final int quantum_googblue700 = 2131100280;
    public static final int quantum_googblue800 = 2131100281;
    public static final int quantum_googblue900 = 2131100282;
    public static final int quantum_googblueA100 = 2131100283;
    public static final int quantum_googblueA200 = 2131100284;
    public static final int quantum_googblueA400 = 2131100285;
    public static final int quantum_googblueA700 = 2131100286;
    public static final int quantum_googgreen = 2131100287;
    public static final int quantum_googgreen100 = 2131100288;
    public static final int quantum_googgreen200 = 2131100289;
    public static final int quantum_googgreen300 = 2131100290;
    public static final int quantum_googgreen400 = 2131100291;
    public static final int quantum_googgreen50 = 2131100292;
    public static final int quantum_googgreen500 = 2131100293;
    public static final int quantum_googgreen600 = 2131100294;
    public static final int quantum_googgreen700 = 2131100295;
    public static final int quantum_googgreen800 = 2131100296;
    public static final int quantum_googgreen900 = 2131100297;
    public static final int quantum_googgreenA100 = 2131100298;
    public static final int quantum_googgreenA200 = 2131100299;
    public static final int quantum_googgreenA400 = 2131100300;
    public static final int quantum_googgreenA700 = 2131100301;
    public static final int quantum_googred = 2131100302;
    public static final int quantum_googred100 = 2131100303;
    public static final int quantum_googred200 = 2131100304;
    public static final int quantum_googred300 = 2131100305;
    public static final int quantum_googred400 = 2131100306;
    public static final int quantum_googred50 = 2131100307;
    public static final int quantum_googred500 = 2131100308;
    public static final int quantum_googred600 = 2131100309;
    public static final int quantum_googred700 = 2131100310;
    public static final int quantum_googred800 = 2131100311;
    public static final int quantum_googred900 = 2131100312;
    public static final int quantum_googredA100 = 2131100313;
    public static final int quantum_googredA200 = 2131100314;
    public static final int quantum_googredA400 = 2131100315;
    public static final int quantum_googredA700 = 2131100316;
    public static final int quantum_googyellow = 2131100317;
    public static final int quantum_googyellow100 = 2131100318;
    public static final int quantum_googyellow200 = 2131100319;
    public static final int quantum_googyellow300 = 2131100320;
    public static final int quantum_googyellow400 = 2131100321;
    public static final int quantum_googyellow50 = 2131100322;
    public static final int quantum_googyellow500 = 2131100323;
    public static final int quantum_googyellow600 = 2131100324;
    public static final int quantum_googyellow700 = 2131100325;
    public static final int quantum_googyellow800 = 2131100326;
    public static final int quantum_googyellow900 = 2131100327;
    public static final int quantum_googyellowA100 = 2131100328;
    public static final int quantum_googyellowA200 = 2131100329;
    public static final int quantum_googyellowA400 = 2131100330;
    public static final int quantum_googyellowA700 = 2131100331;
    public static final int quantum_grey = 2131100332;
    public static final int quantum_grey100 = 2131100333;
    public static final int quantum_grey200 = 2131100334;
    public static final int quantum_grey300 = 2131100335;
    public static final int quantum_grey400 = 2131100336;
    public static final int quantum_grey50 = 2131100337;
    public static final int quantum_grey500 = 2131100338;
    public static final int quantum_grey600 = 2131100339;
    public static final int quantum_grey700 = 2131100340;
    public static final int quantum_grey800 = 2131100341;
    public static final int quantum_grey900 = 2131100342;
    /**
     * quantum_greyblack1000 (2131100343) and quantum_greywhite1000 (2131100344) follow
     * quantum_grey900 (2131100342), because after "grey" the digit '9' (0x39) sorts below the
     * letters 'b' and 'w'.
     */
    public static final int quantum_greyblack1000 = 2131100343;
    public static final int quantum_greywhite1000 = 2131100344;
    public static final int quantum_indigo = 2131100345;
    public static final int quantum_indigo100 = 2131100346;
    public static final int quantum_indigo200 = 2131100347;
    public static final int quantum_indigo300 = 2131100348;
    public static final int quantum_indigo400 = 2131100349;
    public static final int quantum_indigo50 = 2131100350;
    public static final int quantum_indigo500 = 2131100351;
    public static final int quantum_indigo600 = 2131100352;
    public static final int quantum_indigo700 = 2131100353;
    public static final int quantum_indigo800 = 2131100354;
    public static final int quantum_indigo900 = 2131100355;
    public static final int quantum_indigoA100 = 2131100356;
    public static final int quantum_indigoA200 = 2131100357;
    public static final int quantum_indigoA400 = 2131100358;
    public static final int quantum_indigoA700 = 2131100359;
    public static final int quantum_lightblue = 2131100360;
    public static final int quantum_lightblue100 = 2131100361;
    public static final int quantum_lightblue200 = 2131100362;
    public static final int quantum_lightblue300 = 2131100363;
    public static final int quantum_lightblue400 = 2131100364;
    public static final int quantum_lightblue50 = 2131100365;
    public static final int quantum_lightblue500 = 2131100366;
    public static final int quantum_lightblue600 = 2131100367;
    public static final int quantum_lightblue700 = 2131100368;
    public static final int quantum_lightblue800 = 2131100369;
    public static final int quantum_lightblue900 = 2131100370;
    public static final int quantum_lightblueA100 = 2131100371;
    public static final int quantum_lightblueA200 = 2131100372;
    public static final int quantum_lightblueA400 = 2131100373;
    public static final int quantum_lightblueA700 = 2131100374;
    public static final int quantum_lightgreen = 2131100375;
    public static final int quantum_lightgreen100 = 2131100376;
    public static final int quantum_lightgreen200 = 2131100377;
    public static final int quantum_lightgreen300 = 2131100378;
    public static final int quantum_lightgreen400 = 2131100379;
    public static final int quantum_lightgreen50 = 2131100380;
    public static final int quantum_lightgreen500 = 2131100381;
    public static final int quantum_lightgreen600 = 2131100382;
    public static final int quantum_lightgreen700 = 2131100383;
    public static final int quantum_lightgreen800 = 2131100384;
    public static final int quantum_lightgreen900 = 2131100385;
    public static final int quantum_lightgreenA100 = 2131100386;
    public static final int quantum_lightgreenA200 = 2131100387;
    public static final int quantum_lightgreenA400 = 2131100388;
    public static final int quantum_lightgreenA700 = 2131100389;
    public static final int quantum_lime = 2131100390;
    public static final int quantum_lime100 = 2131100391;
    public static final int quantum_lime200 = 2131100392;
    public static final int quantum_lime300 = 2131100393;
    public static final int quantum_lime400 = 2131100394;
    public static final int quantum_lime50 = 2131100395;
    public static final int quantum_lime500 = 2131100396;
    public static final int quantum_lime600 = 2131100397;
    public static final int quantum_lime700 = 2131100398;
    public static final int quantum_lime800 = 2131100399;
    public static final int quantum_lime900 = 2131100400;
    public static final int quantum_limeA100 = 2131100401;
    public static final int quantum_limeA200 = 2131100402;
    public static final int quantum_limeA400 = 2131100403;
    public static final int quantum_limeA700 = 2131100404;
    public static final int quantum_orange = 2131100405;
    public static final int quantum_orange100 = 2131100406;
    public static final int quantum_orange200 = 2131100407;
    public static final int quantum_orange300 = 2131100408;
    public static final int quantum_orange400 = 2131100409;
    public static final int quantum_orange50 = 2131100410;
    public static final int quantum_orange500 = 2131100411;
    public static final int quantum_orange600 = 2131100412;
    public static final int quantum_orange700 = 2131100413;
    public static final int quantum_orange800 = 2131100414;
    public static final int quantum_orange900 = 2131100415;
    public static final int quantum_orangeA100 = 2131100416;
    public static final int quantum_orangeA200 = 2131100417;
    public static final int quantum_orangeA400 = 2131100418;
    public static final int quantum_orangeA700 = 2131100419;
    public static final int quantum_pink = 2131100420;
    public static final int quantum_pink100 = 2131100421;
    public static final int quantum_pink200 = 2131100422;
    public static final int quantum_pink300 = 2131100423;
    public static final int quantum_pink400 = 2131100424;
    public static final int quantum_pink50 = 2131100425;
    public static final int quantum_pink500 = 2131100426;
    public static final int quantum_pink600 = 2131100427;
    public static final int quantum_pink700 = 2131100428;
    public static final int quantum_pink800 = 2131100429;
    public static final int quantum_pink900 = 2131100430;
    public static final int quantum_pinkA100 = 2131100431;
    public static final int quantum_pinkA200 = 2131100432;
    public static final int quantum_pinkA400 = 2131100433;
    public static final int quantum_pinkA700 = 2131100434;
    public static final int quantum_purple = 2131100435;
    public static final int quantum_purple100 = 2131100436;
    public static final int quantum_purple200 = 2131100437;
    public static final int quantum_purple300 = 2131100438;
    public static final int quantum_purple400 = 2131100439;
    public static final int quantum_purple50 = 2131100440;
    public static final int quantum_purple500 = 2131100441;
    public static final int quantum_purple600 = 2131100442;
    public static final int quantum_purple700 = 2131100443;
    public static final int quantum_purple800 = 2131100444;
    public static final int quantum_purple900 = 2131100445;
    public static final int quantum_purpleA100 = 2131100446;
    public static final int quantum_purpleA200 = 2131100447;
    public static final int quantum_purpleA400 = 2131100448;
    public static final int quantum_purpleA700 = 2131100449;
    public static final int quantum_teal = 2131100450;
    public static final int quantum_teal100 = 2131100451;
    public static final int quantum_teal200 = 2131100452;
    public static final int quantum_teal300 = 2131100453;
    public static final int quantum_teal400 = 2131100454;
    public static final int quantum_teal50 = 2131100455;
    public static final int quantum_teal500 = 2131100456;
    public static final int quantum_teal600 = 2131100457;
    public static final int quantum_teal700 = 2131100458;
    public static final int quantum_teal800 = 2131100459;
    public static final int quantum_teal900 = 2131100460;
    public static final int quantum_tealA100 = 2131100461;
    public static final int quantum_tealA200 = 2131100462;
    public static final int quantum_tealA400 = 2131100463;
    public static final int quantum_tealA700 = 2131100464;
    /**
     * The quantum_vanillablue group has fourteen fields, ten numbered shades and four lettered
     * ones, holding 2131100465 through 2131100478. Unlike quantum_teal, it has no field with the
     * bare prefix and no suffix.
     */
    public static final int quantum_vanillablue100 = 2131100465;
    public static final int quantum_vanillablue200 = 2131100466;
    public static final int quantum_vanillablue300 = 2131100467;
    public static final int quantum_vanillablue400 = 2131100468;
    public static final int quantum_vanillablue50 = 2131100469;
    public static final int quantum_vanillablue500 = 2131100470;
    public static final int quantum_vanillablue600 = 2131100471;
    public static final int quantum_vanillablue700 = 2131100472;
    public static final int quantum_vanillablue800 = 2131100473;
    public static final int quantum_vanillablue900 = 2131100474;
    public static final int quantum_vanillablueA100 = 2131100475;
    public static final int quantum_vanillablueA200 = 2131100476;
    public static final int quantum_vanillablueA400 = 2131100477;
    public static final int quantum_vanillablueA700 = 2131100478;
    public static final int quantum_vanillagreen100 = 2131100479;
    public static final int quantum_vanillagreen200 = 2131100480;
    public static final int quantum_vanillagreen300 = 2131100481;
    public static final int quantum_vanillagreen400 = 2131100482;
    public static final int quantum_vanillagreen50 = 2131100483;
    public static final int quantum_vanillagreen500 = 2131100484;
    public static final int quantum_vanillagreen600 = 2131100485;
    public static final int quantum_vanillagreen700 = 2131100486;
    public static final int quantum_vanillagreen800 = 2131100487;
    public static final int quantum_vanillagreen900 = 2131100488;
    public static final int quantum_vanillagreenA100 = 2131100489;
    public static final int quantum_vanillagreenA200 = 2131100490;
    public static final int quantum_vanillagreenA400 = 2131100491;
    public static final int quantum_vanillagreenA700 = 2131100492;
    public static final int quantum_vanillared100 = 2131100493;
    public static final int quantum_vanillared200 = 2131100494;
    public static final int quantum_vanillared300 = 2131100495;
    public static final int quantum_vanillared400 = 2131100496;
    public static final int quantum_vanillared50 = 2131100497;
    public static final int quantum_vanillared500 = 2131100498;
    public static final int quantum_vanillared600 = 2131100499;
    public static final int quantum_vanillared700 = 2131100500;
    public static final int quantum_vanillared800 = 2131100501;
    public static final int quantum_vanillared900 = 2131100502;
    public static final int quantum_vanillaredA100 = 2131100503;
    public static final int quantum_vanillaredA200 = 2131100504;
    public static final int quantum_vanillaredA400 = 2131100505;
    public static final int quantum_vanillaredA700 = 2131100506;
    public static final int quantum_white_100 = 2131100507;
    public static final int quantum_white_divider = 2131100508;
    public static final int quantum_white_hint_text = 2131100509;
    public static final int quantum_white_secondary_text = 2131100510;
    public static final int quantum_white_text = 2131100511;
    public static final int quantum_yellow = 2131100512;
    public static final int quantum_yellow100 = 2131100513;
    public static final int quantum_yellow200 = 2131100514;
    public static final int quantum_yellow300 = 2131100515;
    public static final int quantum_yellow400 = 2131100516;
    public static final int quantum_yellow50 = 2131100517;
    public static final int quantum_yellow500 = 2131100518;
    public static final int quantum_yellow600 = 2131100519;
    public static final int quantum_yellow700 = 2131100520;
    public static final int quantum_yellow800 = 2131100521;
    public static final int quantum_yellow900 = 2131100522;
    public static final int quantum_yellowA100 = 2131100523;
    public static final int quantum_yellowA200 = 2131100524;
    public static final int quantum_yellowA400 = 2131100525;
    public static final int quantum_yellowA700 = 2131100526;
    /**
     * radiobutton_themeable_attribute_color holds 2131100527 and rating_default_bg holds
     * 2131100529, so 2131100528 belongs to no field in this class.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100527;
    public static final int rating_default_bg = 2131100529;
    public static final int rating_on_bg = 2131100530;
    /**
     * A blank final given 2131100531 in the static block, between rating_on_bg (2131100530) and
     * red_order (2131100532). "red" is a prefix of every following red name, so it sorts first
     * among them.
     */
    public static final int red;
    public static final int red_order = 2131100532;
    /**
     * A blank final given 2131100533, one past red_order (2131100532), because after "red_" the
     * letter 'o' sorts below 'p'. red_packet_error_bg and red_packet_font after it are constants,
     * with 2131100534 and 2131100535.
     */
    public static final int red_packet_bg;
    public static final int red_packet_error_bg = 2131100534;
    public static final int red_packet_font = 2131100535;
    /**
     * red_packet_get_hint (2131100536) and red_packet_title (2131100537) are blank finals. Of the
     * seven fields from red through red_packet_title, four are blank finals. Reading any of those
     * four triggers class initialization if it has not happened yet, while reading red_order,
     * red_packet_error_bg or red_packet_font does not.
     */
    public static final int red_packet_get_hint;
    public static final int red_packet_title;
    /**
     * redpacket_amount_color holds 2131100538, right after red_packet_title (2131100537). At the
     * fourth character, '_' (0x5F) sorts below 'p' (0x70), so every red_packet_ name comes before
     * every redpacket_ name.
     */
    public static final int redpacket_amount_color = 2131100538;
    public static final int redpacket_font_color = 2131100539;
    public static final int repay_btn = 2131100540;
    public static final int report_time_textcolor = 2131100541;
    public static final int result_minor_text = 2131100543;
    public static final int result_view = 2131100544;
    public static final int right_ball_color = 2131100545;
    public static final int ripple_material_dark = 2131100546;
    public static final int ripple_material_light = 2131100547;
    public static final int scan_corner_color = 2131100548;
    public static final int scan_input_textcolor = 2131100549;
    public static final int scan_mask = 2131100550;
    public static final int secondary_text_default_material_dark = 2131100551;
    public static final int secondary_text_default_material_light = 2131100552;
    public static final int secondary_text_disabled_material_dark = 2131100553;
    public static final int secondary_text_disabled_material_light = 2131100554;
    /**
     * settle_hint_bg_color holds 2131100556, two past secondary_text_disabled_material_light
     * (2131100554), so 2131100555 belongs to no field here.
     */
    public static final int settle_hint_bg_color = 2131100556;
    public static final int settle_hint_close_normal = 2131100557;
    public static final int settle_hint_close_press = 2131100558;
    public static final int shimmer_color_white = 2131100560;
    public static final int split_line_grey_color_d9d9d9 = 2131100561;
    public static final int status_bar = 2131100562;
    public static final int style_color = 2131100563;
    public static final int switch_thumb_disabled_material_dark = 2131100564;
    public static final int switch_thumb_disabled_material_light = 2131100565;
    public static final int switch_thumb_material_dark = 2131100566;
    public static final int switch_thumb_material_light = 2131100567;
    public static final int switch_thumb_normal_material_dark = 2131100568;
    public static final int switch_thumb_normal_material_light = 2131100569;
    /**
     * tel_web holds 2131100577, eight past switch_thumb_normal_material_light (2131100569). The
     * seven numbers 2131100570 through 2131100576 are held by no field in this class.
     */
    public static final int tel_web = 2131100577;
    public static final int test_mtrl_calendar_day = 2131100578;
    public static final int test_mtrl_calendar_day_selected = 2131100579;
    public static final int text_red_disable = 2131100582;
    public static final int text_sign_success = 2131100583;
    public static final int textbtn_color = 2131100584;
    public static final int textbtn_textcolor = 2131100585;
    public static final int textbtn_textcolor_c7 = 2131100586;
    public static final int textbtn_textcolor_sub = 2131100588;
    public static final int textcolor_checkbox_c7 = 2131100589;
    public static final int theme_body = 2131100592;
    public static final int title_bar_bg = 2131100593;
    public static final int title_bg_color = 2131100594;
    public static final int title_bg_color_t = 2131100595;
    public static final int title_color_01d9ae = 2131100596;
    public static final int title_content_color = 2131100597;
    public static final int title_text_d = 2131100598;
    public static final int title_text_n = 2131100599;
    public static final int title_text_p = 2131100600;
    public static final int title_textcolor = 2131100601;
    public static final int title_textcolor_dark = 2131100602;
    public static final int title_textcolor_new = 2131100603;
    public static final int today_select_view_color = 2131100604;
    public static final int tool_bar_bg = 2131100605;
    public static final int tool_bar_content_color = 2131100606;
    public static final int tooltip_background_dark = 2131100607;
    public static final int tooltip_background_light = 2131100608;
    public static final int top_bar = 2131100609;
    public static final int transparent = 2131100610;
    /**
     * txt_approval_done holds 2131100634, well past transparent (2131100610). The twenty-three
     * numbers 2131100611 through 2131100633 are held by no field in this class.
     */
    public static final int txt_approval_done = 2131100634;
    public static final int txt_approval_ing = 2131100635;
    public static final int txt_approval_pass = 2131100636;
    public static final int txt_approval_refuse = 2131100637;
    public static final int url_span_link = 2131100639;
    public static final int viewfinder_laser = 2131100640;
    /**
     * white and its suffixed forms run up to white_translucent at 2131100645, the largest value
     * here. That value is 16,383,002 below Integer.MAX_VALUE (2147483647), so any value here fits
     * an int. The sum of two values does not: 2131099648 + 2131099648 is 4262199296, which wraps
     * to -32768000 in int arithmetic.
     */
    public static final int white = 2131100641;
    public static final int white_20 = 2131100642;
    public static final int white_ninety = 2131100644;
    public static final int white_translucent = 2131100645;
    /**
     * These C_ fields are declared out of value order. This one holds 2131099685 and the next
     * holds 2131099679. By value, they lie between 2131099667 (C_031E62) and 2131099725
     * (C_black_55) and follow the ASCII order of their names. C9_abroad (2131099666) precedes them
     * all because '9' sorts below '_'.
     */
    public static final int C_7C25D8 = 2131099685;
    public static final int C_333333 = 2131099679;
    public static final int C_1E53D1 = 2131099672;
    public static final int C_222222 = 2131099674;
    public static final int C_2C2C2C = 2131099676;
    public static final int C_181818 = 2131099670;
    public static final int C_26ADFF = 2131099675;
    /**
     * C_1FFF9000 holds 2131099673, between C_1E53D1 (2131099672) and C_222222 (2131099674). At the
     * fourth character, 'E' sorts below 'F', and any '1' sorts below '2'.
     */
    public static final int C_1FFF9000 = 2131099673;
    public static final int C_18C796 = 2131099671;
    public static final int C_F1F1F1 = 2131099701;
    public static final int C_F9F9F9 = 2131099705;
    public static final int C_F0F1FF_70 = 2131099699;
    public static final int C_CCCCCC = 2131099690;
    public static final int C_EDEDED = 2131099696;
    public static final int C_FF0306 = 2131099714;
    public static final int C_EF6218 = 2131099697;
    public static final int C_FF913C = 2131099722;
    /**
     * The longer name here holds 2131099718, one more than C_FF5C5C (2131099717) on the next line.
     * The prefix rule decides value order even though the longer name is declared first.
     */
    public static final int C_FF5C5C_translucent_o_point_one = 2131099718;
    public static final int C_FF5C5C = 2131099717;
    public static final int C_0D000000 = 2131099669;
    public static final int C_FB703F = 2131099708;
    public static final int C_E7E7E7 = 2131099694;
    public static final int C_DEDEDE = 2131099692;
    public static final int C_F8F8F8 = 2131099704;
    public static final int C_031E62 = 2131099667;
    public static final int C_FF3F3F = 2131099716;
    public static final int C_E01717 = 2131099693;
    public static final int C_0C1730 = 2131099668;
    public static final int C_FE4948 = 2131099710;
    /**
     * C_666666_translucent holds 2131099684, one past the blank final C_666666, which gets
     * 2131099683 in the static block.
     */
    public static final int C_666666_translucent = 2131099684;
    public static final int C_FA5151 = 2131099707;
    public static final int C_BFD5FF = 2131099688;
    public static final int C_FEB056 = 2131099713;
    public static final int C_EFF6FF = 2131099698;
    public static final int C_FE604A = 2131099711;
    public static final int C_FF7B00 = 2131099720;
    public static final int C_FFE4D4 = 2131099723;
    public static final int C_FF9000 = 2131099721;
    public static final int C_4C0918 = 2131099681;
    public static final int C_FF3E7D = 2131099715;
    public static final int C_FCFCFC = 2131099709;
    public static final int C_DDDDDD = 2131099691;
    public static final int C_F7F7F7 = 2131099703;
    public static final int C_648FFC = 2131099682;
    public static final int C_F2F2F2 = 2131099702;
    public static final int C_FE8242 = 2131099712;
    public static final int C_3072F6 = 2131099677;
    public static final int C_3F75FC = 2131099680;
    /**
     * C_3072F6_disabled holds 2131099678, one past C_3072F6 (2131099677), and C_333333 follows at
     * 2131099679, since "C_30" sorts below "C_33".
     */
    public static final int C_3072F6_disabled = 2131099678;
    public static final int C_EAEFFC = 2131099695;
    public static final int C_8C000000 = 2131099686;
    /**
     * C_666666 and C_999999 are blank finals. C_999999 gets 2131099687 in the static block,
     * between C_8C000000 (2131099686) and C_BFD5FF (2131099688), because '9' sorts below 'B'.
     */
    public static final int C_666666;
    public static final int C_999999;
    public static final int C_F1414F = 2131099700;
    public static final int C_F9FAFC = 2131099706;
    /**
     * C_black_34 holds 2131099724, one past C_FFE4D4 (2131099723). Every uppercase letter, 'F'
     * (0x46) included, sorts below the lowercase 'b' (0x62). C_black_55 follows at 2131099725.
     */
    public static final int C_black_34 = 2131099724;
    public static final int C_black_55 = 2131099725;
    /**
     * GreyWhite holds 2131099726, and abc_background_cache_hint_selector_material_dark at the top
     * takes 2131099727. 'G' (0x47) sorts below every lowercase letter, so the names that start
     * with a capital take the lowest values, beginning with C1 at 2131099648.
     */
    public static final int GreyWhite = 2131099726;

    static {
        // Runs once, during class initialization. That happens on the first read of one of these
        // blank finals, on the first creation of an instance, or through reflection. The JVM holds
        // the class-initialization lock while the block runs, so every thread sees these values
        // once it finishes. Each of the nineteen blank finals must be definitely assigned exactly
        // once here: dropping an assignment or adding a second one fails compilation.
        C1 = 2131099648;
        C10 = 2131099649;
        C4 = 2131099657;
        C7 = 2131099660;
        // C_666666 and C_999999 get their values here rather than in their declarations. Moving a
        // value into its declaration would make the field a constant variable. Code compiled
        // afterward would then inline the literal, while code compiled earlier would still read
        // the field. Both give the same number until the value changes.
        C_666666 = 2131099683;
        C_999999 = 2131099687;
        // Each assignment stores a plain literal and reads no other field, so the order of these
        // lines does not affect any result. An assignment that read a blank final assigned further
        // down would not compile, because that field would not yet be definitely assigned.
        black = 2131099788;
        chatroom_admin = 2131099831;
        chatroom_dividerline_receive = 2131099834;
        chatroom_dividerline_send = 2131099835;
        chatroom_reply_send = 2131099836;
        color_black_ff999999 = 2131099853;
        color_notification = 2131099872;
        common_top_bar_right_string_color = 2131099915;
        im_bottom_text_disable = 2131100009;
        // Changing one of these literals takes effect for existing callers without recompiling
        // them, because they read the field at run time. A field initialized in its declaration
        // behaves differently: its old literal stays in callers until they are recompiled.
        red = 2131100531;
        red_packet_bg = 2131100533;
        red_packet_get_hint = 2131100536;
        red_packet_title = 2131100537;
    }
}
