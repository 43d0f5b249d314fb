package receiver;

import android.content.Context;
import android.content.Intent;

/**
 * Follows screen off/on, unlock and system-dialog broadcasts while a game room is open
 * (BaseGameActivity registers it) and keeps the latest state for the game code to read.
 */
public class ScreenStateReceiver extends BaseReceiver {

    private static volatile boolean screenOn = true;
    private static volatile boolean userPresent = true;
    private static volatile long lastSystemDialogTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                screenOn = false;
                userPresent = false;
                break;
            case Intent.ACTION_SCREEN_ON:
                screenOn = true;
                break;
            case Intent.ACTION_USER_PRESENT:
                screenOn = true;
                userPresent = true;
                break;
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                lastSystemDialogTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }

    public static boolean isScreenOn() {
        return screenOn;
    }

    /** The screen is on and unlocked. */
    public static boolean isUserPresent() {
        return screenOn && userPresent;
    }

    /** Time of the last ACTION_CLOSE_SYSTEM_DIALOGS (home / recents pressed), 0 if none. */
    public static long getLastSystemDialogTime() {
        return lastSystemDialogTime;
    }
}
