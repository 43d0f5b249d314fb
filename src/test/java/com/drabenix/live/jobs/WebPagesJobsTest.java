/*
 * Opens each of the app's web screens from its entry point, checks the address it loads, and acts
 * as the page by calling the object registered as "android" and by making file requests through
 * the screen's WebChromeClient. openAppAs and open come from OpenedScreens. Server-side checks go
 * through TestServer: assertServed fetches an address over HTTP, and JSON signed by getSign is
 * posted to user/info to see it accepted and, once edited, rejected. choose collects the file
 * chooser's answers into a list, so a single list builds up across several requests.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.HelpActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.OrderActivity;
import com.drabenix.live.activity.ServiceActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.TicketCenterActivity;
import com.drabenix.live.activity.WebViewActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.dialog.ConfirmDialog;
import com.drabenix.live.dialog.ImagePickerDialog;
import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.network.okhttp.BaseResp;
import com.drabenix.live.util.AppStorage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import config.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The web pages. No page renders here: each screen is checked for the address it
 * loads, and the test plays the page's script by calling the object the screen adds as "android".
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest extends OpenedScreens {

    // ---- ticket center ----

    @Test
    public void ticketCenterFromMineAndWalletCarriesTheTokenAndItsBridgeWorks() {
        MainActivity main = openAppAs("13916000001");
        // The token is read after login so that the expected address uses the token the app
        // actually holds.
        String token = AppStorage.getToken();
        tap(openMine(main), "积分");
        TicketCenterActivity tickets = open(Flows.nextStarted(main));
        WebView web = tickets.findViewById(R.id.web_view);
        // The address is the ticket center URL plus a fixed style, then the token, app id and app
        // version.
        assertEquals(UrlConfig.getTicketCenterUrl() + "?style=1&token=" + token + "&appid=" + AppStorage.getAppId()
                + "&appversion=" + AppStorage.getAppVersion(), shadowOf(web).getLastLoadedUrl());
        assertServed(shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The object registered as "android" is the activity itself, so its bridge methods are
        // called directly.
        TicketCenterActivity page = (TicketCenterActivity) shadowOf(web).getJavascriptInterface("android");
        page.addAddress();
        // addAddress starts AddressActivity, and showTickets starts OrderActivity.
        assertEquals(AddressActivity.class.getName(), Flows.nextStarted(tickets).getComponent().getClassName());
        page.showTickets();
        assertEquals(OrderActivity.class.getName(), Flows.nextStarted(tickets).getComponent().getClassName());
        // getHeight gives the status bar height as a decimal string.
        assertEquals(String.valueOf(statusBarHeight(tickets)), page.getHeight());

        // getSign returns the page's JSON with the token added and signed; the page's own values
        // are kept, as the duration check shows.
        JsonObject signed = JsonParser.parseString(page.getSign("{\"startTime\":1700000000000,\"duration\":30}"))
                .getAsJsonObject();
        assertEquals(token, signed.get("token").getAsString());
        assertEquals(30, signed.get("duration").getAsInt());
        // The signed body is accepted as sent, with code 0.
        assertEquals(0, TestServer.post("user/info", signed.toString()).get("code").getAsInt());
        signed.addProperty("duration", 31); // the sign covers the page's values
        // After the edit the server answers CODE_TOKEN_INVALID.
        assertEquals(BaseResp.CODE_TOKEN_INVALID, TestServer.post("user/info", signed.toString()).get("code").getAsInt());

        page.closePage();
        // closePage finishes the screen.
        assertTrue(tickets.isFinishing());

        tap(openMine(main), "钱包");
        Activity wallet = open(Flows.nextStarted(main));
        // The same screen can also be reached from the wallet through the text 门票中心.
        tap(wallet.getWindow().getDecorView(), "门票中心");
        Intent again = Flows.nextStarted(wallet);
        assertEquals(TicketCenterActivity.class.getName(), again.getComponent().getClassName());
        TicketCenterActivity fromWallet = open(again);
        tap(fromWallet.getWindow().getDecorView(), "返回"); // no page to go back to: the screen closes
        assertTrue(fromWallet.isFinishing());
    }

    // ---- customer service and card page: the page's file chooser ----

    @Test
    public void servicePageCarriesTheUserAndGetsAPictureFromGalleryOrCamera() {
        MainActivity main = openAppAs("13916000002");
        View mine = openMine(main);
        // The address includes the user's uid and nickname, so the test waits until the user has
        // loaded.
        assertTrue(Flows.idleUntil(() -> AppStorage.getUser() != null));
        JsonObject user = TestServer.get().state().user("13916000002");
        tap(mine, "在线客服");
        ServiceActivity service = open(Flows.nextStarted(main));
        WebView web = service.findViewById(R.id.web_view);
        // Here the nickname is escaped with Uri.encode, whereas the card page's check below
        // expects it unescaped; totalValue is 0.0 and scaleParameter is 0.
        assertEquals(UrlConfig.getServiceUrl() + "?appName=" + service.getString(R.string.app_name)
                + "&userId=" + user.get("uid").getAsInt() + "&totalValue=0.0&userName="
                + Uri.encode(user.get("nickname").getAsString()) + "&scaleParameter=0", shadowOf(web).getLastLoadedUrl());

        // the gallery: the picker hands back a picture, which goes to the page
        List<Uri[]> answers = new ArrayList<>();
        // The host is the activity, so choose looks for ConfirmDialog in the activity's fragment
        // manager.
        View chooser = choose(web, service, service, answers);
        tap(chooser, "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(service).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // A picked picture comes back as the result's data and reaches the page as a one-item
        // array.
        shadowOf(service).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picture}, answers.get(0));
        // The chooser dialog has closed before the next request opens a new one.
        assertTrue(Flows.idleUntil(() -> service.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") == null));

        // the camera: the permission is asked first; once granted, the camera app takes the photo
        registerCameraApp();
        chooser = choose(web, service, service, answers);
        tap(chooser, "拍照");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(service).getLastRequestedPermission().requestedPermissions);
        assertEquals(10, shadowOf(service).getNextStartedActivityForResult().requestCode); // the permission request, no camera yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The shadow records the permission request, but its result has to be delivered by hand,
        // with the same request code 10.
        service.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(service).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The photo goes to a content URI under the "live" authority, chosen by the app before the
        // camera starts.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("live", output.getAuthority());
        // The camera returns no data, so the answer is the output URI the app chose.
        shadowOf(service).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(2, answers.size());
        assertArrayEquals(new Uri[]{output}, answers.get(1));

        // 关闭 closes the service screen.
        tap(service.getWindow().getDecorView(), "关闭");
        assertTrue(service.isFinishing());
    }

    @Test
    public void halloweenCardPageGivesThePageNoPictureWhenTheUserBacksOut() {
        MainActivity main = openAppAs("13916000003");
        // The card address includes the user's uid and nickname, so the test waits for the user
        // first.
        assertTrue(Flows.idleUntil(() -> AppStorage.getUser() != null));
        // quickStartFromTaskPage starts the game through the task page's bridge.
        HalloweenActivity game = open(quickStartFromTaskPage(main));
        tap(game.getWindow().getDecorView(), "商城"); // the game's shop button
        // shown waits for the dialog under its class's simple name.
        ImagePickerDialog card = shown(game, ImagePickerDialog.class);
        WebView web = card.requireView().findViewById(R.id.web_view);
        JsonObject user = TestServer.get().state().user("13916000003");
        // Unlike the service page, the nickname is not escaped here and scaleParameter is 1.
        assertEquals(UrlConfig.getCardUrl() + "?appName=" + game.getString(R.string.app_name) + "&userId="
                + user.get("uid").getAsInt() + "&totalValue=0.0&userName=" + user.get("nickname").getAsString()
                + "&scaleParameter=1", shadowOf(web).getLastLoadedUrl());

        // the gallery opened, and the user comes back without a picture
        List<Uri[]> answers = new ArrayList<>();
        // The host is the card dialog, so choose searches the dialog's child fragment manager.
        tap(choose(web, game, card, answers), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A cancelled pick passes null to the page rather than an empty array.
        shadowOf(game).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // the chooser itself cancelled
        tap(choose(web, game, card, answers), "取消");
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    // ---- help ----

    @Test
    public void helpPageLoadsTheHelpAddress() {
        MainActivity main = openAppAs("13916000004");
        tap(openMine(main), "帮助中心");
        HelpActivity help = open(Flows.nextStarted(main));
        // The help screen loads the help address unchanged, and the server answers it with a page.
        assertEquals(UrlConfig.getHelpUrl(), shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertServed(UrlConfig.getHelpUrl());
        // 返回 closes the help screen.
        tap(help.getWindow().getDecorView(), "返回");
        assertTrue(help.isFinishing());
    }

    // ---- H5 activity pages and their bridge ----

    @Test
    public void minePagesLoadTheirAddressesAndTheBridgeSignsLogsPushesAndQuickStarts() {
        MainActivity main = openAppAs("13916000005");
        // 关注房间 opens WebViewActivity on the ranking address.
        tap(openMine(main), "关注房间");
        Intent ranking = Flows.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(UrlConfig.getRankingUrl(), shadowOf((WebView) open(ranking).findViewById(R.id.web_view)).getLastLoadedUrl());
        // 获赞 opens WebViewActivity on the task address, whose bridge is used for the rest of this
        // test.
        tap(openMine(main), "获赞");
        WebViewActivity task = open(Flows.nextStarted(main));
        WebView web = task.findViewById(R.id.web_view);
        assertEquals(UrlConfig.getTaskUrl(), shadowOf(web).getLastLoadedUrl());
        WebViewActivity page = (WebViewActivity) shadowOf(web).getJavascriptInterface("android");

        // On this screen both height methods report the status bar height.
        String height = String.valueOf(statusBarHeight(task));
        assertEquals(height, page.getHeight());
        assertEquals(height, page.getStatusBarHeight());

        // getSign keeps the page's values, adds the token, and the server accepts the result.
        JsonObject signed = JsonParser.parseString(page.getSign("{\"task_id\":\"t1\",\"count\":2}")).getAsJsonObject();
        assertEquals("t1", signed.get("task_id").getAsString());
        assertEquals(AppStorage.getToken(), signed.get("token").getAsString());
        assertEquals(0, TestServer.post("user/info", signed.toString()).get("code").getAsInt());

        // log writes to the web_title view; the idle runs the work it posted.
        page.log("task done");
        Flows.idleUntil(() -> true);
        TextView log = task.findViewById(R.id.web_title);
        // The expected text is two newlines, then a four-digit field and five two-digit fields
        // joined by colons, then the message.
        assertTrue(log.getText().toString().matches("(?s)\n\n\\d{4}:\\d{2}:\\d{2}:\\d{2}:\\d{2}:\\d{2}: task done"));

        // push opens another WebViewActivity, full screen with a light status bar, on the given
        // address.
        page.push(UrlConfig.getRuleUrl());
        Intent pushed = Flows.nextStarted(task);
        assertEquals(UrlConfig.getRuleUrl(), pushed.getStringExtra("url"));
        assertEquals("screen_full", pushed.getStringExtra("screen"));
        assertTrue(pushed.getBooleanExtra("light_status_bar", false));
        WebViewActivity full = open(pushed);
        WebView fullWeb = full.findViewById(R.id.web_view);
        ((WebViewActivity) shadowOf(fullWeb).getJavascriptInterface("android")).closePage();
        Flows.idleUntil(full::isFinishing);
        // Closing the pushed page loads about:blank into its web view before the screen finishes.
        assertEquals("about:blank", shadowOf(fullWeb).getLastLoadedUrl());

        // quickStart starts HalloweenActivity and passes a Room extra.
        page.quickStart();
        Intent game = Flows.nextStarted(task);
        assertEquals(HalloweenActivity.class.getName(), game.getComponent().getClassName());
        // The same signed request is posted to ask the server which room it gives, and the room's
        // _id is compared with the extra.
        JsonObject room = TestServer.post("monster.task/feed.room", signedBody().toString()).getAsJsonObject("room");
        assertEquals(room.get("_id").getAsString(), ((Room) game.getParcelableExtra("room")).get_id());

        page.closePage();
        assertTrue(Flows.idleUntil(task::isFinishing));
        // The task screen finishes, but its web view still reports the task address.
        assertEquals(UrlConfig.getTaskUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void arcadePageSitsUnderTheStatusBarSoItsHeightsAreZero() {
        MainActivity main = openAppAs("13916000006");
        // The home page is found among the main screen's fragments, and the test waits until it is
        // visible before tapping.
        Fragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = f;
        }
        assertTrue(Flows.idleUntil(home::isVisible));
        // The arcade entry is tapped by its label from resources.
        tap(home.requireView(), main.getString(R.string.lb_home_arcade));
        WebViewActivity arcade = open(Flows.nextStarted(main));
        WebViewActivity page = (WebViewActivity) shadowOf((WebView) arcade.findViewById(R.id.web_view))
                .getJavascriptInterface("android");
        // Both heights are 0 here, while statusBarHeight asserts the real value is above zero, so
        // the two screens report different values.
        assertEquals("0", page.getHeight());
        assertEquals("0", page.getStatusBarHeight());
    }

    // ---- legal and info pages ----

    @Test
    public void legalPagesLoadTheirAddressAndTitle() {
        // The seeded account, then Settings → 隐私政策.
        MainActivity main = openAppAs("13800000000");
        tap(openMine(main), "设置");
        SettingActivity settings = open(Flows.nextStarted(main));
        tap(settings.getWindow().getDecorView(), "隐私政策");
        H5WebActivity privacy = open(Flows.nextStarted(settings));
        // The privacy address carries the same fixed query as the agreement page on the login
        // screen.
        assertEquals(UrlConfig.getPrivacyUrl() + "?app=damowan&channel=vivo",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertServed(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // find fails unless the screen shows the privacy policy title.
        find(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_policy));
        tap(privacy.getWindow().getDecorView(), "返回");
        assertTrue(privacy.isFinishing());

        tap(openMine(main), "我要直播");
        Activity apply = open(Flows.nextStarted(main));
        // The host agreement link on the apply screen opens H5WebActivity on the live protocol
        // address, with that title.
        tap(apply.getWindow().getDecorView(), "《主播协议》");
        H5WebActivity live = open(Flows.nextStarted(apply));
        assertEquals(UrlConfig.getLiveProtocolUrl(), shadowOf((WebView) live.findViewById(R.id.web_view)).getLastLoadedUrl());
        find(live.getWindow().getDecorView(), live.getString(R.string.live_protocol));
    }

    // ---- helpers ----

    /** The page asks for a file (an {@code <input type="file">}): the chooser it opens, its answers collected. */
    private static View choose(WebView web, FragmentActivity activity, Object host, List<Uri[]> answers) {
        // Each answer, including a null one from a cancel, is appended to answers, so calls
        // sharing one list add entries in order.
        ValueCallback<Uri[]> callback = answers::add;
        // The screen's chrome client is called directly, with no file chooser parameters, as the
        // page's file input would call it.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        // A dialog hosted in a fragment shows its chooser through its child fragment manager, and
        // an activity through its own.
        androidx.fragment.app.FragmentManager fm = host instanceof Fragment
                ? ((Fragment) host).getChildFragmentManager() : activity.getSupportFragmentManager();
        assertTrue(Flows.idleUntil(() -> fm.findFragmentByTag(ConfirmDialog.class.getSimpleName()) != null));
        ConfirmDialog dialog = (ConfirmDialog) fm.findFragmentByTag(ConfirmDialog.class.getSimpleName());
        // The dialog must be showing, because its window's views are what the caller taps.
        assertNotNull(dialog.getDialog());
        // the system can make it again after a rotation
        fm.getFragmentFactory().instantiate(activity.getClassLoader(), ConfirmDialog.class.getName());
        // The decor view is returned so that tap can search the chooser's texts.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Mine → task page → its "quick start": the Halloween game the page starts. */
    private Intent quickStartFromTaskPage(MainActivity main) {
        tap(openMine(main), "获赞");
        WebViewActivity task = open(Flows.nextStarted(main));
        ((WebViewActivity) shadowOf((WebView) task.findViewById(R.id.web_view)).getJavascriptInterface("android")).quickStart();
        return Flows.nextStarted(task);
    }

    /** A camera app on the device, which answers the capture intent. */
    private static void registerCameraApp() {
        // With this entry the package manager resolves the capture intent, so the app finds a
        // camera to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The server answers the page's address with a page, as a WebView asks for it (GET). */
    private static void assertServed(String url) {
        // A WebView's own GET is replayed: the answer must be 200 and HTML. IOException is
        // rethrown unchecked to fail the test.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            assertTrue(c.getContentType().startsWith("text/html"));
            c.disconnect();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int statusBarHeight(Activity activity) {
        // The height comes from the platform's status_bar_height dimension, read in pixels.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = activity.getResources().getDimensionPixelSize(id);
        // A zero height would make the height checks pass without proving anything, so the value
        // must be above zero.
        assertTrue(height > 0);
        return height;
    }

    private static JsonObject signedBody() {
        // Builds the body the server expects, signed with the app's current token and no extra
        // values.
        return JsonParser.parseString(stubserver.StubServer.signedBody(AppStorage.getToken(), null)).getAsJsonObject();
    }
}
