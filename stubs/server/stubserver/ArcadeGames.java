// Part of the game-room stand-in (GameRoomServer, reached through ArcadeRooms): the Halloween,
// magic-ball and coin machines behind the numeric protocol (LotoWebSocketMessage, @JsonKey short
// keys), answered as HalloweenActivity, MagicBallActivity and CoinsActivity read it. Machines of
// its own with the play rules below; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The numeric rooms (type 2 Halloween with seats 1-4 = "c2", type 5 magic ball and type 6 coins with
 * one seat). Received, as GameActionSender / GameEventSender send them (action "1", event "2",
 * option "3"), and answered:
 * <ul>
 *   <li>33 login {u1, T, 5 ts, r1, 6 sign}: the token's user must be u1 and sign =
 *   md5(u1 + secret + ts + r1 + T), else no answer; the user joins (room/info's watchers) and the room
 *   gets 33 with the user, the login's "7" (action_from: 0 after a reconnect), "P" the seated players,
 *   "c5" [] (no seat out of order), "w" the player of a one-seat room and "r7"; in maintenance the user
 *   also gets 20/17.</li>
 *   <li>34: the user leaves (a seat held is settled and freed); the room gets 34. So does a
 *   connection that ends.</li>
 *   <li>35 coin in: refused with 35 {q: text} in maintenance, in a VIP room for a non-VIP user and
 *   on a seat held by another; with too few coins Halloween gets 35 {u1} without a seat, the others
 *   35 {q}. Else the room's price is taken (user/info, bill/feed), the seat is the user's with a bill
 *   (g1 grab_id, b1 bill_id; a coin in on an open bill adds to it), the room gets 35 {u1, c2, g1, b1,
 *   u8} and the player 4/19 {countdown "e" = {@value #IDLE_SECONDS}}.</li>
 *   <li>36 events of the seat's player: 3 option 5 "U" 1/0 auto play and 3 option 4 "U" 1/0 grab
 *   (Halloween); 98 {18 detect_id} a detection's answer; 0/1 option 1 lock on/off, 2 option 5 fire,
 *   2 option 260 "G" 1/0 auto fire, 2 option 4 stop (coins; 1 option 1 without an open bill is the
 *   coins' coin in); 21 settle; 20 leave the seat. Direction events are not answered.</li>
 * </ul>
 * Rules of these machines (the stand-in's own):
 * <ul>
 *   <li>Halloween: a coin in loads one shot on its seat. Grab on fires one loaded shot, auto play on
 *   fires all of them (and each later coin in at once). The n-th shot of a bill detects in turn a
 *   weapon (mode 2, soul 200-205), a monster (mode 1, soul 0-5) and a jackpot (mode 3, soul 300): the
 *   player gets 4/97 {19 mode, 18 detect_id, W}. Its answer (98) with that id wins 3, 2 or 10 x price
 *   points: 36/98 {c 1, W, Z/12 the monster souls after/before}; any other id gets {c 0}.</li>
 *   <li>Magic ball: each coin in plays one ball; the n-th ball of a bill lands in a slot worth 1, 2,
 *   0 x price in turn.</li>
 *   <li>Coins: a coin in loads one coin into the cannon. Fire shoots one loaded coin, auto fire
 *   shoots them all (and each later coin) until auto fire or stop is sent. Unlocked, the n-th shot of
 *   a bill lands in lane n mod 4, the lanes pushing 2, 0, 1, 0 x price points; while locked the cannon
 *   aims at the centre lane 0.</li>
 *   <li>Settling (21, {@value #IDLE_SECONDS} s without a coin in, leaving the seat or the room): the
 *   bill's points are the user's score (user/info; a grab record, and a bill for points); the room gets
 *   3/21 {u1, c2, g1, qq points (left out for 0)}. A settle without an open bill is answered 3/21 with
 *   the last grab_id. {@value #SEAT_RESET_MS} ms after a settle the machine is ready and the seat free
 *   (3/20 {u1, c2, ua}) unless a new coin in came; leaving the seat (20) or the room frees it at once.</li>
 *   <li>Maintenance ({@link GameRoomServer#maintain}): the room gets 20/17, at its end 20/18.</li>
 * </ul>
 */
final class ArcadeGames {

    static final int IDLE_SECONDS = 30;
    static final long SEAT_RESET_MS = 4000;
    static final int HALLOWEEN = 2;
    static final int COINS = 6;
    /** Halloween's detections in turn (mode) and what an answered one wins (x price). */
    static final int[] DETECT_MODES = {2, 1, 3};
    static final int[] DETECT_POINTS = {3, 2, 10};
    /** Magic ball: the n-th ball's slot (x price). */
    static final int[] BALL_SLOTS = {1, 2, 0};
    /** Coins: what each lane pushes (x price); lane 0 is the centre. */
    static final int[] LANES = {2, 0, 1, 0};

    /** One seat of a machine. */
    private static final class Seat {
        final String roomId;
        final int pos;
        JsonObject user;
        String grabId;
        String billId;     // null: no open bill
        int loaded;        // shots / coins paid and not yet fired
        int fired;         // shots fired, balls played (this seat / this bill)
        int points;
        boolean auto;
        boolean locked;
        ScheduledFuture<?> idle;
        ScheduledFuture<?> reset;

        Seat(String roomId, int pos) {
            this.roomId = roomId;
            this.pos = pos;
        }
    }

    /** A Halloween detection waiting for its answer. */
    private static final class Detection {
        final Seat seat;
        final int kind;
        final int soul;

        Detection(Seat seat, int kind, int soul) {
            this.seat = seat;
            this.kind = kind;
            this.soul = soul;
        }
    }

    private final GameRoomServer server;
    private final StubState state;
    private final Map<GameRoomServer.Session, JsonObject> joined = new LinkedHashMap<>();
    private final Map<String, Seat> seats = new LinkedHashMap<>();          // room _id + "/" + pos
    private final Map<String, Detection> detections = new HashMap<>();      // detect_id
    private final Map<String, String> lastGrab = new HashMap<>();           // room _id + "/" + user _id
    private final Map<String, Integer> souls = new HashMap<>();             // user _id + "/" + soul
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "arcade-machines");
        t.setDaemon(true);
        return t;
    });
    private long ids = 0x7000;

    ArcadeGames(GameRoomServer server, StubState state) {
        this.server = server;
        this.state = state;
    }

    // ---- from ArcadeRooms (under the state lock) -----------------------------------------

    void onMessage(GameRoomServer.Session session, JsonObject m) {
        int action = StubState.i(m, "1");
        if (action == 33) {
            login(session, m);
            return;
        }
        JsonObject user = joined.get(session);
        if (user == null) return;
        JsonObject room = state.roomById(session.roomId());
        if (action == 34) {
            leave(session);
        } else if (action == 35) {
            coinIn(session, user, room, StubState.i(room, "type") == HALLOWEEN ? StubState.i(m, "c2") : 1);
        } else if (action == 36) {
            event(session, user, room, m);
        }
    }

    void onClosed(GameRoomServer.Session session) {
        leave(session);
    }

    void onMaintenance(String roomId, boolean maintained) {
        if (StubState.i(state.roomById(roomId), "type") == 0) return;
        server.broadcast(roomId, maintenance(roomId, maintained));
    }

    // ---- messages ----------------------------------------------------------------------------

    private void login(GameRoomServer.Session session, JsonObject m) {
        String roomId = StubState.s(m, "r1");
        JsonObject user = server.signedJoin(session, StubState.s(m, "u1"), StubState.s(m, "T"), roomId,
                StubState.s(m, "5"), StubState.s(m, "6"));
        if (user == null) return;
        joined.put(session, user);
        state.joinRoom(roomId, user);
        JsonObject room = state.roomById(roomId);
        JsonObject answer = userMessage(33, roomId, user);
        if (m.has("7")) answer.add("7", m.get("7"));
        JsonArray players = new JsonArray();
        for (Seat seat : seatsOf(roomId)) {
            if (seat.user == null) continue;
            JsonObject p = player(seat.user);
            p.addProperty("c2", seat.pos);
            players.add(p);
            if (StubState.i(room, "type") != HALLOWEEN && seat.user != user) answer.add("w", player(seat.user));
        }
        answer.add("P", players);
        answer.add("c5", new JsonArray());
        answer.addProperty("r7", StubState.i(room, "maintained"));
        server.broadcast(roomId, answer);
        if (StubState.i(room, "maintained") != 0) session.send(maintenance(roomId, true));
    }

    private void leave(GameRoomServer.Session session) {
        JsonObject user = joined.remove(session);
        if (user == null) return;
        String roomId = session.roomId();
        if (!sessionsOf(roomId, user).isEmpty()) return;
        for (Seat seat : seatsOf(roomId)) {
            if (seat.user == user) {
                if (seat.billId != null) settle(seat);
                free(seat);
            }
        }
        state.leaveRoom(roomId, user);
        server.broadcast(roomId, userMessage(34, roomId, user));
    }

    private void coinIn(GameRoomServer.Session session, JsonObject user, JsonObject room, int pos) {
        String roomId = session.roomId();
        int type = StubState.i(room, "type");
        if (pos < 1 || pos > (type == HALLOWEEN ? 4 : 1)) return;
        Seat seat = seat(roomId, pos);
        String refused = null;
        if (StubState.i(room, "maintained") != 0) refused = "房间维护中";
        else if (StubState.i(room, "vip") >= 1 && StubState.i(user, "vip") < 1) refused = "VIP等级不足";
        else if (seat.user != null && seat.user != user) refused = "机位已被占用";
        if (refused != null) {
            session.send(StubState.o("1", 35, "r1", roomId, "q", refused));
            return;
        }
        if (!state.payRound(user, room)) {
            session.send(type == HALLOWEEN ? StubState.o("1", 35, "r1", roomId, "u1", StubState.id(user))
                    : StubState.o("1", 35, "r1", roomId, "q", "金币不足"));
            return;
        }
        cancel(seat.reset);
        seat.user = user;
        if (seat.billId == null) {
            seat.grabId = newId();
            seat.billId = newId();
            seat.fired = 0;
            seat.points = 0;
            seat.locked = false;
        }
        if (type == HALLOWEEN || type == COINS) {
            seat.loaded++;
            if (seat.auto) fireAll(seat, room);
        } else {
            seat.points += StubState.i(room, "price") * BALL_SLOTS[seat.fired++ % BALL_SLOTS.length];
        }
        JsonObject answer = userMessage(35, roomId, user);
        answer.addProperty("c2", pos);
        answer.addProperty("g1", seat.grabId);
        answer.addProperty("b1", seat.billId);
        answer.addProperty("u8", StubState.i(user, "coins"));
        server.broadcast(roomId, answer);
        toPlayer(seat, StubState.o("1", 4, "2", 19, "r1", roomId, "u1", StubState.id(user), "c2", pos, "e", IDLE_SECONDS));
        cancel(seat.idle);
        String bill = seat.billId;
        seat.idle = later(IDLE_SECONDS * 1000L, () -> {
            if (bill.equals(seat.billId)) {
                settle(seat);
                seat.reset = later(SEAT_RESET_MS, () -> free(seat));
            }
        });
    }

    private void event(GameRoomServer.Session session, JsonObject user, JsonObject room, JsonObject m) {
        int type = StubState.i(room, "type");
        int event = StubState.i(m, "2");
        int option = StubState.i(m, "3");
        Seat seat = seats.get(session.roomId() + "/" + (type == HALLOWEEN ? StubState.i(m, "c2") : 1));
        boolean mine = seat != null && seat.user == user;
        boolean open = mine && seat.billId != null;
        if (event == 21) {
            if (open) {
                settle(seat);
                seat.reset = later(SEAT_RESET_MS, () -> free(seat));
            } else {
                String grab = lastGrab.get(session.roomId() + "/" + StubState.id(user));
                JsonObject answer = userMessage(3, session.roomId(), user);
                answer.addProperty("2", 21);
                answer.addProperty("g1", grab == null ? "" : grab);
                server.broadcast(session.roomId(), answer);
            }
        } else if (event == 20) {
            if (mine) {
                if (open) settle(seat);
                free(seat);
            }
        } else if (type == HALLOWEEN) {
            if (event == 98) answerDetection(session, user, room, StubState.s(m, "18"));
            else if (event == 3 && open && option == 5) {
                seat.auto = StubState.i(m, "U") == 1;
                if (seat.auto) fireAll(seat, room);
            } else if (event == 3 && open && option == 4 && StubState.i(m, "U") == 1) {
                fire(seat, room);
            }
        } else if (type == COINS) {
            if (event == 1 && option == 1 && !open) coinIn(session, user, room, 1);
            else if (!open) return;
            else if (option == 1 && (event == 0 || event == 1)) seat.locked = event == 0;
            else if (event == 2 && option == 5) fire(seat, room);
            else if (event == 2 && option == 260) {
                seat.auto = StubState.i(m, "G") == 1;
                if (seat.auto) fireAll(seat, room);
            } else if (event == 2 && option == 4) seat.auto = false;
        }
    }

    // ---- the machines ----------------------------------------------------------------------

    private void fireAll(Seat seat, JsonObject room) {
        while (seat.loaded > 0) fire(seat, room);
    }

    private void fire(Seat seat, JsonObject room) {
        if (seat.loaded == 0) return;
        seat.loaded--;
        int n = seat.fired++;
        int price = StubState.i(room, "price");
        if (StubState.i(room, "type") == COINS) {
            seat.points += price * LANES[seat.locked ? 0 : (n + 1) % LANES.length];
            return;
        }
        int kind = n % DETECT_MODES.length;
        int round = (n / DETECT_MODES.length) % 6;
        int soul = DETECT_MODES[kind] == 2 ? 200 + round : DETECT_MODES[kind] == 1 ? round : 300;
        String id = newId();
        detections.put(id, new Detection(seat, kind, soul));
        toPlayer(seat, StubState.o("1", 4, "2", 97, "r1", seat.roomId, "u1", StubState.id(seat.user), "c2", seat.pos,
                "19", DETECT_MODES[kind], "18", id, "W", soul, "11", "soul-" + soul));
    }

    private void answerDetection(GameRoomServer.Session session, JsonObject user, JsonObject room, String id) {
        Detection d = id == null ? null : detections.get(id);
        JsonObject answer = StubState.o("1", 36, "2", 98, "r1", session.roomId(), "u1", StubState.id(user), "18", id);
        if (d == null || d.seat.user != user || d.seat.billId == null) {
            answer.addProperty("c", 0);
            session.send(answer);
            return;
        }
        detections.remove(id);
        d.seat.points += StubState.i(room, "price") * DETECT_POINTS[d.kind];
        answer.addProperty("c", 1);
        answer.addProperty("c2", d.seat.pos);
        answer.addProperty("W", d.soul);
        answer.addProperty("11", "soul-" + d.soul);
        if (DETECT_MODES[d.kind] == 1) {
            String key = StubState.id(user) + "/" + d.soul;
            int before = souls.getOrDefault(key, 0);
            souls.put(key, before + 1);
            answer.addProperty("12", before % 1000);
            answer.addProperty("Z", (before + 1) % 1000);
        }
        toPlayer(d.seat, answer);
    }

    /** Closes the seat's bill: its points become the user's score; the room gets 3/21. */
    private void settle(Seat seat) {
        JsonObject room = state.roomById(seat.roomId);
        int points = seat.points;
        state.settleArcade(seat.user, room, points);
        lastGrab.put(seat.roomId + "/" + StubState.id(seat.user), seat.grabId);
        JsonObject answer = userMessage(3, seat.roomId, seat.user);
        answer.addProperty("2", 21);
        answer.addProperty("c2", seat.pos);
        answer.addProperty("g1", seat.grabId);
        if (points > 0) answer.addProperty("qq", points);
        answer.addProperty("u8", StubState.i(seat.user, "coins"));
        seat.billId = null;
        seat.loaded = 0;
        seat.points = 0;
        seat.auto = false;
        seat.locked = false;
        detections.values().removeIf(d -> d.seat == seat);
        cancel(seat.idle);
        server.broadcast(seat.roomId, answer);
    }

    /** The seat is free (its bill closed before); the room gets 3/20. */
    private void free(Seat seat) {
        if (seat.user == null || seat.billId != null) return;
        JsonObject user = seat.user;
        seat.user = null;
        cancel(seat.reset);
        JsonObject answer = userMessage(3, seat.roomId, user);
        answer.addProperty("2", 20);
        answer.addProperty("c2", seat.pos);
        answer.addProperty("ua", sessionsOf(seat.roomId, user).isEmpty() ? 0 : 1);
        server.broadcast(seat.roomId, answer);
    }

    // ---- helpers ---------------------------------------------------------------------------

    private Seat seat(String roomId, int pos) {
        return seats.computeIfAbsent(roomId + "/" + pos, k -> new Seat(roomId, pos));
    }

    private List<Seat> seatsOf(String roomId) {
        List<Seat> list = new ArrayList<>();
        for (Seat s : seats.values()) if (s.roomId.equals(roomId)) list.add(s);
        return list;
    }

    private List<GameRoomServer.Session> sessionsOf(String roomId, JsonObject user) {
        List<GameRoomServer.Session> list = new ArrayList<>();
        for (GameRoomServer.Session s : server.sessions(roomId)) if (joined.get(s) == user) list.add(s);
        return list;
    }

    private void toPlayer(Seat seat, JsonObject message) {
        for (GameRoomServer.Session s : sessionsOf(seat.roomId, seat.user)) s.send(message);
    }

    private JsonObject userMessage(int action, String roomId, JsonObject user) {
        JsonObject u = state.publicUser(user);
        return StubState.o("1", action, "r1", roomId, "u1", StubState.id(u), "u2", StubState.i(u, "uid"),
                "u3", StubState.s(u, "nickname"), "u4", StubState.s(u, "avatar"), "u7", StubState.i(u, "vip"));
    }

    private JsonObject player(JsonObject user) {
        JsonObject u = state.publicUser(user);
        return StubState.o("u1", StubState.id(u), "u3", StubState.s(u, "nickname"), "u4", StubState.s(u, "avatar"),
                "u7", StubState.i(u, "vip"));
    }

    private static JsonObject maintenance(String roomId, boolean maintained) {
        return StubState.o("1", 20, "2", maintained ? 17 : 18, "r1", roomId, "r7", maintained ? 1 : 0);
    }

    private String newId() {
        return Long.toHexString(++ids);
    }

    /** Runs the task after the delay under the state lock (the machine's own clock). */
    private ScheduledFuture<?> later(long delayMs, Runnable task) {
        return timer.schedule(() -> {
            synchronized (state) {
                task.run();
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private static void cancel(ScheduledFuture<?> f) {
        if (f != null) f.cancel(false);
    }
}
