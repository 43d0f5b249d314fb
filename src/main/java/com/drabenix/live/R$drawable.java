/*
 * Maps drawable resource names to the int IDs that Android resource lookups such as
 * Resources.getDrawable(int) take, held as compile-time constants on a class that cannot be
 * instantiated. Every value here has 0x7f as its top byte and 0x08 as its next byte. The low
 * sixteen bits rise by one per field in the character order of the field names, from 0x0006 at aaa
 * to 0x02b1 at zb_washengye. The class has no state or behavior: a caller reads a field and hands
 * the number to an API that resolves it against the packaged resource table. Because the fields
 * are static final int constants, javac copies each value into every class that reads it, so a
 * changed value reaches only classes compiled against the new one.
 */
package com.drabenix.live;

/**
 * Being final, the class cannot be subclassed. The private constructor at the bottom is its only
 * constructor, so no code outside the class can create an instance. The class therefore works only
 * as a namespace for the constants that follow.
 */
public final class R$drawable {
  /**
   * Lowest entry in the class. Android reads a resource ID as package byte, type byte and a
   * sixteen-bit entry index, so 0x7f080006 splits into 0x7f, 0x08 and entry 6. Every field below
   * shares the 0x7f08 upper half, so any two drawables here differ only in their low sixteen bits.
   */
  public static final int aaa = 0x7f080006;

  /**
   * Entry 7 comes right after aaa's 6 because "aaa" sorts before "abc_" at the second character
   * ('a' 0x61 is below 'b' 0x62). That comparison by raw character codes decides the place of
   * every field that follows.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * A name that is a prefix of a longer name sorts first. This field takes 0x0a, and
   * abc_btn_check_material_anim, which extends it, takes 0x0b directly after it.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The digit suffixes compare as characters, not as numbers. _000 takes 0x0c and _015 takes 0x0d
   * because '0' sorts below '1' at the first place where the two names differ.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * _00001 at 0x14 comes before _00012 at 0x15 because the names first differ at the fourth digit,
   * where '0' sorts below '1'. The leading zeros pad both names to the same length, so this
   * character order also matches numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * Last of the names that begin with abc_. The 79 fields with that prefix fill the unbroken run
   * 0x07 through 0x55 (0x55 − 0x07 = 78, plus one), so no entry from another prefix falls inside
   * that range.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * Entry 0x56 follows abc_vector_test at 0x55 because "ab" sorts below "av" at the second
   * character.
   */
  public static final int avd_hide_password = 0x7f080056;

  public static final int avd_show_password = 0x7f080057;

  public static final int banner_point_disabled = 0x7f080058;

  public static final int banner_point_enabled = 0x7f080059;

  /**
   * bbb takes 0x5a. It sorts after banner_point_enabled (0x59) and before bg (0x5b) because 'a' <
   * 'b' < 'g' at the second character.
   */
  public static final int bbb = 0x7f08005a;

  /**
   * The bare name bg takes 0x5b, ahead of bg_banner at 0x5c, because a prefix sorts before any
   * name that extends it.
   */
  public static final int bg = 0x7f08005b;

  public static final int bg_banner = 0x7f08005c;

  public static final int bg_bottom_round_white = 0x7f08005d;

  public static final int bg_circle_white = 0x7f08005e;

  public static final int bg_circle_yellow = 0x7f08005f;

  public static final int bg_game_jbcs = 0x7f080060;

  public static final int bg_game_jbcs01 = 0x7f080061;

  public static final int bg_home_enter_home = 0x7f080062;

  public static final int bg_home_piece = 0x7f080063;

  public static final int bg_hud = 0x7f080064;

  public static final int bg_item_bonus_game = 0x7f080065;

  public static final int bg_item_charge_game = 0x7f080066;

  public static final int bg_jdt = 0x7f080067;

  public static final int bg_left_bottom_round_white = 0x7f080068;

  public static final int bg_login_white_round = 0x7f080069;

  public static final int bg_magic_menu = 0x7f08006a;

  public static final int bg_mask_top = 0x7f08006b;

  public static final int bg_menu = 0x7f08006c;

  public static final int bg_my_top = 0x7f08006d;

  public static final int bg_rating_bar = 0x7f08006e;

  public static final int bg_rect_start_game = 0x7f08006f;

  public static final int bg_right_bottom_round_white = 0x7f080070;

  public static final int bg_round_black = 0x7f080071;

  public static final int bg_soul_time = 0x7f080072;

  public static final int bg_white_arrow = 0x7f080073;

  /**
   * bga_ names start at 0x74, right after bg_white_arrow at 0x73. '_' (0x5f) sorts below 'a'
   * (0x61) at the third character, so every bg_ entry comes before every bga_ entry. The four bga_
   * entries fill 0x74 through 0x77.
   */
  public static final int bga_banner_point_disabled = 0x7f080074;

  public static final int bga_banner_point_enabled = 0x7f080075;

  public static final int bga_banner_selector_point_hollow = 0x7f080076;

  public static final int bga_banner_selector_point_solid = 0x7f080077;

  /**
   * btn_all takes 0x78 and starts the btn_ names. "bga" sorts below "btn" at the second character
   * ('g' < 't').
   */
  public static final int btn_all = 0x7f080078;

  public static final int btn_arcade_automatic = 0x7f080079;

  /**
   * btn_arcade_automatic at 0x79 and btn_arcade_automatic01 at 0x7a show the base-then-01 pairing
   * that recurs through the class. The base name is a prefix of the 01 name, so the 01 variant
   * always lands one entry higher.
   */
  public static final int btn_arcade_automatic01 = 0x7f08007a;

  public static final int btn_arcade_coin = 0x7f08007b;

  public static final int btn_arcade_coin01 = 0x7f08007c;

