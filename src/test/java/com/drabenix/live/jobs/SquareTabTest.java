/*
 * Drives the app under Robolectric into MainActivity with a stored token, switches to the square
 * tab and checks its three-row feed against the test server. openAppLoggedIn has to run first,
 * because the welcome screen reads the stored rule consent and token when it decides where to go.
 * openSquare then finds the tab by its label, the PlayGroundFragment inside the SquareFragment and
 * that fragment's RecyclerView. row reads a bound row back, and serverPost asks the server for the
 * same feed so the shown like count can be compared with isLiked and likes.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.dialog.ReportDialog2;
import com.drabenix.live.fragment.PlayGroundFragment;
import com.drabenix.live.fragment.SquareFragment;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.AppStorage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;

import app.databinding.PlayGroundBinding2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Square tab shows the community feed; a post can be liked, unliked and reported. */
@RunWith(RobolectricTestRunner.class)
public class SquareTabTest {

    /**
     * The welcome screen forwards to MainActivity only once the rule consent and a token are
     * stored, so both are saved before it is built; the assertion stops the test early if it
     * starts anything else.
     */
    private static MainActivity openAppLoggedIn(String token) {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(token);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The intent the welcome screen started is checked and then launched as a separate
        // activity, since nothing moves between screens on its own here.
        Intent next = Flows.nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Flows.launch(next);
    }

    /** Taps the "square" tab and waits for the feed rows. */
    private static RecyclerView openSquare(MainActivity main) {
        // The tab is matched by the text it shows, not by an id, so any view displaying the
        // la_tab_square string would be tapped.
        String label = main.getString(R.string.la_tab_square);
        TextView tab = find(main.getWindow().getDecorView(), v -> v instanceof TextView
                && label.contentEquals(((TextView) v).getText()));
        tab.performClick();
        Fragment page = square(main);
        // Visibility alone is not enough, because a pager can keep neighbouring pages alive; the
        // pager's current item is also compared with the square page.
        assertTrue("square tab not shown", Flows.idleUntil(page::isVisible));
        ViewPager pager = find(main.getWindow().getDecorView(), v -> v instanceof ViewPager);
        assertEquals("square page not current", page,
                ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()));
        // The feed is a child fragment of the square page, so it is looked up in that page's child
        // manager, not in the activity's.
        Fragment feed = page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayGroundFragment).findFirst().orElse(null);
        assertNotNull(feed);
        RecyclerView list = find(feed.requireView(), v -> v instanceof RecyclerView);
        // Waits until exactly three posts are bound and the first row has a holder; every test
        // reads row 0 next.
        assertTrue(Flows.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    private static Fragment square(MainActivity main) {
        Fragment page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SquareFragment).findFirst().orElse(null);
        assertNotNull(page);
        return page;
    }

    /**
     * Rows are rebound after a like, so tests call row again after each click instead of keeping
     * an older binding.
     */
    private static PlayGroundBinding2 row(RecyclerView list, int position) {
        Flows.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (PlayGroundBinding2) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Predicate<View> what) {
        // Depth-first from v itself, children in index order; the first match wins and null means
        // no match, and the unchecked cast only fails where the caller uses the result.
        if (what.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    /** The feed as the server now holds it for this token (newest first). */
    private static JsonObject serverPost(String token, int index) throws Exception {
        // The request body is signed for the given token, so isLiked reflects that user; index 0
        // is the newest post, the same one shown as list row 0.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().getApiUrl() + "playground/feed").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(StubServer.signedBody(token, null).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonArray("playgrounds").get(index).getAsJsonObject();
        }
    }

    @Test
    public void feedShowsAndTheBadgeLikesAndUnlikes() throws Exception {
        String token = TestServer.get().state().issueToken("13800000000");
        MainActivity main = openAppLoggedIn(token);
        RecyclerView list = openSquare(main);

        PlayGroundBinding2 post = row(list, 0); // the newest post, without pictures
        assertEquals("推币机好玩", post.titleView.getText().toString());
        // posted when the stand-in started, in Beijing time as the app reads it
        assertTrue(post.subtitleView.getText().toString(), post.subtitleView.getText().toString().matches("刚刚|\\d+分钟前"));
        // priceView shows the like count on this row: 0 before the first tap.
        assertEquals("0", post.priceView.getText().toString());

        // One tap likes the post: the row shows 1 and the server reports isLiked 1 and likes 1;
        // the second tap below takes both back to 0.
        post.badgeImage.performClick();
        assertTrue(Flows.idleUntil(() -> "1".contentEquals(row(list, 0).priceView.getText())));
        JsonObject onServer = serverPost(token, 0);
        assertEquals(1, onServer.get("isLiked").getAsInt());
        assertEquals(1, onServer.get("likes").getAsInt());

        row(list, 0).badgeImage.performClick();
        assertTrue(Flows.idleUntil(() -> "0".contentEquals(row(list, 0).priceView.getText())));
        onServer = serverPost(token, 0);
        assertEquals(0, onServer.get("isLiked").getAsInt());
        assertEquals(0, onServer.get("likes").getAsInt());
    }

    @Test
    public void coverOpensTheReportSheet() {
        MainActivity main = openAppLoggedIn(TestServer.get().state().issueToken("13800000000"));
        RecyclerView list = openSquare(main);

        MineScreens.tap(row(list, 0).getRoot(), "举报");
        // the feed shows it from the square page's fragments
        FragmentManager fm = square(main).getChildFragmentManager();
        // The report sheet is added with the tag ReportDialog2 to the square page's child manager,
        // so the wait polls that manager.
        assertTrue(Flows.idleUntil(() -> fm.findFragmentByTag("ReportDialog2") != null));
        ReportDialog2 sheet = (ReportDialog2) fm.findFragmentByTag("ReportDialog2");
        // Lets pending work run once more so the sheet is laid out; the height check on the next
        // lines needs a measured view.
        Flows.idleFor(Duration.ZERO);
        View report = find(sheet.requireView(), v -> v instanceof TextView && "举报".contentEquals(((TextView) v).getText()));
        assertTrue("举报 shown", report.getHeight() > 0);
        assertNotNull(find(sheet.requireView(), v -> v instanceof TextView && "取消".contentEquals(((TextView) v).getText())));
        ((View) report.getParent()).performClick();
        // After half a second the success toast must be the latest one and the sheet must no
        // longer be added.
        Flows.idleFor(Duration.ofMillis(500));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void withoutLoginLikeAndReportLeadToLogin() {
        // "browse only": the login screen starts MainActivity without a token
        MainActivity main = Flows.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = openSquare(main);

        // Without a token a badge tap starts LoginActivity and the count stays 0; a cover tap also
        // starts LoginActivity.
        row(list, 0).badgeImage.performClick();
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
        assertEquals("0", row(list, 0).priceView.getText().toString());

        row(list, 0).coverImage.performClick();
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
    }
}
