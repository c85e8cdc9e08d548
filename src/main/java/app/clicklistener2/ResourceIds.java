/*
 * Holds int ids for views as public static final fields on a final class that has no methods, so
 * other code reads them directly as ResourceIds.name. Most fields get their value in the
 * declaration and are constant variables in Java's sense. The rest are declared blank and given
 * values in the static block at the end, which runs once when the class is first initialized.
 * Fields are listed in case-sensitive character order of their names, capitals first, and values
 * rise in that same order, blank ones included, so no two fields share a value.
 */
package app.clicklistener2;

/**
 * View id constants.
 */
public final class ResourceIds {
  /**
   * Lowest value in the class. Capitalised names come first because ordering compares character
   * codes, and every capital letter sorts before every lower-case one, so ALT through TOP_START
   * all precede about_version_code.
   */
  public static final int ALT = 2131296256;

  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * Sorts after BOTTOM_START because its second character, 'a', has a higher code than 'O'. The
   * four BaseQuickAdapter_ ids run from 2131296259 to 2131296262, one apart, in suffix order.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  public static final int CTRL = 2131296263;

  /**
   * Jumps from CTRL's 2131296263 to 2131296268, and no field here uses the four values in between.
   * This is one of many gaps, so a field's value cannot be inferred from the one listed before it.
   */
  public static final int FUNCTION = 2131296268;

  public static final int META = 2131296269;

  public static final int NO_DEBUG = 2131296270;

  public static final int SHIFT = 2131296272;

  public static final int SHOW_ALL = 2131296273;

  public static final int SHOW_PATH = 2131296274;

  public static final int SHOW_PROGRESS = 2131296275;

  public static final int SYM = 2131296276;

  public static final int TOP_END = 2131296277;

  public static final int TOP_START = 2131296278;

  public static final int about_version_code = 2131296280;

  public static final int accelerate = 2131296281;

  public static final int accessibility_action_clickable_span = 2131296282;

  /**
   * The numeric suffix does not give the offset, because names are ordered as strings (0, 1, 10 to
   * 19, 2, 20 to 29, 3, 30, 31, 4 to 9) and values follow that order. So _10 is 2131296285, two
   * above _0 (2131296283), while _2 is 2131296295 and _9 is the last at 2131296314.
   */
  public static final int accessibility_custom_action_0 = 2131296283;

  public static final int accessibility_custom_action_1 = 2131296284;

  public static final int accessibility_custom_action_10 = 2131296285;

  public static final int accessibility_custom_action_11 = 2131296286;

  public static final int accessibility_custom_action_12 = 2131296287;

  public static final int accessibility_custom_action_13 = 2131296288;

  public static final int accessibility_custom_action_14 = 2131296289;

  public static final int accessibility_custom_action_15 = 2131296290;

  public static final int accessibility_custom_action_16 = 2131296291;

  public static final int accessibility_custom_action_17 = 2131296292;

  public static final int accessibility_custom_action_18 = 2131296293;

  public static final int accessibility_custom_action_19 = 2131296294;

  public static final int accessibility_custom_action_2 = 2131296295;

  public static final int accessibility_custom_action_20 = 2131296296;

  public static final int accessibility_custom_action_21 = 2131296297;

  public static final int accessibility_custom_action_22 = 2131296298;

  public static final int accessibility_custom_action_23 = 2131296299;

  public static final int accessibility_custom_action_24 = 2131296300;

  public static final int accessibility_custom_action_25 = 2131296301;

  public static final int accessibility_custom_action_26 = 2131296302;

  public static final int accessibility_custom_action_27 = 2131296303;

  public static final int accessibility_custom_action_28 = 2131296304;

  public static final int accessibility_custom_action_29 = 2131296305;

  public static final int accessibility_custom_action_3 = 2131296306;

  public static final int accessibility_custom_action_30 = 2131296307;

  public static final int accessibility_custom_action_31 = 2131296308;

  public static final int accessibility_custom_action_4 = 2131296309;

  public static final int accessibility_custom_action_5 = 2131296310;

  public static final int accessibility_custom_action_6 = 2131296311;

  public static final int accessibility_custom_action_7 = 2131296312;

  public static final int accessibility_custom_action_8 = 2131296313;

  public static final int accessibility_custom_action_9 = 2131296314;

  public static final int action0 = 2131296315;

  public static final int action_bar = 2131296316;

  public static final int action_bar_activity_content = 2131296317;

  public static final int action_bar_container = 2131296318;

  public static final int action_bar_right_clickable_textview = 2131296319;

  public static final int action_bar_root = 2131296320;

  public static final int action_bar_spinner = 2131296321;

  public static final int action_bar_subtitle = 2131296322;

  public static final int action_bar_title = 2131296323;

  public static final int action_container = 2131296324;

  public static final int action_context_bar = 2131296325;

  public static final int action_divider = 2131296326;

  public static final int action_image = 2131296327;

  public static final int action_menu_divider = 2131296328;

  public static final int action_menu_presenter = 2131296329;

  public static final int action_mode_bar = 2131296330;

  public static final int action_mode_bar_stub = 2131296331;

  public static final int action_mode_close_button = 2131296332;

  public static final int action_search = 2131296333;

  public static final int action_text = 2131296334;

  public static final int actions = 2131296335;

  public static final int actionsLayout = 2131296336;

  public static final int actions_page_indicator = 2131296337;

  public static final int activity_chooser_view_content = 2131296338;

  public static final int ad_full_id = 2131296339;

  public static final int ad_small_id = 2131296340;

  public static final int ad_time = 2131296341;

  public static final int add = 2131296342;

  public static final int adjust_height = 2131296343;

  public static final int adjust_width = 2131296344;

  public static final int alertTitle = 2131296347;

  public static final int aligned = 2131296348;

  public static final int all = 2131296349;

  public static final int always = 2131296351;

  public static final int amu_red_dot = 2131296352;

  public static final int amu_text = 2131296353;

  public static final int animateToEnd = 2131296356;

  public static final int animateToStart = 2131296357;

  public static final int announce_content = 2131296358;

  public static final int announce_create_time = 2131296359;

  public static final int announce_title = 2131296360;

  public static final int app_bar = 2131296362;

  public static final int app_bar_layout = 2131296363;

  public static final int app_video_brightness = 2131296364;

  public static final int app_video_brightness_box = 2131296365;

  public static final int app_video_brightness_icon = 2131296366;

  public static final int asConfigured = 2131296368;

  public static final int async = 2131296369;

  public static final int audioRecord = 2131296371;

  public static final int audioTextSwitchLayout = 2131296372;

  public static final int auto = 2131296373;

  public static final int autoComplete = 2131296374;

  public static final int autoCompleteToEnd = 2131296375;

  public static final int autoCompleteToStart = 2131296376;

  public static final int auto_focus = 2131296377;

  public static final int automatic = 2131296378;

  public static final int back = 2131296381;

  public static final int back_tiny = 2131296383;

  public static final int background = 2131296384;

  public static final int banner_data_key = 2131296386;

  public static final int banner_pos_key = 2131296388;

  public static final int barrier = 2131296393;

  public static final int baseline = 2131296394;

  public static final int beginning = 2131296396;

  public static final int bg_control = 2131296398;

  /**
   * Blank final that gets 2131296401 in the static block below, which keeps the ascending order
   * between bg_control (2131296398) and bgaqrcode_camera_preview (2131296404). Because it is not a
   * constant expression, it cannot serve as a switch case label or an annotation element value.
   */
  public static final int bga_refresh;

  public static final int bgaqrcode_camera_preview = 2131296404;

  public static final int blank_iv = 2131296418;

  public static final int blank_tv_main = 2131296419;

  public static final int blank_tv_sub = 2131296420;

  public static final int blocking = 2131296421;

  /**
   * Set to 2131296422 in the static block. That is the one value left between blocking
   * (2131296421) and both (2131296423), so no other field here can share it.
   */
  public static final int blur_iv;

  public static final int both = 2131296423;

  public static final int both_month_week_view = 2131296424;

  public static final int bottom = 2131296425;

  public static final int bottomLine = 2131296426;

  public static final int bottomPanel = 2131296427;

  public static final int bottom_bar = 2131296428;

  public static final int bottom_line = 2131296431;

  public static final int bottom_progressbar = 2131296432;

  public static final int bottom_wrap = 2131296438;

  public static final int bounce = 2131296440;

  public static final int btnAlSelected = 2131296447;

  public static final int btnCancel = 2131296448;

  public static final int btnSelect = 2131296449;

  public static final int btnSubmit = 2131296450;

  public static final int btn_addmember = 2131296452;

  public static final int btn_apply_cancel = 2131296455;

  public static final int btn_applyjoin = 2131296456;

  public static final int btn_ask_check = 2131296457;

  public static final int btn_back = 2131296458;

  public static final int btn_change_map = 2131296461;

  /**
   * btn_del (2131296469) and btn_delete (2131296470) are separate ids one apart. Picking the wrong
   * one of the two near-identical names yields a different view id.
   */
  public static final int btn_del = 2131296469;

  public static final int btn_delete = 2131296470;

  public static final int btn_dir = 2131296471;

  public static final int btn_download = 2131296474;

  public static final int btn_force = 2131296479;

  public static final int btn_gotochat = 2131296480;

  public static final int btn_know = 2131296488;

  public static final int btn_ok = 2131296493;

  public static final int btn_openfile = 2131296495;

  public static final int btn_pause = 2131296496;

  public static final int btn_preview = 2131296497;

  public static final int btn_reapply = 2131296499;

  /**
   * Receives 2131296503 at class initialization, bracketed by btn_reapply (2131296499) and
   * btn_search (2131296504). Other classes read this value at run time, so an edit to its
   * static-block assignment reaches them without rebuilding them, unlike the fields with
   * initializers.
   */
  public static final int btn_save;

  public static final int btn_search = 2131296504;

  public static final int btn_see = 2131296505;

  /**
   * Assigned 2131296506, one above btn_see (2131296505) and below btn_sendsms (2131296509). It
   * sorts right after btn_see because its name extends that whole name.
   */
  public static final int btn_see_detail;

  public static final int btn_sendsms = 2131296509;

  /**
   * Takes 2131296511 in the static block, inside the gap from btn_sendsms (2131296509) to
   * buttonAudioMessage (2131296517). The btn_ names precede the button names because 't' sorts
   * before 'u' in the second character.
   */
  public static final int btn_share;

  public static final int buttonAudioMessage = 2131296517;

  public static final int buttonMoreFuntionInText = 2131296518;

  public static final int buttonPanel = 2131296519;

  public static final int buttonSend = 2131296520;

  public static final int buttonSendMessage = 2131296521;

  public static final int buttonTextMessage = 2131296522;

  public static final int camera = 2131296526;

  public static final int cameralight = 2131296527;

  public static final int cancel_action = 2131296528;

  public static final int cancel_btn = 2131296529;

  public static final int cancel_button = 2131296530;

  public static final int cb_check = 2131296536;

  public static final int cb_checked = 2131296537;

  public static final int cb_origin = 2131296538;

  public static final int center = 2131296544;

  public static final int centerCrop = 2131296545;