  /**
   * Character order, not numeric order, puts _10 (0x7d) and _20 (0x7e) ahead of _5 (0x7f), since
   * '1' and '2' sort below '5'. Adding 1 to this field's 0x7f gives 0x80, which is
   * btn_arcade_coin_10 and not a higher stake of the coin01 set.
   */
  public static final int btn_arcade_coin01_10 = 0x7f08007d;

  public static final int btn_arcade_coin01_20 = 0x7f08007e;

  public static final int btn_arcade_coin01_5 = 0x7f08007f;

  /**
   * Every coin01 entry (0x7c–0x7f) sorts before every coin_ entry (0x80–0x82), because after
   * "coin" the next characters compare '0' (0x30) against '_' (0x5f). The three coin_ stakes again
   * run _10, _20, _5 in character order.
   */
  public static final int btn_arcade_coin_10 = 0x7f080080;

  public static final int btn_arcade_coin_20 = 0x7f080081;

  public static final int btn_arcade_coin_5 = 0x7f080082;

  public static final int btn_arcade_double = 0x7f080083;

  public static final int btn_arcade_double01 = 0x7f080084;

  public static final int btn_arcade_fire = 0x7f080085;

  public static final int btn_arcade_fire01 = 0x7f080086;

  public static final int btn_arrow_black = 0x7f080087;

  public static final int btn_arrow_black_right = 0x7f080088;

  public static final int btn_arrow_small = 0x7f080089;

  public static final int btn_arrow_white = 0x7f08008a;

  public static final int btn_catchdisabled_fullscreen = 0x7f08008b;

  /**
   * The checked/unchecked checkbox group shows the prefix rule twice. checked_mtrl is 0x8c and
   * checked_to_unchecked_mtrl_animation is 0x8d; unchecked_mtrl is 0x8e and
   * unchecked_to_checked_mtrl_animation is 0x8f. "checked" sorts before "unchecked" because 'c' <
   * 'u'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08008c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08008e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008f;

  public static final int btn_close_black = 0x7f080090;

  public static final int btn_close_white = 0x7f080091;

  public static final int btn_coins_fullscreen = 0x7f080092;

  public static final int btn_ellipsis_white = 0x7f080093;

  public static final int btn_exchange_task = 0x7f080094;

  /**
   * btn_game100 takes 0x95, ahead of btn_game_1p at 0x96, because after "btn_game" the digit '1'
   * (0x31) sorts below '_' (0x5f).
   */
  public static final int btn_game100 = 0x7f080095;

  public static final int btn_game_1p = 0x7f080096;

  public static final int btn_game_2p = 0x7f080097;

  public static final int btn_game_3p = 0x7f080098;

  public static final int btn_game_4p = 0x7f080099;

  /**
   * btn_game_ball_cast is 0x9a and its 01 variant is 0x9b. btn_game_ball_settle at 0x9c follows
   * because 'c' < 's' after "ball_".
   */
  public static final int btn_game_ball_cast = 0x7f08009a;

  public static final int btn_game_ball_cast01 = 0x7f08009b;

  public static final int btn_game_ball_settle = 0x7f08009c;

  public static final int btn_game_ball_start = 0x7f08009d;

  public static final int btn_game_coin_left = 0x7f08009e;

  public static final int btn_game_coin_left01 = 0x7f08009f;

  public static final int btn_game_coin_right = 0x7f0800a0;

  public static final int btn_game_coin_right01 = 0x7f0800a1;

  public static final int btn_game_continue = 0x7f0800a2;

  public static final int btn_game_decrease = 0x7f0800a3;

  public static final int btn_game_doll_down = 0x7f0800a4;

  public static final int btn_game_doll_left = 0x7f0800a5;

  public static final int btn_game_doll_paw = 0x7f0800a6;

  public static final int btn_game_doll_right = 0x7f0800a7;

  public static final int btn_game_doll_up = 0x7f0800a8;

  /**
   * btn_game_down is 0xa9 and btn_game_down01 is 0xaa, so the 01 form is again exactly one entry
   * above its base name.
   */
  public static final int btn_game_down = 0x7f0800a9;

  public static final int btn_game_down01 = 0x7f0800aa;

  public static final int btn_game_increase = 0x7f0800ab;

  public static final int btn_game_left = 0x7f0800ac;

  public static final int btn_game_left01 = 0x7f0800ad;

  public static final int btn_game_menu_down = 0x7f0800ae;

  public static final int btn_game_menu_left = 0x7f0800af;

  public static final int btn_game_menu_right = 0x7f0800b0;

  public static final int btn_game_menu_up = 0x7f0800b1;

  public static final int btn_game_plus = 0x7f0800b2;

  public static final int btn_game_right = 0x7f0800b3;

  public static final int btn_game_right01 = 0x7f0800b4;

  public static final int btn_game_start = 0x7f0800b5;

  public static final int btn_game_start01 = 0x7f0800b6;

  public static final int btn_game_up = 0x7f0800b7;

  public static final int btn_game_up01 = 0x7f0800b8;

  public static final int btn_game_vip = 0x7f0800b9;

  public static final int btn_home_all = 0x7f0800ba;

  public static final int btn_live_ellipsis = 0x7f0800bb;

  /**
   * The three live-select names take 0xbc, 0xbd and 0xbe in the order base, 01, 02. The suffixes
   * compare as characters, and each one is a prefix-extension of the base name.
   */
  public static final int btn_live_select = 0x7f0800bc;

  public static final int btn_live_select01 = 0x7f0800bd;

  public static final int btn_live_select02 = 0x7f0800be;

  public static final int btn_machine_ellipsis = 0x7f0800bf;

  public static final int btn_machine_return = 0x7f0800c0;

  /**
   * The radio group runs off (0xc1), off_to_on (0xc2), on (0xc3), on_to_off (0xc4). "off" sorts
   * below "on" because 'f' (0x66) is below 'n' (0x6e), and each bare state comes before its
   * transition by the prefix rule.
   */
  public static final int btn_radio_off_mtrl = 0x7f0800c1;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c2;

  public static final int btn_radio_on_mtrl = 0x7f0800c3;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c4;

