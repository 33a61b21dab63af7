/*
 * Declares 756 named int constants in one final class that has no methods and no instance state,
 * so nothing needs to be called in any order. The values run from 0x7f090000 for ALT to 0x7f0902f3
 * for zoom, rising by one with each declaration, so every value is distinct and the upper 16 bits
 * stay 0x7f09 throughout. The declarations are ordered by the character codes of their names,
 * which is why all 29 names that begin with an uppercase letter come before the lowercase ones.
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies its number into any class compiled against it.
 */
package com.renritor.storysaver;

/**
 * The class is final, so it cannot be subclassed. Since no constructor is declared, Java supplies
 * a public no-argument one, but an instance carries nothing because every field is static. The
 * values are distinct compile-time constants, so any two of them can appear as case labels in the
 * same switch; two equal values would make such a switch fail to compile. Changing a value here
 * has no effect on classes that were compiled earlier and copied the old number, until those
 * classes are recompiled.
 */
public final class ViewIds {
  /**
   * This is offset 0 of the run. 0x7f090000 is 2131296256 in decimal, and value & 0xFFFF gives 0.
   * Every value in the class starts with hex digit 7, so none sets the int sign bit, and all of
   * them are positive.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM_END comes before BOTTOM_START, at 0x7f090001 against 0x7f090002, because after the
   * shared "BOTTOM_" the character 'E' (0x45) sorts below 'S' (0x53). TOP_END and TOP_START follow
   * the same rule at 0x7f090018 and 0x7f090019.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * CTRL at 0x7f090003 sorts ahead of ChasingDots at 0x7f090004. The second characters decide it:
   * uppercase 'T' is 0x54 and lowercase 'h' is 0x68, so the comparison is by raw character code
   * and ignores case.
   */
  public static final int CTRL = 0x7f090003;

  public static final int ChasingDots = 0x7f090004;

  public static final int Circle = 0x7f090005;

  public static final int CubeGrid = 0x7f090006;

  public static final int DoubleBounce = 0x7f090007;

  /**
   * FUNCTION at 0x7f090008 precedes FadingCircle at 0x7f090009 because 'U' (0x55) is below 'a'
   * (0x61). META and MultiplePulse, at 0x7f09000b and 0x7f09000c, are ordered the same way, since
   * 'E' is below 'u'.
   */
  public static final int FUNCTION = 0x7f090008;

  public static final int FadingCircle = 0x7f090009;

  public static final int FoldingCube = 0x7f09000a;

  public static final int META = 0x7f09000b;

  public static final int MultiplePulse = 0x7f09000c;

  public static final int MultiplePulseRing = 0x7f09000d;

  public static final int NO_DEBUG = 0x7f09000e;

  public static final int Pulse = 0x7f09000f;

  public static final int PulseRing = 0x7f090010;

  public static final int RotatingCircle = 0x7f090011;

  public static final int RotatingPlane = 0x7f090012;

  public static final int SHIFT = 0x7f090013;

  /**
   * The three SHOW_ names take consecutive values 0x7f090014, 0x7f090015 and 0x7f090016. Their
   * shared prefix means the order is set by the letters after the underscore: A, then PA, then PR.
   */
  public static final int SHOW_ALL = 0x7f090014;

  public static final int SHOW_PATH = 0x7f090015;

  public static final int SHOW_PROGRESS = 0x7f090016;

  public static final int SYM = 0x7f090017;

  public static final int TOP_END = 0x7f090018;

  public static final int TOP_START = 0x7f090019;

  /**
   * ThreeBounce at 0x7f09001a follows TOP_START at 0x7f090019, because the second character 'O'
   * (0x4f) sorts below 'h' (0x68). This is the last run of uppercase-second-letter names before
   * Wave closes the uppercase block at 0x7f09001c.
   */
  public static final int ThreeBounce = 0x7f09001a;

  public static final int WanderingCubes = 0x7f09001b;

  public static final int Wave = 0x7f09001c;

  /**
   * This is offset 0x1d, or 29, so exactly 29 constants precede it, and all of them begin with an
   * uppercase letter. It is the first lowercase name because Wave starts with 'W' (0x57) and 'a'
   * is 0x61, and every uppercase code is below every lowercase one.
   */
  public static final int accelerate = 0x7f09001d;

  public static final int accessibility_action_clickable_span = 0x7f09001e;

  /**
   * The accessibility_custom_action_ names cover 0x7f09001f to 0x7f09003e, which is 0x3e - 0x1f +
   * 1 = 32 entries for suffixes 0 through 31. The suffixes are sorted as text, not as numbers, so
   * _1 is followed by _10 to _19 before _2 appears.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001f;

  public static final int accessibility_custom_action_1 = 0x7f090020;

  public static final int accessibility_custom_action_10 = 0x7f090021;

  public static final int accessibility_custom_action_11 = 0x7f090022;

  public static final int accessibility_custom_action_12 = 0x7f090023;

  public static final int accessibility_custom_action_13 = 0x7f090024;

  public static final int accessibility_custom_action_14 = 0x7f090025;

  public static final int accessibility_custom_action_15 = 0x7f090026;

  public static final int accessibility_custom_action_16 = 0x7f090027;

  public static final int accessibility_custom_action_17 = 0x7f090028;

  public static final int accessibility_custom_action_18 = 0x7f090029;

  public static final int accessibility_custom_action_19 = 0x7f09002a;

  /**
   * Suffix _2 gets 0x7f09002b, one past _19 at 0x7f09002a. In text order "19" sorts before "2"
   * because '1' (0x31) is below '2' (0x32). The number in a name therefore cannot be used to work
   * out its value.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002b;

  public static final int accessibility_custom_action_20 = 0x7f09002c;

  public static final int accessibility_custom_action_21 = 0x7f09002d;

  public static final int accessibility_custom_action_22 = 0x7f09002e;

  public static final int accessibility_custom_action_23 = 0x7f09002f;

  public static final int accessibility_custom_action_24 = 0x7f090030;

  public static final int accessibility_custom_action_25 = 0x7f090031;

  public static final int accessibility_custom_action_26 = 0x7f090032;

  public static final int accessibility_custom_action_27 = 0x7f090033;

  public static final int accessibility_custom_action_28 = 0x7f090034;

  public static final int accessibility_custom_action_29 = 0x7f090035;

  public static final int accessibility_custom_action_3 = 0x7f090036;

  public static final int accessibility_custom_action_30 = 0x7f090037;

  public static final int accessibility_custom_action_31 = 0x7f090038;

  public static final int accessibility_custom_action_4 = 0x7f090039;

  public static final int accessibility_custom_action_5 = 0x7f09003a;

  public static final int accessibility_custom_action_6 = 0x7f09003b;

  public static final int accessibility_custom_action_7 = 0x7f09003c;

  public static final int accessibility_custom_action_8 = 0x7f09003d;

  /**
   * Suffix _9 closes the block at 0x7f09003e, offset 62. The 32 entries took offsets 31 to 62, and
   * the next name, action0, continues at offset 63.
   */
  public static final int accessibility_custom_action_9 = 0x7f09003e;

