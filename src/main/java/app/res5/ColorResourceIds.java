/*
 * Holds only int constants: every field is a public static final int set by a hex literal, so each
 * is a compile-time constant that javac copies into any class that reads it, and there are no
 * methods, instance state or call order to respect. All values share the high 16 bits 0x7f06.
 * Apart from colorSlotOne, their low 16 bits rise strictly in the order the fields are declared,
 * which is the ASCII order of their names. The rise has holes, such as the step from 0x46 to 0x48,
 * so no value can be derived from a neighbour by adding one. colorSlotOne repeats the value of C1,
 * and those two are the only equal constants in the class.
 */
package app.res5;

/**
 * Marked final, so no subclass can add fields or hide these names; readers use the class name
 * directly, as in ColorResourceIds.C1. Each field is a constant variable, so reading one does not
 * initialise the class. A changed value reaches other classes only when they are recompiled,
 * because their compiled code carries the old number.
 */
public final class ColorResourceIds {
  /**
   * Lowest value in the class: 0x7f060000 is 127 × 16777216 + 6 × 65536 = 2131099648 in decimal,
   * and its low half is 0. colorSlotOne holds the same number, so a switch that lists both as case
   * labels fails to compile with a duplicate label, and a lookup from value back to name cannot
   * tell the two apart.
   */
  public static final int C1=0x7f060000;

  /**
   * Names compare character by character, so C10 to C15 come before C2 ('1' is less than '2') and
   * C10 gets low half 0x01, not 0x0a. The digits in a name give no clue to its value.
   */
  public static final int C10=0x7f060001;

  public static final int C11=0x7f060002;

  public static final int C12=0x7f060003;

  public static final int C13=0x7f060004;

  public static final int C14=0x7f060005;

  public static final int C15=0x7f060006;

  /**
   * C2 resumes at 0x07 right after C15 at 0x06, and C9 ends the plain digit names at 0x11, which
   * is 17. A lookup that assumes Cn equals C1 plus n minus one gives the wrong id for every n
   * above 1; for n = 2 it yields 0x01, which is C10.
   */
  public static final int C2=0x7f060007;

  public static final int C3=0x7f060008;

  public static final int C4=0x7f060009;

  public static final int C5=0x7f06000a;

  public static final int C6=0x7f06000b;

  public static final int C7=0x7f06000c;

  /**
   * A name that extends another sorts right after it, so C7 (0x0c), C7_abroad (0x0d),
   * C7_abroad_80a (0x0e) and C7_alpha_10p (0x0f) run together and C8 follows at 0x10. 'b' sorting
   * before 'l' puts both _abroad names ahead of _alpha.
   */
  public static final int C7_abroad=0x7f06000d;

  public static final int C7_abroad_80a=0x7f06000e;

  public static final int C7_alpha_10p=0x7f06000f;

  public static final int C8=0x7f060010;

  public static final int C9=0x7f060011;

  /**
   * C9_abroad takes 0x12 = 18 and is the last name with a digit right after C. The underscore in
   * the C_ names (0x5F) compares above every digit (0x30 to 0x39), so all of those names sort
   * after it.
   */
  public static final int C9_abroad=0x7f060012;

  /**
   * C_031E62, at 0x13, starts the C_ names. Within them digits sort before uppercase letters, so
   * C_031E62 through C_999999 (0x13 to 0x27) all precede C_BFD5FF at 0x28.
   */
  public static final int C_031E62=0x7f060013;

  public static final int C_0C1730=0x7f060014;

  public static final int C_0D000000=0x7f060015;

  public static final int C_181818=0x7f060016;

  public static final int C_18C796=0x7f060017;

  public static final int C_1E53D1=0x7f060018;

  public static final int C_1FFF9000=0x7f060019;

  public static final int C_222222=0x7f06001a;

  public static final int C_26ADFF=0x7f06001b;

  public static final int C_2C2C2C=0x7f06001c;

  public static final int C_3072F6=0x7f06001d;

  /**
   * C_3072F6_disabled at 0x1e directly follows C_3072F6 at 0x1d by the prefix rule. C_333333 comes
   * next at 0x1f because the 0 after the leading 3 sorts below 3.
   */
  public static final int C_3072F6_disabled=0x7f06001e;

  public static final int C_333333=0x7f06001f;

  public static final int C_3F75FC=0x7f060020;

  public static final int C_4C0918=0x7f060021;

  public static final int C_648FFC=0x7f060022;

  public static final int C_666666=0x7f060023;

  public static final int C_666666_translucent=0x7f060024;

  public static final int C_7C25D8=0x7f060025;

  public static final int C_8C000000=0x7f060026;

  public static final int C_999999=0x7f060027;

  public static final int C_BFD5FF=0x7f060028;

  /**
   * C_C takes 0x29, between C_BFD5FF (0x28) and C_CCCCCC (0x2a). A name that is a prefix of
   * another sorts first, so the three-character C_C precedes every longer name that starts with
   * C_C.
   */
  public static final int C_C=0x7f060029;

  public static final int C_CCCCCC=0x7f06002a;

  public static final int C_DDDDDD=0x7f06002b;

  public static final int C_DEDEDE=0x7f06002c;

  public static final int C_E01717=0x7f06002d;

  public static final int C_E7E7E7=0x7f06002e;

  public static final int C_EAEFFC=0x7f06002f;

  public static final int C_EDEDED=0x7f060030;

  public static final int C_EF6218=0x7f060031;

  public static final int C_EFF6FF=0x7f060032;

  /**
   * C_F0F1FF_70 at 0x33 sits between C_EFF6FF and C_F1414F because only the first differing
   * character counts: '0' after F sorts below '1' after F, and the _70 tail plays no part.
   */
  public static final int C_F0F1FF_70=0x7f060033;

  public static final int C_F1414F=0x7f060034;

  public static final int C_F1F1F1=0x7f060035;

  public static final int C_F2F2F2=0x7f060036;

  public static final int C_F7F7F7=0x7f060037;

  public static final int C_F8F8F8=0x7f060038;

  public static final int C_F9F9F9=0x7f060039;

  public static final int C_F9FAFC=0x7f06003a;

  public static final int C_FA5151=0x7f06003b;

  public static final int C_FB703F=0x7f06003c;

  public static final int C_FCFCFC=0x7f06003d;

  public static final int C_FE4948=0x7f06003e;

  public static final int C_FE604A=0x7f06003f;

  public static final int C_FE8242=0x7f060040;

  public static final int C_FEB056=0x7f060041;

  public static final int C_FF0306=0x7f060042;

  public static final int C_FF3E7D=0x7f060043;

  public static final int C_FF3F3F=0x7f060044;

  public static final int C_FF5C5C=0x7f060045;

  /**
   * C_FF5C5C_translucent_o_point_one holds 0x46 = 70, and the next field, C_FF7B00, holds 0x48. So
   * 0x7f060047 appears nowhere in this class, and an id built as this value plus one names no
   * field here.
   */
  public static final int C_FF5C5C_translucent_o_point_one=0x7f060046;

  /**
   * C_FF7B00 is 0x7f060048. Masking with 0xFFFF gives 0x48 = 72, and shifting right by 16 gives
   * 0x7f06 = 32518, the high half every value here shares. Adding 72 to C1 gives 2131099720, its
   * decimal form.
   */
  public static final int C_FF7B00=0x7f060048;

  public static final int C_FF9000=0x7f060049;

  public static final int C_FF913C=0x7f06004a;

  public static final int C_FFE4D4=0x7f06004b;

  /**
   * C_black_34 (0x4c) and C_black_55 (0x4d) close the C group because lowercase letters compare
   * above all digits and uppercase letters. From C1 to here there are 77 fields spread over 78 low
   * halves, and 0x47 is the one that none of them holds.
   */
  public static final int C_black_34=0x7f06004c;

  public static final int C_black_55=0x7f06004d;

  /**
   * GreyWhite, at 0x4e, is the only name that starts with an uppercase letter other than C.
   * Uppercase first letters all sort before lowercase ones, so it falls between the C group and
   * abc_background_cache_hint_selector_material_dark.
   */
  public static final int GreyWhite=0x7f06004e;

  /**
   * From here on every name begins with a lowercase letter. This field is 0x4f = 79, decimal
   * 2131099727. The 25 abc_ fields run without a hole from 0x4f to 0x67, so within that run the
   * difference of two ids equals how many fields apart they are declared.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f06004f;

  public static final int abc_background_cache_hint_selector_material_light=0x7f060050;

  public static final int abc_btn_colored_borderless_text_material=0x7f060051;

  public static final int abc_btn_colored_text_material=0x7f060052;

  public static final int abc_color_highlight_material=0x7f060053;

  public static final int abc_decor_view_status_guard=0x7f060054;

  public static final int abc_decor_view_status_guard_light=0x7f060055;

  /**
   * abc_hint_foreground_material_dark (0x56) and its _light partner (0x57) are adjacent because
   * "dark" sorts before "light". The same holds for every _dark/_light pair in the abc_ run, so
   * there the _light id is always the _dark id plus one.
   */
  public static final int abc_hint_foreground_material_dark=0x7f060056;