  public static final int btn_select_selected = 0x7f0800c5;

  public static final int btn_select_unselected = 0x7f0800c6;

  public static final int btn_service_copy = 0x7f0800c7;

  public static final int btn_sign_lottery = 0x7f0800c8;

  public static final int btn_sign_lottery01 = 0x7f0800c9;

  public static final int btn_soul_xljm = 0x7f0800ca;

  public static final int btn_square_ellipsis = 0x7f0800cb;

  public static final int btn_waitingfoenothing_fullscreen = 0x7f0800cc;

  public static final int btn_white_round = 0x7f0800cd;

  public static final int btn_white_round_down = 0x7f0800ce;

  public static final int btn_white_round_up = 0x7f0800cf;

  /**
   * cover_ names (0xd0, 0xd1) come after the btn_ names because 'b' sorts below 'c'. The btn_ run
   * ends at btn_white_round_up, 0xcf.
   */
  public static final int cover_mfttj = 0x7f0800d0;

  public static final int cover_wsy = 0x7f0800d1;

  /**
   * design_ names take 0xd2 through 0xd6. They are followed by dmw_jbcs at 0xd7, since "de" sorts
   * below "dm".
   */
  public static final int design_fab_background = 0x7f0800d2;

  public static final int design_ic_visibility = 0x7f0800d3;

  public static final int design_ic_visibility_off = 0x7f0800d4;

  public static final int design_password_eye = 0x7f0800d5;

  public static final int design_snackbar_background = 0x7f0800d6;

  public static final int dmw_jbcs = 0x7f0800d7;

  public static final int dot_red = 0x7f0800d8;

  public static final int exchange_prize_box = 0x7f0800d9;

  public static final int exchange_task_bg = 0x7f0800da;

  public static final int exchange_task_box = 0x7f0800db;

  public static final int exchange_task_title = 0x7f0800dc;

  /**
   * First of the names that begin with exo_. The 79 fields with that prefix fill 0xdd through
   * 0x12b without a break (0x12b − 0xdd = 78, plus one).
   */
  public static final int exo_controls_fastforward = 0x7f0800dd;

  public static final int exo_controls_fullscreen_enter = 0x7f0800de;

  public static final int exo_controls_fullscreen_exit = 0x7f0800df;

  public static final int exo_controls_next = 0x7f0800e0;

  public static final int exo_controls_pause = 0x7f0800e1;

  public static final int exo_controls_play = 0x7f0800e2;

  public static final int exo_controls_previous = 0x7f0800e3;

  public static final int exo_controls_repeat_all = 0x7f0800e4;

  public static final int exo_controls_repeat_off = 0x7f0800e5;

  public static final int exo_controls_repeat_one = 0x7f0800e6;

  public static final int exo_controls_rewind = 0x7f0800e7;

  public static final int exo_controls_shuffle_off = 0x7f0800e8;

  public static final int exo_controls_shuffle_on = 0x7f0800e9;

  public static final int exo_controls_vr = 0x7f0800ea;

  public static final int exo_edit_mode_logo = 0x7f0800eb;

  public static final int exo_ic_audiotrack = 0x7f0800ec;

  public static final int exo_ic_check = 0x7f0800ed;

  public static final int exo_ic_chevron_left = 0x7f0800ee;

  public static final int exo_ic_chevron_right = 0x7f0800ef;

  public static final int exo_ic_default_album_image = 0x7f0800f0;

  public static final int exo_ic_forward = 0x7f0800f1;

  public static final int exo_ic_fullscreen_enter = 0x7f0800f2;

  public static final int exo_ic_fullscreen_exit = 0x7f0800f3;

  public static final int exo_ic_pause_circle_filled = 0x7f0800f4;

  public static final int exo_ic_play_circle_filled = 0x7f0800f5;

  public static final int exo_ic_rewind = 0x7f0800f6;

  public static final int exo_ic_settings = 0x7f0800f7;

  public static final int exo_ic_skip_next = 0x7f0800f8;

  public static final int exo_ic_skip_previous = 0x7f0800f9;

  public static final int exo_ic_speed = 0x7f0800fa;

  public static final int exo_ic_subtitle_off = 0x7f0800fb;

  public static final int exo_ic_subtitle_on = 0x7f0800fc;

  public static final int exo_icon_circular_play = 0x7f0800fd;

  public static final int exo_icon_fastforward = 0x7f0800fe;

  public static final int exo_icon_fullscreen_enter = 0x7f0800ff;

  public static final int exo_icon_fullscreen_exit = 0x7f080100;

  public static final int exo_icon_next = 0x7f080101;

  public static final int exo_icon_pause = 0x7f080102;

  public static final int exo_icon_play = 0x7f080103;

  public static final int exo_icon_previous = 0x7f080104;

  public static final int exo_icon_repeat_all = 0x7f080105;

  public static final int exo_icon_repeat_off = 0x7f080106;

  public static final int exo_icon_repeat_one = 0x7f080107;

  public static final int exo_icon_rewind = 0x7f080108;

  public static final int exo_icon_shuffle_off = 0x7f080109;

  public static final int exo_icon_shuffle_on = 0x7f08010a;

  public static final int exo_icon_stop = 0x7f08010b;

  public static final int exo_icon_vr = 0x7f08010c;

  public static final int exo_notification_fastforward = 0x7f08010d;

  public static final int exo_notification_next = 0x7f08010e;

  public static final int exo_notification_pause = 0x7f08010f;

  public static final int exo_notification_play = 0x7f080110;

  public static final int exo_notification_previous = 0x7f080111;

  public static final int exo_notification_rewind = 0x7f080112;

  public static final int exo_notification_small_icon = 0x7f080113;

  public static final int exo_notification_stop = 0x7f080114;

  public static final int exo_rounded_rectangle = 0x7f080115;

  public static final int exo_styled_controls_audiotrack = 0x7f080116;

  public static final int exo_styled_controls_check = 0x7f080117;