  /**
   * action0 at 0x7f09003f precedes action_bar at 0x7f090040 because the digit '0' (0x30) sorts
   * below the underscore (0x5f). All action_ names then follow in a row up to action_text at
   * 0x7f090050.
   */
  public static final int action0 = 0x7f09003f;

  public static final int action_bar = 0x7f090040;

  public static final int action_bar_activity_content = 0x7f090041;

  public static final int action_bar_container = 0x7f090042;

  public static final int action_bar_root = 0x7f090043;

  public static final int action_bar_spinner = 0x7f090044;

  public static final int action_bar_subtitle = 0x7f090045;

  public static final int action_bar_title = 0x7f090046;

  public static final int action_container = 0x7f090047;

  public static final int action_context_bar = 0x7f090048;

  public static final int action_divider = 0x7f090049;

  public static final int action_image = 0x7f09004a;

  public static final int action_menu_divider = 0x7f09004b;

  public static final int action_menu_presenter = 0x7f09004c;

  public static final int action_mode_bar = 0x7f09004d;

  public static final int action_mode_bar_stub = 0x7f09004e;

  public static final int action_mode_close_button = 0x7f09004f;

  public static final int action_text = 0x7f090050;

  public static final int actions = 0x7f090051;

  public static final int activity_chooser_view_content = 0x7f090052;

  /**
   * The eleven names starting ad_ run from 0x7f090053 to 0x7f09005d, which is 0x5d - 0x53 + 1 =
   * 11. They are contiguous because no other name sorts between "ad_" entries, and add follows at
   * 0x7f09005e.
   */
  public static final int ad_advertiser = 0x7f090053;

  public static final int ad_attribution = 0x7f090054;

  public static final int ad_body = 0x7f090055;

  public static final int ad_call_to_action = 0x7f090056;

  public static final int ad_headline = 0x7f090057;

  public static final int ad_icon = 0x7f090058;

  public static final int ad_media = 0x7f090059;

  public static final int ad_price = 0x7f09005a;

  public static final int ad_stars = 0x7f09005b;

  public static final int ad_store = 0x7f09005c;

  public static final int ad_view = 0x7f09005d;

  public static final int add = 0x7f09005e;

  public static final int adjust_height = 0x7f09005f;

  public static final int adjust_width = 0x7f090060;

  /**
   * alertTitle at 0x7f090061 comes before aligned at 0x7f090062, because after "al" the letter 'e'
   * sorts below 'i'. The camel-case capital later in alertTitle plays no part, since the names
   * already differ at the third character.
   */
  public static final int alertTitle = 0x7f090061;

  public static final int aligned = 0x7f090062;

  public static final int all = 0x7f090063;

  public static final int always = 0x7f090064;

  public static final int animateToEnd = 0x7f090065;

  public static final int animateToStart = 0x7f090066;

  public static final int appBarLayout = 0x7f090067;

  public static final int appbar = 0x7f090068;

  public static final int asConfigured = 0x7f090069;

  public static final int async = 0x7f09006a;

  public static final int auto = 0x7f09006b;

  public static final int autoComplete = 0x7f09006c;

  public static final int autoCompleteToEnd = 0x7f09006d;

  public static final int autoCompleteToStart = 0x7f09006e;

  public static final int barrier = 0x7f09006f;

  public static final int baseline = 0x7f090070;

  public static final int beginOnFirstDraw = 0x7f090071;

  public static final int beginning = 0x7f090072;

  public static final int blocking = 0x7f090073;

  public static final int bottom = 0x7f090074;

  public static final int bounce = 0x7f090075;

  public static final int browser_actions_header_text = 0x7f090076;

  public static final int browser_actions_menu_item_icon = 0x7f090077;

  public static final int browser_actions_menu_item_text = 0x7f090078;

  public static final int browser_actions_menu_items = 0x7f090079;

  public static final int browser_actions_menu_view = 0x7f09007a;

  /**
   * The names starting btn_ fill 0x7f09007b to 0x7f09008c, which is 0x8c - 0x7b + 1 = 18 entries.
   * buttonPanel comes next at 0x7f09008d, because '_' (0x5f) is below 't' (0x74) at the fourth
   * character.
   */
  public static final int btn_apply = 0x7f09007b;

  public static final int btn_cancel = 0x7f09007c;

  public static final int btn_close = 0x7f09007d;

  public static final int btn_continue_login = 0x7f09007e;

  public static final int btn_copy = 0x7f09007f;

  public static final int btn_dialog_cancel = 0x7f090080;

  public static final int btn_dialog_help = 0x7f090081;

  public static final int btn_dialog_submit = 0x7f090082;

  public static final int btn_download = 0x7f090083;

  public static final int btn_login = 0x7f090084;

  public static final int btn_new_folder = 0x7f090085;

  public static final int btn_rating_later = 0x7f090086;

  public static final int btn_rating_never = 0x7f090087;

  public static final int btn_select = 0x7f090088;

  public static final int btn_select_all = 0x7f090089;

  public static final int btn_show_on_ig = 0x7f09008a;

  public static final int btn_start_subs = 0x7f09008b;

  public static final int btn_support = 0x7f09008c;

  public static final int buttonPanel = 0x7f09008d;

  public static final int cancel_action = 0x7f09008e;

  public static final int cancel_button = 0x7f09008f;

  public static final int cb_theme_switcher = 0x7f090090;

  public static final int center = 0x7f090091;

  public static final int center_horizontal = 0x7f090092;

  public static final int center_vertical = 0x7f090093;

  public static final int chain = 0x7f090094;

  public static final int chains = 0x7f090095;

  public static final int checkbox = 0x7f090096;

  public static final int checked = 0x7f090097;

  /**
   * chip at 0x7f090098 precedes chip1, chip2 and chip3 at 0x7f090099 to 0x7f09009b, because a name
   * that is a prefix of another sorts first.
   */
  public static final int chip = 0x7f090098;

  public static final int chip1 = 0x7f090099;

  public static final int chip2 = 0x7f09009a;