  public static final int centerInside = 2131296546;

  public static final int center_horizontal = 2131296547;

  public static final int center_vertical = 2131296548;

  public static final int chain = 2131296549;

  public static final int chatroom_member_lv = 2131296554;

  public static final int chatting_bg_ll = 2131296555;

  public static final int checkbox = 2131296559;

  public static final int checked = 2131296560;

  public static final int chip = 2131296561;

  /**
   * chip, chip1, chip2 and chip3 run from 2131296561 to 2131296564, so chipN equals chip plus N.
   * That holds only while suffixes stay single digits, as the accessibility_custom_action ids
   * show.
   */
  public static final int chip1 = 2131296562;

  public static final int chip2 = 2131296563;

  public static final int chip3 = 2131296564;

  public static final int chip_group = 2131296565;

  public static final int choice = 2131296567;

  public static final int chronometer = 2131296568;

  public static final int circle = 2131296569;

  public static final int circle_center = 2131296570;

  public static final int cl_multi_images = 2131296581;

  public static final int clear_text = 2131296582;

  public static final int clip_horizontal = 2131296583;

  public static final int clip_vertical = 2131296584;

  public static final int clockwise = 2131296585;

  public static final int collapseActionView = 2131296587;

  public static final int collapsing_bg_view = 2131296589;

  public static final int collapsing_content = 2131296590;

  public static final int column = 2131296591;

  public static final int column_reverse = 2131296594;

  public static final int common_dialog_container = 2131296606;

  public static final int confirm_button = 2131296608;

  public static final int cons_status = 2131296619;

  /**
   * Blank final set to 2131296620, between cons_status (2131296619) and contactCountText
   * (2131296621), with no free value on either side.
   */
  public static final int cons_tag;

  public static final int contactCountText = 2131296621;

  public static final int contact_list_view = 2131296622;

  public static final int contact_loading_frame = 2131296623;

  public static final int contact_select_area = 2131296624;

  public static final int contact_select_area_grid = 2131296625;

  public static final int contact_select_area_head = 2131296626;

  public static final int contact_select_area_image = 2131296627;

  public static final int contact_select_back = 2131296628;

  public static final int contactsLayout = 2131296629;

  public static final int contacts_item_desc = 2131296630;

  public static final int contacts_item_head = 2131296631;

  public static final int contacts_item_name = 2131296632;

  public static final int contacts_item_name_layout = 2131296633;

  public static final int contacts_item_time = 2131296634;

  /**
   * Gets 2131296635 in the static block, directly below content (2131296636) and above
   * contacts_item_time (2131296634). Reading it from another class triggers initialization of
   * ResourceIds, which runs the whole static block once.
   */
  public static final int container;

  public static final int content = 2131296636;

  public static final int contentPanel = 2131296637;

  public static final int content_container = 2131296638;

  public static final int content_layout = 2131296639;

  public static final int contiguous = 2131296641;

  public static final int control_download_btn = 2131296642;

  public static final int coordinator = 2131296643;

  public static final int coordinator_layout = 2131296644;

  public static final int coordinator_viewpager = 2131296645;

  /**
   * Assigned 2131296646, between coordinator_viewpager (2131296645) and cos (2131296647). "copy"
   * sorts before "cos" because the third characters compare 'p' before 's'.
   */
  public static final int copyButton;

  public static final int cos = 2131296647;

  public static final int counterclockwise = 2131296648;

  public static final int cropable_image_view = 2131296654;

  public static final int current = 2131296657;

  public static final int custom = 2131296658;

  public static final int customPanel = 2131296659;

  public static final int custom_dialog_text_view = 2131296660;

  public static final int custom_loading = 2131296661;

  public static final int cut = 2131296663;

  public static final int cv_crop_image = 2131296664;

  public static final int dark = 2131296665;

  public static final int dashline = 2131296666;

  public static final int dataBinding = 2131296667;

  public static final int date_picker_actions = 2131296668;

  public static final int day = 2131296669;

  public static final int decelerate = 2131296671;

  public static final int decelerateAndComplete = 2131296672;

  public static final int decode = 2131296673;

  public static final int decode_failed = 2131296674;

  public static final int decode_resume = 2131296675;

  public static final int decode_succeeded = 2131296676;

  public static final int decode_suspend = 2131296677;

  public static final int decor_content_parent = 2131296678;

  public static final int default_activity_button = 2131296679;

  public static final int default_mode = 2131296680;

  public static final int del_member_list = 2131296681;

  public static final int deltaRelative = 2131296684;

  public static final int design_bottom_sheet = 2131296687;

  public static final int design_menu_item_action_area = 2131296688;

  public static final int design_menu_item_action_area_stub = 2131296689;

  public static final int design_menu_item_text = 2131296690;

  public static final int design_navigation_view = 2131296691;

  public static final int dialog_button = 2131296697;

  public static final int dialog_item_bt = 2131296698;

  public static final int dialog_list = 2131296699;

  public static final int dialog_loading_msg = 2131296700;

  public static final int disableHome = 2131296703;

  public static final int disabled = 2131296706;

  public static final int discussion_name = 2131296707;

  public static final int disjoint = 2131296708;

  public static final int dismiss = 2131296709;

  public static final int divide_line = 2131296711;

  public static final int divider = 2131296714;

  public static final int divider_line = 2131296715;

  public static final int downloadProgressBackground = 2131296716;

  public static final int downloadProgressForeground = 2131296717;

  public static final int downloadProgressText = 2131296718;

  public static final int dragDown = 2131296722;

  public static final int dragEnd = 2131296723;

  public static final int dragLeft = 2131296724;

  public static final int dragRight = 2131296725;

  public static final int dragStart = 2131296726;

  public static final int dragUp = 2131296727;

  public static final int drag_layout = 2131296728;

  /**
   * The six drawee_ ids run from 2131296730 to 2131296735 in alphabetical order of the words:
   * fifth, first, fourth, second, sixth, third. So drawee_first is 2131296731, not the lowest, and
   * drawee_third is the highest.
   */
  public static final int drawee_fifth = 2131296730;

  public static final int drawee_first = 2131296731;

  public static final int drawee_fourth = 2131296732;

  public static final int drawee_second = 2131296733;

  public static final int drawee_sixth = 2131296734;

  public static final int drawee_third = 2131296735;

  public static final int dropdown_menu = 2131296738;

  public static final int duration_image_tip = 2131296739;

  public static final int duration_progressbar = 2131296740;

  public static final int easeIn = 2131296741;

  public static final int easeInOut = 2131296742;

  public static final int easeOut = 2131296743;

  public static final int easy_alert_dialog_edit_text = 2131296744;

  public static final int easy_alert_dialog_layout = 2131296745;

  public static final int easy_dialog_btn_divide_view = 2131296746;

  public static final int easy_dialog_list_view = 2131296747;

  public static final int easy_dialog_message_2 = 2131296748;

  public static final int easy_dialog_message_text_view = 2131296749;

  public static final int easy_dialog_negative_btn = 2131296750;

  public static final int easy_dialog_positive_btn = 2131296751;

  public static final int easy_dialog_title_button = 2131296752;

  public static final int easy_dialog_title_text_view = 2131296753;

  public static final int easy_dialog_title_view = 2131296754;

  public static final int easy_edit_dialog_root = 2131296755;

  public static final int easy_progress_bar = 2131296756;

  public static final int easy_progress_dialog_message = 2131296757;

  public static final int ed_notice_title = 2131296758;

  public static final int editTextMessage = 2131296760;

  public static final int edit_query = 2131296761;

  public static final int edit_text_length = 2131296762;

  public static final int edt_content = 2131296776;

  public static final int edt_one = 2131296791;

  public static final int edt_phone = 2131296794;

  public static final int edt_sms = 2131296803;

  public static final int edt_two = 2131296806;

  public static final int elastic = 2131296811;

  public static final int emoj_tab_view = 2131296813;

  public static final int emoj_tab_view_container = 2131296814;

  public static final int emojiLayout = 2131296815;

  public static final int emoji_button = 2131296816;

  public static final int emoticon_picker_view = 2131296817;

  public static final int emptyBg = 2131296819;

  public static final int emptyBg1 = 2131296820;

  public static final int encode_failed = 2131296823;

  public static final int encode_succeeded = 2131296824;

  public static final int end = 2131296825;

  public static final int endToStart = 2131296826;

  public static final int end_padder = 2131296827;

  public static final int et_applyreason = 2131296830;

  public static final int et_comment = 2131296832;

  public static final int et_dialog_body = 2131296835;

  public static final int et_input = 2131296840;

  public static final int et_search = 2131296858;

  public static final int etv_serial = 2131296863;

  public static final int expand = 2131296866;

  public static final int expand_activities_button = 2131296867;

  public static final int expanded_menu = 2131296870;

  public static final int fade = 2131296877;

  public static final int fill = 2131296882;

  public static final int fill_horizontal = 2131296886;

  public static final int fill_vertical = 2131296887;

  public static final int filled = 2131296888;

  public static final int first_day_of_month = 2131296890;

  public static final int fitBottomStart = 2131296892;

  public static final int fitCenter = 2131296893;

  public static final int fitEnd = 2131296894;

  public static final int fitStart = 2131296895;

  public static final int fitXY = 2131296897;

  public static final int fixed = 2131296898;

  public static final int fixed_content = 2131296899;

  public static final int fl_inner = 2131296903;

  public static final int fl_tool_bar_bg = 2131296905;

  public static final int flex_end = 2131296906;

  public static final int flex_start = 2131296907;

  public static final int flip = 2131296908;

  public static final int floating = 2131296909;

  public static final int focusCrop = 2131296912;

  public static final int footer_bar = 2131296913;

  public static final int forever = 2131296914;

  public static final int fragment_container_view_tag = 2131296918;

  public static final int frameContent = 2131296919;

  public static final int frameLayoutHead = 2131296920;

  public static final int front = 2131296921;

  public static final int full_id = 2131296922;

  public static final int fullscreen = 2131296932;

  public static final int gear_view = 2131296933;

  public static final int ghost_view = 2131296939;

  public static final int ghost_view_holder = 2131296940;

  public static final int glide_custom_view_target_tag = 2131296942;

  public static final int gone = 2131296943;

  public static final int google_map_location = 2131296944;

  public static final int gridview = 2131296947;

  public static final int group_divider = 2131296953;

  public static final int guide_center = 2131296961;

  public static final int guideline = 2131296970;

  public static final int hardware = 2131296979;

  public static final int head = 2131296980;

  public static final int head_layout = 2131296982;

  public static final int header_title = 2131296983;

  public static final int holder = 2131296988;

  public static final int home = 2131296989;

  public static final int homeAsUp = 2131296990;

  public static final int honorRequest = 2131296992;

  public static final int horizontal = 2131296993;

  public static final int hour = 2131296995;

  public static final int hybrid = 2131296996;

  public static final int icon = 2131296997;

  public static final int icon_default = 2131296998;

  public static final int icon_group = 2131296999;

  public static final int icon_only = 2131297000;

  public static final int identity_container = 2131297003;

  public static final int ifRoom = 2131297004;

  public static final int ignore = 2131297005;