  public static final int exo_styled_controls_fastforward = 0x7f080118;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080119;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08011a;

  public static final int exo_styled_controls_next = 0x7f08011b;

  public static final int exo_styled_controls_overflow_hide = 0x7f08011c;

  public static final int exo_styled_controls_overflow_show = 0x7f08011d;

  public static final int exo_styled_controls_pause = 0x7f08011e;

  public static final int exo_styled_controls_play = 0x7f08011f;

  public static final int exo_styled_controls_previous = 0x7f080120;

  public static final int exo_styled_controls_repeat_all = 0x7f080121;

  public static final int exo_styled_controls_repeat_off = 0x7f080122;

  public static final int exo_styled_controls_repeat_one = 0x7f080123;

  public static final int exo_styled_controls_rewind = 0x7f080124;

  public static final int exo_styled_controls_settings = 0x7f080125;

  public static final int exo_styled_controls_shuffle_off = 0x7f080126;

  public static final int exo_styled_controls_shuffle_on = 0x7f080127;

  public static final int exo_styled_controls_speed = 0x7f080128;

  public static final int exo_styled_controls_subtitle_off = 0x7f080129;

  public static final int exo_styled_controls_subtitle_on = 0x7f08012a;

  public static final int exo_styled_controls_vr = 0x7f08012b;

  /**
   * frame_animation_catch_soul at 0x12c sits directly after the last exo_ entry, 0x12b, because
   * 'e' sorts below 'f'.
   */
  public static final int frame_animation_catch_soul = 0x7f08012c;

  public static final int game_dgp_collect = 0x7f08012d;

  public static final int game_lhbl_collect = 0x7f08012e;

  public static final int game_mfzh_collect = 0x7f08012f;

  public static final int game_mxd_collect = 0x7f080130;

  public static final int game_qmly_collect = 0x7f080131;

  public static final int game_slfy_collect = 0x7f080132;

  public static final int game_xtbj_collect = 0x7f080133;

  public static final int gold_legend_bg = 0x7f080134;

  public static final int horn_notice = 0x7f080135;

  /**
   * ic_ names (0x136–0x13b) come before the bare name icon (0x13c). After "ic" the next characters
   * compare '_' (0x5f) against 'o' (0x6f), so every ic_ entry precedes the whole icon group.
   */
  public static final int ic_clock_black_24dp = 0x7f080136;

  public static final int ic_keyboard_black_24dp = 0x7f080137;

  public static final int ic_mtrl_checked_circle = 0x7f080138;

  public static final int ic_mtrl_chip_checked_black = 0x7f080139;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08013a;

  public static final int ic_mtrl_chip_close_circle = 0x7f08013b;

  /**
   * The bare name icon takes 0x13c, ahead of icon_account_text at 0x13d, by the prefix rule.
   */
  public static final int icon = 0x7f08013c;

  public static final int icon_account_text = 0x7f08013d;

  public static final int icon_accountlogin = 0x7f08013e;

  public static final int icon_address_delete = 0x7f08013f;

  public static final int icon_address_edit = 0x7f080140;

  public static final int icon_alipay = 0x7f080141;

  public static final int icon_back_fullscreen = 0x7f080142;

  public static final int icon_blank_data = 0x7f080143;

  public static final int icon_coin38 = 0x7f080144;

  public static final int icon_game_arms = 0x7f080145;

  public static final int icon_game_attention = 0x7f080146;

  public static final int icon_game_attention_yellow = 0x7f080147;

  public static final int icon_game_by = 0x7f080148;

  public static final int icon_game_camera = 0x7f080149;

  public static final int icon_game_double = 0x7f08014a;

  public static final int icon_game_double01 = 0x7f08014b;

  /**
   * The locking set runs base (0x14c), 01 (0x14d), 02 (0x14e), 03 (0x14f). A caller can reach
   * variant n as 0x7f08014c + n for n from 0 to 3, because no other name sorts between them.
   */
  public static final int icon_game_locking = 0x7f08014c;

  public static final int icon_game_locking01 = 0x7f08014d;

  public static final int icon_game_locking02 = 0x7f08014e;

  public static final int icon_game_locking03 = 0x7f08014f;

  public static final int icon_game_repair = 0x7f080150;

  public static final int icon_game_report = 0x7f080151;

  public static final int icon_game_rule = 0x7f080152;

  public static final int icon_game_service = 0x7f080153;

  public static final int icon_game_settle = 0x7f080154;

  public static final int icon_game_shooting = 0x7f080155;

  public static final int icon_game_shooting01 = 0x7f080156;

  public static final int icon_game_shooting02 = 0x7f080157;

  public static final int icon_game_sound = 0x7f080158;

  public static final int icon_game_sound01 = 0x7f080159;

  public static final int icon_game_timing = 0x7f08015a;

  public static final int icon_game_upperpoints = 0x7f08015b;

  public static final int icon_game_upperpoints01 = 0x7f08015c;

  public static final int icon_game_vip_label = 0x7f08015d;

  /**
   * icon_gold takes 0x15e and icon_gold60 takes 0x15f; the longer name follows its prefix.
   */
  public static final int icon_gold = 0x7f08015e;

  public static final int icon_gold60 = 0x7f08015f;

  public static final int icon_home_arcade = 0x7f080160;

  public static final int icon_home_attention_yellow = 0x7f080161;

  public static final int icon_home_ball = 0x7f080162;

  public static final int icon_home_coin = 0x7f080163;

  public static final int icon_home_crane = 0x7f080164;

  public static final int icon_home_exchange = 0x7f080165;

  public static final int icon_home_position = 0x7f080166;

  public static final int icon_home_ranking = 0x7f080167;

  public static final int icon_home_signature = 0x7f080168;

  public static final int icon_home_trophy = 0x7f080169;

  public static final int icon_home_wsy = 0x7f08016a;

  public static final int icon_ios_double = 0x7f08016b;

  public static final int icon_ios_double01 = 0x7f08016c;