  public static final int chip3 = 0x7f09009b;

  /**
   * chip_group at 0x7f09009c lands after chip3, because '_' (0x5f) is above '3' (0x33). Its value
   * is therefore one past chip3's, not one past chip's.
   */
  public static final int chip_group = 0x7f09009c;

  public static final int chronometer = 0x7f09009d;

  public static final int clear_text = 0x7f09009e;

  public static final int clip_horizontal = 0x7f09009f;

  public static final int clip_vertical = 0x7f0900a0;

  public static final int collapseActionView = 0x7f0900a1;

  public static final int column = 0x7f0900a2;

  public static final int column_reverse = 0x7f0900a3;

  public static final int confirm_button = 0x7f0900a4;

  public static final int container = 0x7f0900a5;

  public static final int content = 0x7f0900a6;

  public static final int contentPanel = 0x7f0900a7;

  public static final int coordinator = 0x7f0900a8;

  /**
   * cos sits at 0x7f0900a9 and sin at 0x7f09023f, 0x196 = 406 apart. Values follow the position of
   * a name in sorted order, so names that look related can still be far apart.
   */
  public static final int cos = 0x7f0900a9;

  public static final int ctl_user_detail = 0x7f0900aa;

  public static final int custom = 0x7f0900ab;

  public static final int customPanel = 0x7f0900ac;

  public static final int cut = 0x7f0900ad;

  public static final int dark = 0x7f0900ae;

  public static final int dataBinding = 0x7f0900af;

  public static final int date_picker_actions = 0x7f0900b0;

  public static final int decelerate = 0x7f0900b1;

  public static final int decelerateAndComplete = 0x7f0900b2;

  public static final int decor_content_parent = 0x7f0900b3;

  public static final int default_activity_button = 0x7f0900b4;

  public static final int deltaRelative = 0x7f0900b5;

  public static final int design_bottom_sheet = 0x7f0900b6;

  public static final int design_menu_item_action_area = 0x7f0900b7;

  public static final int design_menu_item_action_area_stub = 0x7f0900b8;

  public static final int design_menu_item_text = 0x7f0900b9;

  public static final int design_navigation_view = 0x7f0900ba;

  public static final int dialog_button = 0x7f0900bb;

  public static final int dimensions = 0x7f0900bc;

  public static final int direct = 0x7f0900bd;

  public static final int disableHome = 0x7f0900be;

  public static final int disablePostScroll = 0x7f0900bf;

  public static final int disableScroll = 0x7f0900c0;

  public static final int dragDown = 0x7f0900c1;

  public static final int dragEnd = 0x7f0900c2;

  public static final int dragLeft = 0x7f0900c3;

  public static final int dragRight = 0x7f0900c4;

  public static final int dragStart = 0x7f0900c5;

  public static final int dragUp = 0x7f0900c6;

  public static final int drawer_layout = 0x7f0900c7;

  public static final int dropdown_menu = 0x7f0900c8;

  public static final int easeIn = 0x7f0900c9;

  public static final int easeInOut = 0x7f0900ca;

  public static final int easeOut = 0x7f0900cb;

  public static final int edit_query = 0x7f0900cc;

  public static final int end = 0x7f0900cd;

  public static final int end_padder = 0x7f0900ce;

  public static final int enterAlways = 0x7f0900cf;

  public static final int enterAlwaysCollapsed = 0x7f0900d0;

  public static final int et_download_search = 0x7f0900d1;

  public static final int et_feedback = 0x7f0900d2;

  public static final int et_user_search = 0x7f0900d3;

  public static final int exitUntilCollapsed = 0x7f0900d4;

  /**
   * The names starting exo_ span 0x7f0900d5 to 0x7f0900ef, which is 0x ef - 0xd5 + 1 = 27 entries
   * in a single run. expand_activities_button follows at 0x7f0900f0, because 'p' is above 'o' at
   * the third character.
   */
  public static final int exo_ad_overlay = 0x7f0900d5;

  public static final int exo_artwork = 0x7f0900d6;

  public static final int exo_buffering = 0x7f0900d7;

  public static final int exo_content_frame = 0x7f0900d8;

  public static final int exo_controller = 0x7f0900d9;

  public static final int exo_controller_placeholder = 0x7f0900da;

  public static final int exo_duration = 0x7f0900db;

  public static final int exo_error_message = 0x7f0900dc;

  public static final int exo_ffwd = 0x7f0900dd;

  public static final int exo_next = 0x7f0900de;

  public static final int exo_overlay = 0x7f0900df;

  public static final int exo_pause = 0x7f0900e0;

  public static final int exo_play = 0x7f0900e1;

  public static final int exo_player = 0x7f0900e2;

  public static final int exo_position = 0x7f0900e3;

  public static final int exo_prev = 0x7f0900e4;

  public static final int exo_progress = 0x7f0900e5;

  public static final int exo_progress_placeholder = 0x7f0900e6;

  public static final int exo_repeat_toggle = 0x7f0900e7;

  public static final int exo_rew = 0x7f0900e8;

  public static final int exo_shuffle = 0x7f0900e9;

  public static final int exo_shutter = 0x7f0900ea;

  public static final int exo_subtitles = 0x7f0900eb;

  public static final int exo_track_selection_view = 0x7f0900ec;

  public static final int exo_volume_off = 0x7f0900ed;

  public static final int exo_volume_up = 0x7f0900ee;

  public static final int exo_vr = 0x7f0900ef;

  public static final int expand_activities_button = 0x7f0900f0;

  public static final int expanded_menu = 0x7f0900f1;

  public static final int fab_add_link = 0x7f0900f2;

  public static final int fade = 0x7f0900f3;

  public static final int fill = 0x7f0900f4;

  public static final int fill_horizontal = 0x7f0900f5;

  public static final int fill_vertical = 0x7f0900f6;

  public static final int filled = 0x7f0900f7;

  public static final int fit = 0x7f0900f8;

  public static final int fitToContents = 0x7f0900f9;

  public static final int fixed = 0x7f0900fa;

  public static final int fixed_height = 0x7f0900fb;

  public static final int fixed_width = 0x7f0900fc;

  public static final int flex_end = 0x7f0900fd;

  public static final int flex_start = 0x7f0900fe;

  /**
   * flip at 0x7f0900ff and floating at 0x7f090100 are one apart, even though the low byte wraps
   * from 0xff to 0x00. Code that compared only the low 8 bits would see floating as 0 and rank it
   * below flip. The full value, or value & 0xFFFF, keeps the true order.
   */
  public static final int flip = 0x7f0900ff;

