/*
 * Drives the shipping-address screens reached from the Mine tab against the TestServer state. Each
 * test seeds addresses for its own mobile number, opens AddressActivity through MineScreens, taps
 * rows and buttons by their visible text, and checks both the view tree and the server's stored
 * address list. Waits on loading go through Flows.idleUntil, which runs the looper until the
 * condition holds. The form tests follow the started intent into EditAddressActivity, then step
 * the list's controller through stop and restart so the list loads again. Two private helpers act
 * as a user's drag on a RecyclerView and find a text field by its hint.
 */
package com.drabenix.live.jobs;

import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.binding;
import static com.drabenix.live.jobs.MineScreens.controllerFromMine;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.openFromMine;
import static com.drabenix.live.jobs.MineScreens.row;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogListBinding;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.activity.EditAddressActivity;
import com.drabenix.live.dialog.CityPickerDialog;
import com.drabenix.live.dialog.ConfirmDialog2;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The shipping addresses: set as default and deleted in their list, edited and added in their form. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void anAddressIsMadeDefaultAndAnotherDeleted() {
        // Each test here uses a different mobile number, so addresses seeded in one test never
        // appear in another test's list.
        String mobile = "13900000301";
        // addAddress returns the new address's id; adding this one first matters, because the
        // check after the default tap expects the server's order to change from [first, second] to
        // [second, first].
        String first = TestServer.get().state().addAddress(mobile, "王五", "西长安街 1 号");
        String second = TestServer.get().state().addAddress(mobile, "赵六", "西长安街 2 号");
        AddressActivity screen = openFromMine(mobile, "收货地址", AddressActivity.class);
        View root = screen.getWindow().getDecorView();
        // Waiting for exactly one row per name shows that the list has loaded and that neither
        // address is shown twice.
        assertTrue(Flows.idleUntil(() -> all(root, "王五").size() == 1 && all(root, "赵六").size() == 1));

        tap(row(root, "赵六"), "设为默认");
        // Making the second address the default moves it to the front of the server's list.
        assertTrue(Flows.idleUntil(() -> TestServer.get().state().addresses(mobile).equals(List.of(second, first))));
        // The row is looked up again inside the lambda on each poll, so a row that was rebound
        // after the reload is still found.
        assertTrue(Flows.idleUntil(() -> row(root, "赵六").findViewById(com.drabenix.live.R.id.default_check).isSelected()));

        tap(row(root, "王五"), "删除");
        // The delete tap on the row only opens the confirmation; nothing is removed until the
        // dialog's own button is tapped.
        ConfirmDialog2<?> confirm = shown(screen, ConfirmDialog2.class);
        // the system can make it again after a rotation
        screen.getSupportFragmentManager().getFragmentFactory().instantiate(screen.getClassLoader(), ConfirmDialog2.class.getName());
        // The search is scoped to the dialog's view so it hits the dialog's button with this text
        // and not the row's.
        tap(confirm.getView(), "删除");
        assertTrue(Flows.idleUntil(() -> all(root, "王五").isEmpty()));
        // Only the address that was made default remains on the server.
        assertEquals(List.of(second), TestServer.get().state().addresses(mobile));
        MineScreens.failedRefreshLetsGo(screen.findViewById(com.drabenix.live.R.id.refresh_layout), "address/feed");
    }

    @Test
    public void anAddressIsEditedInItsForm() {
        String mobile = "13900000302";
        TestServer.get().state().addAddress(mobile, "王五", "西长安街 1 号");
        // The controller is kept rather than only the activity, so the list's lifecycle can be
        // driven later to make it reload.
        ActivityController<AddressActivity> list = controllerFromMine(mobile, "收货地址", AddressActivity.class);
        AddressActivity screen = list.get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Flows.idleUntil(() -> all(root, "王五").size() == 1));

        tap(row(root, "王五"), "编辑");
        // Follows the intent that the edit tap started and launches it as the form activity.
        EditAddressActivity form = Flows.launch(Flows.nextStarted(screen));
        View fields = form.getWindow().getDecorView();
        // The form opens already filled from the chosen address; find below fails unless the
        // region line is shown.
        assertEquals("王五", field(fields, "请输入收货人姓名").getText().toString());
        find(fields, "北京市 - 北京市 - 东城区");
        field(fields, "请输入收货人姓名").setText("王小五");
        field(fields, "请输入详细地址").setText("西长安街 10 号");
        tap(fields, "保存");

        // Saving finishes the form once the server has answered.
        assertTrue(Flows.idleUntil(form::isFinishing));
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        // back on the list, which reloads when shown again
        list.pause().stop().restart().start().resume();
        // The new name must be present and the old one gone, so an extra row cannot make the check
        // pass.
        assertTrue(Flows.idleUntil(() -> all(root, "王小五").size() == 1 && all(root, "王五").isEmpty()));
    }

    @Test
    public void aNewAddressGetsItsRegionFromThePicker() {
        String mobile = "13900000303";
        ActivityController<AddressActivity> list = controllerFromMine(mobile, "收货地址", AddressActivity.class);
        AddressActivity screen = list.get();
        tap(screen.getWindow().getDecorView(), "新增地址");
        Intent add = Flows.nextStarted(screen);
        // The add button marks the form with type 1000; reading with a default of 0 makes a
        // missing extra fail here as well.
        assertEquals(1000, add.getIntExtra("type", 0));
        EditAddressActivity form = Flows.launch(add);
        View fields = form.getWindow().getDecorView();
        field(fields, "请输入收货人姓名").setText("钱九");
        field(fields, "请输入手机号码").setText("13900000303");
        field(fields, "请输入详细地址").setText("天河路 9 号");

        // Tapping the region field opens the city picker dialog instead of a keyboard.
        field(fields, "请选择所在地区").performClick();
        CityPickerDialog picker = shown(form, CityPickerDialog.class);
        DialogListBinding wheels = binding(picker);
        // the user turns the province wheel on by a row and a half; it settles a row on, on 广东省
        // with its first city and district
        drag(wheels.listThree, -45);
        // textFive shows the province that the wheel settled on.
        assertTrue(Flows.idleUntil(() -> "广东省".contentEquals(wheels.textFive.getText())));
        // City and district are read from the picker after it settles, so the test does not fix
        // which ones the province starts with.
        String region = "广东省 - " + wheels.textTwo.getText() + " - " + wheels.textFour.getText();
        tap(picker.getView(), "确定");
        // The form must show the chosen region in the same "province - city - district" form.
        find(fields, region);
        tap(fields, "保存");

        assertTrue(Flows.idleUntil(form::isFinishing));
        assertEquals("地址创建成功", ShadowToast.getTextOfLatestToast());
        list.pause().stop().restart().start().resume();
        View root = screen.getWindow().getDecorView();
        assertTrue(Flows.idleUntil(() -> all(root, "钱九").size() == 1));
        // Exactly one address is stored for this new user after the save.
        assertEquals(1, TestServer.get().state().addresses(mobile).size());
    }

    /** A user's drag of a list by dy pixels (negative: content moves up), then letting go. */
    private static void drag(RecyclerView list, int dy) {
        // Every event shares this down time, so the framework treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 50 ms apart, each a tenth further: with dy = -45 the finger goes 4.5, 9, …, 45
        // pixels up from the list's centre.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The release comes 100 ms after the last move, at the full offset, so the list can fling
        // and snap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
        // One second of idle lets the fling and the snap to a row finish before the caller reads
        // the wheels.
        Flows.idleFor(Duration.ofSeconds(1));
    }

    /** The text field that shows this hint. */
    private static TextView field(View root, String hint) {
        // Depth-first: a view matches when it is a TextView whose hint equals the wanted text; the
        // null check skips fields with no hint.
        if (root instanceof TextView && ((TextView) root).getHint() != null
                && hint.contentEquals(((TextView) root).getHint())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The recursive call throws when a child's subtree has no match, so the catch
                // moves on to the next sibling.
                try {
                    return field(((ViewGroup) root).getChildAt(i), hint);
                } catch (AssertionError notThere) {
                    // next child
                }
            }
        }
        // Thrown for a leaf that did not match and for a group where no child matched; at the top
        // level it fails the test with the hint's text.
        throw new AssertionError("no field " + hint);
    }
}