  public static final int icon_ios_locking = 0x7f08016d;

  public static final int icon_ios_locking01 = 0x7f08016e;

  public static final int icon_ios_shooting = 0x7f08016f;

  public static final int icon_ios_shooting01 = 0x7f080170;

  public static final int icon_ios_upperpoints = 0x7f080171;

  public static final int icon_ios_upperpoints01 = 0x7f080172;

  public static final int icon_live_dentity = 0x7f080173;

  public static final int icon_live_dentity01 = 0x7f080174;

  public static final int icon_live_phone01 = 0x7f080175;

  public static final int icon_live_success = 0x7f080176;

  public static final int icon_live_success01 = 0x7f080177;

  public static final int icon_live_verify = 0x7f080178;

  public static final int icon_live_verify01 = 0x7f080179;

  public static final int icon_log_close = 0x7f08017a;

  public static final int icon_log_weixin = 0x7f08017b;

  /**
   * The icon_menu_ names form six base/01 pairs across 0x17c–0x187. The k-th base, counting from
   * 0, sits at 0x17c + 2k, and its 01 form sits one above. For example, square is k = 5, giving
   * 0x17c + 10 = 0x186, and square01 is 0x187.
   */
  public static final int icon_menu_attention = 0x7f08017c;

  public static final int icon_menu_attention01 = 0x7f08017d;

  public static final int icon_menu_buy = 0x7f08017e;

  public static final int icon_menu_buy01 = 0x7f08017f;

  public static final int icon_menu_home = 0x7f080180;

  public static final int icon_menu_home01 = 0x7f080181;

  public static final int icon_menu_live = 0x7f080182;

  public static final int icon_menu_live01 = 0x7f080183;

  public static final int icon_menu_my = 0x7f080184;

  public static final int icon_menu_my01 = 0x7f080185;

  public static final int icon_menu_square = 0x7f080186;

  public static final int icon_menu_square01 = 0x7f080187;

  public static final int icon_my_address = 0x7f080188;

  public static final int icon_my_bill = 0x7f080189;

  public static final int icon_my_booty = 0x7f08018a;

  public static final int icon_my_charge = 0x7f08018b;

  public static final int icon_my_help = 0x7f08018c;

  /**
   * icon_my_help1 at 0x18d follows icon_my_help at 0x18c. This pair uses a single-digit suffix,
   * unlike the two-digit 01 suffixes elsewhere, and the prefix rule still places it one entry
   * higher.
   */
  public static final int icon_my_help1 = 0x7f08018d;

  public static final int icon_my_income = 0x7f08018e;

  public static final int icon_my_live = 0x7f08018f;

  public static final int icon_my_order = 0x7f080190;

  public static final int icon_my_prize = 0x7f080191;

  public static final int icon_my_prize_paw = 0x7f080192;

  public static final int icon_my_qiandao = 0x7f080193;

  public static final int icon_my_rank = 0x7f080194;

  public static final int icon_my_record = 0x7f080195;

  public static final int icon_my_service = 0x7f080196;

  public static final int icon_my_site = 0x7f080197;

  public static final int icon_my_task = 0x7f080198;

  public static final int icon_my_vip_label = 0x7f080199;

  public static final int icon_my_wallet = 0x7f08019a;

  public static final int icon_new_arcadegame = 0x7f08019b;

  public static final int icon_new_buy = 0x7f08019c;

  public static final int icon_new_reward = 0x7f08019d;

  public static final int icon_password_text = 0x7f08019e;

  public static final int icon_popupsdelete = 0x7f08019f;

  public static final int icon_room_vip_label = 0x7f0801a0;

  public static final int icon_shop_attention = 0x7f0801a1;

  public static final int icon_shop_follow = 0x7f0801a2;

  public static final int icon_shop_unfollow = 0x7f0801a3;

  public static final int icon_sign_gold = 0x7f0801a4;

  public static final int icon_sign_gold01 = 0x7f0801a5;

  public static final int icon_sign_gold02 = 0x7f0801a6;

  public static final int icon_sign_popup_ticket = 0x7f0801a7;

  public static final int icon_sign_thanks = 0x7f0801a8;

  public static final int icon_square_heart = 0x7f0801a9;

  public static final int icon_square_heart01 = 0x7f0801aa;

  /**
   * icon_teens_1 is 0x1ab and icon_teens_2 is 0x1ac, so these two single-digit suffixes happen to
   * match numeric order.
   */
  public static final int icon_teens_1 = 0x7f0801ab;

  public static final int icon_teens_2 = 0x7f0801ac;

  public static final int icon_ticket40 = 0x7f0801ad;

  public static final int icon_ticket56 = 0x7f0801ae;

  public static final int icon_vip_appeal = 0x7f0801af;

  public static final int icon_vip_delivery = 0x7f0801b0;

  public static final int icon_vip_gift = 0x7f0801b1;

  public static final int icon_vip_home = 0x7f0801b2;

  public static final int icon_vip_logo = 0x7f0801b3;

  public static final int icon_vip_more = 0x7f0801b4;

  public static final int icon_vip_service = 0x7f0801b5;

  public static final int icon_wallet_center = 0x7f0801b6;

  public static final int icon_wechat = 0x7f0801b7;

  /**
   * The three wifi fullscreen entries run 01 (0x1b8), 02 (0x1b9), 03 (0x1ba), so frame n sits at
   * 0x1b7 + n for n from 1 to 3.
   */
  public static final int icon_wifi_fullscreen_01 = 0x7f0801b8;

  public static final int icon_wifi_fullscreen_02 = 0x7f0801b9;

  public static final int icon_wifi_fullscreen_03 = 0x7f0801ba;

  /**
   * img_ names begin at 0x1bb, after the icon_ names end at 0x1ba, because "ic" sorts below "im"
   * at the second character.
   */
  public static final int img_account_delete = 0x7f0801bb;

  public static final int img_arms_title = 0x7f0801bc;