  public static final int ignoreRequest = 2131297006;

  public static final int im_add_member_cancel = 2131297007;

  public static final int im_add_member_search = 2131297008;

  public static final int im_group_member_list = 2131297011;

  public static final int im_hasjoined_tv = 2131297012;

  public static final int im_head = 2131297013;

  public static final int im_notice_editText = 2131297014;

  public static final int im_role = 2131297015;

  public static final int im_rv_todel = 2131297016;

  public static final int im_search_et = 2131297017;

  public static final int im_search_noresult = 2131297018;

  public static final int im_searched_group_head = 2131297019;

  public static final int im_searched_group_rl = 2131297020;

  public static final int im_searched_head = 2131297021;

  public static final int im_searched_nick = 2131297022;

  public static final int im_searched_rl = 2131297023;

  public static final int im_tv_name = 2131297024;

  public static final int image = 2131297025;

  public static final int imageView = 2131297026;

  public static final int imageView2 = 2131297027;

  public static final int imageViewAdmin = 2131297028;

  public static final int imageViewDeleteTag = 2131297029;

  public static final int imageViewHeader = 2131297030;

  public static final int imageViewOwner = 2131297031;

  public static final int imageViewPreview = 2131297032;

  public static final int image_group = 2131297033;

  public static final int img = 2131297039;

  public static final int imgEmoji = 2131297040;

  public static final int imgSelect = 2131297041;

  public static final int img_close = 2131297054;

  public static final int img_course = 2131297058;

  public static final int img_down = 2131297062;

  public static final int img_file = 2131297066;

  public static final int img_head = 2131297070;

  public static final int img_header = 2131297072;

  public static final int img_hit_letter = 2131297075;

  public static final int img_imageview = 2131297077;

  public static final int img_location = 2131297081;

  public static final int img_msg_status = 2131297083;

  public static final int img_navigation = 2131297084;

  /**
   * img_sort_down, img_sort_time and img_sort_type take three consecutive values, 2131297100 to
   * 2131297102, in the static block. All three come after img_navigation (2131297084).
   */
  public static final int img_sort_down;

  /**
   * 2131297101 at class initialization, one above img_sort_down and one below img_sort_type,
   * matching the name order down, time, type.
   */
  public static final int img_sort_time;

  /**
   * Ends the img_sort_ run at 2131297102. img_tag follows at 2131297106 and img_title at
   * 2131297108.
   */
  public static final int img_sort_type;

  /**
   * Set to 2131297106 in the static block, below img_title (2131297108), the closest higher value
   * that has an initializer.
   */
  public static final int img_tag;

  public static final int img_title = 2131297108;

  public static final int immersion_fits_layout_overlap = 2131297114;

  public static final int immersion_navigation_bar_view = 2131297115;

  public static final int immersion_status_bar_view = 2131297116;

  public static final int imvideoplayer = 2131297117;

  public static final int indicator_container = 2131297122;

  public static final int indicator_coordinator = 2131297123;

  public static final int indicator_line = 2131297125;

  public static final int info = 2131297127;

  /**
   * The three input_ fields get 2131297131, 2131297132 and 2131297133 in the static block. They
   * fill the space after info (2131297127) up to inside (2131297134).
   */
  public static final int input_img_view;

  /**
   * 2131297132 at class initialization. It sorts before input_view_phone because 'c' precedes 'p'.
   */
  public static final int input_view_company;

  /**
   * Receives 2131297133, the value just below inside (2131297134), which has an initializer, so
   * there is no room left above it.
   */
  public static final int input_view_phone;

  public static final int inside = 2131297134;

  public static final int invalid_team_text = 2131297135;

  public static final int invalid_team_tip = 2131297136;

  public static final int invisible = 2131297137;

  public static final int inward = 2131297154;

  public static final int italic = 2131297157;

  public static final int item = 2131297158;

  /**
   * Gets 2131297163 at class initialization, above item (2131297158). The item_ fields with and
   * without initializers interleave by name, and their values keep that interleaved order.
   */
  public static final int item_article_img;

  /**
   * Assigned 2131297164, still below item_detail (2131297170), because "article" sorts before
   * "detail".
   */
  public static final int item_article_pop_window;

  public static final int item_detail = 2131297170;

  /**
   * Starts a run of blank finals from 2131297181 to 2131297201, between item_detail (2131297170)
   * and item_title (2131297214). Values inside the run are not all consecutive.
   */
  public static final int item_img_pop_window;

  /**
   * 2131297182 in the static block, one above item_img_pop_window, since 'p' sorts before 'r'.
   */
  public static final int item_img_rv;

  /**
   * Set to 2131297183. A name that extends item_img_rv sorts directly after it, so the value is
   * the next one up.
   */
  public static final int item_img_rv_container;

  /**
   * 2131297185, skipping 2131297184, which no field in this class uses.
   */
  public static final int item_iv_more;

  /**
   * Given 2131297186, the first of the four item_lay_ values. The next one, item_lay_content,
   * skips 2131297187.
   */
  public static final int item_lay_article;

  /**
   * Holds 2131297188. item_lay_download and item_lay_share follow at 2131297189 and 2131297190.
   */
  public static final int item_lay_content;

  /**
   * 2131297189 at class initialization, between item_lay_content and item_lay_share by both name
   * and value.
   */
  public static final int item_lay_download;

  /**
   * Set to 2131297190. The next field, item_share_num, jumps to 2131297199.
   */
  public static final int item_lay_share;

  /**
   * Assigned 2131297199, nine above item_lay_share (2131297190), leaving 2131297191 to 2131297198
   * unused by this class.
   */
  public static final int item_share_num;

  /**
   * Ends the run at 2131297201, still below item_title (2131297214), which has an initializer.
   */
  public static final int item_single_iv;

  public static final int item_title = 2131297214;

  public static final int item_touch_helper_previous_elevation = 2131297215;

  /**
   * Opens a run of nine item_tv_ blank finals from 2131297216 to 2131297225, right after
   * item_touch_helper_previous_elevation (2131297215).
   */
  public static final int item_tv_article_title;

  /**
   * 2131297217, one above item_tv_article_title, because "article" sorts before "content".
   */
  public static final int item_tv_content;

  /**
   * Set to 2131297218. The next value, 2131297219, belongs to no field here, so item_tv_must_share
   * starts at 2131297220.
   */
  public static final int item_tv_download;

  /**
   * Assigned 2131297220. It sorts before item_tv_num because 'm' precedes 'n'.
   */
  public static final int item_tv_must_share;

  /**
   * 2131297221, followed by item_tv_share at 2131297222.
   */
  public static final int item_tv_num;

  /**
   * Gets 2131297222 in the static block. item_tv_share and item_lay_share are distinct ids,
   * 2131297222 versus 2131297190.
   */
  public static final int item_tv_share;

  /**
   * 2131297223, below item_tv_time because 'a' sorts before 'i'.
   */
  public static final int item_tv_tag;

  /**
   * 2131297224. item_tv_title follows at 2131297225 because "time" and "title" differ at the third
   * letter, and 'm' comes before 't'.
   */
  public static final int item_tv_time;

  /**
   * Last of the run at 2131297225; iv, which has an initializer, comes next at 2131297228. This id
   * is distinct from item_title (2131297214).
   */
  public static final int item_tv_title;

  public static final int iv = 2131297228;

  public static final int iv_blank = 2131297244;

  public static final int iv_call = 2131297245;

  public static final int iv_clearword = 2131297252;

  /**
   * Receives 2131297253, between iv_clearword (2131297252) and iv_close_dialog (2131297255). The
   * two close ids hold different values.
   */
  public static final int iv_close;

  public static final int iv_close_dialog = 2131297255;

  public static final int iv_closehint = 2131297256;

  public static final int iv_closereply = 2131297258;

  public static final int iv_cover = 2131297261;

  public static final int iv_decrease = 2131297266;

  public static final int iv_del = 2131297267;

  public static final int iv_delete = 2131297268;

  public static final int iv_filter = 2131297280;

  public static final int iv_folder_check = 2131297282;

  public static final int iv_fullscreen = 2131297284;

  public static final int iv_good_pic = 2131297287;

  public static final int iv_goto = 2131297288;

  public static final int iv_icon = 2131297295;

  /**
   * Set to 2131297297 at class initialization, above iv_icon (2131297295).
   */
  public static final int iv_img;

  /**
   * 2131297298, just under iv_increase (2131297299). A name that is a prefix of another sorts
   * first, so iv_img precedes this field.
   */
  public static final int iv_img_show;

  public static final int iv_increase = 2131297299;

  public static final int iv_item_checked = 2131297307;

  public static final int iv_item_pop = 2131297308;

  public static final int iv_label_location = 2131297310;

  public static final int iv_last_tips = 2131297311;

  public static final int iv_left = 2131297312;

  public static final int iv_left_Icon = 2131297313;

  public static final int iv_light = 2131297314;

  public static final int iv_loc = 2131297318;

  public static final int iv_logo = 2131297321;

  public static final int iv_meituan_pull_down = 2131297323;

  public static final int iv_meituan_release_refreshing = 2131297324;

  public static final int iv_move = 2131297329;

  public static final int iv_mute = 2131297331;

  public static final int iv_my_location = 2131297332;

  public static final int iv_navigation = 2131297334;

  public static final int iv_normal_refresh_footer_chrysanthemum = 2131297336;

  public static final int iv_normal_refresh_header_arrow = 2131297337;

  public static final int iv_normal_refresh_header_chrysanthemum = 2131297338;

  /**
   * Given 2131297343 in the static block, after iv_normal_refresh_header_chrysanthemum
   * (2131297338).
   */
  public static final int iv_play;

  /**
   * 2131297347, below iv_record (2131297353). 2131297348 to 2131297352 are used by no field here.
   */
  public static final int iv_qr_code;

  public static final int iv_record = 2131297353;

  public static final int iv_reddot = 2131297355;

  public static final int iv_required = 2131297359;

  public static final int iv_right_icon = 2131297361;

  public static final int iv_savetolocal = 2131297362;

  public static final int iv_score_add = 2131297363;

  public static final int iv_search = 2131297364;

  public static final int iv_tag = 2131297375;

  public static final int iv_thumb = 2131297378;

  public static final int iv_tool = 2131297385;

  /**
   * Assigned 2131297389, between iv_tool (2131297385) and jumpToEnd (2131297396).
   */
  public static final int iv_video_face;

  public static final int jumpToEnd = 2131297396;

  public static final int jumpToStart = 2131297397;

  public static final int jump_ad = 2131297398;

  public static final int labelGroup = 2131297399;

  public static final int labeled = 2131297400;

  public static final int largeLabel = 2131297402;

  public static final int last_select_day = 2131297404;

  public static final int last_select_day_ignore_current = 2131297405;

  public static final int launch_product_query = 2131297406;

  /**
   * Receives 2131297408 at class initialization, between launch_product_query (2131297406) and
   * lay_addremark (2131297411). "lau" sorts before "lay" because 'u' precedes 'y'.
   */
  public static final int lay_abroad_share;

  public static final int lay_addremark = 2131297411;

  /**
   * Set to 2131297420, below lay_bg (2131297424).
   */
  public static final int lay_article;

