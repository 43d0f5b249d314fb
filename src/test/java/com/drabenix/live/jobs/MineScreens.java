package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.fragment.MineFragment;
import com.drabenix.live.util.AppStorage;

import java.util.ArrayList;

import org.robolectric.Robolectric;

/** Steps shared by the tests of the Mine tab's entries: open the app logged in, tap, find texts. */
final class MineScreens {

    private MineScreens() {
    }

    /** Opens the app as the user with this mobile, as a stored login does, and taps the Mine entry. */
    static <T extends Activity> T openFromMine(String mobile, String entry, Class<T> screen) {
        return controllerFromMine(mobile, entry, screen).get();
    }

    /** As openFromMine, with the screen's controller, to leave and come back to it. */
    static <T extends Activity> org.robolectric.android.controller.ActivityController<T> controllerFromMine(
            String mobile, String entry, Class<T> screen) {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken(mobile));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = Flows.launch(Flows.nextStarted(welcome));
        tap(openMine(main), entry);
        android.content.Intent next = Flows.nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Taps the Mine tab; returns the Mine page's view. */
    static View openMine(MainActivity main) {
        View root = main.findViewById(R.id.main_pager).getRootView();
        // the tab takes clicks once the screen's data binding has run (posted on the main looper)
        Flows.idleUntil(() -> all(root, "我的").stream().anyMatch(View::hasOnClickListeners));
        tap(root, "我的");
        Flows.idleUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine page");
    }

    /** The view of the page a ViewPager of tabs shows now. */
    static View currentPage(androidx.viewpager.widget.ViewPager pager) {
        androidx.fragment.app.FragmentPagerAdapter adapter = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        return adapter.getItem(pager.getCurrentItem()).getView();
    }

    /** A user's pull up at the end of a list (the content of a refresh layout): asks for the next page. */
    static void pullUp(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
        pull(refresh, -1);
    }

    /** A user's pull down at the top of a list: refreshes it. */
    static void pullDown(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
        pull(refresh, 1);
    }

    /** The server fails the next request to this API path: a user's refresh lets go of the header all the same. */
    static void failedRefreshLetsGo(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh, String path) {
        Flows.idleFor(java.time.Duration.ofSeconds(1)); // the user pulls after the last load has settled
        TestServer.get().failNext(path, 500);
        pullDown(refresh);
        assertEquals(1, all(refresh, "正在刷新...").size());
        org.junit.Assert.assertTrue(Flows.idleUntil(() -> all(refresh, "正在刷新...").isEmpty()));
    }

    private static void pull(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh, int down) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) refresh.getChildAt(0);
        list.scrollToPosition(down > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        Flows.idleUntil(() -> !list.canScrollVertically(-down));
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = down > 0 ? 10f : refresh.getHeight() - 10f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + down * i * 40, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + down * 400, 0));
    }

    /** The dialog of this class shown on the activity (shown under its class name), waiting for it. */
    @SuppressWarnings("unchecked")
    static <T> T shown(FragmentActivity activity, Class<T> dialog) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Flows.idleUntil(() -> fm.findFragmentByTag(dialog.getSimpleName()) != null);
        Object f = fm.findFragmentByTag(dialog.getSimpleName());
        assertNotNull(dialog.getSimpleName() + " not shown", f);
        return (T) f;
    }

    /** The data binding of a dialog of the app. */
    @SuppressWarnings("unchecked")
    static <B> B binding(Object dialog) {
        try {
            java.lang.reflect.Field f = com.drabenix.live.mvvm.BaseDialogFragment.class.getDeclaredField("binding");
            f.setAccessible(true);
            return (B) f.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shown views with exactly this text or content description. */
    static ArrayList<View> all(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        ArrayList<View> shown = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (text.contentEquals(t) && v.isShown()) {
                shown.add(v);
            }
        }
        return shown;
    }

    /** The row of a list (the list's child) that shows this text. */
    static View row(View list, String text) {
        View v = find(list, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The one shown view with exactly this text or content description. */
    static View find(View root, String text) {
        ArrayList<View> shown = all(root, text);
        if (shown.isEmpty()) {
            throw new AssertionError("not shown: " + text);
        }
        return shown.get(0);
    }

    /** A user's tap on the text: the click lands on the text or the first clickable view around it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        for (View c : all(root, text)) {
            if (c.hasOnClickListeners()) {
                v = c;
                break;
            }
        }
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
