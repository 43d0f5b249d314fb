/*
 * Immutable once built. The room id and the sign-in flag are each exposed under several getter
 * names: getRoomId and getLabel return the same string, while isSignIn, isSuccess and getPayload
 * return the same flag.
 */
package event;

/**
 * Posted by the room WebSocket client once the socket is open, so the game sends its join/login.
 * {@code signIn} is passed on as the login's "isAction" flag (read as isSignIn, isSuccess or
 * getPayload by the different games); {@code roomId} also serves as the log label.
 */
public class EnterRoomEvent {

    private String roomId;
    private boolean signIn;

    public EnterRoomEvent(String roomId, boolean signIn) {
        this.roomId = roomId;
        this.signIn = signIn;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLabel() {
        return roomId;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public boolean isSuccess() {
        return signIn;
    }

    public boolean getPayload() {
        return signIn;
    }
}