  public static final int lay_bg = 2131297424;

  public static final int lay_bottom = 2131297430;

  public static final int lay_btn = 2131297433;

  /**
   * 2131297438 in the static block, bracketed by lay_btn (2131297433) and lay_change_map
   * (2131297440).
   */
  public static final int lay_cardinput;

  public static final int lay_change_map = 2131297440;

  /**
   * Assigned 2131297446. lay_china_share and lay_abroad_share are separate ids, 38 apart.
   */
  public static final int lay_china_share;

  /**
   * 2131297466, immediately below lay_content (2131297467). "contai" sorts before "conten" because
   * 'a' precedes 'e'.
   */
  public static final int lay_container;

  /**
   * Given 2131297467, so lay_content and lay_content_root (2131297469) differ. The prefix name
   * comes first.
   */
  public static final int lay_content;

  public static final int lay_content_root = 2131297469;

  /**
   * 2131297472, below lay_dialog (2131297482).
   */
  public static final int lay_copy;

  public static final int lay_dialog = 2131297482;

  public static final int lay_down = 2131297484;

  /**
   * Set to 2131297485, one above lay_down (2131297484), since a name sorts right after its own
   * prefix.
   */
  public static final int lay_download;

  public static final int lay_earphone_hint = 2131297489;

  public static final int lay_force = 2131297506;

  public static final int lay_forsave = 2131297507;

  public static final int lay_gear = 2131297510;

  public static final int lay_google_map = 2131297512;

  public static final int lay_groupqrcode = 2131297519;

  public static final int lay_guider = 2131297520;

  public static final int lay_imagelist = 2131297528;

  /**
   * 2131297534 at class initialization, between lay_imagelist (2131297528) and lay_item
   * (2131297541).
   */
  public static final int lay_info;

  public static final int lay_item = 2131297541;

  public static final int lay_loading = 2131297551;

  public static final int lay_location_error = 2131297553;

  public static final int lay_map = 2131297554;

  public static final int lay_map_hint = 2131297556;

  public static final int lay_mul_img_container = 2131297562;

  /**
   * Assigned 2131297563, one above lay_mul_img_container (2131297562).
   */
  public static final int lay_mul_img_face;

  /**
   * 2131297564, right below lay_mul_img_one (2131297565). Together with container, face, one and
   * two, the lay_mul_img_ ids run unbroken from 2131297562 to 2131297566.
   */
  public static final int lay_mul_img_group;

  public static final int lay_mul_img_one = 2131297565;

  public static final int lay_mul_img_two = 2131297566;

  public static final int lay_navigation = 2131297570;

  public static final int lay_neterror = 2131297572;

  public static final int lay_normal_update = 2131297579;

  public static final int lay_notice_hint = 2131297580;

  public static final int lay_operation = 2131297593;

  public static final int lay_progress = 2131297608;

  public static final int lay_pwd = 2131297610;

  public static final int lay_reply = 2131297626;

  public static final int lay_retailer = 2131297630;

  public static final int lay_right = 2131297631;

  public static final int lay_root = 2131297632;

  public static final int lay_root_crop = 2131297633;

  public static final int lay_round_image = 2131297635;

  public static final int lay_scan = 2131297637;

  public static final int lay_search = 2131297640;

  public static final int lay_searchbar = 2131297643;

  /**
   * Gets 2131297652 in the static block, after lay_searchbar (2131297643).
   */
  public static final int lay_share;

  /**
   * 2131297655, below lay_start_locate (2131297659). It is a different id from lay_mul_img_face
   * (2131297563).
   */
  public static final int lay_single_img_face;

  public static final int lay_start_locate = 2131297659;

  public static final int lay_tabindicator = 2131297665;

  public static final int lay_title = 2131297684;

  /**
   * Assigned 2131297690, between lay_title (2131297684) and lay_video_face (2131297700).
   */
  public static final int lay_top_view;

  /**
   * 2131297700 at class initialization, below lay_water_mark (2131297707).
   */
  public static final int lay_video_face;

  public static final int lay_water_mark = 2131297707;

  public static final int layout = 2131297712;

  public static final int layoutDownload = 2131297713;

  public static final int layoutPlayAudio = 2131297714;

  public static final int layout_bottom = 2131297721;

  public static final int layout_container = 2131297731;

  public static final int layout_content = 2131297732;

  public static final int layout_empty = 2131297741;

  public static final int layout_filter = 2131297745;

  public static final int layout_filter_container = 2131297746;

  public static final int layout_item = 2131297753;

  public static final int layout_owner_record = 2131297759;

  public static final int layout_scr_bottom = 2131297765;

  public static final int layout_search = 2131297766;

  public static final int layout_text_indicator = 2131297776;

  public static final int layout_title = 2131297777;

  public static final int layout_top = 2131297778;

  public static final int layout_view = 2131297785;

  public static final int lblVideoFileInfo = 2131297791;

  public static final int lblVideoTimes = 2131297792;

  public static final int left = 2131297793;

  public static final int leftToRight = 2131297794;

  public static final int light = 2131297799;

  public static final int line = 2131297805;

  public static final int line1 = 2131297806;

  public static final int line3 = 2131297807;

  public static final int line_leftmargin = 2131297827;

  public static final int line_middle = 2131297828;

  public static final int line_retailer_button = 2131297836;

  public static final int line_retry = 2131297837;

  public static final int linear = 2131297850;

  public static final int listItemLayout = 2131297852;

  public static final int listMode = 2131297853;

  public static final int listView = 2131297854;

  public static final int list_item = 2131297856;

  public static final int listview_pop = 2131297860;

  public static final int liv_index = 2131297866;

  public static final int ll_area = 2131297871;

  public static final int ll_body = 2131297876;

  public static final int ll_btn = 2131297877;

  public static final int ll_container = 2131297879;

  public static final int ll_content = 2131297880;

  public static final int ll_filter_item = 2131297885;

  public static final int ll_week = 2131297905;

  public static final int load_more_load_end_view = 2131297906;

  public static final int load_more_load_fail_view = 2131297907;

  public static final int load_more_loading_view = 2131297908;

  public static final int loading = 2131297909;

  public static final int loading_layout = 2131297910;

  public static final int loading_progress = 2131297911;

  public static final int loading_root = 2131297912;

  public static final int loading_text = 2131297913;

  public static final int loading_tips_area = 2131297914;

  public static final int lock_screen = 2131297916;

  /**
   * logo_loading_1 to logo_loading_4 are consecutive, 2131297918 to 2131297921, so logo_loading_N
   * equals 2131297917 plus N.
   */
  public static final int logo_loading_1 = 2131297918;

  public static final int logo_loading_2 = 2131297919;

  public static final int logo_loading_3 = 2131297920;

  public static final int logo_loading_4 = 2131297921;

  public static final int lottie_layer_name = 2131297923;

  public static final int lottie_webicon = 2131297925;

  /**
   * Set to 2131297927. Its capital 'B' makes it sort before mTv_Title (2131297928), and both come
   * before mail_view_content_layout, even though all three start with 'm'.
   */
  public static final int mBtn_Cancel;

  public static final int mTv_Title = 2131297928;

  public static final int mail_view_content_layout = 2131297931;

  public static final int map_container = 2131297934;

  public static final int map_location = 2131297935;

  public static final int mapview_baidu = 2131297938;

  public static final int mapview_customer = 2131297939;

  public static final int mapview_google = 2131297940;

  public static final int margin = 2131297941;

  public static final int mask = 2131297942;

  public static final int masked = 2131297943;

  public static final int masker = 2131297944;

  public static final int material_clock_display = 2131297945;

  public static final int material_clock_face = 2131297946;

  public static final int material_clock_hand = 2131297947;

  public static final int material_clock_period_am_button = 2131297948;

  public static final int material_clock_period_pm_button = 2131297949;

  public static final int material_clock_period_toggle = 2131297950;

  /**
   * Opens the material_detail_ ids at 2131297951, right after material_clock_period_toggle
   * (2131297950).
   */
  public static final int material_detail_article;

  /**
   * 2131297952, following article because 'a' sorts before 'c'.
   */
  public static final int material_detail_content;

  /**
   * 2131297953, between content and placeholder in both name and value.
   */
  public static final int material_detail_mul_image;

  /**
   * Set to 2131297954, one below material_detail_scroll, the only material_detail_ field given its
   * value in the declaration.
   */
  public static final int material_detail_placeholder;

  /**
   * The only material_detail_ field with an initializer, so it alone is a constant variable. Its
   * 2131297955 sits in the middle of the blank-final run from 2131297951 to 2131297960, so both
   * the declarations and the static block must be checked before adding a value near it.
   */
  public static final int material_detail_scroll = 2131297955;

  /**
   * 2131297956, one above material_detail_scroll.
   */
  public static final int material_detail_single_image;

  /**
   * 2131297957. "tag" sorts before "time" and "title", which get 2131297958 and 2131297959.
   */
  public static final int material_detail_tag;

  /**
   * 2131297958 at class initialization. It comes before title because 'm' precedes 't' at the
   * third letter.
   */
  public static final int material_detail_time;

  /**
   * 2131297959. material_detail_video closes the run at 2131297960.
   */
  public static final int material_detail_title;

  /**
   * Ends the material_detail_ run at 2131297960. material_floating_view follows at 2131297961
   * because 'd' precedes 'f'.
   */
  public static final int material_detail_video;

  /**
   * Set to 2131297961, directly below material_hour_text_input (2131297962).
   */
  public static final int material_floating_view;

  public static final int material_hour_text_input = 2131297962;

  public static final int material_hour_tv = 2131297963;

  public static final int material_label = 2131297964;

  public static final int material_minute_text_input = 2131297965;

  public static final int material_minute_tv = 2131297966;

  /**
   * The four material_share_ ids take 2131297967 to 2131297970 in the static block, after
   * material_minute_tv (2131297966).
   */
  public static final int material_share_bottom;

  /**
   * 2131297968, one above material_share_bottom.
   */
  public static final int material_share_container;

  /**
   * 2131297969, below material_share_top because 'd' precedes 't'.
   */
  public static final int material_share_dialog_cancel;

  /**
   * 2131297970, just below material_textinput_timepicker (2131297971).
   */
  public static final int material_share_top;

  public static final int material_textinput_timepicker = 2131297971;

  public static final int material_timepicker_cancel_button = 2131297972;

  public static final int material_timepicker_container = 2131297973;

  public static final int material_timepicker_edit_text = 2131297974;

  public static final int material_timepicker_mode_button = 2131297975;

  public static final int material_timepicker_ok_button = 2131297976;

  public static final int material_timepicker_view = 2131297977;

  public static final int material_value_index = 2131297978;

  public static final int media_actions = 2131297979;

  public static final int meiTuanView = 2131297980;

  public static final int member_list = 2131297983;

  public static final int menu_button = 2131297984;

  public static final int menu_button_click_layout = 2131297985;

  public static final int menu_dialog_items_root = 2131297986;

  public static final int menu_select_icon = 2131297988;

  public static final int message = 2131297989;

  public static final int messageActivityBottomLayout = 2131297990;

