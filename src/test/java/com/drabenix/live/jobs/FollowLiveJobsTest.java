/*
 * Drives three screens through their real views under Robolectric: the followed-rooms list opened
 * from Mine, the Live tab's room list and room page, and the room preview (LiveActivity). Each
 * test then checks what the screen shows and what the test server recorded through
 * subscribe/feed.room. Follows are seeded either by posting subscribe/follow with a freshly issued
 * token or by storing a token with AppStorage before a screen opens. The helpers at the bottom
 * share no state. They resolve room ids by name from stream.tag/feed, build a Room from room/info
 * with Gson, find the LiveFragment page and read a button's icon as a resource id.
 */
package com.drabenix.live.jobs;

import static com.drabenix.live.jobs.MineScreens.all;
import static com.drabenix.live.jobs.MineScreens.find;
import static com.drabenix.live.jobs.MineScreens.row;
import static com.drabenix.live.jobs.MineScreens.shown;
import static com.drabenix.live.jobs.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.FollowActivity;
import com.drabenix.live.activity.LiveActivity;
import com.drabenix.live.activity.LiveRoomActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.Comment;
import com.drabenix.live.bean.Room;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.dialog.ReportDialog2;
import com.drabenix.live.fragment.LiveFragment;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.widget.ScaleImageButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.databinding.LiveRoomBinding3;
import app.databinding.RoomItemBinding;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Followed rooms (Mine → 关注), the Live tab's rooms, the room preview, which nothing in
 * the app starts: its tests start it as the code expects, with a room from room/info.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowLiveJobsTest extends OpenedScreens {

    // ---- followed rooms ----

    @Test
    public void followedRoomsAreListedACardOpensItsGameAndItsCoverUnfollows() {
        // Two rooms are followed on the server with type 0 before the screen opens, so the list's
        // first load already has them.
        String mobile = "13918000001";
        String token = TestServer.get().state().issueToken(mobile);
        TestServer.post(token, "subscribe/follow", Map.of("type", 0, "sub_id", roomId("小熊机 1号")));
        TestServer.post(token, "subscribe/follow", Map.of("type", 0, "sub_id", roomId("万圣节 1号")));

        FollowActivity follow = MineScreens.openFromMine(mobile, "关注", FollowActivity.class);
        View root = follow.getWindow().getDecorView();
        // Waiting for the second name only proves loading finished; the exact count of 2 below
        // then rules out duplicate cards.
        assertTrue(Flows.idleUntil(() -> all(root, "万圣节 1号").size() == 1));
        // The row's parent is the RecyclerView itself, which card() and row() search in later.
        RecyclerView list = (RecyclerView) row(root, "小熊机 1号").getParent();
        assertEquals(2, list.getAdapter().getItemCount());

        // A Halloween card must start HalloweenActivity and carry, as the "room" extra, the Room
        // whose id matches the followed one.
        row(list, "万圣节 1号").performClick();
        Intent game = Flows.nextStarted(follow);
        assertEquals(HalloweenActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(roomId("万圣节 1号"), ((Room) game.getParcelableExtra("room")).get_id());

        // A selected imageCover marks the card as followed; tapping its "关注" unfollows, and the
        // server must then keep only the other room.
        RoomItemBinding card = card(list, "小熊机 1号");
        assertTrue(card.imageCover.isSelected());
        tap(row(list, "小熊机 1号"), "关注");
        assertTrue(Flows.idleUntil(() -> !card(list, "小熊机 1号").imageCover.isSelected()));
        JsonArray left = TestServer.post(token, "subscribe/feed.room", null).getAsJsonArray("subscribe");
        assertEquals(1, left.size());
        assertEquals("万圣节 1号", left.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void noFollowedRoomSaysSo() {
        // A number that never followed anything gets the empty-list text instead of cards.
        FollowActivity follow = MineScreens.openFromMine("13918000002", "关注", FollowActivity.class);
        View root = follow.getWindow().getDecorView();
        assertTrue(Flows.idleUntil(() -> all(root, "你还没有关注任何房间").size() == 1));
    }

    // ---- the Live tab ----

    @Test
    public void liveTabOpensARoomThatIsFollowedAndUnfollowedLocally() {
        MainActivity main = openAppAs("13918000003");
        View live = openLive(main);
        // Tapping the room's name starts LiveRoomActivity, which open() then creates from that
        // intent so its views can be read.
        tap(live, "夜猫小七");
        Intent next = Flows.nextStarted(main);
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        LiveRoomActivity room = open(next);
        View screen = room.getWindow().getDecorView();
        find(screen, "夜猫小七");
        find(screen, "1人关注");

        // Following flips the button to "已关注" and raises the shown count from 1 to 2.
        tap(screen, "关注");
        find(screen, "已关注");
        find(screen, "2人关注");
        room.finish();
        // kept on the phone: the room shows followed when opened again
        tap(live, "夜猫小七");
        // Reopening builds a new activity from a new intent, so the count of 2 can only come from
        // state kept on the device.
        room = open(Flows.nextStarted(main));
        screen = room.getWindow().getDecorView();
        find(screen, "2人关注");
        // Tapping "已关注" asks for confirmation first; "取消" must leave the room followed.
        tap(screen, "已关注");
        View dialog = shown(room, ConfirmDialog2.class).requireView();
        find(dialog, "您确认要取消关注吗?");
        tap(dialog, "取消");
        // A condition that is always true just lets pending work run once before the screen is
        // read.
        Flows.idleUntil(() -> true);
        find(screen, "已关注");
        tap(screen, "已关注");
        // Confirming unfollows: the label goes back to "关注" and the count drops back to 1.
        tap(shown(room, ConfirmDialog2.class).requireView(), "确认");
        Flows.idleUntil(() -> true);
        find(screen, "关注");
        find(screen, "1人关注");
    }

    @Test
    public void loggedOutARoomAsksForLoginAndTheCoverReports() {
        // MainActivity opened without any stored token, so the app acts logged out.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View live = openLive(main);
        tap(live, "夜猫小七");
        // A logged-out tap on a room starts LoginActivity instead of the room page.
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(main).getComponent().getClassName());

        View row = row(live, "夜猫小七");
        RecyclerView list = (RecyclerView) row.getParent();
        ((LiveRoomBinding3) ((BindingViewHolder) list.findContainingViewHolder(row)).getBinding()).coverImage.performClick();
        // the list shows the sheet from the Live page's fragments
        FragmentManager fm = live(main).getChildFragmentManager();
        // The report sheet is looked up by its tag in the Live page's child fragment manager.
        assertTrue(Flows.idleUntil(() -> fm.findFragmentByTag("ReportDialog2") != null));
        ((ReportDialog2) fm.findFragmentByTag("ReportDialog2")).requireView().findViewById(R.id.simpleRecycler).performClick();
        // Half a second passes before the toast is read, so that the report's result has time to
        // arrive.
        Flows.idleFor(Duration.ofMillis(500));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- the room preview ----

    @Test
    @SuppressWarnings("unchecked")
    public void previewShowsTheRoomFollowsItAndEntersItsGame() {
        // The token is stored so the preview sees a login; the Room comes from room/info, the
        // shape the preview is started with.
        String token = TestServer.get().state().issueToken("13918000004");
        AppStorage.saveToken(token);
        String id = roomId("兔子机 2号");
        LiveActivity preview = openPreview(roomInfo(token, id));
        View screen = preview.getWindow().getDecorView();
        find(screen, "白色兔子");
        find(screen, "30金币/次");
        // five comments of the room's subtype (0) from comment.json, the first shown in the list
        List<Comment> comments = ((BaseRecyclerAdapter<Comment>) preview.binding.recyclerView.getAdapter()).getItems();
        // Contents are compared as a set, so the order of the five comments doesn't matter; only
        // the first is checked as shown.
        Set<String> contents = new HashSet<>();
        comments.forEach(c -> contents.add(c.getContent()));
        assertEquals(Set.of("主播好", "来了来了", "这个厉害", "666", "加油"), contents);
        find(preview.binding.recyclerView, comments.get(0).getNickname());
        find(preview.binding.recyclerView, comments.get(0).getContent());

        // The preview's closeButton is the follow toggle here; its icon alternates between
        // R.mipmap.follow and R.mipmap.followed.
        ScaleImageButton follow = preview.binding.closeButton;
        assertEquals(R.mipmap.follow, icon(follow));
        follow.performClick();
        assertTrue(Flows.idleUntil(() -> icon(follow) == R.mipmap.followed));
        // followedRoom also asserts that exactly one room is followed.
        assertEquals(id, followedRoom(token));
        follow.performClick();
        assertTrue(Flows.idleUntil(() -> icon(follow) == R.mipmap.follow));
        assertEquals(0, TestServer.post(token, "subscribe/feed.room", null).getAsJsonArray("subscribe").size());

        // "进入" starts GrabDollActivity with the same room as its extra.
        tap(screen, "进入");
        Intent game = Flows.nextStarted(preview);
        assertEquals(GrabDollActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(id, ((Room) game.getParcelableExtra("room")).get_id());
    }

    @Test
    public void previewWithoutAValidLoginLeadsToLogin() {
        // no login stored: following asks for one
        Room room = roomInfo(TestServer.get().state().issueToken("13918000005"), roomId("万圣节 1号"));
        LiveActivity preview = openPreview(room);
        ScaleImageButton follow = preview.binding.closeButton;
        follow.performClick();
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(preview).getComponent().getClassName());

        // a stored login that the server no longer knows: entering asks for a login, following logs out
        AppStorage.saveToken("a-login-the-server-no-longer-knows");
        tap(preview.getWindow().getDecorView(), "进入");
        assertEquals(LoginActivity.class.getName(), Flows.nextStarted(preview).getComponent().getClassName());
        follow.performClick();
        // With that token, following clears the stored token, and the icon stays at follow.
        assertTrue(Flows.idleUntil(() -> !AppStorage.hasToken()));
        assertEquals(R.mipmap.follow, icon(follow));
    }

    /**
     * Starts the preview with the Room as the "room" parcelable extra.
     */
    private LiveActivity openPreview(Room room) {
        return open(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("room", room));
    }

    /**
     * Reads the resource id the shadow says the drawable was created from; it is comparable to
     * R.mipmap ids only when the image was set from a resource.
     */
    private static int icon(ScaleImageButton button) {
        ImageView image = button.findViewById(R.id.icon);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the id of the only followed room and fails if there are zero or several.
     */
    private static String followedRoom(String token) {
        JsonArray subs = TestServer.post(token, "subscribe/feed.room", null).getAsJsonArray("subscribe");
        assertEquals(1, subs.size());
        return subs.get(0).getAsJsonObject().get("_id").getAsString();
    }

    /** Taps the Live tab; returns its page once the rooms show. */
    private static View openLive(MainActivity main) {
        // "直播" is the Live tab's label; the page counts as ready once "夜猫小七" appears exactly once.
        tap(main.getWindow().getDecorView(), "直播");
        View page = live(main).requireView();
        assertTrue(Flows.idleUntil(() -> all(page, "夜猫小七").size() == 1));
        return page;
    }

    /**
     * Returns the first LiveFragment among MainActivity's fragments and throws AssertionError when
     * none is attached.
     */
    private static Fragment live(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) {
                return f;
            }
        }
        throw new AssertionError("no Live page");
    }

    /**
     * Finds the row by name, then casts the binding of its view holder to RoomItemBinding.
     */
    private static RoomItemBinding card(RecyclerView list, String name) {
        return (RoomItemBinding) ((BindingViewHolder) list.findContainingViewHolder(row(list, name))).getBinding();
    }

    /**
     * Posts room/info for the id and deserializes its "room" object into the app's Room bean.
     */
    private static Room roomInfo(String token, String id) {
        JsonObject room = TestServer.post(token, "room/info", Map.of("room_id", id)).getAsJsonObject("room");
        return new Gson().fromJson(room, Room.class);
    }

    /**
     * Scans the room array of every stream tag, without a token; the first room whose name matches
     * wins, and an unknown name throws AssertionError.
     */
    private static String roomId(String name) {
        for (var shop : TestServer.post(null, "stream.tag/feed", null).getAsJsonArray("streamTags")) {
            for (var room : shop.getAsJsonObject().getAsJsonArray("room")) {
                if (name.equals(room.getAsJsonObject().get("name").getAsString())) {
                    return room.getAsJsonObject().get("_id").getAsString();
                }
            }
        }
        throw new AssertionError("no room " + name);
    }
}
