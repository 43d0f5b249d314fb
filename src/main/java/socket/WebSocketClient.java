package socket;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.network.websocket.LotoWebSocketMessage1;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import event.EnterRoomEvent;
import event.ReconnectFailEvent;
import event.WebSocketReconnectEvent;
import json.JsonKeyNaming;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The game room's real-time connection (one per game screen), on OkHttp's WebSocket.
 * <p>
 * {@code numeric} selects the protocol: {@code true} = {@link LotoWebSocketMessage} (numeric action/event,
 * written and read with the {@code @JsonKey} short keys, e.g. {@code {"1":33,"u1":"..."}}); {@code false} =
 * {@link LotoWebSocketMessage1} (string action, plain field names, e.g. {@code {"action":"user_in",...}}),
 * used by the claw machine. Every text frame is parsed into that class and handed to the handler as
 * {@code Message.obj} ({@code what} = the numeric action, else 0); frames that are not valid JSON are dropped.
 * <p>
 * Events: {@link EnterRoomEvent} each time the socket opens (signIn false on the first open, true after a
 * reconnect, so the login carries action_from 0); {@link WebSocketReconnectEvent} before that event when a
 * lost connection was re-established; {@link ReconnectFailEvent} when a lost (or never opened) connection could
 * not be re-opened in {@value #MAX_RETRIES} retries (it then stays down until {@link #refresh()}).
 * A connection that fails or is closed by the server is retried every {@value #RETRY_DELAY_MS} ms;
 * {@link #disconnect()} / {@link #close()} end it for good.
 */
public class WebSocketClient {

    static final int MAX_RETRIES = 5;
    static final long RETRY_DELAY_MS = 3000;

    private static OkHttpClient sharedClient;

    private final boolean numeric;
    private final String url;
    private final String roomId;
    private final Gson gson;
    private final ScheduledExecutorService retryExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "room-socket-retry");
        t.setDaemon(true);
        return t;
    });

    private Handler handler;
    private WebSocket webSocket;
    /** Bumped for every new socket, so callbacks of an old one are ignored. */
    private int generation;
    private boolean closedByUser;
    private boolean everOpened;
    private int failures;

    public WebSocketClient(boolean numeric, String url) {
        this.numeric = numeric;
        this.url = url;
        this.gson = numeric ? JsonKeyNaming.gson() : new Gson();
        String path = url == null ? "" : url.split("\\?")[0];
        this.roomId = path.substring(path.lastIndexOf('/') + 1);
    }

    private static synchronized OkHttpClient client() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .pingInterval(15, TimeUnit.SECONDS)
                    .build();
        }
        return sharedClient;
    }

    /** Receives every parsed message as {@code msg.obj}. */
    public synchronized void setHandler(Handler handler) {
        this.handler = handler;
    }

    public synchronized void connect() {
        closedByUser = false;
        if (webSocket != null) {
            return;
        }
        open(++generation);
    }

    /** Retries now, with a fresh retry budget, if the connection is down; otherwise nothing. */
    public synchronized void refresh() {
        if (closedByUser) {
            return;
        }
        failures = 0;
        if (webSocket == null) {
            open(++generation);
        }
    }

    /** Closes the socket (queued messages are still written first) and stops reconnecting. */
    public synchronized void disconnect() {
        closedByUser = true;
        generation++;
        if (webSocket != null) {
            webSocket.close(1000, "bye");
            webSocket = null;
        }
    }

    /** {@link #disconnect()}, and no further message reaches the handler. */
    public synchronized void close() {
        disconnect();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        retryExecutor.shutdownNow();
    }

    /** Numeric protocol: written with the {@code @JsonKey} short keys. False if not sent. */
    public boolean sendMessage(LotoWebSocketMessage message) {
        return send(JsonKeyNaming.gson().toJson(message));
    }

    /** String protocol (claw machine). False if not sent. */
    public boolean sendCommand(LotoWebSocketMessage1 message) {
        return send(new Gson().toJson(message));
    }

    private boolean send(String text) {
        WebSocket ws;
        synchronized (this) {
            ws = webSocket;
        }
        return ws != null && ws.send(text);
    }

    private void open(int gen) {
        Request request = new Request.Builder().url(url).build();
        webSocket = client().newWebSocket(request, new Listener(gen));
    }

    private void onOpened(int gen) {
        boolean reconnected;
        synchronized (this) {
            if (gen != generation || closedByUser) {
                return;
            }
            failures = 0;
            reconnected = everOpened;
            everOpened = true;
        }
        if (reconnected) {
            EventBus.getDefault().post(new WebSocketReconnectEvent());
        }
        EventBus.getDefault().post(new EnterRoomEvent(roomId, reconnected));
    }

    private void onText(int gen, String text) {
        Object message;
        try {
            message = gson.fromJson(text, numeric ? LotoWebSocketMessage.class : LotoWebSocketMessage1.class);
        } catch (RuntimeException e) {
            return;
        }
        synchronized (this) {
            if (gen != generation || closedByUser || handler == null || message == null) {
                return;
            }
            Integer action = numeric ? ((LotoWebSocketMessage) message).action : null;
            Message msg = Message.obtain(handler, action == null ? 0 : action, message);
            handler.sendMessage(msg);
        }
    }

    private void onEnded(int gen) {
        boolean giveUp;
        synchronized (this) {
            if (gen != generation || closedByUser) {
                return;
            }
            generation++;
                webSocket = null;
            failures++;
            giveUp = failures > MAX_RETRIES;
            if (!giveUp) {
                int next = generation;
                try {
                    retryExecutor.schedule(() -> retry(next), RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
                } catch (RuntimeException ignored) {
                    // executor shut down: the client was closed meanwhile
                }
            }
        }
        if (giveUp) {
            EventBus.getDefault().post(new ReconnectFailEvent());
        }
    }

    private synchronized void retry(int gen) {
        if (gen != generation || closedByUser || webSocket != null) {
            return;
        }
        open(gen);
    }

    private class Listener extends WebSocketListener {
        private final int gen;

        Listener(int gen) {
            this.gen = gen;
        }

        @Override
        public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
            onOpened(gen);
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
            onText(gen, text);
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
            onText(gen, bytes.utf8());
        }

        @Override
        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            webSocket.close(1000, null);
            onEnded(gen);
        }

        @Override
        public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            onEnded(gen);
        }

        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
            onEnded(gen);
        }
    }
}
