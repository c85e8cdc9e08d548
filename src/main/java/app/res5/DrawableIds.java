/*
 * Maps a fixed set of names to int identifiers, one public static final field per name, so callers
 * can refer to a drawable resource by a symbolic name rather than a raw number. There are no
 * methods and no mutable state, and no field is reassigned after the class is initialized. Most
 * fields carry their number in the declaration and are therefore compile-time constants that the
 * compiler copies into each calling class. The rest are blank finals that get their numbers in the
 * static block at the end. The JVM runs that block before the first read of any of those fields,
 * so callers need no setup call.
 */
package app.res5;

//应用生成资源类
public final class DrawableIds
{
	/**
	 * The numbers rise from this first field, 2131230727, to the last declared field, 2131232797,
	 * so the table spans 2070 values. Not every value in that span has a field, as the jumps noted
	 * further down show. Every literal must stay within int range: 2147483647 minus 2131232797
	 * leaves 16250850 of headroom, and a literal above 2147483647 would not compile.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	/**
	 * This initializer is a constant expression, so a class that reads
	 * abc_action_bar_item_background_material gets 2131230728 written into its own bytecode at
	 * compile time. Changing the number here does not reach that class until it is recompiled.
	 * Reading the field also does not trigger initialization of DrawableIds.
	 */
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
	/**
	 * Fields with literal initializers, such as this one with 2131230732, can serve as case labels
	 * in a switch over an int identifier, because case labels must be constant expressions. The
	 * blank finals declared later in the file cannot be used as case labels or as annotation
	 * element values.
	 */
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
	/**
	 * abc_vector_test holds 2131230805, and the next field, abroad_checkbox_round_bg, holds
	 * 2131230808. So 2131230806 and 2131230807 have no field here, and looking up either number
	 * against these fields finds no name.
	 */
	public static final int abc_vector_test = 2131230805;
	public static final int abroad_checkbox_round_bg = 2131230808;
	public static final int add_btn_l_sel = 2131230819;
	public static final int add_img_sel_l = 2131230820;
	public static final int add_img_sel_s = 2131230821;
	public static final int add_orange = 2131230822;
	public static final int add_pup = 2131230823;
	public static final int add_user = 2131230824;
	public static final int add_user_p = 2131230825;
	/**
	 * After add_user_p at 2131230825 the sequence resumes at 2131230833, so the seven numbers
	 * 2131230826 through 2131230832 have no field in this class.
	 */
	public static final int amu_bubble_mask = 2131230833;
	public static final int amu_bubble_shadow = 2131230834;
	/**
	 * assign_listitem_bgcolor holds 2131230844, ten above amu_bubble_shadow at 2131230834. The
	 * numbers 2131230835 to 2131230843 are skipped.
	 */
	public static final int assign_listitem_bgcolor = 2131230844;
	public static final int avd_hide_password = 2131230845;
	public static final int avd_show_password = 2131230846;
	public static final int back_icon_normal = 2131230847;
	public static final int banner_bg = 2131230848;
	/**
	 * bg_abroad_filter_text at 2131230850 follows banner_bg at 2131230848, leaving 2131230849
	 * without a field.
	 */
	public static final int bg_abroad_filter_text = 2131230850;
	public static final int bg_big_edittext = 2131230853;
	public static final int bg_blue = 2131230854;
	public static final int bg_bottom_corner_8_white = 2131230860;
	public static final int bg_bottom_dialog = 2131230861;
	public static final int bg_btn_corner_gradient = 2131230862;
	public static final int bg_btn_dis = 2131230863;
	public static final int bg_btn_nor = 2131230865;
	public static final int bg_btn_pre = 2131230866;
	public static final int bg_btn_todo = 2131230867;
	public static final int bg_business_info = 2131230868;
	public static final int bg_call_navi = 2131230869;
	/**
	 * bg_check_corner_c7 is 2131230876 while bg_call_navi just before it is 2131230869. The six
	 * numbers between them have no field.
	 */
	public static final int bg_check_corner_c7 = 2131230876;
	public static final int bg_clock = 2131230877;
	public static final int bg_collapsing_blue = 2131230878;
	public static final int bg_collapsing_l = 2131230879;
	public static final int bg_collapsing_r = 2131230880;
	/**
	 * bg_comment_input and bg_commit_report have no initializer here. The static block gives them
	 * 2131230881 and 2131230882, which fall exactly between bg_collapsing_r at 2131230880 and
	 * bg_common_circle_c7 at 2131230883. The ascending order of the table therefore holds when
	 * both kinds of field are read together.
	 */
	public static final int bg_comment_input;
	public static final int bg_commit_report;
	public static final int bg_common_circle_c7 = 2131230883;
	public static final int bg_common_circle_cc = 2131230884;
	public static final int bg_common_edit = 2131230885;
	public static final int bg_corener_orange_8_half = 2131230889;
	public static final int bg_corner_10 = 2131230890;
	public static final int bg_corner_10_c7 = 2131230891;
	public static final int bg_corner_10_f5 = 2131230892;
	public static final int bg_corner_10_white = 2131230893;
	public static final int bg_corner_12_3f75fc = 2131230894;
	public static final int bg_corner_12_c7_stroke = 2131230895;
	public static final int bg_corner_12_cc = 2131230896;
	public static final int bg_corner_12_de = 2131230897;
	public static final int bg_corner_12_ed = 2131230898;
	public static final int bg_corner_12_white = 2131230899;
	public static final int bg_corner_14_3f75fc = 2131230900;
	public static final int bg_corner_15_fbf6 = 2131230901;
	public static final int bg_corner_2_3f75fc = 2131230902;
	public static final int bg_corner_2_3f75fc_border = 2131230903;
	public static final int bg_corner_2_c7 = 2131230904;
	public static final int bg_corner_2_cc = 2131230905;
	public static final int bg_corner_2_cccccc = 2131230906;
	public static final int bg_corner_2_ef = 2131230907;
	public static final int bg_corner_2_red = 2131230908;
	public static final int bg_corner_2_white = 2131230909;
	public static final int bg_corner_32_white = 2131230910;
	public static final int bg_corner_3f75fc_6 = 2131230911;
	public static final int bg_corner_4_18c796_translucent = 2131230912;
	public static final int bg_corner_4_3f75fc = 2131230913;
	public static final int bg_corner_4_5c5c = 2131230914;
	public static final int bg_corner_4_666666_translucent = 2131230915;
	public static final int bg_corner_4_black = 2131230916;
	public static final int bg_corner_4_black_30p = 2131230917;
	public static final int bg_corner_4_border_brand1 = 2131230918;
	public static final int bg_corner_4_border_c7 = 2131230919;
	public static final int bg_corner_4_border_de = 2131230920;
	public static final int bg_corner_4_border_fa5151 = 2131230921;
	public static final int bg_corner_4_c6 = 2131230922;
	public static final int bg_corner_4_c7 = 2131230923;
	public static final int bg_corner_4_c7_abroad = 2131230924;
	public static final int bg_corner_4_c7_whitestoke = 2131230925;
	public static final int bg_corner_4_c9 = 2131230926;
	public static final int bg_corner_4_c9_abroad = 2131230927;
	public static final int bg_corner_4_cc = 2131230928;
	public static final int bg_corner_4_f8f8f8 = 2131230929;
	public static final int bg_corner_4_ff5c5c_translucent = 2131230930;
	public static final int bg_corner_4_light_yellow = 2131230931;
	public static final int bg_corner_4_stroke_red = 2131230932;
	public static final int bg_corner_4_white = 2131230933;
	public static final int bg_corner_4_white_5c5c_stoke = 2131230934;
	public static final int bg_corner_4_white_c7stoke = 2131230935;
	public static final int bg_corner_4_white_cc_stoke = 2131230936;
	public static final int bg_corner_4_white_fullmark_stoke = 2131230937;
	public static final int bg_corner_4_white_translucent = 2131230938;
	public static final int bg_corner_5_white_cc_light_stoke = 2131230939;
	public static final int bg_corner_6 = 2131230940;
	public static final int bg_corner_6_c5 = 2131230941;
	public static final int bg_corner_6_cc = 2131230942;
	public static final int bg_corner_6_ed = 2131230943;
	public static final int bg_corner_7p5_ff5c5c = 2131230944;
	public static final int bg_corner_803f75fc_6 = 2131230945;
	public static final int bg_corner_8_14ff5c5c_topcorner = 2131230946;
	public static final int bg_corner_8_1fff9000 = 2131230947;
	public static final int bg_corner_8_213f75fc = 2131230948;
	public static final int bg_corner_8_3072f6 = 2131230949;
	public static final int bg_corner_8_3f75fc = 2131230950;
	public static final int bg_corner_8_5c = 2131230951;
	public static final int bg_corner_8_black = 2131230952;
	public static final int bg_corner_8_border_c7 = 2131230953;
	public static final int bg_corner_8_border_de = 2131230954;
	public static final int bg_corner_8_brand1 = 2131230955;
	public static final int bg_corner_8_c6 = 2131230956;
	public static final int bg_corner_8_c7 = 2131230957;
	public static final int bg_corner_8_c7_50 = 2131230958;
	public static final int bg_corner_8_c7_abroad = 2131230959;
	public static final int bg_corner_8_c7_white = 2131230960;
	public static final int bg_corner_8_cc = 2131230961;
	public static final int bg_corner_8_eaeffc = 2131230962;
	public static final int bg_corner_8_ed = 2131230963;
	/**
	 * bg_corner_8_f8 and bg_corner_8_ff5c5c take 2131230964 and 2131230965 from the static block,
	 * between bg_corner_8_ed (2131230963) and bg_corner_8_loading (2131230966). Their values never
	 * change after initialization, yet a blank final is still not a constant expression. So
	 * neither can label a case in a switch.
	 */
	public static final int bg_corner_8_f8;
	public static final int bg_corner_8_ff5c5c;
	public static final int bg_corner_8_loading = 2131230966;
	/**
	 * bg_corner_8_white receives 2131230967 at run time, slotted between the constants 2131230966
	 * and 2131230968. A caller reads it through a field access, so the caller sees whatever this
	 * class holds when it runs, not a copy taken when the caller was compiled.
	 */
	public static final int bg_corner_8_white;
	public static final int bg_corner_8_white_3f75fc = 2131230968;
	/**
	 * bg_corner_8_white_pre is 2131230970 and the field before it is 2131230968, so 2131230969 has
	 * no field.
	 */
	public static final int bg_corner_8_white_pre = 2131230970;
	public static final int bg_corner_blue_8 = 2131230971;
	public static final int bg_corner_c5 = 2131230972;
	public static final int bg_corner_count_time = 2131230973;
	public static final int bg_corner_f5 = 2131230974;
	public static final int bg_corner_line = 2131230975;
	public static final int bg_corner_line_6 = 2131230976;
	public static final int bg_corner_orange_12 = 2131230977;
	public static final int bg_corner_orange_8 = 2131230978;
	public static final int bg_corner_top_20_white = 2131230979;
	public static final int bg_corner_visitlog_8 = 2131230980;
	public static final int bg_corner_white = 2131230981;
	public static final int bg_corner_white_15 = 2131230982;
	public static final int bg_corner_white_8 = 2131230983;
	/**
	 * bg_cornor_4_color_f6 at 2131230985 follows bg_corner_white_8 at 2131230983. The number
	 * 2131230984 is skipped.
	 */
	public static final int bg_cornor_4_color_f6 = 2131230985;
	public static final int bg_course_exambtn = 2131230986;
	public static final int bg_crop = 2131230987;
	/**
	 * bg_customer_card_tag_c7 and bg_customer_card_tag_cc take 2131230988 and 2131230989, between
	 * bg_crop at 2131230987 and bg_dash_c5 at 2131230990. Any other class that reads either of
	 * them, even once, causes DrawableIds to be initialized first, and that runs the whole static
	 * block one time.
	 */
	public static final int bg_customer_card_tag_c7;
	public static final int bg_customer_card_tag_cc;
	public static final int bg_dash_c5 = 2131230990;
	public static final int bg_dash_corner_6 = 2131230991;
	public static final int bg_dash_corner_8_color_f8 = 2131230992;
	public static final int bg_dash_line_cc = 2131230993;
	public static final int bg_dash_line_cc_vertical = 2131230994;
	public static final int bg_dialog_corner_16_common = 2131230995;
	public static final int bg_dialog_corner_32_common = 2131230996;
	public static final int bg_dotted_corner_8_f8 = 2131230997;
	/**
	 * bg_edittext_focused is 2131230999 after bg_dotted_corner_8_f8 at 2131230997, so 2131230998
	 * is not used here.
	 */
	public static final int bg_edittext_focused = 2131230999;
	public static final int bg_edittext_indictor = 2131231000;
	public static final int bg_edittext_line_focus = 2131231001;
	public static final int bg_edittext_line_normal = 2131231002;
	public static final int bg_edittext_normal = 2131231003;
	public static final int bg_engineer_install_type = 2131231005;
	public static final int bg_enterprise_vip = 2131231006;
	/**
	 * bg_sydetro_radio holds 2131231007, between bg_enterprise_vip at 2131231006 and
	 * bg_filter_grid_text at 2131231008. The declarations are ordered by number, not by the
	 * alphabetical order of the names.
	 */
	public static final int bg_sydetro_radio = 2131231007;
	public static final int bg_filter_grid_text = 2131231008;
	public static final int bg_filter_text = 2131231009;
	public static final int bg_forward_tag = 2131231010;
	public static final int bg_free_send = 2131231011;
	public static final int bg_get_point_dialog_top = 2131231012;
	public static final int bg_gradient_black = 2131231014;
	public static final int bg_gradient_btn_done = 2131231015;
	public static final int bg_gradient_btn_to_sign = 2131231016;
	/**
	 * bg_gray_n gets 2131231017 in the static block, directly after bg_gradient_btn_to_sign at
	 * 2131231016. The next constant, bg_image_black, is 2131231022, so 2131231018 through
	 * 2131231021 have no field.
	 */
	public static final int bg_gray_n;
	public static final int bg_image_black = 2131231022;
	public static final int bg_image_mask = 2131231023;
	public static final int bg_input_corner_8_c7 = 2131231024;
	/**
	 * bg_iv_close at 2131231029 follows bg_input_corner_8_c7 at 2131231024, a jump of five.
	 */
	public static final int bg_iv_close = 2131231029;
	public static final int bg_lay_bottomround_8 = 2131231031;
	public static final int bg_lay_round_8 = 2131231032;
	public static final int bg_lay_round_8_c7_80a = 2131231033;
	public static final int bg_lay_topround_8 = 2131231034;
	public static final int bg_location = 2131231037;
	public static final int bg_location_small = 2131231038;
	public static final int bg_mask_corner_8 = 2131231041;
	public static final int bg_more_hor = 2131231049;
	public static final int bg_new_loc_lay = 2131231053;
	public static final int bg_normal_grey_r4 = 2131231054;
	public static final int bg_num_add = 2131231056;
	public static final int bg_num_decrease = 2131231057;
	public static final int bg_number_step = 2131231058;
	public static final int bg_open_newwindow = 2131231059;
	/**
	 * bg_orange_n is assigned 2131231060 at run time and sits between the constants 2131231059 and
	 * 2131231061.
	 */
	public static final int bg_orange_n;
	public static final int bg_orange_r4 = 2131231061;
	public static final int bg_order_o2o_goods = 2131231062;
	public static final int bg_order_o2o_service = 2131231063;
	public static final int bg_outline_c9 = 2131231064;
	public static final int bg_outline_dotted = 2131231065;
	public static final int bg_outline_label = 2131231066;
	public static final int bg_principal = 2131231067;
	public static final int bg_product_left = 2131231068;
	/**
	 * bg_product_right and bg_product_right_disable receive 2131231069 and 2131231070. They fill
	 * the two numbers between bg_product_left at 2131231068 and bg_product_tab at 2131231071.
	 */
	public static final int bg_product_right;
	public static final int bg_product_right_disable;
	public static final int bg_product_tab = 2131231071;
	/**
	 * bg_red_r4 is 2131231077, six above bg_product_tab at 2131231071. So 2131231072 to 2131231076
	 * have no field.
	 */
	public static final int bg_red_r4 = 2131231077;
	public static final int bg_reply = 2131231078;
	/**
	 * bg_save_draft gets 2131231079, right after bg_reply at 2131231078. The next constant,
	 * bg_search_edit, is 2131231085, so 2131231080 to 2131231084 are not assigned in this class.
	 */
	public static final int bg_save_draft;
	public static final int bg_search_edit = 2131231085;
	public static final int bg_select_corner_8_c7 = 2131231086;
	public static final int bg_selector_f8 = 2131231087;
	/**
	 * bg_shadow_splite and bg_shadow_splite_f8 take 2131231089 and 2131231090. The constant before
	 * them, bg_selector_f8, is 2131231087, which leaves 2131231088 unused. bg_share_score_btn
	 * follows at 2131231091.
	 */
	public static final int bg_shadow_splite;
	public static final int bg_shadow_splite_f8;
	public static final int bg_share_score_btn = 2131231091;
	public static final int bg_sig_img = 2131231092;
	public static final int bg_sign_success = 2131231093;
	public static final int bg_step_indicator_point = 2131231094;
	public static final int bg_step_indicator_point_doing = 2131231095;
	public static final int bg_step_indicator_point_undo = 2131231096;
	public static final int bg_stroke_rect = 2131231099;
	public static final int bg_stroke_tag_rect = 2131231100;
	/**
	 * bg_tag_corner_5_a6ffffff at 2131231107 comes after bg_stroke_tag_rect at 2131231100, so six
	 * numbers are skipped.
	 */
	public static final int bg_tag_corner_5_a6ffffff = 2131231107;
	public static final int bg_textbtn_c3_stroke = 2131231110;
	public static final int bg_textbtn_c7 = 2131231111;
	public static final int bg_textbtn_c7_big_corner = 2131231112;
	public static final int bg_textbtn_c7_big_corner_unabled = 2131231113;
	public static final int bg_textbtn_c7_left_angle = 2131231114;
	public static final int bg_textbtn_c7_rightangle = 2131231115;
	public static final int bg_textbtn_c7_stroke = 2131231116;
	public static final int bg_textbtn_c8 = 2131231117;
	public static final int bg_textbtn_c9 = 2131231118;
	public static final int bg_textbtn_c9_rightangle = 2131231119;
	public static final int bg_textbtn_filter_normal = 2131231120;
	public static final int bg_textbtn_light = 2131231121;
	public static final int bg_textbtn_light_c4 = 2131231122;
	public static final int bg_textbtn_light_right_angle = 2131231123;
	public static final int bg_textbtn_report = 2131231124;
	public static final int bg_textbtn_report_normal = 2131231125;
	public static final int bg_textbtn_reporttime = 2131231126;
	public static final int bg_textbtn_sel = 2131231127;
	public static final int bg_textbtn_tag = 2131231128;
	public static final int bg_textbtn_tag_selected = 2131231129;
	public static final int bg_textbtn_white = 2131231130;
	/**
	 * These three blank finals hold 2131231131 to 2131231133, between bg_textbtn_white at
	 * 2131231130 and bg_top_corner_10_white at 2131231134. Removing any one of their assignments
	 * from the static block is a compile error, because a blank static final must be definitely
	 * assigned by the end of static initialization.
	 */
	public static final int bg_to_do_task_completed;
	public static final int bg_to_do_task_expired;
	public static final int bg_to_do_task_in_process;
	public static final int bg_top_corner_10_white = 2131231134;
	public static final int bg_top_corner_16_white = 2131231135;
	public static final int bg_top_corner_20_white = 2131231136;
	public static final int bg_top_corner_24_f7fff7f2 = 2131231137;
	public static final int bg_top_corner_8_f4f6fc = 2131231138;
	public static final int bg_unread_report = 2131231139;
	public static final int bg_verification_code = 2131231140;
	public static final int bg_vertical_dash_line_97 = 2131231141;
	public static final int bg_visit_edit = 2131231142;
	public static final int bg_white_24 = 2131231145;
	public static final int bg_white_c10 = 2131231146;
	/**
	 * The four blank finals here take 2131231148 to 2131231151. They come after bg_white_c10 at
	 * 2131231146, leaving 2131231147 unused, and before the constant bg_with_shadow at 2131231152.
	 */
	public static final int bg_white_round_6;
	public static final int bg_white_round_8;
	public static final int bg_white_round_error_6;
	public static final int bg_white_round_error_8;
	public static final int bg_with_shadow = 2131231152;
	/**
	 * These four take 2131231153 to 2131231156. Together with bg_with_shadow at 2131231152 and
	 * bga_refresh_loding at 2131231157, this makes the numbers from 2131231148 to 2131231157 a
	 * continuous run that mixes both kinds of field.
	 */
	public static final int bg_work_tag_effective;
	public static final int bg_work_tag_ineffective;
	public static final int bg_work_tag_wait_me_mark;
	public static final int bg_work_tag_wait_other_mark;
	public static final int bga_refresh_loding = 2131231157;
	public static final int big_all_corner_btn = 2131231158;
	public static final int big_all_corner_btn_n = 2131231159;
	public static final int big_all_corner_btn_p = 2131231160;
	public static final int big_corner_btn_n = 2131231161;
	public static final int big_corner_btn_p = 2131231162;
	public static final int brvah_sample_footer_loading = 2131231164;
	public static final int brvah_sample_footer_loading_progress = 2131231165;
	public static final int btn_2 = 2131231166;
	public static final int btn_add_d = 2131231167;
	public static final int btn_add_g = 2131231168;
	public static final int btn_add_gray = 2131231169;
	public static final int btn_add_image_l = 2131231170;
	public static final int btn_add_image_l_p = 2131231171;
	public static final int btn_add_image_s = 2131231172;
	public static final int btn_add_image_s_p = 2131231173;
	public static final int btn_add_n = 2131231174;
	public static final int btn_add_n_abroad = 2131231175;
	public static final int btn_add_p = 2131231176;
	public static final int btn_add_p_abroad = 2131231177;
	public static final int btn_add_w = 2131231178;
	public static final int btn_add_xl_n = 2131231179;
	public static final int btn_add_xl_p = 2131231180;
	public static final int btn_addremark = 2131231181;
	public static final int btn_alert = 2131231182;
	public static final int btn_alert_p = 2131231183;
	public static final int btn_arrow_close = 2131231184;
	/**
	 * btn_arrow_down_g_n (2131231185) and btn_arrow_up_g_n (2131231187) alternate with constants:
	 * btn_arrow_close is 2131231184, btn_arrow_open is 2131231186 and btn_bg_white_stroke is
	 * 2131231188. Which kind of field each one is affects only how callers bind to it, not its
	 * number.
	 */
	public static final int btn_arrow_down_g_n;
	public static final int btn_arrow_open = 2131231186;
	public static final int btn_arrow_up_g_n;
	public static final int btn_bg_white_stroke = 2131231188;
	public static final int btn_big_corner = 2131231189;
	public static final int btn_c7_c9 = 2131231190;
	public static final int btn_call = 2131231191;
	public static final int btn_call_dark_s = 2131231192;
	public static final int btn_call_n = 2131231193;
	public static final int btn_call_p = 2131231194;
	public static final int btn_call_s = 2131231195;
	public static final int btn_call_s_n = 2131231196;
	public static final int btn_call_s_p = 2131231197;
	public static final int btn_checkbox_checked_mtrl = 2131231198;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231199;
	public static final int btn_checkbox_unchecked_mtrl = 2131231200;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231201;
	public static final int btn_close = 2131231202;
	/**
	 * btn_delete at 2131231204 follows btn_close at 2131231202, so 2131231203 has no field.
	 */
	public static final int btn_delete = 2131231204;
	public static final int btn_downloadsave = 2131231205;
	public static final int btn_edit_n = 2131231206;
	public static final int btn_edit_p = 2131231207;
	public static final int btn_full_screen = 2131231209;
	public static final int btn_more_n = 2131231210;
	public static final int btn_more_p = 2131231211;
	public static final int btn_msg_call_n = 2131231212;
	public static final int btn_msg_call_p = 2131231213;
	/**
	 * btn_nav_add receives 2131231214 in the static block, between btn_msg_call_p at 2131231213
	 * and btn_navi at 2131231215.
	 */
	public static final int btn_nav_add;
	public static final int btn_navi = 2131231215;
	public static final int btn_navi_n = 2131231216;
	public static final int btn_navi_p = 2131231217;
	/**
	 * btn_radio_off_mtrl is 2131231219 after btn_navi_p at 2131231217, leaving 2131231218 without
	 * a field.
	 */
	public static final int btn_radio_off_mtrl = 2131231219;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231220;
	public static final int btn_radio_on_mtrl = 2131231221;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231222;
	public static final int btn_remark_n = 2131231223;
	public static final int btn_remark_p = 2131231224;
	public static final int btn_save_2 = 2131231225;
	public static final int btn_save_2_n = 2131231226;
	public static final int btn_scan_n = 2131231227;
	public static final int btn_settings_n = 2131231228;
	public static final int btn_settings_p = 2131231229;
	/**
	 * btn_share gets 2131231230, between 2131231229 and 2131231231. A class that references
	 * btn_share compiles to a field read. If this number changes, that class sees the new value
	 * once only DrawableIds has been rebuilt, unlike the constant fields around it.
	 */
	public static final int btn_share;
	public static final int btn_tip_close = 2131231231;
	public static final int btn_tip_close_n = 2131231232;
	public static final int btn_tip_close_p = 2131231233;
	public static final int btn_tip_g_n = 2131231234;
	public static final int btn_tip_p = 2131231235;
	public static final int btn_tip_w_n = 2131231236;
	/**
	 * btn_tip_w_sel is assigned 2131231237, between btn_tip_w_n at 2131231236 and btn_tv_color at
	 * 2131231238.
	 */
	public static final int btn_tip_w_sel;
	public static final int btn_tv_color = 2131231238;
	public static final int btn_video_play = 2131231239;
	public static final int btn_video_stop = 2131231240;
	public static final int business_phone_btn = 2131231241;
	/**
	 * button_position at 2131231245 follows business_phone_btn at 2131231241. cell_line_divider
	 * then jumps to 2131231249 and check_done to 2131231254, so three runs of numbers in this
	 * stretch have no field.
	 */
	public static final int button_position = 2131231245;
	public static final int cell_line_divider = 2131231249;
	public static final int check_done = 2131231254;
	public static final int checkbox = 2131231255;
	public static final int checkbox_bg = 2131231256;
	public static final int checkbox_off = 2131231257;
	public static final int checkbox_off_disable = 2131231258;
	public static final int checkbox_on = 2131231259;
	public static final int checkbox_on_disable = 2131231260;
	public static final int checkbox_round_bg = 2131231261;
	public static final int checkbox_round_checked = 2131231262;
	public static final int checkbox_round_small_bg = 2131231263;
	public static final int checkbox_round_unchecked = 2131231264;
	public static final int checkbox_small_bg = 2131231265;
	public static final int checkbox_small_off = 2131231266;
	public static final int checkbox_small_on = 2131231267;
	public static final int choose_select = 2131231268;
	public static final int close_l_d = 2131231270;
	public static final int close_l_n = 2131231271;
	public static final int close_l_p = 2131231272;
	public static final int close_n = 2131231273;
	public static final int close_p = 2131231274;
	/**
	 * code is 2131231275 and code_home is 2131231277, so 2131231276 is skipped.
	 */
	public static final int code = 2131231275;
	public static final int code_home = 2131231277;
	/**
	 * comm_list_item_selector jumps to 2131231301 from code_home at 2131231277. The 23 numbers
	 * 2131231278 through 2131231300 have no field in this class.
	 */
	public static final int comm_list_item_selector = 2131231301;
	public static final int common_full_open_on_phone = 2131231302;
	public static final int common_google_signin_btn_icon_dark = 2131231303;
	public static final int common_google_signin_btn_icon_dark_focused = 2131231304;
	public static final int common_google_signin_btn_icon_dark_normal = 2131231305;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231306;
	public static final int common_google_signin_btn_icon_disabled = 2131231307;
	public static final int common_google_signin_btn_icon_light = 2131231308;
	public static final int common_google_signin_btn_icon_light_focused = 2131231309;
	public static final int common_google_signin_btn_icon_light_normal = 2131231310;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131231311;
	public static final int common_google_signin_btn_text_dark = 2131231312;
	public static final int common_google_signin_btn_text_dark_focused = 2131231313;
	public static final int common_google_signin_btn_text_dark_normal = 2131231314;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131231315;
	public static final int common_google_signin_btn_text_disabled = 2131231316;
	public static final int common_google_signin_btn_text_light = 2131231317;
	public static final int common_google_signin_btn_text_light_focused = 2131231318;
	public static final int common_google_signin_btn_text_light_normal = 2131231319;
	public static final int common_google_signin_btn_text_light_normal_background = 2131231320;
	public static final int common_lay_bg = 2131231322;
	public static final int common_lay_bg_noline = 2131231323;
	public static final int common_lay_bg_press = 2131231324;
	public static final int common_lay_bg_press_noline = 2131231325;
	public static final int corner_btn = 2131231326;
	public static final int corner_btn_end = 2131231327;
	public static final int corner_btn_end_n = 2131231328;
	public static final int corner_btn_end_p = 2131231329;
	public static final int corner_btn_left = 2131231330;
	public static final int corner_btn_left_n = 2131231331;
	public static final int corner_btn_left_p = 2131231332;
	public static final int corner_btn_n = 2131231333;
	public static final int corner_btn_p = 2131231334;
	public static final int corner_btn_right = 2131231335;
	public static final int corner_btn_right_n = 2131231336;
	public static final int corner_btn_right_p = 2131231337;
	public static final int corner_btn_start = 2131231338;
	public static final int corner_btn_start_n = 2131231339;
	public static final int corner_btn_start_p = 2131231340;
	/**
	 * course_btn_send_bg_disabled and course_btn_send_bg_enabled receive 2131231341 and
	 * 2131231342, between corner_btn_start_p at 2131231340 and course_comment_bg at 2131231343.
	 */
	public static final int course_btn_send_bg_disabled;
	public static final int course_btn_send_bg_enabled;
	public static final int course_comment_bg = 2131231343;
	/**
	 * course_zoom at 2131231345 follows course_comment_bg at 2131231343, so 2131231344 is unused.
	 */
	public static final int course_zoom = 2131231345;
	public static final int course_zoom_a = 2131231346;
	public static final int crop_option_n = 2131231347;
	public static final int crop_option_p = 2131231348;
	public static final int customer_button_edit = 2131231349;
	/**
	 * customer_icon_no_file is a blank final that gets 2131231352, while its neighbour
	 * customer_icon_no_file_blue is a constant at 2131231353. customer_button_edit at 2131231349
	 * comes before it, leaving 2131231350 and 2131231351 without fields.
	 */
	public static final int customer_icon_no_file;
	public static final int customer_icon_no_file_blue = 2131231353;
	public static final int customer_more = 2131231354;
	public static final int dafault_indexBar_background = 2131231356;
	public static final int default_scroll_handle_bottom = 2131231358;
	public static final int default_scroll_handle_left = 2131231359;
	public static final int default_scroll_handle_right = 2131231360;
	public static final int default_scroll_handle_top = 2131231361;
	public static final int delete_n = 2131231362;
	public static final int delete_p = 2131231363;
	public static final int design_bottom_navigation_item_background = 2131231364;
	public static final int design_fab_background = 2131231365;
	public static final int design_ic_visibility = 2131231366;
	public static final int design_ic_visibility_off = 2131231367;
	public static final int design_password_eye = 2131231368;
	public static final int design_snackbar_background = 2131231369;
	public static final int dialog_big_corner_bg = 2131231370;
	public static final int dialog_item_bg_buttom = 2131231371;
	public static final int dialog_item_bg_center = 2131231372;
	public static final int dialog_item_bg_one = 2131231373;
	public static final int dialog_item_bg_top = 2131231374;
	/**
	 * divider_line_vertical receives 2131231376. dialog_item_bg_top before it is 2131231374, so
	 * 2131231375 is skipped, and done_l_d follows at 2131231377.
	 */
	public static final int divider_line_vertical;
	public static final int done_l_d = 2131231377;
	public static final int done_l_n = 2131231378;
	public static final int done_l_p = 2131231379;
	/**
	 * draw_add_pic gets 2131231387 at run time, directly before draw_add_pic_abroad at 2131231388.
	 * After done_l_p at 2131231379, the numbers 2131231380 to 2131231386 have no field.
	 */
	public static final int draw_add_pic;
	public static final int draw_add_pic_abroad = 2131231388;
	public static final int draw_arrow_down = 2131231389;
	public static final int draw_arrow_right = 2131231390;
	/**
	 * draw_btn_1_disable is 2131231393 and draw_arrow_right is 2131231390, so 2131231391 and
	 * 2131231392 are skipped.
	 */
	public static final int draw_btn_1_disable = 2131231393;
	public static final int draw_btn_1_disable_corner4 = 2131231394;
	public static final int draw_btn_1_disable_corner4_abroad = 2131231395;
	public static final int draw_btn_1_disable_corner8 = 2131231396;
	public static final int draw_btn_1_disable_corner8_abroad = 2131231397;
	public static final int draw_btn_1_disable_rightangle = 2131231398;
	public static final int draw_btn_2_disable = 2131231399;
	public static final int draw_btn_4_disable = 2131231400;
	public static final int draw_btn_4_normal = 2131231401;
	public static final int draw_btn_4_press = 2131231402;
	public static final int draw_btn_8_bg = 2131231403;
	public static final int draw_btn_8_disable = 2131231404;
	public static final int draw_btn_8_normal = 2131231405;
	public static final int draw_btn_8_press = 2131231406;
	public static final int draw_btn_8_press_abroad = 2131231407;
	/**
	 * draw_btn_bg takes 2131231408, between draw_btn_8_press_abroad at 2131231407 and
	 * draw_btn_bg_2 at 2131231409.
	 */
	public static final int draw_btn_bg;
	public static final int draw_btn_bg_2 = 2131231409;
	public static final int draw_btn_c7 = 2131231410;
	public static final int draw_btn_disable = 2131231411;
	public static final int draw_btn_edit = 2131231412;
	public static final int draw_btn_error = 2131231413;
	public static final int draw_btn_hint = 2131231414;
	public static final int draw_btn_normal = 2131231415;
	public static final int draw_btn_normal_2 = 2131231416;
	public static final int draw_btn_o2o = 2131231417;
	public static final int draw_btn_o2o_normal = 2131231418;
	public static final int draw_btn_o2o_press = 2131231419;
	public static final int draw_btn_press = 2131231420;
	public static final int draw_btn_press_2 = 2131231421;
	public static final int draw_confirm = 2131231422;
	public static final int draw_delet_listitem_bg = 2131231423;
	public static final int draw_dialog_common_bg = 2131231424;
	/**
	 * These five blank finals take the consecutive numbers 2131231425 to 2131231429, between
	 * draw_dialog_common_bg at 2131231424 and draw_edt_case at 2131231430. The static block
	 * assigns them in this same order.
	 */
	public static final int draw_dynamic_disable;
	public static final int draw_dynamic_error;
	public static final int draw_dynamic_normal;
	public static final int draw_dynamic_select;
	public static final int draw_dynamic_unedit;
	public static final int draw_edt_case = 2131231430;
	public static final int draw_enterprise_search = 2131231431;
	/**
	 * draw_lay_bottom_rightangle at 2131231433 follows draw_enterprise_search at 2131231431, so
	 * 2131231432 is unused.
	 */
	public static final int draw_lay_bottom_rightangle = 2131231433;
	public static final int draw_lay_bottom_rightangle_error = 2131231434;
	public static final int draw_lay_capture_front = 2131231435;
	/**
	 * draw_lay_common receives 2131231436, between draw_lay_capture_front at 2131231435 and
	 * draw_lay_common_big_corner at 2131231437.
	 */
	public static final int draw_lay_common;
	public static final int draw_lay_common_big_corner = 2131231437;
	public static final int draw_lay_common_big_corner_error = 2131231438;
	public static final int draw_lay_common_big_corner_top_half = 2131231439;
	public static final int draw_lay_common_corner8 = 2131231440;
	public static final int draw_lay_common_corner8_disable = 2131231441;
	public static final int draw_lay_common_corner8_error = 2131231442;
	/**
	 * draw_lay_common_error gets 2131231443, between draw_lay_common_corner8_error at 2131231442
	 * and draw_lay_common_error_8 at 2131231444.
	 */
	public static final int draw_lay_common_error;
	public static final int draw_lay_common_error_8 = 2131231444;
	public static final int draw_lay_common_onedp = 2131231445;
	public static final int draw_lay_common_r5 = 2131231446;
	public static final int draw_lay_common_select = 2131231447;
	public static final int draw_lay_notop = 2131231448;
	public static final int draw_lay_red = 2131231449;
	public static final int draw_lay_white = 2131231450;
	public static final int draw_order_forwar = 2131231451;
	/**
	 * draw_problem_icon is 2131231456, four past draw_order_forwar at 2131231451, so 2131231452 to
	 * 2131231455 have no field.
	 */
	public static final int draw_problem_icon = 2131231456;
	/**
	 * draw_tip_dark receives 2131231461. With draw_problem_icon at 2131231456 before it,
	 * 2131231457 to 2131231460 are skipped, and draw_transparent_black_bg follows at 2131231462.
	 */
	public static final int draw_tip_dark;
	public static final int draw_transparent_black_bg = 2131231462;
	public static final int draw_white_bg = 2131231463;
	public static final int dropdown_menu = 2131231464;
	public static final int dropdown_menu_arrow = 2131231465;
	public static final int dropup_menu_arrow = 2131231466;
	public static final int ear_green = 2131231467;
	public static final int ease_chatfrom_bg_pic = 2131231468;
	public static final int ease_chatfrom_bg_pic_focused = 2131231469;
	public static final int ease_chatfrom_bg_pic_normal = 2131231470;
	public static final int ease_chatto_bg_pic = 2131231471;
	public static final int ease_chatto_bg_pic_focused = 2131231472;
	public static final int ease_chatto_bg_pic_normal = 2131231473;
	public static final int ease_record_animate_01 = 2131231474;
	public static final int ease_record_animate_02 = 2131231475;
	public static final int ease_record_animate_03 = 2131231476;
	public static final int ease_record_animate_04 = 2131231477;
	public static final int ease_record_animate_05 = 2131231478;
	public static final int ease_record_animate_06 = 2131231479;
	public static final int ease_record_animate_07 = 2131231480;
	public static final int ease_record_animate_08 = 2131231481;
	public static final int ease_record_animate_09 = 2131231482;
	public static final int ease_record_animate_10 = 2131231483;
	public static final int ease_record_animate_11 = 2131231484;
	public static final int ease_record_animate_12 = 2131231485;
	public static final int ease_record_animate_13 = 2131231486;
	public static final int ease_record_animate_14 = 2131231487;
	public static final int ease_recording_hint_bg = 2131231488;
	public static final int edit_cursor_bg = 2131231489;
	public static final int edit_cursor_color = 2131231490;
	public static final int editname = 2131231491;
	public static final int empty_drawable = 2131231492;
	public static final int empty_home_no_customer = 2131231493;
	public static final int empty_img_banner = 2131231494;
	public static final int explosion = 2131231495;
	public static final int explosion_five = 2131231496;
	public static final int explosion_four = 2131231497;
	public static final int explosion_one = 2131231498;
	public static final int explosion_three = 2131231499;
	public static final int explosion_two = 2131231500;
	/**
	 * sydetro_progress_dialog_bar at 2131231501 follows explosion_two at 2131231500 directly. The
	 * entries through brivirel_text_checkbox at 2131231519 keep counting up even though their
	 * names break the alphabetical order.
	 */
	public static final int sydetro_progress_dialog_bar = 2131231501;
	public static final int sydetro_progress_dialog_bar_3f75fc = 2131231502;
	public static final int oblatix_chat_edit_bg = 2131231503;
	public static final int oblatix_chat_press_speak_btn = 2131231504;
	public static final int oblatix_chatting_setmode_voice_btn = 2131231505;
	public static final int oblatix_default_logo = 2131231506;
	public static final int oblatix_logo = 2131231507;
	public static final int brivirel_btn_1 = 2131231508;
	public static final int brivirel_btn_1_corner4 = 2131231509;
	public static final int brivirel_btn_1_corner4_abroad = 2131231510;
	public static final int brivirel_btn_1_corner8 = 2131231511;
	public static final int brivirel_btn_1_corner8_abroad = 2131231512;
	public static final int brivirel_btn_1_corner8_shallow_orange = 2131231513;
	/**
	 * brivirel_btn_1_rightangle gets 2131231514 from the static block, between 2131231513 and
	 * 2131231515.
	 */
	public static final int brivirel_btn_1_rightangle;
	public static final int brivirel_btn_2 = 2131231515;
	public static final int brivirel_btn_4 = 2131231516;
	public static final int brivirel_btn_4_rightangle = 2131231517;
	public static final int brivirel_btn_auth_register = 2131231518;
	public static final int brivirel_text_checkbox = 2131231519;
	/**
	 * file_ic_detail_unknow is 2131231521 after brivirel_text_checkbox at 2131231519, leaving
	 * 2131231520 unused.
	 */
	public static final int file_ic_detail_unknow = 2131231521;
	public static final int file_ic_session_unknow = 2131231522;
	public static final int googleg_disabled_color_18 = 2131231523;
	public static final int googleg_standard_color_18 = 2131231524;
	public static final int groupqrcode_bg = 2131231525;
	public static final int hint_close = 2131231528;
	public static final int home_loading = 2131231531;
	public static final int home_more = 2131231532;
	public static final int ic_abnormal = 2131231538;
	/**
	 * ic_add_blue and ic_add_blue_put take 2131231540 and 2131231541. ic_abnormal at 2131231538
	 * comes before them, leaving 2131231539 unused, and ic_add_c3_16dp follows at 2131231542.
	 */
	public static final int ic_add_blue;
	public static final int ic_add_blue_put;
	public static final int ic_add_c3_16dp = 2131231542;
	public static final int ic_add_jobs = 2131231543;
	public static final int ic_add_orange = 2131231546;
	public static final int ic_add_photo = 2131231547;
	public static final int ic_add_w = 2131231548;
	public static final int ic_anchor = 2131231550;
	public static final int ic_anchor_big = 2131231551;
	public static final int ic_area_selected = 2131231553;
	public static final int ic_area_unselect = 2131231554;
	/**
	 * ic_arrow_down receives 2131231555, between ic_area_unselect at 2131231554 and
	 * ic_arrow_down_gray at 2131231556.
	 */
	public static final int ic_arrow_down;
	public static final int ic_arrow_down_gray = 2131231556;
	public static final int ic_arrow_down_white = 2131231557;
	public static final int ic_arrow_n = 2131231558;
	public static final int ic_arrow_n_reverse = 2131231559;
	public static final int ic_arrow_open = 2131231560;
	public static final int ic_arrow_p = 2131231562;
	public static final int ic_arrow_p_2 = 2131231563;
	public static final int ic_arrow_p_reverse = 2131231564;
	public static final int ic_arrow_right_grey = 2131231565;
	public static final int ic_arrow_right_white = 2131231566;
	/**
	 * ic_arrow_up gets 2131231568. ic_arrow_right_white before it is 2131231566, so 2131231567 has
	 * no field, and ic_arrow_up_gray follows at 2131231569.
	 */
	public static final int ic_arrow_up;
	public static final int ic_arrow_up_gray = 2131231569;
	public static final int ic_arrows_big_white = 2131231570;
	/**
	 * ic_arrows_open22 takes 2131231571, between ic_arrows_big_white at 2131231570 and
	 * ic_arrows_open22_end at 2131231572.
	 */
	public static final int ic_arrows_open22;
	public static final int ic_arrows_open22_end = 2131231572;
	public static final int ic_auth_example = 2131231574;
	public static final int ic_back_n = 2131231577;
	public static final int ic_back_p = 2131231578;
	public static final int ic_back_start_n = 2131231579;
	public static final int ic_back_start_p = 2131231580;
	public static final int ic_bar_return = 2131231581;
	public static final int ic_bar_start_return = 2131231582;
	public static final int ic_bars_me = 2131231583;
	/**
	 * ic_bars_preservation is assigned 2131231584, between ic_bars_me at 2131231583 and
	 * ic_bars_search at 2131231585.
	 */
	public static final int ic_bars_preservation;
	public static final int ic_bars_search = 2131231585;
	public static final int ic_bussinessorder_deliver = 2131231587;
	public static final int ic_button_edit = 2131231588;
	public static final int ic_button_switch = 2131231589;
	/**
	 * ic_calendar_all (2131231590) and ic_calendar_up (2131231592) alternate with the constants
	 * ic_button_switch at 2131231589, ic_calendar_return at 2131231591 and ic_call_dark_n at
	 * 2131231593.
	 */
	public static final int ic_calendar_all;
	public static final int ic_calendar_return = 2131231591;
	public static final int ic_calendar_up;
	public static final int ic_call_dark_n = 2131231593;
	public static final int ic_call_dark_p = 2131231594;
	public static final int ic_cash_register_a = 2131231595;
	public static final int ic_cash_register_b = 2131231596;
	public static final int ic_cash_register_c = 2131231597;
	public static final int ic_cash_shut = 2131231598;
	public static final int ic_chat_action_redpack = 2131231599;
	public static final int ic_chat_action_redpack_exclusive = 2131231600;
	public static final int ic_check_pending = 2131231601;
	public static final int ic_check_suc_big = 2131231602;
	public static final int ic_checked = 2131231603;
	public static final int ic_checked_address = 2131231604;
	public static final int ic_choose_empty = 2131231605;
	public static final int ic_choose_open = 2131231606;
	public static final int ic_circle = 2131231607;
	public static final int ic_client_address = 2131231610;
	public static final int ic_client_data = 2131231611;
	public static final int ic_client_label_bg = 2131231612;
	public static final int ic_client_msg = 2131231613;
	public static final int ic_client_name = 2131231614;
	public static final int ic_client_phone = 2131231615;
	public static final int ic_client_phone_light = 2131231616;
	public static final int ic_client_processing = 2131231617;
	public static final int ic_client_remind = 2131231618;
	public static final int ic_client_visit = 2131231619;
	public static final int ic_clock = 2131231620;
	public static final int ic_clock_black_24dp = 2131231621;
	public static final int ic_clock_oragne = 2131231622;
	public static final int ic_clock_orange_sel = 2131231623;
	public static final int ic_clock_w = 2131231624;
	public static final int ic_close = 2131231625;
	public static final int ic_close_red = 2131231626;
	public static final int ic_close_report = 2131231627;
	/**
	 * ic_comment_1 is 2131231633 after ic_close_report at 2131231627, so the five numbers
	 * 2131231628 to 2131231632 are skipped.
	 */
	public static final int ic_comment_1 = 2131231633;
	public static final int ic_comment_2 = 2131231634;
	public static final int ic_comment_3 = 2131231635;
	/**
	 * These three blank finals take 2131231636 to 2131231638, between ic_comment_3 at 2131231635
	 * and ic_course_complete at 2131231639.
	 */
	public static final int ic_complaint;
	public static final int ic_complete_grey;
	public static final int ic_complete_orange;
	public static final int ic_course_complete = 2131231639;
	public static final int ic_customer_new = 2131231643;
	/**
	 * ic_daily receives 2131231644, right after ic_customer_new at 2131231643. ic_day follows at
	 * 2131231646, so 2131231645 has no field.
	 */
	public static final int ic_daily;
	public static final int ic_day = 2131231646;
	public static final int ic_day_integral = 2131231647;
	public static final int ic_decrease_dis = 2131231648;
	public static final int ic_decrease_n = 2131231649;
	public static final int ic_default_round = 2131231650;
	public static final int ic_default_tools = 2131231651;
	public static final int ic_default_work = 2131231652;
	public static final int ic_delete = 2131231653;
	public static final int ic_delete_s = 2131231655;
	public static final int ic_done = 2131231656;
	public static final int ic_down_white = 2131231657;
	public static final int ic_download_done_n = 2131231658;
	public static final int ic_draft = 2131231659;
	public static final int ic_edit_n = 2131231660;
	public static final int ic_edit_p = 2131231661;
	public static final int ic_edit_sel = 2131231662;
	public static final int ic_effective = 2131231663;
	public static final int ic_envelope_s = 2131231666;
	public static final int ic_exam = 2131231668;
	public static final int ic_exam_big = 2131231669;
	public static final int ic_oblatix_blank = 2131231671;
	public static final int ic_oblatix_vip = 2131231672;
	public static final int ic_brivirel_launcher = 2131231673;
	public static final int ic_faild_big = 2131231675;
	public static final int ic_file_excel_l = 2131231676;
	public static final int ic_file_excel_s = 2131231677;
	public static final int ic_file_img_s = 2131231678;
	public static final int ic_file_n = 2131231679;
	public static final int ic_file_pdf_l = 2131231680;
	public static final int ic_file_pdf_s = 2131231681;
	public static final int ic_file_ppt_l = 2131231682;
	public static final int ic_file_ppt_s = 2131231683;
	public static final int ic_file_word_l = 2131231684;
	public static final int ic_file_word_s = 2131231685;
	public static final int ic_fold_down_black = 2131231688;
	public static final int ic_fold_down_orange = 2131231689;
	public static final int ic_free_delivery = 2131231691;
	public static final int ic_from = 2131231694;
	public static final int ic_group_chat_se = 2131231695;
	public static final int ic_head_portrait = 2131231696;
	public static final int ic_home_course = 2131231698;
	public static final int ic_home_mall = 2131231700;
	public static final int ic_home_oshop = 2131231701;
	public static final int ic_home_plan = 2131231702;
	public static final int ic_home_search = 2131231703;
	public static final int ic_home_unbind = 2131231704;
	public static final int ic_home_work = 2131231705;
	public static final int ic_idcard_example = 2131231706;
	public static final int ic_idcard_example2 = 2131231707;
	public static final int ic_im_action_at = 2131231708;
	public static final int ic_im_action_peak = 2131231709;
	public static final int ic_im_action_pic = 2131231710;
	public static final int ic_im_action_video = 2131231711;
	public static final int ic_increase_dis = 2131231712;
	public static final int ic_increase_n = 2131231713;
	public static final int ic_info = 2131231715;
	public static final int ic_integral = 2131231716;
	public static final int ic_invalid = 2131231717;
	public static final int ic_jobs_default = 2131231718;
	public static final int ic_keyboard_black_24dp = 2131231719;
	public static final int ic_label_add = 2131231720;
	public static final int ic_launcher = 2131231721;
	public static final int ic_light_off = 2131231723;
	public static final int ic_light_on = 2131231724;
	public static final int ic_location = 2131231726;
	public static final int ic_location2 = 2131231727;
	public static final int ic_location_place = 2131231728;
	public static final int ic_location_w = 2131231729;
	public static final int ic_log_in = 2131231730;
	public static final int ic_log_in_pc = 2131231731;
	public static final int ic_log_in_phone = 2131231732;
	public static final int ic_logout = 2131231733;
	public static final int ic_lower_36 = 2131231734;
	public static final int ic_map_g = 2131231735;
	public static final int ic_map_point = 2131231736;
	public static final int ic_mark_s = 2131231737;
	/**
	 * ic_meeting gets 2131231739. ic_mark_s is 2131231737, leaving 2131231738 unused, and
	 * ic_message_n follows at 2131231740.
	 */
	public static final int ic_meeting;
	public static final int ic_message_n = 2131231740;
	public static final int ic_message_p = 2131231741;
	/**
	 * ic_monthly takes 2131231743. It has a one-number gap on each side: ic_message_p is at
	 * 2131231741 and ic_more_horiz_black_24dp at 2131231745.
	 */
	public static final int ic_monthly;
	public static final int ic_more_horiz_black_24dp = 2131231745;
	public static final int ic_mtrl_checked_circle = 2131231746;
	public static final int ic_mtrl_chip_checked_black = 2131231747;
	public static final int ic_mtrl_chip_checked_circle = 2131231748;
	public static final int ic_mtrl_chip_close_circle = 2131231749;
	public static final int ic_my_camera = 2131231751;
	public static final int ic_my_customer = 2131231752;
	public static final int ic_navi_n = 2131231754;
	public static final int ic_navi_p = 2131231755;
	public static final int ic_new_window = 2131231756;
	public static final int ic_new_window_gray = 2131231757;
	public static final int ic_news_open = 2131231758;
	public static final int ic_notice = 2131231759;
	public static final int ic_off_gray = 2131231760;
	public static final int ic_open_newwindow = 2131231763;
	public static final int ic_open_white_12 = 2131231764;
	public static final int ic_order_done = 2131231765;
	public static final int ic_order_record_accept = 2131231766;
	public static final int ic_order_record_call = 2131231767;
	public static final int ic_order_record_cancel = 2131231768;
	public static final int ic_order_record_image_add = 2131231769;
	public static final int ic_order_record_refuse = 2131231770;
	public static final int ic_order_record_remark = 2131231771;
	public static final int ic_order_record_remind_add = 2131231772;
	public static final int ic_order_record_remind_edit = 2131231773;
	public static final int ic_order_record_replace = 2131231774;
	public static final int ic_order_success_check = 2131231775;
	public static final int ic_own_order = 2131231776;
	public static final int ic_passed = 2131231779;
	public static final int ic_pic_delete = 2131231780;
	public static final int ic_placeholder = 2131231781;
	public static final int ic_play = 2131231782;
	public static final int ic_process_sign = 2131231785;
	public static final int ic_progress_rate_l = 2131231786;
	public static final int ic_progress_rate_l_blue = 2131231787;
	public static final int ic_progress_rate_x = 2131231788;
	public static final int ic_progress_rate_x_blue = 2131231789;
	/**
	 * ic_promotion is assigned 2131231790, between ic_progress_rate_x_blue at 2131231789 and
	 * ic_quarterly_hint at 2131231791.
	 */
	public static final int ic_promotion;
	public static final int ic_quarterly_hint = 2131231791;
	public static final int ic_question_bar = 2131231792;
	public static final int ic_question_circle = 2131231793;
	public static final int ic_question_white = 2131231794;
	/**
	 * ic_rating_sign_success at 2131231808 follows ic_question_white at 2131231794, so the
	 * thirteen numbers 2131231795 to 2131231807 have no field.
	 */
	public static final int ic_rating_sign_success = 2131231808;
	public static final int ic_rating_sing_past = 2131231809;
	public static final int ic_red_envelope_open = 2131231810;
	public static final int ic_refresh_gray = 2131231815;
	public static final int ic_rejected = 2131231817;
	/**
	 * ic_remind_open gets 2131231818, between ic_rejected at 2131231817 and ic_replay at
	 * 2131231819.
	 */
	public static final int ic_remind_open;
	public static final int ic_replay = 2131231819;
	public static final int ic_reply = 2131231820;
	/**
	 * ic_report takes 2131231821, right after ic_reply at 2131231820. ic_review follows at
	 * 2131231824, so 2131231822 and 2131231823 are skipped.
	 */
	public static final int ic_report;
	public static final int ic_review = 2131231824;
	/**
	 * ic_round_gray, ic_round_orange and ic_sale_example take 2131231826 to 2131231828. ic_review
	 * is at 2131231824, leaving 2131231825 unused, and ic_scan_add_g follows at 2131231829.
	 */
	public static final int ic_round_gray;
	public static final int ic_round_orange;
	public static final int ic_sale_example;
	public static final int ic_scan_add_g = 2131231829;
	public static final int ic_scan_code = 2131231830;
	public static final int ic_scan_code_light = 2131231831;
	public static final int ic_scan_code_light_l = 2131231832;
	public static final int ic_scan_input = 2131231833;
	public static final int ic_scan_input_gray = 2131231834;
	public static final int ic_scan_it_close = 2131231835;
	public static final int ic_scan_middle_line = 2131231836;
	public static final int ic_scan_move = 2131231837;
	public static final int ic_screening = 2131231838;
	public static final int ic_search = 2131231839;
	public static final int ic_search_delete = 2131231840;
	public static final int ic_search_more = 2131231842;
	public static final int ic_search_time = 2131231843;
	public static final int ic_search_w = 2131231844;
	public static final int ic_select = 2131231846;
	public static final int ic_select_close = 2131231847;
	public static final int ic_select_empty = 2131231848;
	/**
	 * ic_selected_effective and ic_selected_invalid receive 2131231849 and 2131231850, between
	 * ic_select_empty at 2131231848 and ic_selected_orange at 2131231851.
	 */
	public static final int ic_selected_effective;
	public static final int ic_selected_invalid;
	public static final int ic_selected_orange = 2131231851;
	public static final int ic_share = 2131231852;
	public static final int ic_share_fb = 2131231853;
	public static final int ic_share_friends = 2131231854;
	public static final int ic_share_group = 2131231856;
	public static final int ic_share_msg = 2131231857;
	public static final int ic_share_poster = 2131231858;
	public static final int ic_share_twitter = 2131231860;
	public static final int ic_share_wechat = 2131231861;
	public static final int ic_share_white = 2131231862;
	public static final int ic_shopping_box = 2131231863;
	public static final int ic_shut_s = 2131231864;
	public static final int ic_sign_remind_switch_off = 2131231865;
	public static final int ic_sign_remind_switch_on = 2131231866;
	public static final int ic_sign_succeed = 2131231867;
	public static final int ic_small_loading = 2131231868;
	public static final int ic_state_not = 2131231870;
	public static final int ic_stopwatch = 2131231871;
	public static final int ic_subapply_cancel = 2131231874;
	public static final int ic_success = 2131231875;
	public static final int ic_task = 2131231877;
	/**
	 * ic_task_grey and ic_task_orange take 2131231878 and 2131231879, between ic_task at
	 * 2131231877 and ic_task_remind_add at 2131231880.
	 */
	public static final int ic_task_grey;
	public static final int ic_task_orange;
	public static final int ic_task_remind_add = 2131231880;
	public static final int ic_tool_remind = 2131231885;
	/**
	 * ic_training gets 2131231886, right after ic_tool_remind at 2131231885. ic_unchecked follows
	 * at 2131231888, leaving 2131231887 unused.
	 */
	public static final int ic_training;
	public static final int ic_unchecked = 2131231888;
	public static final int ic_unfold_black = 2131231889;
	public static final int ic_unfold_black_home = 2131231890;
	public static final int ic_unfold_black_m = 2131231891;
	public static final int ic_unfold_dark = 2131231892;
	public static final int ic_unfold_down = 2131231893;
	public static final int ic_unfold_gray = 2131231894;
	public static final int ic_unfold_orange = 2131231895;
	public static final int ic_unfold_up = 2131231896;
	public static final int ic_unfold_up_black = 2131231897;
	public static final int ic_unfold_up_orange = 2131231898;
	public static final int ic_unfold_white = 2131231899;
	public static final int ic_until = 2131231900;
	public static final int ic_upper_36 = 2131231901;
	public static final int ic_user_buyer_engineer = 2131231902;
	public static final int ic_user_default = 2131231903;
	public static final int ic_verification_refresh = 2131231904;
	public static final int ic_video_blank = 2131231905;
	public static final int ic_video_once = 2131231907;
	public static final int ic_video_play = 2131231909;
	public static final int ic_video_play_s = 2131231911;
	public static final int ic_video_playback = 2131231912;
	public static final int ic_video_stop = 2131231913;
	/**
	 * These four blank finals take 2131231916 to 2131231919. ic_video_stop at 2131231913 comes
	 * before them, leaving 2131231914 and 2131231915 unused, and ic_waiting follows at 2131231921,
	 * leaving 2131231920 unused.
	 */
	public static final int ic_vip_contact;
	public static final int ic_vip_enterprise;
	public static final int ic_vip_main_contact;
	public static final int ic_visit;
	public static final int ic_waiting = 2131231921;
	/**
	 * ic_week receives 2131231923. Its neighbours ic_waiting at 2131231921 and ic_work_add_people
	 * at 2131231925 leave 2131231922 and 2131231924 without fields.
	 */
	public static final int ic_week;
	public static final int ic_work_add_people = 2131231925;
	public static final int ic_work_reduce_people = 2131231926;
	public static final int icon_arrow_end = 2131231929;
	public static final int icon_arrow_end_new = 2131231930;
	/**
	 * icon_arrow_left gets 2131231933. icon_arrow_end_new is 2131231930, so 2131231931 and
	 * 2131231932 are skipped, and the constant icon_arrow_red follows at 2131231934.
	 */
	public static final int icon_arrow_left;
	public static final int icon_arrow_red = 2131231934;
	/**
	 * icon_arrow_right takes 2131231935, between icon_arrow_red at 2131231934 and
	 * icon_arrow_right_new at 2131231936.
	 */
	public static final int icon_arrow_right;
	public static final int icon_arrow_right_new = 2131231936;
	public static final int icon_arrow_start = 2131231938;
	/**
	 * icon_back_black_left is assigned 2131231940. icon_arrow_start at 2131231938 comes before it,
	 * leaving 2131231939 unused, and icon_back_black_start follows at 2131231941.
	 */
	public static final int icon_back_black_left;
	public static final int icon_back_black_start = 2131231941;
	/**
	 * The three icon_checkbox blank finals take 2131231943 to 2131231945. After
	 * icon_back_black_start at 2131231941, the number 2131231942 has no field, and icon_close
	 * follows at 2131231946.
	 */
	public static final int icon_checkbox_disable;
	public static final int icon_checkbox_gray;
	public static final int icon_checkbox_normal;
	public static final int icon_close = 2131231946;
	public static final int icon_close_circle_white = 2131231948;
	public static final int icon_close_white = 2131231949;
	public static final int icon_completed_pic = 2131231950;
	public static final int icon_default = 2131231951;
	/**
	 * icon_down and icon_down_black receive 2131231952 and 2131231953, between icon_default at
	 * 2131231951 and icon_download at 2131231954.
	 */
	public static final int icon_down;
	public static final int icon_down_black;
	public static final int icon_download = 2131231954;
	public static final int icon_empty = 2131231956;
	public static final int icon_en = 2131231957;
	public static final int icon_end_live = 2131231958;
	public static final int icon_expand = 2131231959;
	/**
	 * icon_fail_red gets 2131231960, between icon_expand at 2131231959 and icon_filter at
	 * 2131231961.
	 */
	public static final int icon_fail_red;
	public static final int icon_filter = 2131231961;
	public static final int icon_filter_choose = 2131231962;
	public static final int icon_filter_normal = 2131231963;
	public static final int icon_filter_p = 2131231964;
	public static final int icon_fold = 2131231965;
	public static final int icon_home_section_end = 2131231969;
	public static final int icon_location_gray = 2131231970;
	public static final int icon_location_orange = 2131231971;
	public static final int icon_location_water = 2131231972;
	public static final int icon_logo_water = 2131231973;
	public static final int icon_logo_water_pnr = 2131231974;
	public static final int icon_marka = 2131231976;
	public static final int icon_markb = 2131231977;
	public static final int icon_markc = 2131231978;
	public static final int icon_markd = 2131231979;
	public static final int icon_marke = 2131231980;
	public static final int icon_markf = 2131231981;
	public static final int icon_markg = 2131231982;
	public static final int icon_markh = 2131231983;
	public static final int icon_marki = 2131231984;
	public static final int icon_markj = 2131231985;
	/**
	 * icon_month takes 2131231986, right after icon_markj at 2131231985. icon_no_device follows at
	 * 2131231988, so 2131231987 is skipped.
	 */
	public static final int icon_month;
	public static final int icon_no_device = 2131231988;
	public static final int icon_not_sign = 2131231989;
	public static final int icon_notify = 2131231990;
	public static final int icon_post = 2131231994;
	public static final int icon_problems = 2131231995;
	public static final int icon_problems_p = 2131231996;
	public static final int icon_progress = 2131231997;
	public static final int icon_progress_fail = 2131231998;
	public static final int icon_progress_succeed = 2131231999;
	/**
	 * icon_put is assigned 2131232000, between icon_progress_succeed at 2131231999 and
	 * icon_refresh at 2131232001.
	 */
	public static final int icon_put;
	public static final int icon_refresh = 2131232001;
	public static final int icon_scan = 2131232002;
	public static final int icon_scan_white = 2131232004;
	public static final int icon_score_add = 2131232005;
	public static final int icon_share = 2131232006;
	public static final int icon_share_black_abroad = 2131232007;
	public static final int icon_share_copy = 2131232008;
	public static final int icon_shut = 2131232010;
	public static final int icon_signed = 2131232011;
	public static final int icon_st = 2131232012;
	/**
	 * icon_succed_green gets 2131232013, after icon_st at 2131232012. icon_test_full follows at
	 * 2131232016, leaving 2131232014 and 2131232015 unused.
	 */
	public static final int icon_succed_green;
	public static final int icon_test_full = 2131232016;
	/**
	 * icon_unfold and icon_week take 2131232019 and 2131232020. icon_test_full is at 2131232016,
	 * so 2131232017 and 2131232018 have no field, and icons_accept_order follows at 2131232021.
	 */
	public static final int icon_unfold;
	public static final int icon_week;
	public static final int icons_accept_order = 2131232021;
	/**
	 * icons_add_pic receives 2131232022, between icons_accept_order at 2131232021 and
	 * icons_add_pic_not_uploaded at 2131232023.
	 */
	public static final int icons_add_pic;
	public static final int icons_add_pic_not_uploaded = 2131232023;
	public static final int icons_add_pic_not_uploaded_warn = 2131232024;
	/**
	 * icons_add_pic_warn gets 2131232025, between 2131232024 and icons_add_small at 2131232026.
	 */
	public static final int icons_add_pic_warn;
	public static final int icons_add_small = 2131232026;
	public static final int icons_arrow_end = 2131232028;
	public static final int icons_arrow_end_cccccc_16 = 2131232029;
	public static final int icons_arrow_left_black = 2131232030;
	public static final int icons_arrow_right = 2131232031;
	public static final int icons_arrows_end_m = 2131232032;
	public static final int icons_arrows_l_down = 2131232033;
	public static final int icons_arrows_m_666666_start = 2131232034;
	/**
	 * icons_arrows_m_down takes 2131232035, between icons_arrows_m_666666_start at 2131232034 and
	 * icons_arrows_m_down_cccccc at 2131232036.
	 */
	public static final int icons_arrows_m_down;
	public static final int icons_arrows_m_down_cccccc = 2131232036;
	public static final int icons_arrows_m_end = 2131232037;
	public static final int icons_arrows_m_end_androie = 2131232038;
	public static final int icons_arrows_m_gray_end = 2131232039;
	/**
	 * icons_arrows_m_gray_right is assigned 2131232040, between icons_arrows_m_gray_end at
	 * 2131232039 and icons_arrows_m_orange_right at 2131232041.
	 */
	public static final int icons_arrows_m_gray_right;
	public static final int icons_arrows_m_orange_right = 2131232041;
	public static final int icons_arrows_m_right = 2131232042;
	public static final int icons_arrows_m_right_androie = 2131232043;
	/**
	 * icons_arrows_m_superior gets 2131232044, between 2131232043 and icons_arrows_right_m at
	 * 2131232045.
	 */
	public static final int icons_arrows_m_superior;
	public static final int icons_arrows_right_m = 2131232045;
	public static final int icons_arrows_s_down = 2131232046;
	public static final int icons_arrows_s_down_g = 2131232047;
	public static final int icons_arrows_s_end = 2131232048;
	public static final int icons_arrows_s_gray_right = 2131232049;
	public static final int icons_arrows_s_right = 2131232050;
	public static final int icons_baidu_map = 2131232052;
	public static final int icons_bar_save = 2131232054;
	public static final int icons_bitian = 2131232055;
	public static final int icons_box_approve = 2131232058;
	public static final int icons_box_empty = 2131232059;
	public static final int icons_box_load = 2131232060;
	public static final int icons_box_report = 2131232061;
	public static final int icons_box_reserve = 2131232062;
	public static final int icons_box_run_shop = 2131232063;
	public static final int icons_box_staff = 2131232064;
	public static final int icons_box_store = 2131232065;
	public static final int icons_box_visit = 2131232066;
	public static final int icons_call_phone_button = 2131232068;
	public static final int icons_can_code = 2131232069;
	public static final int icons_card_navigation = 2131232070;
	public static final int icons_card_phone = 2131232071;
	public static final int icons_card_phone20 = 2131232072;
	public static final int icons_checkmark = 2131232073;
	public static final int icons_checkmark_blue = 2131232074;
	public static final int icons_checkmark_orange = 2131232075;
	public static final int icons_choose_999999 = 2131232076;
	/**
	 * icons_clear receives 2131232077, between icons_choose_999999 at 2131232076 and
	 * icons_close_666666 at 2131232078.
	 */
	public static final int icons_clear;
	public static final int icons_close_666666 = 2131232078;
	public static final int icons_close_black = 2131232079;
	public static final int icons_closure = 2131232080;
	public static final int icons_common_checkmark = 2131232081;
	public static final int icons_complete_s = 2131232082;
	public static final int icons_copy = 2131232083;
	public static final int icons_customer_search = 2131232086;
	public static final int icons_delete_outlined = 2131232087;
	public static final int icons_download_white = 2131232088;
	public static final int icons_empty_fly = 2131232089;
	public static final int icons_empty_gray = 2131232090;
	public static final int icons_expand_black = 2131232093;
	/**
	 * icons_filter takes 2131232095 and icons_filter_choose takes 2131232097, alternating with the
	 * constants icons_filter_black at 2131232096 and icons_filter_p at 2131232098.
	 * icons_expand_black at 2131232093 leaves 2131232094 unused.
	 */
	public static final int icons_filter;
	public static final int icons_filter_black = 2131232096;
	public static final int icons_filter_choose;
	public static final int icons_filter_p = 2131232098;
	public static final int icons_finish = 2131232099;
	public static final int icons_fold_black = 2131232100;
	/**
	 * icons_form_blue_16 (2131232101) and icons_form_grey_16 (2131232103) surround the constant
	 * icons_form_company at 2131232102. icons_form_panycustomer then jumps to 2131232106, so
	 * 2131232104 and 2131232105 have no field.
	 */
	public static final int icons_form_blue_16;
	public static final int icons_form_company = 2131232102;
	public static final int icons_form_grey_16;
	public static final int icons_form_panycustomer = 2131232106;
	public static final int icons_form_time = 2131232108;
	public static final int icons_good_empty = 2131232109;
	public static final int icons_help = 2131232110;
	public static final int icons_img_default_long = 2131232112;
	public static final int icons_inquire = 2131232113;
	/**
	 * icons_list_delete at 2131232123 follows icons_inquire at 2131232113, so the nine numbers
	 * 2131232114 to 2131232122 are skipped.
	 */
	public static final int icons_list_delete = 2131232123;
	public static final int icons_list_delete_email = 2131232124;
	public static final int icons_list_navigation_filled = 2131232125;
	public static final int icons_list_phone_filled = 2131232126;
	public static final int icons_list_remarks_filled = 2131232127;
	public static final int icons_list_transfer_filled = 2131232128;
	public static final int icons_list_transfer_filled_g = 2131232129;
	public static final int icons_login_hiden = 2131232134;
	public static final int icons_login_show = 2131232135;
	public static final int icons_map = 2131232136;
	public static final int icons_material_share_more = 2131232140;
	/**
	 * icons_more gets 2131232145. icons_material_share_more is 2131232140, so 2131232141 to
	 * 2131232144 have no field, and icons_more_black follows at 2131232146.
	 */
	public static final int icons_more;
	public static final int icons_more_black = 2131232146;
	public static final int icons_more_white = 2131232147;
	public static final int icons_navigation = 2131232149;
	public static final int icons_navigation_can_code = 2131232150;
	public static final int icons_navigation_download = 2131232151;
	public static final int icons_navigation_filter = 2131232152;
	public static final int icons_navigation_filter_open = 2131232153;
	public static final int icons_navigation_white = 2131232155;
	public static final int icons_pending_review = 2131232159;
	public static final int icons_phone = 2131232160;
	public static final int icons_phone_black = 2131232161;
	public static final int icons_phone_orange = 2131232162;
	public static final int icons_phone_white = 2131232163;
	public static final int icons_photograph_background = 2131232164;
	public static final int icons_play = 2131232166;
	public static final int icons_position = 2131232169;
	public static final int icons_position_l_white = 2131232170;
	/**
	 * icons_position_m_gray and icons_position_m_orange take 2131232171 and 2131232172, between
	 * icons_position_l_white at 2131232170 and icons_position_s_orange at 2131232173.
	 */
	public static final int icons_position_m_gray;
	public static final int icons_position_m_orange;
	public static final int icons_position_s_orange = 2131232173;
	public static final int icons_positioning = 2131232174;
	public static final int icons_qingkong = 2131232176;
	public static final int icons_refresh = 2131232178;
	public static final int icons_refuse = 2131232179;
	public static final int icons_refuse_order = 2131232180;
	public static final int icons_remark = 2131232181;
	public static final int icons_report_filter = 2131232182;
	public static final int icons_search_address_ccc = 2131232183;
	public static final int icons_search_gray = 2131232184;
	public static final int icons_searchclose = 2131232185;
	public static final int icons_service_edit = 2131232186;
	public static final int icons_sign_background = 2131232191;
	public static final int icons_sign_loc = 2131232192;
	public static final int icons_sign_refresh = 2131232193;
	public static final int icons_success = 2131232195;
	/**
	 * icons_triangle_arrow_down at 2131232209 follows icons_success at 2131232195, so the thirteen
	 * numbers 2131232196 to 2131232208 have no field.
	 */
	public static final int icons_triangle_arrow_down = 2131232209;
	public static final int icons_triangle_arrow_down_blue = 2131232210;
	public static final int icons_triangle_arrow_on = 2131232211;
	public static final int icons_under_review = 2131232213;
	public static final int icons_under_review_orange = 2131232214;
	public static final int icons_upload_pictures = 2131232216;
	public static final int icons_upload_pictures_alarm = 2131232217;
	public static final int icons_upload_pictures_default = 2131232218;
	public static final int icons_warn_s = 2131232222;
	public static final int im_group_add_bg = 2131232227;
	public static final int im_sel = 2131232228;
	public static final int indexable_bg_center_overlay = 2131232230;
	public static final int indexable_bg_md_overlay = 2131232231;
	public static final int input_clean_btn = 2131232233;
	public static final int internet = 2131232235;
	public static final int item_bg_homepage = 2131232236;
	public static final int item_bg_nopadding = 2131232237;
	public static final int item_shadow_8 = 2131232238;
	public static final int launch_background = 2131232239;
	public static final int lay_common_bg = 2131232240;
	public static final int lay_common_bg_noline = 2131232241;
	public static final int layout_bg = 2131232242;
	public static final int line_72px = 2131232243;
	public static final int line_verctial_12 = 2131232244;
	public static final int list_item_normal = 2131232245;
	public static final int list_item_selector = 2131232246;
	public static final int live_in_icon = 2131232248;
	public static final int ll_bg_check_checked = 2131232251;
	public static final int ll_bg_check_normal = 2131232252;
	public static final int loading12 = 2131232253;
	public static final int loading_text = 2131232254;
	public static final int lock = 2131232256;
	public static final int logo_ = 2131232257;
	public static final int logo_loading_1 = 2131232258;
	public static final int logo_loading_2 = 2131232259;
	public static final int logo_loading_3 = 2131232260;
	public static final int logo_loading_4 = 2131232261;
	public static final int logo_qr = 2131232262;
	public static final int malfunction_phone = 2131232263;
	public static final int malfunction_wechat = 2131232264;
	public static final int mas_2k = 2131232268;
	public static final int material_cursor_drawable = 2131232269;
	public static final int material_ic_calendar_black_24dp = 2131232271;
	public static final int material_ic_clear_black_24dp = 2131232272;
	public static final int material_ic_edit_black_24dp = 2131232273;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232274;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232275;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232276;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232277;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131232278;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131232279;
	public static final int material_play = 2131232280;
	public static final int message_plus_file_selector = 2131232282;
	public static final int msg_state_failed = 2131232292;
	public static final int msg_state_sending = 2131232293;
	public static final int msg_type_applygroup = 2131232294;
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
	public static final int net_warn_icon = 2131232305;
	public static final int nim_actionbar_search_dark_icon = 2131232307;
	public static final int nim_align_bottom_green_btn_selector = 2131232308;
	public static final int nim_arrow_right = 2131232309;
	public static final int nim_audio_animation_list_left = 2131232310;
	public static final int nim_audio_animation_list_left_1 = 2131232311;
	public static final int nim_audio_animation_list_left_2 = 2131232312;
	public static final int nim_audio_animation_list_left_3 = 2131232313;
	public static final int nim_audio_animation_list_right = 2131232314;
	public static final int nim_audio_animation_list_right_1 = 2131232315;
	public static final int nim_audio_animation_list_right_2 = 2131232316;
	public static final int nim_audio_animation_list_right_3 = 2131232317;
	public static final int nim_avatar_default = 2131232318;
	public static final int nim_avatar_group = 2131232319;
	public static final int nim_bg_btn_corner_send = 2131232320;
	public static final int nim_bg_btn_corner_send_enable_false = 2131232321;
	public static final int nim_bg_edittext_rectangle = 2131232322;
	public static final int nim_bg_edittext_rectangle_focused = 2131232323;
	public static final int nim_bg_edittext_rectangle_normal = 2131232324;
	public static final int nim_bg_message_left = 2131232325;
	public static final int nim_bg_message_left_pressed = 2131232326;
	public static final int nim_bg_message_right = 2131232327;
	public static final int nim_bg_message_right_pressed = 2131232328;
	public static final int nim_bg_message_tip = 2131232329;
	public static final int nim_blue_edit_text_bg = 2131232330;
	public static final int nim_bottom_divider_match_parent_selector = 2131232331;
	public static final int nim_cameras = 2131232332;
	public static final int nim_cameras_hover = 2131232333;
	public static final int nim_cameras_selector = 2131232334;
	public static final int nim_cancel_record_red_bg = 2131232335;
	public static final int nim_contact_checkbox_checked_green = 2131232336;
	public static final int nim_contact_checkbox_checked_grey = 2131232337;
	public static final int nim_contact_checkbox_unchecked = 2131232338;
	public static final int nim_contact_hit_letter_bg = 2131232339;
	public static final int nim_contact_letter_view_hit_point = 2131232340;
	public static final int nim_contact_list_item_selecter = 2131232341;
	public static final int nim_contact_select_dot_avatar = 2131232342;
	public static final int nim_default_img = 2131232343;
	public static final int nim_default_img_failed = 2131232344;
	public static final int nim_dialog_toast_bg = 2131232345;
	public static final int nim_easy_edit_text_dialog_bg = 2131232346;
	public static final int nim_emoji_ck_bg = 2131232347;
	public static final int nim_emoji_del = 2131232348;
	public static final int nim_emoji_icon = 2131232349;
	public static final int nim_emoji_icon_inactive = 2131232350;
	public static final int nim_emoji_item_selector = 2131232351;
	public static final int nim_g_download_progress_bar = 2131232352;
	public static final int nim_g_download_progress_bar_bg = 2131232353;
	public static final int nim_g_ic_failed_small = 2131232354;
	public static final int nim_ic_failed = 2131232355;
	public static final int nim_ic_message_actionbar_team = 2131232356;
	public static final int nim_ic_trans_fail = 2131232357;
	public static final int nim_icon_download_pause = 2131232358;
	public static final int nim_icon_download_resume = 2131232359;
	public static final int nim_icon_edit_delete = 2131232360;
	public static final int nim_image_default = 2131232361;
	public static final int nim_image_download_failed = 2131232362;
	public static final int nim_list_item_selector = 2131232363;
	public static final int nim_loading_small_white = 2131232364;
	public static final int nim_location_bk = 2131232365;
	public static final int nim_message_activity_top_tip = 2131232366;
	public static final int nim_message_button_bottom_add_selector = 2131232367;
	public static final int nim_message_button_bottom_emoji_selector = 2131232368;
	public static final int nim_message_button_bottom_send_selector = 2131232369;
	public static final int nim_message_button_bottom_text_selector = 2131232370;
	public static final int nim_message_input_emotion = 2131232371;
	public static final int nim_message_input_keyboard = 2131232372;
	public static final int nim_message_input_plus = 2131232373;
	public static final int nim_message_input_send_dis = 2131232374;
	public static final int nim_message_input_send_normal = 2131232375;
	public static final int nim_message_input_send_pressed = 2131232376;
	public static final int nim_message_input_voice = 2131232377;
	public static final int nim_message_item_left_selector = 2131232378;
	public static final int nim_message_item_right_selector = 2131232379;
	public static final int nim_message_item_round_bg = 2131232380;
	public static final int nim_message_plus_location_normal = 2131232381;
	public static final int nim_message_plus_location_pressed = 2131232382;
	public static final int nim_message_plus_location_selector = 2131232383;
	public static final int nim_message_plus_photo_selector = 2131232384;
	public static final int nim_message_plus_video_selector = 2131232385;
	public static final int nim_message_unread_news_icon_normal = 2131232386;
	public static final int nim_message_unread_news_icon_pressed = 2131232387;
	public static final int nim_message_unread_news_icon_selector = 2131232388;
	public static final int nim_message_view_bottom = 2131232389;
	public static final int nim_messages_list_empty_bg = 2131232390;
	public static final int nim_moon_page_selected = 2131232391;
	public static final int nim_moon_page_unselected = 2131232392;
	public static final int nim_music_icon_play = 2131232393;
	public static final int nim_new_message_notify = 2131232394;
	public static final int nim_nim_action_bar_button_selector = 2131232395;
	public static final int nim_picker_image_normal = 2131232396;
	public static final int nim_picker_image_selected = 2131232397;
	public static final int nim_picker_orignal_checked = 2131232398;
	public static final int nim_picker_orignal_normal = 2131232399;
	public static final int nim_picker_preview_unselected = 2131232400;
	public static final int nim_picker_preview_unselected_p = 2131232401;
	public static final int nim_picsel_preview_unselected = 2131232402;
	public static final int nim_play_btn_select = 2131232403;
	public static final int nim_popup_menu_bg = 2131232404;
	public static final int nim_popup_menu_item_black_selector = 2131232405;
	public static final int nim_popup_menu_item_selector = 2131232406;
	public static final int nim_progress_bar_background = 2131232407;
	public static final int nim_progress_bar_foreground = 2131232408;
	public static final int nim_progress_small_white = 2131232409;
	public static final int nim_recent_contact_ic_sending = 2131232410;
	public static final int nim_recent_contact_sticky_selecter = 2131232411;
	public static final int nim_record_start = 2131232412;
	public static final int nim_record_video = 2131232413;
	public static final int nim_red_round_button = 2131232414;
	public static final int nim_red_round_button_pressed = 2131232415;
	public static final int nim_red_round_button_selector = 2131232416;
	public static final int nim_scrollbar_handle_holo_dark = 2131232417;
	public static final int nim_semitransparency_selector = 2131232418;
	public static final int nim_slide_toggle = 2131232419;
	public static final int nim_slide_toggle_off = 2131232420;
	public static final int nim_slide_toggle_on = 2131232421;
	public static final int nim_sticker_button_background_normal_layer_list = 2131232422;
	public static final int nim_sticker_button_background_pressed_layer_list = 2131232423;
	public static final int nim_team_admin_icon = 2131232424;
	public static final int nim_team_member_add = 2131232425;
	public static final int nim_team_member_add_selector = 2131232426;
	public static final int nim_team_member_delete = 2131232427;
	public static final int nim_team_member_delete_selector = 2131232428;
	public static final int nim_team_member_item_delete_icon = 2131232429;
	public static final int nim_team_owner_icon = 2131232430;
	public static final int nim_unsupport_mime_type = 2131232431;
	public static final int nim_video_capture_start_btn = 2131232432;
	public static final int nim_video_capture_stop_btn = 2131232433;
	public static final int nim_video_play_icon = 2131232434;
	public static final int nim_video_play_icon_pressed = 2131232435;
	public static final int nim_video_play_icon_selector = 2131232436;
	public static final int nim_view_pager_indicator_selector = 2131232437;
	public static final int nim_watch_video_download_progress_background = 2131232438;
	public static final int nim_watch_video_download_progress_foreground = 2131232439;
	public static final int noconnect = 2131232441;
	public static final int notice_hint_bg = 2131232442;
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
	public static final int notify_time_choose_selector = 2131232455;
	public static final int num_light_bg = 2131232456;
	public static final int online_count_shape = 2131232457;
	public static final int opration_tip = 2131232458;
	public static final int passward_eye_off = 2131232462;
	public static final int passward_eye_on = 2131232463;
	public static final int pdf_reader_floatbtn_shadow = 2131232464;
	/**
	 * photo_blank receives 2131232465, between pdf_reader_floatbtn_shadow at 2131232464 and
	 * photo_choose_bg at 2131232466.
	 */
	public static final int photo_blank;
	public static final int photo_choose_bg = 2131232466;
	/**
	 * pic_empty_state gets 2131232472. After photo_choose_bg at 2131232466, the numbers 2131232467
	 * to 2131232471 are skipped, and pic_noact follows at 2131232475, leaving 2131232473 and
	 * 2131232474 unused.
	 */
	public static final int pic_empty_state;
	public static final int pic_noact = 2131232475;
	public static final int pic_position_no = 2131232477;
	public static final int pic_punch = 2131232479;
	public static final int pic_real_time_certificate = 2131232481;
	public static final int pic_screen_s = 2131232482;
	public static final int pic_shadow = 2131232484;
	public static final int pic_shadow2 = 2131232485;
	public static final int pic_upload_bg = 2131232486;
	public static final int pie_default_16_9 = 2131232487;
	public static final int pie_title_bg_blue = 2131232488;
	public static final int pie_title_bg_gradient = 2131232489;
	public static final int pie_title_bg_gradient_collapsing = 2131232490;
	public static final int place_hold_big = 2131232491;
	public static final int placeholder_pic = 2131232492;
	public static final int places_autocomplete_toolbar_shadow = 2131232493;
	public static final int places_powered_by_google_dark = 2131232494;
	public static final int places_powered_by_google_light = 2131232495;
	public static final int po_activity_task = 2131232497;
	public static final int po_ad = 2131232498;
	public static final int po_admin_s = 2131232499;
	public static final int po_approve = 2131232500;
	public static final int po_cashorder = 2131232501;
	public static final int po_checkin = 2131232502;
	public static final int po_consult = 2131232503;
	public static final int po_course = 2131232504;
	public static final int po_crm = 2131232505;
	public static final int po_default_112 = 2131232506;
	public static final int po_default_96 = 2131232507;
	public static final int po_exam = 2131232508;
	public static final int po_imapply = 2131232509;
	public static final int po_install = 2131232510;
	public static final int po_maintain = 2131232511;
	public static final int po_material = 2131232512;
	public static final int po_notice = 2131232513;
	public static final int po_order = 2131232514;
	public static final int po_rebate = 2131232515;
	public static final int po_report = 2131232516;
	public static final int po_service = 2131232517;
	public static final int po_support_s = 2131232518;
	public static final int po_task = 2131232519;
	public static final int popup = 2131232520;
	public static final int popup_business_black = 2131232521;
	public static final int portrait_em = 2131232522;
	public static final int principal_bg = 2131232523;
	public static final int progress_bg = 2131232524;
	public static final int progress_bg_c7 = 2131232525;
	public static final int progress_small_holo = 2131232526;
	public static final int progressbar_mini = 2131232527;
	public static final int quantum_ic_arrow_back_grey600_24 = 2131232528;
	public static final int quantum_ic_clear_grey600_24 = 2131232529;
	public static final int quantum_ic_cloud_off_vd_theme_24 = 2131232530;
	public static final int quantum_ic_search_grey600_24 = 2131232531;
	public static final int radiobtn_select = 2131232532;
	public static final int radiobtn_unselect = 2131232533;
	public static final int radionbtn_bg = 2131232534;
	/**
	 * radionbtn_bg_c7 takes 2131232535, right after radionbtn_bg at 2131232534. refresh follows at
	 * 2131232538, so 2131232536 and 2131232537 have no field.
	 */
	public static final int radionbtn_bg_c7;
	public static final int refresh = 2131232538;
	public static final int replay_bg = 2131232540;
	public static final int round_shape_c3_16 = 2131232541;
	public static final int round_shape_c7_16 = 2131232542;
	public static final int round_shape_cc_16 = 2131232543;
	public static final int rule_ic_add_pic_plus = 2131232544;
	public static final int rule_ic_open12 = 2131232545;
	public static final int rule_ic_upload_certificate = 2131232546;
	public static final int rule_ic_upload_default_pic = 2131232547;
	public static final int rule_ic_upload_default_pic_plus = 2131232548;
	/**
	 * scan_list_back at 2131232559 follows rule_ic_upload_default_pic_plus at 2131232548, skipping
	 * ten numbers. seekbar_sign_answer then jumps to 2131232567, skipping seven more.
	 */
	public static final int scan_list_back = 2131232559;
	public static final int seekbar_sign_answer = 2131232567;
	public static final int select_abroad_btn = 2131232568;
	/**
	 * select_checkbox_round_bg is assigned 2131232569, between select_abroad_btn at 2131232568 and
	 * selector_back_press at 2131232570.
	 */
	public static final int select_checkbox_round_bg;
	public static final int selector_back_press = 2131232570;
	public static final int selector_bg_btn_round = 2131232573;
	public static final int selector_bg_corner_item = 2131232575;
	public static final int selector_bg_edit_abroad = 2131232576;
	public static final int selector_bg_item = 2131232577;
	public static final int selector_btn_send = 2131232578;
	public static final int selector_grid_camera_bg = 2131232579;
	public static final int selector_ic_sign_remind = 2131232580;
	public static final int selector_item_checked = 2131232581;
	public static final int selector_pickerview_btn = 2131232582;
	public static final int selector_top_ok = 2131232583;
	public static final int setting_img_sel_l = 2131232584;
	public static final int settle_btn_bg = 2131232585;
	public static final int shape_btn_grey = 2131232587;
	public static final int shape_btn_press = 2131232588;
	public static final int shape_btn_press_blue = 2131232589;
	public static final int single_item_picker_big_corner = 2131232590;
	public static final int skin_tips_dot = 2131232591;
	public static final int slide_toggle = 2131232592;
	public static final int slide_toggle_off = 2131232593;
	public static final int slide_toggle_off_small = 2131232594;
	public static final int slide_toggle_on = 2131232595;
	public static final int slide_toggle_on_small = 2131232596;
	public static final int slide_toggle_small = 2131232597;
	public static final int spinner_16_inner_holo = 2131232598;
	public static final int spinner_16_outer_holo = 2131232599;
	public static final int sqlite_lint_icon = 2131232603;
	public static final int switch_2 = 2131232605;
	public static final int sys_message = 2131232606;
	public static final int tab_layout_indicator = 2131232607;
	public static final int tag_normal_corner_bg_c8 = 2131232609;
	public static final int tag_select_corner_bg_c7 = 2131232610;
	public static final int task_text_color_selector = 2131232612;
	public static final int test_custom_background = 2131232613;
	public static final int textview_customer_bg = 2131232615;
	public static final int title_option = 2131232617;
	/**
	 * These six blank finals take the consecutive numbers 2131232619 to 2131232624. title_option
	 * at 2131232617 comes before them, leaving 2131232618 unused, and toast_bg follows at
	 * 2131232625.
	 */
	public static final int to_do_grey;
	public static final int to_do_month_grey;
	public static final int to_do_month_orange;
	public static final int to_do_orange;
	public static final int to_do_week_grey;
	public static final int to_do_week_oragne;
	public static final int toast_bg = 2131232625;
	public static final int tooltip_frame_dark = 2131232626;
	public static final int tooltip_frame_light = 2131232627;
	public static final int touch_bg = 2131232632;
	public static final int transparent_bg = 2131232633;
	public static final int trash = 2131232634;
	/**
	 * uicomp_bubble_black jumps to 2131232740 from trash at 2131232634, a step of 106. The 105
	 * numbers 2131232635 to 2131232739 have no field in this class.
	 */
	public static final int uicomp_bubble_black = 2131232740;
	public static final int uicomp_ic_download = 2131232741;
	public static final int uicomp_ic_download_white = 2131232742;
	public static final int unlock = 2131232743;
	public static final int unread_count_dot_shape = 2131232745;
	public static final int unread_count_shape = 2131232746;
	public static final int unread_count_shape_16 = 2131232747;
	public static final int unread_count_shape_msg = 2131232748;
	public static final int unread_count_shape_smaller = 2131232749;
	public static final int unread_dot_header = 2131232750;
	public static final int unread_dot_shape = 2131232751;
	public static final int upload_loading = 2131232754;
	public static final int upload_picture_normal = 2131232755;
	public static final int video_back = 2131232757;
	public static final int video_backward_icon = 2131232758;
	public static final int video_brightness_6_white_36dp = 2131232759;
	public static final int video_click_error_selector = 2131232760;
	public static final int video_click_pause_selector = 2131232761;
	public static final int video_click_play_selector = 2131232762;
	public static final int video_close_n = 2131232763;
	public static final int video_dialog_progress = 2131232764;
	public static final int video_dialog_progress_bg = 2131232765;
	public static final int video_enlarge = 2131232766;
	public static final int video_error_normal = 2131232767;
	public static final int video_error_pressed = 2131232768;
	public static final int video_forward_icon = 2131232769;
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
	public static final int video_shrink = 2131232783;
	public static final int video_small_close = 2131232784;
	public static final int video_title_bg = 2131232785;
	public static final int video_volume_icon = 2131232786;
	public static final int video_volume_progress_bg = 2131232787;
	public static final int voice_green = 2131232788;
	public static final int webprobar_bg = 2131232789;
	public static final int wheel_front = 2131232790;
	public static final int white_corner_tl_rl_6 = 2131232792;
	public static final int white_search_bg = 2131232793;
	public static final int workreport_ic_call_new = 2131232794;
	public static final int workreport_shape_stroke_w1_color_c7_r12 = 2131232795;
	/**
	 * xsearch_loading is the last blank final in declaration order. It gets 2131232796, between
	 * workreport_shape_stroke_w1_color_c7_r12 at 2131232795 and the final constant at 2131232797.
	 */
	public static final int xsearch_loading;
	public static final int xsearch_msg_pull_arrow_down = 2131232797;