  public static final int abc_hint_foreground_material_light=0x7f060057;

  public static final int abc_primary_text_disable_only_material_dark=0x7f060058;

  public static final int abc_primary_text_disable_only_material_light=0x7f060059;

  public static final int abc_primary_text_material_dark=0x7f06005a;

  public static final int abc_primary_text_material_light=0x7f06005b;

  /**
   * abc_search_url_text (0x5c) is followed by its _normal, _pressed and _selected extensions at
   * 0x5d, 0x5e and 0x5f, in that order since 'n' < 'p' < 's'.
   */
  public static final int abc_search_url_text=0x7f06005c;

  public static final int abc_search_url_text_normal=0x7f06005d;

  public static final int abc_search_url_text_pressed=0x7f06005e;

  public static final int abc_search_url_text_selected=0x7f06005f;

  public static final int abc_secondary_text_material_dark=0x7f060060;

  public static final int abc_secondary_text_material_light=0x7f060061;

  public static final int abc_tint_btn_checkable=0x7f060062;

  public static final int abc_tint_default=0x7f060063;

  public static final int abc_tint_edittext=0x7f060064;

  public static final int abc_tint_seek_thumb=0x7f060065;

  public static final int abc_tint_spinner=0x7f060066;

  public static final int abc_tint_switch_track=0x7f060067;

  /**
   * accent_material_dark is 0x68 and accent_material_light is 0x69. The name accent sorts after
   * every abc_ name because 'c' is greater than 'b' in the second letter.
   */
  public static final int accent_material_dark=0x7f060068;

  public static final int accent_material_light=0x7f060069;

  public static final int action_bar_black_title_1f1f1f=0x7f06006a;

  public static final int action_bar_black_title_color=0x7f06006b;

  public static final int alpha_white=0x7f06006c;

  public static final int androidx_core_ripple_material_light=0x7f06006d;

  public static final int androidx_core_secondary_text_default_material_light=0x7f06006e;

  /**
   * approve_green is 0x70, while androidx_core_secondary_text_default_material_light just before
   * it is 0x6e. No field here holds 0x6f, the first hole after the one at 0x47.
   */
  public static final int approve_green=0x7f060070;

  public static final int approve_pass_color=0x7f060071;

  public static final int approve_red=0x7f060072;

  /**
   * Another hole: approve_red is 0x72 and background_floating_material_dark is 0x74, so no field
   * here holds 0x73. Code should compare against the named fields rather than step through the
   * range.
   */
  public static final int background_floating_material_dark=0x7f060074;

  public static final int background_floating_material_light=0x7f060075;

  public static final int background_material_dark=0x7f060076;

  public static final int background_material_light=0x7f060077;

  public static final int bg_approval_done=0x7f060078;

  public static final int bg_color_wait_me_mark=0x7f060079;

  public static final int bg_contract_pass=0x7f06007a;

  public static final int bg_cover_img=0x7f06007b;

  public static final int bg_customer_card_c7=0x7f06007c;

  public static final int bg_enterprise_vip_bar=0x7f06007d;

  public static final int bg_input_disable=0x7f06007e;

  /**
   * bg_order_follow_up_actual_amount at 0x80 = 128 follows bg_input_disable at 0x7e, and no field
   * holds 0x7f. This value, 2131099776 in decimal, is where the low half first reaches 0x80.
   */
  public static final int bg_order_follow_up_actual_amount=0x7f060080;

  public static final int bg_order_follow_up_complete_rate=0x7f060081;

  public static final int bg_order_follow_up_month_plan_indicator=0x7f060082;

  public static final int bg_order_follow_up_remind_to_upload=0x7f060083;

  /**
   * bg_review_refuse is 0x87, although the previous field, bg_order_follow_up_remind_to_upload, is
   * 0x83. Three low halves, 0x84 to 0x86, lie between them with no field.
   */
  public static final int bg_review_refuse=0x7f060087;

  public static final int bg_reviewing=0x7f060088;

  public static final int bg_to_do_task_completed=0x7f060089;

  public static final int bg_to_do_task_expired=0x7f06008a;

  public static final int bg_to_do_task_in_process=0x7f06008b;

  /**
   * black takes 0x8c = 140. bg_to_do_task_completed, _expired and _in_process before it fill 0x89
   * to 0x8b, in that order.
   */
  public static final int black=0x7f06008c;

  public static final int black_80_alpha=0x7f06008d;

  public static final int blue=0x7f06008e;

  public static final int bottom_collected=0x7f06008f;

  public static final int bottom_container_bg=0x7f060090;

  public static final int bottom_navigate_bg=0x7f060091;

  public static final int bottom_text_disable=0x7f060092;

  public static final int bottom_text_enable=0x7f060093;

  /**
   * brand1 (0x94), brand1_20 (0x95), brand1_50 (0x96) and brand2 (0x97) follow one another. The
   * prefix rule puts the shorter brand1 first, and both brand1_ names come before brand2 because
   * '1' is less than '2'.
   */
  public static final int brand1=0x7f060094;

  public static final int brand1_20=0x7f060095;

  public static final int brand1_50=0x7f060096;

  public static final int brand2=0x7f060097;

  public static final int bright_foreground_disabled_material_dark=0x7f060098;

  public static final int bright_foreground_disabled_material_light=0x7f060099;

  public static final int bright_foreground_inverse_material_dark=0x7f06009a;

  public static final int bright_foreground_inverse_material_light=0x7f06009b;

  public static final int bright_foreground_material_dark=0x7f06009c;

  public static final int bright_foreground_material_light=0x7f06009d;

  /**
   * btn1_disable opens at 0xa2 after bright_foreground_material_light at 0x9d. This is the widest
   * gap so far: four low halves, 0x9e to 0xa1, have no field.
   */
  public static final int btn1_disable=0x7f0600a2;

  public static final int btn1_disable_abroad=0x7f0600a3;

  public static final int btn4_disable=0x7f0600a4;

  public static final int btn4_normal=0x7f0600a5;

  public static final int btn4_press=0x7f0600a6;

  public static final int btn_disable=0x7f0600a7;

  public static final int btn_disabled_blue=0x7f0600a8;

  public static final int btn_normal_2=0x7f0600a9;

  public static final int btn_o2o_textcolor=0x7f0600aa;

  public static final int btn_o2o_textcolor_c7=0x7f0600ab;

  public static final int btn_open_new_window=0x7f0600ac;

  public static final int btn_unenabled=0x7f0600ad;

  public static final int business_status_success_bg=0x7f0600ae;

  public static final int button_material_dark=0x7f0600af;

  public static final int button_material_light=0x7f0600b0;

  /**
   * The four cardview_ fields hold 0xb1 to 0xb4. The two _background names precede the two
   * _shadow_ names, and _end_color precedes _start_color since 'e' < 's'.
   */
  public static final int cardview_dark_background=0x7f0600b1;

  public static final int cardview_light_background=0x7f0600b2;

  public static final int cardview_shadow_end_color=0x7f0600b3;

  public static final int cardview_shadow_start_color=0x7f0600b4;

  public static final int ccp_pref_summary=0x7f0600b5;

  public static final int chat_bg=0x7f0600b6;

  /**
   * checkbox_themeable_attribute_color is 0xbd, seven above chat_bg at 0xb6, and no field in this
   * class holds 0xb7 to 0xbc.
   */
  public static final int checkbox_themeable_attribute_color=0x7f0600bd;

  /**
   * color_aaaaaa_content_text starts the color_ run at 0xc3 = 195 (decimal 2131099843), after a
   * further gap from 0xbe to 0xc2. The run ends at color_yellow_b39729, 0xeb, and its 41 fields
   * fill those 41 low halves with no hole.
   */
  public static final int color_aaaaaa_content_text=0x7f0600c3;

  /**
   * Another name for C1, read for the status bar.
   */
  public static final int colorSlotOne=0x7f060000;

  /**
   * color_activity_blue_bg is 0xc4, one above color_aaaaaa_content_text at 0xc3. colorSlotOne,
   * declared between the two, holds 0x7f060000 instead, so declaration order does not predict
   * every value, and any check that the fields ascend must skip that one.
   */
  public static final int color_activity_blue_bg=0x7f0600c4;

  public static final int color_b3b3b3=0x7f0600c5;

  public static final int color_background=0x7f0600c6;

  public static final int color_black_000000_88_transparent=0x7f0600c7;

  /**
   * color_black_333333 (0xc8) and its _90_transparent extension (0xc9) are adjacent by the prefix
   * rule. color_black_b3000000 (0xca) sorts after them because 'b' is greater than '3'.
   */
  public static final int color_black_333333=0x7f0600c8;

