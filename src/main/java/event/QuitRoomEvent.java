package event;

/** Posted by WaitingDialog/SimpleDialog when the user chooses to leave the game room. */
public class QuitRoomEvent {
}
