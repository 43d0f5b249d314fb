/*
 * Builds LotoWebSocketMessage objects for a room and sends them over a WebSocketClient; unlike
 * GameActionSender, none of its messages sets game_pos. setRoom and setConnection must be called
 * first, since every send reads the room and uses the connection. grabId and billId are stored
 * through setters and go out with sendPrizeRecord and sendPrizeWithIds. Some methods reuse others:
 * sendGrabWithOption and sendUnlock both send sendDefaultGrab's message, and sendPlayAction is
 * sendPrizeRecord. sendEvent20 and sendEnterAndRefresh call refresh on the connection after
 * sending.
 */
package com.drabenix.live.activity.game;

import com.drabenix.live.bean.Room;
import com.drabenix.live.network.websocket.LotoWebSocketMessage;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.RequestSigner;

import socket.WebSocketClient;

public class GameEventSender {
    private final String logTag = getClass().getSimpleName();
    private String grabId;
    private String billId;

    private Room room;
    private WebSocketClient connection;

    /**
     * Action 36, event 2, option 5 with auto_mode 1.
     */
    public void sendAutoOn() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.option = 5;
        message.auto_mode = 1;
        message.event = 2;
        this.connection.sendMessage(message);
    }

    /**
     * Option 260 with the caller's area value placed in on, event 2.
     */
    public void sendOptionOn(int area) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.option = 260;
        message.on = area;
        message.event = 2;
        this.connection.sendMessage(message);
    }

    /**
     * Sends sendDefaultGrab's option-1 event-1 message first, then this event-0 message; option 3,
     * for example, hands (option 1, event 1) and then (option 3, event 0) to the connection in
     * that order.
     */
    public void sendGrabWithOption(int option) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.event = 0;
        message.option = option;
        sendDefaultGrab();
        this.connection.sendMessage(message);
    }

    /**
     * Event 1 with the caller's option; with option 1 the fields match sendDefaultGrab's message.
     */
    public void sendEventOne(int option) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.event = 1;
        message.option = option;
        this.connection.sendMessage(message);
    }

    /**
     * Action 35 with prize_type 2, the doll's name and id and the stored grab and bill ids;
     * getDoll() must return a doll or this throws.
     */
    public void sendPrizeRecord() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 35;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.room_subtype = this.room.getSubtype();
        message.doll_id = this.room.getDoll().get_id();
        message.doll_name = this.room.getDoll().getName();
        message.grab_id = this.grabId;
        message.bill_id = this.billId;
        message.prize_type = 2;
        this.connection.sendMessage(message);
    }

    /** The magic ball's play press while seated: the action-35 prize record with grab_id and bill_id. */
    public void sendPlayAction() {
        sendPrizeRecord();
    }

    /**
     * Event 2 with option 4 and no auto_mode.
     */
    public void sendManualStop() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.event = 2;
        message.option = 4;
        this.connection.sendMessage(message);
    }

    /**
     * Same fields as sendPrizeRecord minus grab_id and bill_id, so stored ids are not sent.
     */
    public void sendPrizeNotice() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 35;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.room_subtype = this.room.getSubtype();
        message.doll_id = this.room.getDoll().get_id();
        message.doll_name = this.room.getDoll().getName();
        message.prize_type = 2;
        this.connection.sendMessage(message);
    }

    /**
     * Event 112 with no option.
     */
    public void sendEvent112() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.event = 112;
        this.connection.sendMessage(message);
    }

    public void sendOptionOne() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.option = 1;
        message.event = 0;
        this.connection.sendMessage(message);
    }

    /**
     * Lock off, the counterpart of sendOptionOne (option 1, event 0): option 1 with event 1, which
     * is sendDefaultGrab's message (sendGrabWithOption sends it too, so turning releases the lock).
     */
    public void sendUnlock() {
        sendDefaultGrab();
    }

    /**
     * Event 20, then a refresh on the same connection once the message has been handed over.
     */
    public void sendEvent20() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.event = 20;
        this.connection.sendMessage(message);
        this.connection.refresh();
    }

    /**
     * Action-34 enter message followed by refresh, the same order as sendEvent20.
     */
    public void sendEnterAndRefresh() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 34;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        this.connection.sendMessage(message);
        this.connection.refresh();
    }

    /**
     * Kept until replaced; the prize-record sends use whatever was set last, or null if nothing
     * was set.
     */
    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setGrabId(String grabId) {
        this.grabId = grabId;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public void setConnection(WebSocketClient connection) {
        this.connection = connection;
    }

    /**
     * Event 21 with no option.
     */
    public void sendEvent21() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.event = 21;
        this.connection.sendMessage(message);
    }

    /**
     * Option 1, event 1; sendGrabWithOption and sendUnlock send it through this method.
     */
    public void sendDefaultGrab() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 36;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.option = 1;
        message.event = 1;
        this.connection.sendMessage(message);
    }

    /**
     * Same fields as sendPrizeRecord, plus ts set to the current time.
     */
    public void sendPrizeWithIds() {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 35;
        message.ts = System.currentTimeMillis();
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.room_subtype = this.room.getSubtype();
        message.doll_name = this.room.getDoll().getName();
        message.doll_id = this.room.getDoll().get_id();
        message.bill_id = this.billId;
        message.grab_id = this.grabId;
        message.prize_type = 2;
        this.connection.sendMessage(message);
    }

    /**
     * Signed action-33 login built like GameActionSender.sendLoginRequest; isAction true puts 0 in
     * action_from and false puts null.
     */
    public void sendLoginWithSign(boolean isAction) {
        LotoWebSocketMessage message = new LotoWebSocketMessage();
        message.action = 33;
        message.user_id = AppStorage.getUserId();
        message.user_name = AppStorage.getUserName();
        message.user_avatar = AppStorage.getUserAvatar();
        message.user_vip = AppStorage.getUserVip();
        message.room_id = this.room.get_id();
        message.room_type = this.room.getType();
        message.token = AppStorage.getToken();
        message.v = 3;
        message.action_from = isAction ? 0 : null;
        // ts is set before the sign text reads it, so the message and the signature share one
        // value.
        message.ts = System.currentTimeMillis();
        message.lanuage = "zh-hans";
        message.version = message.v;
        // 签名原文：用户ID + 密钥 + 时间戳 + 房间ID + token
        String signText = AppStorage.getUserId() + AppStorage.getSecret() + message.ts + this.room.get_id() + AppStorage.getToken();
        StringBuilder sb = new StringBuilder();
        sb.append("sign: ");
        sb.append(signText);
        // Only the signed value goes into the message; the text containing the secret is not sent.
        message.sign = RequestSigner.sign(signText);
        sb = new StringBuilder();
        sb.append("sign: ");
        sb.append(message.sign);
        this.connection.sendMessage(message);
    }
}
