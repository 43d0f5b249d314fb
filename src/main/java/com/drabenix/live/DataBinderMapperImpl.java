/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding
 * subclass, and answers the reverse lookups that a DataBinderMapper must provide. A static
 * SparseIntArray first maps each R.layout id to a small internal number from 1 to 121.
 * getDataBinder switches on that number, checks the root view's tag string against the expected
 * "layout/<name>_0" form, or "layout-land/..." for the three layouts that have a landscape
 * variant, and constructs one binding class per accepted tag. getLayoutId goes the other way, from
 * a tag string to an R.layout id through a HashMap, and convertBrIdToString names variable ids
 * through a SparseArray. All three tables are filled in static initializers before any method can
 * read them, and no code here writes to them afterwards.
 */
package com.drabenix.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutActivityBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonBinding2;
import app.databinding.ActivityWebBinding;
import app.databinding.AddressBinding;
import app.databinding.AddressBinding2;
import app.databinding.ApplyFragmentBinding2;
import app.databinding.AuthenticBinding;
import app.databinding.AwardActivityBinding2;
import app.databinding.BillItemBinding2;
import app.databinding.ButtonFrameBinding;
import app.databinding.ButtonLayoutBinding;
import app.databinding.CardBinding;
import app.databinding.CardWebBinding;
import app.databinding.ChargeItemBinding;
import app.databinding.ChargeListBinding;
import app.databinding.CoinsActivityBindingImpl;
import app.databinding.CommentItemBindingImpl;
import app.databinding.ConfirmButtonBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConstraintTextBinding;
import app.databinding.ConstraintWebBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContentBinding;
import app.databinding.DescImageBinding;
import app.databinding.DialogButtonsBinding3;
import app.databinding.DialogFooterBinding;
import app.databinding.DividerBinding;
import app.databinding.EditAddressDetailBinding;
import app.databinding.ExchangeDialogBinding;
import app.databinding.ExchangeDialogBinding2;
import app.databinding.FollowClickBinding;
import app.databinding.FragmentFollowBindingImpl;
import app.databinding.FragmentIncomeBindingImpl;
import app.databinding.FragmentMineBinding;
import app.databinding.GiftDialogBinding;
import app.databinding.GoodItemBinding;
import app.databinding.GrabDollBinding;
import app.databinding.GrabRecordItemBinding2;
import app.databinding.GrabRecordItemBinding3;
import app.databinding.H5WebBinding2;
import app.databinding.H5WebItemBinding;
import app.databinding.H5WebTitleBinding;
import app.databinding.HalloweenActivityBinding3;
import app.databinding.HomeFragmentBinding2;
import app.databinding.HomeHeaderBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.InputDialogBinding;
import app.databinding.InputDialogBinding2;
import app.databinding.ItemAvatarBinding;
import app.databinding.ItemExchangeBindingImpl;
import app.databinding.ItemFooterBinding;
import app.databinding.LiveRoomItemBinding3;
import app.databinding.ItemNodeBindingImpl;
import app.databinding.OrderDetailBinding2;
import app.databinding.PlayGroundBinding;
import databinding.ItemRoomBindingImpl;
import app.databinding.ShopItemBinding2;
import app.databinding.ShopItemDataBinding;
import databinding.ItemTextBindingImpl;
import app.databinding.CoinsActivityBinding;
import app.databinding.CoinsBinding2;
import app.databinding.CoinsViewBindingImpl;
import app.databinding.HalloweenActivityBinding;
import app.databinding.HalloweenControlBinding;
import app.databinding.HalloweenBinding3;
import app.databinding.LinearButtonBinding;
import app.databinding.LiveRoomBinding2;
import app.databinding.LiveRoomItemBinding2;
import app.databinding.LocalizedTextBinding;
import app.databinding.LoginBinding;
import app.databinding.MagicBallBinding2;
import app.databinding.MainBinding;
import app.databinding.OptionListBinding;
import app.databinding.OptionsDialogBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.PlainLinearBinding;
import app.databinding.PlayerViewBinding;
import app.databinding.ProductBinding2;
import app.databinding.ProductItemDataBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.RadioDialogTitleBinding;
import app.databinding.RatingItemBinding;
import app.databinding.RechargeBinding;
import app.databinding.RecyclerButtonBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.RootBinding;
import app.databinding.ScaleTextLayoutBinding;
import app.databinding.SearchInputBinding;
import app.databinding.SettingBinding2;
import app.databinding.ShopItemBinding4;
import app.databinding.SignPanelBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.SingleButtonBinding2;
import app.databinding.StatsBinding;
import app.databinding.StrokeRelativeBinding;
import app.databinding.TabViewPagerBinding;
import app.databinding.WrapperLinearBinding;
import app.databinding.TextRowBinding;
import app.databinding.ThreeTextDialogBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.TitleBarBindingImpl;
import app.databinding.TitleBinding;
import app.databinding.ToolbarBinding;
import app.databinding.TwoButtonListBinding;
import app.databinding.UpgradeDialogBinding;
import app.databinding.UserAvatarBinding;
import app.databinding.UserInfoBindingImpl;
import app.databinding.UserInfoBindingImpl2;
import app.databinding.UserProfileBinding2;
import app.databinding.WebDialogBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding3;
import app.databinding.ScanGuideBinding;
import app.databinding.InfoItemBinding;
import databinding.WidgetKeyValueBindingImpl;
import app.databinding.IconTextItemBinding;
import app.databinding.IconTitleBinding;
import databinding.WidgetToastBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper with no instance fields, so every instance reads the
 * same static tables and behaves identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats 0 as meaning the layout is unknown to this mapper, so a constant set
   * to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYAWARD = 3;

  private static final int LAYOUT_ACTIVITYCHARGE = 4;

  private static final int LAYOUT_ACTIVITYDOLLDETAIL = 5;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 6;

  private static final int LAYOUT_ACTIVITYFOLLOW = 7;

  private static final int LAYOUT_ACTIVITYGAMECOINS = 8;

  private static final int LAYOUT_ACTIVITYGAMEGRABDOLL = 9;

  private static final int LAYOUT_ACTIVITYGAMEHALLOWEEN = 10;

  private static final int LAYOUT_ACTIVITYGAMEMAGICBALL = 11;

  private static final int LAYOUT_ACTIVITYGRABDETAIL = 12;

  private static final int LAYOUT_ACTIVITYGRABRECORD = 13;

  private static final int LAYOUT_ACTIVITYHELP = 14;

  private static final int LAYOUT_ACTIVITYINCOME = 15;

  private static final int LAYOUT_ACTIVITYLIVE = 16;

  private static final int LAYOUT_ACTIVITYLIVEROOM = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYORDER = 20;

  private static final int LAYOUT_ACTIVITYSERVICE = 21;

  private static final int LAYOUT_ACTIVITYSETTING = 22;

  private static final int LAYOUT_ACTIVITYSHOP = 23;

  private static final int LAYOUT_ACTIVITYSHOPROOM = 24;

  private static final int LAYOUT_ACTIVITYSIGN = 25;

  private static final int LAYOUT_ACTIVITYTEST = 26;

  private static final int LAYOUT_ACTIVITYTICKETCENTER = 27;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 28;

  private static final int LAYOUT_ACTIVITYUPDATE = 29;

  private static final int LAYOUT_ACTIVITYVIP = 30;

  private static final int LAYOUT_ACTIVITYWALLET = 31;

  private static final int LAYOUT_ACTIVITYWANTLIVE = 32;

  private static final int LAYOUT_ACTIVITYWEB = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  private static final int LAYOUT_ACTIVITYWELCOME = 35;

  private static final int LAYOUT_ACTIVITYYOUNGMODE = 36;

  /**
   * Dialog layouts take 37 through 72, directly after the last activity number, 36. The values
   * must stay distinct because each one is a case label in the switch, and duplicate case labels
   * do not compile.
   */
  private static final int LAYOUT_DIALOGADDRESSPICKER = 37;

  private static final int LAYOUT_DIALOGAWARD = 38;

  private static final int LAYOUT_DIALOGCHARGEGAME = 39;

  private static final int LAYOUT_DIALOGCHOOSEPAYMENT = 40;

  private static final int LAYOUT_DIALOGCOINSREPORT = 41;

  private static final int LAYOUT_DIALOGCONFIRM = 42;

  private static final int LAYOUT_DIALOGCREATEORDER = 43;

  private static final int LAYOUT_DIALOGEXCHANGE = 44;

  private static final int LAYOUT_DIALOGFOLLOW = 45;

  private static final int LAYOUT_DIALOGGAMEROOMISSUE = 46;

  private static final int LAYOUT_DIALOGGRABRESULT = 47;

  private static final int LAYOUT_DIALOGHALLOWEENSETTLED = 48;

  private static final int LAYOUT_DIALOGHALLOWEENSETTLING = 49;

  private static final int LAYOUT_DIALOGMAGICRULE = 50;

  private static final int LAYOUT_DIALOGMAINTAINING = 51;

  private static final int LAYOUT_DIALOGMOBILELOGIN = 52;

  private static final int LAYOUT_DIALOGPHOTOCHOOSER = 53;

  private static final int LAYOUT_DIALOGPRIVACYCONFIRM = 54;

  private static final int LAYOUT_DIALOGPROTOCOL = 55;

  private static final int LAYOUT_DIALOGQUITROOM = 56;

  private static final int LAYOUT_DIALOGREALNAME = 57;

  private static final int LAYOUT_DIALOGREALNAMETIP = 58;

  private static final int LAYOUT_DIALOGREPORT = 59;

  private static final int LAYOUT_DIALOGSERVICE = 60;

  private static final int LAYOUT_DIALOGSETTLED = 61;

  private static final int LAYOUT_DIALOGSIGNED = 62;

  private static final int LAYOUT_DIALOGTEXT = 63;

  private static final int LAYOUT_DIALOGTIMEOUT = 64;

  private static final int LAYOUT_DIALOGTIP = 65;

  private static final int LAYOUT_DIALOGUNREGISTERCONFIRM = 66;

  private static final int LAYOUT_DIALOGUNREGISTERFAILED = 67;

  private static final int LAYOUT_DIALOGUNREGISTERINFO = 68;

  private static final int LAYOUT_DIALOGUSERINFO = 69;

  private static final int LAYOUT_DIALOGUSERREPORT = 70;

  private static final int LAYOUT_DIALOGVIPUNIQUE = 71;

  private static final int LAYOUT_DIALOGWEBVIEW = 72;

  /**
   * Fragment layouts occupy 73 through 89, and each has exactly one accepted tag in the switch.
   */
  private static final int LAYOUT_FRAGMENTAPPLY = 73;

  private static final int LAYOUT_FRAGMENTAUTHENTIC = 74;

  private static final int LAYOUT_FRAGMENTCHARGE = 75;

  private static final int LAYOUT_FRAGMENTCHARGELIST = 76;

  private static final int LAYOUT_FRAGMENTEMPTYLIST = 77;

  private static final int LAYOUT_FRAGMENTFOLLOW = 78;

  private static final int LAYOUT_FRAGMENTGAMEROOM = 79;

  private static final int LAYOUT_FRAGMENTHOME = 80;

  private static final int LAYOUT_FRAGMENTLIVE = 81;

  private static final int LAYOUT_FRAGMENTMINE = 82;

  private static final int LAYOUT_FRAGMENTRECYCLER = 83;

  private static final int LAYOUT_FRAGMENTSCROLLNAVIGATION = 84;

  private static final int LAYOUT_FRAGMENTSQUARE = 85;

  private static final int LAYOUT_FRAGMENTWEB = 86;

  private static final int LAYOUT_FRAGMENTYOUNGINFO = 87;

  private static final int LAYOUT_FRAGMENTYOUNGMODE = 88;

  private static final int LAYOUT_FRAGMENTYOUNGPASS = 89;

  /**
   * Item layouts occupy 90 through 107. LAYOUT_ITEMCHARGE (93) and LAYOUT_ACTIVITYCHARGE (4) are
   * separate entries because item_charge and activity_charge are separate resources, and the
   * switch builds a different binding class for each.
   */
  private static final int LAYOUT_ITEMADDRESS = 90;

  private static final int LAYOUT_ITEMAWARD = 91;

  private static final int LAYOUT_ITEMAWARDRECYCLER = 92;

  private static final int LAYOUT_ITEMCHARGE = 93;

  private static final int LAYOUT_ITEMCHARGEGAME = 94;

  private static final int LAYOUT_ITEMCOMMENT = 95;

  private static final int LAYOUT_ITEMGAMEWATCHER = 96;

  private static final int LAYOUT_ITEMGOOD = 97;

  private static final int LAYOUT_ITEMGRABRECORD = 98;

  private static final int LAYOUT_ITEMHISTORY = 99;

  private static final int LAYOUT_ITEMIMAGE = 100;

  private static final int LAYOUT_ITEMLIVE = 101;

  private static final int LAYOUT_ITEMORDER = 102;

  private static final int LAYOUT_ITEMPLAYGROUND = 103;

  private static final int LAYOUT_ITEMROOM = 104;

  private static final int LAYOUT_ITEMSHOP = 105;

  private static final int LAYOUT_ITEMSHOPROOM = 106;

  private static final int LAYOUT_ITEMTEXT = 107;

  /**
   * Numbers 108 to 113 cover the layout_ coin and Halloween panels, and each panel is bound
   * through its own class in the switch.
   */
  private static final int LAYOUT_LAYOUTCOINSINFO = 108;

  private static final int LAYOUT_LAYOUTCOINSOPERATION = 109;

  private static final int LAYOUT_LAYOUTCOINSVIEW = 110;

  private static final int LAYOUT_LAYOUTHALLOWEENINFO = 111;

  private static final int LAYOUT_LAYOUTHALLOWEENOPERATION = 112;

  private static final int LAYOUT_LAYOUTHALLOWEENPLAYER = 113;

  /**
   * LAYOUT_TEST (114) is for the resource named test, which is separate from activity_test (26).
   * Both are mapped, and each has its own case and its own tag.
   */
  private static final int LAYOUT_TEST = 114;

  private static final int LAYOUT_WIDGETDIRECTIONCONTROLLER = 115;

  private static final int LAYOUT_WIDGETITEM = 116;

  private static final int LAYOUT_WIDGETKEYVALUE = 117;

  private static final int LAYOUT_WIDGETSCALEIMAGEBUTTON = 118;

  private static final int LAYOUT_WIDGETSIGN = 119;

  private static final int LAYOUT_WIDGETTOAST = 120;

  /**
   * LAYOUT_ACTIVITYRANKING takes 121, after the widget block, rather than a slot among the other
   * activities. Its position in the numbering has no effect on lookup, because only equality
   * between the table value and the case label matters.
   */
  private static final int LAYOUT_ACTIVITYRANKING = 121;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. The constructor
   * argument is an initial capacity, not a limit, because the array grows as put adds keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Runs once when the class is initialized, before any method can read the table. A layout that
    // has a case in getDataBinder but no put here would never reach that case: the lookup would
    // return 0 and the method would fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award, LAYOUT_ACTIVITYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doll_detail, LAYOUT_ACTIVITYDOLLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_coins, LAYOUT_ACTIVITYGAMECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_grabdoll, LAYOUT_ACTIVITYGAMEGRABDOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_halloween, LAYOUT_ACTIVITYGAMEHALLOWEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_magic_ball, LAYOUT_ACTIVITYGAMEMAGICBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_detail, LAYOUT_ACTIVITYGRABDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_record, LAYOUT_ACTIVITYGRABRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income, LAYOUT_ACTIVITYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room, LAYOUT_ACTIVITYLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example: R.layout.activity_main is stored under 19, so getDataBinder called with that id
    // enters case LAYOUT_ACTIVITYMAIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_room, LAYOUT_ACTIVITYSHOPROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_center, LAYOUT_ACTIVITYTICKETCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_want_live, LAYOUT_ACTIVITYWANTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_young_mode, LAYOUT_ACTIVITYYOUNGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_picker, LAYOUT_DIALOGADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_award, LAYOUT_DIALOGAWARD);
    // dialog_charge_game (39), dialog_choose_payment (40) and dialog_exchange (44) each cover two
    // tag variants, default and landscape, under a single resource id. The variant is told apart
    // later by the view's tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_game, LAYOUT_DIALOGCHARGEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_payment, LAYOUT_DIALOGCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coins_report, LAYOUT_DIALOGCOINSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_order, LAYOUT_DIALOGCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange, LAYOUT_DIALOGEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_follow, LAYOUT_DIALOGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_room_issue, LAYOUT_DIALOGGAMEROOMISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grab_result, LAYOUT_DIALOGGRABRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_halloween_settled, LAYOUT_DIALOGHALLOWEENSETTLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_halloween_settling, LAYOUT_DIALOGHALLOWEENSETTLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_magic_rule, LAYOUT_DIALOGMAGICRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_maintaining, LAYOUT_DIALOGMAINTAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_login, LAYOUT_DIALOGMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_chooser, LAYOUT_DIALOGPHOTOCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_confirm, LAYOUT_DIALOGPRIVACYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit_room, LAYOUT_DIALOGQUITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOGREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_tip, LAYOUT_DIALOGREALNAMETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service, LAYOUT_DIALOGSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_settled, LAYOUT_DIALOGSETTLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signed, LAYOUT_DIALOGSIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text, LAYOUT_DIALOGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_out, LAYOUT_DIALOGTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unregister_confirm, LAYOUT_DIALOGUNREGISTERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unregister_failed, LAYOUT_DIALOGUNREGISTERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unregister_info, LAYOUT_DIALOGUNREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_info, LAYOUT_DIALOGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_report, LAYOUT_DIALOGUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_unique, LAYOUT_DIALOGVIPUNIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_view, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply, LAYOUT_FRAGMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentic, LAYOUT_FRAGMENTAUTHENTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge, LAYOUT_FRAGMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge_list, LAYOUT_FRAGMENTCHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_list, LAYOUT_FRAGMENTEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_room, LAYOUT_FRAGMENTGAMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scroll_navigation, LAYOUT_FRAGMENTSCROLLNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_young_info, LAYOUT_FRAGMENTYOUNGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_young_mode, LAYOUT_FRAGMENTYOUNGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_young_pass, LAYOUT_FRAGMENTYOUNGPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award, LAYOUT_ITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_recycler, LAYOUT_ITEMAWARDRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge, LAYOUT_ITEMCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_game, LAYOUT_ITEMCHARGEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_watcher, LAYOUT_ITEMGAMEWATCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grab_record, LAYOUT_ITEMGRABRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_ground, LAYOUT_ITEMPLAYGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_room, LAYOUT_ITEMSHOPROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coins_info, LAYOUT_LAYOUTCOINSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coins_operation, LAYOUT_LAYOUTCOINSOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coins_view, LAYOUT_LAYOUTCOINSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_halloween_info, LAYOUT_LAYOUTHALLOWEENINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_halloween_operation, LAYOUT_LAYOUTHALLOWEENOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_halloween_player, LAYOUT_LAYOUTHALLOWEENPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_direction_controller, LAYOUT_WIDGETDIRECTIONCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item, LAYOUT_WIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_key_value, LAYOUT_WIDGETKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_scale_image_button, LAYOUT_WIDGETSCALEIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sign, LAYOUT_WIDGETSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_toast, LAYOUT_WIDGETTOAST);
    // Put last, so the table holds 121 keys once the block ends. The order of the puts does not
    // matter because each key is a different resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not in the
   * table, so a caller that consults several mappers can move on. It throws RuntimeException when
   * a registered layout's view has no tag, and IllegalArgumentException when the tag is not one
   * this layout accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the static table yields 0 here, which is the SparseIntArray
    // default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts pass. Any other id gives 0 and skips straight to return null without
    // reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unrelated layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      // A registered layout with an untagged root fails here instead of returning null. Every case
      // below compares against a tag string, so without a tag no branch could match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case holds one equals check per accepted tag and ends in a throw, so no case falls
      // through to the next label. There is a case for every number from 1 to 121, so any value
      // the table can return lands in one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares false and reaches the exception below rather than causing a
          // ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBinding(component, view);
          }
          // Concatenating the tag calls its toString, so the message shows whatever object was
          // found. For example, it reads "Received: layout/activity_main_0" when the root of
          // activity_main is passed under activity_about's id.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Number 2 builds AddressBinding2, while item_address (90) builds AddressBinding. The two
        // address layouts are therefore not interchangeable, even though their class names are
        // close.
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new AddressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARD: {
          if ("layout/activity_award_0".equals(tag)) {
            return new AwardActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award is invalid. Received: " + tag);
        }
        // Number 4, activity_charge, builds ChargeItemBinding. fragment_charge_list (76) and
        // item_charge (93) have their own classes, so a tag from either of them passed under this
        // id throws.
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ChargeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        // Number 5, activity_doll_detail, builds RecyclerPageBinding. The binding class names in
        // this switch often differ from the layout names, so trace a layout to its binding by tag,
        // not by class name.
        case  LAYOUT_ACTIVITYDOLLDETAIL: {
          if ("layout/activity_doll_detail_0".equals(tag)) {
            return new RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doll_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new EditAddressDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        // Number 7, activity_follow, builds FollowClickBinding. dialog_follow (45) builds
        // ScaleTextLayoutBinding and fragment_follow (78) builds FragmentFollowBindingImpl, so
        // each of the three follow layouts has its own class.
        case  LAYOUT_ACTIVITYFOLLOW: {
          if ("layout/activity_follow_0".equals(tag)) {
            return new FollowClickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
        }
        // Number 8, activity_game_coins, builds CoinsActivityBindingImpl, whereas
        // layout_coins_info (108) builds CoinsActivityBinding. The two names differ only by the
        // Impl suffix, so a change to one of these cases must not be copied to the other.
        case  LAYOUT_ACTIVITYGAMECOINS: {
          if ("layout/activity_game_coins_0".equals(tag)) {
            return new CoinsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEGRABDOLL: {
          if ("layout/activity_game_grabdoll_0".equals(tag)) {
            return new GrabDollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_grabdoll is invalid. Received: " + tag);
        }
        // Number 10 builds HalloweenActivityBinding3. The Halloween info panel (111) builds
        // HalloweenActivityBinding and the player panel (113) builds HalloweenBinding3.
        case  LAYOUT_ACTIVITYGAMEHALLOWEEN: {
          if ("layout/activity_game_halloween_0".equals(tag)) {
            return new HalloweenActivityBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_halloween is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMAGICBALL: {
          if ("layout/activity_game_magic_ball_0".equals(tag)) {
            return new MagicBallBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_magic_ball is invalid. Received: " + tag);
        }
        // Number 12, activity_grab_detail, builds GrabRecordItemBinding3, while item_grab_record
        // (98) builds GrabRecordItemBinding2.
        case  LAYOUT_ACTIVITYGRABDETAIL: {
          if ("layout/activity_grab_detail_0".equals(tag)) {
            return new GrabRecordItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_detail is invalid. Received: " + tag);
        }
        // Number 13, activity_grab_record, builds TitleBarBinding2, while fragment_charge (75)
        // builds TitleBarBindingImpl.
        case  LAYOUT_ACTIVITYGRABRECORD: {
          if ("layout/activity_grab_record_0".equals(tag)) {
            return new TitleBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ConstraintWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // Number 15 is an activity layout whose binding class carries a Fragment prefix. The class
        // chosen depends only on the tag matched here.
        case  LAYOUT_ACTIVITYINCOME: {
          if ("layout/activity_income_0".equals(tag)) {
            return new FragmentIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
        }
        // activity_live (16) builds LiveRoomBinding2 and activity_live_room (17) builds
        // LiveRoomItemBinding2, while item_live (101) builds LiveRoomItemBinding3.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new LiveRoomBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEROOM: {
          if ("layout/activity_live_room_0".equals(tag)) {
            return new LiveRoomItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Number 19, reached from R.layout.activity_main. Tag "layout/activity_main_0" returns a
        // MainBinding built from the given view and the component passed by the caller.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new TabViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        // activity_service (21), activity_web (33) and activity_web_view (34) build three
        // different classes: H5WebBinding2, H5WebItemBinding and H5WebTitleBinding.
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new H5WebBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ShopItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPROOM: {
          if ("layout/activity_shop_room_0".equals(tag)) {
            return new RatingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new SignPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        // activity_test (26) builds SearchInputBinding, while the separate test layout (114)
        // builds WrapperLinearBinding.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new SearchInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETCENTER: {
          if ("layout/activity_ticket_center_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_center is invalid. Received: " + tag);
        }
        // Number 28 builds ItemNodeBindingImpl, imported from app.databinding like most of the
        // bindings here.
        case  LAYOUT_ACTIVITYUNREGISTER: {
          if ("layout/activity_unregister_0".equals(tag)) {
            return new ItemNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new UpgradeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        // activity_vip (30) builds ActionButtonBinding, while dialog_settled (61) builds
        // ActionButtonBinding2.
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new StatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWANTLIVE: {
          if ("layout/activity_want_live_0".equals(tag)) {
            return new ContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_want_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new H5WebItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new H5WebTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new RootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNGMODE: {
          if ("layout/activity_young_mode_0".equals(tag)) {
            return new ItemFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_mode is invalid. Received: " + tag);
        }
        // First dialog case, number 37. Dialog cases follow the same single-tag pattern as the
        // activity cases, except for the two-tag cases at 39, 40 and 44.
        case  LAYOUT_DIALOGADDRESSPICKER: {
          if ("layout/dialog_address_picker_0".equals(tag)) {
            return new DialogButtonsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAWARD: {
          if ("layout/dialog_award_0".equals(tag)) {
            return new IconTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_award is invalid. Received: " + tag);
        }
        // Number 39 accepts two tags for one resource id. The default-folder tag builds
        // HomeHeaderBinding and the layout-land tag builds RecyclerButtonBinding, so the binding
        // type depends on which resource folder the layout was inflated from.
        case  LAYOUT_DIALOGCHARGEGAME: {
          if ("layout/dialog_charge_game_0".equals(tag)) {
            return new HomeHeaderBinding(component, view);
          }
          // Example: inflating dialog_charge_game in landscape gives a root tagged
          // "layout-land/dialog_charge_game_0", which misses the check above and matches here. A
          // caller holding the result must not assume it is a HomeHeaderBinding.
          if ("layout-land/dialog_charge_game_0".equals(tag)) {
            return new RecyclerButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_game is invalid. Received: " + tag);
        }
        // Number 40 checks the landscape tag first. The order of the two checks has no effect,
        // because one tag cannot equal two different literals.
        case  LAYOUT_DIALOGCHOOSEPAYMENT: {
          if ("layout-land/dialog_choose_payment_0".equals(tag)) {
            return new OptionsDialogBinding(component, view);
          }
          // The default-folder variant builds GiftDialogBinding, a different class from the
          // landscape OptionsDialogBinding, so code using the result has to handle both types.
          if ("layout/dialog_choose_payment_0".equals(tag)) {
            return new GiftDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINSREPORT: {
          if ("layout/dialog_coins_report_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coins_report is invalid. Received: " + tag);
        }
        // Number 42, dialog_confirm, builds TitleBinding, whereas dialog_protocol (55) and
        // dialog_tip (65) build ConfirmDialogBinding2 and ConfirmDialogBinding.
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEORDER: {
          if ("layout/dialog_create_order_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_order is invalid. Received: " + tag);
        }
        // Number 44: the default tag gives ExchangeDialogBinding and the landscape tag gives
        // ExchangeDialogBinding2. Any third tag, for example one from another qualifier folder,
        // reaches the throw below.
        case  LAYOUT_DIALOGEXCHANGE: {
          if ("layout/dialog_exchange_0".equals(tag)) {
            return new ExchangeDialogBinding(component, view);
          }
          if ("layout-land/dialog_exchange_0".equals(tag)) {
            return new ExchangeDialogBinding2(component, view);
          }
          // The message names only the layout, not the accepted tags; for this case either of the
          // two tags above would have been accepted.
          throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOLLOW: {
          if ("layout/dialog_follow_0".equals(tag)) {
            return new ScaleTextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEROOMISSUE: {
          if ("layout/dialog_game_room_issue_0".equals(tag)) {
            return new RadioDialogTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_room_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGRABRESULT: {
          if ("layout/dialog_grab_result_0".equals(tag)) {
            return new ButtonLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grab_result is invalid. Received: " + tag);
        }
        // The Halloween settled (48) and settling (49) dialogs build UserProfileBinding2 and
        // UserInfoBindingImpl2, while dialog_user_info (69) builds UserInfoBindingImpl.
        case  LAYOUT_DIALOGHALLOWEENSETTLED: {
          if ("layout/dialog_halloween_settled_0".equals(tag)) {
            return new UserProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_halloween_settled is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHALLOWEENSETTLING: {
          if ("layout/dialog_halloween_settling_0".equals(tag)) {
            return new UserInfoBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_halloween_settling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAGICRULE: {
          if ("layout/dialog_magic_rule_0".equals(tag)) {
            return new WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_magic_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINTAINING: {
          if ("layout/dialog_maintaining_0".equals(tag)) {
            return new ConstraintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maintaining is invalid. Received: " + tag);
        }
        // dialog_mobile_login (52) and dialog_real_name (57) build InputDialogBinding and
        // InputDialogBinding2 respectively.
        case  LAYOUT_DIALOGMOBILELOGIN: {
          if ("layout/dialog_mobile_login_0".equals(tag)) {
            return new InputDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOCHOOSER: {
          if ("layout/dialog_photo_chooser_0".equals(tag)) {
            return new ThreeTextDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYCONFIRM: {
          if ("layout/dialog_privacy_confirm_0".equals(tag)) {
            return new ContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        // Number 56, dialog_quit_room, builds CardBinding, while dialog_service (60) builds
        // CardWebBinding.
        case  LAYOUT_DIALOGQUITROOM: {
          if ("layout/dialog_quit_room_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAME: {
          if ("layout/dialog_real_name_0".equals(tag)) {
            return new InputDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAMETIP: {
          if ("layout/dialog_real_name_tip_0".equals(tag)) {
            return new ButtonFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new SimpleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICE: {
          if ("layout/dialog_service_0".equals(tag)) {
            return new CardWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTLED: {
          if ("layout/dialog_settled_0".equals(tag)) {
            return new ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_settled is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNED: {
          if ("layout/dialog_signed_0".equals(tag)) {
            return new ConfirmButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXT: {
          if ("layout/dialog_text_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEOUT: {
          if ("layout/dialog_time_out_0".equals(tag)) {
            return new LinearButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        // The three unregister dialogs, 66 to 68, build TwoButtonListBinding, SingleButtonBinding2
        // and RechargeBinding in that order.
        case  LAYOUT_DIALOGUNREGISTERCONFIRM: {
          if ("layout/dialog_unregister_confirm_0".equals(tag)) {
            return new TwoButtonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unregister_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNREGISTERFAILED: {
          if ("layout/dialog_unregister_failed_0".equals(tag)) {
            return new SingleButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unregister_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNREGISTERINFO: {
          if ("layout/dialog_unregister_info_0".equals(tag)) {
            return new RechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unregister_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERINFO: {
          if ("layout/dialog_user_info_0".equals(tag)) {
            return new UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERREPORT: {
          if ("layout/dialog_user_report_0".equals(tag)) {
            return new OptionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPUNIQUE: {
          if ("layout/dialog_vip_unique_0".equals(tag)) {
            return new StrokeRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_unique is invalid. Received: " + tag);
        }
        // Last dialog case, number 72, which builds WebDialogBinding2. fragment_web (86) builds
        // WebViewBinding2 and dialog_magic_rule (50) builds WebViewBinding3.
        case  LAYOUT_DIALOGWEBVIEW: {
          if ("layout/dialog_web_view_0".equals(tag)) {
            return new WebDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_view is invalid. Received: " + tag);
        }
        // First fragment case, number 73; the fragment cases run through 89.
        case  LAYOUT_FRAGMENTAPPLY: {
          if ("layout/fragment_apply_0".equals(tag)) {
            return new ApplyFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTIC: {
          if ("layout/fragment_authentic_0".equals(tag)) {
            return new AuthenticBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGE: {
          if ("layout/fragment_charge_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGELIST: {
          if ("layout/fragment_charge_list_0".equals(tag)) {
            return new ChargeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYLIST: {
          if ("layout/fragment_empty_list_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_list is invalid. Received: " + tag);
        }
        // Number 78, fragment_follow, builds FragmentFollowBindingImpl.
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEROOM: {
          if ("layout/fragment_game_room_0".equals(tag)) {
            return new PlayerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new DividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Number 83, fragment_recycler, builds RefreshListBinding2, while
        // fragment_scroll_navigation (84) builds RecyclerLayoutBinding.
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new RefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCROLLNAVIGATION: {
          if ("layout/fragment_scroll_navigation_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scroll_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new DialogFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // The three young_ fragments, 87 to 89, build LocalizedTextBinding, PlainLinearBinding and
        // ProfileFormBinding.
        case  LAYOUT_FRAGMENTYOUNGINFO: {
          if ("layout/fragment_young_info_0".equals(tag)) {
            return new LocalizedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_young_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUNGMODE: {
          if ("layout/fragment_young_mode_0".equals(tag)) {
            return new PlainLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_young_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUNGPASS: {
          if ("layout/fragment_young_pass_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_young_pass is invalid. Received: " + tag);
        }
        // First item case, number 90; the item cases run through 107.
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new AddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARD: {
          if ("layout/item_award_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARDRECYCLER: {
          if ("layout/item_award_recycler_0".equals(tag)) {
            return new ItemAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award_recycler is invalid. Received: " + tag);
        }
        // item_charge (93) and item_charge_game (94) build ProductItemDataBinding and
        // ProductBinding2.
        case  LAYOUT_ITEMCHARGE: {
          if ("layout/item_charge_0".equals(tag)) {
            return new ProductItemDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGEGAME: {
          if ("layout/item_charge_game_0".equals(tag)) {
            return new ProductBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEWATCHER: {
          if ("layout/item_game_watcher_0".equals(tag)) {
            return new UserAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_watcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new GoodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRABRECORD: {
          if ("layout/item_grab_record_0".equals(tag)) {
            return new GrabRecordItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grab_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new BillItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new DescImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVE: {
          if ("layout/item_live_0".equals(tag)) {
            return new LiveRoomItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYGROUND: {
          if ("layout/item_play_ground_0".equals(tag)) {
            return new PlayGroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_ground is invalid. Received: " + tag);
        }
        // Number 104 builds ItemRoomBindingImpl, one of the classes imported from the databinding
        // package rather than from app.databinding. The tag check is the same whatever package the
        // class comes from.
        case  LAYOUT_ITEMROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ShopItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPROOM: {
          if ("layout/item_shop_room_0".equals(tag)) {
            return new ShopItemDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_room is invalid. Received: " + tag);
        }
        // Number 107, item_text, also builds a class from the databinding package,
        // ItemTextBindingImpl.
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        // Example trace: R.layout.layout_coins_info looks up to 108, and tag
        // "layout/layout_coins_info_0" returns a CoinsActivityBinding.
        case  LAYOUT_LAYOUTCOINSINFO: {
          if ("layout/layout_coins_info_0".equals(tag)) {
            return new CoinsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINSOPERATION: {
          if ("layout/layout_coins_operation_0".equals(tag)) {
            return new CoinsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_operation is invalid. Received: " + tag);
        }
        // Number 110 builds CoinsViewBindingImpl, while layout_coins_operation (109) builds
        // CoinsBinding2.
        case  LAYOUT_LAYOUTCOINSVIEW: {
          if ("layout/layout_coins_view_0".equals(tag)) {
            return new CoinsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coins_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHALLOWEENINFO: {
          if ("layout/layout_halloween_info_0".equals(tag)) {
            return new HalloweenActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_halloween_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHALLOWEENOPERATION: {
          if ("layout/layout_halloween_operation_0".equals(tag)) {
            return new HalloweenControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_halloween_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHALLOWEENPLAYER: {
          if ("layout/layout_halloween_player_0".equals(tag)) {
            return new HalloweenBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_halloween_player is invalid. Received: " + tag);
        }
        // Number 114, for the layout named test, whose tag is "layout/test_0". The activity_test
        // tag "layout/activity_test_0" passed under this id therefore throws.
        case  LAYOUT_TEST: {
          if ("layout/test_0".equals(tag)) {
            return new WrapperLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIRECTIONCONTROLLER: {
          if ("layout/widget_direction_controller_0".equals(tag)) {
            return new ScanGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_direction_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETITEM: {
          if ("layout/widget_item_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item is invalid. Received: " + tag);
        }
        // widget_key_value (117) and widget_toast (120) build classes from the databinding
        // package; the other widget cases build classes from app.databinding.
        case  LAYOUT_WIDGETKEYVALUE: {
          if ("layout/widget_key_value_0".equals(tag)) {
            return new WidgetKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSCALEIMAGEBUTTON: {
          if ("layout/widget_scale_image_button_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_scale_image_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSIGN: {
          if ("layout/widget_sign_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTOAST: {
          if ("layout/widget_toast_0".equals(tag)) {
            return new WidgetToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_toast is invalid. Received: " + tag);
        }
        // Number 121 names its class by its fully qualified name in com.drabenix.live.databinding
        // instead of importing it. This does not change how the class is chosen.
        case  LAYOUT_ACTIVITYRANKING: {
          if ("layout/activity_ranking_0".equals(tag)) {
            return new com.drabenix.live.databinding.RankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case either returns or throws. For
    // example, a resource id never put in the static block returns null without the view being
    // touched.
    return null;
  }

  /**
   * Overload for a layout whose inflated root is an array of views. It returns null in every case;
   * its only other effect is to throw when a registered layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same SparseIntArray lookup as the single-view method; 0 again means the layout is not
    // registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      // A registered layout with an untagged first view throws here, the same rule the single-view
      // method applies to untagged roots.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout is registered.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. Null and unknown tags both give
   * 0, which Android never assigns as a resource id, so callers can test for 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, so looking up null would also end in 0; the early return reaches
    // that result without the map lookup.
    if (tag == null) {
      return 0;
    }
    // Both "layout/..." and "layout-land/..." tags are keys, so the two variants of one layout
    // give the same id. For example, "layout-land/dialog_exchange_0" and
    // "layout/dialog_exchange_0" both return R.layout.dialog_exchange.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id by reading InnerBrLookup. Ids 0 to 17 give names, for example 10
   * gives "isSub" and 0 gives "_all". Any other id, including a negative one, returns null because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is returned as is, so a null for an unknown id reaches the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so the data binding runtime also consults the base
   * adapters mapper from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call because nothing is cached here, so two calls
    // return lists holding different objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class. Its static block runs on the first
   * access to sKeys, and within this class that access happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The keys are ids 0 through 17, dense and in order, and the 18 entries fit the initial
     * capacity without the array growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is "_all", the data binding library's name for the entry that stands for every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address");
      sKeys.put(3, "amount");
      sKeys.put(4, "award");
      sKeys.put(5, "bill");
      sKeys.put(6, "click");
      sKeys.put(7, "comment");
      sKeys.put(8, "desc");
      sKeys.put(9, "good");
      // Names are returned exactly as stored, with no change of case, so "isSub" keeps its capital
      // S.
      sKeys.put(10, "isSub");
      sKeys.put(11, "order");
      sKeys.put(12, "playGround");
      sKeys.put(13, "product");
      sKeys.put(14, "record");
      sKeys.put(15, "room");
      sKeys.put(16, "shop");
      // Highest id, 17; convertBrIdToString(18) returns null.
      sKeys.put(17, "user");
    }
  }

  /**
   * Holds the tag-to-layout table. Like InnerBrLookup, it is initialized on the first read of its
   * sKeys, which getLayoutId performs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity only; the HashMap resizes when its load factor is exceeded, so this number
     * does not limit how many entries it can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // Each key is the exact root-view tag string that getDataBinder compares against, so a tag
      // accepted there also resolves here.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_award_0", R.layout.activity_award);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_doll_detail_0", R.layout.activity_doll_detail);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_follow_0", R.layout.activity_follow);
      sKeys.put("layout/activity_game_coins_0", R.layout.activity_game_coins);
      sKeys.put("layout/activity_game_grabdoll_0", R.layout.activity_game_grabdoll);
      sKeys.put("layout/activity_game_halloween_0", R.layout.activity_game_halloween);
      sKeys.put("layout/activity_game_magic_ball_0", R.layout.activity_game_magic_ball);
      sKeys.put("layout/activity_grab_detail_0", R.layout.activity_grab_detail);
      sKeys.put("layout/activity_grab_record_0", R.layout.activity_grab_record);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_income_0", R.layout.activity_income);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_room_0", R.layout.activity_live_room);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_shop_room_0", R.layout.activity_shop_room);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_ticket_center_0", R.layout.activity_ticket_center);
      sKeys.put("layout/activity_unregister_0", R.layout.activity_unregister);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_want_live_0", R.layout.activity_want_live);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_young_mode_0", R.layout.activity_young_mode);
      sKeys.put("layout/dialog_address_picker_0", R.layout.dialog_address_picker);
      sKeys.put("layout/dialog_award_0", R.layout.dialog_award);
      sKeys.put("layout/dialog_charge_game_0", R.layout.dialog_charge_game);
      // Second key for the same id, the landscape tag of dialog_charge_game. Three layouts have
      // two keys each, so the map ends with 124 entries for 121 layouts.
      sKeys.put("layout-land/dialog_charge_game_0", R.layout.dialog_charge_game);
      // Here the landscape key is put before the default one, the opposite of dialog_charge_game's
      // order. Insertion order does not affect HashMap lookup.
      sKeys.put("layout-land/dialog_choose_payment_0", R.layout.dialog_choose_payment);
      sKeys.put("layout/dialog_choose_payment_0", R.layout.dialog_choose_payment);
      sKeys.put("layout/dialog_coins_report_0", R.layout.dialog_coins_report);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_create_order_0", R.layout.dialog_create_order);
      sKeys.put("layout/dialog_exchange_0", R.layout.dialog_exchange);
      // Third and last landscape key; both dialog_exchange tags resolve to
      // R.layout.dialog_exchange.
      sKeys.put("layout-land/dialog_exchange_0", R.layout.dialog_exchange);
      sKeys.put("layout/dialog_follow_0", R.layout.dialog_follow);
      sKeys.put("layout/dialog_game_room_issue_0", R.layout.dialog_game_room_issue);
      sKeys.put("layout/dialog_grab_result_0", R.layout.dialog_grab_result);
      sKeys.put("layout/dialog_halloween_settled_0", R.layout.dialog_halloween_settled);
      sKeys.put("layout/dialog_halloween_settling_0", R.layout.dialog_halloween_settling);
      sKeys.put("layout/dialog_magic_rule_0", R.layout.dialog_magic_rule);
      sKeys.put("layout/dialog_maintaining_0", R.layout.dialog_maintaining);
      sKeys.put("layout/dialog_mobile_login_0", R.layout.dialog_mobile_login);
      sKeys.put("layout/dialog_photo_chooser_0", R.layout.dialog_photo_chooser);
      sKeys.put("layout/dialog_privacy_confirm_0", R.layout.dialog_privacy_confirm);
      sKeys.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      sKeys.put("layout/dialog_quit_room_0", R.layout.dialog_quit_room);
      sKeys.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
      sKeys.put("layout/dialog_real_name_tip_0", R.layout.dialog_real_name_tip);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_service_0", R.layout.dialog_service);
      sKeys.put("layout/dialog_settled_0", R.layout.dialog_settled);
      sKeys.put("layout/dialog_signed_0", R.layout.dialog_signed);
      sKeys.put("layout/dialog_text_0", R.layout.dialog_text);
      sKeys.put("layout/dialog_time_out_0", R.layout.dialog_time_out);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_unregister_confirm_0", R.layout.dialog_unregister_confirm);
      sKeys.put("layout/dialog_unregister_failed_0", R.layout.dialog_unregister_failed);
      sKeys.put("layout/dialog_unregister_info_0", R.layout.dialog_unregister_info);
      sKeys.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
      sKeys.put("layout/dialog_user_report_0", R.layout.dialog_user_report);
      sKeys.put("layout/dialog_vip_unique_0", R.layout.dialog_vip_unique);
      sKeys.put("layout/dialog_web_view_0", R.layout.dialog_web_view);
      sKeys.put("layout/fragment_apply_0", R.layout.fragment_apply);
      sKeys.put("layout/fragment_authentic_0", R.layout.fragment_authentic);
      sKeys.put("layout/fragment_charge_0", R.layout.fragment_charge);
      sKeys.put("layout/fragment_charge_list_0", R.layout.fragment_charge_list);
      sKeys.put("layout/fragment_empty_list_0", R.layout.fragment_empty_list);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_game_room_0", R.layout.fragment_game_room);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_scroll_navigation_0", R.layout.fragment_scroll_navigation);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_young_info_0", R.layout.fragment_young_info);
      sKeys.put("layout/fragment_young_mode_0", R.layout.fragment_young_mode);
      sKeys.put("layout/fragment_young_pass_0", R.layout.fragment_young_pass);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_award_0", R.layout.item_award);
      sKeys.put("layout/item_award_recycler_0", R.layout.item_award_recycler);
      sKeys.put("layout/item_charge_0", R.layout.item_charge);
      sKeys.put("layout/item_charge_game_0", R.layout.item_charge_game);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_game_watcher_0", R.layout.item_game_watcher);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_grab_record_0", R.layout.item_grab_record);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_live_0", R.layout.item_live);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_play_ground_0", R.layout.item_play_ground);
      sKeys.put("layout/item_room_0", R.layout.item_room);
      sKeys.put("layout/item_shop_0", R.layout.item_shop);
      sKeys.put("layout/item_shop_room_0", R.layout.item_shop_room);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/layout_coins_info_0", R.layout.layout_coins_info);
      sKeys.put("layout/layout_coins_operation_0", R.layout.layout_coins_operation);
      sKeys.put("layout/layout_coins_view_0", R.layout.layout_coins_view);
      sKeys.put("layout/layout_halloween_info_0", R.layout.layout_halloween_info);
      sKeys.put("layout/layout_halloween_operation_0", R.layout.layout_halloween_operation);
      sKeys.put("layout/layout_halloween_player_0", R.layout.layout_halloween_player);
      // The resource named test has the tag "layout/test_0", which is distinct from
      // activity_test's "layout/activity_test_0", so the two never collide as keys.
      sKeys.put("layout/test_0", R.layout.test);
      sKeys.put("layout/widget_direction_controller_0", R.layout.widget_direction_controller);
      sKeys.put("layout/widget_item_0", R.layout.widget_item);
      sKeys.put("layout/widget_key_value_0", R.layout.widget_key_value);
      sKeys.put("layout/widget_scale_image_button_0", R.layout.widget_scale_image_button);
      sKeys.put("layout/widget_sign_0", R.layout.widget_sign);
      sKeys.put("layout/widget_toast_0", R.layout.widget_toast);
      // Last entry, matching the activity_ranking case at internal number 121.
      sKeys.put("layout/activity_ranking_0", R.layout.activity_ranking);
    }
  }
}