  public static final int floating = 0x7f090100;

  /**
   * followersTv at 0x7f090101 comes before followingTv at 0x7f090102, because after "follow" the
   * letter 'e' sorts below 'i'.
   */
  public static final int followersTv = 0x7f090101;

  public static final int followingTv = 0x7f090102;

  public static final int forever = 0x7f090103;

  public static final int fp_iv_icon = 0x7f090104;

  public static final int fp_tv_name = 0x7f090105;

  public static final int fragment_container_view_tag = 0x7f090106;

  public static final int frameLayout = 0x7f090107;

  public static final int ghost_view = 0x7f090108;

  public static final int ghost_view_holder = 0x7f090109;

  public static final int glide_custom_view_target_tag = 0x7f09010a;

  public static final int gone = 0x7f09010b;

  public static final int graph = 0x7f09010c;

  public static final int graph_wrap = 0x7f09010d;

  public static final int group_divider = 0x7f09010e;

  public static final int groups = 0x7f09010f;

  public static final int hideable = 0x7f090110;

  public static final int home = 0x7f090111;

  public static final int homeAsUp = 0x7f090112;

  public static final int honorRequest = 0x7f090113;

  /**
   * ib_play at 0x7f090114 sorts before icon at 0x7f090115, because 'b' is below 'c' at the second
   * character. The underscore only matters when the earlier characters are equal.
   */
  public static final int ib_play = 0x7f090114;

  public static final int icon = 0x7f090115;

  public static final int icon_frame = 0x7f090116;

  public static final int icon_group = 0x7f090117;

  public static final int icon_only = 0x7f090118;

  public static final int ifRoom = 0x7f090119;

  public static final int ignore = 0x7f09011a;

  public static final int ignoreRequest = 0x7f09011b;

  public static final int image = 0x7f09011c;

  public static final int info = 0x7f09011d;

  public static final int invisible = 0x7f09011e;

  public static final int italic = 0x7f09011f;

  /**
   * The item_ names run from item_cancel at 0x7f090120 to item_start_delete at 0x7f09012b, which
   * is 12 entries. item_touch_helper_previous_elevation follows at 0x7f09012c, because 't' is
   * above 's'.
   */
  public static final int item_cancel = 0x7f090120;

  public static final int item_change_grid = 0x7f090121;

  public static final int item_delete = 0x7f090122;

  public static final int item_download = 0x7f090123;

  public static final int item_download_pp = 0x7f090124;

  public static final int item_fav = 0x7f090125;

  public static final int item_repost = 0x7f090126;

  public static final int item_search = 0x7f090127;

  public static final int item_select_all = 0x7f090128;

  public static final int item_share = 0x7f090129;

  public static final int item_show_on_instagram = 0x7f09012a;

  public static final int item_start_delete = 0x7f09012b;

  public static final int item_touch_helper_previous_elevation = 0x7f09012c;

  /**
   * The names starting iv_ cover 0x7f09012d to 0x7f09015f, which is 0x15f - 0x12d + 1 = 51
   * entries, the second largest prefix run in the class.
   */
  public static final int iv_ad_free = 0x7f09012d;

  public static final int iv_back = 0x7f09012e;

  public static final int iv_big_profile_photo = 0x7f09012f;

  public static final int iv_change_nav_menu = 0x7f090130;

  public static final int iv_clear = 0x7f090131;

  public static final int iv_clear_search = 0x7f090132;

  public static final int iv_close = 0x7f090133;

  public static final int iv_create_folder = 0x7f090134;

  public static final int iv_delete = 0x7f090135;

  public static final int iv_detect_instagram_link = 0x7f090136;

  public static final int iv_donate_icon = 0x7f090137;

  public static final int iv_download = 0x7f090138;

  /**
   * iv_fav at 0x7f090139 precedes iv_favorite at 0x7f09013a, because the shorter name is a prefix
   * of the longer one.
   */
  public static final int iv_fav = 0x7f090139;

  public static final int iv_favorite = 0x7f09013a;

  public static final int iv_feed = 0x7f09013b;

  public static final int iv_feedback = 0x7f09013c;

  public static final int iv_first_step = 0x7f09013d;

  public static final int iv_follow_storysaver = 0x7f09013e;

  public static final int iv_follower = 0x7f09013f;

  public static final int iv_following = 0x7f090140;

  public static final int iv_highlight_image = 0x7f090141;

  public static final int iv_icon = 0x7f090142;

  public static final int iv_image = 0x7f090143;

  public static final int iv_info = 0x7f090144;

  public static final int iv_item = 0x7f090145;

  public static final int iv_lang = 0x7f090146;

  public static final int iv_likes = 0x7f090147;

  public static final int iv_logo = 0x7f090148;

  public static final int iv_logout = 0x7f090149;

  public static final int iv_media = 0x7f09014a;

  public static final int iv_menu = 0x7f09014b;

  public static final int iv_more_apps = 0x7f09014c;

  public static final int iv_no_item = 0x7f09014d;

  public static final int iv_open = 0x7f09014e;

  public static final int iv_play = 0x7f09014f;

  public static final int iv_premium = 0x7f090150;

  public static final int iv_profile_pic = 0x7f090151;

  public static final int iv_rate = 0x7f090152;

  public static final int iv_repost = 0x7f090153;

  public static final int iv_saved = 0x7f090154;

  public static final int iv_second_step = 0x7f090155;

  public static final int iv_select_folder = 0x7f090156;

  public static final int iv_settings = 0x7f090157;

  public static final int iv_share = 0x7f090158;

  public static final int iv_show_on_ig = 0x7f090159;

  public static final int iv_slider = 0x7f09015a;

  public static final int iv_sort_item = 0x7f09015b;

  public static final int iv_story = 0x7f09015c;

  public static final int iv_story_attribituon_icon = 0x7f09015d;

  public static final int iv_theme = 0x7f09015e;

  public static final int iv_verified = 0x7f09015f;

  public static final int jumpToEnd = 0x7f090160;

  public static final int jumpToStart = 0x7f090161;

  public static final int labeled = 0x7f090162;

  public static final int largeLabel = 0x7f090163;

  /**
   * layout at 0x7f090164 comes before every layout_ name, because it is their common prefix. Those
   * names then take 0x7f090165 to 0x7f0901a8, which is 0x1a8 - 0x165 + 1 = 68 entries, the largest
   * single prefix run here.
   */
  public static final int layout = 0x7f090164;

  public static final int layout_action = 0x7f090165;

  public static final int layout_ad = 0x7f090166;

