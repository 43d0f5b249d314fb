/*
 * Drives the login screen under Robolectric as a user would, starting from the splash screen, and
 * checks what it shows, which screen it starts and what it stores in AppStorage. openLogin reaches
 * the screen with no stored login. openLoginAndAgree then accepts the policy dialog and ticks the
 * agreement, which every login test needs before a login button answers. Taps go through click,
 * which waits 310 ms of real time before each tap and runs the main looper after it. WeChat's
 * answer is replayed by answerFromWechat, and account logins use fillAccountForm and submit.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.WechatConfig;
import com.drabenix.live.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

/** Agreement and privacy policy, WeChat login, account login, browsing without an account. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The toast a login button shows while the agreement is not ticked, compared with the latest
     * toast's text exactly.
     */
    private static final String TICK_FIRST = "请先阅读并同意 服务协议和隐私政策";
    /**
     * Labels of the two login buttons that option looks up by exact text.
     */
    private static final String WECHAT = "微信登录";
    private static final String OTHER = "其他方式登录";

    /** Opens the app without a stored login and follows the splash to the login screen. */
    private static LoginActivity openLogin() {
        // setup() creates, starts and resumes the welcome screen; three seconds of looper time
        // then pass before the intent it started is read and launched.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Flows.idleFor(Duration.ofSeconds(3));
        return Flows.launch(Flows.nextStarted(welcome));
    }

    /** The login screen's button that shows this word. */
    private static View option(LoginActivity login, String word) {
        // Only the children of the tick image's parent are searched, so a button outside that
        // container is never found.
        ViewGroup options = (ViewGroup) login.findViewById(R.id.logo_image).getParent();
        for (int i = 0; i < options.getChildCount(); i++) {
            View v = options.getChildAt(i);
            // contentEquals compares the whole text, so a label that only contains the word does
            // not match.
            if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        // A missing button fails the test and names the word.
        throw new AssertionError("no button " + word);
    }

    /**
     * Idling for zero first runs queued main-looper work, such as a pending dialog transaction.
     */
    private static DialogFragment shown(FragmentActivity activity, String tag) {
        Flows.idleFor(Duration.ZERO);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog counts only while its fragment is added and its Dialog is showing; a dismissed
        // or never-shown dialog gives null, which the tests use to assert that a dialog has
        // closed.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** A tap, 310 ms after the one before (the login buttons ignore taps 300 ms apart, in wall-clock time). */
    private static void click(View view) {
        // The wait comes before the tap, so any earlier tap, from click or from submit, is at
        // least 310 ms back. performClick calls the listener directly, and the zero idle then
        // drains whatever the listener posted.
        pause();
        view.performClick();
        Flows.idleFor(Duration.ZERO);
    }

    private static void pause() {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the runner can still see it; the tap goes ahead after
            // a shorter wait.
            Thread.currentThread().interrupt();
        }
    }

    /** Accepts the policy in the dialog the screen opens with, then ticks the agreement. */
    private static LoginActivity openLoginAndAgree() {
        LoginActivity login = openLogin();
        // Agreeing closes PrivacyDialog, and the next tap, on logo_image, sets the tick; the login
        // buttons stay refused until both steps are done.
        click(shown(login, "PrivacyDialog").requireView().findViewById(R.id.agree_button));
        click(login.findViewById(R.id.logo_image));
        return login;
    }

    /**
     * What WeChat does after the user confirms: hands the app's WXEntryActivity the SendAuth answer
     * through the SDK's message channel (which adds the checksum that handleIntent verifies).
     */
    private static WXEntryActivity answerFromWechat(int errCode, String code) {
        // An errCode of 0 with a code is a confirmed login; the cancel test passes -2 with no
        // code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state sent back is WechatConfig.AUTH_STATE.
        resp.state = WechatConfig.AUTH_STATE;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName(); // WeChat opens <package>.wxapi.WXEntryActivity
        // The appid in the message is the id the app received from app/info, so this must run
        // after the WeChat button has been tapped.
        args.content = "weixin://sendresp?appid=" + WechatConfig.wechatAppId;
        args.bundle = bundle;
        // send returns false when no intent could be sent; asserting here makes a failed hand-off
        // fail at this point rather than as a null intent in launch.
        assertTrue(MMessageActV2.send(app, args));
        // The SDK starts the entry activity from the application, so the intent is read from the
        // application's shadow and not from the login screen.
        return Flows.launch(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void policyMustBeAcceptedAndTickedBeforeLogin() {
        LoginActivity login = openLogin();
        DialogFragment privacy = shown(login, "PrivacyDialog");
        assertNotNull("the policy dialog opens with the screen", privacy);
        // A dialog that cannot be cancelled cannot be closed by back or an outside tap, so the
        // user has to choose a button.
        assertFalse(privacy.isCancelable());

        // the 《服务协议》 link in the dialog opens the agreement page
        TextView text = privacy.requireView().findViewById(R.id.content);
        // The first clickable span in the dialog's text is the agreement link; calling onClick
        // starts a screen from the login activity.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent page = Flows.nextStarted(login);
        H5WebActivity web = Flows.launch(page);
        WebView webView = web.findViewById(R.id.web_view);
        // Only the end of the loaded address is checked: the agreement page and its fixed query.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/h5/agreement.html?app=damowan&channel=vivo"));
        // the screen's own privacy link opens the privacy page
        click(option(login, "《隐私政策》"));
        // Only the type extra of the started intent is checked; that screen is not launched.
        assertEquals("web_privacy", Flows.nextStarted(login).getStringExtra("type"));

        // not agreed yet: both logins are refused
        click(option(login, OTHER));
        assertEquals(TICK_FIRST, ShadowToast.getTextOfLatestToast());
        // The refusal toast appears and the account form stays closed.
        assertNull(shown(login, "LoginDialog"));

        // The dialog found at the start is still the one on screen, so its agree button can be
        // tapped now.
        click(privacy.requireView().findViewById(R.id.agree_button));
        assertNull(shown(login, "PrivacyDialog"));
        click(option(login, OTHER));
        // After agreeing, the form still does not open until the tick is set.
        assertNull("agreeing alone does not tick the box", shown(login, "LoginDialog"));
        click(login.findViewById(R.id.logo_image));
        // logo_image is the tick, and its selected state shows that it is ticked.
        assertTrue(login.findViewById(R.id.logo_image).isSelected());
        click(option(login, OTHER));
        assertNotNull(shown(login, "LoginDialog"));
    }

    @Test
    public void refusingOnceGivesASecondChanceAndUntickingAsksAgain() {
        LoginActivity login = openLogin();
        // Refusing in the first dialog opens ProtocolDialog, a second dialog.
        click(shown(login, "PrivacyDialog").requireView().findViewById(R.id.disagree_button));
        DialogFragment second = shown(login, "ProtocolDialog");
        assertNotNull(second);
        TextView text = second.requireView().findViewById(R.id.content);
        assertTrue(text.getText().toString().startsWith("如果您不同意《服务协议》和《隐私政策》，将只能浏览"));

        // In ProtocolDialog the view with id disagree_button is the one that agrees; agree_button
        // is the browse-only choice used by the next test.
        click(second.requireView().findViewById(R.id.disagree_button)); // "同意协议"
        assertNull(shown(login, "ProtocolDialog"));
        View tick = login.findViewById(R.id.logo_image);
        click(tick);
        assertTrue("agreeing in the second dialog lets the user tick", tick.isSelected());

        click(tick); // unticking withdraws the agreement
        assertFalse(tick.isSelected());
        // After unticking, a tap does not set the tick again; it reopens PrivacyDialog instead.
        click(tick);
        assertFalse(tick.isSelected());
        assertNotNull("ticking again asks for the policy again", shown(login, "PrivacyDialog"));
    }

    @Test
    public void refusingAndBrowsingOnlyOpensTheMainScreenLoggedOut() {
        LoginActivity login = openLogin();
        click(shown(login, "PrivacyDialog").requireView().findViewById(R.id.disagree_button));
        click(shown(login, "ProtocolDialog").requireView().findViewById(R.id.agree_button)); // "仅浏览"

        // The main screen is started from the login screen itself.
        Intent next = Flows.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppStorage.hasToken());
        // Browsing only leaves no token and no stored agreement; launching the intent then checks
        // that the main screen opens in that logged-out state.
        assertFalse(AppStorage.isAgreeRule());
        Flows.launch(next);
    }

    @Test
    public void wechatLoginSavesTheUserAndOpensTheMainScreen() {
        LoginActivity login = openLoginAndAgree();
        click(option(login, WECHAT));
        // app/info gives the WeChat app id; the SDK then finds no WeChat app on this device
        assertTrue(Flows.idleUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
        // The id read from app/info is kept in WechatConfig; answerFromWechat later puts it into
        // the message it sends.
        assertEquals("wx00000000stub0000", WechatConfig.wechatAppId);

        // issueWechatCode gives a code that the server accepts for a login.
        WXEntryActivity entry = answerFromWechat(0, StubState.issueWechatCode());
        Intent next = Flows.nextStarted(entry);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is started from the entry activity, which then finishes, and so does the
        // login screen beneath it.
        assertTrue(entry.isFinishing());
        assertTrue(AppStorage.hasToken());
        assertEquals("微信玩家", AppStorage.getUser().getNickname());
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Flows.launch(next);
    }

    @Test
    public void wechatLoginOfAMinorOrACancelSavesNothing() {
        LoginActivity login = openLoginAndAgree();
        click(option(login, WECHAT));
        assertTrue(Flows.idleUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));

        // A cancel only shows a toast; nothing is stored, and the minor's login below starts from
        // the same state.
        answerFromWechat(-2, null);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());

        // This code belongs to MINOR_OPENID; the login screen then shows MessageDialog titled as
        // an anti-addiction reminder.
        WXEntryActivity entry = answerFromWechat(0, StubState.issueWechatCode(StubState.MINOR_OPENID));
        assertTrue(Flows.idleUntil(() -> shown(login, "MessageDialog") != null));
        TextView title = shown(login, "MessageDialog").requireView().findViewById(R.id.title);
        assertEquals("防沉迷提醒", title.getText().toString());
        assertFalse(AppStorage.hasToken());
        // For the minor, the entry activity starts nothing, no token is saved, and the login
        // screen stays open.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    private static DialogFragment fillAccountForm(LoginActivity login, String mobile, String code) {
        // The tick must already be set; otherwise LoginDialog is not shown, form is null and the
        // next line throws.
        click(option(login, OTHER));
        DialogFragment form = shown(login, "LoginDialog");
        // edit_title takes the mobile number and edit_content takes the code.
        assertFalse(form.isCancelable());
        ((EditText) form.requireView().findViewById(R.id.edit_title)).setText(mobile);
        ((EditText) form.requireView().findViewById(R.id.edit_content)).setText(code);
        return form;
    }

    /** Taps the form's word 确定. */
    private static void submit(DialogFragment form) {
        // The button is the first shown view whose text is exactly 确定. The tap goes through
        // Flows.touch, so this helper waits 310 ms itself instead of calling click.
        View confirm = MineScreens.find(form.requireView(), "确定");
        pause();
        Flows.touch(confirm);
    }

    @Test
    public void accountLoginSavesTheTokenAndOpensTheMainScreen() {
        LoginActivity login = openLoginAndAgree();
        // TEST_MOBILE with TEST_VERICODE is the pair the server accepts.
        submit(fillAccountForm(login, StubState.TEST_MOBILE, StubState.TEST_VERICODE));

        Intent next = Flows.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppStorage.hasToken());
        // The stored user is the account whose number was typed.
        assertEquals(StubState.TEST_MOBILE, AppStorage.getUser().getMobile());
        assertTrue(login.isFinishing());
        Flows.launch(next);
    }

    @Test
    public void accountLoginRefusesAWrongCodeAndAMinor() {
        LoginActivity login = openLoginAndAgree();
        // Cancelling closes the form without submitting; the form is then opened again and
        // refilled from scratch.
        Flows.touch(MineScreens.find(fillAccountForm(login, StubState.TEST_MOBILE, "000000").requireView(), "取消"));
        assertNull(shown(login, "LoginDialog"));
        DialogFragment form = fillAccountForm(login, StubState.TEST_MOBILE, "000000");
        submit(form);
        // The wait ends on the 登录失败 toast; showedToast then checks that the server's error message
        // also appeared at some point.
        assertTrue(Flows.idleUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowToast.showedToast("账号或密码错误"));
        assertFalse(AppStorage.hasToken());
        assertNotNull("the form stays open", shown(login, "LoginDialog"));
        // the seeded accounts' password is theirs only: a new mobile is refused with it
        ((EditText) form.requireView().findViewById(R.id.edit_title)).setText("13917000001");
        ((EditText) form.requireView().findViewById(R.id.edit_content)).setText(StubState.TEST_VERICODE);
        // Clearing the toasts keeps the next wait from matching the 登录失败 left over from the wrong
        // code.
        ShadowToast.reset();
        submit(form);
        assertTrue(Flows.idleUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppStorage.hasToken());
        // The refused number has no user in the server's state, so the failed login created no
        // account.
        assertNull(TestServer.get().state().user("13917000001"));

        ((EditText) form.requireView().findViewById(R.id.edit_title)).setText(StubState.MINOR_MOBILE);
        ((EditText) form.requireView().findViewById(R.id.edit_content)).setText(StubState.TEST_VERICODE);
        // The minor's number with the right code gets MessageDialog, no token and no next screen.
        // No toast is waited on here, so the earlier toasts are not reset.
        submit(form);
        assertTrue(Flows.idleUntil(() -> shown(login, "MessageDialog") != null));
        assertFalse(AppStorage.hasToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