  public static final int img_banner = 0x7f0801bd;

  public static final int img_explosion_bg = 0x7f0801be;

  public static final int img_explosion_title = 0x7f0801bf;

  public static final int img_game_doll_failure = 0x7f0801c0;

  public static final int img_game_doll_failure01 = 0x7f0801c1;

  public static final int img_game_doll_light = 0x7f0801c2;

  public static final int img_game_doll_success = 0x7f0801c3;

  public static final int img_game_popup_vip = 0x7f0801c4;

  public static final int img_home_logo = 0x7f0801c5;

  public static final int img_huanqiu = 0x7f0801c6;

  public static final int img_jnh0521 = 0x7f0801c7;

  public static final int img_legend_hint = 0x7f0801c8;

  public static final int img_legend_hint01 = 0x7f0801c9;

  public static final int img_live_approve = 0x7f0801ca;

  public static final int img_live_background = 0x7f0801cb;

  public static final int img_live_first01 = 0x7f0801cc;

  public static final int img_live_idcard = 0x7f0801cd;

  public static final int img_live_idcard_on = 0x7f0801ce;

  public static final int img_live_second = 0x7f0801cf;

  public static final int img_live_second01 = 0x7f0801d0;

  public static final int img_live_third = 0x7f0801d1;

  public static final int img_live_third01 = 0x7f0801d2;

  public static final int img_log_bg = 0x7f0801d3;

  public static final int img_log_logo = 0x7f0801d4;

  public static final int img_maintain = 0x7f0801d5;

  public static final int img_monster_ex = 0x7f0801d6;

  public static final int img_monster_ex_box = 0x7f0801d7;

  public static final int img_monster_title = 0x7f0801d8;

  public static final int img_my_avatar = 0x7f0801d9;

  public static final int img_my_vip = 0x7f0801da;

  public static final int img_name_attest = 0x7f0801db;

  public static final int img_order_address = 0x7f0801dc;

  public static final int img_service_qq = 0x7f0801dd;

  public static final int img_service_weixin = 0x7f0801de;

  /**
   * The img_settle_ names fill the unbroken run 0x1df through 0x1eb, which is 13 entries (0x1eb −
   * 0x1df = 12, plus one), in character order of their suffixes.
   */
  public static final int img_settle_dgp = 0x7f0801df;

  public static final int img_settle_hyss = 0x7f0801e0;

  public static final int img_settle_jsym = 0x7f0801e1;

  public static final int img_settle_kbfl = 0x7f0801e2;

  public static final int img_settle_klbj = 0x7f0801e3;

  public static final int img_settle_lhbl = 0x7f0801e4;

  public static final int img_settle_mfzh = 0x7f0801e5;

  public static final int img_settle_mxd = 0x7f0801e6;

  public static final int img_settle_qmly = 0x7f0801e7;

  public static final int img_settle_qnngj = 0x7f0801e8;

  public static final int img_settle_slfy = 0x7f0801e9;

  public static final int img_settle_xljm = 0x7f0801ea;

  public static final int img_settle_xtbj = 0x7f0801eb;

  public static final int img_shop_star = 0x7f0801ec;

  public static final int img_shop_star01 = 0x7f0801ed;

  public static final int img_sign_bg = 0x7f0801ee;

  public static final int img_sign_lottery_bg = 0x7f0801ef;

  public static final int img_sign_lottery_options = 0x7f0801f0;

  public static final int img_sign_lottery_options01 = 0x7f0801f1;

  public static final int img_sign_news = 0x7f0801f2;

  public static final int img_sign_popup = 0x7f0801f3;

  public static final int img_splash = 0x7f0801f4;

  public static final int img_square_default = 0x7f0801f5;

  public static final int img_teens = 0x7f0801f6;

  public static final int img_ticket_convert = 0x7f0801f7;

  public static final int img_top_jbcs = 0x7f0801f8;

  public static final int img_top_jbtbj = 0x7f0801f9;

  public static final int img_top_ttq = 0x7f0801fa;

  public static final int img_top_wsy = 0x7f0801fb;

  /**
   * img_update is 0x1fc and img_update1 is 0x1fd, again a base name followed by its one-digit
   * extension.
   */
  public static final int img_update = 0x7f0801fc;

  public static final int img_update1 = 0x7f0801fd;

  public static final int img_vip_mid = 0x7f0801fe;

  public static final int img_vip_top = 0x7f0801ff;

  public static final int img_wallet_bg = 0x7f080200;

  public static final int img_wwj_top = 0x7f080201;

  /**
   * jdt_on takes 0x202, right after img_wwj_top at 0x201, since 'i' sorts below 'j'.
   */
  public static final int jdt_on = 0x7f080202;

  public static final int jj_background = 0x7f080203;

  public static final int legend_bg_bottom = 0x7f080204;

  public static final int legend_bg_top = 0x7f080205;

  /**
   * The legend_game_btn set repeats the coin ordering. 01_10 is 0x206, 01_20 is 0x207 and 01_5 is
   * 0x208; then _10 is 0x209, _20 is 0x20a and _5 is 0x20b. Stakes therefore do not map to IDs by
   * a fixed offset from one base.
   */
  public static final int legend_game_btn01_10 = 0x7f080206;

  public static final int legend_game_btn01_20 = 0x7f080207;

  public static final int legend_game_btn01_5 = 0x7f080208;

  public static final int legend_game_btn_10 = 0x7f080209;

  public static final int legend_game_btn_20 = 0x7f08020a;

  public static final int legend_game_btn_5 = 0x7f08020b;

  /**
   * loading is 0x20c and loading_halloween is 0x20d, by the prefix rule.
   */
  public static final int loading = 0x7f08020c;

  public static final int loading_halloween = 0x7f08020d;

  public static final int logo = 0x7f08020e;

  public static final int logo_huanqiu = 0x7f08020f;

  public static final int logo_yuwan = 0x7f080210;