  public static final int color_black_333333_90_transparent=0x7f0600c9;

  public static final int color_black_b3000000=0x7f0600ca;

  public static final int color_black_ff333333=0x7f0600cb;

  public static final int color_black_ff666666=0x7f0600cc;

  public static final int color_black_ff999999=0x7f0600cd;

  public static final int color_blue_0888ff=0x7f0600ce;

  public static final int color_btn_save_2=0x7f0600cf;

  public static final int color_c4_n=0x7f0600d0;

  public static final int color_disable_bg=0x7f0600d1;

  public static final int color_full_mark=0x7f0600d2;

  public static final int color_gray_bfc2c5=0x7f0600d3;

  public static final int color_gray_cbd0d8=0x7f0600d4;

  public static final int color_gray_d9d9d9=0x7f0600d5;

  public static final int color_green_00d3a9=0x7f0600d6;

  public static final int color_green_01d9ae=0x7f0600d7;

  public static final int color_green_disable=0x7f0600d8;

  public static final int color_green_text_view_selector=0x7f0600d9;

  public static final int color_grey_555555=0x7f0600da;

  public static final int color_grey_999999=0x7f0600db;

  public static final int color_grey_ababab=0x7f0600dc;

  public static final int color_grey_eaeaea=0x7f0600dd;

  public static final int color_input_solid=0x7f0600de;

  public static final int color_message_default_bg=0x7f0600df;

  public static final int color_notification=0x7f0600e0;

  public static final int color_red_ccfa3c55=0x7f0600e1;

  public static final int color_split_line_cccccc=0x7f0600e2;

  public static final int color_split_line_d9d9d9=0x7f0600e3;

  public static final int color_status_bar=0x7f0600e4;

  /**
   * color_step_indicator (0xe5) comes before its _doing (0xe6) and _undo (0xe7) extensions by the
   * prefix rule, and _doing precedes _undo because 'd' < 'u'.
   */
  public static final int color_step_indicator=0x7f0600e5;

  public static final int color_step_indicator_doing=0x7f0600e6;

  public static final int color_step_indicator_undo=0x7f0600e7;

  public static final int color_txt_common=0x7f0600e8;

  public static final int color_txt_dialog_item=0x7f0600e9;

  public static final int color_yellow_796413=0x7f0600ea;

  public static final int color_yellow_b39729=0x7f0600eb;

  /**
   * common_bg is 0xfd, after color_yellow_b39729 at 0xeb. Seventeen low halves, 0xec to 0xfc, hold
   * no field here, a gap far wider than the earlier ones.
   */
  public static final int common_bg=0x7f0600fd;

  /**
   * Eleven common_google_signin_btn_ fields follow without a hole, 0xfe to 0x108: the five _dark
   * names, then the five _light names, then _tint, since 'd' < 'l' < 't'.
   */
  public static final int common_google_signin_btn_text_dark=0x7f0600fe;

  public static final int common_google_signin_btn_text_dark_default=0x7f0600ff;

  /**
   * common_google_signin_btn_text_dark_disabled is 0x100 = 256, the first low half that needs
   * three hex digits. In decimal it is 2131099904, and Integer.toHexString still prints eight
   * digits, 7f060100, because the top nibble is 7.
   */
  public static final int common_google_signin_btn_text_dark_disabled=0x7f060100;

  public static final int common_google_signin_btn_text_dark_focused=0x7f060101;

  public static final int common_google_signin_btn_text_dark_pressed=0x7f060102;

  public static final int common_google_signin_btn_text_light=0x7f060103;

  public static final int common_google_signin_btn_text_light_default=0x7f060104;

  public static final int common_google_signin_btn_text_light_disabled=0x7f060105;

  public static final int common_google_signin_btn_text_light_focused=0x7f060106;

  public static final int common_google_signin_btn_text_light_pressed=0x7f060107;

  public static final int common_google_signin_btn_tint=0x7f060108;

  public static final int common_hint=0x7f060109;

  public static final int common_listview_divider=0x7f06010a;

  public static final int common_top_bar_right_string_color=0x7f06010b;

  public static final int common_topbar_bg=0x7f06010c;

  public static final int contact_letter_idx_bg=0x7f06010d;

  public static final int contact_list_hover=0x7f06010e;

  public static final int contact_search_hit=0x7f06010f;

  public static final int contacts_letters_color=0x7f060110;

  /**
   * customer_textbtn_blue is 0x112, two above contacts_letters_color at 0x110, and danger1 at
   * 0x115 is three above it. None of 0x111, 0x113 or 0x114 belongs to a field here.
   */
  public static final int customer_textbtn_blue=0x7f060112;

  public static final int danger1=0x7f060115;

  public static final int dark_text=0x7f060116;

  /**
   * default_black, at 0x118, skips 0x117 after dark_text at 0x116.
   */
  public static final int default_black=0x7f060118;

  public static final int default_indexBar_selectedTextColor=0x7f060119;

  public static final int default_indexBar_textColor=0x7f06011a;

  /**
   * design_bottom_navigation_shadow_color starts 38 design_ fields that run without a hole from
   * 0x11b to 0x140, ending at design_snackbar_background_color.
   */
  public static final int design_bottom_navigation_shadow_color=0x7f06011b;

  public static final int design_box_stroke_color=0x7f06011c;

  /**
   * design_dark_default_color_background begins thirteen design_dark_default_color_ fields, 0x11d
   * to 0x129. "dark" sorts before "default" because 'a' is less than 'e', so all of them precede
   * the matching design_default_color_ set.
   */
  public static final int design_dark_default_color_background=0x7f06011d;

  public static final int design_dark_default_color_error=0x7f06011e;

  public static final int design_dark_default_color_on_background=0x7f06011f;

  public static final int design_dark_default_color_on_error=0x7f060120;

  public static final int design_dark_default_color_on_primary=0x7f060121;

  public static final int design_dark_default_color_on_secondary=0x7f060122;

  public static final int design_dark_default_color_on_surface=0x7f060123;

  public static final int design_dark_default_color_primary=0x7f060124;

  public static final int design_dark_default_color_primary_dark=0x7f060125;

  public static final int design_dark_default_color_primary_variant=0x7f060126;

  public static final int design_dark_default_color_secondary=0x7f060127;

  public static final int design_dark_default_color_secondary_variant=0x7f060128;

  public static final int design_dark_default_color_surface=0x7f060129;

  /**
   * design_default_color_background, at 0x12a, starts the second set of thirteen, 0x12a to 0x136.
   * Both sets list the same endings in the same order, so each field here is exactly 13 above the
   * design_dark_default_color_ field with the same ending: 0x12a minus 0x11d is 0xd.
   */
  public static final int design_default_color_background=0x7f06012a;

  public static final int design_default_color_error=0x7f06012b;

  public static final int design_default_color_on_background=0x7f06012c;

  public static final int design_default_color_on_error=0x7f06012d;

  public static final int design_default_color_on_primary=0x7f06012e;

  public static final int design_default_color_on_secondary=0x7f06012f;

  public static final int design_default_color_on_surface=0x7f060130;

  public static final int design_default_color_primary=0x7f060131;

  public static final int design_default_color_primary_dark=0x7f060132;

  public static final int design_default_color_primary_variant=0x7f060133;

  public static final int design_default_color_secondary=0x7f060134;

  public static final int design_default_color_secondary_variant=0x7f060135;

  public static final int design_default_color_surface=0x7f060136;

  public static final int design_error=0x7f060137;

  public static final int design_fab_shadow_end_color=0x7f060138;

  public static final int design_fab_shadow_mid_color=0x7f060139;

  public static final int design_fab_shadow_start_color=0x7f06013a;

  public static final int design_fab_stroke_end_inner_color=0x7f06013b;

  public static final int design_fab_stroke_end_outer_color=0x7f06013c;

  public static final int design_fab_stroke_top_inner_color=0x7f06013d;

  public static final int design_fab_stroke_top_outer_color=0x7f06013e;

  public static final int design_icon_tint=0x7f06013f;

  public static final int design_snackbar_background_color=0x7f060140;

  public static final int dim_foreground_disabled_material_dark=0x7f060141;

  public static final int dim_foreground_disabled_material_light=0x7f060142;

  public static final int dim_foreground_material_dark=0x7f060143;

  public static final int dim_foreground_material_light=0x7f060144;

  public static final int edit_save_btn_color_click=0x7f060145;

  public static final int edit_save_btn_color_disable=0x7f060146;

  public static final int edit_save_btn_text_color=0x7f060147;

  public static final int encode_view=0x7f060148;

  public static final int enterprise_vip_color=0x7f060149;

  public static final int enterprise_vip_rank_color=0x7f06014a;

  public static final int enterprise_vip_reapply_color=0x7f06014b;

  public static final int enterprise_vip_vertify_failed=0x7f06014c;

  public static final int error_color_material_dark=0x7f06014d;

  public static final int error_color_material_light=0x7f06014e;

