// Part of the game-room stand-in (GameRoomServer): the numeric protocol of the Halloween,
// magic-ball and coin games (LotoWebSocketMessage). Not the real server.
package stubserver;

import com.google.gson.JsonObject;

/**
 * The games that speak {@code LotoWebSocketMessage}: numeric action/event under the
 * {@code @JsonKey} short keys (e.g. {@code {"1":33,"u1":"..."}}). Every method is called under the
 * StubState lock; answer through {@link GameRoomServer.Session#send} and
 * {@link GameRoomServer#broadcast}.
 */
final class ArcadeRooms {

    private final GameRoomServer server;
    private final StubState state;
    /** The machines and their rules. */
    private final ArcadeGames games;

    ArcadeRooms(GameRoomServer server, StubState state) {
        this.server = server;
        this.state = state;
        this.games = new ArcadeGames(server, state);
    }

    /** A frame of the numeric protocol from one connection. */
    void onMessage(GameRoomServer.Session session, JsonObject message) {
        games.onMessage(session, message);
    }

    /** The connection ended (closed by either side, dropped or failed). */
    void onClosed(GameRoomServer.Session session) {
        games.onClosed(session);
    }

    /** The room went into (true) or out of (false) maintenance. */
    void onMaintenance(String roomId, boolean maintained) {
        games.onMaintenance(roomId, maintained);
    }
}
