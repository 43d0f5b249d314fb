/*
 * Tests the income withdraw path and the two-step streamer application reached from the Mine tab,
 * with openAppAs and open taken from OpenedScreens and the Mine tab helpers from MineScreens.
 * ApplyLiveActivity shows one step at a time in R.id.container: ApplyFragment binds a mobile,
 * AuthenticFragment takes ID photos, a name and an ID number, and ApplyFragment comes back as the
 * result page. Each test uses its own mobile or WeChat openid and checks toasts, the shown
 * fragment and TestServer's user record. The camera is played by the test: cameraApp registers a
 * component that answers ACTION_IMAGE_CAPTURE, and takePhoto writes a PNG where the app asked and
 * returns RESULT_OK.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.ApplyLiveActivity;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.IncomeActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.fragment.apply.ApplyFragment;
import com.drabenix.live.fragment.apply.AuthenticFragment;
import com.drabenix.live.util.AppStorage;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Income and its withdraw, and the streamer application (mobile, then identity), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class IncomeLiveJobsTest extends OpenedScreens {

    /**
     * An ID number the identity form accepts; the refusal test uses a value that differs only in
     * its last character.
     */
    private static final String ID_NO = "11010119900307002X";

    @Test
    public void incomeWithdrawLeadsToTheStreamerApplication() {
        // A mobile login gives a user who has a mobile but no ID card bound.
        MainActivity main = openAppAs("13915000001");
        tap(openMine(main), "我的收益");
        IncomeActivity income = open(Flows.nextStarted(main));
        tap(income.getWindow().getDecorView(), "提现");
        // Withdraw does not open a withdraw form for this user; it leads to the streamer
        // application.
        ApplyLiveActivity apply = open(Flows.nextStarted(income));
        // a user with a mobile and no ID bound starts at the identity check
        assertTrue(Flows.idleUntil(() -> shownFragment(apply) instanceof AuthenticFragment));
        find(apply.getWindow().getDecorView(), "实名认证");
    }

    @Test
    public void streamerApplicationBindsTheMobileThenTheIdCard() {
        String mobile = "13915000002";
        // A WeChat user has no mobile, so the application opens on the mobile step, ApplyFragment.
        ApplyLiveActivity apply = openLive(openAppAsWechat("wx-openid-g12b-2"));
        View screen = apply.getWindow().getDecorView();
        assertTrue(shownFragment(apply) instanceof ApplyFragment);

        ((EditText) screen.findViewById(R.id.name_input)).setText(mobile);
        // Asking for a code makes the server record it, and lastVericode reads it back for this
        // mobile.
        tap(screen, "获取验证码");
        // The request is asynchronous; the code is read only after the server has recorded it.
        assertTrue(Flows.idleUntil(() -> TestServer.get().state().lastVericode(mobile) != null));
        ((EditText) screen.findViewById(R.id.verify_code_input)).setText(TestServer.get().state().lastVericode(mobile));
        tap(screen, "《主播协议》");
        // The agreement link starts a page whose type extra names the protocol; the test reads the
        // intent and does not launch it.
        assertEquals("web_live_protocol", Flows.nextStarted(apply).getStringExtra("type"));
        // The agreement box must be ticked before submitting; the empty-input test shows that
        // otherwise submit is refused.
        tap(screen, "同意");
        tap(screen, "提交申请");
        // A successful submit swaps the container to AuthenticFragment, and the server's user
        // record now carries the mobile.
        assertTrue(Flows.idleUntil(() -> shownFragment(apply) instanceof AuthenticFragment));
        assertEquals(mobile, TestServer.get().state().user(mobile).get("mobile").getAsString());

        // The form view is captured once and used until the next fragment replaces it.
        View form = shownFragment(apply).requireView();
        // The camera must be registered before the first photo tap so the capture intent can
        // resolve.
        cameraApp();
        takePhoto(apply, form, "身份证正面");
        takePhoto(apply, form, "身份证背面");
        ((EditText) form.findViewById(R.id.phone_input)).setText("王五");
        ((EditText) form.findViewById(R.id.code_input)).setText(ID_NO);
        tap(form, "提交");
        // Success reuses ApplyFragment as a result page and marks it with the APPLY_TYPE_RESULT
        // type argument.
        assertTrue(Flows.idleUntil(() -> shownFragment(apply) instanceof ApplyFragment));
        assertEquals(ApplyFragment.APPLY_TYPE_RESULT, shownFragment(apply).requireArguments().getInt("type"));
        find(shownFragment(apply).requireView(), "主播申请");
        JsonObject user = TestServer.get().state().user(mobile);
        // The server marks the ID as bound with 1; the local flag in AppStorage is set
        // asynchronously, hence the poll.
        assertEquals(1, user.get("idcard").getAsInt());
        assertTrue(Flows.idleUntil(AppStorage::isIdCardBinding));
    }

    @Test
    public void mobileStepRefusesEmptyOrWrongInput() {
        String mobile = "13915000003";
        ApplyLiveActivity apply = openLive(openAppAsWechat("wx-openid-g12b-3"));
        View screen = apply.getWindow().getDecorView();
        EditText mobileInput = screen.findViewById(R.id.name_input);

        tap(screen, "获取验证码");
        // With the mobile empty, the code request is refused locally and only a toast appears.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of a mobile, so the format check fails.
        mobileInput.setText("1391500000");
        tap(screen, "获取验证码");
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());

        mobileInput.setText(mobile);
        tap(screen, "获取验证码");
        assertTrue(Flows.idleUntil(() -> TestServer.get().state().lastVericode(mobile) != null));
        String sent = TestServer.get().state().lastVericode(mobile);
        // The sixth digit is raised by one, wrapping 9 to 0, so the code always differs: for
        // 123459 it gives 123450.
        String wrong = sent.substring(0, 5) + (char) ('0' + (sent.charAt(5) - '0' + 1) % 10);
        ((EditText) screen.findViewById(R.id.verify_code_input)).setText(wrong);
        tap(screen, "提交申请");
        // The agreement tick is checked before the code is sent for checking, so this refusal
        // needs no request.
        assertEquals("请先同意《直播服务条款》", ShadowToast.getTextOfLatestToast());
        tap(screen, "同意");
        tap(screen, "提交申请");
        // The wrong code is rejected by the server, so its toast arrives asynchronously.
        assertTrue(Flows.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shownFragment(apply) instanceof ApplyFragment);
        // No user exists for this mobile, which proves the failed step bound nothing.
        assertNull(TestServer.get().state().user(mobile));
    }

    @Test
    public void identityStepRefusesMissingPhotosEmptyOrWrongInput() {
        String mobile = "13915000004";
        // This user already has a mobile, so the application starts at the identity step.
        ApplyLiveActivity apply = openLive(openAppAs(mobile));
        assertTrue(Flows.idleUntil(() -> shownFragment(apply) instanceof AuthenticFragment));
        View form = shownFragment(apply).requireView();
        EditText name = form.findViewById(R.id.phone_input);
        EditText idNo = form.findViewById(R.id.code_input);

        // The checks run in order: front photo, back photo, name, then ID number; each toast names
        // the first missing item.
        tap(form, "提交");
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        cameraApp();
        takePhoto(apply, form, "身份证正面");
        tap(form, "提交");
        assertEquals("请上传身份证背面照", ShadowToast.getTextOfLatestToast());
        tap(form, "身份证背面");
        // The camera answers RESULT_CANCELED with no data; the app toasts a failure, and the next
        // line retakes the photo.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("图像获取失败", ShadowToast.getTextOfLatestToast());
        takePhoto(apply, form, "身份证背面");
        tap(form, "提交");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("王五");
        tap(form, "提交");
        assertEquals("身份证不能为空", ShadowToast.getTextOfLatestToast());
        // This number differs from ID_NO only in its last character, and the form refuses it with
        // a check-digit toast.
        idNo.setText("110101199003070021");
        tap(form, "提交");
        assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
        Flows.idleUntil(() -> true);
        // The refused ID leaves the server's idcard at 0 and the identity form still shown.
        assertEquals(0, TestServer.get().state().user(mobile).get("idcard").getAsInt());
        assertTrue(shownFragment(apply) instanceof AuthenticFragment);
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the app as the WeChat user of this openid, who has no mobile. */
    private MainActivity openAppAsWechat(String openid) {
        AppStorage.setAgreeRule(true);
        // This mirrors a normal start, but the stored token belongs to a WeChat account with no
        // mobile.
        AppStorage.saveToken(TestServer.get().state().issueWechatToken(openid));
        WelcomeActivity welcome = open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        return open(Flows.nextStarted(welcome));
    }

    private ApplyLiveActivity openLive(MainActivity main) {
        // The Mine tab entry opens ApplyLiveActivity directly.
        tap(openMine(main), "我要直播");
        ApplyLiveActivity apply = open(Flows.nextStarted(main));
        Flows.idleUntil(() -> true);
        return apply;
    }

    private static Fragment shownFragment(ApplyLiveActivity apply) {
        // The container holds whichever step is current; tests compare its class to tell the steps
        // apart.
        return apply.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The camera is allowed and a camera app answers ACTION_IMAGE_CAPTURE. */
    private static void cameraApp() {
        // The permission is granted up front so the tap goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        pm.addActivityIfNotPresent(camera);
        // Implicit activity intents resolve only to filters that include CATEGORY_DEFAULT, so the
        // filter adds it beside the action.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);
    }

    /** Taps the photo box; the camera app's part: it writes a picture where the app asked and hands it back. */
    private static void takePhoto(ApplyLiveActivity apply, View form, String side) {
        tap(form, side);
        // The app must start the capture for a result; the same intent is passed back in
        // receiveResult below.
        Intent capture = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app picks the output Uri, and the picture is written there through the app's own
        // content resolver.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = apply.getContentResolver().openOutputStream(out)) {
            // A 60 by 40 PNG; the quality argument does not matter because PNG is lossless.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(apply).receiveResult(capture, Activity.RESULT_OK, null);
        // The view labeled by side is expected to be an ImageView that now shows the taken
        // picture.
        assertNotNull(((ImageView) find(form, side)).getDrawable());
    }
}
