package com.drabenix.live.jobs;

import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.currentPage;
import static com.drabenix.live.jobs.MineScreens.openFromMine;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.R;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.AwardActivity;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.util.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J30–J32: the won prizes, exchanging one for coins, shipping them. */
@RunWith(RobolectricTestRunner.class)
public class PrizeJobsTest {

    private static final String DOLL = "棕色小熊";

    @Test
    public void wonPrizesShowUnderTheirTabs() {
        String mobile = "13900000201";
        TestServer.get().state().winDoll(mobile, false);
        TestServer.get().state().winDoll(mobile, false);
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
        AwardActivity awards = openFromMine(mobile, "我的奖品", AwardActivity.class);
        ViewPager pager = awards.findViewById(R.id.award_pager);
        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), DOLL).size() == 1));
        int coins = TestServer.get().state().user(mobile).get("coins").getAsInt();

        pause(); // the list ignores taps in its first 500 ms (wall clock)
        tap(currentPage(pager), "兑换金币");
        ConfirmDialog2<?> confirm = shown(awards, ConfirmDialog2.class);
        tap(confirm.getView(), "确认");

        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), DOLL).isEmpty()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // a 30-coin doll is worth 3 times its price; the app re-reads the user after the exchange
        assertEquals(coins + 90, TestServer.get().state().user(mobile).get("coins").getAsInt());
        assertTrue(Flows.idleUntil(() -> AppStorage.getCoins() == coins + 90));
    }

    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
