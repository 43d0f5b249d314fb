package event;

/** Posted when a new round starts (coins/magic-ball games): ReconnectDialog closes. */
public class RoundStartEvent {
}