  /**
   * filter_abroad_textcolor (0x14f) sorts before filter_textcolor (0x150) since 'a' < 't', and
   * filter_textcolor_white (0x151) follows by the prefix rule.
   */
  public static final int filter_abroad_textcolor=0x7f06014f;

  public static final int filter_textcolor=0x7f060150;

  public static final int filter_textcolor_white=0x7f060151;

  /**
   * fontGy1 at 0x152 has an uppercase letter inside its name, but the comparison stops at the
   * third character, 'n' against 'r', before reaching it, so foreground_material_dark comes next
   * at 0x153.
   */
  public static final int fontGy1=0x7f060152;

  public static final int foreground_material_dark=0x7f060153;

  public static final int foreground_material_light=0x7f060154;

  public static final int global_bg=0x7f060155;

  public static final int golden_stars=0x7f060156;

  public static final int gradient_color_end=0x7f060157;

  /**
   * gray (0x158), gray7 (0x159) and grayness (0x15a) show digits sorting before lowercase letters
   * once the shared prefix ends. green_4DC0A4 and grey then take 0x15b and 0x15c.
   */
  public static final int gray=0x7f060158;

  public static final int gray7=0x7f060159;

  public static final int grayness=0x7f06015a;

  public static final int green_4DC0A4=0x7f06015b;

  public static final int grey=0x7f06015c;

  public static final int grey_5c=0x7f06015d;

  public static final int grouplist_bg=0x7f06015e;

  public static final int grouplist_customer=0x7f06015f;

  public static final int grouplist_msg=0x7f060160;

  public static final int grouplist_note=0x7f060161;

  public static final int grouplist_time=0x7f060162;

  public static final int grouplist_title=0x7f060163;

  /**
   * highlighted_text_material_dark is 0x165 after grouplist_title at 0x163, so no field here holds
   * 0x164.
   */
  public static final int highlighted_text_material_dark=0x7f060165;

  public static final int highlighted_text_material_light=0x7f060166;

  public static final int hint_text_color=0x7f060167;

  /**
   * im_bottom_text_disable is 0x169, two above hint_text_color at 0x167, so 0x168 is held by no
   * field.
   */
  public static final int im_bottom_text_disable=0x7f060169;

  public static final int im_list_select_hover=0x7f06016a;

  public static final int input_panel_text_color_757572=0x7f06016b;

  public static final int input_text_bg=0x7f06016c;

  public static final int item_hover=0x7f06016d;

  public static final int lable_engineer_orderlist_item=0x7f06016e;

  public static final int left_ball_color=0x7f06016f;

  /**
   * level_best_color through level_normal_color fill 0x170 to 0x174 in the order best, frozen,
   * high, middle, normal, which is plain alphabetical order of the middle word.
   */
  public static final int level_best_color=0x7f060170;

  public static final int level_frozen_color=0x7f060171;

  public static final int level_high_color=0x7f060172;

  public static final int level_middle_color=0x7f060173;

  public static final int level_normal_color=0x7f060174;

  public static final int light=0x7f060175;

  /**
   * lightyellow at 0x177 follows light at 0x175, and nothing here holds 0x176.
   */
  public static final int lightyellow=0x7f060177;

  public static final int line=0x7f060178;

  public static final int line_e=0x7f060179;

  public static final int line_mine=0x7f06017a;

  public static final int list_devider_color=0x7f06017b;

  public static final int list_divider=0x7f06017c;

  public static final int list_status_up=0x7f06017d;

  public static final int login_phone=0x7f06017e;

  public static final int main_bg_color=0x7f06017f;

  /**
   * material_blue_grey_800 starts 34 material_ fields with no hole, from 0x180 = 384 to 0x1a1.
   * material_grey_50 lands at 0x188, between grey_300 and grey_600, because '5' sorts between '3'
   * and '6' regardless of numeric size.
   */
  public static final int material_blue_grey_800=0x7f060180;

  public static final int material_blue_grey_900=0x7f060181;

  public static final int material_blue_grey_950=0x7f060182;

  public static final int material_cursor_color=0x7f060183;

  public static final int material_deep_teal_200=0x7f060184;

  public static final int material_deep_teal_500=0x7f060185;

  public static final int material_grey_100=0x7f060186;

  public static final int material_grey_300=0x7f060187;

  public static final int material_grey_50=0x7f060188;

  public static final int material_grey_600=0x7f060189;

  public static final int material_grey_800=0x7f06018a;

  public static final int material_grey_850=0x7f06018b;

  public static final int material_grey_900=0x7f06018c;

  public static final int material_on_background_disabled=0x7f06018d;

  public static final int material_on_background_emphasis_high_type=0x7f06018e;

  public static final int material_on_background_emphasis_medium=0x7f06018f;

  public static final int material_on_primary_disabled=0x7f060190;

  public static final int material_on_primary_emphasis_high_type=0x7f060191;

  public static final int material_on_primary_emphasis_medium=0x7f060192;

  public static final int material_on_surface_disabled=0x7f060193;

  public static final int material_on_surface_emphasis_high_type=0x7f060194;

  public static final int material_on_surface_emphasis_medium=0x7f060195;

  public static final int material_on_surface_stroke=0x7f060196;

  public static final int material_slider_active_tick_marks_color=0x7f060197;

  public static final int material_slider_active_track_color=0x7f060198;

  public static final int material_slider_halo_color=0x7f060199;

  public static final int material_slider_inactive_tick_marks_color=0x7f06019a;

  public static final int material_slider_inactive_track_color=0x7f06019b;

  public static final int material_slider_thumb_color=0x7f06019c;

  public static final int material_timepicker_button_background=0x7f06019d;

  public static final int material_timepicker_button_stroke=0x7f06019e;

  public static final int material_timepicker_clock_text_color=0x7f06019f;

  public static final int material_timepicker_clockface=0x7f0601a0;

  public static final int material_timepicker_modebutton_tint=0x7f0601a1;

  public static final int mine_statubar=0x7f0601a2;

  public static final int mine_status_color=0x7f0601a3;

  public static final int ml_camera_navigation_bar_color=0x7f0601a4;

  public static final int ml_camera_status_bar_color=0x7f0601a5;

  public static final int msg_title=0x7f0601a6;

  /**
   * mtrl_bottom_nav_colored_item_tint opens 51 mtrl_ fields that run without a hole from 0x1a7 to
   * 0x1d9. mtrl_ sorts after msg_title (0x1a6) because 't' > 's' in the second letter.
   */
  public static final int mtrl_bottom_nav_colored_item_tint=0x7f0601a7;

  public static final int mtrl_bottom_nav_colored_ripple_color=0x7f0601a8;

  public static final int mtrl_bottom_nav_item_tint=0x7f0601a9;

  public static final int mtrl_bottom_nav_ripple_color=0x7f0601aa;

  public static final int mtrl_btn_bg_color_selector=0x7f0601ab;

  public static final int mtrl_btn_ripple_color=0x7f0601ac;

  public static final int mtrl_btn_stroke_color_selector=0x7f0601ad;

  public static final int mtrl_btn_text_btn_bg_color_selector=0x7f0601ae;

  public static final int mtrl_btn_text_btn_ripple_color=0x7f0601af;

  public static final int mtrl_btn_text_color_disabled=0x7f0601b0;

  public static final int mtrl_btn_text_color_selector=0x7f0601b1;

  public static final int mtrl_btn_transparent_bg_color=0x7f0601b2;

  public static final int mtrl_calendar_item_stroke_color=0x7f0601b3;

  public static final int mtrl_calendar_selected_range=0x7f0601b4;

  public static final int mtrl_card_view_foreground=0x7f0601b5;

  public static final int mtrl_card_view_ripple=0x7f0601b6;

  public static final int mtrl_chip_background_color=0x7f0601b7;

  public static final int mtrl_chip_close_icon_tint=0x7f0601b8;

  public static final int mtrl_chip_surface_color=0x7f0601b9;

  public static final int mtrl_chip_text_color=0x7f0601ba;

  public static final int mtrl_choice_chip_background_color=0x7f0601bb;

  public static final int mtrl_choice_chip_ripple_color=0x7f0601bc;

  public static final int mtrl_choice_chip_text_color=0x7f0601bd;

  public static final int mtrl_error=0x7f0601be;

  public static final int mtrl_fab_bg_color_selector=0x7f0601bf;

  public static final int mtrl_fab_icon_text_color_selector=0x7f0601c0;

  public static final int mtrl_fab_ripple_color=0x7f0601c1;

  public static final int mtrl_filled_background_color=0x7f0601c2;

  public static final int mtrl_filled_icon_tint=0x7f0601c3;

  public static final int mtrl_filled_stroke_color=0x7f0601c4;

  public static final int mtrl_indicator_text_color=0x7f0601c5;

  public static final int mtrl_navigation_item_background_color=0x7f0601c6;

  public static final int mtrl_navigation_item_icon_tint=0x7f0601c7;

