package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.YoungModeActivity;
import com.drabenix.live.util.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** §F: settings (J43) and youth mode (J46), opened from the Mine tab's settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends OpenedScreens {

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

    private SettingActivity openSettings(MainActivity main) {
        tap(openMine(main), "设置");
        return open(Flows.nextStarted(main));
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
}