  /**
   * material_ names take 0x211 through 0x21a, ahead of the mtrl_ names that start at 0x21b,
   * because 'a' sorts below 't' at the second character.
   */
  public static final int material_cursor_drawable = 0x7f080211;

  public static final int material_ic_calendar_black_24dp = 0x7f080212;

  public static final int material_ic_clear_black_24dp = 0x7f080213;

  public static final int material_ic_edit_black_24dp = 0x7f080214;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080215;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080216;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080217;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080218;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080219;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08021a;

  public static final int mtrl_dialog_background = 0x7f08021b;

  public static final int mtrl_dropdown_arrow = 0x7f08021c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08021d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08021e;

  public static final int mtrl_ic_cancel = 0x7f08021f;

  public static final int mtrl_ic_error = 0x7f080220;

  public static final int mtrl_navigation_bar_item_background = 0x7f080221;

  public static final int mtrl_popupmenu_background = 0x7f080222;

  public static final int mtrl_popupmenu_background_dark = 0x7f080223;

  public static final int mtrl_tabs_default_indicator = 0x7f080224;

  public static final int navigation_empty_icon = 0x7f080225;

  public static final int notice_bg = 0x7f080226;

  /**
   * notification_ names fill 0x227 through 0x231. notify_panel_notification_icon_bg follows at
   * 0x232 because "notifi" sorts below "notify" at the sixth character ('i' < 'y').
   */
  public static final int notification_action_background = 0x7f080227;

  public static final int notification_bg = 0x7f080228;

  public static final int notification_bg_low = 0x7f080229;

  public static final int notification_bg_low_normal = 0x7f08022a;

  public static final int notification_bg_low_pressed = 0x7f08022b;

  public static final int notification_bg_normal = 0x7f08022c;

  public static final int notification_bg_normal_pressed = 0x7f08022d;

  public static final int notification_icon_background = 0x7f08022e;

  public static final int notification_template_icon_bg = 0x7f08022f;

  public static final int notification_template_icon_low_bg = 0x7f080230;

  public static final int notification_tile_bg = 0x7f080231;

  public static final int notify_panel_notification_icon_bg = 0x7f080232;

  public static final int problem = 0x7f080233;

  public static final int progress_record_soul = 0x7f080234;

  public static final int real_name_tag = 0x7f080235;

  /**
   * First of the selector_ names. The 41 fields with that prefix fill 0x236 through 0x25e without
   * a break (0x25e − 0x236 = 40, plus one).
   */
  public static final int selector_auto_fire = 0x7f080236;

  public static final int selector_background_item = 0x7f080237;

  public static final int selector_ball_drop = 0x7f080238;

  public static final int selector_banner_point = 0x7f080239;

  public static final int selector_bottom_charge = 0x7f08023a;

  public static final int selector_bottom_follow = 0x7f08023b;

  public static final int selector_bottom_home = 0x7f08023c;

  public static final int selector_bottom_live = 0x7f08023d;

  public static final int selector_bottom_mine = 0x7f08023e;

  public static final int selector_bottom_square = 0x7f08023f;

  public static final int selector_bottom_text_color = 0x7f080240;

  public static final int selector_btn_exchange = 0x7f080241;

  public static final int selector_btn_login = 0x7f080242;

  public static final int selector_btn_login_wx = 0x7f080243;

  public static final int selector_btn_sign = 0x7f080244;

  public static final int selector_btn_verify = 0x7f080245;

  public static final int selector_catch_ghost = 0x7f080246;

  public static final int selector_choose_pay = 0x7f080247;

  public static final int selector_coins_add_score = 0x7f080248;

  public static final int selector_coins_auto_fire = 0x7f080249;

  public static final int selector_coins_lock = 0x7f08024a;

  public static final int selector_drop = 0x7f08024b;

  public static final int selector_follow_cancel = 0x7f08024c;

  public static final int selector_follow_tab_color = 0x7f08024d;

  public static final int selector_game_drop = 0x7f08024e;

  public static final int selector_game_fire = 0x7f08024f;

  public static final int selector_game_score = 0x7f080250;

  public static final int selector_game_start = 0x7f080251;

  public static final int selector_item_bottom = 0x7f080252;

  public static final int selector_item_center = 0x7f080253;

  public static final int selector_item_charge = 0x7f080254;

  public static final int selector_item_top = 0x7f080255;

  public static final int selector_live_checkbox = 0x7f080256;

  /**
   * The drop multiples have no underscore before the number, but still sort as characters. drop10
   * is 0x257, drop20 is 0x258 and drop5 is 0x259, because '1' < '2' < '5'.
   */
  public static final int selector_multiple_drop10 = 0x7f080257;

  public static final int selector_multiple_drop20 = 0x7f080258;

  public static final int selector_multiple_drop5 = 0x7f080259;

  public static final int selector_sound = 0x7f08025a;

  public static final int selector_theme_text = 0x7f08025b;

  public static final int selector_young_close = 0x7f08025c;

  public static final int selector_young_mode_pass = 0x7f08025d;

  public static final int selector_young_open = 0x7f08025e;

  /**
   * First of the shape_ names. The 28 fields with that prefix fill 0x25f through 0x27a (0x27a −
   * 0x25f = 27, plus one).
   */
  public static final int shape_bonus = 0x7f08025f;

  public static final int shape_btn_enter = 0x7f080260;

  public static final int shape_btn_follow = 0x7f080261;

  public static final int shape_btn_game_start = 0x7f080262;

  public static final int shape_btn_live_start = 0x7f080263;

  public static final int shape_btn_sign_confirm = 0x7f080264;

  public static final int shape_circle_transparent = 0x7f080265;

  public static final int shape_comment = 0x7f080266;

  public static final int shape_count_down = 0x7f080267;

  /**
   * shape_countdown at 0x268 follows shape_count_down at 0x267. After "shape_count" the next
   * characters compare '_' (0x5f) against 'd' (0x64), so the underscored spelling sorts first.
   */
  public static final int shape_countdown = 0x7f080268;