  public static final int mtrl_navigation_item_text_color=0x7f0601c8;

  public static final int mtrl_on_primary_text_btn_text_color_selector=0x7f0601c9;

  public static final int mtrl_on_surface_ripple_color=0x7f0601ca;

  public static final int mtrl_outlined_icon_tint=0x7f0601cb;

  public static final int mtrl_outlined_stroke_color=0x7f0601cc;

  public static final int mtrl_popupmenu_overlay_color=0x7f0601cd;

  public static final int mtrl_scrim_color=0x7f0601ce;

  public static final int mtrl_tabs_colored_ripple_color=0x7f0601cf;

  public static final int mtrl_tabs_icon_color_selector=0x7f0601d0;

  public static final int mtrl_tabs_icon_color_selector_colored=0x7f0601d1;

  public static final int mtrl_tabs_legacy_text_color_selector=0x7f0601d2;

  public static final int mtrl_tabs_ripple_color=0x7f0601d3;

  public static final int mtrl_text_btn_text_color_selector=0x7f0601d4;

  public static final int mtrl_textinput_default_box_stroke_color=0x7f0601d5;

  public static final int mtrl_textinput_disabled_color=0x7f0601d6;

  public static final int mtrl_textinput_filled_box_default_background_color=0x7f0601d7;

  public static final int mtrl_textinput_focused_box_stroke_color=0x7f0601d8;

  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f0601d9;

  /**
   * navpage is 0x1da and not_today_select_view_color is 0x1dc, so no field here holds 0x1db.
   */
  public static final int navpage=0x7f0601da;

  public static final int not_today_select_view_color=0x7f0601dc;

  public static final int notice_text_color=0x7f0601dd;

  public static final int notification_action_color_filter=0x7f0601de;

  public static final int notification_icon_bg_color=0x7f0601df;

  public static final int notification_material_background_media_default_color=0x7f0601e0;

  public static final int online_service_text_color=0x7f0601e1;

  public static final int orderlist_item_text_gray=0x7f0601e2;

  public static final int orderlist_title_bg=0x7f0601e3;

  public static final int orderlist_title_text_n=0x7f0601e4;

  public static final int orderlist_title_text_s=0x7f0601e5;

  public static final int ordertitle_textcolor=0x7f0601e6;

  public static final int packet_cooper=0x7f0601e7;

  public static final int packet_gold=0x7f0601e8;

  public static final int packet_silver=0x7f0601e9;

  public static final int partner_color_red=0x7f0601ea;

  /**
   * The nine pickerview_ fields hold 0x1eb to 0x1f3 with no hole. pickerview_bgColor_ sorts before
   * pickerview_bg_topbar because uppercase 'C' (0x43) compares below '_' (0x5F).
   */
  public static final int pickerview_bgColor_default=0x7f0601eb;

  public static final int pickerview_bgColor_overlay=0x7f0601ec;

  public static final int pickerview_bg_topbar=0x7f0601ed;

  public static final int pickerview_timebtn_nor=0x7f0601ee;

  public static final int pickerview_timebtn_pre=0x7f0601ef;

  public static final int pickerview_topbar_title=0x7f0601f0;

  public static final int pickerview_wheelview_textcolor_center=0x7f0601f1;

  public static final int pickerview_wheelview_textcolor_divider=0x7f0601f2;

  public static final int pickerview_wheelview_textcolor_out=0x7f0601f3;

  public static final int pie_title_end_color=0x7f0601f4;

  public static final int pie_title_start_color=0x7f0601f5;

  /**
   * places_autocomplete_error_button starts 17 places_ fields, 0x1f6 to 0x206, all consecutive.
   * The places_text_ names follow places_autocomplete_ because 't' > 'a', and the places_ui_ names
   * come last since 'u' > 't'.
   */
  public static final int places_autocomplete_error_button=0x7f0601f6;

  public static final int places_autocomplete_error_message=0x7f0601f7;

  public static final int places_autocomplete_fullscreen_background=0x7f0601f8;

  public static final int places_autocomplete_list_background=0x7f0601f9;

  public static final int places_autocomplete_prediction_primary_text=0x7f0601fa;

  public static final int places_autocomplete_prediction_primary_text_highlight=0x7f0601fb;

  public static final int places_autocomplete_prediction_secondary_text=0x7f0601fc;

  public static final int places_autocomplete_search_hint=0x7f0601fd;

  public static final int places_autocomplete_search_text=0x7f0601fe;

  public static final int places_autocomplete_separator=0x7f0601ff;

  /**
   * places_text_black_alpha_26 (0x200 = 512, decimal 2131100160) and its _87 partner (0x201)
   * precede the two white_ names because 'b' < 'w'.
   */
  public static final int places_text_black_alpha_26=0x7f060200;

  public static final int places_text_black_alpha_87=0x7f060201;

  public static final int places_text_white_alpha_26=0x7f060202;

  public static final int places_text_white_alpha_87=0x7f060203;

  public static final int places_ui_default_primary=0x7f060204;

  public static final int places_ui_default_primary_dark=0x7f060205;

  public static final int places_ui_default_text=0x7f060206;

  public static final int possible_result_points=0x7f060207;

  public static final int press_mask=0x7f060208;

  public static final int preview_toolbar=0x7f060209;

  public static final int primary_dark_material_dark=0x7f06020a;

  public static final int primary_dark_material_light=0x7f06020b;

  public static final int primary_material_dark=0x7f06020c;

  public static final int primary_material_light=0x7f06020d;

  public static final int primary_text_default_material_dark=0x7f06020e;

  public static final int primary_text_default_material_light=0x7f06020f;

  public static final int primary_text_disabled_material_dark=0x7f060210;

  public static final int primary_text_disabled_material_light=0x7f060211;

  public static final int process_bg=0x7f060212;

  public static final int progress_active=0x7f060213;

  public static final int progress_unactive=0x7f060214;

  public static final int purple_200=0x7f060215;

  public static final int purple_500=0x7f060216;

  public static final int purple_700=0x7f060217;

  /**
   * quantum_amber100 opens 343 quantum_ fields that run without a single hole, from 0x218 (decimal
   * 2131100184) to 0x36e (decimal 2131100526). With no gaps, quantum_yellowA700 minus
   * quantum_amber100 equals 342, one less than the count.
   */
  public static final int quantum_amber100=0x7f060218;

  public static final int quantum_amber200=0x7f060219;

  public static final int quantum_amber300=0x7f06021a;

  public static final int quantum_amber400=0x7f06021b;

  /**
   * quantum_amber50 gets 0x21c, between amber400 (0x21b) and amber500 (0x21d). "50" compares as
   * the characters '5' and '0', which fall after "400" and, being a prefix of "500", before it.
   */
  public static final int quantum_amber50=0x7f06021c;

  public static final int quantum_amber500=0x7f06021d;

  public static final int quantum_amber600=0x7f06021e;

  public static final int quantum_amber700=0x7f06021f;

  public static final int quantum_amber800=0x7f060220;

  public static final int quantum_amber900=0x7f060221;

  /**
   * quantum_amberA100 at 0x222 comes after quantum_amber900 at 0x221 because 'A' (0x41) compares
   * above '9' (0x39). The four A-suffixed names end the amber set at 0x225.
   */
  public static final int quantum_amberA100=0x7f060222;

  public static final int quantum_amberA200=0x7f060223;

  public static final int quantum_amberA400=0x7f060224;

  public static final int quantum_amberA700=0x7f060225;

  /**
   * quantum_black_100 through quantum_black_text fill 0x226 to 0x22a. The underscore compares
   * above every digit and below lowercase letters, so _100 precedes _divider.
   */
  public static final int quantum_black_100=0x7f060226;

  public static final int quantum_black_divider=0x7f060227;

  public static final int quantum_black_hint_text=0x7f060228;

  public static final int quantum_black_secondary_text=0x7f060229;

  public static final int quantum_black_text=0x7f06022a;

  public static final int quantum_bluegrey100=0x7f06022b;

  public static final int quantum_bluegrey200=0x7f06022c;

  public static final int quantum_bluegrey300=0x7f06022d;

  public static final int quantum_bluegrey400=0x7f06022e;

  public static final int quantum_bluegrey50=0x7f06022f;

  public static final int quantum_bluegrey500=0x7f060230;

  public static final int quantum_bluegrey600=0x7f060231;

  public static final int quantum_bluegrey700=0x7f060232;

  public static final int quantum_bluegrey800=0x7f060233;

  public static final int quantum_bluegrey900=0x7f060234;

  public static final int quantum_bluegrey950=0x7f060235;

  /**
   * quantum_brown, at 0x236, has no suffix and so comes first in its set of eleven, 0x236 to
   * 0x240, which has no A-suffixed names.
   */
  public static final int quantum_brown=0x7f060236;

  public static final int quantum_brown100=0x7f060237;

  public static final int quantum_brown200=0x7f060238;

