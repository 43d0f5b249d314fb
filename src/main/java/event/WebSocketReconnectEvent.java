package event;

/** Posted by the room WebSocket client after it reconnected. */
public class WebSocketReconnectEvent {
}
