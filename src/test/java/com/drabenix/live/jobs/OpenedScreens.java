/*
 * Base for tests that open the app's screens. open() builds activities from the app's own intents
 * and records their controllers, and closeScreens tears them down after each test, newest first.
 * openAppAs runs that path through the splash. tapGuardOpen and waitForOwnEntry hold a test until
 * a game screen will take input, and joinClawRoom makes a second user enter a room over the
 * game-rooms websocket.
 */
package com.drabenix.live.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.Flows;
import com.drabenix.live.TestServer;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.activity.WelcomeActivity;
import com.drabenix.live.bean.User;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.RequestSigner;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import adapter.UserAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** For tests that open the app's screens: opens them from intents and closes them after each test. */
abstract class OpenedScreens {

    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty for every test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens a test opened are closed after it, so none stays on the event bus for the next test. */
    @After
    public void closeScreens() {
        // Closes the newest first, so a screen is destroyed before the screen that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            // Skips screens that are already destroyed, for example ones the test finished itself.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The class is loaded by the component's name, so the intent must name its class
            // explicitly; one without a component fails here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits on the wall clock, which the game screens' tap guards read, until a tap more than
     * {@code ms} after the screen's last handled tap (BaseGameActivity.lastExchangeTime) goes
     * through. The looper is not run meanwhile, so nothing stamps that time again before the tap
     * (the coin room's menu, for one, folds itself with a tap ten looper seconds after opening).
     */
    protected static void tapGuardOpen(Activity game, long ms) {
        try {
            java.lang.reflect.Field last = com.drabenix.live.activity.game.BaseGameActivity.class.getDeclaredField("lastExchangeTime");
            last.setAccessible(true);
            // Compares wall-clock milliseconds and passes only when strictly more than ms have
            // gone by; with ms 500 and a last tap at 1000, the loop ends once the clock reads
            // 1501.
            while (System.currentTimeMillis() - last.getLong(game) <= ms) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the game screen has shown its own entry to its room: the user listed among its
     * watchers, which each game screen does on its own user_in (and rebuilds the list then), so a
     * test acts on the room only once the list is there, as a user would.
     */
    protected static void waitForOwnEntry(Activity game) {
        // The id stored for the logged-in user is the one the watcher list must contain.
        String me = AppStorage.getUserId();
        assertTrue("the screen has not entered its room",
                Flows.idleUntil(() -> listsUser(game.getWindow().getDecorView(), me)));
    }

    private static boolean listsUser(View v, String userId) {
        // Only RecyclerViews backed by UserAdapter are checked for the user; every view group,
        // lists included, is still searched child by child below.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof UserAdapter) {
            for (User u : ((UserAdapter) ((RecyclerView) v).getAdapter()).getItems()) {
                // Calling equals on userId keeps a null id in the items from failing.
                if (userId.equals(u.get_id())) {
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (listsUser(((ViewGroup) v).getChildAt(i), userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the app as the user with this mobile, as a stored login does. */
    protected MainActivity openAppAs(String mobile) {
        AppStorage.setAgreeRule(true);
        AppStorage.saveToken(TestServer.get().state().issueToken(mobile));
        // The splash and the main screen both go through open, so both are closed after the test.
        WelcomeActivity welcome = open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        return open(Flows.nextStarted(welcome));
    }

    /** Another user's phone joins a claw room (user_in, signed as MoveCommandSender signs it). */
    protected static WebSocket joinClawRoom(String mobile, String roomId) {
        // The joining user gets its own token from TestServer, separate from the user the screen
        // is logged in as.
        String token = TestServer.get().state().issueToken(mobile);
        String userId = TestServer.get().state().user(mobile).get("_id").getAsString();
        WebSocket ws = new OkHttpClient().newWebSocket(
                new Request.Builder().url(TestServer.get().gameRooms().getBaseUrl() + roomId).build(),
                new WebSocketListener() { });
        long ts = System.currentTimeMillis();
        JsonObject in = new JsonObject();
        in.addProperty("action", "user_in");
        in.addProperty("user_id", userId);
        in.addProperty("room_id", roomId);
        in.addProperty("token", token);
        in.addProperty("ts", ts);
        // The signed string joins user id, secret, timestamp, room id and token in this order,
        // from the same values sent in the fields above.
        in.addProperty("sign", RequestSigner.sign(userId + AppStorage.getSecret() + ts + roomId + token));
        ws.send(in.toString());
        // The socket is returned open; closing it is up to the caller.
        return ws;
    }
}
