/*
 * Robolectric tests that drive real-name verification through the app's screens and check the
 * result against TestServer's state. openAppAs stores the agreement flag and a fresh server token,
 * then lets WelcomeActivity route to MainActivity. shown waits for a dialog by its simple class
 * name, and binding reads that dialog's view binding so the test can type and click. openForm and
 * submit chain these in order: tip dialog, form dialog, then fill and send. Each test passes its
 * own mobile, so a user one test changed is never reused by another.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.dialog.MessageDialog;
import com.drabenix.live.dialog.RealNameDialog;
import com.drabenix.live.dialog.RealNameTipDialog;
import com.drabenix.live.dialog.RewardDialog;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.widget.KeyValueView;
import com.google.gson.JsonObject;

import java.time.Duration;

import app.databinding.ButtonTextBinding;
import app.databinding.DialogConfirmBinding;
import app.databinding.InputFormBinding;
import app.databinding.RewardItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

/**
 * A logged-in user without real-name verification opens the app, is asked to verify, enters
 * name and ID number; an adult gets the coin award, a minor is logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /** Born 1990-03-07 (valid check digit). */
    private static final String ADULT_ID = "11010119900307002X";
    /** Born 2016-05-01 (valid check digit). */
    private static final String MINOR_ID = "110101201605010040";

    /** Each test gets its own unverified user: the stand-in's state lives as long as the test run. */
    private static MainActivity openAppAs(String mobile) {
        // Both values must be in storage before WelcomeActivity is built, because it picks its
        // next screen during setup; the assertion below fails if it went anywhere but
        // MainActivity.
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken(mobile));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = Flows.nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Flows.launch(next);
    }

    @SuppressWarnings("unchecked")
    private static <T> T shown(FragmentActivity activity, Class<?> dialog) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Dialogs are found by the tag equal to their simple class name, so this helper only works
        // for dialogs shown under that tag; the result of the wait is ignored and the null check
        // below gives the failure its message.
        Flows.idleUntil(() -> fm.findFragmentByTag(dialog.getSimpleName()) != null);
        Object f = fm.findFragmentByTag(dialog.getSimpleName());
        assertNotNull(dialog.getSimpleName() + " not shown", f);
        // T is whatever the caller assigns to, so a wrong target type surfaces as a
        // ClassCastException at the call site, not here.
        return (T) f;
    }

    private static <B> B binding(Object dialog) {
        try {
            // The field is looked up on BaseDialogFragment itself, because getDeclaredField does
            // not see fields inherited by the concrete dialog class; any dialog passed in must
            // extend that class.
            java.lang.reflect.Field f = com.drabenix.live.mvvm.BaseDialogFragment.class.getDeclaredField("binding");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            B b = (B) f.get(dialog);
            return b;
        } catch (ReflectiveOperationException e) {
            // Wrapping the checked exception lets every caller use this helper without a throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** From the tip to the form: the tip is not cancelable for a user not in adult mode. */
    private static InputFormBinding openForm(MainActivity main) {
        RealNameTipDialog tip = shown(main, RealNameTipDialog.class);
        // A non-cancelable tip means the user cannot dismiss it and keep using the app unverified.
        assertFalse(tip.isCancelable());
        ButtonTextBinding tipViews = binding(tip);
        // Clicking the tip's action button is what brings up RealNameDialog, which the next line
        // waits for.
        tipViews.actionButton.performClick();
        RealNameDialog form = shown(main, RealNameDialog.class);
        return binding(form);
    }

    private static void submit(InputFormBinding form, String name, String id) {
        // The form reuses amountInput for the name and codeInput for the ID number, which the hint
        // checks in the adult test confirm.
        form.amountInput.setText(name);
        form.codeInput.setText(id);
        form.submitButton.performClick();
    }

    @Test
    public void adultVerifiesAndGetsTheAward() {
        String mobile = "13900000061";
        MainActivity main = openAppAs(mobile);
        // The server's count before verification is the base for the expected total after the
        // award.
        int coinsBefore = TestServer.get().state().user(mobile).get("coins").getAsInt();
        // The label's text view sits inside the KeyValueView card, so the loop climbs parents
        // until it reaches the card that holds the number.
        View coinsKey = MineScreens.find(MineScreens.openMine(main), "金币");
        while (!(coinsKey instanceof KeyValueView)) {
            coinsKey = (View) coinsKey.getParent();
        }
        KeyValueView coinsCard = (KeyValueView) coinsKey;
        // Before verification, the card must match the server's coin count.
        assertEquals(coinsBefore, coinsCard.getValue());
        InputFormBinding form = openForm(main);
        assertEquals("请输入真实姓名", form.amountInput.getHint().toString());
        assertEquals("请输入身份证号码", form.codeInput.getHint().toString());
        submit(form, "李四", ADULT_ID);

        // The reward dialog appearing means the server accepted the adult ID; its title must name
        // the award amount.
        RewardDialog reward = shown(main, RewardDialog.class);
        RewardItemBinding views = binding(reward);
        assertTrue(views.titleText.getText().toString().contains(StubState.REAL_NAME_COINS + "金币"));
        // The form is dismissed once verification succeeds.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("RealNameDialog"));

        JsonObject user = TestServer.get().state().user(mobile);
        // idcard is 1 once verified and stays 0 after a refused attempt, as the last test checks.
        assertEquals(1, user.get("idcard").getAsInt());
        assertEquals(coinsBefore + StubState.REAL_NAME_COINS, user.get("coins").getAsInt());
        // The local verified flag is set asynchronously after the server reply, so it is polled
        // rather than read once.
        assertTrue(Flows.idleUntil(AppStorage::isIdCardBinding));
        assertTrue(AppStorage.hasToken());
        // the Mine tab's card follows the refreshed user
        assertTrue(Flows.idleUntil(() -> coinsCard.getValue() == coinsBefore + StubState.REAL_NAME_COINS));
    }

    @Test
    public void minorIsLoggedOutAndSentToTheStart() {
        MainActivity main = openAppAs("13900000062");
        submit(openForm(main), "小明", MINOR_ID);

        MessageDialog notice = shown(main, MessageDialog.class);
        // The token is already cleared while the notice is still on screen, before the user
        // confirms it.
        assertFalse(AppStorage.hasToken());
        DialogConfirmBinding views = binding(notice);
        assertEquals("防沉迷提醒", views.textMessage.getText().toString());
        views.buttonConfirm.performClick();
        // The short idle lets the confirm click's navigation post before the next started activity
        // is read.
        Flows.idleFor(Duration.ofMillis(100));
        Intent next = Flows.nextStarted(main);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppStorage.hasToken());
        // the user refresh that the dialog asked for answers after the logout: let it land in this test
        Flows.idleUntil(() -> AppStorage.getUser() != null);
    }

    @Test
    public void wrongIdNumbersAreRefusedAndTheFormStays() {
        String mobile = "13900000063";
        MainActivity main = openAppAs(mobile);
        InputFormBinding form = openForm(main);

        submit(form, "王五", "11010119900307002"); // 17 characters: refused before any request
        assertEquals("身份证号错误", ShadowToast.getTextOfLatestToast());

        submit(form, "王五", "110101199013070020"); // month 13: the server refuses it
        // This refusal comes back from a server round trip, so the toast is polled; the first
        // refusal above was synchronous.
        assertTrue(Flows.idleUntil(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("RealNameDialog"));
        // A refused ID leaves the user unverified on the server and still logged in locally.
        assertEquals(0, TestServer.get().state().user(mobile).get("idcard").getAsInt());
        assertTrue(AppStorage.hasToken());
    }
}