  public static final int layout_add_user = 0x7f090167;

  public static final int layout_be_a_pro = 0x7f090168;

  public static final int layout_bottom = 0x7f090169;

  public static final int layout_caption = 0x7f09016a;

  public static final int layout_clear = 0x7f09016b;

  public static final int layout_download_search = 0x7f09016c;

  public static final int layout_downloads = 0x7f09016d;

  public static final int layout_earn_ad_free_time = 0x7f09016e;

  public static final int layout_empty_download = 0x7f09016f;

  public static final int layout_empty_fav = 0x7f090170;

  public static final int layout_empty_search_key = 0x7f090171;

  public static final int layout_empty_search_result = 0x7f090172;

  public static final int layout_exist_other_user = 0x7f090173;

  public static final int layout_favorite = 0x7f090174;

  public static final int layout_favorite_content = 0x7f090175;

  public static final int layout_feed = 0x7f090176;

  public static final int layout_feed_media = 0x7f090177;

  public static final int layout_feedback = 0x7f090178;

  public static final int layout_follow_storysaver = 0x7f090179;

  public static final int layout_follower = 0x7f09017a;

  public static final int layout_following = 0x7f09017b;

  public static final int layout_grid = 0x7f09017c;

  public static final int layout_header = 0x7f09017d;

  public static final int layout_highlight_icon = 0x7f09017e;

  public static final int layout_image = 0x7f09017f;

  public static final int layout_info = 0x7f090180;

  public static final int layout_inner_move_instagram = 0x7f090181;

  public static final int layout_inner_no_item = 0x7f090182;

  public static final int layout_lang = 0x7f090183;

  public static final int layout_latest_search_title = 0x7f090184;

  public static final int layout_link = 0x7f090185;

  public static final int layout_location = 0x7f090186;

  public static final int layout_logout = 0x7f090187;

  public static final int layout_menu = 0x7f090188;

  public static final int layout_more_apps = 0x7f090189;

  public static final int layout_move_instagram = 0x7f09018a;

  public static final int layout_music = 0x7f09018b;

  public static final int layout_nav = 0x7f09018c;

  public static final int layout_nav_header = 0x7f09018d;

  public static final int layout_no_item = 0x7f09018e;

  public static final int layout_play = 0x7f09018f;

  public static final int layout_premium = 0x7f090190;

  public static final int layout_pro = 0x7f090191;

  public static final int layout_profile_pic_size = 0x7f090192;

  public static final int layout_progress = 0x7f090193;

  public static final int layout_rate = 0x7f090194;

  public static final int layout_saved = 0x7f090195;

  public static final int layout_search_content = 0x7f090196;

  public static final int layout_select_folder = 0x7f090197;

  public static final int layout_selected_mode = 0x7f090198;

  public static final int layout_settings = 0x7f090199;

  public static final int layout_share = 0x7f09019a;

  public static final int layout_splash = 0x7f09019b;

  public static final int layout_story = 0x7f09019c;

  public static final int layout_story_attibution = 0x7f09019d;

  public static final int layout_story_attibution_content = 0x7f09019e;

  public static final int layout_tag_icon = 0x7f09019f;

  public static final int layout_tagged_user = 0x7f0901a0;

  public static final int layout_title = 0x7f0901a1;

  public static final int layout_title_latest_search = 0x7f0901a2;

  public static final int layout_user = 0x7f0901a3;

  public static final int layout_user_count = 0x7f0901a4;

  public static final int layout_user_info = 0x7f0901a5;

  public static final int layout_user_list = 0x7f0901a6;

  public static final int layout_username = 0x7f0901a7;

  public static final int layout_verified = 0x7f0901a8;

  /**
   * left at 0x7f0901a9 directly follows layout_verified at 0x7f0901a8, because at the second
   * character 'e' is above 'a'. That ends the 68-entry layout_ run.
   */
  public static final int left = 0x7f0901a9;

  public static final int light = 0x7f0901aa;

  public static final int like_txt = 0x7f0901ab;

  /**
   * The digit in a name has no bearing on its value: line1 is 0x7f0901ac and line3 is 0x7f0901ad,
   * one apart, because values count declarations and not name suffixes.
   */
  public static final int line1 = 0x7f0901ac;

  public static final int line3 = 0x7f0901ad;

  public static final int linear = 0x7f0901ae;

  public static final int listMode = 0x7f0901af;

  public static final int list_item = 0x7f0901b0;

  public static final int loading = 0x7f0901b1;

  public static final int loadingView = 0x7f0901b2;

  public static final int loading_detail = 0x7f0901b3;

  public static final int loading_progress = 0x7f0901b4;

  public static final int masked = 0x7f0901b5;

  public static final int media_actions = 0x7f0901b6;

  public static final int message = 0x7f0901b7;

  public static final int middle = 0x7f0901b8;

  public static final int mini = 0x7f0901b9;

  public static final int month_grid = 0x7f0901ba;

  public static final int month_navigation_bar = 0x7f0901bb;

  public static final int month_navigation_fragment_toggle = 0x7f0901bc;

  public static final int month_navigation_next = 0x7f0901bd;

  public static final int month_navigation_previous = 0x7f0901be;

  public static final int month_title = 0x7f0901bf;

  public static final int motion_base = 0x7f0901c0;

