package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.activity.YoungModeActivity;
import com.drabenix.live.fragment.MineFragment;
import com.drabenix.live.util.AppStorage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** §F: settings (J43) and youth mode (J46), opened from the Mine tab's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Test
    public void settingsStoreTheSoundChoiceOpenPrivacyAndLogOut() {
        MainActivity main = openAppAs("13900000431");
        SettingActivity settings = openSettings(main);
        View screen = settings.getWindow().getDecorView();
        assertTrue(AppStorage.isMusicEnabled());

        tap(screen, "音效");
        assertFalse(AppStorage.isMusicEnabled());
        tap(screen, "隐私政策");
        Intent web = Flows.nextStarted(settings);
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("web_privacy", web.getStringExtra("type"));

        tap(screen, "退出登录");
        Intent login = Flows.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(AppStorage.hasToken());
    }

    @Test
    public void loggedOutSettingsOfferLogin() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        SettingActivity settings = openSettings(main);
        tap(settings.getWindow().getDecorView(), "未登录");
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void youthModeIsTurnedOnWithAPasswordTwiceAndBlocksRecharge() {
        MainActivity main = openAppAs("13900000461");
        SettingActivity settings = openSettings(main);
        tap(settings.getWindow().getDecorView(), "青少年模式（未开启）");
        YoungModeActivity young = open(Flows.nextStarted(settings));
        View screen = young.getWindow().getDecorView();

        tap(screen, "开启青少年模式");
        enter(young, "1234", "下一步");
        enter(young, "1234", "确定");
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStorage.isYoungMode());
        assertEquals("1234", AppStorage.getPassword());

        tap(openMine(main), "充值");
        ChargeActivity charge = open(Flows.nextStarted(main));
        tap(charge.getWindow().getDecorView(), "充值");
        assertEquals("青少年模式下无法充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youthModePasswordRules() {
        MainActivity main = openAppAs("13900000462");
        SettingActivity settings = openSettings(main);
        tap(settings.getWindow().getDecorView(), "青少年模式（未开启）");
        YoungModeActivity young = open(Flows.nextStarted(settings));
        tap(young.getWindow().getDecorView(), "开启青少年模式");
        enter(young, "123", "下一步");
        assertEquals("密码必须为4位数", ShadowToast.getTextOfLatestToast());
        enter(young, "1234", "下一步");
        enter(young, "4321", "确定");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(AppStorage.isYoungMode());
        enter(young, "1234", "确定");
        assertTrue(AppStorage.isYoungMode());

        // turning it off asks for that password
        SettingActivity again = openSettings(main);
        tap(again.getWindow().getDecorView(), "青少年模式（已开启）");
        YoungModeActivity closing = open(Flows.nextStarted(again));
        tap(closing.getWindow().getDecorView(), "关闭青少年模式");
        enter(closing, "0000", "确定");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStorage.isYoungMode());
        enter(closing, "1234", "确定");
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AppStorage.isYoungMode());
    }

    // ------------------------------------------------------------------ helpers

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens a test opened are closed after it, so none stays on the event bus for the next test. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private MainActivity openAppAs(String mobile) {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken(mobile));
        WelcomeActivity welcome = open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        return open(Flows.nextStarted(welcome));
    }

    private SettingActivity openSettings(MainActivity main) {
        tap(openMine(main), "设置");
        return open(Flows.nextStarted(main));
    }

    private static View openMine(MainActivity main) {
        tap(main.findViewById(R.id.main_pager).getRootView(), "我的");
        Flows.idleUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine page");
    }

    /** Types the digits into the shown password screen and taps its button. */
    private static void enter(Activity young, String digits, String button) {
        Flows.idleUntil(() -> true);
        View screen = young.getWindow().getDecorView();
        EditText input = screen.findViewById(R.id.password_input);
        input.setText(digits);
        tap(screen, button);
        Flows.idleUntil(() -> true);
    }

    /** A shown view with exactly this text or content description. */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (text.contentEquals(shown) && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /** A user's tap on the text: the click lands on the text or the first clickable view around it. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
