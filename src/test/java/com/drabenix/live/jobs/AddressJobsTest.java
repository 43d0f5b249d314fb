package com.drabenix.live.jobs;

import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.openFromMine;
import static com.drabenix.live.jobs.MineScreens.row;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.dialog.ConfirmDialog2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35: the shipping addresses, set as default and deleted from their list. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void anAddressIsMadeDefaultAndAnotherDeleted() {
        String mobile = "13900000301";
        String first = TestServer.get().state().addAddress(mobile, "王五", "西长安街 1 号");
        String second = TestServer.get().state().addAddress(mobile, "赵六", "西长安街 2 号");
        AddressActivity screen = openFromMine(mobile, "收货地址", AddressActivity.class);
        View root = screen.getWindow().getDecorView();
        assertTrue(Flows.idleUntil(() -> all(root, "王五").size() == 1 && all(root, "赵六").size() == 1));

        tap(row(root, "赵六"), "设为默认");
        assertTrue(Flows.idleUntil(() -> TestServer.get().state().addresses(mobile).equals(List.of(second, first))));
        assertTrue(Flows.idleUntil(() -> row(root, "赵六").findViewById(com.drabenix.live.R.id.default_check).isSelected()));

        tap(row(root, "王五"), "删除");
        ConfirmDialog2<?> confirm = shown(screen, ConfirmDialog2.class);
        tap(confirm.getView(), "删除");
        assertTrue(Flows.idleUntil(() -> all(root, "王五").isEmpty()));
        assertEquals(List.of(second), TestServer.get().state().addresses(mobile));
    }
}
