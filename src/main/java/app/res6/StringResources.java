/*
 * Gives each named text entry a fixed int, so other code can name an entry through a field and get
 * back a number it can store, compare or pass on. Apart from the implicit constructor, the only
 * code that runs here is the static block. It executes once when the class is initialized and
 * supplies the ten fields declared without a value. The other fields are constants that the
 * compiler folds into each class that reads them, so reading them never goes through this class at
 * run time. A read of any of the ten block-assigned fields does go through this class, and starts
 * its initialization if that has not yet happened. Values rise down the list in runs broken by
 * gaps, so take a field's value from the field itself and never compute it from a neighbour.
 */
package app.res6;

/**
 * Holds one int ID per named string entry as public static fields on a final class. Every value
 * has 0x7f11 in its upper 16 bits and differs only in the low 16 bits. The range runs from
 * 0x7f110000 (2131820544) to 0x7f110b57 (2131823447), below Integer.MAX_VALUE (2147483647). Every
 * ID is therefore a positive int, and plain signed comparison orders them correctly. No two fields
 * share a value, so each ID picks out exactly one field, and a new entry needs a value not used
 * elsewhere in this list. All fields are plain int, so the compiler cannot tell one ID from
 * another or from any other int.
 */
public final class StringResources {
  /**
   * Fields that get their value on the declaration line, like this one, are compile-time
   * constants. Java copies such a literal into every class that reads it when that class is
   * compiled. A changed number here therefore reaches those classes only after they are
   * recompiled. The same property lets these fields serve as switch case labels and annotation
   * values. The list follows character-code order, so names starting with a capital letter come
   * before all lowercase names. The IDs climb with that order, which makes Agree_with_failure, at
   * 0x7f110000, the lowest value in the class.
   */
  public static final int Agree_with_failure=            0x7f110000;
  /**
   * Are_agree_with follows Agree_with_failure because the two names first differ at the second
   * character, where 'r' (0x72) is above 'g' (0x67), so its ID is one higher, 0x7f110001. Every
   * uppercase letter code lies below every lowercase one, so these capitalised names form their
   * own group at the very bottom of the range.
   */
  public static final int Are_agree_with=            0x7f110001;
  /**
   * This is the last of the three capitalised entries. 'F' (0x46) sorts after 'A' (0x41) and still
   * below any lowercase letter. No value is free between this field at 0x7f110002 and
   * abc_action_bar_home_description at 0x7f110003. A further capitalised entry placed here by name
   * would therefore break the ascending order unless later fields were renumbered.
   */
  public static final int Failed_to_join_the_group_chat=            0x7f110002;
  /**
   * The abc_ entries fill 0x7f110003 through 0x7f11001d with no hole: 0x1d − 0x03 + 1 = 27 fields,
   * ending at abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description=            0x7f110003;
  /**
   * Within the abc_ block the spelling alone decides the order. abc_action_bar_home_description
   * (0x7f110003) comes before this entry (0x7f110004) because 'h' is below 'u'. The bar, menu and
   * mode entries then follow at 0x7f110005 and 0x7f110006 because 'b' < 'm' and, within "me"/"mo",
   * 'e' < 'o'. Their adjacent IDs come from adjacent names and carry no further grouping.
   */
  public static final int abc_action_bar_up_description=            0x7f110004;
  public static final int abc_action_menu_overflow_description=            0x7f110005;
  public static final int abc_action_mode_done=            0x7f110006;
  public static final int abc_activity_chooser_view_see_all=            0x7f110007;
  public static final int abc_activitychooserview_choose_application=            0x7f110008;
  /**
   * abc_capital_off (0x7f110009) comes before abc_capital_on (0x7f11000a) because 'f' (0x66) is
   * below 'n' (0x6e). Which member of the pair is lower depends on the letters, not on any meaning
   * of off or on. Code that picks one of them from a boolean should name each field in its own
   * branch rather than add the boolean to one ID.
   */
  public static final int abc_capital_off=            0x7f110009;
  public static final int abc_capital_on=            0x7f11000a;
  /**
   * The nine abc_menu_..._shortcut_label fields run from 0x7f11000b to 0x7f110013 with no hole
   * (0x13 − 0x0b + 1 = 9). Their order is alphabetical: alt, ctrl, delete, enter, function, meta,
   * shift, space, sym. Spelling alone sets that order, and nothing in the class lets a key or
   * modifier value be turned into one of these IDs by arithmetic.
   */
  public static final int abc_menu_alt_shortcut_label=            0x7f11000b;
  public static final int abc_menu_ctrl_shortcut_label=            0x7f11000c;
  public static final int abc_menu_delete_shortcut_label=            0x7f11000d;
  public static final int abc_menu_enter_shortcut_label=            0x7f11000e;
  public static final int abc_menu_function_shortcut_label=            0x7f11000f;
  public static final int abc_menu_meta_shortcut_label=            0x7f110010;
  public static final int abc_menu_shift_shortcut_label=            0x7f110011;
  public static final int abc_menu_space_shortcut_label=            0x7f110012;
  public static final int abc_menu_sym_shortcut_label=            0x7f110013;
  /**
   * abc_prepend_shortcut_label (0x7f110014) comes straight after the nine menu labels because 'p'
   * sorts after 'm'. It shares their _shortcut_label ending but is not one of the menu group. A
   * loop that walks the menu labels by value has to stop at 0x7f110013 to leave it out.
   */
  public static final int abc_prepend_shortcut_label=            0x7f110014;
  public static final int abc_search_hint=            0x7f110015;
  /**
   * The five abc_searchview_description_ fields (clear, query, search, submit, voice) take
   * 0x7f110016 to 0x7f11001a. abc_search_hint, at 0x7f110015, sorts ahead of them because the '_'
   * (0x5f) after abc_search is below the 'v' (0x76) of abc_searchview.
   */
  public static final int abc_searchview_description_clear=            0x7f110016;
  public static final int abc_searchview_description_query=            0x7f110017;
  public static final int abc_searchview_description_search=            0x7f110018;
  public static final int abc_searchview_description_submit=            0x7f110019;
  public static final int abc_searchview_description_voice=            0x7f11001a;
  public static final int abc_shareactionprovider_share_with=            0x7f11001b;
  public static final int abc_shareactionprovider_share_with_application=            0x7f11001c;
  public static final int abc_toolbar_collapse_description=            0x7f11001d;
  /**
   * abroad_ names sort after the abc_ block because their third character, 'r' (0x72), is above
   * 'c' (0x63). abroad_adjust_location therefore takes 0x7f11001e, the value right after
   * abc_toolbar_collapse_description. It ends the unbroken run that starts at 0x7f110000, which is
   * 0x1e − 0x00 + 1 = 31 fields.
   */
  public static final int abroad_adjust_location=            0x7f11001e;
  /**
   * The numbering jumps here. abroad_adjust_location is 0x7f11001e and this entry is 0x7f110044, a
   * step of 0x26 (38). No field in this class holds a value in between, so a neighbour's ID cannot
   * be found by adding or subtracting one.
   */
  public static final int abroad_collect_info_location=            0x7f110044;
  /**
   * Another gap follows. abroad_collect_info_location is 0x7f110044 and this entry is 0x7f110046,
   * so no field in the class holds 0x7f110045. The abroad_ entries continue in uneven steps up to
   * abroad_upload_location at 0x7f1100ae. An abroad_ name's place in the list only tells which
   * entries are above or below it, not how far apart their values are.
   */
  public static final int abroad_company_location_hint=            0x7f110046;
  public static final int abroad_google_service=            0x7f110055;
  /**
   * abroad_license_upload through abroad_login_with_phone form an unbroken run of five values,
   * 0x7f110065 to 0x7f110069. The neighbours on either side are further off. The previous field
   * sits at 0x7f110055, sixteen below, and abroad_register_city at 0x7f110076, thirteen above.
   */
  public static final int abroad_license_upload=            0x7f110065;
  public static final int abroad_login_hint=            0x7f110066;
  public static final int abroad_login_with_email_or_user=            0x7f110067;
  public static final int abroad_login_with_email_or_user_hint=            0x7f110068;
  public static final int abroad_login_with_phone=            0x7f110069;
  public static final int abroad_register_city=            0x7f110076;
  public static final int abroad_register_country=            0x7f110077;
  public static final int abroad_register_street=            0x7f110079;
  public static final int abroad_russia_area_hint=            0x7f11007c;
  public static final int abroad_select_email=            0x7f11008a;
  /**
   * The three abroad_select_register_ fields are contiguous, 0x7f110093 to 0x7f110095. The
   * matching abroad_register_ fields are 0x7f110076, 0x7f110077 and 0x7f110079. The offset between
   * partners is 0x1d for city and for country but 0x1c for street, so adding one constant to map
   * one set onto the other picks a wrong ID. A table that names both fields of each pair avoids
   * this.
   */
  public static final int abroad_select_register_city=            0x7f110093;
  public static final int abroad_select_register_country=            0x7f110094;
  public static final int abroad_select_register_street=            0x7f110095;
  public static final int abroad_service_privacy=            0x7f11009a;
  public static final int abroad_service_protocel=            0x7f11009b;
  public static final int abroad_upload_bl=            0x7f1100ac;
  public static final int abroad_upload_location=            0x7f1100ae;
  /**
   * The activity_ entries start at 0x7f1100b0, leaving 0x7f1100af unused after
   * abroad_upload_location (0x7f1100ae). Within this pair, tofinish comes before toopen because
   * 'f' (0x66) is below 'o' (0x6f).
   */
  public static final int activity_award_tofinish=            0x7f1100b0;
  public static final int activity_award_toopen=            0x7f1100b1;
  public static final int activity_complete=            0x7f1100b2;
  public static final int activity_detail=            0x7f1100b3;
  /**
   * Each _title entry here sits exactly one above its base name. Examples are good 0x7f1100b4 with
   * good_title 0x7f1100b5, package 0x7f1100b7 with 0x7f1100b8, sku 0x7f1100b9 with 0x7f1100ba, and
   * type 0x7f1100bb with 0x7f1100bc. This holds only because no other name sorts between a base
   * and its _title form. activity_details_more at 0x7f1100b6 shows how another name interrupts the
   * sequence, so +1 is not a rule to compute with.
   */
  public static final int activity_details_good=            0x7f1100b4;
  public static final int activity_details_good_title=            0x7f1100b5;
  public static final int activity_details_more=            0x7f1100b6;
  public static final int activity_details_package=            0x7f1100b7;
  public static final int activity_details_package_title=            0x7f1100b8;
  public static final int activity_details_sku=            0x7f1100b9;
  public static final int activity_details_sku_title=            0x7f1100ba;
  public static final int activity_details_type=            0x7f1100bb;
  public static final int activity_details_type_title=            0x7f1100bc;
  /**
   * activity_noact starts at 0x7f1100c0, with 0x7f1100bd to 0x7f1100bf unused after
   * activity_details_type_title. activity_see_coupon at 0x7f1100c5 then skips 0x7f1100c3 and
   * 0x7f1100c4 after activity_none_main_hint (0x7f1100c2). Gaps like these mean a count of fields
   * cannot be taken from the difference of two IDs.
   */
  public static final int activity_noact=            0x7f1100c0;
  public static final int activity_none_hint=            0x7f1100c1;
  public static final int activity_none_main_hint=            0x7f1100c2;
  public static final int activity_see_coupon=            0x7f1100c5;
  public static final int activity_see_ezvizmoney=            0x7f1100c6;
  public static final int activity_see_lottery=            0x7f1100c7;
  public static final int activity_see_rebate=            0x7f1100c8;
  public static final int activity_take=            0x7f1100c9;
  public static final int activity_take_lottery=            0x7f1100ca;
  public static final int activity_timeout=            0x7f1100cb;
  /**
   * add (0x7f1100ce) and the three add_member entries after it fill 0x7f1100ce to 0x7f1100d1.
   * Short single-word names such as add, back (0x7f110119), camera (0x7f110127) and create
   * (0x7f110208) sit wherever their letters place them. They do not form a block of their own and
   * cannot be listed by a value range.
   */
  public static final int add=            0x7f1100ce;
  public static final int add_member=            0x7f1100cf;
  public static final int add_member_complete=            0x7f1100d0;
  public static final int add_member_oblatix=            0x7f1100d1;
  public static final int adjust_map=            0x7f1100d3;
  public static final int aim_progress_no=            0x7f1100d5;
  public static final int all_images=            0x7f1100d8;
  public static final int androidx_startup=            0x7f1100db;
  /**
   * The four app_login_ entries take 0x7f1100dc to 0x7f1100df, and app_name and
   * app_title_image_preview follow at 0x7f1100e0 and 0x7f1100e1. appbar_scrolling_view_behavior
   * comes after every app_ name, at 0x7f1100e2, because '_' (0x5f) is below 'b' (0x62) at the
   * fourth character.
   */
  public static final int app_login_error_username_or_psw=            0x7f1100dc;
  public static final int app_login_input_psw=            0x7f1100dd;
  public static final int app_login_input_username=            0x7f1100de;
  public static final int app_login_input_username_and_psw=            0x7f1100df;
  public static final int app_name=            0x7f1100e0;
  public static final int app_title_image_preview=            0x7f1100e1;
  public static final int appbar_scrolling_view_behavior=            0x7f1100e2;
  /**
   * apply_beginchat (0x7f1100e7) and apply_joinin (0x7f1100e8) are adjacent. 0x7f1100e3 to
   * 0x7f1100e6 are unused between them and appbar_scrolling_view_behavior. apply_status_waite at
   * 0x7f1100ea leaves 0x7f1100e9 unused as well.
   */
  public static final int apply_beginchat=            0x7f1100e7;
  public static final int apply_joinin=            0x7f1100e8;
  public static final int apply_status_waite=            0x7f1100ea;
  /**
   * After apply_status_waite (0x7f1100ea) the numbering jumps 0x2d (45) to award_finish_alltarget
   * at 0x7f110117. The alltarget and parttarget pair differ by one because 'a' sorts before 'p'
   * after their shared prefix.
   */
  public static final int award_finish_alltarget=            0x7f110117;
  public static final int award_finish_parttarget=            0x7f110118;
  /**
   * From award_finish_alltarget at 0x7f110117 to business_order_failed at 0x7f110123, thirteen
   * entries take consecutive values even though they begin with several different words.
   * Consecutive IDs in this class reflect adjacent names, not a shared feature.
   */
  public static final int back=            0x7f110119;
  public static final int banner_adapter_null_error=            0x7f11011a;
  public static final int bind_date=            0x7f11011b;
  public static final int bottom_sheet_behavior=            0x7f11011c;
  public static final int bottomsheet_action_expand_halfway=            0x7f11011d;
  /**
   * The four brvah_ entries take 0x7f11011e to 0x7f110121. They are distinct from the similarly
   * named plain entries: brvah_app_name is not app_name (0x7f1100e0), and brvah_load_end and
   * brvah_load_failed are not load_end (0x7f1103aa) or load_failed (0x7f1103ab).
   */
  public static final int brvah_app_name=            0x7f11011e;
  public static final int brvah_load_end=            0x7f11011f;
  public static final int brvah_load_failed=            0x7f110120;
  public static final int brvah_loading=            0x7f110121;
  public static final int business_order_exchange=            0x7f110122;
  public static final int business_order_failed=            0x7f110123;
  /**
   * camera lands at 0x7f110127, leaving 0x7f110124 to 0x7f110126 unused after
   * business_order_failed. cancel at 0x7f11012c then skips four more values. cancel is one of
   * several cancel entries with unrelated IDs, including places_cancel (0x7f110488),
   * mtrl_picker_cancel (0x7f110407) and str_cancel (0x7f110670).
   */
  public static final int camera=            0x7f110127;
  public static final int cancel=            0x7f11012c;
  public static final int cancel_team_admin=            0x7f11012d;
  /**
   * capture_video_size_in_kb (0x7f11012f) and capture_video_size_in_mb (0x7f110130) differ only in
   * their unit letters. The kb entry is lower because 'k' (0x6b) comes before 'm' (0x6d). Code
   * that chooses between them by unit should name each field explicitly.
   */
  public static final int capture_video_size_in_kb=            0x7f11012f;
  public static final int capture_video_size_in_mb=            0x7f110130;
  /**
   * character_counter_content_description, character_counter_overflowed_content_description and
   * character_counter_pattern take 0x7f110131 to 0x7f110133 in that order. At their first
   * differing letter the order is 'c' (0x63) < 'o' (0x6f) < 'p' (0x70).
   */
  public static final int character_counter_content_description=            0x7f110131;
  public static final int character_counter_overflowed_content_description=            0x7f110132;
  public static final int character_counter_pattern=            0x7f110133;
  /**
   * The chat_ entries open with six consecutive values, from chat_apply_people at 0x7f110134 to
   * chat_at at 0x7f110139. The four chat_apply_reason entries sit together. The bare name is
   * 0x7f110135, and _edit_default, _edit_hint and _hint follow at 0x7f110136 to 0x7f110138,
   * because 'e' sorts before 'h' after the shared part.
   */
  public static final int chat_apply_people=            0x7f110134;
  public static final int chat_apply_reason=            0x7f110135;
  public static final int chat_apply_reason_edit_default=            0x7f110136;
  public static final int chat_apply_reason_edit_hint=            0x7f110137;
  public static final int chat_apply_reason_hint=            0x7f110138;
  public static final int chat_at=            0x7f110139;
  /**
   * chat_forward (0x7f11013c) leaves 0x7f11013a and 0x7f11013b unused after chat_at. It is a
   * different entry from confirm_forward_to (0x7f1101ba) and forward_to_team (0x7f110353). Entries
   * that read alike are spread apart by their first word.
   */
  public static final int chat_forward=            0x7f11013c;
  public static final int chat_forward_grouptitle=            0x7f11013d;
  /**
   * The eight chat_group_ entries take 0x7f11013e to 0x7f110145 with no hole (0x145 − 0x13e + 1 =
   * 8). The three chat_mute entries, chat_readpack and chat_reply continue the run straight on up
   * to 0x7f11014a. goto_groupchat and the group_ entries lie elsewhere.
   */
  public static final int chat_group_add_scan=            0x7f11013e;
  public static final int chat_group_add_scan_hint=            0x7f11013f;
  public static final int chat_group_apply_scan_hint=            0x7f110140;
  public static final int chat_group_clear_log=            0x7f110141;
  public static final int chat_group_clear_log_all=            0x7f110142;
  public static final int chat_group_code=            0x7f110143;
  public static final int chat_group_detail_title=            0x7f110144;
  public static final int chat_group_num=            0x7f110145;
  public static final int chat_mute=            0x7f110146;
  public static final int chat_mute_if=            0x7f110147;
  public static final int chat_mute_timer=            0x7f110148;
  public static final int chat_readpack=            0x7f110149;
  public static final int chat_reply=            0x7f11014a;
  /**
   * chat_systemmsg_apply (0x7f110154) is ten above chat_reply (0x7f11014a), so the chat_ prefix
   * does not cover one unbroken range of values. A separate set of system-message entries, the
   * im_systemmsg_ fields, sits at 0x7f11038a to 0x7f110390.
   */
  public static final int chat_systemmsg_apply=            0x7f110154;
  /**
   * chatting_send (0x7f11015a) sorts after every chat_ name because at the fifth character '_'
   * (0x5f) is below 't' (0x74). chip_text (0x7f11015e) comes next because 'i' is above 'a' at the
   * third character.
   */
  public static final int chatting_send=            0x7f11015a;
  public static final int chip_text=            0x7f11015e;
  public static final int choose_from_photo_album=            0x7f11015f;
  public static final int clear_empty=            0x7f110160;
  public static final int clear_text_end_icon_content_description=            0x7f110161;
  public static final int click_set=            0x7f110162;
  public static final int close_light_hint=            0x7f110163;
  /**
   * comment_save at 0x7f110180 is 0x1d (29) above close_light_hint (0x7f110163). From here to
   * common_ineffective at 0x7f11019c the values then run without a hole.
   */
  public static final int comment_save=            0x7f110180;
  /**
   * Its fifth character, 'm' (0x6d), is below the 'o' (0x6f) in common_, so this entry sorts and
   * is numbered ahead of the whole common_ group. It is above comment_save because the 'e' there
   * is lower still. Searching the common_ block by value will not find it.
   */
  public static final int commmon_search=            0x7f110181;
  /**
   * From common_clear at 0x7f110182 through common_ineffective at 0x7f11019c there are no holes:
   * 0x19c − 0x182 + 1 = 27 fields, counting common_friday and the fifteen-entry block after it.
   * common_monday then starts again at 0x7f11019e, leaving 0x7f11019d unused.
   */
  public static final int common_clear=            0x7f110182;
  public static final int common_clear_all=            0x7f110183;
  public static final int common_data_error=            0x7f110184;
  public static final int common_del=            0x7f110185;
  public static final int common_dialog_know=            0x7f110186;
  public static final int common_done=            0x7f110187;
  public static final int common_effective=            0x7f110188;
  public static final int common_exit_alert=            0x7f110189;
  public static final int common_exit_register_alert=            0x7f11018a;
  public static final int common_failed_retry=            0x7f11018b;
  /**
   * The common_ weekday fields sit in name order, not week order. common_friday is the lowest at
   * 0x7f11018c and common_wednesday the highest at 0x7f1101b3, with common_ineffective and other
   * entries in between. Look up each day by its own field, not by an offset from another day.
   */
  public static final int common_friday=            0x7f11018c;
  /**
   * The common_google_play_services_ entries run with no hole from 0x7f11018d to 0x7f11019b: 0x19b
   * − 0x18d + 1 = 15 fields.
   */
  public static final int common_google_play_services_enable_button=            0x7f11018d;
  public static final int common_google_play_services_enable_text=            0x7f11018e;
  public static final int common_google_play_services_enable_title=            0x7f11018f;
  public static final int common_google_play_services_install_button=            0x7f110190;
  public static final int common_google_play_services_install_text=            0x7f110191;
  public static final int common_google_play_services_install_title=            0x7f110192;
  public static final int common_google_play_services_notification_channel_name=            0x7f110193;
  public static final int common_google_play_services_notification_ticker=            0x7f110194;
  public static final int common_google_play_services_unknown_issue=            0x7f110195;
  public static final int common_google_play_services_unsupported_text=            0x7f110196;
  public static final int common_google_play_services_update_button=            0x7f110197;
  public static final int common_google_play_services_update_text=            0x7f110198;
  public static final int common_google_play_services_update_title=            0x7f110199;
  public static final int common_google_play_services_updating_text=            0x7f11019a;
  public static final int common_google_play_services_wear_update_text=            0x7f11019b;
  /**
   * common_effective (0x7f110188) and common_ineffective (0x7f11019c) are twenty apart, because
   * other names sort between 'e' and 'i'. No fixed offset links an entry to its negated form.
   */
  public static final int common_ineffective=            0x7f11019c;
  /**
   * In Monday-to-Sunday order the common_ day fields hold 0x7f11019e, 0x7f1101b2, 0x7f1101b3,
   * 0x7f1101b0, 0x7f11018c, 0x7f1101a8 and 0x7f1101ae. The values do not rise with the weekday, so
   * a weekday lookup has to list these seven fields explicitly.
   */
  public static final int common_monday=            0x7f11019e;
  public static final int common_msg=            0x7f11019f;
  public static final int common_no_content=            0x7f1101a0;
  public static final int common_noedit=            0x7f1101a1;
  public static final int common_num_good=            0x7f1101a2;
  public static final int common_open_on_phone=            0x7f1101a3;
  public static final int common_page_error=            0x7f1101a4;
  public static final int common_progressing=            0x7f1101a5;
  public static final int common_refuse_permission=            0x7f1101a6;
  public static final int common_retry=            0x7f1101a7;
  public static final int common_saturday=            0x7f1101a8;
  /**
   * common_save (0x7f1101a9) is one of several save entries with unrelated IDs. Others are save at
   * 0x7f11053e, comment_save at 0x7f110180 and mtrl_picker_save at 0x7f110418. Choose the field by
   * name, since their values show nothing about which ones belong together.
   */
  public static final int common_save=            0x7f1101a9;
  public static final int common_save_tophone_success=            0x7f1101aa;
  public static final int common_signin_button_text=            0x7f1101ab;
  public static final int common_signin_button_text_long=            0x7f1101ac;
  public static final int common_str_pwd=            0x7f1101ad;
  public static final int common_sunday=            0x7f1101ae;
  public static final int common_tel=            0x7f1101af;
  public static final int common_thursday=            0x7f1101b0;
  public static final int common_tuesday=            0x7f1101b2;
  public static final int common_wednesday=            0x7f1101b3;
  public static final int complete=            0x7f1101b8;
  public static final int confirm_forward_to=            0x7f1101ba;
  public static final int confirm_forward_to_title=            0x7f1101bb;
  public static final int connect_server_error_nonet=            0x7f1101bc;
  public static final int connect_vedio_device_fail=            0x7f1101bd;
  public static final int contact_selector=            0x7f1101bf;
  /**
   * The six contents_ entries take 0x7f1101c0 to 0x7f1101c5 in the letter order contact, email,
   * location, phone, sms, text. Turning a kind of content into its ID by a fixed offset would only
   * work if that list of kinds were kept in exactly this order.
   */
  public static final int contents_contact=            0x7f1101c0;
  public static final int contents_email=            0x7f1101c1;
  public static final int contents_location=            0x7f1101c2;
  public static final int contents_phone=            0x7f1101c3;
  public static final int contents_sms=            0x7f1101c4;
  public static final int contents_text=            0x7f1101c5;
  /**
   * contractors (0x7f1101c7) is followed by four longer contractors_ names at 0x7f1101c8 to
   * 0x7f1101cb. The str_contractors_ entries from 0x7f1106b9 onward are a separate set with no
   * fixed offset to these.
   */
  public static final int contractors=            0x7f1101c7;
  public static final int contractors_apply_paused=            0x7f1101c8;
  public static final int contractors_apply_stopped=            0x7f1101c9;
  public static final int contractors_introduce_content=            0x7f1101ca;
  public static final int contractors_pic_display=            0x7f1101cb;
  public static final int conversation_at_me=            0x7f1101cd;
  public static final int copy_has_blank=            0x7f1101ce;
  /**
   * This field and course_comment_people_numbers differ only by a trailing s but hold different
   * IDs, 0x7f1101d6 and 0x7f1101d7. Passing one where the other is meant still compiles, since
   * both are plain ints.
   */
  public static final int course_comment_people_number=            0x7f1101d6;
  public static final int course_comment_people_numbers=            0x7f1101d7;
  public static final int course_data_none=            0x7f1101da;
  /**
   * course_tab_comment jumps 0x25 (37) above course_data_none (0x7f1101da) to 0x7f1101ff. The
   * three course_tab_ entries then run 0x7f1101ff to 0x7f110201. course_zoom_hint is at
   * 0x7f110205.
   */
  public static final int course_tab_comment=            0x7f1101ff;
  public static final int course_tab_comment_counts=            0x7f110200;
  public static final int course_tab_count=            0x7f110201;
  public static final int course_zoom_hint=            0x7f110205;
  /**
   * cpoy_link sorts after every course_ name because its second character 'p' (0x70) is above 'o'
   * (0x6f). It comes before create because 'p' is below 'r'. So cpoy_link and cpoy_link_success
   * take 0x7f110206 and 0x7f110207, between course_zoom_hint (0x7f110205) and create (0x7f110208).
   */
  public static final int cpoy_link=            0x7f110206;
  public static final int cpoy_link_success=            0x7f110207;
  public static final int create=            0x7f110208;
  public static final int create_team_success=            0x7f11020a;
  /**
   * crm_exit_create (0x7f11021c) is 0x12 (18) above create_team_success, and crm_smart_remind
   * (0x7f11023a) is a further 0x1e (30) above that. The crm_ pair is far from contiguous.
   */
  public static final int crm_exit_create=            0x7f11021c;
  public static final int crm_smart_remind=            0x7f11023a;
  /**
   * The customer_ entries span 0x7f110243 to 0x7f1102f9, which is 0x2f9 − 0x243 + 1 = 183 values,
   * yet only twenty fields lie in that span. Only the four customer_business_info entries,
   * 0x7f110243 to 0x7f110246, are consecutive. The rest are spread out.
   */
  public static final int customer_business_info=            0x7f110243;
  public static final int customer_business_info_completed=            0x7f110244;
  public static final int customer_business_info_incomplete=            0x7f110245;
  public static final int customer_business_info_not_complete=            0x7f110246;
  public static final int customer_business_licence=            0x7f110248;
  public static final int customer_company_saleout_stock=            0x7f110252;
  public static final int customer_company_stock=            0x7f110254;
  public static final int customer_contact_add_lefttitle=            0x7f11025a;
  public static final int customer_edit=            0x7f110272;
  public static final int customer_employee_review_no_data=            0x7f11029c;
  public static final int customer_info_please_check=            0x7f1102a6;
  public static final int customer_lisence_none=            0x7f1102aa;
  public static final int customer_mapinfo=            0x7f1102ab;
  public static final int customer_mapinfo_none=            0x7f1102ac;
  public static final int customer_my=            0x7f1102b6;
  public static final int customer_please_edit_content=            0x7f1102c5;
  public static final int customer_search_hint=            0x7f1102cf;
  public static final int customer_service=            0x7f1102d7;
  public static final int customer_share=            0x7f1102da;
  public static final int customer_store_info_please_choose=            0x7f1102f9;
  /**
   * default_filedownloader_notification_content jumps 0x20 (32) above
   * customer_store_info_please_choose (0x7f1102f9) to 0x7f110319. Its _title partner follows at
   * 0x7f11031a because 'c' sorts before 't'.
   */
  public static final int default_filedownloader_notification_content=            0x7f110319;
  public static final int default_filedownloader_notification_title=            0x7f11031a;
  public static final int delete_has_blank=            0x7f11031c;
  public static final int delete_pic_confirm=            0x7f11031d;
  /**
   * From here the dialog_, dismiss_team, done and download_ entries fill 0x7f110325 to 0x7f110332
   * without a hole, which is 14 fields. The six dialog_ entries account for 0x7f110325 to
   * 0x7f11032a.
   */
  public static final int dialog_award_ezvizmoney_hint=            0x7f110325;
  public static final int dialog_award_hint=            0x7f110326;
  public static final int dialog_award_hint_coupon=            0x7f110327;
  public static final int dialog_btn_confim=            0x7f110328;
  public static final int dialog_close=            0x7f110329;
  public static final int dialog_watch=            0x7f11032a;
  /**
   * The bare name, _failed and _success keep this order because 'f' sorts before 's'. The same
   * spacing of three consecutive values appears for invite_member (0x7f11039d), quit_normal_team
   * (0x7f1104a3), quit_team (0x7f1104a6) and remove_member (0x7f1104d0). It comes from spelling
   * alone, so use each _failed and _success field by name rather than adding 1 or 2 to the base.
   */
  public static final int dismiss_team=            0x7f11032b;
  public static final int dismiss_team_failed=            0x7f11032c;
  public static final int dismiss_team_success=            0x7f11032d;
  public static final int done=            0x7f11032e;
  public static final int download_picture_fail=            0x7f11032f;
  public static final int download_progress_description=            0x7f110330;
  public static final int download_video=            0x7f110331;
  public static final int download_video_fail=            0x7f110332;
  public static final int edt_login_abroad_phone_hint=            0x7f110334;
  public static final int edt_name_hint=            0x7f110335;
  public static final int edt_pwd_hint=            0x7f110336;
  public static final int empty=            0x7f110338;
  public static final int error_icon_content_description=            0x7f11033f;
  public static final int errormsg_server=            0x7f110340;
  public static final int exchange_list=            0x7f110342;
  public static final int exposed_dropdown_menu_content_description=            0x7f110343;
  public static final int zenvarix_earphone_hint=            0x7f110344;
  public static final int zenvarix_earphone_no_hint=            0x7f110345;
  public static final int zenvarix_notice_hint_title=            0x7f110346;
  public static final int fab_transformation_scrim_behavior=            0x7f110347;
  public static final int fab_transformation_sheet_behavior=            0x7f110348;
  public static final int fcm_fallback_notification_channel_label=            0x7f11034c;
  /**
   * file_transfer_state_downloaded (0x7f11034e) comes before file_transfer_state_undownload
   * (0x7f11034f) because 'd' is below 'u'. Which state gets the lower ID follows the letters, not
   * any ordering of the states.
   */
  public static final int file_transfer_state_downloaded=            0x7f11034e;
  public static final int file_transfer_state_undownload=            0x7f11034f;
  public static final int filter_digit_letters=            0x7f110350;
  public static final int folder_image_count=            0x7f110352;
  public static final int forward_to_team=            0x7f110353;
  /**
   * The three-letter day fields fri, mon, sat, sun, thu, tue and wed are spread through the list
   * by name. fri is 0x7f110354 and wed is 0x7f110b54, with unrelated entries between each of them.
   * They share no numbering pattern with the common_ or str_ day fields.
   */
  public static final int fri=            0x7f110354;
  public static final int gallery_invalid=            0x7f110355;
  public static final int goto_groupchat=            0x7f11035c;
  public static final int gps=            0x7f11035d;
  /**
   * In left-to-right terms the order would be left, center, right. The IDs instead run center
   * 0x7f11035f, left 0x7f110360, right 0x7f110361. Starting from left and adding one gives right,
   * not center, so map an alignment to one of these by naming the fields.
   */
  public static final int gravity_center=            0x7f11035f;
  public static final int gravity_left=            0x7f110360;
  public static final int gravity_right=            0x7f110361;
  /**
   * group_add_hint through groupnum_search_hint take 0x7f110362 to 0x7f11036a, nine fields with no
   * hole. groupnum_ sorts after every group_ name because '_' (0x5f) is below 'n' (0x6e). Together
   * with the three gravity_ fields the run starts at 0x7f11035f.
   */
  public static final int group_add_hint=            0x7f110362;
  public static final int group_add_success=            0x7f110363;
  public static final int group_delete_failed=            0x7f110364;
  public static final int group_delete_success=            0x7f110365;
  public static final int group_members_del=            0x7f110366;
  public static final int group_members_del_btn=            0x7f110367;
  public static final int group_qrcode_hint=            0x7f110368;
  public static final int group_qrcode_save=            0x7f110369;
  public static final int groupnum_search_hint=            0x7f11036a;
  public static final int hide_bottom_view_on_scroll_behavior=            0x7f11036e;
  public static final int hint_crm_business=            0x7f110370;
  public static final int hint_pwd_low=            0x7f110371;
  public static final int hint_str_customer=            0x7f110372;
  public static final int hint_str_partner=            0x7f110373;
  public static final int home_page_act_time=            0x7f110375;
  public static final int home_page_all_activity=            0x7f110376;
  public static final int home_page_reward=            0x7f110377;
  public static final int home_page_settle=            0x7f110378;
  /**
   * homepage_no_notice (0x7f11037a) follows the home_page_ entries because after "home" the '_'
   * (0x5f) is below 'p' (0x70). 0x7f110379 is unused between the two groups. Values then run
   * without a hole from here to indicator_color_error at 0x7f110394, 27 fields.
   */
  public static final int homepage_no_notice=            0x7f11037a;
  public static final int icon_content_description=            0x7f11037b;
  public static final int ijkplayer_dummy=            0x7f11037c;
  public static final int iknow=            0x7f11037d;
  /**
   * The nineteen im_ entries take 0x7f11037e to 0x7f110390 with no hole (0x390 − 0x37e + 1 = 19).
   * They sort after iknow because 'k' is below 'm', and before image_compressed_size because '_'
   * (0x5f) is below 'a' (0x61).
   */
  public static final int im_add_processing=            0x7f11037e;
  public static final int im_addto_friend=            0x7f11037f;
  public static final int im_addto_friend_failed=            0x7f110380;
  public static final int im_choose=            0x7f110381;
  public static final int im_choose_video=            0x7f110382;
  public static final int im_choose_video_file_size_too_large=            0x7f110383;
  public static final int im_crop=            0x7f110384;
  public static final int im_delete_processing=            0x7f110385;
  public static final int im_done=            0x7f110386;
  public static final int im_finding=            0x7f110387;
  public static final int im_processing=            0x7f110388;
  public static final int im_search_noresult=            0x7f110389;
  /**
   * The seven im_systemmsg_ entries take 0x7f11038a to 0x7f110390. Each past-tense form follows
   * its verb: accept 0x7f11038a with accepted 0x7f11038b, reject 0x7f11038d with rejected
   * 0x7f11038e. company sits between the two pairs because 'c' falls between 'a' and 'r'.
   */
  public static final int im_systemmsg_accept=            0x7f11038a;
  public static final int im_systemmsg_accepted=            0x7f11038b;
  public static final int im_systemmsg_company=            0x7f11038c;
  public static final int im_systemmsg_reject=            0x7f11038d;
  public static final int im_systemmsg_rejected=            0x7f11038e;
  public static final int im_systemmsg_title=            0x7f11038f;
  public static final int im_systemmsg_todo=            0x7f110390;
  public static final int image_compressed_size=            0x7f110391;
  public static final int image_show_error=            0x7f110392;
  public static final int img_limit_50_hint=            0x7f110393;
  public static final int indicator_color_error=            0x7f110394;
  public static final int input_manul_hint=            0x7f110396;
  /**
   * The five input_panel_ entries (file, location, photo, take, video) take 0x7f110397 to
   * 0x7f11039b. input_manul_hint at 0x7f110396 sorts ahead of them because 'm' is below 'p'.
   */
  public static final int input_panel_file=            0x7f110397;
  public static final int input_panel_location=            0x7f110398;
  public static final int input_panel_photo=            0x7f110399;
  public static final int input_panel_take=            0x7f11039a;
  public static final int input_panel_video=            0x7f11039b;
  public static final int invite_member=            0x7f11039d;
  public static final int invite_member_failed=            0x7f11039e;
  public static final int invite_member_success=            0x7f11039f;
  /**
   * is_send_image, is_send_multi_image and is_send_video take 0x7f1103a5 to 0x7f1103a7. 'i' < 'm'
   * < 'v' places the multiple-image form between the single-image and video forms.
   */
  public static final int is_send_image=            0x7f1103a5;
  public static final int is_send_multi_image=            0x7f1103a6;
  public static final int is_send_video=            0x7f1103a7;
  public static final int item_view_role_description=            0x7f1103a8;
  public static final int jump_ad=            0x7f1103a9;
  public static final int load_end=            0x7f1103aa;
  public static final int load_failed=            0x7f1103ab;
  /**
   * This field is declared without a value, so it is not a compile-time constant; the static block
   * at the end assigns it 0x7f1103ac. That value falls between load_failed (0x7f1103ab) and
   * location_adjust (0x7f1103ad), so values still ascend down the list. Because it is not a
   * constant expression, it cannot be a switch case label or an annotation value. Code that
   * branches on it has to compare with if.
   */
  public static final int loading;
  /**
   * location_adjust (0x7f1103ad) is a separate entry from adjust_map (0x7f1100d3) and
   * abroad_adjust_location (0x7f11001e). Names built from the same words in a different order land
   * in unrelated parts of the range.
   */
  public static final int location_adjust=            0x7f1103ad;
  public static final int look_video_fail=            0x7f1103ae;
  public static final int look_video_fail_try_again=            0x7f1103af;
  /**
   * The five main_ entries take 0x7f1103b1 to 0x7f1103b5. main_msg_list_clear_sticky_on_top
   * (0x7f1103b3) and main_msg_list_sticky_on_top (0x7f1103b5) have main_msg_list_delete_chatting
   * between them, so one cannot be reached from the other by adding one.
   */
  public static final int main_empty_group=            0x7f1103b1;
  public static final int main_empty_notice=            0x7f1103b2;
  public static final int main_msg_list_clear_sticky_on_top=            0x7f1103b3;
  public static final int main_msg_list_delete_chatting=            0x7f1103b4;
  public static final int main_msg_list_sticky_on_top=            0x7f1103b5;
  public static final int material_article_tag=            0x7f1103b7;
  public static final int material_clock_display_divider=            0x7f1103b8;
  public static final int material_clock_toggle_content_description=            0x7f1103b9;
  public static final int material_copy_success=            0x7f1103bb;
  public static final int material_hour_selection=            0x7f1103bd;
  public static final int material_hour_suffix=            0x7f1103be;
  public static final int material_minute_selection=            0x7f1103bf;
  public static final int material_minute_suffix=            0x7f1103c0;
  /**
   * material_slider_range_end (0x7f1103c6) comes before material_slider_range_start (0x7f1103c7)
   * because 'e' is below 's'. The lower ID belongs to the end, not the start.
   */
  public static final int material_slider_range_end=            0x7f1103c6;
  public static final int material_slider_range_start=            0x7f1103c7;
  /**
   * The seven material_timepicker_ entries take 0x7f1103c8 to 0x7f1103ce. material_timepicker_am
   * is at 0x7f1103c8 but material_timepicker_pm is at 0x7f1103cc, four above, with the clock-mode,
   * hour and minute entries in between.
   */
  public static final int material_timepicker_am=            0x7f1103c8;
  public static final int material_timepicker_clock_mode_description=            0x7f1103c9;
  public static final int material_timepicker_hour=            0x7f1103ca;
  public static final int material_timepicker_minute=            0x7f1103cb;
  public static final int material_timepicker_pm=            0x7f1103cc;
  public static final int material_timepicker_select_time=            0x7f1103cd;
  public static final int material_timepicker_text_input_mode_description=            0x7f1103ce;
  public static final int memory_out=            0x7f1103d4;
  public static final int menu=            0x7f1103d5;
  /**
   * From mine_user_belong at 0x7f1103d8 through money_unit at 0x7f1103e7 the values run with no
   * hole: sixteen fields covering the eight mine_user_ entries, the six mobile entries, mon and
   * money_unit.
   */
  public static final int mine_user_belong=            0x7f1103d8;
  public static final int mine_user_increase=            0x7f1103d9;
  public static final int mine_user_monthrebate=            0x7f1103da;
  public static final int mine_user_online_device=            0x7f1103db;
  public static final int mine_user_operation=            0x7f1103dc;
  public static final int mine_user_real_saleamount=            0x7f1103dd;
  public static final int mine_user_rebate=            0x7f1103de;
  public static final int mine_user_rebates_point=            0x7f1103df;
  /**
   * mobile_first is 0x7f1103e1, but mobile_second is 0x7f1103e4 and mobile_third 0x7f1103e5.
   * mobile_play and mobile_play_hint sort between first and second. Adding one to mobile_first
   * therefore gives mobile_play, not mobile_second.
   */
  public static final int mobile=            0x7f1103e0;
  public static final int mobile_first=            0x7f1103e1;
  public static final int mobile_play=            0x7f1103e2;
  public static final int mobile_play_hint=            0x7f1103e3;
  public static final int mobile_second=            0x7f1103e4;
  public static final int mobile_third=            0x7f1103e5;
  public static final int mon=            0x7f1103e6;
  public static final int money_unit=            0x7f1103e7;
  public static final int msg_dnd=            0x7f1103f2;
  /**
   * mtrl_badge_numberless_content_description (0x7f110400) is 0xe (14) above msg_dnd (0x7f1103f2).
   * From here to mtrl_picker_toggle_to_year_selection (0x7f110422) there are no holes.
   */
  public static final int mtrl_badge_numberless_content_description=            0x7f110400;
  public static final int mtrl_chip_close_icon_content_description=            0x7f110401;
  public static final int mtrl_exceed_max_badge_number_content_description=            0x7f110402;
  public static final int mtrl_exceed_max_badge_number_suffix=            0x7f110403;
  /**
   * The mtrl_picker_ entries are contiguous from 0x7f110404 to 0x7f110422: 0x422 − 0x404 + 1 = 31
   * fields.
   */
  public static final int mtrl_picker_a11y_next_month=            0x7f110404;
  public static final int mtrl_picker_a11y_prev_month=            0x7f110405;
  public static final int mtrl_picker_announce_current_selection=            0x7f110406;
  public static final int mtrl_picker_cancel=            0x7f110407;
  public static final int mtrl_picker_confirm=            0x7f110408;
  public static final int mtrl_picker_date_header_selected=            0x7f110409;
  public static final int mtrl_picker_date_header_title=            0x7f11040a;
  public static final int mtrl_picker_date_header_unselected=            0x7f11040b;
  public static final int mtrl_picker_day_of_week_column_header=            0x7f11040c;
  public static final int mtrl_picker_invalid_format=            0x7f11040d;
  public static final int mtrl_picker_invalid_format_example=            0x7f11040e;
  public static final int mtrl_picker_invalid_format_use=            0x7f11040f;
  public static final int mtrl_picker_invalid_range=            0x7f110410;
  public static final int mtrl_picker_navigate_to_year_description=            0x7f110411;
  public static final int mtrl_picker_out_of_range=            0x7f110412;
  public static final int mtrl_picker_range_header_only_end_selected=            0x7f110413;
  public static final int mtrl_picker_range_header_only_start_selected=            0x7f110414;
  public static final int mtrl_picker_range_header_selected=            0x7f110415;
  public static final int mtrl_picker_range_header_title=            0x7f110416;
  public static final int mtrl_picker_range_header_unselected=            0x7f110417;
  public static final int mtrl_picker_save=            0x7f110418;
  public static final int mtrl_picker_text_input_date_hint=            0x7f110419;
  /**
   * As with the slider entries, mtrl_picker_text_input_date_range_end_hint (0x7f11041a) sits one
   * below mtrl_picker_text_input_date_range_start_hint (0x7f11041b) because 'e' sorts before 's'.
   */
  public static final int mtrl_picker_text_input_date_range_end_hint=            0x7f11041a;
  public static final int mtrl_picker_text_input_date_range_start_hint=            0x7f11041b;
  public static final int mtrl_picker_text_input_day_abbr=            0x7f11041c;
  public static final int mtrl_picker_text_input_month_abbr=            0x7f11041d;
  public static final int mtrl_picker_text_input_year_abbr=            0x7f11041e;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=            0x7f11041f;
  public static final int mtrl_picker_toggle_to_day_selection=            0x7f110420;
  public static final int mtrl_picker_toggle_to_text_input_mode=            0x7f110421;
  public static final int mtrl_picker_toggle_to_year_selection=            0x7f110422;
  public static final int multi_image_compressed_size=            0x7f110424;
  public static final int mute_msg=            0x7f110425;
  public static final int my_team_card=            0x7f110426;
  public static final int network_is_not_available=            0x7f110427;
  public static final int never_login=            0x7f110428;
  public static final int no_net=            0x7f11042a;
  public static final int no_permission=            0x7f11042b;
  public static final int no_photo=            0x7f11042c;
  public static final int no_programs_to_open=            0x7f11042d;
  public static final int no_url=            0x7f11042f;
  public static final int none_conversation=            0x7f110433;
  /**
   * The three normal_team_ entries take 0x7f110434 to 0x7f110436. They are distinct from
   * team_invalid_tip (0x7f110ad9) and team_not_exist (0x7f110ae7), which lie far up in the team_
   * block.
   */
  public static final int normal_team_invalid_tip=            0x7f110434;
  public static final int normal_team_name=            0x7f110435;
  public static final int normal_team_not_exist=            0x7f110436;
  public static final int not_allow_empty=            0x7f110437;
  public static final int not_save=            0x7f110438;
  /**
   * notice_edit and its three longer forms, plus notice_no_member_del, take 0x7f110439 to
   * 0x7f11043d. notice_send then skips three values to 0x7f110441.
   */
  public static final int notice_edit=            0x7f110439;
  public static final int notice_edit_error_hint=            0x7f11043a;
  public static final int notice_edit_hint=            0x7f11043b;
  public static final int notice_edit_hint_title=            0x7f11043c;
  public static final int notice_no_member_del=            0x7f11043d;
  public static final int notice_send=            0x7f110441;
  public static final int now_allow_space=            0x7f110442;
  /**
   * ok (0x7f110444) and str_ok (0x7f11089d) are two separate entries with their own IDs.
   */
  public static final int ok=            0x7f110444;
  /**
   * The mixed case does not move this entry. The order is settled at the second character, where
   * 'n' (0x6e) falls between the 'k' of ok and the 'p' of open_light_hint. The value 0x7f110445
   * between ok and this field is unused.
   */
  public static final int oneMoreTimePress=            0x7f110446;
  public static final int open_light_hint=            0x7f110447;
  public static final int open_with_other_app=            0x7f110449;
  public static final int orderlist_finish=            0x7f110456;
  public static final int orderlist_noorder_hint=            0x7f110457;
  public static final int orderlist_noorder_hint_help=            0x7f110458;
  public static final int orderlist_todo=            0x7f110459;
  public static final int origin=            0x7f11045a;
  public static final int origin_size=            0x7f11045b;
  public static final int password_toggle_content_description=            0x7f11045c;
  /**
   * The four path_password_ entries take 0x7f11045d to 0x7f110460.
   * password_toggle_content_description sits just before them at 0x7f11045c because "pas" sorts
   * below "pat".
   */
  public static final int path_password_eye=            0x7f11045d;
  public static final int path_password_eye_mask_strike_through=            0x7f11045e;
  public static final int path_password_eye_mask_visible=            0x7f11045f;
  public static final int path_password_strike_through=            0x7f110460;
  /**
   * The eleven permission_ entries take 0x7f110461 to 0x7f11046b without a hole. They are separate
   * from the str_permission_ entries further down. For example, permission_storage here is an
   * inline constant at 0x7f11046b, while str_permission_storage is 0x7f1108cf and is set in the
   * static block.
   */
  public static final int permission_call=            0x7f110461;
  public static final int permission_camera=            0x7f110462;
  public static final int permission_camera_and_microphone=            0x7f110463;
  public static final int permission_camera_and_storage=            0x7f110464;
  public static final int permission_camera_microphone_and_storage=            0x7f110465;
  public static final int permission_denied_camera=            0x7f110466;
  public static final int permission_location=            0x7f110467;
  public static final int permission_microphone=            0x7f110468;
  public static final int permission_notification=            0x7f110469;
  public static final int permission_photo_and_video=            0x7f11046a;
  public static final int permission_storage=            0x7f11046b;
  public static final int personal_username=            0x7f11046e;
  public static final int photo_crop=            0x7f110470;
  /**
   * From photo_crop at 0x7f110470 through preview_image_count at 0x7f110492 the values run without
   * a hole: 35 fields, covering picker_image_, pickerview_, picture_save_, places_, please_ and
   * preview_. picker_image_ sorts before pickerview_ because '_' (0x5f) is below 'v' (0x76).
   */
  public static final int picker_image_album_empty=            0x7f110471;
  public static final int picker_image_album_loading=            0x7f110472;
  public static final int picker_image_done_select=            0x7f110473;
  public static final int picker_image_error=            0x7f110474;
  public static final int picker_image_exceed_max_image_select=            0x7f110475;
  public static final int picker_image_folder=            0x7f110476;
  public static final int picker_image_folder_info=            0x7f110477;
  public static final int picker_image_preview=            0x7f110478;
  public static final int picker_image_preview_original=            0x7f110479;
  public static final int picker_image_send=            0x7f11047a;
  /**
   * The six pickerview_ unit entries follow spelling, not unit size: day 0x7f11047b, hours,
   * minutes, month, seconds, year 0x7f110480. month falls between minutes and seconds, so an index
   * over time units from large to small cannot be added to pickerview_day.
   */
  public static final int pickerview_day=            0x7f11047b;
  public static final int pickerview_hours=            0x7f11047c;
  public static final int pickerview_minutes=            0x7f11047d;
  public static final int pickerview_month=            0x7f11047e;
  public static final int pickerview_seconds=            0x7f11047f;
  public static final int pickerview_year=            0x7f110480;
  public static final int picture_save_fail=            0x7f110481;
  public static final int picture_save_succeed=            0x7f110482;
  public static final int picture_save_to=            0x7f110483;
  /**
   * The eight places_ entries take 0x7f110484 to 0x7f11048b with no hole. The four
   * places_autocomplete_ entries come first because 'a' is below 'c', 'p', 's' and 't'.
   */
  public static final int places_autocomplete_clear_button=            0x7f110484;
  public static final int places_autocomplete_label=            0x7f110485;
  public static final int places_autocomplete_no_results_for_query=            0x7f110486;
  public static final int places_autocomplete_search_hint=            0x7f110487;
  public static final int places_cancel=            0x7f110488;
  public static final int places_powered_by_google=            0x7f110489;
  public static final int places_search_error=            0x7f11048a;
  public static final int places_try_again=            0x7f11048b;
  public static final int play_now=            0x7f11048c;
  public static final int player_replay=            0x7f11048d;
  /**
   * please_input, please_select and please_upload take 0x7f11048e to 0x7f110490. They are distinct
   * from str_please_select at 0x7f1108ec.
   */
  public static final int please_input=            0x7f11048e;
  public static final int please_select=            0x7f11048f;
  public static final int please_upload=            0x7f110490;
  public static final int preview_count=            0x7f110491;
  public static final int preview_image_count=            0x7f110492;
  /**
   * pull_to_refresh_header_hint_normal and pull_to_refresh_header_hint_normal2 are separate
   * entries, 0x7f11049a and 0x7f11049b. The 2 is part of the name, not an index to compute with.
   */
  public static final int pull_to_refresh_header_hint_loading=            0x7f110499;
  public static final int pull_to_refresh_header_hint_normal=            0x7f11049a;
  public static final int pull_to_refresh_header_hint_normal2=            0x7f11049b;
  public static final int pull_to_refresh_header_hint_ready=            0x7f11049c;
  public static final int pull_to_refresh_header_last_time=            0x7f11049d;
  public static final int pull_to_refresh_no_more_data=            0x7f11049e;
  /**
   * The four push_ entries take 0x7f11049f to 0x7f1104a2. The quit_ trios that follow continue the
   * run to 0x7f1104a8 without a hole.
   */
  public static final int push_editlist=            0x7f11049f;
  public static final int push_goodlist=            0x7f1104a0;
  public static final int push_goodlist_num=            0x7f1104a1;
  public static final int push_servicelist=            0x7f1104a2;
  public static final int quit_normal_team=            0x7f1104a3;
  public static final int quit_normal_team_failed=            0x7f1104a4;
  public static final int quit_normal_team_success=            0x7f1104a5;
  public static final int quit_team=            0x7f1104a6;
  public static final int quit_team_failed=            0x7f1104a7;
  public static final int quit_team_success=            0x7f1104a8;
  /**
   * reach_team_member_capacity jumps 0x17 (23) above quit_team_success (0x7f1104a8) to 0x7f1104bf.
   */
  public static final int reach_team_member_capacity=            0x7f1104bf;
  public static final int readed=            0x7f1104c1;
  public static final int rebate_balance_cumulative=            0x7f1104c2;
  public static final int rebate_balance_current=            0x7f1104c3;
  public static final int rebate_month_sum=            0x7f1104c4;
  /**
   * recapture through recording_max_time take 0x7f1104c5 to 0x7f1104cc with no hole. The
   * record_audio entries precede the recording_ entries because after "record" the '_' (0x5f) is
   * below 'i' (0x69).
   */
  public static final int recapture=            0x7f1104c5;
  public static final int record_audio=            0x7f1104c6;
  public static final int record_audio_end=            0x7f1104c7;
  public static final int record_audio_permission=            0x7f1104c8;
  public static final int recording_cancel=            0x7f1104c9;
  public static final int recording_cancel_tip=            0x7f1104ca;
  public static final int recording_error=            0x7f1104cb;
  public static final int recording_max_time=            0x7f1104cc;
  public static final int remove=            0x7f1104cf;
  public static final int remove_member=            0x7f1104d0;
  public static final int remove_member_failed=            0x7f1104d1;
  public static final int remove_member_success=            0x7f1104d2;
  public static final int repair_list=            0x7f1104d3;
  public static final int repeat_download_message=            0x7f1104d4;
  public static final int repeat_send_has_blank=            0x7f1104d5;
  public static final int repeat_send_message=            0x7f1104d6;
  public static final int reply_success=            0x7f1104de;
  public static final int revoke_error=            0x7f1104ef;
  public static final int revoke_failed=            0x7f1104f0;
  /**
   * The 26 reward_ entries take 0x7f1104f1 to 0x7f11050a with no hole (0x50a − 0x4f1 + 1 = 26).
   * Including the revoke_ pair before and the entries after, the run spans 0x7f1104ef to
   * 0x7f11050e, 32 fields.
   */
  public static final int reward_account_money_soon_tips=            0x7f1104f1;
  public static final int reward_alipay_account=            0x7f1104f2;
  public static final int reward_alipay_account_change=            0x7f1104f3;
  public static final int reward_bind_alipay_msg=            0x7f1104f4;
  public static final int reward_bind_immediately=            0x7f1104f5;
  public static final int reward_bind_none=            0x7f1104f6;
  public static final int reward_bind_refuse=            0x7f1104f7;
  public static final int reward_customer_list=            0x7f1104f8;
  public static final int reward_customer_mine=            0x7f1104f9;
  public static final int reward_exclusive_retailer=            0x7f1104fa;
  public static final int reward_get_redpacket=            0x7f1104fb;
  public static final int reward_install=            0x7f1104fc;
  public static final int reward_list_unreceived_tip=            0x7f1104fd;
  public static final int reward_max_value=            0x7f1104fe;
  public static final int reward_money_soon=            0x7f1104ff;
  public static final int reward_open_redpacket=            0x7f110500;
  public static final int reward_packet_copper=            0x7f110501;
  public static final int reward_packet_gold=            0x7f110502;
  public static final int reward_please_bind_alipay=            0x7f110503;
  public static final int reward_psw_verify_lable=            0x7f110504;
  public static final int reward_red_packet_empty_tip=            0x7f110505;
  public static final int reward_register_immediately=            0x7f110506;
  public static final int reward_register_msg=            0x7f110507;
  public static final int reward_rule=            0x7f110508;
  public static final int reward_see_rule=            0x7f110509;
  public static final int reward_unopen_num=            0x7f11050a;
  /**
   * reward_packet_copper (0x7f110501), reward_packet_gold (0x7f110502) and rewrad_packet_silver
   * (0x7f11050c) are not adjacent. At the fourth character rewrad_ has 'r' where reward_ has 'a',
   * so both rewrad_ fields sort after the whole reward_ run.
   */
  public static final int rewrad_label_cash=            0x7f11050b;
  public static final int rewrad_packet_silver=            0x7f11050c;
  public static final int room_at_someone=            0x7f11050d;
  public static final int route_failed_hint=            0x7f11050e;
  /**
   * sat jumps 0x2f (47) above route_failed_hint (0x7f11050e) to 0x7f11053d. save and its two
   * longer forms follow directly.
   */
  public static final int sat=            0x7f11053d;
  public static final int save=            0x7f11053e;
  public static final int save_picture_failed=            0x7f11053f;
  public static final int save_to_device=            0x7f110540;
  /**
   * The scan_ entries are not contiguous: scan_apply_text 0x7f110541, scan_invite_text 0x7f110543,
   * the two scan_result_ entries 0x7f110546 and 0x7f110547, then scan_text 0x7f110548.
   */
  public static final int scan_apply_text=            0x7f110541;
  public static final int scan_invite_text=            0x7f110543;
  public static final int scan_result_group_title=            0x7f110546;
  public static final int scan_result_member_title=            0x7f110547;
  public static final int scan_text=            0x7f110548;
  public static final int sdcard_not_enough_error=            0x7f110549;
  public static final int sdcard_not_enough_head_error=            0x7f11054a;
  public static final int sdcard_not_exist_error=            0x7f11054b;
  public static final int search=            0x7f11054c;
  public static final int search_hasjoined=            0x7f11054d;
  public static final int search_hint=            0x7f11054e;
  public static final int search_menu_title=            0x7f11054f;
  public static final int search_result_num=            0x7f110552;
  public static final int search_scan_title=            0x7f110553;
  /**
   * select and its three longer forms take 0x7f110559 to 0x7f11055c. The five values 0x7f110554 to
   * 0x7f110558 after search_scan_title are unused.
   */
  public static final int select=            0x7f110559;
  public static final int select_complete=            0x7f11055a;
  public static final int select_limit=            0x7f11055b;
  public static final int select_photo=            0x7f11055c;
  public static final int send=            0x7f110562;
  public static final int send_limit_to_c_tips=            0x7f110563;
  public static final int send_success=            0x7f110564;
  public static final int send_the_request_is=            0x7f110565;
  /**
   * The six service_type_tab_ entries take 0x7f110567 to 0x7f11056c in letter order. finished
   * comes first, and the five pending_ forms follow sorted by their last word, so the IDs do not
   * follow any progression of the states they name.
   */
  public static final int service_type_tab_finished=            0x7f110567;
  public static final int service_type_tab_pending_appointment=            0x7f110568;
  public static final int service_type_tab_pending_finish=            0x7f110569;
  public static final int service_type_tab_pending_receipt=            0x7f11056a;
  public static final int service_type_tab_pending_sign_in=            0x7f11056b;
  public static final int service_type_tab_pending_sing_for=            0x7f11056c;
  public static final int set_head_image=            0x7f110570;
  public static final int set_team_admin=            0x7f110571;
  public static final int settle_remind=            0x7f110572;
  public static final int settle_remind_overcash=            0x7f110573;
  public static final int settle_remind_overtime=            0x7f110574;
  public static final int shop_tax_pic=            0x7f11057f;
  public static final int signature_title=            0x7f110581;
  public static final int signature_title_pic=            0x7f110582;
  public static final int signature_title_reject=            0x7f110583;
  public static final int start_camera_to_record_failed=            0x7f110585;
  public static final int status_bar_notification_info_overflow=            0x7f110586;
  public static final int stop_fail_maybe_stopped=            0x7f110592;
  /**
   * The str_ entries begin after another jump, from stop_fail_maybe_stopped at 0x7f110592 to
   * 0x7f1105ed, a step of 0x5b (91).
   */
  public static final int str_add_appointment_visit=            0x7f1105ed;
  /**
   * str_add_cover is 0x7f1105f0, three above str_add_appointment_visit (0x7f1105ed). Within the
   * str_ block, single steps are the exception, not the rule.
   */
  public static final int str_add_cover=            0x7f1105f0;
  public static final int str_address=            0x7f1105fb;
  public static final int str_address_detail=            0x7f1105fc;
  public static final int str_all=            0x7f1105ff;
  public static final int str_all_personnel=            0x7f110600;
  /**
   * The five str_allow_ entries take 0x7f110602 to 0x7f110606. str_allow_settings sits between the
   * phone and storage forms because 'p' < 's', and "se" sorts below "st". storage comes before
   * store because 'a' is below 'e'.
   */
  public static final int str_allow_location_settings=            0x7f110602;
  public static final int str_allow_phone_settings=            0x7f110603;
  public static final int str_allow_settings=            0x7f110604;
  public static final int str_allow_storage_settings=            0x7f110605;
  public static final int str_allow_store_settings=            0x7f110606;
  public static final int str_apply_abandon=            0x7f11060f;
  public static final int str_apply_cancel=            0x7f110611;
  public static final int str_apply_checking_first=            0x7f110613;
  public static final int str_apply_checking_first_hint=            0x7f110614;
  public static final int str_apply_failed_reason=            0x7f110619;
  public static final int str_apply_failed_reason_second_retail_tip=            0x7f11061a;
  public static final int str_apply_failed_title=            0x7f11061b;
  public static final int str_apply_re=            0x7f110620;
  public static final int str_area=            0x7f11062f;
  public static final int str_area_scale=            0x7f110630;
  public static final int str_ask_check=            0x7f110631;
  /**
   * The number in each str_auth_error_ name is not an offset into the IDs. Through
   * str_auth_error_1021 the ID happens to equal 0x7f110636 + (suffix − 1001); for example, 1010
   * gives 0x7f11063f. After that the suffixes skip to 1023, 1026, 1041 and on to 1222, while the
   * IDs keep stepping by one. So str_auth_error_1023 is 0x7f11064b, not 0x7f11064c, and
   * str_auth_error_1222 is 0x7f110652. Map each suffix to its field explicitly; computing the ID
   * from the suffix selects the wrong entry.
   */
  public static final int str_auth_error_1001=            0x7f110636;
  public static final int str_auth_error_1002=            0x7f110637;
  public static final int str_auth_error_1003=            0x7f110638;
  public static final int str_auth_error_1004=            0x7f110639;
  public static final int str_auth_error_1005=            0x7f11063a;
  public static final int str_auth_error_1006=            0x7f11063b;
  public static final int str_auth_error_1007=            0x7f11063c;
  public static final int str_auth_error_1008=            0x7f11063d;
  public static final int str_auth_error_1009=            0x7f11063e;
  public static final int str_auth_error_1010=            0x7f11063f;
  public static final int str_auth_error_1011=            0x7f110640;
  public static final int str_auth_error_1012=            0x7f110641;
  public static final int str_auth_error_1013=            0x7f110642;
  public static final int str_auth_error_1014=            0x7f110643;
  public static final int str_auth_error_1015=            0x7f110644;
  public static final int str_auth_error_1016=            0x7f110645;
  public static final int str_auth_error_1017=            0x7f110646;
  public static final int str_auth_error_1018=            0x7f110647;
  public static final int str_auth_error_1019=            0x7f110648;
  public static final int str_auth_error_1020=            0x7f110649;
  public static final int str_auth_error_1021=            0x7f11064a;
  public static final int str_auth_error_1023=            0x7f11064b;
  public static final int str_auth_error_1026=            0x7f11064c;
  public static final int str_auth_error_1041=            0x7f11064d;
  public static final int str_auth_error_1043=            0x7f11064e;
  public static final int str_auth_error_1060=            0x7f11064f;
  public static final int str_auth_error_1065=            0x7f110650;
  public static final int str_auth_error_1068=            0x7f110651;
  /**
   * This entry ends the str_auth_error_ run. All 29 of those fields fill 0x7f110636 to 0x7f110652
   * with no hole (0x652 − 0x636 + 1 = 29).
   */
  public static final int str_auth_error_1222=            0x7f110652;
  public static final int str_baidu_map=            0x7f110658;
  public static final int str_baidu_map_install_hint=            0x7f110659;
  public static final int str_barcode_invalid=            0x7f11065a;
  public static final int str_barcode_not_recognized_in_photo=            0x7f11065b;
  public static final int str_bind_success=            0x7f110661;
  public static final int str_cancel=            0x7f110670;
  public static final int str_cancelorder=            0x7f110673;
  public static final int str_case_profile=            0x7f110675;
  public static final int str_cert_building=            0x7f110676;
  public static final int str_cert_building_ai=            0x7f110677;
  public static final int str_cert_province=            0x7f110678;
  public static final int str_change_baidu=            0x7f110679;
  public static final int str_chatroom_admin=            0x7f11067b;
  public static final int str_check_map=            0x7f11067f;
  public static final int str_click_location=            0x7f110684;
  /**
   * str_collapse through str_company fill 0x7f11068a to 0x7f1106a1 without a hole, 24 fields.
   * str_comment_ sorts before str_commented ('_' < 'e'), and both sort before str_common_ ('e' <
   * 'o').
   */
  public static final int str_collapse=            0x7f11068a;
  public static final int str_comment_none=            0x7f11068b;
  public static final int str_comment_people_none=            0x7f11068c;
  public static final int str_commented=            0x7f11068d;
  /**
   * The nineteen str_common_ entries take 0x7f11068e to 0x7f1106a0. They are unrelated to the
   * common_ entries near 0x7f110182, and str_common_company (0x7f110695) is a different entry from
   * str_company (0x7f1106a1).
   */
  public static final int str_common_area_selected=            0x7f11068e;
  public static final int str_common_area_selected_num=            0x7f11068f;
  public static final int str_common_auth_success=            0x7f110690;
  public static final int str_common_commit=            0x7f110691;
  public static final int str_common_committed=            0x7f110692;
  public static final int str_common_committed_failed=            0x7f110693;
  public static final int str_common_committing=            0x7f110694;
  public static final int str_common_company=            0x7f110695;
  public static final int str_common_discard=            0x7f110696;
  public static final int str_common_input_hint=            0x7f110697;
  public static final int str_common_loading_address=            0x7f110698;
  public static final int str_common_locate_failed=            0x7f110699;
  public static final int str_common_never_remind=            0x7f11069a;
  public static final int str_common_no=            0x7f11069b;
  public static final int str_common_numberindex=            0x7f11069c;
  public static final int str_common_personal=            0x7f11069d;
  public static final int str_common_remark=            0x7f11069e;
  public static final int str_common_saved=            0x7f11069f;
  public static final int str_common_star=            0x7f1106a0;
  public static final int str_company=            0x7f1106a1;
  public static final int str_confirm_delete_all_history=            0x7f1106ae;
  /**
   * The seven str_contractors_ entries take 0x7f1106b9 to 0x7f1106c0. 0x7f1106be is unused between
   * str_contractors_protocel and str_contractors_service_region.
   */
  public static final int str_contractors_contact=            0x7f1106b9;
  public static final int str_contractors_home=            0x7f1106ba;
  public static final int str_contractors_info_title=            0x7f1106bb;
  public static final int str_contractors_monitor=            0x7f1106bc;
  public static final int str_contractors_protocel=            0x7f1106bd;
  public static final int str_contractors_service_region=            0x7f1106bf;
  public static final int str_contractors_set_servicelocation=            0x7f1106c0;
  public static final int str_copy=            0x7f1106c7;
  public static final int str_copywriting_past=            0x7f1106c8;
  public static final int str_course_add_comment=            0x7f1106cd;
  public static final int str_course_comment_send=            0x7f1106db;
  public static final int str_course_comment_title=            0x7f1106dc;
  public static final int str_course_examination=            0x7f1106e1;
  public static final int str_course_live_in=            0x7f1106e7;
  public static final int str_course_newest=            0x7f1106f2;
  public static final int str_course_replay=            0x7f1106fe;
  public static final int str_course_replay_hint=            0x7f1106ff;
  public static final int str_course_tag_clear=            0x7f110710;
  public static final int str_create_new_record=            0x7f110717;
  public static final int str_current_month=            0x7f11071b;
  public static final int str_current_week=            0x7f11071d;
  public static final int str_customer_info_loading_pls_wait=            0x7f110726;
  public static final int str_data_none=            0x7f110729;
  public static final int str_delete=            0x7f110730;
  public static final int str_delete_video_confirm=            0x7f110734;
  public static final int str_deliveryinfo_add=            0x7f110737;
  public static final int str_device_info=            0x7f110739;
  public static final int str_device_search=            0x7f11073a;
  public static final int str_dialog_delete_tip=            0x7f11073d;
  public static final int str_dialog_item_album=            0x7f11073f;
  public static final int str_dialog_item_camera=            0x7f110740;
  public static final int str_dialog_item_engineer_order=            0x7f110741;
  public static final int str_dialog_not_show_tip=            0x7f110743;
  public static final int str_dialog_show_tip=            0x7f110744;
  public static final int str_disagree=            0x7f110745;
  /**
   * The str_download entries are sparse: str_download 0x7f11074a, then _failed, _ing, _over,
   * _start and _yes at 0x7f11074c to 0x7f110755 with holes. str_downloaded (0x7f110756) and
   * str_downloading (0x7f110757) come after all of them because '_' (0x5f) is below 'e' and 'i'.
   */
  public static final int str_download=            0x7f11074a;
  public static final int str_download_failed=            0x7f11074c;
  public static final int str_download_ing=            0x7f11074d;
  public static final int str_download_over=            0x7f11074f;
  public static final int str_download_start=            0x7f110752;
  public static final int str_download_yes=            0x7f110755;
  public static final int str_downloaded=            0x7f110756;
  public static final int str_downloading=            0x7f110757;
  public static final int str_edit_case=            0x7f11075d;
  public static final int str_english_protocol_name=            0x7f110764;
  public static final int str_error_parse=            0x7f11076c;
  /**
   * Assigned 0x7f11076e in the static block, between str_error_parse (0x7f11076c) and str_exit
   * (0x7f110773). It is not a constant expression, so code comparing against it must use if rather
   * than a case label.
   */
  public static final int str_error_unknow;
  public static final int str_exit=            0x7f110773;
  public static final int str_expand=            0x7f110778;
  public static final int str_oblatix_dynamics=            0x7f11077f;
  public static final int str_fail_the_audit=            0x7f11078a;
  public static final int str_feedback=            0x7f11078e;
  public static final int str_file_download_openhint=            0x7f11078f;
  public static final int str_file_open_failed=            0x7f110790;
  public static final int str_file_size=            0x7f110791;
  public static final int str_filter_area=            0x7f110793;
  public static final int str_find_serial_near_barcode=            0x7f110796;
  /**
   * str_fri and str_friday_short hold consecutive IDs, 0x7f1107a2 and 0x7f1107a3, and each later
   * day pair does the same (str_mon 0x7f11083b, str_monday_short 0x7f11083c). That adjacency
   * follows from name order alone, and nothing in the class ties a pair together. Refer to each
   * entry by its own field instead of adding one to the other.
   */
  public static final int str_fri=            0x7f1107a2;
  public static final int str_friday_short=            0x7f1107a3;
  public static final int str_go_back_today=            0x7f1107ad;
  public static final int str_google_map=            0x7f1107b2;
  public static final int str_google_map_install_hint=            0x7f1107b3;
  public static final int str_got_it=            0x7f1107b4;
  public static final int str_gps_permission_subtitle=            0x7f1107b5;
  public static final int str_gps_permission_title=            0x7f1107b6;
  public static final int str_group_applyjoin=            0x7f1107b7;
  public static final int str_group_create=            0x7f1107b8;
  public static final int str_group_members_tips=            0x7f1107b9;
  public static final int str_group_notice_tips=            0x7f1107ba;
  public static final int str_hangup=            0x7f1107bf;
  public static final int str_hint_order_search=            0x7f1107cb;
  public static final int str_i_know=            0x7f1107d2;
  public static final int str_im_login_failed=            0x7f1107d5;
  public static final int str_im_storage_permission_hint=            0x7f1107d6;
  /**
   * str_image_show (0x7f1107d7) and str_image_show_numb (0x7f1107d8) precede str_img_count
   * (0x7f1107d9) because at the second letter after str_i, 'a' is below 'g'.
   */
  public static final int str_image_show=            0x7f1107d7;
  public static final int str_image_show_numb=            0x7f1107d8;
  public static final int str_img_count=            0x7f1107d9;
  public static final int str_in_processing=            0x7f1107dd;
  public static final int str_info_error=            0x7f1107df;
  public static final int str_input_code_in_img=            0x7f1107e3;
  public static final int str_input_serial_view_device_info=            0x7f1107fb;
  public static final int str_input_title=            0x7f1107fc;
  public static final int str_latest_information=            0x7f110819;
  public static final int str_live_end=            0x7f11081d;
  public static final int str_location_failed=            0x7f11081f;
  public static final int str_location_failed_please_retry=            0x7f110820;
  public static final int str_location_nearby=            0x7f110822;
  public static final int str_location_permission_title=            0x7f110824;
  /**
   * str_login is 0x7f110826 and str_login_out_hint 0x7f110828, with 0x7f110827 unused. str_logout
   * (0x7f110829) and str_logout_hint (0x7f11082a) follow because 'i' is below 'o'.
   * str_login_out_hint and str_logout_hint are different entries.
   */
  public static final int str_login=            0x7f110826;
  public static final int str_login_out_hint=            0x7f110828;
  public static final int str_logout=            0x7f110829;
  public static final int str_logout_hint=            0x7f11082a;
  public static final int str_make_phone_call=            0x7f110831;
  public static final int str_manager=            0x7f110832;
  public static final int str_market_material=            0x7f110833;
  public static final int str_model_no=            0x7f110839;
  public static final int str_mon=            0x7f11083b;
  public static final int str_monday_short=            0x7f11083c;
  public static final int str_more=            0x7f110841;
  public static final int str_more_redeem_product_with_num=            0x7f110844;
  public static final int str_more_text_view_expand=            0x7f110845;
  public static final int str_more_text_view_fold=            0x7f110846;
  public static final int str_msg_notice=            0x7f110848;
  public static final int str_msg_promition=            0x7f110849;
  public static final int str_net_error=            0x7f110853;
  public static final int str_net_httperror=            0x7f110854;
  public static final int str_net_request_error=            0x7f110855;
  public static final int str_net_retry=            0x7f110856;
  public static final int str_net_servererror=            0x7f110857;
  public static final int str_net_set=            0x7f110858;
  public static final int str_net_timeout=            0x7f110859;
  /**
   * Assigned 0x7f11085a in the static block. With that value, the str_net_ entries fill 0x7f110853
   * through 0x7f11085b with no hole: nine fields from str_net_error to str_net_workerror. Only
   * this one of the nine is read at run time rather than copied into the classes that use it.
   */
  public static final int str_net_unknown;
  public static final int str_net_workerror=            0x7f11085b;
  public static final int str_new_pwd=            0x7f11085e;
  public static final int str_new_pwd_hint=            0x7f11085f;
  public static final int str_nextstep=            0x7f110860;
  /**
   * str_no (0x7f110861) and str_yes (0x7f110aa8) lie far apart. Any yes/no pairing has to name
   * both fields rather than rely on an offset. The str_no_ forms follow str_no directly at
   * 0x7f110862 and 0x7f110863.
   */
  public static final int str_no=            0x7f110861;
  public static final int str_no_appointment_information=            0x7f110862;
  public static final int str_no_arrangement=            0x7f110863;
  public static final int str_no_result=            0x7f11086f;
  public static final int str_not_install_map_app=            0x7f110879;
  public static final int str_not_show=            0x7f11087e;
  public static final int str_noupdate=            0x7f11088e;
  /**
   * The nine str_o2oorder_ entries take 0x7f110893 to 0x7f11089b without a hole. They sort before
   * str_obtain_from_album and str_ok because the digit '2' (0x32) is below any letter, such as 'b'
   * (0x62) or 'k'.
   */
  public static final int str_o2oorder_addreversation=            0x7f110893;
  public static final int str_o2oorder_appraise_bad=            0x7f110894;
  public static final int str_o2oorder_appraise_common=            0x7f110895;
  public static final int str_o2oorder_appraise_good=            0x7f110896;
  public static final int str_o2oorder_pic_example=            0x7f110897;
  public static final int str_o2oorder_remark_addhint_close=            0x7f110898;
  public static final int str_o2oorder_reversation_addhint=            0x7f110899;
  public static final int str_o2oorder_service_remark_none_hint=            0x7f11089a;
  public static final int str_o2oorder_service_remark_none_title=            0x7f11089b;
  /**
   * Assigned 0x7f11089c in the static block, between str_o2oorder_service_remark_none_title
   * (0x7f11089b) and str_ok (0x7f11089d). It is not a constant expression.
   */
  public static final int str_obtain_from_album;
  public static final int str_ok=            0x7f11089d;
  public static final int str_online_server=            0x7f11089e;
  public static final int str_open_locate=            0x7f1108a1;
  public static final int str_operation_report=            0x7f1108a2;
  public static final int str_overload_count_limit=            0x7f1108ab;
  public static final int str_packet_grant_alipay=            0x7f1108ad;
  public static final int str_pause_download=            0x7f1108b7;
  /**
   * The str_permission_ entries from str_permission_allow (0x7f1108bb) to str_permission_usage
   * (0x7f1108da) fill every value in between: 0x8da − 0x8bb + 1 = 32 fields. One of them,
   * str_permission_storage, gets its value from the static block rather than its own line.
   */
  public static final int str_permission_allow=            0x7f1108bb;
  public static final int str_permission_audio_all=            0x7f1108bc;
  public static final int str_permission_audio_record=            0x7f1108bd;
  public static final int str_permission_audio_record_audio=            0x7f1108be;
  public static final int str_permission_audio_record_audio_storage=            0x7f1108bf;
  public static final int str_permission_audio_record_title=            0x7f1108c0;
  public static final int str_permission_camera=            0x7f1108c1;
  public static final int str_permission_camera_all=            0x7f1108c2;
  public static final int str_permission_camera_and_microphone_for_video=            0x7f1108c3;
  public static final int str_permission_camera_and_storage_record=            0x7f1108c4;
  public static final int str_permission_camera_head=            0x7f1108c5;
  public static final int str_permission_camera_microphone_and_storage_for_video=            0x7f1108c6;
  public static final int str_permission_camera_qrcode=            0x7f1108c7;
  public static final int str_permission_camera_title=            0x7f1108c8;
  public static final int str_permission_camera_video=            0x7f1108c9;
  public static final int str_permission_location_hint=            0x7f1108ca;
  public static final int str_permission_not_allow=            0x7f1108cb;
  public static final int str_permission_notification_all=            0x7f1108cc;
  public static final int str_permission_notification_title=            0x7f1108cd;
  public static final int str_permission_photo_and_video_hint_pic=            0x7f1108ce;
  /**
   * Assigned 0x7f1108cf in the static block. It comes before str_permission_storage_all
   * (0x7f1108d0) because a name sorts ahead of any longer name that starts with it. It follows
   * str_permission_photo_and_video_hint_pic (0x7f1108ce).
   */
  public static final int str_permission_storage;
  public static final int str_permission_storage_all=            0x7f1108d0;
  public static final int str_permission_storage_file=            0x7f1108d1;
  public static final int str_permission_storage_hint=            0x7f1108d2;
  public static final int str_permission_storage_hint_pic=            0x7f1108d3;
  public static final int str_permission_storage_record=            0x7f1108d4;
  public static final int str_permission_storage_take_pic=            0x7f1108d5;
  public static final int str_permission_storage_title=            0x7f1108d6;
  public static final int str_permission_storage_update=            0x7f1108d7;
  public static final int str_permission_storage_video=            0x7f1108d8;
  public static final int str_permission_title=            0x7f1108d9;
  public static final int str_permission_usage=            0x7f1108da;
  public static final int str_phone_permission_title=            0x7f1108dd;
  public static final int str_phone_storage_not_enough_with_string=            0x7f1108de;
  public static final int str_photo=            0x7f1108df;
  public static final int str_please_input_device_serial=            0x7f1108e8;
  public static final int str_please_input_serial=            0x7f1108e9;
  public static final int str_please_select=            0x7f1108ec;
  public static final int str_points_with_num=            0x7f1108f3;
  public static final int str_preview=            0x7f1108f6;
  /**
   * The eight str_private_ entries take 0x7f1108f8 to 0x7f1108ff with no hole. The call_log_ pair
   * comes first, then the location_ forms, then str_private_location_title last among them because
   * 't' is the highest of their distinguishing letters.
   */
  public static final int str_private_call_log_order=            0x7f1108f8;
  public static final int str_private_call_log_title=            0x7f1108f9;
  public static final int str_private_location_check_in_location=            0x7f1108fa;
  public static final int str_private_location_current_location=            0x7f1108fb;
  public static final int str_private_location_hint=            0x7f1108fc;
  public static final int str_private_location_shop_location=            0x7f1108fd;
  public static final int str_private_location_shop_location_work=            0x7f1108fe;
  public static final int str_private_location_title=            0x7f1108ff;
  public static final int str_problem_feedback=            0x7f110900;
  public static final int str_problem_feedback_add=            0x7f110901;
  public static final int str_publish=            0x7f11090b;
  public static final int str_put_away=            0x7f11090d;
  public static final int str_pwd_error_hint_same_old=            0x7f11090f;
  public static final int str_pwd_error_hint_unsame=            0x7f110910;
  public static final int str_pwd_validator_error_hint=            0x7f110913;
  public static final int str_query=            0x7f110914;
  public static final int str_query_history=            0x7f110915;
  public static final int str_read_and_agree=            0x7f110916;
  public static final int str_rebate_filter=            0x7f110919;
  public static final int str_recent_visit=            0x7f11091a;
  public static final int str_recover_download=            0x7f110920;
  /**
   * The str_red_ entries run 0x7f110923, 0x7f110925 to 0x7f110928, with 0x7f110924 unused.
   * str_redeem_points_for_rewards (0x7f110929) follows them because '_' (0x5f) is below 'e'
   * (0x65).
   */
  public static final int str_red_packet_lucky=            0x7f110923;
  public static final int str_red_packet_special=            0x7f110925;
  public static final int str_red_sub_title_hint=            0x7f110926;
  public static final int str_red_wish_hint=            0x7f110927;
  public static final int str_red_wish_special_hint=            0x7f110928;
  public static final int str_redeem_points_for_rewards=            0x7f110929;
  public static final int str_refresh=            0x7f11092d;
  public static final int str_region=            0x7f11092f;
  public static final int str_registered_obtain=            0x7f110932;
  public static final int str_reject=            0x7f110934;
  public static final int str_reqerror_params=            0x7f11093c;
  public static final int str_reset=            0x7f11093f;
  public static final int str_retail=            0x7f110943;
  public static final int str_run_shop_record=            0x7f11094a;
  public static final int str_run_store=            0x7f11094b;
  public static final int str_sale_main=            0x7f11094d;
  public static final int str_sat=            0x7f110956;
  public static final int str_saturday_short=            0x7f110957;
  public static final int str_save_to_album=            0x7f11095e;
  /**
   * str_scan_barcode and its four longer forms take 0x7f110961 to 0x7f110965, and
   * str_scan_distinguish (0x7f110966) follows because 'b' is below 'd'.
   */
  public static final int str_scan_barcode=            0x7f110961;
  public static final int str_scan_barcode_exchange=            0x7f110962;
  public static final int str_scan_barcode_exchange_new=            0x7f110963;
  public static final int str_scan_barcode_refund=            0x7f110964;
  public static final int str_scan_barcode_view_device_info=            0x7f110965;
  public static final int str_scan_distinguish=            0x7f110966;
  public static final int str_search_sum_count=            0x7f110977;
  public static final int str_security_check=            0x7f110979;
  public static final int str_security_code_blurry=            0x7f11097a;
  public static final int str_security_code_error=            0x7f11097b;
  public static final int str_see_work_approve=            0x7f11097f;
  public static final int str_select_country=            0x7f110983;
  public static final int str_send_text_forbiden=            0x7f11098d;
  public static final int str_serial_invalid=            0x7f11098f;
  public static final int str_serial_no=            0x7f110990;
  public static final int str_settings=            0x7f110997;
  public static final int str_settle_in_now=            0x7f110998;
  public static final int str_setup_completed=            0x7f11099c;
  public static final int str_share=            0x7f11099d;
  public static final int str_share_completed_with_points=            0x7f11099f;
  public static final int str_share_poster=            0x7f1109a0;
  public static final int str_sharing_completed=            0x7f1109a2;
  public static final int str_shipment_state_agency=            0x7f1109a5;
  public static final int str_shop_face_pic=            0x7f1109a6;
  public static final int str_show=            0x7f1109a9;
  public static final int str_sign_save_fail_hint=            0x7f1109ac;
  public static final int str_sign_screen_hint=            0x7f1109ad;
  /**
   * str_sun is 0x16 (22) above str_socket_exception (0x7f1109b1), at 0x7f1109c7. From there
   * str_sunday_short and the block-assigned str_take_picture follow with holes between.
   */
  public static final int str_socket_exception=            0x7f1109b1;
  public static final int str_sun=            0x7f1109c7;
  public static final int str_sunday_short=            0x7f1109c8;
  /**
   * Assigned 0x7f1109cf in the static block. Its neighbours in the list are str_sunday_short
   * (0x7f1109c8) and str_thu (0x7f1109e0), which are not adjacent numbers. Its value therefore
   * comes only from that block and cannot be inferred from its position.
   */
  public static final int str_take_picture;
  public static final int str_thu=            0x7f1109e0;
  public static final int str_thursday_short=            0x7f1109e1;
  /**
   * str_today (0x7f1109e8) and str_today_share_earn_points (0x7f1109e9) are adjacent. This is
   * separate from str_go_back_today (0x7f1107ad), which sorts under 'g'.
   */
  public static final int str_today=            0x7f1109e8;
  public static final int str_today_share_earn_points=            0x7f1109e9;
  public static final int str_tue=            0x7f1109ee;
  public static final int str_tuesday_short=            0x7f1109ef;
  public static final int str_type=            0x7f1109f1;
  public static final int str_unable_open_camera=            0x7f1109f2;
  public static final int str_unbound=            0x7f1109f5;
  public static final int str_unit_m2=            0x7f1109f6;
  /**
   * str_update through str_update_zevizpie are contiguous from 0x7f1109f8 to 0x7f110a0a: 0xa0a −
   * 0x9f8 + 1 = 19 fields.
   */
  public static final int str_update=            0x7f1109f8;
  public static final int str_update_apk_download_error=            0x7f1109f9;
  public static final int str_update_apk_downloading=            0x7f1109fa;
  public static final int str_update_background=            0x7f1109fb;
  public static final int str_update_background_btn=            0x7f1109fc;
  public static final int str_update_by_manual=            0x7f1109fd;
  public static final int str_update_download_error=            0x7f1109fe;
  public static final int str_update_download_error_occur=            0x7f1109ff;
  public static final int str_update_download_finished=            0x7f110a00;
  public static final int str_update_download_pause=            0x7f110a01;
  public static final int str_update_download_process=            0x7f110a02;
  public static final int str_update_download_retry=            0x7f110a03;
  public static final int str_update_hint=            0x7f110a04;
  public static final int str_update_install=            0x7f110a05;
  public static final int str_update_now=            0x7f110a06;
  public static final int str_update_preparing=            0x7f110a07;
  public static final int str_update_retry=            0x7f110a08;
  public static final int str_update_start=            0x7f110a09;
  public static final int str_update_zevizpie=            0x7f110a0a;
  /**
   * The four str_upload_ entries continue the str_update run straight on, so 0x7f1109f8 to
   * 0x7f110a0e holds 23 fields without a hole. update comes before upload because 'd' is below
   * 'l'. Five values, 0x7f110a0f to 0x7f110a13, are unused before str_verinfo.
   */
  public static final int str_upload_fail=            0x7f110a0b;
  public static final int str_upload_license=            0x7f110a0c;
  public static final int str_upload_progress=            0x7f110a0d;
  public static final int str_upload_retry=            0x7f110a0e;
  /**
   * str_verinfo through str_view_now take 0x7f110a14 to 0x7f110a20, thirteen fields without a
   * hole. Within both video triplets the order is failed, ing, success, because 'f' < 'i' < 's'.
   */
  public static final int str_verinfo=            0x7f110a14;
  public static final int str_version_update_title=            0x7f110a15;
  public static final int str_video_compress_failed=            0x7f110a16;
  public static final int str_video_compress_ing=            0x7f110a17;
  public static final int str_video_compress_success=            0x7f110a18;
  public static final int str_video_file_size_too_large_pls_select_other=            0x7f110a19;
  public static final int str_video_file_size_too_large_with_string=            0x7f110a1a;
  public static final int str_video_upload_failed=            0x7f110a1b;
  public static final int str_video_upload_ing=            0x7f110a1c;
  public static final int str_video_upload_success=            0x7f110a1d;
  public static final int str_view_after_upgrade=            0x7f110a1e;
  public static final int str_view_details=            0x7f110a1f;
  public static final int str_view_now=            0x7f110a20;
  public static final int str_visit_save=            0x7f110a2b;
  public static final int str_wed=            0x7f110a33;
  public static final int str_wednesday_short=            0x7f110a34;
  /**
   * The seven str_work_ entries span 0x7f110a5e to 0x7f110aa1, 67 values apart at the ends. Only
   * the two location pairs and the visit pair are adjacent.
   */
  public static final int str_work_location_error_hint=            0x7f110a5e;
  public static final int str_work_location_failed=            0x7f110a5f;
  public static final int str_work_nomore=            0x7f110a66;
  public static final int str_work_store_add=            0x7f110a8c;
  public static final int str_work_train_add=            0x7f110a9c;
  public static final int str_work_visit=            0x7f110aa0;
  public static final int str_work_visit_add=            0x7f110aa1;
  public static final int str_yes=            0x7f110aa8;
  public static final int sun=            0x7f110ab6;
  public static final int system_default_channel=            0x7f110ab7;
  /**
   * tab_loading (0x7f110ab8) is an inline constant. It is a different entry from loading
   * (0x7f1103ac), which is set in the static block. brvah_loading, picker_image_album_loading and
   * selrevel_download_loading are further distinct entries.
   */
  public static final int tab_loading=            0x7f110ab8;
  /**
   * The five tag_ entries take 0x7f110ab9 to 0x7f110abd. They belong to a run from sun
   * (0x7f110ab6) to take_title (0x7f110abe). The seven values 0x7f110abf to 0x7f110ac5 after it
   * are unused.
   */
  public static final int tag_current_pos=            0x7f110ab9;
  public static final int tag_filter_color_changed=            0x7f110aba;
  public static final int tag_filter_pos=            0x7f110abb;
  public static final int tag_filter_selected_pos=            0x7f110abc;
  public static final int tag_filter_type=            0x7f110abd;
  public static final int take_title=            0x7f110abe;
  /**
   * The 43 team_ entries fill 0x7f110ac6 to 0x7f110af0 with no hole (0xaf0 − 0xac6 + 1 = 43), and
   * thu and timer_default continue the run to 0x7f110af2. set_team_admin (0x7f110571) and
   * cancel_team_admin (0x7f11012d) are separate entries elsewhere.
   */
  public static final int team_admin=            0x7f110ac6;
  public static final int team_admin_invite=            0x7f110ac7;
  public static final int team_admin_update=            0x7f110ac8;
  public static final int team_allow_anyone_join=            0x7f110ac9;
  public static final int team_announce_content=            0x7f110aca;
  public static final int team_announce_hint=            0x7f110acb;
  public static final int team_announce_notice=            0x7f110acc;
  public static final int team_announce_title=            0x7f110acd;
  public static final int team_annourcement=            0x7f110ace;
  public static final int team_authentication=            0x7f110acf;
  public static final int team_creator=            0x7f110ad0;
  public static final int team_everyone_invite=            0x7f110ad1;
  public static final int team_everyone_update=            0x7f110ad2;
  public static final int team_extension=            0x7f110ad3;
  public static final int team_extension_hint=            0x7f110ad4;
  public static final int team_identity=            0x7f110ad5;
  public static final int team_info_update=            0x7f110ad6;
  public static final int team_introduce=            0x7f110ad7;
  public static final int team_introduce_hint=            0x7f110ad8;
  public static final int team_invalid_tip=            0x7f110ad9;
  public static final int team_invite=            0x7f110ada;
  public static final int team_invitee_authentication=            0x7f110adb;
  public static final int team_invitee_need_authen=            0x7f110adc;
  public static final int team_invitee_not_need_authen=            0x7f110add;
  public static final int team_member=            0x7f110ade;
  public static final int team_member_info=            0x7f110adf;
  public static final int team_member_remove_confirm=            0x7f110ae0;
  public static final int team_name=            0x7f110ae1;
  public static final int team_name_toast=            0x7f110ae2;
  public static final int team_need_authentication=            0x7f110ae3;
  public static final int team_nickname=            0x7f110ae4;
  public static final int team_nickname_none=            0x7f110ae5;
  public static final int team_not_allow_anyone_join=            0x7f110ae6;
  public static final int team_not_exist=            0x7f110ae7;
  public static final int team_notification_config=            0x7f110ae8;
  public static final int team_send_message_not_allow=            0x7f110ae9;
  public static final int team_settings_name=            0x7f110aea;
  public static final int team_settings_set_name=            0x7f110aeb;
  public static final int team_transfer_failed=            0x7f110aec;
  public static final int team_transfer_success=            0x7f110aed;
  public static final int team_transfer_without_member=            0x7f110aee;
  public static final int team_update_cancel=            0x7f110aef;
  public static final int team_update_failed=            0x7f110af0;
  /**
   * thu (0x7f110af1) follows the whole team_ run because 'h' sorts above 'e' at the second
   * character. tips_not_wifi and its two forms follow at 0x7f110af9 to 0x7f110afb.
   */
  public static final int thu=            0x7f110af1;
  public static final int timer_default=            0x7f110af2;
  public static final int tips_not_wifi=            0x7f110af9;
  public static final int tips_not_wifi_cancel=            0x7f110afa;
  public static final int tips_not_wifi_confirm=            0x7f110afb;
  public static final int trans_voice_failed=            0x7f110b0c;
  public static final int transfer_team=            0x7f110b0d;
  public static final int transition_head_img=            0x7f110b0e;
  public static final int tue=            0x7f110b0f;
  /**
   * The eight tv_ entries take 0x7f110b10 to 0x7f110b17. They sort after tue because 'v' is above
   * 'u'. With the trans_ and transfer_ entries before them, the values run unbroken from
   * 0x7f110b0c.
   */
  public static final int tv_customer=            0x7f110b10;
  public static final int tv_forget_pwd=            0x7f110b11;
  public static final int tv_home=            0x7f110b12;
  public static final int tv_my=            0x7f110b13;
  public static final int tv_number=            0x7f110b14;
  public static final int tv_o2oorder=            0x7f110b15;
  public static final int tv_product=            0x7f110b16;
  public static final int tv_register_account=            0x7f110b17;
  public static final int uicomp_copy=            0x7f110b2a;
  public static final int uicomp_submit=            0x7f110b2b;
  /**
   * unknow_size, unread, unsupport_desc and unsupport_title take 0x7f110b32, 0x7f110b35,
   * 0x7f110b36 and 0x7f110b37. update_failed and update_success follow at 0x7f110b38 and
   * 0x7f110b39.
   */
  public static final int unknow_size=            0x7f110b32;
  public static final int unread=            0x7f110b35;
  public static final int unsupport_desc=            0x7f110b36;
  public static final int unsupport_title=            0x7f110b37;
  public static final int update_failed=            0x7f110b38;
  public static final int update_success=            0x7f110b39;
  /**
   * The four user_privacy_ entries take 0x7f110b3b to 0x7f110b3e. agree comes before disagree only
   * because 'a' is below 'd'.
   */
  public static final int user_privacy_agree=            0x7f110b3b;
  public static final int user_privacy_disagree=            0x7f110b3c;
  public static final int user_privacy_title=            0x7f110b3d;
  public static final int user_privacy_title_update=            0x7f110b3e;
  public static final int user_video=            0x7f110b43;
  public static final int version_update_notification=            0x7f110b45;
  public static final int video_exception=            0x7f110b46;
  public static final int video_play=            0x7f110b47;
  public static final int video_record=            0x7f110b48;
  public static final int video_record_short=            0x7f110b49;
  public static final int voice_to_text=            0x7f110b4a;
  public static final int waitfor_image_local=            0x7f110b4b;
  /**
   * ward_hint_time (0x7f110b4d) and ward_hint_time_lottery (0x7f110b4e) are adjacent. 0x7f110b4c
   * is unused after waitfor_image_local.
   */
  public static final int ward_hint_time=            0x7f110b4d;
  public static final int ward_hint_time_lottery=            0x7f110b4e;
  public static final int web_chat_help_service_error=            0x7f110b4f;
  /**
   * These four fields are assigned in the static block, in declaration order, the consecutive
   * values 0x7f110b50 through 0x7f110b53. They fill the run between web_chat_help_service_error
   * (0x7f110b4f) and wed (0x7f110b54). None of them is a compile-time constant, so none can be a
   * switch case label.
   */
  public static final int selrevel_download_failed;
  public static final int selrevel_download_loading;
  public static final int selrevel_download_success;
  public static final int selrevel_downloaded;
  public static final int wed=            0x7f110b54;
  public static final int wildcard_img_count=            0x7f110b55;
  public static final int withdrawn_msg=            0x7f110b56;
  /**
   * without_content holds 0x7f110b57, the highest value in the class. It follows withdrawn_msg
   * (0x7f110b56) because "withd" sorts below "witho". No field here uses any value above it.
   */
  public static final int without_content=            0x7f110b57;