  /**
   * The names starting mtrl_ run from 0x7f0901c1 to 0x7f0901d5, which is 0x1d5 - 0x1c1 + 1 = 21
   * entries. multiply follows at 0x7f0901d6, because 'u' is above 't'.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0901c1;

  public static final int mtrl_calendar_days_of_week = 0x7f0901c2;

  public static final int mtrl_calendar_frame = 0x7f0901c3;

  public static final int mtrl_calendar_main_pane = 0x7f0901c4;

  public static final int mtrl_calendar_months = 0x7f0901c5;

  public static final int mtrl_calendar_selection_frame = 0x7f0901c6;

  public static final int mtrl_calendar_text_input_frame = 0x7f0901c7;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0901c8;

  public static final int mtrl_card_checked_layer_id = 0x7f0901c9;

  public static final int mtrl_child_content_container = 0x7f0901ca;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901cb;

  public static final int mtrl_motion_snapshot_view = 0x7f0901cc;

  public static final int mtrl_picker_fullscreen = 0x7f0901cd;

  public static final int mtrl_picker_header = 0x7f0901ce;

  public static final int mtrl_picker_header_selection_text = 0x7f0901cf;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0901d0;

  public static final int mtrl_picker_header_toggle = 0x7f0901d1;

  public static final int mtrl_picker_text_input_date = 0x7f0901d2;

  public static final int mtrl_picker_text_input_range_end = 0x7f0901d3;

  public static final int mtrl_picker_text_input_range_start = 0x7f0901d4;

  public static final int mtrl_picker_title_text = 0x7f0901d5;

  public static final int multiply = 0x7f0901d6;

  public static final int nav_view = 0x7f0901d7;

  public static final int navigation_header_container = 0x7f0901d8;

  public static final int never = 0x7f0901d9;

  public static final int noScroll = 0x7f0901da;

  public static final int none = 0x7f0901db;

  public static final int normal = 0x7f0901dc;

  public static final int notification_background = 0x7f0901dd;

  public static final int notification_main_column = 0x7f0901de;

  public static final int notification_main_column_container = 0x7f0901df;

  public static final int nowrap = 0x7f0901e0;

  public static final int nsv_content = 0x7f0901e1;

  public static final int nsv_nav_menu = 0x7f0901e2;

  public static final int off = 0x7f0901e3;

  public static final int on = 0x7f0901e4;

  public static final int onAttachStateChangeListener = 0x7f0901e5;

  public static final int onDateChanged = 0x7f0901e6;

  public static final int one = 0x7f0901e7;

  public static final int outline = 0x7f0901e8;

  public static final int packed = 0x7f0901e9;

  public static final int parallax = 0x7f0901ea;

  public static final int parent = 0x7f0901eb;

  public static final int parentPanel = 0x7f0901ec;

  public static final int parentRelative = 0x7f0901ed;

  public static final int parent_matrix = 0x7f0901ee;

  public static final int password_toggle = 0x7f0901ef;

  public static final int path = 0x7f0901f0;

  public static final int pathRelative = 0x7f0901f1;

  /**
   * pb_download, pb_progress and pb_text take 0x7f0901f2 to 0x7f0901f4. Their order comes from the
   * first letter after the underscore: d, then p, then t.
   */
  public static final int pb_download = 0x7f0901f2;

  public static final int pb_progress = 0x7f0901f3;

  public static final int pb_text = 0x7f0901f4;

  public static final int peekHeight = 0x7f0901f5;

  public static final int percent = 0x7f0901f6;

  public static final int pin = 0x7f0901f7;

  public static final int position = 0x7f0901f8;

  public static final int postLayout = 0x7f0901f9;

  /**
   * profileIv at 0x7f0901fa sorts before progress_circular at 0x7f0901fb, because after "pro" the
   * letter 'f' is below 'g'.
   */
  public static final int profileIv = 0x7f0901fa;

  public static final int progress_circular = 0x7f0901fb;

  public static final int progress_horizontal = 0x7f0901fc;

  public static final int progress_player = 0x7f0901fd;

  public static final int radio = 0x7f0901fe;

  /**
   * ratingBar at 0x7f0901ff and ratio at 0x7f090200 are another pair where the low byte wraps.
   * After "rati", 'n' sorts below 'o', so ratingBar keeps the lower value.
   */
  public static final int ratingBar = 0x7f0901ff;

  public static final int ratio = 0x7f090200;

  public static final int rb_check = 0x7f090201;

  public static final int rectangles = 0x7f090202;

  public static final int recycler_view = 0x7f090203;

  /**
   * reverseSawtooth is 0x7f090204 and sawtooth is 0x7f090223, 0x1f = 31 apart. As with cos and
   * sin, how similar two names look says nothing about how close their values are.
   */
  public static final int reverseSawtooth = 0x7f090204;

  public static final int right = 0x7f090205;

  public static final int right_icon = 0x7f090206;

  public static final int right_side = 0x7f090207;

  public static final int root = 0x7f090208;

  public static final int rounded = 0x7f090209;

  public static final int row = 0x7f09020a;

  public static final int row_index_key = 0x7f09020b;

  public static final int row_reverse = 0x7f09020c;

  /**
   * The names starting rv_ fill 0x7f09020d to 0x7f090220, which is 0x220 - 0x20d + 1 = 20 entries,
   * ending with rv_user_list.
   */
  public static final int rv_dialog_users = 0x7f09020d;

  public static final int rv_donate = 0x7f09020e;

  public static final int rv_downloaded_posts = 0x7f09020f;

  public static final int rv_favorite_tag = 0x7f090210;

  public static final int rv_favorite_user = 0x7f090211;

  public static final int rv_file_crumbs = 0x7f090212;

  public static final int rv_filelist = 0x7f090213;

  public static final int rv_follows = 0x7f090214;

  public static final int rv_highlight = 0x7f090215;

  public static final int rv_highlights = 0x7f090216;

  public static final int rv_lang = 0x7f090217;

  public static final int rv_latest_search = 0x7f090218;

  public static final int rv_latest_story = 0x7f090219;

  public static final int rv_more_apps = 0x7f09021a;

  public static final int rv_posts = 0x7f09021b;

  public static final int rv_profile_pic = 0x7f09021c;

  public static final int rv_search_items = 0x7f09021d;

  public static final int rv_tagged_user = 0x7f09021e;

  public static final int rv_timelime = 0x7f09021f;

  public static final int rv_user_list = 0x7f090220;

  public static final int save_non_transition_alpha = 0x7f090221;

  public static final int save_overlay_view = 0x7f090222;

  public static final int sawtooth = 0x7f090223;

  public static final int scale = 0x7f090224;

  public static final int screen = 0x7f090225;

  public static final int scroll = 0x7f090226;

  public static final int scrollIndicatorDown = 0x7f090227;

  public static final int scrollIndicatorUp = 0x7f090228;

  public static final int scrollView = 0x7f090229;

  public static final int scrollable = 0x7f09022a;

  public static final int search_badge = 0x7f09022b;

  public static final int search_bar = 0x7f09022c;

  public static final int search_button = 0x7f09022d;

  public static final int search_close_btn = 0x7f09022e;

  public static final int search_edit_frame = 0x7f09022f;

  public static final int search_go_btn = 0x7f090230;

  public static final int search_mag_icon = 0x7f090231;

  public static final int search_plate = 0x7f090232;

  public static final int search_src_text = 0x7f090233;

  public static final int search_voice_btn = 0x7f090234;

  public static final int seekbar = 0x7f090235;

  public static final int seekbar_value = 0x7f090236;

  public static final int select_dialog_listview = 0x7f090237;

  public static final int selected = 0x7f090238;

  public static final int seperator = 0x7f090239;

  public static final int seperator_tab_layout = 0x7f09023a;

  public static final int shortcut = 0x7f09023b;

