/*
 * Builds LotoWebSocketMessage objects for one room and sends them over a WebSocketClient, one
 * method per message kind. Every method except the login and enter-room ones takes a game
 * position. setRoom and setConnection must be called before any send, since every send reads the
 * room and uses the connection; sendPrize also reads the room's doll. grabId and billId are held
 * here through setters and are sent only by sendPrize. User id, name, avatar, VIP flag and token
 * are read from AppStorage each time a message is built.
 */
package com.drabenix.live.activity.game;

import com.drabenix.live.bean.Room;
import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.RequestSigner;

import socket.WebSocketClient;

public class GameActionSender {
    private String grabId;
    private String billId;

    private Room room;
    private WebSocketClient connection;

    /**
     * Action 36, event 3, option 5 with auto_mode 1; stopAutoPlay sends the same message with
     * auto_mode 0.
     */
    public void startAutoPlay(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = 3;
        message.option = 5;
        message.auto_mode = 1;
        this.connection.sendMessage(message);
    }

    public void stopAutoPlay(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = 3;
        message.option = 5;
        message.auto_mode = 0;
        this.connection.sendMessage(message);
    }

    /**
     * General action-36 message: the caller picks option and event, and auto_mode is left unset,
     * unlike the auto-play and grab methods.
     */
    public void sendGameAction(int position, int option, int event) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = event;
        message.option = option;
        this.connection.sendMessage(message);
    }

    /**
     * Action-33 login carrying profile, token and a signature built at send time; isAction true
     * puts 0 in action_from and false puts null.
     */
    public void sendLoginRequest(boolean isAction) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 33;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.token = AppStorage.getToken();
        // version copies v, so both carry 3.
        message.v = 3;
        // The same ts value goes into the message and into the sign text below, so the signed time
        // and the sent time match.
        message.ts = System.currentTimeMillis();
        message.lanuage = "zh-hans";
        message.version = message.v;
        message.action_from = isAction ? 0 : null;
        // 签名原文：用户ID + 密钥 + 时间戳 + 房间ID + token
        String signText = AppStorage.getUserId() + AppStorage.getSecret() + message.ts + this.room.get_id() + AppStorage.getToken();
        StringBuilder sb = new StringBuilder();
        sb.append("sign: ");
        sb.append(signText);
        // Only the signed result goes into the message; the plain text containing the secret is
        // never sent.
        message.sign = RequestSigner.sign(signText);
        sb = new StringBuilder();
        sb.append("sign: ");
        sb.append(message.sign);
        this.connection.sendMessage(message);
    }

    /**
     * Option 4, event 3 with auto_mode 1; startGrabOff sends the same message with auto_mode 0.
     */
    public void startGrabOn(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = 3;
        message.option = 4;
        message.auto_mode = 1;
        this.connection.sendMessage(message);
    }

    public void startGrabOff(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = 3;
        message.option = 4;
        message.auto_mode = 0;
        this.connection.sendMessage(message);
    }

    public String getGrabId() {
        return this.grabId;
    }

    /**
     * Action-34 enter message with profile fields but no position, ts or signature.
     */
    public void sendEnterRoom() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 34;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        this.connection.sendMessage(message);
    }

    /**
     * Event 20 for a position, with no option set.
     */
    public void sendPrizeCheck(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = 20;
        this.connection.sendMessage(message);
    }

    /**
     * Event 98 with the caller's detect id; unlike the other action-36 messages here it carries no
     * user name and no room type.
     */
    public void sendDetect(int position, String detectId) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.event = 98;
        message.room_id = this.room.get_id();
        message.user_id = AppStorage.getUserId();
        message.detect_id = detectId;
        message.game_pos = position;
        this.connection.sendMessage(message);
    }

    /**
     * Stored for the next sendPrize and not cleared after it, so the same id is sent again until a
     * new one is set.
     */
    public void setBillId(String str) {
        this.billId = str;
    }

    public void setGrabId(String str) {
        this.grabId = str;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public void setConnection(WebSocketClient webSocketClient) {
        this.connection = webSocketClient;
    }

    /**
     * Same fields as sendPrizeCheck except that the event is 21.
     */
    public void sendEvent21(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.game_pos = position;
        message.event = 21;
        this.connection.sendMessage(message);
    }

    /**
     * Action 35 with prize_type 2, the doll's name and id and the stored bill and grab ids, which
     * are null if never set; getDoll() must return a doll or the name lookup throws.
     */
    public void sendPrize(int position) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 35;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.room_subtype = this.room.getSubtype();
        message.doll_name = this.room.getDoll().getName();
        message.doll_id = this.room.getDoll().get_id();
        message.game_pos = position;
        message.bill_id = this.billId;
        message.grab_id = this.grabId;
        message.prize_type = 2;
        this.connection.sendMessage(message);
    }
}
