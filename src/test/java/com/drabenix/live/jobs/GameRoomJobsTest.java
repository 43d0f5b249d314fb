/*
 * Exercises claw-machine rooms end to end. Each test opens the app as a given user, goes to the
 * claw shops (clawShops), taps a named room card (enter) and drives GrabDollActivity. Results are
 * checked against TestServer's HTTP endpoints and its StubState. The room-name constants pick
 * machines with different prices, camera kinds and entry rules. The video tests reach into
 * GameRoomFragment and its player objects by reflection (field) to see connections, tracks and
 * players. The connection test registers an Events recorder on EventBus for the room client's
 * posts. Server switches such as setAway and setVideoOnly are cleared in finally blocks.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.DollDetailActivity;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.ShopRoomActivity;
import com.drabenix.live.activity.game.GrabDollActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.User;
import com.drabenix.live.dialog.ExchangeDialog;
import com.drabenix.live.dialog.RechargeDialog;
import com.drabenix.live.dialog.ReportRoomDialog;
import com.drabenix.live.dialog.ResultDialog;
import com.drabenix.live.dialog.SimpleDialog;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.webrtc.GameRoomFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adapter.RoomAdapter;

import app.databinding.CardBaseBinding;

import event.EnterRoomEvent;
import event.ReconnectFailEvent;
import event.WebSocketReconnectEvent;
import okhttp3.WebSocket;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

/**
 * Room video, room connection, claw machine (with its stops and the room report),
 * each from a claw-machine room card: Home → 抓娃娃 → the shop's row → the card; against the HTTP
 * and the game-room stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, as HomeJobsTest
public class GameRoomJobsTest extends OpenedScreens {

    private static final String CLAW = "小熊机 1号";   // 20 coins, WebRTC camera
    private static final String FLV = "兔子机 2号";    // 30 coins, FLV camera only
    private static final String VIP = "小猪机 VIP";    // 50 coins, VIP 3
    /**
     * room/info refuses this room, so its card never opens a game.
     */
    private static final String MAINTAINED = "小鸭机 3号";

    /**
     * Taken once per test instance from the server, and used for seeding coins and reading
     * balances and reports.
     */
    private final StubState state = TestServer.get().state();

    // ---- claw machine ----

    @Test
    public void clawRoundsWonAndLostThenLeave() {
        String mobile = "13911000001";
        state.addCoins(mobile, 100);
        GrabDollActivity game = enter(clawShops(mobile), CLAW);
        // The id the app stored at login, compared with the watcher list and the room's users.
        String me = AppStorage.getUserId();
        assertTrue(ShadowToast.showedToast("您自己进入了房间"));
        // The user shows among the screen's watchers and in the server's room users.
        assertTrue(watchers(game).contains(me));
        assertTrue(roomUsers(CLAW).contains(me));

        // won: two moves right, three front and one back put the claw over the doll
        play(game);
        // The first round charges 20 coins: 100 → 80.
        assertEquals(80, coins(mobile));
        press(game.binding.rightButton);
        press(game.binding.rightButton);
        press(game.binding.upButton);
        press(game.binding.upButton);
        press(game.binding.upButton);
        press(game.binding.downButton);
        View result = grab(game);
        // The result dialog shows the success text.
        MineScreens.find(result, game.getString(R.string.dialog_verify_success));
        // grab/feed.doll lists the prizes won; there is exactly one, this machine's doll.
        JsonArray prizes = TestServer.post(AppStorage.getToken(), "grab/feed.doll", Map.of()).getAsJsonArray("grabs");
        assertEquals(1, prizes.size());
        assertEquals("棕色小熊", prizes.get(0).getAsJsonObject().getAsJsonObject("doll").get("name").getAsString());
        // Confirming closes the result so the next round can start.
        MineScreens.tap(result, game.getString(R.string.la_confirm));

        // lost: a grab where the claw starts
        waitFree(game);
        play(game);
        MineScreens.find(grab(game), game.getString(R.string.dialog_verify_failed));
        // The second round charges another 20: 80 → 60.
        assertEquals(60, coins(mobile));
        JsonArray records = TestServer.post(AppStorage.getToken(), "grab/feed", Map.of()).getAsJsonArray("grabs");
        assertEquals(2, records.size());
        // Index 0 has status 0 and index 1 status 1, matching the lost second round and the won
        // first round.
        assertEquals(0, records.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, records.get(1).getAsJsonObject().get("status").getAsInt());

        waitFree(game);
        game.binding.exitButton.performClick();
        // Checked straight after the tap: with no round running, exit finishes at once without
        // asking.
        assertTrue(game.isFinishing());
        // The server drops the user from the room once the screen has left.
        assertTrue(Flows.idleUntil(() -> !roomUsers(CLAW).contains(me)));
    }

    @Test
    public void playStopsBeforeARound() {
        String mobile = "13911000002";
        ShopRoomActivity shops = clawShops(mobile);

        // a machine under maintenance: room/info refuses it and the card says so
        tapCard(shops, MAINTAINED);
        assertTrue(Flows.idleUntil(() -> "机器维护中,请换个房间试试".equals(ShadowToast.getTextOfLatestToast())));
        // The refused card starts no activity.
        assertNull(org.robolectric.Shadows.shadowOf(shops).getNextStartedActivity());

        GrabDollActivity vip = enter(shops, VIP);
        vip.binding.playButton.performClick();
        // This user is not VIP 3, so play opens the recharge dialog.
        MineScreens.shown(vip, RechargeDialog.class);
        vip.binding.exitButton.performClick();

        GrabDollActivity claw = enter(shops, CLAW);
        claw.binding.playButton.performClick();
        // The user has no coins yet, so play shows the toast and opens the exchange dialog.
        assertEquals("金币不足,请充值!", ShadowToast.getTextOfLatestToast());
        MineScreens.shown(claw, ExchangeDialog.class);
        claw.binding.exitButton.performClick();

        // another player's round in progress: the machine is watched, not played
        WebSocket other = otherPlayer("13911000003", roomId(FLV));
        try {
            state.addCoins(mobile, 100);
            GrabDollActivity occupied = enter(shops, FLV);
            // Two watchers: the other player and this user.
            assertEquals(2, watchers(occupied).size());
            occupied.binding.playButton.performClick();
            assertEquals("围观中,不可上机!", ShadowToast.getTextOfLatestToast());
            // The refused play charges nothing.
            assertEquals(100, coins(mobile));
        } finally {
            // 1000 is the WebSocket normal-closure code; closing in finally frees the machine for
            // other tests.
            other.close(1000, null);
        }
    }

    @Test
    public void quittingWhilePlayingAsksFirstAndLosesTheRound() {
        String mobile = "13911000004";
        // Exactly 20 coins pay for one round at this room's price.
        state.addCoins(mobile, 20);
        GrabDollActivity game = enter(clawShops(mobile), CLAW);
        play(game);

        game.binding.exitButton.performClick();
        // With a round running, exit asks instead of finishing.
        assertFalse(game.isFinishing());
        SimpleDialog ask = MineScreens.shown(game, SimpleDialog.class);
        ((CardBaseBinding) MineScreens.binding(ask)).button.performClick();
        assertTrue(Flows.idleUntil(game::isFinishing));
        // The quit round is still recorded as a grab.
        assertTrue(Flows.idleUntil(() -> TestServer.post(AppStorage.getToken(), "grab/feed", Map.of()).getAsJsonArray("grabs").size() == 1));
        // Its 20 coins are spent.
        assertEquals(0, coins(mobile));
    }

    @Test
    public void dollDetailAndRoomReportFromTheRoom() {
        GrabDollActivity game = enter(clawShops(StubState.TEST_MOBILE), CLAW);   // the detail button is a VIP's

        game.binding.detailText.performClick();
        Intent detail = Flows.nextStarted(game);
        assertEquals(DollDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonArray images = roomInfo(CLAW).getAsJsonObject("doll").getAsJsonArray("descimgs");
        List<String> expected = new ArrayList<>();
        for (JsonElement e : images) expected.add(e.getAsString());
        // The detail screen gets the doll's description images in the order room/info lists them.
        assertEquals(expected, detail.getStringArrayListExtra("desc_images"));
        DollDetailActivity page = open(detail);
        RecyclerView list = find(page.getWindow().getDecorView(), RecyclerView.class);
        // The detail page lists both images.
        assertEquals(2, list.getAdapter().getItemCount());

        MineScreens.tap(game.getWindow().getDecorView(), game.getString(R.string.la_rules));
        ReportRoomDialog report = MineScreens.shown(game, ReportRoomDialog.class);
        // Chooses a report reason by its text, then submits.
        MineScreens.tap(report.requireView(), "娃娃卡住");
        MineScreens.tap(report.requireView(), game.getString(R.string.la_submit));
        assertTrue(Flows.idleUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> reports = state.roomReports(roomId(CLAW));
        // The newest report is the last one in the server's list for this room.
        JsonObject last = reports.get(reports.size() - 1);
        assertEquals("娃娃卡住", last.get("content").getAsString());
        // The report is stored with type 1 and the chosen text.
        assertEquals(1, last.get("type").getAsInt());
    }

    // ---- room video ----

    @Test
    public void roomVideoOverWebRtcOrFlvAndAPlayerFailureAsksForTheStreamAgain() throws Exception {
        ShopRoomActivity shops = clawShops("13911000005");

        GrabDollActivity webrtc = enter(shops, CLAW);
        GameRoomFragment video = video(webrtc);
        // The claw room's pull URL uses the webrtc scheme.
        assertTrue(video.requireArguments().getString("pullUrl").startsWith("webrtc://"));
        // the SRS answer of the stand-in's /rtc/v1/play/ gives the peer connection its tracks
        assertTrue(Flows.idleUntil(() -> field(video, "audioTrack") != null));
        // The WebRTC renderer is shown and the FLV player view hidden.
        assertTrue(find(video.requireView(), org.webrtc.SurfaceViewRenderer.class).isShown());
        assertFalse(find(video.requireView(), NodePlayerView.class).isShown());
        webrtc.binding.exitButton.performClick();

        GrabDollActivity flv = enter(shops, FLV);
        GameRoomFragment player = video(flv);
        // The FLV room's pull URL ends in .flv and uses the player view.
        assertTrue(player.requireArguments().getString("pullUrl").endsWith(".flv"));
        assertTrue(find(player.requireView(), NodePlayerView.class).isShown());
        NodePlayer first = (NodePlayer) field(player, "nodePlayer");
        // The player is running before the failure is reported.
        assertTrue(first.isPlaying());

        // the player reports a lost stream (1003): the screen asks room/info again and plays what it gives
        ((NodePlayerDelegate) field(first, "delegate")).onEventCallback(first, 1003, "视频开始重连");
        // Polls until the fragment holds a player other than the first one.
        assertTrue(Flows.idleUntil(() -> field(player, "nodePlayer") != first));
        NodePlayer second = (NodePlayer) field(player, "nodePlayer");
        assertNotSame(first, second);
        assertFalse(first.isPlaying());
        // The old player was stopped and released, not only replaced.
        assertTrue((Boolean) field(first, "released"));
        assertTrue(second.isPlaying());
        // The new player plays the pull URL room/info gives now.
        assertEquals(roomInfo(FLV).getAsJsonObject("rtmp").get("pullurl").getAsString(), field(second, "inputUrl"));
    }

    @Test
    public void cameraSwitchWhilePlayingAWebRtcRoomConnectsToTheNewStream() {
        String mobile = "13911000007";
        state.addCoins(mobile, 100);
        GrabDollActivity game = enter(clawShops(mobile), CLAW);
        GameRoomFragment video = video(game);
        assertTrue(Flows.idleUntil(() -> field(video, "audioTrack") != null));
        // Kept for comparison, since the camera switch should replace the peer connection.
        Object first = field(video, "pullConnection");
        play(game);
        game.binding.cameraSwitchButton.performClick(); // camera_switch: the stand-in answers stream_update
        assertTrue(Flows.idleUntil(() -> field(video, "pullConnection") != null && field(video, "pullConnection") != first));
        // The round is finished and the machine freed so the test leaves it idle.
        grab(game);
        waitFree(game);
    }

    @Test
    public void anFlvRoomPausedAndResumedPlaysOnOnePlayerPolledByOneLoop() throws Exception {
        GrabDollActivity game = enter(clawShops("13911000009"), FLV);
        GameRoomFragment video = video(game);
        // The first player, which the pauses below should release.
        NodePlayer first = (NodePlayer) field(video, "nodePlayer");
        for (int i = 0; i < 3; i++) {   // the user leaves the app and comes back, three times
            // Capping the fragment at STARTED and then RESUMED acts like the user leaving the app
            // and coming back.
            game.getSupportFragmentManager().beginTransaction().setMaxLifecycle(video, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
            game.getSupportFragmentManager().beginTransaction().setMaxLifecycle(video, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        }
        // The player from before the pauses has been released.
        assertTrue((Boolean) field(first, "released"));
        assertTrue(((NodePlayer) field(video, "nodePlayer")).isPlaying());
        // each polling loop reports the network level every 2 s
        java.util.concurrent.atomic.AtomicInteger reports = new java.util.concurrent.atomic.AtomicInteger();
        video.setPlayerCallback(new GameRoomFragment.PlayerCallBack() {
            @Override public void onNetworkStatus(int level) { reports.incrementAndGet(); }
            @Override public void onConnectionChange(org.webrtc.PeerConnection.PeerConnectionState state) { }
            @Override public void onDelay(Long delay) { }
        });
        // Real time: with one loop reporting every 2 s, 4.1 s gives at most 3 reports; more loops
        // running would give more.
        Thread.sleep(4100);
        assertTrue(reports.get() + " reports", reports.get() <= 3);

        // the system's word that the screen went off, then that the user unlocked it, reaches the game
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Duration.ZERO runs only what is already queued, which delivers the broadcast.
        Flows.idleFor(java.time.Duration.ZERO);
        assertFalse(receiver.ScreenStateReceiver.isScreenOn());
        game.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Flows.idleFor(java.time.Duration.ZERO);
        assertTrue(receiver.ScreenStateReceiver.isUserPresent());
    }

    @Test
    public void aWebRtcCameraWithoutSoundStillConnects() {
        // The video-only switch is cleared in finally, so later tests get sound again.
        TestServer.get().setVideoOnly(true);
        try {
            GameRoomFragment video = video(enter(clawShops("13911000008"), CLAW));
            // Polls until a peer connection exists and reads its state field as CONNECTED.
            assertTrue(Flows.idleUntil(() -> field(video, "pullConnection") != null
                    && field(field(video, "pullConnection"), "connectionState") == org.webrtc.PeerConnection.PeerConnectionState.CONNECTED));
            // No audio track was made for a stream without sound.
            assertNull(field(video, "audioTrack"));
        } finally {
            TestServer.get().setVideoOnly(false);
        }
    }

    // ---- room connection ----

    @Test
    public void connectionReconnectsAndJoinsAgainAndGivesUpWhenTheServerStaysAway() {
        Events events = new Events();
        // Registered before entering, so the first enter post is recorded; unregistered in
        // finally.
        EventBus.getDefault().register(events);
        try {
            GrabDollActivity game = enter(clawShops("13911000006"), CLAW);
            String me = AppStorage.getUserId();
            // Entering posts exactly one plain enter.
            assertEquals(List.of("enter"), events.seen);

            // Dropping the room's connection makes the client reconnect and join again.
            TestServer.get().gameRooms().drop(roomId(CLAW));
            // Retries run on the clock, so the wait is 10 s of real time.
            assertTrue(waitUp(() -> events.seen.size() == 3, 10));
            assertEquals(List.of("enter", "reconnect", "enter again"), events.seen);
            // After joining again, the user is back among the room's users and the watchers.
            assertTrue(Flows.idleUntil(() -> roomUsers(CLAW).contains(me)));
            assertTrue(watchers(game).contains(me));

            TestServer.get().gameRooms().setAway(true);
            // With the server away, retries run out within 30 s and the client posts its failure.
            assertTrue(waitUp(() -> events.seen.contains("failed"), 30));
            // No connection to the room is left once the client has given up.
            assertEquals(0, TestServer.get().gameRooms().connections(roomId(CLAW)));
            assertFalse(roomUsers(CLAW).contains(me));
        } finally {
            TestServer.get().gameRooms().setAway(false);
            EventBus.getDefault().unregister(events);
        }
    }

    /** What the room client posts, in order. */
    public static final class Events {
        /**
         * Synchronized because the test thread reads it while EventBus, by default, calls
         * subscribers on the thread that posts.
         */
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onEnter(EnterRoomEvent e) {
            // isSignIn marks an entry made when joining again after a reconnect.
            seen.add(e.isSignIn() ? "enter again" : "enter");
        }

        @Subscribe
        public void onReconnect(WebSocketReconnectEvent e) {
            seen.add("reconnect");
        }

        @Subscribe
        public void onFailed(ReconnectFailEvent e) {
            seen.add("failed");
        }
    }

    // ---- steps ----

    /** Opens the app as this user and the claw machines' shops from the Home tab's 抓娃娃. */
    private ShopRoomActivity clawShops(String mobile) {
        MainActivity main = openAppAs(mobile);
        View root = main.getWindow().getDecorView();
        String grabber = main.getString(R.string.lb_home_grabber);
        // Waits until the Home tab's claw label is shown before tapping it.
        assertTrue(Flows.idleUntil(() -> !MineScreens.all(root, grabber).isEmpty()));
        MineScreens.tap(root, grabber);
        // The tap starts the shop list, which is launched and returned.
        return open(Flows.nextStarted(main));
    }

    /** Taps the room's card; the game screen, once its join was answered. */
    private GrabDollActivity enter(ShopRoomActivity shops, String room) {
        tapCard(shops, room);
        GrabDollActivity game = open(Flows.nextStarted(shops));
        // The game screen is returned only after its own join was answered.
        waitForOwnEntry(game);
        return game;
    }

    private static void tapCard(ShopRoomActivity shops, String room) {
        View root = shops.getWindow().getDecorView();
        RecyclerView[] grid = new RecyclerView[1];
        // A one-slot array lets the lambda hand out the grid it found.
        assertTrue(Flows.idleUntil(() -> (grid[0] = roomGrid(root)) != null));
        List<String> names = new ArrayList<>();
        // Card names in adapter order, so the card's position can be found by its name.
        for (Room r : ((RoomAdapter) grid[0].getAdapter()).getItems()) names.add(r.getName());
        // Scrolls to the card's adapter position so its view gets bound.
        grid[0].scrollToPosition(names.indexOf(room));   // the user scrolls the card into view
        // Waits until the card's text is in the view tree before tapping it.
        assertTrue(Flows.idleUntil(() -> !MineScreens.all(root, room).isEmpty()));
        MineScreens.tap(root, room);
    }

    /** The room cards of the shop's row. */
    private static RecyclerView roomGrid(View v) {
        // Depth-first, returns the first RecyclerView backed by a RoomAdapter with at least one
        // room.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof RoomAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = roomGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drops a coin and waits for the machine to take it. */
    private static void play(GrabDollActivity game) {
        game.binding.playButton.performClick();
        // The tips text changes to the start message once the machine has taken the coin.
        assertTrue(Flows.idleUntil(() -> game.getString(R.string.start_playgame).contentEquals(game.binding.tipsText.getText())));
    }

    /** Waits until the machine is free again (room_update after a round). */
    private static void waitFree(GrabDollActivity game) {
        // The tips text returns to the composite message when the room is free again.
        assertTrue(Flows.idleUntil(() -> game.getString(R.string.play_tips_composite).contentEquals(game.binding.tipsText.getText())));
    }

    /** Grabs; the result dialog's view. */
    private static View grab(GrabDollActivity game) {
        MineScreens.tap(game.getWindow().getDecorView(), game.getString(R.string.la_grab));
        // Waits for both the fragment and its view, since the view is made after the fragment is
        // added.
        assertTrue(Flows.idleUntil(() -> game.getSupportFragmentManager().findFragmentByTag("ResultDialog") != null
                && game.getSupportFragmentManager().findFragmentByTag("ResultDialog").getView() != null));
        return game.getSupportFragmentManager().findFragmentByTag("ResultDialog").requireView();
    }

    /** A press and release of a D-pad button. */
    private static void press(View button) {
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at (1, 1), inside the button.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @SuppressWarnings("unchecked")
    private static List<String> watchers(GrabDollActivity game) {
        List<String> ids = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = game.binding.mRecyclerView.getAdapter();
        // With no adapter yet, the list is empty.
        if (adapter != null) {
            for (User u : ((BaseRecyclerAdapter<User>) adapter).getItems()) ids.add(u.get_id());
        }
        return ids;
    }

    private static GameRoomFragment video(GrabDollActivity game) {
        // Waits until the video fragment in frameLayout is resumed.
        assertTrue(Flows.idleUntil(() -> game.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null
                && game.getSupportFragmentManager().findFragmentById(R.id.frameLayout).isResumed()));
        Fragment f = game.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return (GameRoomFragment) f;
    }

    /**
     * Another player's phone in the room: joins and drops a coin as MoveCommandSender does;
     * returns once the machine has taken the coin.
     */
    private WebSocket otherPlayer(String mobile, String roomId) {
        // 30 coins pay for exactly one round in the FLV room, so a balance of 0 shows the drop was
        // taken.
        state.addCoins(mobile, 30);
        String userId = state.user(mobile).get("_id").getAsString();
        WebSocket ws = joinClawRoom(mobile, roomId);
        JsonObject drop = new JsonObject();
        // The drop message names the user and the room.
        drop.addProperty("action", "user_drop");
        drop.addProperty("user_id", userId);
        drop.addProperty("room_id", roomId);
        ws.send(drop.toString());
        // 5 s of real time for the server to charge the coin.
        assertTrue(waitUp(() -> coins(mobile) == 0, 5));
        return ws;
    }

    private int coins(String mobile) {
        return state.user(mobile).get("coins").getAsInt();
    }

    private String roomId(String name) {
        return roomInfo(name).get("_id").getAsString();
    }

    /** room/info of the claw room with this name, as the stand-in answers now. */
    private static JsonObject roomInfo(String name) {
        // room_type 0 and room_subtype 0 select the claw shops; every room of every shop is
        // searched for the name.
        JsonArray shops = TestServer.post(AppStorage.getToken(), "stream.tag/feed.room", Map.of("room_type", 0, "room_subtype", 0))
                .getAsJsonArray("streamTags");
        for (JsonElement s : shops) {
            for (JsonElement r : s.getAsJsonObject().getAsJsonArray("room")) {
                if (name.equals(r.getAsJsonObject().get("name").getAsString())) {
                    String id = r.getAsJsonObject().get("_id").getAsString();
                    // The room's details are fetched by its id, with rtc set to 1.
                    return TestServer.post(AppStorage.getToken(), "room/info", Map.of("room_id", id, "rtc", 1)).getAsJsonObject("room");
                }
            }
        }
        // Thrown when no shop lists a room with this name.
        throw new AssertionError("no room " + name);
    }

    private static List<String> roomUsers(String name) {
        List<String> ids = new ArrayList<>();
        JsonObject room = roomInfo(name);
        for (JsonElement u : room.getAsJsonArray("users")) ids.add(u.getAsJsonObject().get("_id").getAsString());
        // Checks the server's usercount against the users it lists.
        assertEquals(ids.size(), room.get("usercount").getAsInt());
        return ids;
    }

    /** Runs the main looper until the condition holds or the seconds pass (the client's retries run on the clock). */
    private static boolean waitUp(java.util.function.BooleanSupplier condition, int seconds) {
        // The deadline is real time; each Flows.idleUntil call runs the looper until it gives up,
        // then the loop calls it again.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (Flows.idleUntil(condition)) return true;
        }
        // One last direct check after the deadline.
        return condition.getAsBoolean();
    }

    private static Object field(Object o, String name) {
        // Walks up the class chain, so fields declared in a superclass are found too.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass's
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Thrown when no class in the chain declares the field.
        throw new IllegalArgumentException(name);
    }

    /**
     * Depth-first: returns the view itself when it has the type, else the first match among its
     * children, else null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