  public static final int messageActivityLayout = 2131297991;

  public static final int messageListView = 2131297992;

  public static final int message_activity_background = 2131297993;

  public static final int message_activity_list_view_container = 2131297994;

  public static final int message_fragment_container = 2131297995;

  public static final int message_item_alert = 2131297996;

  public static final int message_item_audio_container = 2131297997;

  public static final int message_item_audio_duration = 2131297998;

  public static final int message_item_audio_playing_animation = 2131297999;

  public static final int message_item_audio_unread_indicator = 2131298000;

  public static final int message_item_body = 2131298001;

  public static final int message_item_content = 2131298002;

  public static final int message_item_location_address = 2131298008;

  public static final int message_item_location_image = 2131298009;

  public static final int message_item_name_icon = 2131298010;

  public static final int message_item_name_layout = 2131298011;

  public static final int message_item_nickname = 2131298012;

  public static final int message_item_notification_label = 2131298013;

  public static final int message_item_portrait_left = 2131298014;

  public static final int message_item_portrait_right = 2131298015;

  public static final int message_item_progress = 2131298016;

  public static final int message_item_thumb_progress_bar = 2131298019;

  public static final int message_item_thumb_progress_cover = 2131298020;

  public static final int message_item_thumb_progress_text = 2131298021;

  public static final int message_item_thumb_thumbnail = 2131298022;

  public static final int message_item_time = 2131298023;

  public static final int message_item_unsupport_container = 2131298024;

  public static final int message_item_unsupport_desc = 2131298025;

  public static final int message_item_unsupport_image = 2131298026;

  public static final int message_item_unsupport_title = 2131298027;

  public static final int message_item_video_play = 2131298028;

  public static final int message_list_empty_hint = 2131298029;

  public static final int messages_list_layout = 2131298030;

  public static final int mic_image = 2131298032;

  public static final int middle = 2131298034;

  public static final int min = 2131298035;

  public static final int mini = 2131298036;

  public static final int mode_all = 2131298043;

  public static final int mode_fix = 2131298044;

  public static final int mode_only_current = 2131298045;

  public static final int mon = 2131298046;

  public static final int month = 2131298047;

  public static final int month_grid = 2131298048;

  public static final int month_navigation_bar = 2131298049;

  public static final int month_navigation_fragment_toggle = 2131298050;

  public static final int month_navigation_next = 2131298051;

  public static final int month_navigation_previous = 2131298052;

  public static final int month_title = 2131298053;

  public static final int moocView = 2131298055;

  public static final int motion_base = 2131298056;

  public static final int mtrl_anchor_parent = 2131298058;

  public static final int mtrl_calendar_day_selector_frame = 2131298059;

  public static final int mtrl_calendar_days_of_week = 2131298060;

  public static final int mtrl_calendar_frame = 2131298061;

  public static final int mtrl_calendar_main_pane = 2131298062;

  public static final int mtrl_calendar_months = 2131298063;

  public static final int mtrl_calendar_selection_frame = 2131298064;

  public static final int mtrl_calendar_text_input_frame = 2131298065;

  public static final int mtrl_calendar_year_selector_frame = 2131298066;

  public static final int mtrl_card_checked_layer_id = 2131298067;

  public static final int mtrl_child_content_container = 2131298068;

  public static final int mtrl_internal_children_alpha_tag = 2131298069;

  public static final int mtrl_motion_snapshot_view = 2131298070;

  public static final int mtrl_picker_fullscreen = 2131298071;

  public static final int mtrl_picker_header = 2131298072;

  public static final int mtrl_picker_header_selection_text = 2131298073;

  public static final int mtrl_picker_header_title_and_selection = 2131298074;

  public static final int mtrl_picker_header_toggle = 2131298075;

  public static final int mtrl_picker_text_input_date = 2131298076;

  public static final int mtrl_picker_text_input_range_end = 2131298077;

  public static final int mtrl_picker_text_input_range_start = 2131298078;

  public static final int mtrl_picker_title_text = 2131298079;

  public static final int mtrl_view_tag_bottom_padding = 2131298080;

  public static final int multi_mode = 2131298083;

  public static final int multiply = 2131298084;

  public static final int name_layout = 2131298086;

  public static final int navigation_header_container = 2131298087;

  public static final int never = 2131298091;

  public static final int new_message_tip_head_image_view = 2131298102;

  public static final int new_message_tip_layout = 2131298103;

  public static final int new_message_tip_text_view = 2131298104;

  public static final int nickname_container = 2131298105;

  public static final int nim_message_item_text_body = 2131298107;

  public static final int none = 2131298111;

  public static final int normal = 2131298112;

  public static final int notification_background = 2131298113;

  public static final int notification_main_column = 2131298114;

  public static final int notification_main_column_container = 2131298115;

  public static final int nowrap = 2131298116;

  public static final int number = 2131298117;

  public static final int numberDecimal = 2131298118;

  public static final int number_codes = 2131298119;

  public static final int nw_detail = 2131298121;

  public static final int nw_icon = 2131298122;

  public static final int nwview = 2131298123;

  public static final int off = 2131298124;

  public static final int ok_btn = 2131298125;

  public static final int on = 2131298126;

  public static final int onAttachStateChangeListener = 2131298127;

  public static final int onDateChanged = 2131298128;

  public static final int only_calendar = 2131298129;

  public static final int only_month_view = 2131298130;

  public static final int only_week_view = 2131298131;

  /**
   * options1 to options3 are consecutive, 2131298133 to 2131298135. optionspicker follows at
   * 2131298136 because digits sort before letters.
   */
  public static final int options1 = 2131298133;

  public static final int options2 = 2131298134;

  public static final int options3 = 2131298135;

  public static final int optionspicker = 2131298136;

  public static final int outline = 2131298137;

  public static final int outmost_container = 2131298138;

  public static final int outward = 2131298139;

  public static final int packed = 2131298140;

  public static final int parallax = 2131298146;

  public static final int parent = 2131298147;

  public static final int parentPanel = 2131298148;

  public static final int parentRelative = 2131298149;

  public static final int parent_matrix = 2131298151;

  public static final int password_toggle = 2131298152;

  public static final int path = 2131298153;

  public static final int pathRelative = 2131298154;

  public static final int pdfView = 2131298155;

  public static final int percent = 2131298157;

  public static final int phone = 2131298159;

  /**
   * photeView (2131298160) and photeview (2131298161) differ only by the case of one letter, yet
   * name different ids.
   */
  public static final int photeView = 2131298160;

  public static final int photeview = 2131298161;

  public static final int picker_album_fragment = 2131298163;

  public static final int picker_bottombar = 2131298164;

  public static final int picker_bottombar_orignal = 2131298165;

  public static final int picker_bottombar_orignal_image = 2131298166;

  public static final int picker_bottombar_preview = 2131298167;

  public static final int picker_bottombar_select = 2131298168;

  public static final int picker_image_folder_listView = 2131298169;

  public static final int picker_image_folder_loading = 2131298170;

  public static final int picker_image_folder_loading_empty = 2131298171;

  public static final int picker_image_folder_loading_tips = 2131298172;

  public static final int picker_image_preview_operator_bar = 2131298173;

  public static final int picker_image_preview_orignal_image = 2131298174;

  public static final int picker_image_preview_orignal_image_tip = 2131298175;

  public static final int picker_image_preview_photos_select = 2131298176;

  public static final int picker_image_preview_root = 2131298177;

  public static final int picker_image_preview_send = 2131298178;

  public static final int picker_image_preview_viewpager = 2131298179;

  public static final int picker_images_gridview = 2131298180;

  public static final int picker_photo_grid_item_img = 2131298181;

  public static final int picker_photo_grid_item_select = 2131298182;

  public static final int picker_photo_grid_item_select_hotpot = 2131298183;

  public static final int picker_photofolder_cover = 2131298184;

  public static final int picker_photofolder_info = 2131298185;

  public static final int picker_photofolder_num = 2131298186;

  public static final int picker_photos_fragment = 2131298187;

  public static final int pickview = 2131298188;

  public static final int pin = 2131298189;

  public static final int places_autocomplete_action_bar = 2131298191;

  public static final int places_autocomplete_back_button = 2131298192;

  public static final int places_autocomplete_clear_button = 2131298193;

  public static final int places_autocomplete_edit_text = 2131298194;

  public static final int places_autocomplete_error = 2131298195;

  public static final int places_autocomplete_error_message = 2131298196;

  public static final int places_autocomplete_error_progress = 2131298197;

  public static final int places_autocomplete_list = 2131298198;

  public static final int places_autocomplete_overlay_content = 2131298199;

  public static final int places_autocomplete_overlay_root = 2131298200;

  public static final int places_autocomplete_powered_by_google = 2131298201;

  public static final int places_autocomplete_prediction_primary_text = 2131298202;

  public static final int places_autocomplete_prediction_secondary_text = 2131298203;

  public static final int places_autocomplete_progress = 2131298204;

  public static final int places_autocomplete_search_button = 2131298205;

  public static final int places_autocomplete_search_input = 2131298206;

  public static final int places_autocomplete_separator = 2131298207;

  public static final int places_autocomplete_try_again = 2131298208;

  public static final int pop_line = 2131298211;

  public static final int popmenu_listview = 2131298212;

  public static final int popup_menu_icon = 2131298213;

  public static final int popup_menu_title = 2131298214;

  public static final int portrait_panel = 2131298215;

  public static final int position = 2131298216;

  public static final int postLayout = 2131298217;

  public static final int preview_layout = 2131298219;

  public static final int preview_view = 2131298220;

  public static final int probar_title = 2131298222;

  public static final int progress = 2131298225;

  /**
   * progressBar (2131298226) and progress_bar (2131298227) are separate ids one apart.
   */
  public static final int progressBar = 2131298226;

  public static final int progress_bar = 2131298227;

  public static final int progress_circular = 2131298228;

  public static final int progress_horizontal = 2131298229;

  public static final int progress_indicator = 2131298230;

  public static final int progress_loading = 2131298231;

  public static final int progress_time = 2131298233;

  public static final int progress_view = 2131298234;

  public static final int pull_out = 2131298236;

  public static final int pull_to_load_footer_content = 2131298239;

  public static final int pull_to_load_footer_hint_textview = 2131298240;

  public static final int pull_to_refresh_header_arrow = 2131298241;

  public static final int pull_to_refresh_header_content = 2131298242;

  public static final int pull_to_refresh_header_hint_textview = 2131298243;

  public static final int pull_to_refresh_header_progressbar = 2131298244;

  public static final int pull_to_refresh_header_text = 2131298245;

  public static final int pull_to_refresh_header_time = 2131298246;

  public static final int pull_to_refresh_last_update_time_text = 2131298247;

  public static final int pull_webview = 2131298249;

  public static final int pulllist_view = 2131298250;

  public static final int pwd_switch_img = 2131298252;

  public static final int quit = 2131298262;

  public static final int quit_team = 2131298263;

  public static final int radio = 2131298265;

  public static final int range_mode = 2131298266;

  public static final int record_btn = 2131298278;

  public static final int record_times = 2131298280;

  public static final int recording_hint = 2131298281;