  public static final int showCustom = 0x7f09023c;

  public static final int showHome = 0x7f09023d;

  public static final int showTitle = 0x7f09023e;

  public static final int sin = 0x7f09023f;

  public static final int skipCollapsed = 0x7f090240;

  public static final int slide = 0x7f090241;

  public static final int smallLabel = 0x7f090242;

  public static final int snackbar_action = 0x7f090243;

  public static final int snackbar_text = 0x7f090244;

  public static final int snap = 0x7f090245;

  public static final int snapMargins = 0x7f090246;

  public static final int space_around = 0x7f090247;

  public static final int space_between = 0x7f090248;

  public static final int space_evenly = 0x7f090249;

  public static final int spacer = 0x7f09024a;

  public static final int spherical_view = 0x7f09024b;

  public static final int spinner = 0x7f09024c;

  public static final int spline = 0x7f09024d;

  public static final int split_action_bar = 0x7f09024e;

  public static final int spread = 0x7f09024f;

  public static final int spread_inside = 0x7f090250;

  public static final int square = 0x7f090251;

  public static final int src_atop = 0x7f090252;

  public static final int src_in = 0x7f090253;

  public static final int src_over = 0x7f090254;

  public static final int srl_latest_story = 0x7f090255;

  public static final int srl_timeline = 0x7f090256;

  public static final int standard = 0x7f090257;

  public static final int start = 0x7f090258;

  /**
   * startHorizontal at 0x7f090259 and startVertical at 0x7f09025a follow start at 0x7f090258,
   * because start is their prefix. Within the pair, 'H' sorts below 'V'.
   */
  public static final int startHorizontal = 0x7f090259;

  public static final int startVertical = 0x7f09025a;

  public static final int staticLayout = 0x7f09025b;

  public static final int staticPostLayout = 0x7f09025c;

  public static final int status_bar_latest_event_content = 0x7f09025d;

  public static final int stop = 0x7f09025e;

  public static final int stretch = 0x7f09025f;

  public static final int submenuarrow = 0x7f090260;

  public static final int submit_area = 0x7f090261;

  public static final int support_us_txt = 0x7f090262;

  public static final int surface_view = 0x7f090263;

  public static final int switchWidget = 0x7f090264;

  /**
   * switch_create_folder at 0x7f090265 comes after switchWidget at 0x7f090264, because at the
   * seventh character 'W' (0x57) is below '_' (0x5f).
   */
  public static final int switch_create_folder = 0x7f090265;

  public static final int switch_detect_link = 0x7f090266;

  public static final int switch_theme = 0x7f090267;

  public static final int tabMode = 0x7f090268;

  /**
   * The names starting tag_ take 0x7f090269 to 0x7f090271, which is nine entries. tabMode precedes
   * them at 0x7f090268, because 'b' is below 'g'.
   */
  public static final int tag_accessibility_actions = 0x7f090269;

  public static final int tag_accessibility_clickable_spans = 0x7f09026a;

  public static final int tag_accessibility_heading = 0x7f09026b;

  public static final int tag_accessibility_pane_title = 0x7f09026c;

  public static final int tag_screen_reader_focusable = 0x7f09026d;

  public static final int tag_state_description = 0x7f09026e;

  public static final int tag_transition_group = 0x7f09026f;

  public static final int tag_unhandled_key_event_manager = 0x7f090270;

  public static final int tag_unhandled_key_listeners = 0x7f090271;

  /**
   * The four test_ names occupy 0x7f090272 to 0x7f090275. Those with "checkbox" come first,
   * because 'c' is below 'r'.
   */
  public static final int test_checkbox_android_button_tint = 0x7f090272;

  public static final int test_checkbox_app_button_tint = 0x7f090273;

  public static final int test_radiobutton_android_button_tint = 0x7f090274;

  public static final int test_radiobutton_app_button_tint = 0x7f090275;

  /**
   * text is 0x7f090276, text2 is 0x7f090277 and textEnd is 0x7f090278. The digit '2' (0x32) sorts
   * below 'E' (0x45), so digit suffixes come before camel-case ones.
   */
  public static final int text = 0x7f090276;

  public static final int text2 = 0x7f090277;

  public static final int textEnd = 0x7f090278;

  public static final int textSpacerNoButtons = 0x7f090279;

  public static final int textSpacerNoTitle = 0x7f09027a;

  public static final int textStart = 0x7f09027b;

  public static final int textWatcher = 0x7f09027c;

  /**
   * text_input_end_icon at 0x7f09027d follows textWatcher at 0x7f09027c, because '_' (0x5f) is
   * above 'W' (0x57). The textinput_ names then follow from 0x7f09027f, because after "text" the
   * underscore is below 'i' (0x69).
   */
  public static final int text_input_end_icon = 0x7f09027d;

  public static final int text_input_start_icon = 0x7f09027e;

  public static final int textinput_counter = 0x7f09027f;

  public static final int textinput_error = 0x7f090280;

  public static final int textinput_helper_text = 0x7f090281;

  public static final int textinput_placeholder = 0x7f090282;

  public static final int textinput_prefix_text = 0x7f090283;

  public static final int textinput_suffix_text = 0x7f090284;

  public static final int texture_view = 0x7f090285;

  public static final int time = 0x7f090286;

  public static final int title = 0x7f090287;

  public static final int titleDividerNoCustom = 0x7f090288;

  public static final int title_template = 0x7f090289;

  /**
   * The five tl_ names span 0x7f09028a to 0x7f09028e. toggle follows at 0x7f09028f, because at the
   * second character 'o' is above 'l'.
   */
  public static final int tl_favorite = 0x7f09028a;

  public static final int tl_follows = 0x7f09028b;

  public static final int tl_how_to = 0x7f09028c;

  public static final int tl_search = 0x7f09028d;

  public static final int tl_user_content = 0x7f09028e;

  public static final int toggle = 0x7f09028f;

  /**
   * toolBar at 0x7f090290 precedes toolbar_highlight at 0x7f090291, because uppercase 'B' (0x42)
   * is below lowercase 'b' (0x62). The ordering is case-sensitive, so names that differ only in
   * case do not sort next to each other by rule.
   */
  public static final int toolBar = 0x7f090290;

  public static final int toolbar_highlight = 0x7f090291;

  public static final int toolbar_search = 0x7f090292;

  public static final int toolbar_user = 0x7f090293;

  public static final int top = 0x7f090294;

  public static final int topPanel = 0x7f090295;

  public static final int touch_outside = 0x7f090296;

  public static final int transitionToEnd = 0x7f090297;

