// Part of the game-room stand-in (GameRoomServer): the claw machine's string protocol
// (LotoWebSocketMessage1), answered as GrabDollActivity's handler reads it. A plain machine of its
// own, not the real server; its grab rule is below.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Claw-machine rooms. Received (as MoveCommandSender sends them) and answered:
 * <ul>
 *   <li>{@code user_in} {user_id, token, ts, room_id, sign}: the token's user must be user_id and
 *   sign = md5(user_id + secret + ts + room_id + token); the user joins (room/info lists the joined
 *   users) and the room gets {@code user_in} with the user and, while someone plays, their
 *   {@code grabuser}. A join that fails these checks is not answered.</li>
 *   <li>{@code user_drop}: a joined user starts a round when the room is not in maintenance, no one
 *   plays, a VIP room (vip &ge; 1) has a VIP user and the user has the room's price in coins, which
 *   is taken (user/info shows it, bill/feed lists it); the room gets {@code user_drop} with
 *   {@code countdown} {@value #COUNTDOWN} s. Otherwise nothing is answered.</li>
 *   <li>{@code move_front/back/left/right}: the player's claw moves one cell; {@code move_stop}
 *   stops it (no answer to either).</li>
 *   <li>{@code move_grab}: the round ends; the room gets {@code room_ret} (result "ok" or
 *   "failed"), then {@code room_update} room_status 1 (the machine is free). A won round adds the
 *   room's doll to the user's prizes (grab/feed.doll); each round is a grab record (grab/feed).</li>
 *   <li>{@code camera_switch}: the room's pull address becomes the other camera's; the player gets
 *   {@code room_opt} stream_update (and asks room/info for it).</li>
 *   <li>{@code user_out}, or the connection ending: the user leaves (a round being played is
 *   lost); the room gets {@code user_out}.</li>
 * </ul>
 * Maintenance ({@link GameRoomServer#maintain}) sends {@code admin_opt} room_maintained /
 * room_unmaintained to the room.
 *
 * <p>Grab rule: the machine is a 5 x 5 grid; each round the claw starts in the corner (0, 0) and
 * the doll lies at ({@value #DOLL_X}, {@value #DOLL_Y}). move_right/left change x by one,
 * move_front/back change y by one, within the grid. A grab wins when the claw is over the doll:
 * two moves right and two moves front, then grab.
 */
final class ClawRooms {

    static final int COUNTDOWN = 30;
    static final int SIZE = 5;
    static final int DOLL_X = 2;
    static final int DOLL_Y = 2;

    /** One round being played. */
    private static final class Round {
        final GameRoomServer.Session session;
        final JsonObject user;
        int x;
        int y;

        Round(GameRoomServer.Session session, JsonObject user) {
            this.session = session;
            this.user = user;
        }
    }

    private final GameRoomServer server;
    private final StubState state;
    private final Map<GameRoomServer.Session, JsonObject> joined = new LinkedHashMap<>();
    private final Map<String, Round> rounds = new LinkedHashMap<>();   // room _id -> round played

    ClawRooms(GameRoomServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    void onMessage(GameRoomServer.Session session, JsonObject m) {
        String action = StubState.s(m, "action");
        if ("user_in".equals(action)) {
            userIn(session, m);
            return;
        }
        JsonObject user = joined.get(session);
        if (user == null) return;
        String roomId = session.roomId();
        Round round = rounds.get(roomId);
        boolean playing = round != null && round.user == user;
        switch (action) {
            case "user_drop":
                userDrop(session, user);
                break;
            case "move_front":
            case "move_back":
            case "move_left":
            case "move_right":
                if (playing) move(round, action);
                break;
            case "move_grab":
                if (playing) endRound(roomId, round, round.x == DOLL_X && round.y == DOLL_Y);
                break;
            case "camera_switch":
                if (playing) {
                    state.switchCamera(roomId);
                    session.send(StubState.o("action", "room_opt", "event", "stream_update", "room_id", roomId));
                }
                break;
            case "user_out":
                leave(session);
                break;
            default:
                break;
        }
    }

    void onClosed(GameRoomServer.Session session) {
        leave(session);
    }

    void onMaintenance(String roomId, boolean maintained) {
        if (StubState.i(state.roomById(roomId), "type") != 0) return;
        server.broadcast(roomId, StubState.o("action", "admin_opt",
                "event", maintained ? "room_maintained" : "room_unmaintained", "room_id", roomId,
                "room_maintained", maintained ? 1 : 0));
    }

    private void userIn(GameRoomServer.Session session, JsonObject m) {
        String roomId = StubState.s(m, "room_id");
        JsonObject user = server.signedJoin(session, StubState.s(m, "user_id"), StubState.s(m, "token"), roomId,
                StubState.s(m, "ts"), StubState.s(m, "sign"));
        if (user == null) return;
        joined.put(session, user);
        state.joinRoom(roomId, user);
        JsonObject answer = userMessage("user_in", roomId, user);
        Round round = rounds.get(roomId);
        if (round != null) {
            JsonObject player = state.publicUser(round.user);
            answer.add("grabuser", StubState.o("user_id", StubState.id(player), "user_name", StubState.s(player, "nickname"),
                    "user_avatar", StubState.s(player, "avatar"), "user_vip", StubState.i(player, "vip")));
        }
        server.broadcast(roomId, answer);
    }

    private void userDrop(GameRoomServer.Session session, JsonObject user) {
        String roomId = session.roomId();
        JsonObject room = state.roomById(roomId);
        if (StubState.i(room, "maintained") != 0 || rounds.containsKey(roomId)) return;
        if (StubState.i(room, "vip") >= 1 && StubState.i(user, "vip") < 1) return;
        if (!state.payRound(user, room)) return;
        rounds.put(roomId, new Round(session, user));
        JsonObject doll = room.getAsJsonObject("doll");
        JsonObject answer = userMessage("user_drop", roomId, user);
        answer.addProperty("countdown", COUNTDOWN);
        answer.addProperty("price", StubState.i(room, "price"));
        answer.addProperty("user_coins", StubState.i(user, "coins"));
        answer.addProperty("doll_id", StubState.s(doll, "_id"));
        answer.addProperty("doll_name", StubState.s(doll, "name"));
        server.broadcast(roomId, answer);
    }

    private static void move(Round round, String action) {
        switch (action) {
            case "move_right":
                round.x = Math.min(SIZE - 1, round.x + 1);
                break;
            case "move_left":
                round.x = Math.max(0, round.x - 1);
                break;
            case "move_front":
                round.y = Math.min(SIZE - 1, round.y + 1);
                break;
            default:
                round.y = Math.max(0, round.y - 1);
                break;
        }
    }

    private void endRound(String roomId, Round round, boolean won) {
        rounds.remove(roomId);
        JsonObject room = state.roomById(roomId);
        JsonObject grab = state.endRound(round.user, room, won);
        JsonObject ret = userMessage("room_ret", roomId, round.user);
        ret.addProperty("result", won ? "ok" : "failed");
        ret.addProperty("grab_id", StubState.id(grab));
        ret.addProperty("doll_name", StubState.s(room.getAsJsonObject("doll"), "name"));
        ret.addProperty("user_coins", StubState.i(round.user, "coins"));
        ret.addProperty("user_ontime", 0);
        server.broadcast(roomId, ret);
        server.broadcast(roomId, StubState.o("action", "room_update", "room_id", roomId, "room_status", 1));
    }

    private void leave(GameRoomServer.Session session) {
        JsonObject user = joined.remove(session);
        if (user == null) return;
        String roomId = session.roomId();
        Round round = rounds.get(roomId);
        if (round != null && round.user == user) endRound(roomId, round, false);
        if (joined.entrySet().stream().noneMatch(e -> e.getValue() == user && e.getKey().roomId().equals(roomId))) {
            state.leaveRoom(roomId, user);
        }
        server.broadcast(roomId, userMessage("user_out", roomId, user));
    }

    private JsonObject userMessage(String action, String roomId, JsonObject user) {
        JsonObject u = state.publicUser(user);
        return StubState.o("action", action, "room_id", roomId, "user_id", StubState.id(u),
                "user_uid", StubState.i(u, "uid"), "user_name", StubState.s(u, "nickname"),
                "user_avatar", StubState.s(u, "avatar"), "user_vip", StubState.i(u, "vip"));
    }
}
