/*
 * Drives the Home tab the way a user would, under Robolectric. Each test issues a token on the
 * TestServer, starts the app through the welcome screen, taps views it finds by text or type, and
 * checks which activity is started next and with which extras. The expected values come from the
 * same TestServer endpoints the app reads. The helpers build on each other: openApp yields
 * MainActivity, home and homeChild locate fragments, shownList and row wait for bound list rows,
 * and items reads the adapter's data. Flows.idleUntil guards every lookup that depends on
 * asynchronous loading.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.ShopActivity;
import com.drabenix.live.activity.ShopRoomActivity;
import com.drabenix.live.activity.WebViewActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.activity.game.MagicBallActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.dialog.FollowDialog;
import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.fragment.ScrollNavigationFragment;
import com.drabenix.live.fragment.ShopListFragment;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.AppStorage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.databinding.AvatarButtonBinding;
import app.databinding.RoomItemBinding;
import app.databinding.ShopItemBinding;
import app.databinding.ShopItemBinding3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * The Home tab's banner, category buttons, shop list, winners ticker and arcade entry, and
 * the room cards and shop page they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    // ---- banner ----

    @Test
    public void bannerTapOpensItsPage() {
        // openApp saves the token before the welcome screen runs, so MainActivity opens logged in.
        MainActivity main = openApp(TestServer.get().state().issueToken("13800000000"));
        // bannerPager returns only once the adapter reports three banners and at least one page
        // view is attached.
        ViewPager banner = bannerPager(main);

        banner.getChildAt(0).performClick();
        Intent next = Flows.nextStarted(main);
        assertEquals(H5WebActivity.class.getName(), next.getComponent().getClassName());
        H5WebActivity page = Flows.launch(next);
        // The expected banner is read from banner/feed without a token, and its first entry is
        // compared with the page behind the first pager child.
        JsonObject first = TestServer.post(null, "banner/feed", null).getAsJsonArray("banners").get(0).getAsJsonObject();
        WebView web = find(page.getWindow().getDecorView(), v -> v instanceof WebView);
        // The shadow WebView records the URL the page loaded, so this checks what was actually
        // loaded and not just the intent extra.
        assertEquals(first.get("link").getAsString(), shadowOf(web).getLastLoadedUrl());
        assertNotNull(find(page.getWindow().getDecorView(), v -> v instanceof TextView
                && first.get("title").getAsString().contentEquals(((TextView) v).getText())));
    }

    @Test
    public void loggedOutEntriesLeadToLogin() {
        // MainActivity is launched directly instead of through openApp, so this test saves no
        // token before the taps below.
        MainActivity main = Flows.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        bannerPager(main).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());

        // The label comes from resources, so the tap follows the string table rather than a
        // hard-coded text.
        tap(home(main).requireView(), main.getString(R.string.lb_home_grabber));
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());

        // the shops are browsable logged out; following one or opening it asks for a login
        RecyclerView shops = shownList(homeChild(main, ShopListFragment.class).requireView());
        ((ShopItemBinding) row(shops, 0)).coverImage.performClick();
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
        row(shops, 0).getRoot().performClick();
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
    }

    // ---- categories, room cards ----

    @Test
    public void categoryShowsShopsWithRoomsAndCardsOpenTheirGame() {
        String token = TestServer.get().state().issueToken("13800000000");
        MainActivity main = openApp(token);
        // Each row holds the label resource, the expected room_type and room_subtype extras, and
        // the game activity a room card must open. For example, the Halloween row expects type 2,
        // subtype 1 and HalloweenActivity.
        Object[][] categories = {
                {R.string.lb_home_grabber, 0, 0, GrabDollActivity.class},
                {R.string.lb_home_halloween, 2, 1, HalloweenActivity.class},
                {R.string.lb_home_ball, 5, 0, MagicBallActivity.class},
                {R.string.lb_home_coin, 6, 0, CoinsActivity.class}};
        // The shops and shop variables outlive the loop, so the shop-page check after it uses the
        // last category, the coin one.
        ShopRoomActivity shops = null;
        ShopItemBinding3 shop = null;
        for (Object[] c : categories) {
            tap(home(main).requireView(), main.getString((Integer) c[0]));
            Intent next = Flows.nextStarted(main);
            assertEquals(ShopRoomActivity.class.getName(), next.getComponent().getClassName());
            // getIntExtra defaults to -1, so a missing extra fails even where the expected value
            // is 0.
            assertEquals(c[1], next.getIntExtra("room_type", -1));
            assertEquals(c[2], next.getIntExtra("room_subtype", -1));
            shops = Flows.launch(next);
            RecyclerView list = shownList(shops.getWindow().getDecorView());
            shop = (ShopItemBinding3) row(list, 0);
            RecyclerView grid = shop.productList;
            // The room grid is nested inside the shop row and fills separately, so the test waits
            // until it has an adapter, items and a bound first card.
            assertTrue(Flows.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                    && grid.findViewHolderForAdapterPosition(0) != null));
            // Every room shown under a category must carry that category's type, not just the
            // first room.
            for (Room r : items(grid, Room.class)) {
                assertEquals(c[1], r.getType());
            }
            RoomItemBinding card = (RoomItemBinding) row(grid, 0);
            Room room = items(grid, Room.class).get(0);
            assertEquals(room.getName(), card.textName.getText().toString());

            card.layoutRoot.performClick();
            Intent game = Flows.nextStarted(shops);
            assertEquals(((Class<?>) c[3]).getName(), game.getComponent().getClassName());
            // The room extra is compared by id, because the parcelable read back from the intent
            // is a separate object.
            assertEquals(room.get_id(), ((Room) game.getParcelableExtra("room")).get_id());
        }
        // "enter" on a shop row opens that shop's page
        shop.actionButton.performClick();
        // The enter button belongs to the first shop row of the coin category's page, the last one
        // opened in the loop.
        Intent page = Flows.nextStarted(shops);
        assertEquals(ShopActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("电玩城", ((Shop) page.getParcelableExtra("shop")).getName());
    }

    @Test
    public void roomCoverFollowsAndUnfollowsTheRoom() {
        String token = TestServer.get().state().issueToken("13900000301");
        MainActivity main = openApp(token);
        // Opens the coin category to reach a room grid. The follow count asserted below is 1, so
        // the account is expected to start with no followed rooms.
        tap(home(main).requireView(), main.getString(R.string.lb_home_coin));
        ShopRoomActivity shops = Flows.launch(Flows.nextStarted(main));
        RecyclerView grid = ((ShopItemBinding3) row(shownList(shops.getWindow().getDecorView()), 0)).productList;
        assertTrue(Flows.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        // The room object is taken from the adapter, and the waits below poll getIsSub on that
        // same instance. The app must therefore update the item in place for them to pass.
        Room room = items(grid, Room.class).get(0);

        ((RoomItemBinding) row(grid, 0)).imageCover.performClick();
        assertTrue(Flows.idleUntil(() -> room.getIsSub() == 1));
        // Rooms are read back through subscribe/feed.room, while shops use subscribe/feed.stream.
        assertEquals(1, TestServer.post(token, "subscribe/feed.room", null).getAsJsonArray("subscribe").size());

        ((RoomItemBinding) row(grid, 0)).imageCover.performClick();
        assertTrue(Flows.idleUntil(() -> room.getIsSub() == 0));
        assertEquals(0, TestServer.post(token, "subscribe/feed.room", null).getAsJsonArray("subscribe").size());
    }

    // ---- shops on the home page, shop page ----

    @Test
    public void homeShopCoverFollowsAndUnfollows() {
        String token = TestServer.get().state().issueToken("13900000302");
        MainActivity main = openApp(token);
        RecyclerView list = shownList(homeChild(main, ShopListFragment.class).requireView());
        // The server data provides three shops on the home page.
        assertEquals(3, list.getAdapter().getItemCount());
        Shop shop = items(list, Shop.class).get(0);
        assertEquals(0, shop.getIsSub());
        // the shop's cover is the row's large picture; the follow button is the small one
        ShopItemBinding first = (ShopItemBinding) row(list, 0);
        // The assertion requires iconImage to be more than twice as tall as coverImage, which
        // makes the clicked coverImage the smaller view of the row.
        assertTrue(first.iconImage.getHeight() > 2 * first.coverImage.getHeight());

        ((ShopItemBinding) row(list, 0)).coverImage.performClick();
        // items is re-read on every poll, so the check holds whether the adapter mutates the shop
        // or replaces the list.
        assertTrue(Flows.idleUntil(() -> items(list, Shop.class).get(0).getIsSub() == 1));
        assertEquals(shop.get_id(), followedShop(token, 0));

        ((ShopItemBinding) row(list, 0)).coverImage.performClick();
        assertTrue(Flows.idleUntil(() -> items(list, Shop.class).get(0).getIsSub() == 0));
        // After the second click the shop follow list must be empty again.
        assertEquals(0, TestServer.post(token, "subscribe/feed.stream", null).getAsJsonArray("subscribe").size());
    }

    @Test
    public void shopRowOpensTheShopPageWithItsRoomsAndFollowDialog() {
        String token = TestServer.get().state().issueToken("13900000303");
        MainActivity main = openApp(token);
        RecyclerView list = shownList(homeChild(main, ShopListFragment.class).requireView());
        // Index 2 is the third shop, whose page holds the three rooms listed below.
        Shop shop = items(list, Shop.class).get(2);

        row(list, 2).getRoot().performClick();
        Intent next = Flows.nextStarted(main);
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built through Robolectric here, not Flows.launch, because the controller
        // is kept for recreate later.
        ActivityController<ShopActivity> screen = Robolectric.buildActivity(ShopActivity.class, next).setup();
        ShopActivity page = screen.get();
        View root = page.getWindow().getDecorView();
        assertNotNull(find(root, v -> v instanceof TextView && shop.getName().contentEquals(((TextView) v).getText())));
        RecyclerView rooms = shownList(root);
        List<String> names = new ArrayList<>();
        for (Room r : items(rooms, Room.class)) names.add(r.getName());
        // The order of names is asserted as well as the content.
        assertEquals(List.of("魔法球 1号", "推币机 1号", "推币机 2号"), names);

        ((RoomItemBinding) row(rooms, 1)).layoutRoot.performClick();
        // Row 1 is the first coin pusher room, so its card opens CoinsActivity.
        assertEquals(CoinsActivity.class.getName(), Flows.nextStarted(page).getComponent().getClassName());

        // after a rotation the page lists the same rooms
        ShopActivity again = screen.recreate().get();
        names.clear();
        for (Room r : items(shownList(again.getWindow().getDecorView()), Room.class)) names.add(r.getName());
        assertEquals(List.of("魔法球 1号", "推币机 1号", "推币机 2号"), names);

        // the cover opens the follow dialog; its icon follows the shop
        again.binding.coverImage.performClick();
        // The dialog is shown asynchronously, so the test waits until a FollowDialog exists and
        // its view has been created.
        assertTrue(Flows.idleUntil(() -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FollowDialog && f.getView() != null)));
        View dialog = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FollowDialog).findFirst().get().requireView();
        // The caption is kept so the same view can be watched for the text change after following.
        TextView caption = find(dialog, v -> v instanceof TextView && "点击关注".contentEquals(((TextView) v).getText()));
        assertNotNull(caption);
        dialog.findViewById(R.id.headline).performClick();
        // The caption flipping to the unfollow text is the dialog's sign that the follow went
        // through. The server's stream list then confirms it.
        assertTrue(Flows.idleUntil(() -> "取消关注".contentEquals(caption.getText())));
        assertEquals(shop.get_id(), followedShop(token, 0));
    }

    // ---- winners ticker ----

    @Test
    public void winnerRowOpensThatRoomsGame() {
        MainActivity main = openApp(TestServer.get().state().issueToken("13800000000"));
        // The ticker is the first RecyclerView found depth-first in the ScrollNavigationFragment's
        // view.
        RecyclerView ticker = find(homeChild(main, ScrollNavigationFragment.class).requireView(),
                v -> v instanceof RecyclerView);
        assertTrue(Flows.idleUntil(() -> ticker.getAdapter().getItemCount() > 0
                && ticker.findViewHolderForAdapterPosition(0) != null));
        AvatarButtonBinding winner = (AvatarButtonBinding) row(ticker, 0);
        // The first winner row is a doll-grab win, matching the type-0 room checked below.
        assertTrue(winner.nameText.getText().toString().startsWith("抓到了"));

        winner.actionButton.performClick();
        Intent game = Flows.nextStarted(main);
        assertEquals(GrabDollActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(0, ((Room) game.getParcelableExtra("room")).getType());

        // the last row is a Halloween win: its button opens the Halloween game
        int last = ticker.getAdapter().getItemCount() - 1;
        AvatarButtonBinding halloween = (AvatarButtonBinding) row(ticker, last);
        assertTrue(halloween.nameText.getText().toString().startsWith("在万圣夜房间中"));
        halloween.actionButton.performClick();
        assertEquals(HalloweenActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());
    }

    // ---- arcade ----

    @Test
    public void arcadeOpensTheArcadeWebPage() {
        MainActivity main = openApp(TestServer.get().state().issueToken("13800000000"));
        tap(home(main).requireView(), main.getString(R.string.lb_home_arcade));
        Intent next = Flows.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The arcade link comes from app/info. It must appear both as the url extra and as the URL
        // the WebView loaded.
        String arcade = TestServer.post(null, "app/info", null).get("arcadeLink").getAsString();
        assertEquals(arcade, next.getStringExtra("url"));
        WebViewActivity page = Flows.launch(next);
        WebView web = find(page.getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals(arcade, shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static MainActivity openApp(String token) {
        // Accepting the rules and storing the token before the welcome screen starts lets it move
        // straight on to MainActivity.
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(token);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = Flows.nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The MainActivity intent started by the welcome screen is launched and returned, so each
        // test starts from the real entry path.
        return Flows.launch(next);
    }

    private static HomeFragment home(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                HomeFragment home = (HomeFragment) f;
                // The first HomeFragment in the activity's fragment manager is returned, once it
                // reports visible.
                assertTrue("home not shown", Flows.idleUntil(home::isVisible));
                return home;
            }
        }
        // Reached only if the activity holds no HomeFragment at all.
        throw new AssertionError("no home page");
    }

    private static <T extends Fragment> T homeChild(FragmentActivity main, Class<T> type) {
        HomeFragment home = home(main);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Returns the first child fragment of the requested type. Child fragments are looked
            // up in HomeFragment's own manager, not the activity's.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("home holds no " + type.getSimpleName());
    }

    private static ViewPager bannerPager(MainActivity main) {
        ViewPager pager = find(home(main).requireView().findViewById(R.id.banner), v -> v instanceof ViewPager);
        // Waits for exactly three banner pages, so a different count from the server fails here.
        assertTrue("no banners", Flows.idleUntil(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0));
        return pager;
    }

    /** The shown list of a page, once it has rows. */
    private static RecyclerView shownList(View root) {
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("no list rows", Flows.idleUntil(() -> {
            // A list qualifies only if it is shown, has a non-empty adapter and has bound position
            // 0. The first such list in depth-first order wins, so hidden or still-empty lists are
            // skipped.
            list[0] = find(root, v -> v instanceof RecyclerView && v.isShown()
                    && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0
                    && ((RecyclerView) v).findViewHolderForAdapterPosition(0) != null);
            return list[0] != null;
        }));
        return list[0];
    }

    private static androidx.databinding.ViewDataBinding row(RecyclerView list, int position) {
        // Rows outside the viewport have no view holder, so the list is scrolled before the holder
        // is read.
        list.scrollToPosition(position); // the user scrolls the row into view
        assertTrue(Flows.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        // Every row is expected to be a BindingViewHolder, and the caller casts the binding to the
        // row layout it expects.
        return ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView list, Class<T> type) {
        // The adapter is cast to BaseRecyclerAdapter, and the element type is taken on trust from
        // the caller's class argument.
        return ((BaseRecyclerAdapter<T>) list.getAdapter()).getItems();
    }

    private static String followedShop(String token, int index) {
        JsonArray subs = TestServer.post(token, "subscribe/feed.stream", null).getAsJsonArray("subscribe");
        // Returns the _id of the followed shop at the given index in the server's stream
        // subscription list.
        return subs.get(index).getAsJsonObject().get("_id").getAsString();
    }

    /** A user's tap on the text: the click lands on the first clickable view around it. */
    private static void tap(View root, String text) {
        View v = find(root, x -> x instanceof TextView && x.isShown() && text.contentEquals(((TextView) x).getText()));
        assertNotNull("not shown: " + text, v);
        // Walks up from the text view to the nearest ancestor with a click listener, since labels
        // often sit inside a clickable container.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Predicate<View> what) {
        // Depth-first pre-order search that tests the view itself before its children and returns
        // null when nothing matches.
        if (what.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) return (T) found;
            }
        }
        return null;
    }
}