  public static final int recording_id = 2131298282;

  public static final int rectangle = 2131298283;

  public static final int rectangles = 2131298284;

  public static final int recycler = 2131298291;

  /**
   * recyclerView (2131298292) is a different id from recycler (2131298291) and from recycler_view,
   * which is set to 2131298319 in the static block.
   */
  public static final int recyclerView = 2131298292;

  public static final int recycler_filter = 2131298304;

  public static final int recycler_scaned = 2131298313;

  /**
   * Receives 2131298319 at class initialization, between recycler_scaned (2131298313) and
   * recyler_header (2131298323).
   */
  public static final int recycler_view;

  public static final int recyler_header = 2131298323;

  public static final int refresh_loading_indicator = 2131298326;

  public static final int refreshing_indicator = 2131298327;

  public static final int regular_team_nickname = 2131298329;

  public static final int remind_root = 2131298331;

  public static final int repeatPlay = 2131298332;

  public static final int restart = 2131298334;

  public static final int restart_preview = 2131298335;

  public static final int return_scan_result = 2131298338;

  public static final int reveal = 2131298339;

  public static final int reverse = 2131298340;

  public static final int reverseSawtooth = 2131298341;

  public static final int rgb_title = 2131298344;

  public static final int right = 2131298345;

  public static final int rightToLeft = 2131298346;

  public static final int right_icon = 2131298347;

  public static final int right_side = 2131298348;

  public static final int rlCtrl = 2131298349;

  public static final int rlRoot = 2131298350;

  public static final int rlSur = 2131298351;

  public static final int rl_container = 2131298357;

  public static final int rl_fileread = 2131298363;

  /**
   * Set to 2131298370, after rl_fileread (2131298363).
   */
  public static final int rl_sort_down;

  /**
   * 2131298371, one above rl_sort_down and below root_lay (2131298376).
   */
  public static final int rl_sort_time;

  public static final int root_lay = 2131298376;

  public static final int rounded = 2131298377;

  public static final int row = 2131298378;

  public static final int row_index_key = 2131298381;

  public static final int row_reverse = 2131298382;

  public static final int rv_floor = 2131298393;

  public static final int rv_images = 2131298395;

  public static final int rv_topbar = 2131298414;

  public static final int sat = 2131298416;

  public static final int satellite = 2131298417;

  public static final int save_non_transition_alpha = 2131298418;

  public static final int save_overlay_view = 2131298419;

  public static final int sawtooth = 2131298420;

  public static final int scale = 2131298422;

  public static final int scrPlugin = 2131298449;

  public static final int screen = 2131298450;

  public static final int scrollIndicatorDown = 2131298452;

  public static final int scrollIndicatorUp = 2131298453;

  /**
   * scrollView (2131298454) and scroll_view (2131298455) are distinct ids one apart.
   */
  public static final int scrollView = 2131298454;

  public static final int scroll_view = 2131298455;

  public static final int scrollable = 2131298457;

  /**
   * Given 2131298459 in the static block, after scrollable (2131298457).
   */
  public static final int sd_article;

  /**
   * 2131298460, one above sd_article, since a name sorts right after its prefix.
   */
  public static final int sd_article_img;

  /**
   * Assigned 2131298462, skipping 2131298461.
   */
  public static final int sd_default;

  /**
   * 2131298470, one below sd_license (2131298471).
   */
  public static final int sd_img;

  public static final int sd_license = 2131298471;

  public static final int sd_map = 2131298472;

  public static final int sd_titleleft = 2131298478;

  public static final int search_badge = 2131298484;

  public static final int search_bar = 2131298485;

  public static final int search_book_contents_failed = 2131298489;

  public static final int search_book_contents_succeeded = 2131298490;

  public static final int search_button = 2131298491;

  public static final int search_close_btn = 2131298492;

  public static final int search_edit_frame = 2131298493;

  public static final int search_go_btn = 2131298494;

  public static final int search_mag_icon = 2131298495;

  public static final int search_plate = 2131298496;

  public static final int search_src_text = 2131298497;

  public static final int search_voice_btn = 2131298498;

  public static final int second = 2131298504;

  public static final int secondProgress = 2131298505;

  public static final int seekbar_process = 2131298508;

  public static final int selectLayout = 2131298509;

  public static final int select_dialog_listview = 2131298511;

  public static final int selected = 2131298513;

  public static final int selection_type = 2131298514;

  public static final int sendLayout = 2131298515;

  public static final int settings_item_name = 2131298516;

  public static final int shape = 2131298520;

  public static final int shortcut = 2131298521;

  public static final int showCustom = 2131298522;

  public static final int showHome = 2131298523;

  public static final int showTitle = 2131298524;

  public static final int shrink = 2131298525;

  public static final int signature_pad = 2131298527;

  public static final int sin = 2131298529;

  public static final int single_mode = 2131298530;

  public static final int slide = 2131298540;

  public static final int smallLabel = 2131298543;

  public static final int small_close = 2131298544;

  public static final int small_id = 2131298545;

  public static final int snackbar_action = 2131298547;

  public static final int snackbar_text = 2131298548;

  public static final int software = 2131298551;

  public static final int space_around = 2131298553;

  public static final int space_between = 2131298554;

  public static final int space_btn_bottom = 2131298555;

  public static final int space_evenly = 2131298556;

  public static final int spacer = 2131298557;

  public static final int special_effects_controller_view_tag = 2131298558;

  public static final int spline = 2131298560;

  public static final int split = 2131298561;

  public static final int split_action_bar = 2131298562;

  public static final int split_good = 2131298563;

  public static final int spread = 2131298564;

  public static final int spread_inside = 2131298565;

  public static final int square = 2131298567;

  public static final int src_atop = 2131298568;

  public static final int src_in = 2131298569;

  public static final int src_over = 2131298570;

  public static final int standard = 2131298572;

  public static final int start = 2131298573;

  public static final int startHorizontal = 2131298574;

  public static final int startToEnd = 2131298575;

  public static final int startVertical = 2131298576;

  public static final int staticLayout = 2131298577;

  public static final int staticPostLayout = 2131298578;

  public static final int status_bar_latest_event_content = 2131298579;

  public static final int sticker_desc_label = 2131298580;

  public static final int sticker_thumb_image = 2131298581;

  public static final int stickinessRefreshView = 2131298582;

  public static final int stop = 2131298584;

  public static final int stretch = 2131298588;

  public static final int submenuarrow = 2131298592;

  public static final int submit_area = 2131298593;

  public static final int sun = 2131298599;

  public static final int surface_container = 2131298601;

  public static final int sv_content = 2131298602;

  public static final int sv_danmaku = 2131298603;

  public static final int switchLayout = 2131298606;

  public static final int switch_cameras = 2131298607;

  /**
   * Set to 2131298611 at class initialization, between switch_cameras (2131298607) and tabMode
   * (2131298613).
   */
  public static final int switch_show_card;

  public static final int tabMode = 2131298613;

  public static final int tab_layout = 2131298615;

  public static final int tablayout = 2131298617;

  public static final int tag_accessibility_actions = 2131298619;

  public static final int tag_accessibility_clickable_spans = 2131298620;

  public static final int tag_accessibility_heading = 2131298621;

  public static final int tag_accessibility_pane_title = 2131298622;

  public static final int tag_on_apply_window_listener = 2131298623;

  public static final int tag_on_receive_content_listener = 2131298624;

  public static final int tag_on_receive_content_mime_types = 2131298625;

  /**
   * 2131298626, the single value between tag_on_receive_content_mime_types (2131298625) and
   * tag_screen_reader_focusable (2131298627).
   */
  public static final int tag_rv_view;

  public static final int tag_screen_reader_focusable = 2131298627;

  public static final int tag_state_description = 2131298628;

  public static final int tag_transition_group = 2131298629;

  public static final int tag_unhandled_key_event_manager = 2131298630;

  public static final int tag_unhandled_key_listeners = 2131298631;

  public static final int tag_window_insets_animation_callback = 2131298632;

  public static final int team_announce_content = 2131298637;

  public static final int team_announce_listview = 2131298638;

  public static final int team_announce_tips = 2131298639;

  public static final int team_announce_title = 2131298640;

  public static final int team_announcement_layout = 2131298641;

  public static final int team_authentication_layout = 2131298642;

  public static final int team_create_time = 2131298643;

  public static final int team_extension_layout = 2131298644;

  public static final int team_head_image = 2131298645;

  public static final int team_id = 2131298646;

  public static final int team_info_header = 2131298647;

  public static final int team_info_update_layout = 2131298648;

  public static final int team_introduce_layout = 2131298649;

  public static final int team_invite_layout = 2131298650;

  public static final int team_invitee_authen_layout = 2131298651;

  public static final int team_member_grid = 2131298652;

  public static final int team_member_grid_view = 2131298653;

  public static final int team_member_head_view = 2131298654;

  public static final int team_member_identity = 2131298655;

  public static final int team_member_identity_detail = 2131298656;

  public static final int team_member_name = 2131298657;

  public static final int team_members_grid_view = 2131298658;

  public static final int team_memeber_layout = 2131298659;

  public static final int team_mime_layout = 2131298660;

  public static final int team_name = 2131298661;

  public static final int team_name_layout = 2131298662;

  public static final int team_nickname = 2131298663;

  public static final int team_nickname_detail = 2131298664;

  public static final int team_notification_config_layout = 2131298665;

  public static final int team_notify_bar_panel = 2131298666;

  public static final int team_remove_member = 2131298667;

  public static final int temp_text_create = 2131298669;

  public static final int temp_text_with = 2131298670;

  public static final int terrain = 2131298671;

  public static final int test_checkbox_android_button_tint = 2131298672;

  public static final int test_checkbox_app_button_tint = 2131298673;

  public static final int test_radiobutton_android_button_tint = 2131298674;

  public static final int test_radiobutton_app_button_tint = 2131298675;

  public static final int text = 2131298676;

  public static final int text2 = 2131298677;

  public static final int textEmailAddress = 2131298678;

  public static final int textMessageLayout = 2131298681;

  public static final int textMultiLine = 2131298682;

  public static final int textSpacerNoButtons = 2131298683;

  public static final int textSpacerNoTitle = 2131298684;

  public static final int textUri = 2131298687;

  public static final int textView = 2131298688;

  public static final int textView2 = 2131298689;

  public static final int textViewAlreadyRead = 2131298690;

  public static final int textViewName = 2131298691;

  public static final int textWatcher = 2131298692;

  public static final int text_input_end_icon = 2131298693;

  public static final int text_input_error_icon = 2131298694;

  public static final int text_input_start_icon = 2131298695;

  public static final int textinput_counter = 2131298696;

  public static final int textinput_error = 2131298697;

  public static final int textinput_helper_text = 2131298698;

  public static final int textinput_placeholder = 2131298699;

  public static final int textinput_prefix_text = 2131298700;

  public static final int textinput_suffix_text = 2131298701;

  public static final int thumb = 2131298703;

  public static final int time = 2131298721;

  public static final int time_view = 2131298723;

  public static final int timepicker = 2131298724;

  public static final int title = 2131298729;

  public static final int titleDividerNoCustom = 2131298731;

