/*
 * Tests of the won-prizes screen opened from the Mine page. Each test uses its own mobile, so the
 * server's users do not share dolls, addresses or coins. TestServer.state().winDoll seeds dolls,
 * and openAwards waits for both tabs to load before any tap. Taps then walk through exchanging a
 * doll, ordering with free or paid postage, picking an address, and the stops when nothing is
 * chosen or no address exists. Results are read back from the screen, from toasts and from the
 * server state.
 */
package com.drabenix.live.jobs;

import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.currentPage;
import static com.drabenix.live.jobs.MineScreens.openFromMine;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.R;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.AwardActivity;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.activity.OrderActivity;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.dialog.OrderAddressDialog;
import com.drabenix.live.dialog.PayOptionDialog;
import com.drabenix.live.util.AppStorage;

import stubserver.StubState;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The won prizes, exchanging one for coins, shipping them. */
@RunWith(RobolectricTestRunner.class)
public class PrizeJobsTest {

    /**
     * Every seeded doll shows this name, so counting it on a page counts the dolls there.
     */
    private static final String DOLL = "棕色小熊";

    @Test
    public void wonPrizesShowUnderTheirTabs() {
        String mobile = "13900000201";
        TestServer.get().state().winDoll(mobile, false);
        TestServer.get().state().winDoll(mobile, false);
        // The true flag puts this doll under the second tab, which is why that tab shows one doll
        // and the first shows two.
        TestServer.get().state().winDoll(mobile, true);
        AwardActivity awards = openFromMine(mobile, "我的奖品", AwardActivity.class);
        ViewPager pager = awards.findViewById(R.id.award_pager);

        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), DOLL).size() == 2));
        tap(awards.getWindow().getDecorView(), "已过期");
        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), DOLL).size() == 1));
    }

    @Test
    public void aDollExchangedForCoinsLeavesTheList() {
        String mobile = "13900000202";
        TestServer.get().state().winDoll(mobile, false);
        AwardActivity awards = openAwards(mobile, 1);
        ViewPager pager = awards.findViewById(R.id.award_pager);
        // Coins are read from the server before the exchange, to compare afterwards.
        int coins = TestServer.get().state().user(mobile).get("coins").getAsInt();

        // The guard reads the wall clock, so the test sleeps for real rather than running the
        // looper.
        pause(); // the list ignores taps in its first 500 ms (wall clock)
        tap(currentPage(pager), "兑换金币");
        ConfirmDialog2<?> confirm = shown(awards, ConfirmDialog2.class);
        tap(confirm.getView(), "确认");

        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), DOLL).isEmpty()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // a 30-coin doll is worth 3 times its price; the app re-reads the user after the exchange
        assertEquals(coins + 90, TestServer.get().state().user(mobile).get("coins").getAsInt());
        // The stored coins are waited for, because they change only after the app fetches the user
        // again.
        assertTrue(Flows.idleUntil(() -> AppStorage.getCoins() == coins + 90));
    }

    @Test
    public void threeDollsShipFreeToTheDefaultAddress() {
        String mobile = "13900000203";
        // With three dolls the order goes straight to OrderAddressDialog, with no ConfirmDialog2
        // hint first, unlike the one-doll case.
        for (int i = 0; i < 3; i++) {
            TestServer.get().state().winDoll(mobile, false);
        }
        TestServer.get().state().addAddress(mobile, "孙七", "西长安街 7 号");
        // Three current dolls are expected; openAwards adds one expired doll to the other tab.
        AwardActivity awards = openAwards(mobile, 3);
        ViewPager pager = awards.findViewById(R.id.award_pager);

        // Every select badge on the current tab is clicked, choosing all three; this comes after
        // openAwards, since each list load clears the selection.
        for (View badge : all(currentPage(pager), "选择")) {
            badge.performClick();
        }
        tap(awards.getWindow().getDecorView(), "申请发货");
        OrderAddressDialog order = shown(awards, OrderAddressDialog.class);
        // Waits for the default address to be filled in before the order is submitted.
        assertTrue(Flows.idleUntil(() -> all(order.getView(), "孙七").size() == 1));
        tap(order.getView(), "提交订单");

        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), DOLL).isEmpty()));
        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        // On success the order dialog dismisses itself.
        assertTrue(Flows.idleUntil(() -> !order.isAdded()));
    }

    @Test
    public void oneDollPaysPostageToAnAddressPickedFromTheList() {
        String mobile = "13900000204";
        TestServer.get().state().winDoll(mobile, false);
        TestServer.get().state().addAddress(mobile, "孙七", "西长安街 7 号");
        TestServer.get().state().addAddress(mobile, "周八", "西长安街 8 号");
        AwardActivity awards = openAwards(mobile, 1);
        ViewPager pager = awards.findViewById(R.id.award_pager);

        tap(currentPage(pager), "选择");
        tap(awards.getWindow().getDecorView(), "申请发货");
        // With fewer than three dolls a hint dialog comes before the order, and its text is
        // checked below.
        ConfirmDialog2<?> hint = shown(awards, ConfirmDialog2.class);
        MineScreens.find(hint.getView(), "娃娃满三个可以享受包邮服务哦！");
        tap(hint.getView(), "立即下单");

        // the order goes to the default address; the user picks the other one from the list
        OrderAddressDialog order = shown(awards, OrderAddressDialog.class);
        assertTrue(Flows.idleUntil(() -> all(order.getView(), "孙七").size() == 1));
        // Tapping the shown address opens the address list so another one can be picked.
        tap(order.getView(), "孙七");
        Intent pick = Flows.nextStarted(awards);
        assertEquals(1001, pick.getIntExtra("from", 0));
        AddressActivity addresses = Flows.launch(pick);
        View list = addresses.getWindow().getDecorView();
        assertTrue(Flows.idleUntil(() -> all(list, "周八").size() == 1));
        tap(list, "周八");
        // Picking an address finishes the list screen at once.
        assertTrue(addresses.isFinishing());
        // Robolectric does not hand results back on its own, so the result the list set is given
        // to AwardActivity here, as the system would on return.
        shadowOf(awards).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(Flows.idleUntil(() -> all(order.getView(), "周八").size() == 1));

        // postage is due: the pay dialog, then Alipay (the stand-in never takes money)
        tap(order.getView(), "提交订单");
        PayOptionDialog pay = shown(awards, PayOptionDialog.class);
        tap(pay.getView(), "确认支付");
        // The payment comes back cancelled, so the test waits for that toast before reading the
        // trades.
        assertTrue(Flows.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        String user = TestServer.get().state().user(mobile).get("_id").getAsString();
        // The trades kept are the postage ones: this user's, and carrying an order.
        List<JsonObject> postage = TestServer.get().state().trades().values().stream()
                .filter(t -> user.equals(t.get("user").getAsString()) && t.has("order")).collect(Collectors.toList());
        assertFalse(postage.isEmpty());
        for (JsonObject t : postage) {
            assertEquals(StubState.POSTAGE, t.get("amount").getAsInt());
            assertFalse(t.get("paid").getAsBoolean());
        }

        // unpaid, the doll stays shippable: asked again, the order is made again
        pause(); // the button ignores a tap within 500 ms (wall clock) of the one before
        tap(awards.getWindow().getDecorView(), "申请发货");
        tap(shown(awards, ConfirmDialog2.class).getView(), "立即下单");
        // A new OrderAddressDialog, a different instance from the first, shows that the order can
        // be made again.
        assertTrue(Flows.idleUntil(() -> awards.getSupportFragmentManager().findFragmentByTag("OrderAddressDialog") != null
                && awards.getSupportFragmentManager().findFragmentByTag("OrderAddressDialog") != order));
        // once its postage is paid, the order is listed among those waiting to be sent
        assertTrue(TestServer.get().state().completeTrade(postage.get(0).get("trade_id").getAsString()));
        // The orders screen is opened through the whole path from the splash again, as the same
        // user.
        OrderActivity orders = openFromMine(mobile, "我的订单", OrderActivity.class);
        ViewPager waiting = orders.findViewById(R.id.order_pager);
        assertTrue(Flows.idleUntil(() -> all(currentPage(waiting), DOLL).size() == 1));
    }

    /** Nothing chosen, an exchange called off, an order with no address: each stops where it should. */
    @Test
    public void shippingAndExchangeStopShort() {
        String mobile = "13900000205";
        TestServer.get().state().winDoll(mobile, false);
        AwardActivity awards = openAwards(mobile, 1);
        ViewPager pager = awards.findViewById(R.id.award_pager);
        View screen = awards.getWindow().getDecorView();
        int coins = TestServer.get().state().user(mobile).get("coins").getAsInt();

        tap(screen, "申请发货");
        // With nothing chosen the order stops at a toast, and no dialog opens.
        assertEquals("请先选择要发货的奖品", ShadowToast.getTextOfLatestToast());

        pause();
        tap(currentPage(pager), "兑换金币");
        tap(shown(awards, ConfirmDialog2.class).getView(), "取消");
        // A fixed wait is used because nothing should change, so there is no event to wait for.
        Flows.idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, all(currentPage(pager), DOLL).size());
        assertEquals(coins, TestServer.get().state().user(mobile).get("coins").getAsInt());

        tap(currentPage(pager), "选择");
        tap(screen, "申请发货");
        tap(shown(awards, ConfirmDialog2.class).getView(), "立即下单");
        OrderAddressDialog order = shown(awards, OrderAddressDialog.class);
        // With no address on file the dialog shows a prompt instead of an address.
        assertTrue(Flows.idleUntil(() -> all(order.getView(), "选择收货地址").size() == 1));
        tap(order.getView(), "提交订单");
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refused submit.
        assertTrue(order.isAdded());
    }

    /**
     * Opens the prizes as the user does, with one expired doll more, and waits until both tabs
     * show theirs: each list that loads clears the screen's selection, so the user chooses after.
     */
    private static AwardActivity openAwards(String mobile, int held) {
        // The extra expired doll makes the second tab non-empty, so its load can be waited for
        // like the first.
        TestServer.get().state().winDoll(mobile, true);
        AwardActivity awards = openFromMine(mobile, "我的奖品", AwardActivity.class);
        ViewPager pager = awards.findViewById(R.id.award_pager);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        // Both tabs' fragments are taken from the adapter by index, and both lists must have
        // loaded before the test taps anything.
        assertTrue(Flows.idleUntil(() -> all(tabs.getItem(0).getView(), DOLL).size() == held
                && all(tabs.getItem(1).getView(), DOLL).size() == 1));
        return awards;
    }

    private static void pause() {
        try {
            // 600 ms clears the 500 ms tap guards noted by the callers.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than lost.
            Thread.currentThread().interrupt();
        }
    }
}