  public static final int quantum_brown300=0x7f060239;

  public static final int quantum_brown400=0x7f06023a;

  public static final int quantum_brown50=0x7f06023b;

  public static final int quantum_brown500=0x7f06023c;

  public static final int quantum_brown600=0x7f06023d;

  public static final int quantum_brown700=0x7f06023e;

  public static final int quantum_brown800=0x7f06023f;

  public static final int quantum_brown900=0x7f060240;

  public static final int quantum_cyan=0x7f060241;

  public static final int quantum_cyan100=0x7f060242;

  public static final int quantum_cyan200=0x7f060243;

  public static final int quantum_cyan300=0x7f060244;

  public static final int quantum_cyan400=0x7f060245;

  public static final int quantum_cyan50=0x7f060246;

  public static final int quantum_cyan500=0x7f060247;

  public static final int quantum_cyan600=0x7f060248;

  public static final int quantum_cyan700=0x7f060249;

  public static final int quantum_cyan800=0x7f06024a;

  public static final int quantum_cyan900=0x7f06024b;

  public static final int quantum_cyanA100=0x7f06024c;

  public static final int quantum_cyanA200=0x7f06024d;

  public static final int quantum_cyanA400=0x7f06024e;

  public static final int quantum_cyanA700=0x7f06024f;

  public static final int quantum_deeporange=0x7f060250;

  public static final int quantum_deeporange100=0x7f060251;

  public static final int quantum_deeporange200=0x7f060252;

  public static final int quantum_deeporange300=0x7f060253;

  public static final int quantum_deeporange400=0x7f060254;

  public static final int quantum_deeporange50=0x7f060255;

  public static final int quantum_deeporange500=0x7f060256;

  public static final int quantum_deeporange600=0x7f060257;

  public static final int quantum_deeporange700=0x7f060258;

  public static final int quantum_deeporange800=0x7f060259;

  public static final int quantum_deeporange900=0x7f06025a;

  public static final int quantum_deeporangeA100=0x7f06025b;

  public static final int quantum_deeporangeA200=0x7f06025c;

  public static final int quantum_deeporangeA400=0x7f06025d;

  public static final int quantum_deeporangeA700=0x7f06025e;

  public static final int quantum_deeppurple=0x7f06025f;

  public static final int quantum_deeppurple100=0x7f060260;

  public static final int quantum_deeppurple200=0x7f060261;

  public static final int quantum_deeppurple300=0x7f060262;

  public static final int quantum_deeppurple400=0x7f060263;

  public static final int quantum_deeppurple50=0x7f060264;

  public static final int quantum_deeppurple500=0x7f060265;

  public static final int quantum_deeppurple600=0x7f060266;

  public static final int quantum_deeppurple700=0x7f060267;

  public static final int quantum_deeppurple800=0x7f060268;

  public static final int quantum_deeppurple900=0x7f060269;

  public static final int quantum_deeppurpleA100=0x7f06026a;

  public static final int quantum_deeppurpleA200=0x7f06026b;

  public static final int quantum_deeppurpleA400=0x7f06026c;

  public static final int quantum_deeppurpleA700=0x7f06026d;

  public static final int quantum_error_dark=0x7f06026e;

  public static final int quantum_error_light=0x7f06026f;

  /**
   * The sets quantum_googblue, googgreen, googred and googyellow take fifteen values each. Their
   * first ids are 0x270, 0x27f, 0x28e and 0x29d, each 15 apart.
   */
  public static final int quantum_googblue=0x7f060270;

  public static final int quantum_googblue100=0x7f060271;

  public static final int quantum_googblue200=0x7f060272;

  public static final int quantum_googblue300=0x7f060273;

  public static final int quantum_googblue400=0x7f060274;

  public static final int quantum_googblue50=0x7f060275;

  public static final int quantum_googblue500=0x7f060276;

  public static final int quantum_googblue600=0x7f060277;

  public static final int quantum_googblue700=0x7f060278;

  public static final int quantum_googblue800=0x7f060279;

  public static final int quantum_googblue900=0x7f06027a;

  public static final int quantum_googblueA100=0x7f06027b;

  public static final int quantum_googblueA200=0x7f06027c;

  public static final int quantum_googblueA400=0x7f06027d;

  public static final int quantum_googblueA700=0x7f06027e;

  public static final int quantum_googgreen=0x7f06027f;

  public static final int quantum_googgreen100=0x7f060280;

  public static final int quantum_googgreen200=0x7f060281;

  public static final int quantum_googgreen300=0x7f060282;

  public static final int quantum_googgreen400=0x7f060283;

  public static final int quantum_googgreen50=0x7f060284;

  public static final int quantum_googgreen500=0x7f060285;

  public static final int quantum_googgreen600=0x7f060286;

  public static final int quantum_googgreen700=0x7f060287;

  public static final int quantum_googgreen800=0x7f060288;

  public static final int quantum_googgreen900=0x7f060289;

  public static final int quantum_googgreenA100=0x7f06028a;

  public static final int quantum_googgreenA200=0x7f06028b;

  public static final int quantum_googgreenA400=0x7f06028c;

  public static final int quantum_googgreenA700=0x7f06028d;

  public static final int quantum_googred=0x7f06028e;

  public static final int quantum_googred100=0x7f06028f;

  public static final int quantum_googred200=0x7f060290;

  public static final int quantum_googred300=0x7f060291;

  public static final int quantum_googred400=0x7f060292;

  public static final int quantum_googred50=0x7f060293;

  public static final int quantum_googred500=0x7f060294;

  public static final int quantum_googred600=0x7f060295;

  public static final int quantum_googred700=0x7f060296;

  public static final int quantum_googred800=0x7f060297;

  public static final int quantum_googred900=0x7f060298;

  public static final int quantum_googredA100=0x7f060299;

  public static final int quantum_googredA200=0x7f06029a;

  public static final int quantum_googredA400=0x7f06029b;

  public static final int quantum_googredA700=0x7f06029c;

  public static final int quantum_googyellow=0x7f06029d;

  public static final int quantum_googyellow100=0x7f06029e;

  public static final int quantum_googyellow200=0x7f06029f;

  public static final int quantum_googyellow300=0x7f0602a0;

  public static final int quantum_googyellow400=0x7f0602a1;

  public static final int quantum_googyellow50=0x7f0602a2;

  public static final int quantum_googyellow500=0x7f0602a3;

  public static final int quantum_googyellow600=0x7f0602a4;

  public static final int quantum_googyellow700=0x7f0602a5;

  public static final int quantum_googyellow800=0x7f0602a6;

  public static final int quantum_googyellow900=0x7f0602a7;

  public static final int quantum_googyellowA100=0x7f0602a8;

  public static final int quantum_googyellowA200=0x7f0602a9;

  public static final int quantum_googyellowA400=0x7f0602aa;

  public static final int quantum_googyellowA700=0x7f0602ab;

  /**
   * quantum_grey at 0x2ac starts a set of thirteen that ends at 0x2b8. quantum_greyblack1000
   * (0x2b7) and quantum_greywhite1000 (0x2b8) come after grey900 because lowercase letters sort
   * above digits.
   */
  public static final int quantum_grey=0x7f0602ac;

  public static final int quantum_grey100=0x7f0602ad;

  public static final int quantum_grey200=0x7f0602ae;

  public static final int quantum_grey300=0x7f0602af;

  public static final int quantum_grey400=0x7f0602b0;

  public static final int quantum_grey50=0x7f0602b1;

  public static final int quantum_grey500=0x7f0602b2;

  public static final int quantum_grey600=0x7f0602b3;

  public static final int quantum_grey700=0x7f0602b4;

  public static final int quantum_grey800=0x7f0602b5;

  public static final int quantum_grey900=0x7f0602b6;

  public static final int quantum_greyblack1000=0x7f0602b7;

  public static final int quantum_greywhite1000=0x7f0602b8;

  public static final int quantum_indigo=0x7f0602b9;

  public static final int quantum_indigo100=0x7f0602ba;

  public static final int quantum_indigo200=0x7f0602bb;

  public static final int quantum_indigo300=0x7f0602bc;

  public static final int quantum_indigo400=0x7f0602bd;

  public static final int quantum_indigo50=0x7f0602be;

  public static final int quantum_indigo500=0x7f0602bf;

  public static final int quantum_indigo600=0x7f0602c0;

  public static final int quantum_indigo700=0x7f0602c1;

  public static final int quantum_indigo800=0x7f0602c2;

  public static final int quantum_indigo900=0x7f0602c3;

  public static final int quantum_indigoA100=0x7f0602c4;

  public static final int quantum_indigoA200=0x7f0602c5;

  public static final int quantum_indigoA400=0x7f0602c6;

  public static final int quantum_indigoA700=0x7f0602c7;

  /**
   * quantum_lightblue (0x2c8) sorts before quantum_lightgreen (0x2d7) because 'b' < 'g', and both
   * come after the indigo set because 'i' < 'l'.
   */
  public static final int quantum_lightblue=0x7f0602c8;