  public static final int transitionToStart = 0x7f090298;

  public static final int transition_current_scene = 0x7f090299;

  public static final int transition_layout_save = 0x7f09029a;

  public static final int transition_position = 0x7f09029b;

  public static final int transition_scene_layoutid_cache = 0x7f09029c;

  public static final int transition_transform = 0x7f09029d;

  public static final int triangle = 0x7f09029e;

  /**
   * The names starting tv_ run from 0x7f09029f to 0x7f0902d8, which is 0x2d8 - 0x29f + 1 = 58
   * entries. unchecked then follows at 0x7f0902d9.
   */
  public static final int tv_actual_price = 0x7f09029f;

  public static final int tv_artist = 0x7f0902a0;

  public static final int tv_bio = 0x7f0902a1;

  public static final int tv_caption = 0x7f0902a2;

  public static final int tv_clear = 0x7f0902a3;

  public static final int tv_delete = 0x7f0902a4;

  public static final int tv_delete_latest_search = 0x7f0902a5;

  public static final int tv_desc = 0x7f0902a6;

  public static final int tv_download_pp = 0x7f0902a7;

  public static final int tv_earn_ad_free = 0x7f0902a8;

  public static final int tv_empty_fav = 0x7f0902a9;

  public static final int tv_exit = 0x7f0902aa;

  public static final int tv_feedback_title = 0x7f0902ab;

  public static final int tv_first_step = 0x7f0902ac;

  public static final int tv_follow_storysaver = 0x7f0902ad;

  public static final int tv_follower = 0x7f0902ae;

  public static final int tv_following = 0x7f0902af;

  public static final int tv_full_name = 0x7f0902b0;

  public static final int tv_highlight_title = 0x7f0902b1;

  public static final int tv_indicator_text = 0x7f0902b2;

  public static final int tv_like_count = 0x7f0902b3;

  public static final int tv_location = 0x7f0902b4;

  public static final int tv_more = 0x7f0902b5;

  public static final int tv_more_apps = 0x7f0902b6;

  public static final int tv_nav_downloads = 0x7f0902b7;

  public static final int tv_nav_favorites = 0x7f0902b8;

  public static final int tv_nav_feed = 0x7f0902b9;

  public static final int tv_nav_saved = 0x7f0902ba;

  public static final int tv_nav_settings = 0x7f0902bb;

  public static final int tv_nav_story = 0x7f0902bc;

  public static final int tv_no_item = 0x7f0902bd;

  public static final int tv_other = 0x7f0902be;

  public static final int tv_paste = 0x7f0902bf;

  public static final int tv_post_count = 0x7f0902c0;

  public static final int tv_premium = 0x7f0902c1;

  public static final int tv_pretty_date = 0x7f0902c2;

  public static final int tv_price = 0x7f0902c3;

  public static final int tv_private_media_desc = 0x7f0902c4;

  public static final int tv_private_media_type = 0x7f0902c5;

  public static final int tv_pro_version = 0x7f0902c6;

  public static final int tv_second_step = 0x7f0902c7;

  public static final int tv_selected_folder = 0x7f0902c8;

  public static final int tv_selected_lang = 0x7f0902c9;

  public static final int tv_show_on_ig = 0x7f0902ca;

  public static final int tv_size = 0x7f0902cb;

  public static final int tv_song = 0x7f0902cc;

  public static final int tv_sort_item = 0x7f0902cd;

  public static final int tv_story_attribution_desc = 0x7f0902ce;

  public static final int tv_story_attribution_title = 0x7f0902cf;

  public static final int tv_story_feed = 0x7f0902d0;

  public static final int tv_strike_price = 0x7f0902d1;

  public static final int tv_subs_warning = 0x7f0902d2;

  public static final int tv_time = 0x7f0902d3;

  public static final int tv_timeline_indicator = 0x7f0902d4;

  public static final int tv_title = 0x7f0902d5;

  public static final int tv_user = 0x7f0902d6;

  public static final int tv_user_name = 0x7f0902d7;

  public static final int tv_username = 0x7f0902d8;

  /**
   * unchecked is 0x7f0902d9, far from checked at 0x7f090097. The gap is 0x242, or 578, because the
   * two names sort under different first letters.
   */
  public static final int unchecked = 0x7f0902d9;

  public static final int uniform = 0x7f0902da;

  public static final int unlabeled = 0x7f0902db;

  public static final int up = 0x7f0902dc;

  public static final int useLogo = 0x7f0902dd;

  public static final int view_offset_helper = 0x7f0902de;

  public static final int visible = 0x7f0902df;

  public static final int visible_removing_fragment_view_tag = 0x7f0902e0;

  public static final int volume_bar = 0x7f0902e1;

  /**
   * The vp_ names take 0x7f0902e2 to 0x7f0902e9, which is eight entries, directly after volume_bar
   * at 0x7f0902e1. At the second character, 'o' is below 'p'.
   */
  public static final int vp_favorite = 0x7f0902e2;

  public static final int vp_follows = 0x7f0902e3;

  public static final int vp_how_to = 0x7f0902e4;

  public static final int vp_media_items = 0x7f0902e5;

  public static final int vp_promo = 0x7f0902e6;

  public static final int vp_search = 0x7f0902e7;

  public static final int vp_user_content = 0x7f0902e8;

  public static final int vp_video = 0x7f0902e9;

  /**
   * webView_login at 0x7f0902ea precedes when_playing at 0x7f0902eb, because at the second
   * character 'e' is below 'h'. The capital V later in the name does not affect the order.
   */
  public static final int webView_login = 0x7f0902ea;

  public static final int when_playing = 0x7f0902eb;

  public static final int wide = 0x7f0902ec;

  public static final int withText = 0x7f0902ed;

  public static final int withinBounds = 0x7f0902ee;

  public static final int wrap = 0x7f0902ef;

  /**
   * wrap_content at 0x7f0902f0 follows wrap at 0x7f0902ef, because wrap is its prefix.
   * wrap_reverse comes next at 0x7f0902f1, because 'c' is below 'r'.
   */
  public static final int wrap_content = 0x7f0902f0;

  public static final int wrap_reverse = 0x7f0902f1;

  public static final int zero_corner_chip = 0x7f0902f2;

  /**
   * This is the last value, 0x7f0902f3, or 2131297011 in decimal. Its offset is 0x2f3 = 755, so
   * offsets 0 to 755 give 756 constants. The next value in this one-apart run would be 0x7f0902f4,
   * which is still far below 0x7fffffff and so still positive.
   */
  public static final int zoom = 0x7f0902f3;
}
