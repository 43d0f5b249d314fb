/*
 * Reaches each game screen the way a user does, Home → category → shop list → first room card,
 * through openGame. The test then clicks one view of that game to open an in-game dialog and
 * checks the toasts and the test server's records: a user's score and coins, trades and reports.
 * Server state is seeded with addScore or issueToken before the app opens, and later reads go
 * through TestServer.get().state(). The shared helpers find a dialog's window, wait for a dialog
 * shown from another dialog, hold a press through raw touch events, and sleep past the dialogs'
 * half-second tap guard.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.drabenix.live.jobs.MineScreens.binding;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.ShopRoomActivity;
import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.activity.game.MagicBallActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.ChargeDialog;
import com.drabenix.live.dialog.ExchangeDialog;
import com.drabenix.live.dialog.PayOptionDialog;
import com.drabenix.live.dialog.ReportDialog;
import com.drabenix.live.dialog.ReportRoomDialog;
import com.drabenix.live.dialog.ReportUserDialog;
import com.drabenix.live.dialog.UserInfoDialog;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.AppStorage;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import adapter.UserAdapter;
import app.databinding.ExchangeBinding;
import app.databinding.RoomItemBinding;
import app.databinding.ShopItemBinding3;

import okhttp3.WebSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * In-room dialogs, each from a game screen opened from its room card (Home → category → shop →
 * room): exchange points for coins, recharge in the game, another player's profile and
 * report, report a machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, as the home page needs (see HomeJobsTest)
public class GameDialogJobsTest extends OpenedScreens {

    // ---- exchange points for coins ----

    @Test
    public void coinPlusExchangesHeldAmountOfPointsForCoins() {
        // 350 points are seeded before the app opens; the game's numberTicker shows the points.
        String mobile = "13912000010";
        TestServer.get().state().addScore(mobile, 350);
        MagicBallActivity game = openGame(openAppAs(mobile), R.string.lb_home_ball);
        assertEquals("350", game.binding.numberTicker.getText());

        game.binding.backgroundImage.performClick(); // the coin "+"
        ExchangeDialog dialog = shown(game, ExchangeDialog.class);
        ExchangeBinding exchange = binding(dialog);
        assertEquals("350", exchange.balanceTicker.getText());
        // priceTicker's 3 is the most coins 350 points buy at 100 each, since 350 / 100 rounds
        // down to 3.
        assertEquals("3", exchange.priceTicker.getText());
        hold(exchange.iconRight, () -> "3".contentEquals(exchange.titleText.getText())); // +100 a step, up to 3
        // After confirming, the server has 350 − 3 × 100 = 50 points and 3 coins.
        tap(view(dialog), "确定");

        assertTrue(Flows.idleUntil(() -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject user = TestServer.get().state().user(mobile);
        assertEquals(50, user.get("score").getAsInt());
        assertEquals(3, user.get("coins").getAsInt());
        // timerTicker shows coins on the game screen; once it reads 3, the points show 50 on both
        // screens and the dialog's counter is back to 0.
        assertTrue(Flows.idleUntil(() -> "3".equals(game.binding.timerTicker.getText())));
        assertEquals("50", game.binding.numberTicker.getText());
        assertEquals("50", exchange.balanceTicker.getText());
        assertEquals("0", exchange.titleText.getText().toString());
    }

    @Test
    public void tooFewCoinsOpensExchangeWhichRefusesNothingAndPointsSpentElsewhere() {
        String mobile = "13912000011";
        TestServer.get().state().addScore(mobile, 150);
        MagicBallActivity game = openGame(openAppAs(mobile), R.string.lb_home_ball);
        game.binding.iconImage.performClick(); // play, with 0 coins for a 10-coin room
        // Playing without coins shows this toast and also opens the exchange dialog.
        assertEquals("金币不足,请充值!", ShadowToast.getTextOfLatestToast());
        ExchangeDialog dialog = shown(game, ExchangeDialog.class);
        ExchangeBinding exchange = binding(dialog);

        // With the counter still at 0, confirming is refused with a toast.
        tap(view(dialog), "确定");
        assertEquals("兑换金币数不能为0", ShadowToast.getTextOfLatestToast());
        // "全部" sets the counter to everything affordable: 150 points buy 1 coin at 100 each.
        tap(view(dialog), "全部");
        assertTrue(Flows.idleUntil(() -> "1".contentEquals(exchange.titleText.getText())));

        // the same account spends 100 of its points on another device meanwhile
        post(TestServer.get().state().issueToken(mobile), "user/exchange.score", Map.of("score", 100));
        tap(view(dialog), "确定");
        assertTrue(Flows.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject user = TestServer.get().state().user(mobile);
        assertEquals(50, user.get("score").getAsInt());
        assertEquals(1, user.get("coins").getAsInt());
        // The failed request leaves the counter at 1, and the server keeps only the other
        // exchange's result.
        assertEquals("1", exchange.titleText.getText().toString());
    }

    // ---- recharge in the game ----

    @Test
    public void eachGamesSettingsButtonOpensRechargeWhichEndsUnpaid() {
        // Each game opens the recharge dialog from a different view, and every one must list the
        // products and close.
        String mobile = "13912000020";
        MainActivity main = openAppAs(mobile);
        GrabDollActivity claw = openGame(main, R.string.lb_home_grabber);
        claw.binding.settingsLayout.performClick();
        listsProductsAndCloses(claw);
        HalloweenActivity halloween = openGame(main, R.string.lb_home_halloween);
        halloween.binding.betPanel.leftImage.performClick();
        listsProductsAndCloses(halloween);
        CoinsActivity coins = openGame(main, R.string.lb_home_coin);
        coins.binding.coinsView.infoView.performClick();
        listsProductsAndCloses(coins);
        MagicBallActivity ball = openGame(main, R.string.lb_home_ball);
        ball.binding.bottomRightLayout.performClick();
        ChargeDialog charge = shown(ball, ChargeDialog.class);

        // Choosing 300 coins and confirming shows the pay dialog with that amount; confirming
        // there ends with the "支付取消" toast.
        tap(products(charge), "300金币");
        pause(); // the dialog ignores taps in its first half second
        tap(view(charge), "确定");
        View pay = view(shown(ball, PayOptionDialog.class));
        find(pay, "300");
        tap(pay, "确认支付");

        assertTrue(Flows.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject user = TestServer.get().state().user(mobile);
        // Only this user's trades are counted; exactly one, with amount 30 and paid false, must
        // exist, and coins stay 0.
        List<JsonObject> trades = TestServer.get().state().trades().values().stream()
                .filter(t -> t.get("user").getAsString().equals(user.get("_id").getAsString())).toList();
        assertEquals(1, trades.size());
        assertEquals(30, trades.get(0).get("amount").getAsInt());
        assertFalse(trades.get(0).get("paid").getAsBoolean());
        assertEquals(0, user.get("coins").getAsInt());
    }

    @Test
    public void youthModeBlocksRechargeFromTheExchangeDialogToo() {
        MainActivity main = openAppAs("13912000021");
        // Youth mode is switched on after the app is open, so only the recharge path is affected.
        AppStorage.setYoungMode(true); // turned on in Settings (SettingJobsTest)
        MagicBallActivity ball = openGame(main, R.string.lb_home_ball);
        ball.binding.backgroundImage.performClick();
        ExchangeDialog exchange = shown(ball, ExchangeDialog.class);
        pause(); // each dialog ignores taps in its first half second
        tap(view(exchange), "充值");
        // Recharge opened from the exchange dialog lives in that dialog's child fragment manager,
        // not the activity's.
        ChargeDialog charge = shownOn(exchange, ChargeDialog.class);
        products(charge);
        pause();
        tap(view(charge), "确定");
        assertEquals("青少年模式下无法充值", ShadowToast.getTextOfLatestToast());
        Flows.idleUntil(() -> true);
        // After the refusal, no pay dialog may exist on the activity under its class-name tag.
        assertNull(ball.getSupportFragmentManager().findFragmentByTag(PayOptionDialog.class.getSimpleName()));
    }

    // ---- another player's profile and report ----

    @Test
    public void watcherAvatarShowsTheirProfileAndReportsThem() {
        GrabDollActivity claw = openGame(openAppAs("13912000030"), R.string.lb_home_grabber);
        // A second account joins the claw room over a WebSocket so that it appears in the watcher
        // list; it is closed at the end.
        WebSocket other = joinClawRoom("13912000032", roomOf(claw).get_id());
        JsonObject user = TestServer.get().state().user("13912000032");
        tapWatcher(claw, user.get("_id").getAsString());

        UserInfoDialog info = shown(claw, UserInfoDialog.class);
        String name = user.get("nickname").getAsString();
        // The profile counts as loaded once the watcher's nickname shows somewhere in the dialog.
        assertTrue(Flows.idleUntil(() -> !MineScreens.all(view(info), name).isEmpty()));
        tap(view(info), "举报");
        ReportUserDialog report = shown(claw, ReportUserDialog.class);
        tap(view(report), "广告骚扰");
        Flows.idleFor(Duration.ofMillis(300));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // A report made from the profile must show "举报成功", and the report dialog must then dismiss
        // itself.
        assertTrue(Flows.idleUntil(() -> report.getDialog() == null));
        // 1000 is the WebSocket normal-closure code.
        other.close(1000, null);
    }

    @Test
    public void unknownWatcherShowsTheRefusalAndReportCanBeCalledOff() {
        String mobile = "13912000031";
        GrabDollActivity claw = openGame(openAppAs(mobile), R.string.lb_home_grabber);
        User gone = new User();
        // An id the server has no user for, added straight to the watcher adapter.
        gone.set_id("0000000000000000deadbeef");
        gone.setNickname("离开的玩家");
        ((UserAdapter) claw.binding.mRecyclerView.getAdapter()).addUser(gone); // as a watcher announced before the account went
        tapWatcher(claw, gone.get_id());
        UserInfoDialog info = shown(claw, UserInfoDialog.class);
        assertTrue(Flows.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
        // The failed profile lookup shows "用户不存在" but must not clear the viewer's login.
        assertTrue(AppStorage.hasToken()); // the viewer stays logged in

        tap(view(info), "举报");
        ReportUserDialog report = shown(claw, ReportUserDialog.class);
        // The toast is reset so that the null check after cancelling sees only toasts raised by
        // the cancel itself.
        ShadowToast.reset();
        tap(view(report), "取消");
        Flows.idleFor(Duration.ofMillis(300));
        assertTrue(Flows.idleUntil(() -> report.getDialog() == null));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---- report a machine ----

    @Test
    public void reportRoomSendsTheChosenReason() {
        String mobile = "13912000040";
        MagicBallActivity ball = openGame(openAppAs(mobile), R.string.lb_home_ball);
        // goldText opens the machine report dialog on this screen.
        ball.binding.goldText.performClick();
        View dialog = view(shown(ball, ReportRoomDialog.class));
        tap(dialog, "结果异常");
        tap(dialog, "提交");

        assertTrue(Flows.idleUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject report = lastReport();
        assertEquals(roomOf(ball).get_id(), report.get("room").getAsString());
        // The report records the room, type 2, the chosen reason as content, and the reporter's
        // user id.
        assertEquals(2, report.get("type").getAsInt());
        assertEquals("结果异常", report.get("content").getAsString());
        assertEquals(TestServer.get().state().user(mobile).get("_id").getAsString(), report.get("user").getAsString());
    }

    @Test
    public void clawReportOffersItsOwnReasonsAndSendsNothingUnchosen() {
        GrabDollActivity claw = openGame(openAppAs("13912000041"), R.string.lb_home_grabber);
        tap(claw.getWindow().getDecorView(), "规则");
        ReportRoomDialog issue = shown(claw, ReportRoomDialog.class);
        View dialog = view(issue);
        // The claw dialog has four reasons of its own, and submit stays disabled until one is
        // picked.
        RadioGroup reasons = dialog.findViewById(R.id.radio_group);
        assertEquals(4, reasons.getChildCount());
        find(dialog, "娃娃卡住");
        View submit = find(dialog, "提交");
        assertFalse(submit.isEnabled());
        int before = TestServer.get().state().reports().size();
        // Clicking the disabled submit must add no report; the count taken before is compared
        // after pending work runs.
        submit.performClick();
        Flows.idleUntil(() -> true);
        assertEquals(before, TestServer.get().state().reports().size());

        tap(dialog, "爪子无响应");
        assertTrue(submit.isEnabled());
        tap(dialog, "提交");
        assertTrue(Flows.idleUntil(() -> TestServer.get().state().reports().size() == before + 1));
        // Once a reason is picked, exactly one report is added, with type 2 and that reason as
        // content.
        assertEquals(2, lastReport().get("type").getAsInt());
        assertEquals("爪子无响应", lastReport().get("content").getAsString());
    }

    @Test
    public void coinRoomRecordButtonReportsANetworkProblem() {
        CoinsActivity coins = openGame(openAppAs("13912000042"), R.string.lb_home_coin);
        // "记录" on the coin room opens ReportDialog, whose "网络未连接" reason is sent as type 0 without
        // being picked first.
        tap(coins.getWindow().getDecorView(), "记录");
        View dialog = view(shown(coins, ReportDialog.class));
        find(dialog, "网络未连接");
        tap(dialog, "提交");

        assertTrue(Flows.idleUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject report = lastReport();
        assertEquals(roomOf(coins).get_id(), report.get("room").getAsString());
        assertEquals(0, report.get("type").getAsInt());
        assertEquals("网络未连接", report.get("content").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** The first room card of the category's first shop, tapped: the game screen it opens. */
    private <T extends FragmentActivity> T openGame(MainActivity main, int category) {
        // Lets pending work run before tapping the category label found by its string resource.
        Flows.idleUntil(() -> true);
        tap(main.getWindow().getDecorView(), main.getString(category));
        ShopRoomActivity shops = open(Flows.nextStarted(main));
        // A one-element array lets the lambda keep the list it found while polling.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Flows.idleUntil(() -> (list[0] = shownList(shops.getWindow().getDecorView())) != null
                && list[0].findViewHolderForAdapterPosition(0) != null));
        // The first shop row's binding holds a nested productList grid, whose first card is the
        // room that gets tapped.
        RecyclerView grid = ((ShopItemBinding3) ((BindingViewHolder) list[0].findViewHolderForAdapterPosition(0))
                .getBinding()).productList;
        assertTrue(Flows.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        ((RoomItemBinding) ((BindingViewHolder) grid.findViewHolderForAdapterPosition(0)).getBinding()).layoutRoot.performClick();
        // T comes from the caller's assignment, so a screen of the wrong type fails with a
        // ClassCastException at the call site.
        T game = open(Flows.nextStarted(shops));
        waitForOwnEntry(game);
        tapGuardOpen(game, 1000); // the screen folds its menu with a tap of its own ten looper seconds in
        return game;
    }

    /**
     * Depth-first search for the first shown RecyclerView whose adapter has items; returns null
     * when there is none.
     */
    private static RecyclerView shownList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A dialog shown from another dialog (on its child fragments), waiting for it. */
    @SuppressWarnings("unchecked")
    private static <T> T shownOn(DialogFragment parent, Class<T> dialog) {
        // The dialog is looked up by its simple class name as the tag in the parent's child
        // fragment manager, and the helper asserts that it appears.
        androidx.fragment.app.FragmentManager fm = parent.getChildFragmentManager();
        assertTrue(dialog.getSimpleName() + " not shown",
                Flows.idleUntil(() -> fm.findFragmentByTag(dialog.getSimpleName()) != null));
        return (T) fm.findFragmentByTag(dialog.getSimpleName());
    }

    private static View view(DialogFragment dialog) {
        // getDialog() is null once a dialog is dismissed, so this works only while the dialog is
        // shown.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The charge dialog's product list, once it shows the stand-in's products. */
    private static View products(ChargeDialog charge) {
        // Waits for all 6 products and at least one bound row, and checks that the "60金币" item is
        // present.
        View dialog = view(charge);
        RecyclerView list = dialog.findViewById(R.id.list_view);
        assertTrue(Flows.idleUntil(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0));
        find(list, "60金币");
        return list;
    }

    /** The shown charge dialog lists the products; the user closes it. */
    private static void listsProductsAndCloses(FragmentActivity game) {
        // Closing with "关闭" must end with the dialog gone.
        ChargeDialog charge = shown(game, ChargeDialog.class);
        products(charge);
        tap(view(charge), "关闭");
        assertTrue(Flows.idleUntil(() -> charge.getDialog() == null));
    }

    /** Half a second and more of the wall clock, which the dialogs' double-tap guards read. */
    private static void pause() {
        // 600 ms of real time exceeds the 500 ms guard; an interrupt is turned into an
        // AssertionError.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A press held on the view until the condition shows, then released. */
    private static void hold(View button, java.util.function.BooleanSupplier until) {
        // DOWN and UP share downTime t and land at (1,1), inside the view, so they form one press
        // lasting as long as the wait.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        boolean reached = Flows.idleUntil(until);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // The assert comes after ACTION_UP, so a failed wait never leaves the button pressed.
        assertTrue("not reached while held", reached);
    }

    private static Room roomOf(FragmentActivity game) {
        return game.getIntent().getParcelableExtra("room");
    }

    /** Taps the avatar of the watcher with this id once the room's watcher list shows it. */
    private static void tapWatcher(GrabDollActivity claw, String userId) {
        RecyclerView watchers = claw.binding.mRecyclerView;
        // at[0] carries the found index out of the lambda; the search runs from the end, so the
        // last entry with that id wins.
        int[] at = {-1};
        assertTrue(Flows.idleUntil(() -> {
            List<User> users = ((UserAdapter) watchers.getAdapter()).getItems();
            for (at[0] = users.size() - 1; at[0] >= 0 && !users.get(at[0]).get_id().equals(userId); at[0]--) { }
            // The watcher must be both in the adapter and bound to a view holder before its view
            // can be clicked.
            return at[0] >= 0 && watchers.findViewHolderForAdapterPosition(at[0]) != null;
        }));
        watchers.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    private static JsonObject lastReport() {
        // Reports are read in order, so the last one is the newest; an empty list throws.
        List<JsonObject> reports = TestServer.get().state().reports();
        return reports.get(reports.size() - 1);
    }

    private static JsonObject post(String token, String path, Map<String, Object> params) {
        JsonObject r = TestServer.post(token, path, params);
        // Any response code other than 0 fails, with the whole response as the message.
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r;
    }
}