  public static final int quantum_lightblue100=0x7f0602c9;

  public static final int quantum_lightblue200=0x7f0602ca;

  public static final int quantum_lightblue300=0x7f0602cb;

  public static final int quantum_lightblue400=0x7f0602cc;

  public static final int quantum_lightblue50=0x7f0602cd;

  public static final int quantum_lightblue500=0x7f0602ce;

  public static final int quantum_lightblue600=0x7f0602cf;

  public static final int quantum_lightblue700=0x7f0602d0;

  public static final int quantum_lightblue800=0x7f0602d1;

  public static final int quantum_lightblue900=0x7f0602d2;

  public static final int quantum_lightblueA100=0x7f0602d3;

  public static final int quantum_lightblueA200=0x7f0602d4;

  public static final int quantum_lightblueA400=0x7f0602d5;

  public static final int quantum_lightblueA700=0x7f0602d6;

  public static final int quantum_lightgreen=0x7f0602d7;

  public static final int quantum_lightgreen100=0x7f0602d8;

  public static final int quantum_lightgreen200=0x7f0602d9;

  public static final int quantum_lightgreen300=0x7f0602da;

  public static final int quantum_lightgreen400=0x7f0602db;

  public static final int quantum_lightgreen50=0x7f0602dc;

  public static final int quantum_lightgreen500=0x7f0602dd;

  public static final int quantum_lightgreen600=0x7f0602de;

  public static final int quantum_lightgreen700=0x7f0602df;

  public static final int quantum_lightgreen800=0x7f0602e0;

  public static final int quantum_lightgreen900=0x7f0602e1;

  public static final int quantum_lightgreenA100=0x7f0602e2;

  public static final int quantum_lightgreenA200=0x7f0602e3;

  public static final int quantum_lightgreenA400=0x7f0602e4;

  public static final int quantum_lightgreenA700=0x7f0602e5;

  /**
   * quantum_lime is 0x2e6. "lightgreen" and "lime" share "li", and 'g' < 'm' puts the whole
   * lightgreen set first.
   */
  public static final int quantum_lime=0x7f0602e6;

  public static final int quantum_lime100=0x7f0602e7;

  public static final int quantum_lime200=0x7f0602e8;

  public static final int quantum_lime300=0x7f0602e9;

  public static final int quantum_lime400=0x7f0602ea;

  public static final int quantum_lime50=0x7f0602eb;

  public static final int quantum_lime500=0x7f0602ec;

  public static final int quantum_lime600=0x7f0602ed;

  public static final int quantum_lime700=0x7f0602ee;

  public static final int quantum_lime800=0x7f0602ef;

  public static final int quantum_lime900=0x7f0602f0;

  public static final int quantum_limeA100=0x7f0602f1;

  public static final int quantum_limeA200=0x7f0602f2;

  public static final int quantum_limeA400=0x7f0602f3;

  public static final int quantum_limeA700=0x7f0602f4;

  public static final int quantum_orange=0x7f0602f5;

  public static final int quantum_orange100=0x7f0602f6;

  public static final int quantum_orange200=0x7f0602f7;

  public static final int quantum_orange300=0x7f0602f8;

  public static final int quantum_orange400=0x7f0602f9;

  public static final int quantum_orange50=0x7f0602fa;

  public static final int quantum_orange500=0x7f0602fb;

  public static final int quantum_orange600=0x7f0602fc;

  public static final int quantum_orange700=0x7f0602fd;

  public static final int quantum_orange800=0x7f0602fe;

  public static final int quantum_orange900=0x7f0602ff;

  public static final int quantum_orangeA100=0x7f060300;

  public static final int quantum_orangeA200=0x7f060301;

  public static final int quantum_orangeA400=0x7f060302;

  public static final int quantum_orangeA700=0x7f060303;

  public static final int quantum_pink=0x7f060304;

  public static final int quantum_pink100=0x7f060305;

  public static final int quantum_pink200=0x7f060306;

  public static final int quantum_pink300=0x7f060307;

  public static final int quantum_pink400=0x7f060308;

  public static final int quantum_pink50=0x7f060309;

  public static final int quantum_pink500=0x7f06030a;

  public static final int quantum_pink600=0x7f06030b;

  public static final int quantum_pink700=0x7f06030c;

  public static final int quantum_pink800=0x7f06030d;

  public static final int quantum_pink900=0x7f06030e;

  public static final int quantum_pinkA100=0x7f06030f;

  public static final int quantum_pinkA200=0x7f060310;

  public static final int quantum_pinkA400=0x7f060311;

  public static final int quantum_pinkA700=0x7f060312;

  public static final int quantum_purple=0x7f060313;

  public static final int quantum_purple100=0x7f060314;

  public static final int quantum_purple200=0x7f060315;

  public static final int quantum_purple300=0x7f060316;

  public static final int quantum_purple400=0x7f060317;

  public static final int quantum_purple50=0x7f060318;

  public static final int quantum_purple500=0x7f060319;

  public static final int quantum_purple600=0x7f06031a;

  public static final int quantum_purple700=0x7f06031b;

  public static final int quantum_purple800=0x7f06031c;

  public static final int quantum_purple900=0x7f06031d;

  public static final int quantum_purpleA100=0x7f06031e;

  public static final int quantum_purpleA200=0x7f06031f;

  public static final int quantum_purpleA400=0x7f060320;

  public static final int quantum_purpleA700=0x7f060321;

  public static final int quantum_teal=0x7f060322;

  public static final int quantum_teal100=0x7f060323;

  public static final int quantum_teal200=0x7f060324;

  public static final int quantum_teal300=0x7f060325;

  public static final int quantum_teal400=0x7f060326;

  public static final int quantum_teal50=0x7f060327;

  public static final int quantum_teal500=0x7f060328;

  public static final int quantum_teal600=0x7f060329;

  public static final int quantum_teal700=0x7f06032a;

  public static final int quantum_teal800=0x7f06032b;

  public static final int quantum_teal900=0x7f06032c;

  public static final int quantum_tealA100=0x7f06032d;

  public static final int quantum_tealA200=0x7f06032e;

  public static final int quantum_tealA400=0x7f06032f;

  public static final int quantum_tealA700=0x7f060330;

  /**
   * quantum_vanillablue100 at 0x331 begins three sets with no bare-name entry, each holding
   * fourteen values. Their first ids, 0x331, 0x33f and 0x34d, are 14 apart.
   */
  public static final int quantum_vanillablue100=0x7f060331;

  public static final int quantum_vanillablue200=0x7f060332;

  public static final int quantum_vanillablue300=0x7f060333;

  public static final int quantum_vanillablue400=0x7f060334;

  public static final int quantum_vanillablue50=0x7f060335;

  public static final int quantum_vanillablue500=0x7f060336;

  public static final int quantum_vanillablue600=0x7f060337;

  public static final int quantum_vanillablue700=0x7f060338;

  public static final int quantum_vanillablue800=0x7f060339;

  public static final int quantum_vanillablue900=0x7f06033a;

  public static final int quantum_vanillablueA100=0x7f06033b;

  public static final int quantum_vanillablueA200=0x7f06033c;

  public static final int quantum_vanillablueA400=0x7f06033d;

  public static final int quantum_vanillablueA700=0x7f06033e;

  public static final int quantum_vanillagreen100=0x7f06033f;

  public static final int quantum_vanillagreen200=0x7f060340;

  public static final int quantum_vanillagreen300=0x7f060341;

  public static final int quantum_vanillagreen400=0x7f060342;

  public static final int quantum_vanillagreen50=0x7f060343;

  public static final int quantum_vanillagreen500=0x7f060344;

  public static final int quantum_vanillagreen600=0x7f060345;

  public static final int quantum_vanillagreen700=0x7f060346;

  public static final int quantum_vanillagreen800=0x7f060347;

  public static final int quantum_vanillagreen900=0x7f060348;

  public static final int quantum_vanillagreenA100=0x7f060349;

  public static final int quantum_vanillagreenA200=0x7f06034a;

  public static final int quantum_vanillagreenA400=0x7f06034b;

  public static final int quantum_vanillagreenA700=0x7f06034c;

  public static final int quantum_vanillared100=0x7f06034d;

  public static final int quantum_vanillared200=0x7f06034e;

  public static final int quantum_vanillared300=0x7f06034f;

  public static final int quantum_vanillared400=0x7f060350;

  public static final int quantum_vanillared50=0x7f060351;

  public static final int quantum_vanillared500=0x7f060352;

  public static final int quantum_vanillared600=0x7f060353;

  public static final int quantum_vanillared700=0x7f060354;

  public static final int quantum_vanillared800=0x7f060355;

  public static final int quantum_vanillared900=0x7f060356;

  public static final int quantum_vanillaredA100=0x7f060357;

  public static final int quantum_vanillaredA200=0x7f060358;

