package event;

/** Posted when the room connection could not be re-established: the round dialogs close. */
public class ReconnectFailEvent {
}