  public static final int shape_dialog_follow = 0x7f080269;

  public static final int shape_game_follow = 0x7f08026a;

  public static final int shape_game_status = 0x7f08026b;

  public static final int shape_game_watcher = 0x7f08026c;

  public static final int shape_get_coins = 0x7f08026d;

  public static final int shape_gray_round_stroke = 0x7f08026e;

  public static final int shape_income = 0x7f08026f;

  public static final int shape_live = 0x7f080270;

  public static final int shape_live_room = 0x7f080271;

  public static final int shape_record_soul = 0x7f080272;

  public static final int shape_right = 0x7f080273;

  public static final int shape_switch_camera = 0x7f080274;

  public static final int shape_toast = 0x7f080275;

  public static final int shape_user_info = 0x7f080276;

  public static final int shape_watcher_number = 0x7f080277;

  public static final int shape_white_round = 0x7f080278;

  public static final int shape_white_round_stroke = 0x7f080279;

  public static final int shape_young_mode_point = 0x7f08027a;

  /**
   * shine takes 0x27b, right after the last shape_ entry, because "sha" sorts below "shi".
   */
  public static final int shine = 0x7f08027b;

  /**
   * First of 33 animation frames that fill 0x27c through 0x29c (0x29c − 0x27c = 32, plus one). The
   * two-digit suffixes keep character order equal to frame order, so frame n sits at 0x7f08027b +
   * n. For example, frame 10 is 0x27b + 0x0a = 0x285.
   */
  public static final int soul_animation01 = 0x7f08027c;

  public static final int soul_animation02 = 0x7f08027d;

  public static final int soul_animation03 = 0x7f08027e;

  public static final int soul_animation04 = 0x7f08027f;

  public static final int soul_animation05 = 0x7f080280;

  public static final int soul_animation06 = 0x7f080281;

  public static final int soul_animation07 = 0x7f080282;

  public static final int soul_animation08 = 0x7f080283;

  public static final int soul_animation09 = 0x7f080284;

  public static final int soul_animation10 = 0x7f080285;

  public static final int soul_animation11 = 0x7f080286;

  public static final int soul_animation12 = 0x7f080287;

  public static final int soul_animation13 = 0x7f080288;

  public static final int soul_animation14 = 0x7f080289;

  public static final int soul_animation15 = 0x7f08028a;

  public static final int soul_animation16 = 0x7f08028b;

  public static final int soul_animation17 = 0x7f08028c;

  public static final int soul_animation18 = 0x7f08028d;

  public static final int soul_animation19 = 0x7f08028e;

  /**
   * Frame 20 checks the same rule: 0x27b + 20 = 0x27b + 0x14 = 0x28f, which is the value of this
   * field.
   */
  public static final int soul_animation20 = 0x7f08028f;

  public static final int soul_animation21 = 0x7f080290;

  public static final int soul_animation22 = 0x7f080291;

  public static final int soul_animation23 = 0x7f080292;

  public static final int soul_animation24 = 0x7f080293;

  public static final int soul_animation25 = 0x7f080294;

  public static final int soul_animation26 = 0x7f080295;

  public static final int soul_animation27 = 0x7f080296;

  public static final int soul_animation28 = 0x7f080297;

  public static final int soul_animation29 = 0x7f080298;

  public static final int soul_animation30 = 0x7f080299;

  public static final int soul_animation31 = 0x7f08029a;

  public static final int soul_animation32 = 0x7f08029b;

  public static final int soul_animation33 = 0x7f08029c;

  /**
   * soulcollection_btn at 0x29d follows soul_animation33 at 0x29c. After "soul" the next
   * characters compare '_' (0x5f) against 'c' (0x63), so every soul_ frame precedes it. Its 01
   * variant is 0x29e.
   */
  public static final int soulcollection_btn = 0x7f08029d;

  public static final int soulcollection_btn01 = 0x7f08029e;

  public static final int svgxml = 0x7f08029f;

  public static final int test_custom_background = 0x7f0802a0;

  public static final int thumb_malfunction = 0x7f0802a1;

  /**
   * The tooltip frames run dark (0x2a2) then light (0x2a3), since 'd' sorts below 'l'.
   */
  public static final int tooltip_frame_dark = 0x7f0802a2;

  public static final int tooltip_frame_light = 0x7f0802a3;

  public static final int welcome = 0x7f0802a4;

  /**
   * The wuqi_ names fill 0x2a5 through 0x2ab, seven entries in character order of the text between
   * "wuqi_" and "_img".
   */
  public static final int wuqi_dgp_img = 0x7f0802a5;

  public static final int wuqi_fysl_img = 0x7f0802a6;

  public static final int wuqi_lhbl_img = 0x7f0802a7;

  public static final int wuqi_mfzh_img = 0x7f0802a8;

  public static final int wuqi_mxd_img = 0x7f0802a9;

  public static final int wuqi_qmly_img = 0x7f0802aa;

  public static final int wuqi_xtbj_img = 0x7f0802ab;

  public static final int wwj1710 = 0x7f0802ac;

  /**
   * The four xupdate_ names fill 0x2ad through 0x2b0, between wwj1710 at 0x2ac and zb_washengye at
   * 0x2b1.
   */
  public static final int xupdate_bg_app_info = 0x7f0802ad;

  public static final int xupdate_bg_app_top = 0x7f0802ae;

  public static final int xupdate_icon_app_close = 0x7f0802af;

  public static final int xupdate_icon_app_update = 0x7f0802b0;

  /**
   * Highest entry in the class, index 0x2b1, which is 689. Because every value is a constant
   * expression, any field here can serve as a case label in a switch over a drawable ID.
   */
  public static final int zb_washengye = 0x7f0802b1;

  /**
   * Because this private constructor is the only one, code outside the class cannot write new
   * R$drawable(), and the constants are reached only through the class name.
   */
  private R$drawable() {}
}
