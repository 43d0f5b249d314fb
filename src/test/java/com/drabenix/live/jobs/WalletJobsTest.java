/*
 * Runs recharge, the VIP page, the wallet's bill list and daily sign-in, all reached from the Mine
 * tab, and checks each against the test server's state. chargeOnServer creates paid orders on the
 * server before login, so the wallet has bills on its first load. tradesOf filters the server's
 * trades by the user's _id to inspect the orders the app placed. hasText turns MineScreens.find's
 * assertion failure into false so it can be polled with Flows.idleUntil.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openMine;
import static com.drabenix.live.jobs.MineScreens.pullUp;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.SignActivity;
import com.drabenix.live.activity.VipActivity;
import com.drabenix.live.activity.WalletActivity;
import com.drabenix.live.dialog.PayOptionDialog;
import com.drabenix.live.dialog.RewardDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge (youth mode blocking it: SettingJobsTest), VIP page, wallet bills, daily sign-in, all from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends OpenedScreens {

    @Test
    public void rechargePicksAProductAndPlacesAnAlipayOrder() {
        String mobile = "13900000381";
        MainActivity main = openAppAs(mobile);
        tap(openMine(main), "充值");
        ChargeActivity charge = open(Flows.nextStarted(main));
        RecyclerView list = charge.findViewById(R.id.item_list);
        // Products load after the screen opens; the tap on the next line needs their rows to
        // exist.
        Flows.idleUntil(() -> list.getChildCount() > 0);
        tap(list, "300金币");
        tap(charge.getWindow().getDecorView(), "充值");
        View pay = shown(charge, PayOptionDialog.class).getDialog().getWindow().getDecorView();
        find(pay, "选择支付方式"); // the title stays beside the coin count
        find(pay, "300");
        Flows.touch(find(pay, "微信支付")); // the word lies on the second option
        tap(pay, "确认支付");

        // No payment completes here, so the flow ends on the 支付取消 toast while the server keeps one
        // unpaid order with platform "1" and amount 30, and the user still has 0 coins.
        assertTrue(Flows.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject user = TestServer.get().state().user(mobile);
        ArrayList<JsonObject> trades = tradesOf(user);
        assertEquals(1, trades.size());
        assertEquals("1", trades.get(0).get("platform").getAsString());
        assertFalse(trades.get(0).get("paid").getAsBoolean());
        assertEquals(30, trades.get(0).get("amount").getAsInt());
        assertEquals(0, user.get("coins").getAsInt());
    }

    @Test
    public void withoutAProductTappedTheFirstIsCharged() {
        String mobile = "13900000382";
        MainActivity main = openAppAs(mobile);
        tap(openMine(main), "充值");
        ChargeActivity charge = open(Flows.nextStarted(main));
        RecyclerView list = charge.findViewById(R.id.item_list);
        Flows.idleUntil(() -> list.getChildCount() > 0);
        // Without a product tap the first product is used: the dialog shows 60 and the order
        // amount is 6.
        tap(charge.getWindow().getDecorView(), "充值");
        View pay = shown(charge, PayOptionDialog.class).getDialog().getWindow().getDecorView();
        find(pay, "60");
        tap(pay, "确认支付");
        assertTrue(Flows.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(6, tradesOf(TestServer.get().state().user(mobile)).get(0).get("amount").getAsInt());
    }

    @Test
    public void vipPageLeadsToRechargeUnlessAlreadyVip() {
        MainActivity main = openAppAs("13900000391");
        tap(openMine(main), "会员特权");
        VipActivity vip = open(Flows.nextStarted(main));
        tap(vip.getWindow().getDecorView(), "开通会员");
        assertEquals(ChargeActivity.class.getName(), Flows.nextStarted(vip).getComponent().getClassName());
        // The VIP page finishes itself when it hands over to the recharge screen.
        assertTrue(vip.isFinishing());

        MainActivity vipMain = openAppAs("13800000000");
        tap(openMine(vipMain), "会员特权");
        VipActivity vipAgain = open(Flows.nextStarted(vipMain));
        // This second user is expected to be VIP already, so vip_button is not shown on its page.
        assertFalse(vipAgain.findViewById(R.id.vip_button).isShown());
    }

    @Test
    public void walletListsTheUsersBills() {
        String mobile = "13900000401";
        String token = TestServer.get().state().issueToken(mobile);
        // Two paid orders of product 0 are created before login, so the wallet's first load
        // already includes them.
        chargeOnServer(token, 0, 2);
        MainActivity main = openAppAs(mobile);
        tap(openMine(main), "钱包");
        WalletActivity wallet = open(Flows.nextStarted(main));
        View screen = wallet.getWindow().getDecorView();
        // Bill rows arrive after the screen opens; the wait polls for the amount text before the
        // exact texts are asserted.
        Flows.idleUntil(() -> hasText(screen, "+60金币"));
        find(screen, "充值 60金币");
        find(screen, "+60金币");
    }

    @Test
    public void emptyWalletSaysSoAndALongOneLoadsMoreOnPullUp() {
        MainActivity fresh = openAppAs("13900000402");
        tap(openMine(fresh), "钱包");
        View empty = open(Flows.nextStarted(fresh)).getWindow().getDecorView();
        assertTrue(Flows.idleUntil(() -> hasText(empty, "暂无数据")));

        String mobile = "13900000403";
        String token = TestServer.get().state().issueToken(mobile);
        chargeOnServer(token, 1, 1); // the oldest bill: 300 coins
        chargeOnServer(token, 0, 10); // a first page of 60-coin bills
        MainActivity main = openAppAs(mobile);
        tap(openMine(main), "钱包");
        WalletActivity wallet = open(Flows.nextStarted(main));
        RecyclerView list = wallet.findViewById(R.id.recycler_list);
        Flows.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The first page holds ten bills, the ten newest 60-coin ones.
        assertEquals(10, list.getAdapter().getItemCount());
        // The list is scrolled to its last row and the queue is run before the pull-up, so the
        // refresh layout can load more.
        list.scrollToPosition(9);
        Flows.idleUntil(() -> true);
        pullUp(wallet.findViewById(R.id.refresh_layout));
        // 11 = the 10 first-page bills + the 300-coin bill created first, which as the oldest only
        // comes on the second page.
        assertTrue(Flows.idleUntil(() -> list.getAdapter().getItemCount() == 11));
        list.scrollToPosition(10);
        Flows.idleUntil(() -> true);
        find(list, "充值 300金币");
    }

    @Test
    public void signInDrawsOnceADay() {
        String mobile = "13900000421";
        MainActivity main = openAppAs(mobile);
        tap(openMine(main), "每日签到");
        Intent next = Flows.nextStarted(main);
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        SignActivity sign = open(next);
        View screen = sign.getWindow().getDecorView();
        find(screen, "10 金币");
        find(screen, "谢谢参与");
        RecyclerView news = sign.findViewById(R.id.dateList);
        assertTrue(Flows.idleUntil(() -> news.getChildCount() > 0));
        // The news list must be at least as tall as one row, so the first row fits whole.
        assertTrue("a whole news row fits", news.getHeight() >= news.getChildAt(0).getHeight());
        // the lottery lists only what the reward dialog shows (coins or nothing); earlier winners may have had score
        ArrayList<View> scoreItems = new ArrayList<>();
        screen.findViewsWithText(scoreItems, "积分", View.FIND_VIEWS_WITH_TEXT);
        // Only visible score labels outside the news list count, since the news rows may mention
        // score won earlier.
        scoreItems.removeIf(v -> !v.isShown() || isInside(v, news));
        assertTrue(scoreItems.isEmpty());
        tap(screen, "立即签到");
        RewardDialog dialog = shown(sign, RewardDialog.class);
        View reward = dialog.getDialog().getWindow().getDecorView();
        // drawn by chance among the listed items: the stand-in credited one of them
        JsonObject user = TestServer.get().state().user(mobile);
        int coins = user.get("coins").getAsInt();
        int score = user.get("score").getAsInt();
        assertEquals("only items that the reward dialog shows are drawn", 0, score);
        find(screen, coins > 0 ? coins + " 金币" : "谢谢参与");
        find(reward, coins > 0 ? "恭喜获得" + coins + "金币" : "谢谢参与");
        tap(reward, "关闭");
        assertTrue(Flows.idleUntil(() -> !dialog.isAdded()));

        // A second sign-in on the same day only shows a toast, and the coin total stays as it was.
        tap(screen, "立即签到");
        assertTrue(Flows.idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(coins, TestServer.get().state().user(mobile).get("coins").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    private static boolean isInside(View v, View parent) {
        // Climbs through parents until one is not a View, so reaching the root ends the loop with
        // false.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == parent) return true;
        }
        return false;
    }

    /**
     * Scans every trade held by the server and keeps those whose user field equals the user's _id,
     * in the order the map's values give.
     */
    private static ArrayList<JsonObject> tradesOf(JsonObject user) {
        ArrayList<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : TestServer.get().state().trades().values()) {
            if (t.get("user").getAsString().equals(user.get("_id").getAsString())) {
                mine.add(t);
            }
        }
        return mine;
    }

    /** Server-side setup: {@code n} paid charges of the cheapest product, as if paid elsewhere. */
    private static void chargeOnServer(String token, int productIndex, int n) {
        // The same group filter is sent on every call and a product is picked by index; in these
        // tests index 0 gives 60-coin bills and 1 gives 300-coin ones.
        JsonObject feed = TestServer.post(token, "product/feed.group", Map.of("type", 0, "category", 1, "apptype", 4));
        String product = feed.getAsJsonObject("group").getAsJsonArray("products").get(productIndex)
                .getAsJsonObject().get("_id").getAsString();
        for (int i = 0; i < n; i++) {
            JsonObject order = TestServer.post(token, "pay/placeOrder", Map.of("platform", 2, "product_id", product));
            // completeTrade marks each placed order as paid on the server; the test stops if it
            // returns false.
            assertTrue(TestServer.get().state().completeTrade(order.get("trade_id").getAsString()));
        }
    }

    private static boolean hasText(View root, String text) {
        try {
            find(root, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