  // Assigned here rather than inline so these values are not compile-time constants.
  static {
    // Runs once, when the class is initialized. When another class reads one of the ten fields set
    // here, that read starts initialization if it has not yet happened, and then sees the assigned
    // value. Reads of the inline constants are compiled into the reading class and do not start
    // it. Each value below exists only in this block.
    loading=            0x7f1103ac;
    // Each final field declared without a value needs exactly one assignment in this block.
    // Dropping a line leaves that field unassigned, and assigning one twice is also rejected by
    // the compiler. str_error_unknow gets 0x7f11076e, leaving 0x7f11076d unused below it and
    // 0x7f11076f to 0x7f110772 unused above it before str_exit.
    str_error_unknow=            0x7f11076e;
    // str_net_unknown takes 0x7f11085a, the one value that str_net_timeout (0x7f110859) and
    // str_net_workerror (0x7f11085b) leave between them. Readers fetch it at run time, so a change
    // here reaches them without recompiling them. The eight inline str_net_ constants beside it do
    // not behave this way.
    str_net_unknown=            0x7f11085a;
    // str_obtain_from_album takes 0x7f11089c, directly below str_ok (0x7f11089d) and above the
    // last str_o2oorder_ entry (0x7f11089b). The compiler does not check these ints for
    // duplicates, so any new value must be checked by hand against every field, inline or assigned
    // here.
    str_obtain_from_album=            0x7f11089c;
    // str_permission_storage gets 0x7f1108cf. That is a different field and value from
    // permission_storage (0x7f11046b), which is an inline constant.
    str_permission_storage=            0x7f1108cf;
    // str_take_picture gets 0x7f1109cf. No other field uses any value from 0x7f1109c9 to
    // 0x7f1109df, the gap between str_sunday_short and str_thu.
    str_take_picture=            0x7f1109cf;
    // The four selrevel_ values are consecutive, 0x7f110b50 to 0x7f110b53, and follow declaration
    // order. download_failed, download_loading and download_success sort by 'f' < 'l' < 's'.
    // selrevel_downloaded comes last because '_' (0x5f) is below 'e' (0x65).
    selrevel_download_failed=            0x7f110b50;
    selrevel_download_loading=            0x7f110b51;
    selrevel_download_success=            0x7f110b52;
    // This last value, 0x7f110b53, sits directly below wed at 0x7f110b54. No value is left unused
    // between web_chat_help_service_error (0x7f110b4f) and wed.
    selrevel_downloaded=            0x7f110b53;
  }
}
