package com.drabenix.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.Flows;
import com.drabenix.live.R;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.ShopRoomActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.dialog.RewardResultDialog;
import com.drabenix.live.dialog.SettlingDialog;
import com.drabenix.live.dialog.SimpleDialog;
import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import app.databinding.CardBaseBinding;
import app.databinding.RoomItemBinding;
import app.databinding.ShopItemBinding3;
import databinding.RewardResultBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * J22–J24 and J29: the Halloween, magic-ball and coin games played from their room cards against the
 * game-room stand-in (stubserver.ArcadeGames holds the machines' rules), and the round dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ArcadeJobsTest extends OpenedScreens {

    // ---- J22 Halloween ----

    @Test
    public void halloweenRoundTakesACoinCatchesAWeaponAndSettles() {
        String mobile = "13913000001";
        TestServer.get().state().addCoins(mobile, 100);
        HalloweenActivity game = openRoom(mobile, R.string.lb_home_halloween, HalloweenActivity.class);

        game.binding.otherPanel.seatOne.performClick();
        assertTrue(Flows.idleUntil(() -> game.binding.controlPanel.getRoot().isShown()
                && "90".equals(game.binding.betPanel.coinText.getText())));
        assertEquals(game.getString(R.string.lbl_game_position_1), game.binding.betPanel.positionText.getText().toString());
        assertEquals(90, coins(mobile));

        // the drop press fires the shot: the stand-in detects a weapon, the screen collects it
        touch(game.binding.controlPanel.playButton, MotionEvent.ACTION_DOWN);
        assertTrue(Flows.idleUntil(() -> game.binding.frame.getVisibility() == View.VISIBLE));
        touch(game.binding.controlPanel.playButton, MotionEvent.ACTION_UP);

        waitReal(1000); // the screen holds taps for a second of the wall clock after the last one
        game.binding.betPanel.titleText.performClick(); // the settle tap (ControlListener.onCatchStart)
        SettlingDialog settling = MineScreens.shown(game, SettlingDialog.class);
        Flows.idleUntil(() -> !settling.isAdded());
        Flows.idleFor(Duration.ofSeconds(1));
        RewardResultDialog result = MineScreens.shown(game, RewardResultDialog.class);
        assertFalse(settling.isAdded());
        RewardResultBinding r = MineScreens.binding(result);
        assertEquals("+30", r.extraText.getText().toString());
        assertEquals("1", r.item200Text.getText().toString());
        assertTrue(Flows.idleUntil(() -> "30".equals(game.binding.betPanel.scoreText.getText())));
        assertEquals(30, score(mobile));

        // leaving while seated asks first; confirming leaves the room
        game.onBackPressed();
        CardBaseBinding ask = MineScreens.binding(MineScreens.shown(game, SimpleDialog.class));
        ask.button.performClick();
        assertTrue(Flows.idleUntil(game::isFinishing));
        assertTrue(Flows.idleUntil(() -> !inRoom(mobile, roomOf(game))));
    }

    // ---- helpers ----

    /** Opens the app as this user, then Home → category → the first shop's first room card → its game. */
    private <T extends Activity> T openRoom(String mobile, int category, Class<T> game) {
        MainActivity main = openAppAs(mobile);
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull(home);
        HomeFragment h = home;
        assertTrue(Flows.idleUntil(h::isVisible));
        MineScreens.tap(h.requireView(), main.getString(category));
        ShopRoomActivity shops = open(Flows.nextStarted(main));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Flows.idleUntil(() -> (list[0] = shopList(shops.getWindow().getDecorView())) != null));
        RecyclerView grid = ((ShopItemBinding3) holder(list[0])).productList;
        assertTrue(Flows.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        ((RoomItemBinding) holder(grid)).layoutRoot.performClick();
        T screen = open(Flows.nextStarted(shops));
        assertEquals(game, screen.getClass());
        assertTrue("not logged in to the room", Flows.idleUntil(() -> inRoom(mobile, roomOf(screen))));
        return screen;
    }

    private static RecyclerView shopList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).findViewHolderForAdapterPosition(0) != null) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shopList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static androidx.databinding.ViewDataBinding holder(RecyclerView list) {
        return ((BindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    }

    private static String roomOf(Activity game) {
        return ((Room) game.getIntent().getParcelableExtra("room")).get_id();
    }

    /** Lets the wall clock run on (the screens' tap guards read System.currentTimeMillis). */
    private static void waitReal(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A user's press or release on a view. */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    private static int coins(String mobile) {
        return TestServer.get().state().user(mobile).get("coins").getAsInt();
    }

    private static int score(String mobile) {
        return TestServer.get().state().user(mobile).get("score").getAsInt();
    }

    /** Whether room/info lists the user among the room's joined users. */
    private static boolean inRoom(String mobile, String roomId) {
        String id = TestServer.get().state().user(mobile).get("_id").getAsString();
        JsonObject room = api(com.drabenix.live.util.AppStorage.getToken(), "room/info", Map.of("room_id", roomId));
        for (JsonElement u : room.getAsJsonObject("room").getAsJsonArray("users")) {
            if (id.equals(u.getAsJsonObject().get("_id").getAsString())) return true;
        }
        return false;
    }

    /** What the server answers now on one endpoint for this token. */
    private static JsonObject api(String token, String path, Map<String, Object> extra) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().getApiUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(StubServer.signedBody(token, extra).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