  public static final int title_container = 2131298736;

  public static final int title_template = 2131298737;

  public static final int toggle_layout = 2131298744;

  public static final int toolbar = 2131298745;

  public static final int toolbar_layout = 2131298746;

  public static final int toolbar_title = 2131298747;

  public static final int top = 2131298748;

  public static final int topPanel = 2131298749;

  public static final int top_bar = 2131298750;

  public static final int top_divider_line = 2131298752;

  public static final int top_iv = 2131298753;

  public static final int top_line = 2131298755;

  public static final int total = 2131298760;

  public static final int touch_outside = 2131298761;

  public static final int trans_fail_icon = 2131298762;

  public static final int transition_current_scene = 2131298765;

  public static final int transition_layout_save = 2131298766;

  public static final int transition_position = 2131298767;

  public static final int transition_scene_layoutid_cache = 2131298768;

  public static final int transition_transform = 2131298769;

  public static final int triangle = 2131298771;

  public static final int tv = 2131298772;

  public static final int tvTitle = 2131298778;

  /**
   * Assigned 2131298779, one above tvTitle (2131298778). Capital 'T' sorts before '_', so tvTitle
   * precedes every tv_ name.
   */
  public static final int tv_abroad_wechat;

  /**
   * 2131298782 in the static block, below tv_additional (2131298792).
   */
  public static final int tv_accept;

  public static final int tv_additional = 2131298792;

  public static final int tv_address = 2131298793;

  public static final int tv_adjust_location = 2131298798;

  public static final int tv_applyreason_hint = 2131298821;

  public static final int tv_area = 2131298827;

  /**
   * 2131298831, after tv_area (2131298827), because "are" precedes "art".
   */
  public static final int tv_article_content;

  /**
   * 2131298832, one above tv_article_content.
   */
  public static final int tv_article_title;

  public static final int tv_body = 2131298853;

  public static final int tv_bottom_text = 2131298855;

  public static final int tv_buyer_name = 2131298872;

  public static final int tv_buyer_tel = 2131298873;

  public static final int tv_callbuyer = 2131298875;

  /**
   * Set to 2131298880, one below tv_cancelorder (2131298881).
   */
  public static final int tv_cancel;

  public static final int tv_cancelorder = 2131298881;

  public static final int tv_card_hint = 2131298882;

  public static final int tv_checking = 2131298895;

  public static final int tv_checking_hint = 2131298896;

  public static final int tv_checking_hint_value = 2131298897;

  /**
   * 2131298902, between tv_checking_hint_value (2131298897) and tv_close (2131298913).
   */
  public static final int tv_clear;

  public static final int tv_close = 2131298913;

  public static final int tv_code_hint = 2131298914;

  public static final int tv_commit = 2131298921;

  /**
   * Given 2131298924 at class initialization. tv_companyname (2131298929) is a different field
   * with a different value, ordered after this one because '_' precedes 'n'.
   */
  public static final int tv_company_name;

  public static final int tv_companyname = 2131298929;

  public static final int tv_confirm = 2131298934;

  public static final int tv_content = 2131298946;

  /**
   * 2131298958, between tv_content (2131298946) and tv_conv_none (2131298960).
   */
  public static final int tv_contract_phone;

  public static final int tv_conv_none = 2131298960;

  public static final int tv_copy = 2131298961;

  public static final int tv_cpoy_link = 2131298972;

  public static final int tv_credential_label = 2131298979;

  public static final int tv_current = 2131298981;

  public static final int tv_customer_name = 2131298991;

  public static final int tv_customer_tel = 2131298994;

  public static final int tv_date = 2131298999;

  public static final int tv_date_time = 2131299000;

  public static final int tv_day = 2131299002;

  public static final int tv_des = 2131299014;

  public static final int tv_desc = 2131299015;

  public static final int tv_dialog_body = 2131299024;

  public static final int tv_dialog_title = 2131299026;

  public static final int tv_distance = 2131299028;

  public static final int tv_done = 2131299030;

  /**
   * Set to 2131299031, directly after tv_done (2131299030) and before tv_download_back
   * (2131299032).
   */
  public static final int tv_download;

  public static final int tv_download_back = 2131299032;

  public static final int tv_download_hint = 2131299033;

  /**
   * 2131299034, between tv_download_hint (2131299033) and tv_download_progress (2131299035).
   */
  public static final int tv_download_num;

  public static final int tv_download_progress = 2131299035;

  /**
   * 2131299036. tv_download_title follows at 2131299038.
   */
  public static final int tv_download_share;

  public static final int tv_download_title = 2131299038;

  public static final int tv_duration = 2131299045;

  public static final int tv_earphone = 2131299046;

  public static final int tv_empty_content = 2131299056;

  public static final int tv_empty_title = 2131299059;

  public static final int tv_error_retry = 2131299067;

  public static final int tv_error_show = 2131299068;

  public static final int tv_error_title = 2131299069;

  public static final int tv_exchange = 2131299072;

  /**
   * 2131299076, between tv_exchange (2131299072) and tv_failed (2131299078).
   */
  public static final int tv_facebook;

  public static final int tv_failed = 2131299078;

  public static final int tv_file_size = 2131299082;

  public static final int tv_filename = 2131299083;

  public static final int tv_filter = 2131299085;

  public static final int tv_filter_name = 2131299086;

  public static final int tv_folder_name = 2131299102;

  /**
   * 2131299110, after tv_folder_name (2131299102).
   */
  public static final int tv_friends;

  public static final int tv_good_name = 2131299121;

  /**
   * Assigned 2131299129, below tv_group_number (2131299131) and tv_groupname (2131299132).
   */
  public static final int tv_group;

  public static final int tv_group_number = 2131299131;

  public static final int tv_groupname = 2131299132;

  public static final int tv_hanguporder = 2131299134;

  public static final int tv_hasjoined = 2131299137;

  public static final int tv_header = 2131299138;

  public static final int tv_header_name = 2131299140;

  public static final int tv_help_content = 2131299142;

  public static final int tv_help_title = 2131299143;

  public static final int tv_hint = 2131299144;

  public static final int tv_hint_one = 2131299145;

  public static final int tv_hint_two = 2131299146;

  public static final int tv_hit_letter = 2131299149;

  public static final int tv_image_count = 2131299156;

  public static final int tv_img_retry = 2131299157;

  public static final int tv_index = 2131299158;

  public static final int tv_info = 2131299162;

  public static final int tv_inlive_hint = 2131299165;

  public static final int tv_input = 2131299166;

  public static final int tv_input_label = 2131299167;

  public static final int tv_inputreason = 2131299169;

  public static final int tv_inputsn = 2131299170;

  /**
   * 2131299179, between tv_inputsn (2131299170) and tv_item_name (2131299190).
   */
  public static final int tv_invite_friend;

  public static final int tv_item_name = 2131299190;

  public static final int tv_item_pop = 2131299191;

  public static final int tv_join_status = 2131299198;

  public static final int tv_label_location = 2131299204;

  /**
   * 2131299211, one below tv_left_btn (2131299212).
   */
  public static final int tv_left;

  public static final int tv_left_btn = 2131299212;

  public static final int tv_left_title = 2131299214;

  public static final int tv_list_hint = 2131299220;

  public static final int tv_load_failed = 2131299228;

  public static final int tv_load_success = 2131299229;

  public static final int tv_location = 2131299230;

  public static final int tv_location_title = 2131299232;

  public static final int tv_message = 2131299247;

  /**
   * 2131299248, one above tv_message (2131299247).
   */
  public static final int tv_messenger;

  /**
   * 2131299250 at class initialization, one below tv_middle_title (2131299251).
   */
  public static final int tv_middle;

  public static final int tv_middle_title = 2131299251;

  /**
   * 2131299264, below tv_name (2131299271).
   */
  public static final int tv_more;

  public static final int tv_name = 2131299271;

  public static final int tv_nickname = 2131299281;

  public static final int tv_nodata = 2131299298;

  public static final int tv_nomapinfo = 2131299302;

  public static final int tv_none_license = 2131299305;

  public static final int tv_normal_refresh_footer_status = 2131299308;

  public static final int tv_normal_refresh_header_status = 2131299309;

  public static final int tv_notice_content = 2131299315;

  public static final int tv_notice_tab = 2131299317;

  public static final int tv_notice_time = 2131299318;

  public static final int tv_num = 2131299320;

  public static final int tv_number = 2131299323;

  /**
   * 2131299326, between tv_number (2131299323) and tv_online_state (2131299329).
   */
  public static final int tv_ok;

  public static final int tv_online_state = 2131299329;

  /**
   * 2131299332. tv_online_state sorts first because 'i' precedes 'y' at the fourth letter.
   */
  public static final int tv_only_copy;

  public static final int tv_open_hint = 2131299337;

  public static final int tv_open_location = 2131299338;

  public static final int tv_order_guider = 2131299346;

  public static final int tv_order_guider_bottom = 2131299347;

  public static final int tv_order_record = 2131299348;

  public static final int tv_order_type = 2131299349;

  public static final int tv_owner_name = 2131299358;

  public static final int tv_permission = 2131299367;

  /**
   * 2131299385, after tv_permission (2131299367).
   */
  public static final int tv_points;

  /**
   * 2131299386, just below tv_poster (2131299388). "pop" sorts before "pos" because 'p' precedes
   * 's'.
   */
  public static final int tv_pop_text;

  public static final int tv_poster = 2131299388;

  public static final int tv_process_hint = 2131299398;

  public static final int tv_prompt = 2131299404;

  public static final int tv_replycontent = 2131299448;

  public static final int tv_replynickname = 2131299450;

  public static final int tv_reset = 2131299458;

  public static final int tv_retry = 2131299463;

  /**
   * 2131299468, directly below tv_right_bottom (2131299469).
   */
  public static final int tv_right;

  public static final int tv_right_bottom = 2131299469;

  public static final int tv_right_btn = 2131299470;

  public static final int tv_right_title = 2131299471;

  public static final int tv_right_unit = 2131299472;

  public static final int tv_saturday = 2131299478;

  public static final int tv_save_local = 2131299480;

  /**
   * 2131299481, one above tv_save_local (2131299480).
   */
  public static final int tv_save_num;

  public static final int tv_scan_hint = 2131299485;

  public static final int tv_score = 2131299488;

  public static final int tv_score_number = 2131299491;

  public static final int tv_score_title = 2131299492;

  public static final int tv_search = 2131299493;

  public static final int tv_search_cancel = 2131299494;

  public static final int tv_search_groupname = 2131299495;

  public static final int tv_search_hint = 2131299496;

  public static final int tv_searchhint = 2131299501;

  public static final int tv_seat = 2131299503;

  public static final int tv_select_title = 2131299515;

  public static final int tv_selected = 2131299516;

  public static final int tv_servicecontent = 2131299530;

  /**
   * 2131299532, after tv_servicecontent (2131299530).
   */
  public static final int tv_set_card_hint;

  /**
   * 2131299533, one below tv_setnet (2131299534). "set_" sorts before "setn" because '_' precedes
   * 'n'.
   */
  public static final int tv_set_card_icon;

  public static final int tv_setnet = 2131299534;

