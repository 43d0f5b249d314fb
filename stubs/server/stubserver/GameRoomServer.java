// Stand-in for the game-room server (the real one runs the machines and cannot be had here): a
// plain WebSocket server on 127.0.0.1 (OkHttp's MockWebServer upgrades each connection) at the
// "websocket" address that room/info gives, ws://127.0.0.1:PORT/ws/<room id>. It lets the app's
// game code run; it is not the real server. StubServer starts and stops it with the HTTP
// stand-in; both keep their rooms and users in the one StubState.
package stubserver;

import com.google.gson.JsonElement;
import com.drabenix.live.util.RequestSigner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The rooms' real-time connections: one {@link Session} per connection to {@code /ws/<room id>}
 * of a room that StubState holds (any other path answers 404). Each text frame is parsed as a
 * JSON object and, under the StubState lock, handed on by its form:
 * <ul>
 *   <li>a string {@code "action"} ({@code LotoWebSocketMessage1}, the claw machine) to
 *   {@link ClawRooms};</li>
 *   <li>anything else (the numeric {@code LotoWebSocketMessage}, {@code @JsonKey} short keys such
 *   as {@code {"1":33,...}}, the other three games) to {@link ArcadeRooms}.</li>
 * </ul>
 * Frames that are not a JSON object are dropped. A connection that ends (closed by either side,
 * dropped or failed) is passed to both games' {@code onClosed}, once.
 *
 * <p>For tests: {@link #maintain} puts a room into or out of maintenance, {@link #drop} drops
 * connections (the app reconnects), {@link #setAway} refuses every connection until called off.
 */
public final class GameRoomServer {

    public static final String PATH = "/ws/";

    /** One connection to one room. */
    public static final class Session {
        final String roomId;
        private volatile WebSocket socket;
        private boolean ended;

        Session(String roomId) {
            this.roomId = roomId;
        }

        public String roomId() {
            return roomId;
        }

        /** Sends one text frame (the object's JSON); false when the connection is gone. */
        public boolean send(JsonObject message) {
            WebSocket s = socket;
            return s != null && s.send(message.toString());
        }

        /** Ends the connection from the server's side (close code 1001, going away). */
        void drop() {
            WebSocket s = socket;
            if (s != null) s.close(1001, "going away");
        }
    }

    private final StubState state;
    private final ClawRooms claw;
    private final ArcadeRooms arcade;
    private final Map<String, Set<Session>> rooms = new LinkedHashMap<>();   // room _id -> open sessions
    private MockWebServer server;
    private volatile boolean away;

    GameRoomServer(StubState state) {
        this.state = state;
        this.claw = new ClawRooms(this, state);
        this.arcade = new ArcadeRooms(this, state);
    }

    synchronized void start() throws IOException {
        if (server != null) return;
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    synchronized void stop() {
        if (server == null) return;
        drop(null);
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
        server = null;
    }

    public int getPort() {
        return server.getPort();
    }

    /** "ws://127.0.0.1:PORT/ws/", the room id follows. */
    public String getBaseUrl() {
        return "ws://127.0.0.1:" + getPort() + PATH;
    }

    // ---- for tests ----------------------------------------------------------------------

    /**
     * Puts the room into (true) or out of (false) maintenance: room/info then refuses it (the
     * app's "机器维护中") or serves it again, and the games tell the room's connections.
     */
    public void maintain(String roomId, boolean maintained) {
        synchronized (state) {
            state.setMaintained(roomId, maintained);
            claw.onMaintenance(roomId, maintained);
            arcade.onMaintenance(roomId, maintained);
        }
    }

    /** Closes the open connections of a room (null: of every room); the count closed. */
    public int drop(String roomId) {
        List<Session> all = new ArrayList<>();
        synchronized (state) {
            for (Map.Entry<String, Set<Session>> e : rooms.entrySet()) {
                if (roomId == null || roomId.equals(e.getKey())) all.addAll(e.getValue());
            }
        }
        for (Session s : all) s.drop();
        return all.size();
    }

    /** Away: every connection is refused (HTTP 503) and the open ones are dropped, until set back. */
    public void setAway(boolean away) {
        this.away = away;
        if (away) drop(null);
    }

    /** Open connections to a room. */
    public int connections(String roomId) {
        synchronized (state) {
            Set<Session> s = rooms.get(roomId);
            return s == null ? 0 : s.size();
        }
    }

    // ---- for the games (called under the state lock) --------------------------------------

    /** The open connections of a room, in the order they came. */
    List<Session> sessions(String roomId) {
        Set<Session> s = rooms.get(roomId);
        return s == null ? new ArrayList<>() : new ArrayList<>(s);
    }

    /** Sends the message to every open connection of the room. */
    void broadcast(String roomId, JsonObject message) {
        for (Session s : sessions(roomId)) s.send(message);
    }

    /**
     * The user of a join to this connection's room, signed as the app signs it (userId + secret + ts
     * + roomId + token); null when the token, user, room, time or sign does not hold.
     */
    JsonObject signedJoin(Session session, String userId, String token, String roomId, String ts, String sign) {
        JsonObject user = state.userByToken(token);
        if (user == null || !StubState.id(user).equals(userId) || !session.roomId().equals(roomId) || ts == null) return null;
        return RequestSigner.sign(userId + RequestSigner.SECRET + ts + roomId + token).equalsIgnoreCase(sign) ? user : null;
    }

    // ---- connections ----------------------------------------------------------------------

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath().split("\\?", 2)[0];
        String roomId = path.startsWith(PATH) ? path.substring(PATH.length()) : "";
        synchronized (state) {
            if (roomId.isEmpty() || state.roomById(roomId) == null) {
                return new MockResponse().setResponseCode(404);
            }
        }
        if (away) return new MockResponse().setResponseCode(503);
        Session session = new Session(roomId);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                session.socket = webSocket;
                synchronized (state) {
                    rooms.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(session);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject message;
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) return;
                    message = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                synchronized (state) {
                    if (session.ended) return;
                    JsonElement action = message.get("action");
                    if (action != null && action.isJsonPrimitive() && action.getAsJsonPrimitive().isString()) {
                        claw.onMessage(session, message);
                    } else {
                        arcade.onMessage(session, message);
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                ended(session);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                ended(session);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                ended(session);
            }
        });
    }

    private void ended(Session session) {
        synchronized (state) {
            if (session.ended) return;
            session.ended = true;
            Set<Session> s = rooms.get(session.roomId);
            if (s != null) s.remove(session);
            claw.onClosed(session);
            arcade.onClosed(session);
        }
    }
}
