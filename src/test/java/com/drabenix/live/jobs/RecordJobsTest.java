/*
 * Checks the order list and the grab record list that the Mine tab opens, using MineScreens to log
 * in, count shown texts on the pager's current page and drive pulls on a SmartRefreshLayout.
 * TestServer both seeds data, with playRound, and fails chosen requests, with failNext. Each test
 * therefore checks what loads as well as that the loading header or footer lets go after a refused
 * or failed request.
 */
package com.drabenix.live.jobs;

import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.currentPage;
import static com.drabenix.live.jobs.MineScreens.openFromMine;
import static com.drabenix.live.jobs.MineScreens.failedRefreshLetsGo;
import static com.drabenix.live.jobs.MineScreens.pullUp;
import static com.drabenix.live.jobs.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.GrabRecordActivity;
import com.drabenix.live.activity.OrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabenix.live.bean.GrabRecord;

import adapter.GrabRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders under their tabs, grab records page by page. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /** The seeded account has one order waiting to be sent (three dolls) and one sent (粉色小猪). */
    @Test
    public void ordersShowUnderWaitingAndSent() {
        // The seeded account named in the test's description, opened through the Mine entry 我的订单.
        OrderActivity orders = openFromMine("13800000000", "我的订单", OrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.order_pager);

        // The waiting tab is the page shown first; the wait lasts until exactly one row shows
        // 黄色小鸭.
        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), "黄色小鸭").size() == 1));
        assertTrue(all(currentPage(pager), "粉色小猪").isEmpty());
        // Only the waiting order shows the 催发货 button, once.
        assertEquals(1, all(currentPage(pager), "催发货").size());
        // The tab is tapped by its label, searched across the whole window.
        tap(orders.getWindow().getDecorView(), "已发货");
        assertTrue(Flows.idleUntil(() -> all(currentPage(pager), "粉色小猪").size() == 1));
        assertTrue(all(currentPage(pager), "黄色小鸭").isEmpty());
        assertTrue(all(currentPage(pager), "催发货").isEmpty());
        // A failed refresh on the sent tab still lets the header go.
        failedRefreshLetsGo(currentPage(pager).findViewById(R.id.refresh_layout), "order/feed");
    }

    @Test
    public void grabRecordsLoadTenAtATime() {
        // Twelve rounds fill two pages of ten: ten rows on the first, two on the second.
        String mobile = "13900000401";
        for (int i = 0; i < 12; i++) {
            TestServer.get().state().playRound(mobile);
        }
        GrabRecordActivity records = openFromMine(mobile, "抓取记录", GrabRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_list);
        // The first load stops at ten even though twelve records exist.
        assertTrue(Flows.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        // a row shows the cover, the doll's name, the date, then the result
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        // The rows are compared with the adapter's first record, so the check does not depend on
        // which doll playRound chose.
        GrabRecord first = ((GrabRecordAdapter) list.getAdapter()).getItems().get(0);
        assertEquals(first.getDoll().getName(), ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals(first.getResult(), ((TextView) row.getChildAt(3)).getText().toString());

        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_layout);
        // the server refuses the next page, then fails it: each time the footer lets go
        for (int status : new int[] {200, 500}) {
            TestServer.get().failNext("grab/feed", status);
            pullUp(refresh);
            assertTrue(Flows.idleUntil(() -> all(refresh, "正在加载...").isEmpty()));
            assertEquals(10, list.getAdapter().getItemCount());
            // A second of looper time lets the footer settle before the next pull.
            Flows.idleFor(java.time.Duration.ofSeconds(1));
        }
        pullUp(refresh);
        // The next pull succeeds and adds the last two records: 10 + 2 = 12.
        assertTrue(Flows.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        // the last page turned paging off: another pull asks for nothing more
        Flows.idleFor(java.time.Duration.ofSeconds(1));
        pullUp(refresh);
        Flows.idleFor(java.time.Duration.ofSeconds(1));
        // Pulling after the last page leaves the count at 12.
        assertEquals(12, list.getAdapter().getItemCount());
        // The same failing refresh check as the order list, on grab/feed.
        failedRefreshLetsGo(refresh, "grab/feed");
    }
}
