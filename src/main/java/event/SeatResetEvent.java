package event;

/** Posted when the player's seat was reset: WaitingDialog2 and WinTicketDialog close. */
public class SeatResetEvent {
}