  public static final int tv_sign_hint = 2131299551;

  /**
   * tv_sms_1 to tv_sms_9 run from 2131299567 to 2131299575, so tv_sms_N equals 2131299566 plus N
   * for N from 1 to 9.
   */
  public static final int tv_sms_1 = 2131299567;

  public static final int tv_sms_2 = 2131299568;

  public static final int tv_sms_3 = 2131299569;

  public static final int tv_sms_4 = 2131299570;

  public static final int tv_sms_5 = 2131299571;

  public static final int tv_sms_6 = 2131299572;

  public static final int tv_sms_7 = 2131299573;

  public static final int tv_sms_8 = 2131299574;

  public static final int tv_sms_9 = 2131299575;

  public static final int tv_sn = 2131299578;

  /**
   * 2131299579, one above tv_sn (2131299578) and before tv_state (2131299589).
   */
  public static final int tv_sort_type;

  public static final int tv_state = 2131299589;

  public static final int tv_sub_title = 2131299621;

  public static final int tv_sum_count = 2131299626;

  public static final int tv_sunday = 2131299627;

  /**
   * 2131299631, after tv_sunday (2131299627).
   */
  public static final int tv_tag;

  /**
   * 2131299636, before tv_textbtn (2131299665).
   */
  public static final int tv_tag_name;

  public static final int tv_textbtn = 2131299665;

  public static final int tv_time = 2131299680;

  public static final int tv_title = 2131299694;

  public static final int tv_title_tab = 2131299698;

  public static final int tv_toast_content = 2131299702;

  /**
   * 2131299710, between tv_toast_content (2131299702) and tv_tool_bar_bg (2131299716).
   */
  public static final int tv_today_share_count;

  public static final int tv_tool_bar_bg = 2131299716;

  public static final int tv_top = 2131299717;

  public static final int tv_total_scan = 2131299724;

  /**
   * 2131299736, after tv_total_scan (2131299724).
   */
  public static final int tv_twitter;

  public static final int tv_upload_hint = 2131299752;

  public static final int tv_upload_progress = 2131299753;

  public static final int tv_value = 2131299760;

  public static final int tv_version = 2131299768;

  public static final int tv_video_upload_hint = 2131299771;

  /**
   * 2131299791. tv_abroad_wechat (2131298779) is a separate id.
   */
  public static final int tv_wechat;

  public static final int unchecked = 2131299853;

  public static final int uniform = 2131299854;

  public static final int unlabeled = 2131299856;

  public static final int unread_number_explosion = 2131299857;

  public static final int unread_number_tip = 2131299858;

  public static final int up = 2131299859;

  public static final int upload_progress = 2131299863;

  public static final int useLogo = 2131299864;

  public static final int user_profile_title = 2131299865;

  public static final int user_profile_toggle = 2131299866;

  public static final int v_line = 2131299907;

  public static final int vertical = 2131299942;

  public static final int videoIcon = 2131299943;

  public static final int videoView = 2131299944;

  public static final int video_fullView = 2131299946;

  /**
   * viewPager (2131299950) and viewpager (2131300015) differ only by letter case. Likewise
   * view_pager_image (2131299987) and viewpager_image (2131300018) are separate ids.
   */
  public static final int viewPager = 2131299950;

  public static final int view_bottom_line = 2131299955;

  public static final int view_center = 2131299957;

  public static final int view_down = 2131299965;

  public static final int view_indicator = 2131299973;

  public static final int view_line = 2131299978;

  public static final int view_offset_helper = 2131299982;

  public static final int view_pager_image = 2131299987;

  /**
   * view_place_hold (2131299990) and view_placehold, set to 2131299991 in the static block, differ
   * only by an underscore but are different ids.
   */
  public static final int view_place_hold = 2131299990;

  /**
   * 2131299991, one above view_place_hold.
   */
  public static final int view_placehold;

  /**
   * 2131299993, below view_point (2131299994).
   */
  public static final int view_placehold_tag;

  public static final int view_point = 2131299994;

  public static final int view_reply_top = 2131299995;

  public static final int view_tab_line = 2131300006;

  public static final int view_tree_lifecycle_owner = 2131300009;

  public static final int view_tree_saved_state_registry_owner = 2131300010;

  public static final int view_tree_view_model_store_owner = 2131300011;

  public static final int view_up = 2131300012;

  public static final int viewfinder_view = 2131300014;

  public static final int viewpager = 2131300015;

  public static final int viewpager_image = 2131300018;

  public static final int visible = 2131300019;

  public static final int visible_removing_fragment_view_tag = 2131300020;

  public static final int voice_trans_layout = 2131300021;

  public static final int voice_trans_text = 2131300022;

  public static final int volume_progressbar = 2131300023;

  public static final int vp_month = 2131300024;

  public static final int vp_week = 2131300025;

  public static final int watch_image_view = 2131300030;

  public static final int watch_picture_activity_layout = 2131300031;

  /**
   * web_view (2131300033) and webview (2131300034) are distinct ids one apart.
   */
  public static final int web_view = 2131300033;

  public static final int webview = 2131300034;

  public static final int wheel_first = 2131300037;

  public static final int wheel_second = 2131300038;

  public static final int wide = 2131300039;

  public static final int widget_container = 2131300040;

  public static final int withText = 2131300042;

  public static final int withinBounds = 2131300043;

  public static final int wrap = 2131300045;

  public static final int wrap_content = 2131300046;

  public static final int wrap_reverse = 2131300048;

  public static final int wv_apm = 2131300049;

  public static final int wv_content = 2131300050;

  public static final int wv_date = 2131300051;

  public static final int wv_hour = 2131300052;

  public static final int wv_min = 2131300053;

  public static final int year = 2131300057;

  public static final int yixin_profile_buddy_operations = 2131300058;

  public static final int zero_corner_chip = 2131300059;

  /**
   * Highest value in the class, 3805 above ALT's 2131296256.
   */
  public static final int zxingview = 2131300061;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each blank final above needs exactly one assignment in this block; leaving one out or
    // assigning it twice fails compilation. The block runs once, when ResourceIds is initialized,
    // for example on the first read of one of these fields from another class. Reading a field
    // that has an initializer does not start it.
    bga_refresh = 2131296401;
    blur_iv = 2131296422;
    btn_save = 2131296503;
    btn_see_detail = 2131296506;
    btn_share = 2131296511;
    cons_tag = 2131296620;
    container = 2131296635;
    copyButton = 2131296646;
    img_sort_down = 2131297100;
    img_sort_time = 2131297101;
    img_sort_type = 2131297102;
    img_tag = 2131297106;
    input_img_view = 2131297131;
    input_view_company = 2131297132;
    input_view_phone = 2131297133;
    // The item_ assignments from here to item_tv_title follow declaration order, with values
    // rising from 2131297163 to 2131297225 and none repeated.
    item_article_img = 2131297163;
    item_article_pop_window = 2131297164;
    item_img_pop_window = 2131297181;
    item_img_rv = 2131297182;
    item_img_rv_container = 2131297183;
    item_iv_more = 2131297185;
    item_lay_article = 2131297186;
    item_lay_content = 2131297188;
    item_lay_download = 2131297189;
    item_lay_share = 2131297190;
    item_share_num = 2131297199;
    item_single_iv = 2131297201;
    item_tv_article_title = 2131297216;
    item_tv_content = 2131297217;
    item_tv_download = 2131297218;
    item_tv_must_share = 2131297220;
    item_tv_num = 2131297221;
    item_tv_share = 2131297222;
    item_tv_tag = 2131297223;
    item_tv_time = 2131297224;
    item_tv_title = 2131297225;
    // The iv_ assignments below range from 2131297253 to 2131297389, each placed between
    // neighbours that have initializers.
    iv_close = 2131297253;
    iv_img = 2131297297;
    iv_img_show = 2131297298;
    iv_play = 2131297343;
    iv_qr_code = 2131297347;
    iv_video_face = 2131297389;
    // The lay_ assignments span 2131297408 to 2131297700 and interleave with the lay_ fields that
    // have initializers.
    lay_abroad_share = 2131297408;
    lay_article = 2131297420;
    lay_cardinput = 2131297438;
    lay_china_share = 2131297446;
    lay_container = 2131297466;
    lay_content = 2131297467;
    lay_copy = 2131297472;
    lay_download = 2131297485;
    lay_info = 2131297534;
    lay_mul_img_face = 2131297563;
    lay_mul_img_group = 2131297564;
    lay_share = 2131297652;
    lay_single_img_face = 2131297655;
    lay_top_view = 2131297690;
    lay_video_face = 2131297700;
    mBtn_Cancel = 2131297927;
    // These ten assignments give 2131297951 to 2131297960, skipping 2131297955, the one value held
    // by material_detail_scroll above.
    material_detail_article = 2131297951;
    material_detail_content = 2131297952;
    material_detail_mul_image = 2131297953;
    material_detail_placeholder = 2131297954;
    material_detail_single_image = 2131297956;
    material_detail_tag = 2131297957;
    material_detail_time = 2131297958;
    material_detail_title = 2131297959;
    material_detail_video = 2131297960;
    material_floating_view = 2131297961;
    material_share_bottom = 2131297967;
    material_share_container = 2131297968;
    material_share_dialog_cancel = 2131297969;
    material_share_top = 2131297970;
    recycler_view = 2131298319;
    rl_sort_down = 2131298370;
    rl_sort_time = 2131298371;
    sd_article = 2131298459;
    sd_article_img = 2131298460;
    sd_default = 2131298462;
    sd_img = 2131298470;
    switch_show_card = 2131298611;
    tag_rv_view = 2131298626;
    // The tv_ assignments run from 2131298779 to 2131299791, the widest stretch of values in the
    // block.
    tv_abroad_wechat = 2131298779;
    tv_accept = 2131298782;
    tv_article_content = 2131298831;
    tv_article_title = 2131298832;
    tv_cancel = 2131298880;
    tv_clear = 2131298902;
    tv_company_name = 2131298924;
    tv_contract_phone = 2131298958;
    tv_download = 2131299031;
    tv_download_num = 2131299034;
    tv_download_share = 2131299036;
    tv_facebook = 2131299076;
    tv_friends = 2131299110;
    tv_group = 2131299129;
    tv_invite_friend = 2131299179;
    tv_left = 2131299211;
    tv_messenger = 2131299248;
    tv_middle = 2131299250;
    tv_more = 2131299264;
    tv_ok = 2131299326;
    tv_only_copy = 2131299332;
    tv_points = 2131299385;
    tv_pop_text = 2131299386;
    tv_right = 2131299468;
    tv_save_num = 2131299481;
    tv_set_card_hint = 2131299532;
    tv_set_card_icon = 2131299533;
    tv_sort_type = 2131299579;
    tv_tag = 2131299631;
    tv_tag_name = 2131299636;
    tv_today_share_count = 2131299710;
    tv_twitter = 2131299736;
    tv_wechat = 2131299791;
    // These last two, 2131299991 and 2131299993, are the highest values the block sets.
    // zxingview's 2131300061 is higher still.
    view_placehold = 2131299991;
    view_placehold_tag = 2131299993;
  }
}
