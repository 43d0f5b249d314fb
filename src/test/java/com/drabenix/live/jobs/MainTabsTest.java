/*
 * Drives the app from the splash, with a token issued by TestServer, into MainActivity, then
 * checks the ViewPager of main pages against the tab labels found around it. LABELS and PAGES are
 * parallel arrays: index i pairs a label with the simple class name of the fragment the pager must
 * show once that label is clicked. assertShown checks both the shown page and that exactly the
 * matching label is selected. The home page's shop list is also checked to show at least one whole
 * row once it is scrolled into view.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.util.AppStorage;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tab labels switch the main pages and mark the tab of the page shown; the home page fits a short screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Both arrays must keep the same length and order, and index 0 must be the page shown at
     * launch, since assertShown indexes them with the same page number.
     */
    private static final String[] LABELS = {"首页", "直播", "广场", "我的"};
    private static final String[] PAGES = {"HomeFragment", "LiveFragment", "SquareFragment", "MineFragment"};

    @Test
    public void eachTabShowsItsPageAndIsMarked() {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken("13800000000"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = Flows.nextStarted(welcome);
        MainActivity main = Flows.launch(next);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Labels are searched from the pager's parent, and label() never descends into the pager
        // itself, so text inside a page can never be mistaken for a tab.
        ViewGroup bar = (ViewGroup) pager.getParent();
        assertShown(bar, pager, 0);
        // on this short screen (Robolectric's 320x470dp) the home page scrolls to its shop list, which shows whole rows
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView();
        RecyclerView shops = home.findViewById(R.id.typeFrame).findViewById(R.id.recycler_list);
        // The shop rows load asynchronously, and getChildAt(0) below needs at least one laid-out
        // row, so the test waits for rows before measuring.
        assertTrue("no shop rows", Flows.idleUntil(() -> shops.getChildCount() > 0));
        // Passing true as the immediate flag scrolls without animation, so the visible rectangle
        // read next is already final.
        shops.requestRectangleOnScreen(new Rect(0, 0, shops.getWidth(), shops.getHeight()), true);
        Rect seen = new Rect();
        assertTrue(shops.getGlobalVisibleRect(seen));
        // The visible part must be at least as tall as the first row; for example, a 120 px row
        // needs a visible rectangle at least 120 px high.
        assertTrue("a whole shop row is seen", seen.height() >= shops.getChildAt(0).getHeight());

        // The order 3, 1, 2, 0 clicks every label from a page other than its own and ends back on
        // the first page.
        for (int i : new int[] {3, 1, 2, 0}) {
            label(bar, LABELS[i]).performClick();
            // An always-true condition just gives queued main-looper work a turn, so the click's
            // page change and selection are in place before the check.
            Flows.idleUntil(() -> true);
            assertShown(bar, pager, i);
        }
        // The page is changed on the pager directly, with no label click, so the check proves that
        // the mark follows the pager and not only clicks.
        pager.setCurrentItem(2); // a swipe to the square
        assertShown(bar, pager, 2);
    }

    private static void assertShown(ViewGroup bar, ViewPager pager, int page) {
        // The shown page is identified by the simple class name of the adapter's item at the
        // pager's current index.
        String shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass().getSimpleName();
        assertEquals("page after " + LABELS[page], PAGES[page], shown);
        for (int i = 0; i < LABELS.length; i++) {
            // Every label is checked, so a mark left on the previous tab fails just as a missing
            // mark does.
            assertEquals("tab " + LABELS[i] + " marked", i == page, label(bar, LABELS[i]).isSelected());
        }
    }

    /**
     * Searches depth first. A nested call that finds nothing throws AssertionError, which the
     * caller catches so the search goes on with the next sibling; only the outermost failure
     * reaches the test.
     */
    private static View label(ViewGroup bar, String text) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
            if (v instanceof ViewGroup && !(v instanceof ViewPager)) {
                try {
                    return label((ViewGroup) v, text);
                } catch (AssertionError notHere) {
                    // look on
                }
            }
        }
        throw new AssertionError("no tab " + text);
    }
}