	// 这些资源 ID 在静态块中赋值，因此不作为编译期常量内联
	static
	{
		// Runs once, when the JVM initializes DrawableIds, which happens on the first read of any
		// field set here or on another first active use of the class. Each blank final must be
		// assigned exactly once: a missing assignment or a second one is a compile error. No
		// assignment reads another field, so reordering these lines would not change any value.
		bg_comment_input = 2131230881;
		bg_commit_report = 2131230882;
		// The assignments follow the declaration order, so the values listed here also rise, from
		// 2131230881 for bg_comment_input up to 2131232796 for xsearch_loading.
		bg_corner_8_f8 = 2131230964;
		bg_corner_8_ff5c5c = 2131230965;
		bg_corner_8_white = 2131230967;
		bg_customer_card_tag_c7 = 2131230988;
		bg_customer_card_tag_cc = 2131230989;
		bg_gray_n = 2131231017;
		bg_orange_n = 2131231060;
		bg_product_right = 2131231069;
		bg_product_right_disable = 2131231070;
		bg_save_draft = 2131231079;
		bg_shadow_splite = 2131231089;
		bg_shadow_splite_f8 = 2131231090;
		bg_to_do_task_completed = 2131231131;
		bg_to_do_task_expired = 2131231132;
		bg_to_do_task_in_process = 2131231133;
		bg_white_round_6 = 2131231148;
		bg_white_round_8 = 2131231149;
		bg_white_round_error_6 = 2131231150;
		bg_white_round_error_8 = 2131231151;
		bg_work_tag_effective = 2131231153;
		bg_work_tag_ineffective = 2131231154;
		bg_work_tag_wait_me_mark = 2131231155;
		bg_work_tag_wait_other_mark = 2131231156;
		// Fields with literal initializers do not appear in this block. Their values come from the
		// class file's constant entries and are set before this block runs, so code here that read
		// them would already see their numbers.
		btn_arrow_down_g_n = 2131231185;
		btn_arrow_up_g_n = 2131231187;
		btn_nav_add = 2131231214;
		btn_share = 2131231230;
		btn_tip_w_sel = 2131231237;
		course_btn_send_bg_disabled = 2131231341;
		course_btn_send_bg_enabled = 2131231342;
		customer_icon_no_file = 2131231352;
		divider_line_vertical = 2131231376;
		draw_add_pic = 2131231387;
		draw_btn_bg = 2131231408;
		draw_dynamic_disable = 2131231425;
		draw_dynamic_error = 2131231426;
		draw_dynamic_normal = 2131231427;
		draw_dynamic_select = 2131231428;
		draw_dynamic_unedit = 2131231429;
		draw_lay_common = 2131231436;
		draw_lay_common_error = 2131231443;
		draw_tip_dark = 2131231461;
		brivirel_btn_1_rightangle = 2131231514;
		// ic_add_blue and ic_add_blue_put get adjacent numbers, 2131231540 and 2131231541, like
		// most groups in this block. Several groups sit one apart, so editing one literal can make
		// it collide with a neighbour's number.
		ic_add_blue = 2131231540;
		ic_add_blue_put = 2131231541;
		ic_arrow_down = 2131231555;
		ic_arrow_up = 2131231568;
		ic_arrows_open22 = 2131231571;
		ic_bars_preservation = 2131231584;
		ic_calendar_all = 2131231590;
		ic_calendar_up = 2131231592;
		ic_complaint = 2131231636;
		ic_complete_grey = 2131231637;
		ic_complete_orange = 2131231638;
		ic_daily = 2131231644;
		ic_meeting = 2131231739;
		ic_monthly = 2131231743;
		ic_promotion = 2131231790;
		ic_remind_open = 2131231818;
		ic_report = 2131231821;
		ic_round_gray = 2131231826;
		ic_round_orange = 2131231827;
		ic_sale_example = 2131231828;
		ic_selected_effective = 2131231849;
		ic_selected_invalid = 2131231850;
		ic_task_grey = 2131231878;
		ic_task_orange = 2131231879;
		ic_training = 2131231886;
		ic_vip_contact = 2131231916;
		ic_vip_enterprise = 2131231917;
		ic_vip_main_contact = 2131231918;
		ic_visit = 2131231919;
		ic_week = 2131231923;
		// icon_arrow_left is 2131231933 and icon_arrow_right is 2131231935, while 2131231934
		// belongs to the constant icon_arrow_red. The values set here fill single slots inside the
		// constant sequence rather than forming a separate range.
		icon_arrow_left = 2131231933;
		icon_arrow_right = 2131231935;
		icon_back_black_left = 2131231940;
		icon_checkbox_disable = 2131231943;
		icon_checkbox_gray = 2131231944;
		icon_checkbox_normal = 2131231945;
		icon_down = 2131231952;
		icon_down_black = 2131231953;
		icon_fail_red = 2131231960;
		icon_month = 2131231986;
		icon_put = 2131232000;
		icon_succed_green = 2131232013;
		icon_unfold = 2131232019;
		icon_week = 2131232020;
		icons_add_pic = 2131232022;
		icons_add_pic_warn = 2131232025;
		icons_arrows_m_down = 2131232035;
		icons_arrows_m_gray_right = 2131232040;
		icons_arrows_m_superior = 2131232044;
		icons_clear = 2131232077;
		icons_filter = 2131232095;
		icons_filter_choose = 2131232097;
		icons_form_blue_16 = 2131232101;
		icons_form_grey_16 = 2131232103;
		icons_more = 2131232145;
		icons_position_m_gray = 2131232171;
		icons_position_m_orange = 2131232172;
		photo_blank = 2131232465;
		pic_empty_state = 2131232472;
		radionbtn_bg_c7 = 2131232535;
		select_checkbox_round_bg = 2131232569;
		// The six to_do assignments give 2131232619 through 2131232624, a run of six consecutive
		// numbers set in declaration order.
		to_do_grey = 2131232619;
		to_do_month_grey = 2131232620;
		to_do_month_orange = 2131232621;
		to_do_orange = 2131232622;
		to_do_week_grey = 2131232623;
		to_do_week_oragne = 2131232624;
		// After this last assignment completes, class initialization is finished and every field
		// holds its final number. The JVM synchronizes class initialization, so any thread that
		// reads these fields afterwards sees the values assigned here.
		xsearch_loading = 2131232796;
	}
}
