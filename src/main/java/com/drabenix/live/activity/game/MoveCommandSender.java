/*
 * Sends string-named commands as LotoWebSocketMessage1 objects through the WebSocketClient's
 * sendCommand, where the other senders use sendMessage. setRoom and setConnection must be called
 * before any send, since each reads the room id and uses the connection. Most commands carry only
 * action, user id and room id. user_drop adds profile and doll fields, user_in adds profile, token
 * and a signature, and user_out adds the user name.
 */
package com.drabenix.live.activity.game;

import com.drabenix.live.bean.Room;
import com.drabenix.live.network.websocket.LotoWebSocketMessage1;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.RequestSigner;

import socket.WebSocketClient;

public class MoveCommandSender {
    private Room room;
    private WebSocketClient connection;

    /**
     * Carries only action, user id and room id.
     */
    public void sendMoveGrab() {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = "move_grab";
        message.user_id = AppStorage.getUserId();
        message.room_id = this.room.get_id();
        this.connection.sendCommand(message);
    }

    /**
     * Sends whatever action string the caller gives with the same fields as sendMoveGrab, so
     * passing "move_grab" gives sendMoveGrab's message.
     */
    public void sendAction(String action) {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = action;
        message.user_id = AppStorage.getUserId();
        message.room_id = this.room.get_id();
        this.connection.sendCommand(message);
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public void setConnection(WebSocketClient webSocketClient) {
        this.connection = webSocketClient;
    }

    public void sendMoveStop() {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = "move_stop";
        message.user_id = AppStorage.getUserId();
        message.room_id = this.room.get_id();
        this.connection.sendCommand(message);
    }

    public void sendCameraSwitch() {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = "camera_switch";
        message.user_id = AppStorage.getUserId();
        message.room_id = this.room.get_id();
        this.connection.sendCommand(message);
    }

    /**
     * Adds profile fields and the room's doll, so getDoll() must return a doll or this throws.
     */
    public void sendUserDrop() {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = "user_drop";
        message.user_id = AppStorage.getUserId();
        message.room_id = this.room.get_id();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.doll_id = this.room.getDoll().get_id();
        message.doll_name = this.room.getDoll().getName();
        this.connection.sendCommand(message);
    }

    /**
     * Signed entry command built like the action-33 logins: version copies v, and ts is set before
     * the sign text reads it.
     */
    public void sendUserIn() {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = "user_in";
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.token = AppStorage.getToken();
        message.room_id = this.room.get_id();
        message.v = 3;
        message.ts = System.currentTimeMillis();
        message.lanuage = "zh-hans";
        message.version = message.v;
        // 签名原文：用户ID + 密钥 + 时间戳 + 房间ID + token
        String signText = AppStorage.getUserId() + AppStorage.getSecret() + message.ts + this.room.get_id() + AppStorage.getToken();
        StringBuilder sb = new StringBuilder();
        sb.append("sign: ");
        sb.append(signText);
        // Only the signed value is sent, not the text containing the secret.
        message.sign = RequestSigner.sign(signText);
        sb = new StringBuilder();
        sb.append("sign: ");
        sb.append(message.sign);
        this.connection.sendCommand(message);
    }

    /**
     * Carries the user name but no avatar, VIP flag, token or signature.
     */
    public void sendUserOut() {
        LotoWebSocketMessage1 message = new LotoWebSocketMessage1();
        message.action = "user_out";
        message.user_id = AppStorage.getUserId();
        message.room_id = this.room.get_id();
        message.user_name = AppStorage.getUserName();
        this.connection.sendCommand(message);
    }
}