  public static final int quantum_vanillaredA400=0x7f060359;

  public static final int quantum_vanillaredA700=0x7f06035a;

  /**
   * quantum_white_100 to quantum_white_text (0x35b to 0x35f) repeat the quantum_black_ endings in
   * the same order, so each white_ id is 0x135 above its black_ counterpart: 0x35b minus 0x226.
   */
  public static final int quantum_white_100=0x7f06035b;

  public static final int quantum_white_divider=0x7f06035c;

  public static final int quantum_white_hint_text=0x7f06035d;

  public static final int quantum_white_secondary_text=0x7f06035e;

  public static final int quantum_white_text=0x7f06035f;

  public static final int quantum_yellow=0x7f060360;

  public static final int quantum_yellow100=0x7f060361;

  public static final int quantum_yellow200=0x7f060362;

  public static final int quantum_yellow300=0x7f060363;

  public static final int quantum_yellow400=0x7f060364;

  public static final int quantum_yellow50=0x7f060365;

  public static final int quantum_yellow500=0x7f060366;

  public static final int quantum_yellow600=0x7f060367;

  public static final int quantum_yellow700=0x7f060368;

  public static final int quantum_yellow800=0x7f060369;

  public static final int quantum_yellow900=0x7f06036a;

  public static final int quantum_yellowA100=0x7f06036b;

  public static final int quantum_yellowA200=0x7f06036c;

  public static final int quantum_yellowA400=0x7f06036d;

  public static final int quantum_yellowA700=0x7f06036e;

  /**
   * radiobutton_themeable_attribute_color takes 0x36f, directly after the quantum_ run.
   * rating_default_bg is at 0x371, so no field here holds 0x370.
   */
  public static final int radiobutton_themeable_attribute_color=0x7f06036f;

  public static final int rating_default_bg=0x7f060371;

  public static final int rating_on_bg=0x7f060372;

  public static final int red=0x7f060373;

  public static final int red_order=0x7f060374;

  /**
   * redpacket_amount_color is 0x37a, six above red_order at 0x374, so five low halves, 0x375 to
   * 0x379, hold no field.
   */
  public static final int redpacket_amount_color=0x7f06037a;

  public static final int redpacket_font_color=0x7f06037b;

  public static final int repay_btn=0x7f06037c;

  public static final int report_time_textcolor=0x7f06037d;

  /**
   * result_minor_text at 0x37f follows report_time_textcolor at 0x37d, so 0x37e has no field.
   */
  public static final int result_minor_text=0x7f06037f;

  public static final int result_view=0x7f060380;

  public static final int right_ball_color=0x7f060381;

  public static final int ripple_material_dark=0x7f060382;

  public static final int ripple_material_light=0x7f060383;

  public static final int scan_corner_color=0x7f060384;

  public static final int scan_input_textcolor=0x7f060385;

  public static final int scan_mask=0x7f060386;

  public static final int secondary_text_default_material_dark=0x7f060387;

  public static final int secondary_text_default_material_light=0x7f060388;

  public static final int secondary_text_disabled_material_dark=0x7f060389;

  public static final int secondary_text_disabled_material_light=0x7f06038a;

  /**
   * settle_hint_bg_color is 0x38c after secondary_text_disabled_material_light at 0x38a, and
   * shimmer_color_white later jumps from 0x38e to 0x390. Both gaps are one value wide.
   */
  public static final int settle_hint_bg_color=0x7f06038c;

  public static final int settle_hint_close_normal=0x7f06038d;

  public static final int settle_hint_close_press=0x7f06038e;

  public static final int shimmer_color_white=0x7f060390;

  public static final int split_line_grey_color_d9d9d9=0x7f060391;

  public static final int status_bar=0x7f060392;

  public static final int style_color=0x7f060393;

  /**
   * The six switch_thumb_ fields, 0x394 to 0x399, come in _dark/_light pairs, with each _light id
   * one above its _dark id.
   */
  public static final int switch_thumb_disabled_material_dark=0x7f060394;

  public static final int switch_thumb_disabled_material_light=0x7f060395;

  public static final int switch_thumb_material_dark=0x7f060396;

  public static final int switch_thumb_material_light=0x7f060397;

  public static final int switch_thumb_normal_material_dark=0x7f060398;

  public static final int switch_thumb_normal_material_light=0x7f060399;

  /**
   * The five table_view_default_ fields hold 0x39a to 0x39e. _selected precedes _separator because
   * 'l' < 'p', followed by _shadow, _text and _unselected.
   */
  public static final int table_view_default_selected_background_color=0x7f06039a;

  public static final int table_view_default_separator_color=0x7f06039b;

  public static final int table_view_default_shadow_background_color=0x7f06039c;

  public static final int table_view_default_text_color=0x7f06039d;

  public static final int table_view_default_unselected_background_color=0x7f06039e;

  public static final int teal_200=0x7f06039f;

  public static final int teal_700=0x7f0603a0;

  public static final int tel_web=0x7f0603a1;

  public static final int test_mtrl_calendar_day=0x7f0603a2;

  public static final int test_mtrl_calendar_day_selected=0x7f0603a3;

  /**
   * text_red_disable is 0x3a6 after test_mtrl_calendar_day_selected at 0x3a3. "test" sorts before
   * "text" because 's' < 'x', and 0x3a4 and 0x3a5 have no field here.
   */
  public static final int text_red_disable=0x7f0603a6;

  public static final int text_sign_success=0x7f0603a7;

  public static final int textbtn_color=0x7f0603a8;

  public static final int textbtn_textcolor=0x7f0603a9;

  public static final int textbtn_textcolor_c7=0x7f0603aa;

  public static final int textbtn_textcolor_c7_c66=0x7f0603ab;

  public static final int textbtn_textcolor_sub=0x7f0603ac;

  public static final int textcolor_checkbox_c7=0x7f0603ad;

  public static final int textcolor_order_follow_up_actual_amount=0x7f0603ae;

  public static final int textcolor_tag_effective=0x7f0603af;

  public static final int theme_body=0x7f0603b0;

  /**
   * title_bar_bg opens eleven title_ fields, 0x3b1 to 0x3bb, with no hole. title_bg_color and
   * title_bg_color_t take 0x3b2 and 0x3b3 by the prefix rule.
   */
  public static final int title_bar_bg=0x7f0603b1;

  public static final int title_bg_color=0x7f0603b2;

  public static final int title_bg_color_t=0x7f0603b3;

  public static final int title_color_01d9ae=0x7f0603b4;

  public static final int title_content_color=0x7f0603b5;

  public static final int title_text_d=0x7f0603b6;

  public static final int title_text_n=0x7f0603b7;

  public static final int title_text_p=0x7f0603b8;

  /**
   * title_textcolor (0x3b9) precedes its _dark (0x3ba) and _new (0x3bb) extensions. title_text_d,
   * at 0x3b6, sorts before title_textcolor because '_' (0x5F) is below 'c' (0x63).
   */
  public static final int title_textcolor=0x7f0603b9;

  public static final int title_textcolor_dark=0x7f0603ba;

  public static final int title_textcolor_new=0x7f0603bb;

  public static final int today_select_view_color=0x7f0603bc;

  public static final int tool_bar_bg=0x7f0603bd;

  public static final int tool_bar_content_color=0x7f0603be;

  public static final int tooltip_background_dark=0x7f0603bf;

  public static final int tooltip_background_light=0x7f0603c0;

  public static final int top_bar=0x7f0603c1;

  public static final int transparent=0x7f0603c2;

  /**
   * txt_approval_done is 0x3da, 24 above transparent at 0x3c2. The 23 low halves 0x3c3 to 0x3d9
   * hold no field here, the widest gap in the class.
   */
  public static final int txt_approval_done=0x7f0603da;

  public static final int txt_approval_ing=0x7f0603db;

  public static final int txt_approval_pass=0x7f0603dc;

  public static final int txt_approval_refuse=0x7f0603dd;

  public static final int txt_color_wait_me_mark=0x7f0603de;

  public static final int url_span_link=0x7f0603df;

  public static final int viewfinder_laser=0x7f0603e0;

  /**
   * white is 0x3e1 = 993, decimal 2131100641, and white_20 follows at 0x3e2. white_ninety at 0x3e4
   * leaves 0x3e3 with no field.
   */
  public static final int white=0x7f0603e1;

  public static final int white_20=0x7f0603e2;

  public static final int white_ninety=0x7f0603e4;

  public static final int white_translucent=0x7f0603e5;

  public static final int work_bg_tag_effective=0x7f0603e6;

  /**
   * work_bg_tag_ineffective ends the class with its largest value, 0x7f0603e7, decimal 2131100647.
   * Every constant therefore lies between 2131099648 and this number, and because bit 31 is clear
   * in all of them, a 0 or a negative int can never equal any of them.
   */
  public static final int work_bg_tag_ineffective=0x7f0603e7;
}
