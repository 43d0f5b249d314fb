package event;

/** Posted (BaseGameActivity) after the game audio was restored from the music setting; closes the maintenance WaitingDialog. */
public class AudioStateEvent {
}
