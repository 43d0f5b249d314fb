/*
 * Robolectric tests for the settings screen and the screens it opens: sound, privacy, logout,
 * youth mode, cache, about and update download, and account deletion. They rely on openAppAs and
 * open from OpenedScreens, and every test reaches settings through openSettings from the Mine tab.
 * Deletion tests first bind a name and ID directly on TestServer with verifiedUser. They then log
 * in again through the app and wait in openUnregister until the screen knows the user is verified.
 * Text-driven helpers from MineScreens find and tap views by label, and the private helpers at the
 * end wrap dialog views, password entry and update checks.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.AboutActivity;
import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.UnregisterActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.activity.YoungModeActivity;
import com.drabenix.live.dialog.CountdownDialog;
import com.drabenix.live.dialog.IdCardDialog;
import com.drabenix.live.dialog.IdCardInputDialog;
import com.drabenix.live.network.okhttp.BaseResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.widget.ItemView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, about and updates, youth mode and account deletion, opened from
 * the Mine tab's settings entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends OpenedScreens {

    @Test
    public void settingsStoreTheSoundChoiceOpenPrivacyAndLogOut() {
        MainActivity main = openAppAs("13900000431");
        SettingActivity settings = openSettings(main);
        View screen = settings.getWindow().getDecorView();
        // Sound starts enabled, so one tap on 音效 must turn it off in storage.
        assertTrue(AppStorage.isMusicEnabled());

        tap(screen, "音效");
        assertFalse(AppStorage.isMusicEnabled());
        tap(screen, "隐私政策");
        Intent web = Flows.nextStarted(settings);
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        // The type extra tells H5WebActivity which page to load; the about screen's agreement uses
        // web_protocol instead.
        assertEquals("web_privacy", web.getStringExtra("type"));

        tap(screen, "退出登录");
        Intent login = Flows.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK drops the old screens, so back from login cannot return to the logged-in app.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(AppStorage.hasToken());
    }

    @Test
    public void loggedOutSettingsOfferLogin() {
        // MainActivity is opened straight from an intent, without openAppAs storing a token, so
        // the account row reads 未登录.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        SettingActivity settings = openSettings(main);
        tap(settings.getWindow().getDecorView(), "未登录");
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void youthModeIsTurnedOnWithAPasswordTwiceAndBlocksRecharge() {
        MainActivity main = openAppAs("13900000461");
        SettingActivity settings = openSettings(main);
        // The row's label includes the current mode, so the off state is tapped by its full text.
        tap(settings.getWindow().getDecorView(), "青少年模式（未开启）");
        YoungModeActivity young = open(Flows.nextStarted(settings));
        View screen = young.getWindow().getDecorView();

        tap(screen, "开启青少年模式");
        // The password is entered twice: first with 下一步, then again with 确定 to confirm it.
        enter(young, "1234", "下一步");
        enter(young, "1234", "确定");
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStorage.isYoungMode());
        // The confirmed password is kept in storage and is needed later to turn the mode off.
        assertEquals("1234", AppStorage.getPassword());

        tap(openMine(main), "充值");
        ChargeActivity charge = open(Flows.nextStarted(main));
        // The charge screen's own 充值 button is refused while youth mode is on.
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
        // Three digits are refused, and the screen stays on the first step.
        enter(young, "123", "下一步");
        assertEquals("密码必须为4位数", ShadowToast.getTextOfLatestToast());
        enter(young, "1234", "下一步");
        enter(young, "4321", "确定");
        // A mismatched confirmation leaves the mode off and keeps the confirm step open, so the
        // retry below uses 确定 again.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(AppStorage.isYoungMode());
        enter(young, "1234", "确定");
        assertTrue(AppStorage.isYoungMode());

        // turning it off asks for that password
        SettingActivity again = openSettings(main);
        tap(again.getWindow().getDecorView(), "青少年模式（已开启）");
        YoungModeActivity closing = open(Flows.nextStarted(again));
        tap(closing.getWindow().getDecorView(), "关闭青少年模式");
        // A wrong password leaves the mode on.
        enter(closing, "0000", "确定");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStorage.isYoungMode());
        enter(closing, "1234", "确定");
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AppStorage.isYoungMode());
    }

    @Test
    public void settingsRowsAreTitledClearTheCacheOpenAboutAndDeletionAndTheAccountRowLogsOut() throws Exception {
        MainActivity main = openAppAs("13914000001");
        SettingActivity settings = openSettings(main);
        View screen = settings.getWindow().getDecorView();
        // Only rows that are actually shown are checked, so hidden rows may have no title.
        for (ItemView row : shownRows(screen)) {
            assertFalse("a shown row without a title", TextUtils.isEmpty(row.getTitle()));
        }

        // The file is placed under the cache directory's LiveVideo folder so that clearing the
        // cache has something to delete.
        File clip = new File(settings.getCacheDir(), "LiveVideo/coins.mp4");
        clip.getParentFile().mkdirs();
        assertTrue(clip.createNewFile());
        tap(screen, "清除缓存");
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(clip.exists());

        tap(screen, "关于我们");
        assertEquals(AboutActivity.class.getName(), Flows.nextStarted(settings).getComponent().getClassName());
        tap(screen, "注销账号");
        assertEquals(UnregisterActivity.class.getName(), Flows.nextStarted(settings).getComponent().getClassName());
        // While logged in, the account row logs out and opens login instead of showing a login
        // prompt.
        tap(screen, "账号");
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(settings).getComponent().getClassName());
        assertFalse(AppStorage.hasToken());
    }

    @Test
    public void aboutChecksForUpdatesDownloadsTheOfferedPackageAndOpensTheAgreement() throws Exception {
        SettingActivity settings = openSettings(openAppAs("13914000010"));
        tap(settings.getWindow().getDecorView(), "关于我们");
        AboutActivity about = open(Flows.nextStarted(settings));
        View screen = about.getWindow().getDecorView();

        tap(screen, "检查更新");
        // The wait is followed by its own assert so a missing toast fails with both texts shown.
        Flows.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Server state outlives this test, so the finally block puts back the 1.1.7 entry however
        // the block ends.
        TestServer.get().state().publishVersion("1.2.0", false);
        try {
            AlertDialog prompt = checkForUpdate(screen);
            View dialog = prompt.getWindow().getDecorView();
            find(dialog, "发现新版本 1.2.0");
            find(dialog, "修复已知问题");
            find(dialog, "以后再说");
            // The positive button starts the download; the install intent only comes once the file
            // is saved.
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] install = new Intent[1];
            // A one-element array carries the intent out of the lambda, which can only capture
            // effectively final locals.
            Flows.idleUntil(() -> (install[0] = shadowOf(about.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("content://live/cache/update/update_1.2.0.apk", install[0].getData().toString());
            byte[] served;
            // The same package is fetched straight from the server so its bytes can be compared
            // with the saved copy.
            try (InputStream in = new URL(TestServer.get().getBaseUrl() + "/download/app-1.2.0.apk").openStream()) {
                served = in.readAllBytes();
            }
            File saved = new File(about.getCacheDir(), "update/update_1.2.0.apk");
            assertArrayEquals(served, Files.readAllBytes(saved.toPath()));

            // a forced update offers no way to decline
            TestServer.get().state().publishVersion("1.2.1", true);
            AlertDialog forced = checkForUpdate(screen);
            assertTrue(all(forced.getWindow().getDecorView(), "以后再说").isEmpty());
            // A forced prompt has no decline button and cannot be cancelled.
            assertFalse(shadowOf(forced).isCancelable());
        } finally {
            TestServer.get().state().publishVersion("1.1.7", false);
        }

        tap(screen, "用户协议");
        Intent web = Flows.nextStarted(about);
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("web_protocol", web.getStringExtra("type"));
    }

    @Test
    public void accountDeletionWithTheBoundNameAndIdRemovesTheUser() {
        String mobile = "13914000020";
        // Two tokens exist for this user: the one from verifiedUser and the one openAppAs stores;
        // both must stop working after deletion.
        String oldToken = verifiedUser(mobile);
        UnregisterActivity unregister = openUnregister(mobile);
        String token = AppStorage.getToken();

        tap(unregister.getWindow().getDecorView(), "申请注销");
        enterId(unregister, "王五", ID_NO);
        // Confirming in IdCardDialog sends the deletion; success returns to WelcomeActivity with a
        // toast.
        tap(dialogView(shown(unregister, IdCardDialog.class)), "确认注销");
        Intent welcome = Flows.nextStarted(unregister);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppStorage.hasToken());
        assertNull(TestServer.get().state().user(mobile));
        assertEquals(BaseResp.CODE_TOKEN_INVALID, TestServer.post(token, "user/info", null).get("code").getAsInt());
        assertEquals(BaseResp.CODE_TOKEN_INVALID, TestServer.post(oldToken, "user/info", null).get("code").getAsInt());
    }

    @Test
    public void accountDeletionChecksTheInputAndRefusesAnotherNameOrId() {
        String mobile = "13914000021";
        verifiedUser(mobile);
        UnregisterActivity unregister = openUnregister(mobile);
        tap(unregister.getWindow().getDecorView(), "申请注销");
        // With both fields empty, the name check fails first.
        enterId(unregister, "", "");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // Dropping the first character leaves 17 characters, which the dialog rejects before the
        // confirm dialog can appear.
        enterId(unregister, "王五", ID_NO.substring(1));
        assertEquals("身份证号错误", ShadowToast.getTextOfLatestToast());
        assertNull(unregister.getSupportFragmentManager().findFragmentByTag("IdCardDialog"));

        // A name that differs from the bound one still reaches the confirm dialog, but the server
        // refuses deletion: CountdownDialog appears, and the user and token remain.
        enterId(unregister, "赵六", ID_NO);
        tap(dialogView(shown(unregister, IdCardDialog.class)), "确认注销");
        shown(unregister, CountdownDialog.class);
        assertNotNull(TestServer.get().state().user(mobile));
        assertTrue(AppStorage.hasToken());
    }

    // ------------------------------------------------------------------ helpers

    private static final String ID_NO = "110101199003070012";

    /** A new user with this mobile whose name 王五 and ID are bound on the stand-in; returns its token. */
    private static String verifiedUser(String mobile) {
        // Issuing a token for a new mobile gives the server a user to bind the name and ID to.
        String token = TestServer.get().state().issueToken(mobile);
        // The binding is done directly on the server, so the app first sees this user as already
        // verified.
        assertEquals(BaseResp.CODE_OK, TestServer.post(token, "user/binding.idcard", Map.of("name", "王五", "idcard_no", ID_NO))
                .get("code").getAsInt());
        return token;
    }

    /** Settings → 注销账号, once the screen has the real-name answer. */
    private UnregisterActivity openUnregister(String mobile) {
        SettingActivity settings = openSettings(openAppAs(mobile));
        tap(settings.getWindow().getDecorView(), "注销账号");
        UnregisterActivity unregister = open(Flows.nextStarted(settings));
        // Polls the activity's private realNameVerified flag until it is true, so 申请注销 is tapped
        // only after the screen has the verified answer; a missing field fails the test through
        // IllegalStateException.
        Flows.idleUntil(() -> {
            try {
                java.lang.reflect.Field verified = UnregisterActivity.class.getDeclaredField("realNameVerified");
                verified.setAccessible(true);
                return verified.getBoolean(unregister);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return unregister;
    }

    /** Types name and ID into the shown IdCardInputDialog and taps 确定 (half a second after it opened). */
    private static void enterId(UnregisterActivity unregister, String name, String id) {
        // Waits for IdCardInputDialog to be shown and takes its window's views, where both inputs
        // live.
        View form = dialogView(shown(unregister, IdCardInputDialog.class));
        ((EditText) form.findViewById(R.id.name_input)).setText(name);
        ((EditText) form.findViewById(R.id.id_card_input)).setText(id);
        try {
            Thread.sleep(600); // the dialog takes no tap within 500 ms of opening (System.currentTimeMillis)
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        tap(form, "确定");
        // An always-true condition here only gives the tap's posted work a pass before the caller
        // asserts.
        Flows.idleUntil(() -> true);
    }

    private static View dialogView(Object dialog) {
        // getDialog is set only while the fragment is shown, so callers pass dialogs already found
        // by shown.
        return ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
    }

    /** Taps 检查更新 and returns the update prompt that comes up. */
    private static AlertDialog checkForUpdate(View about) {
        // The previous latest dialog is kept so the wait ends only when a new one appears; a
        // prompt that is not an AlertDialog fails at the cast.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(about, "检查更新");
        Flows.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The shown rows (ItemView) under the view. */
    private static List<ItemView> shownRows(View root) {
        List<ItemView> rows = new ArrayList<>();
        // A shown ItemView is taken whole, with no search inside it; isShown also checks
        // ancestors, so rows inside a hidden group are left out.
        if (root instanceof ItemView && root.isShown()) {
            rows.add((ItemView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                rows.addAll(shownRows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return rows;
    }

    private SettingActivity openSettings(MainActivity main) {
        // Settings opens from the Mine tab's 设置 entry, and the started intent is then launched.
        tap(openMine(main), "设置");
        return open(Flows.nextStarted(main));
    }

    /** Types the digits into the shown password screen and taps its button. */
    private static void enter(Activity young, String digits, String button) {
        // Idling first lets the previous step's screen change finish before the input is looked
        // up.
        Flows.idleUntil(() -> true);
        View screen = young.getWindow().getDecorView();
        EditText input = screen.findViewById(R.id.password_input);
        input.setText(digits);
        tap(screen, button);
        Flows.idleUntil(() -> true);
    }
}
