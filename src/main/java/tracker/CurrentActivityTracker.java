package tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity in front: BaseActivity registers itself when shown and unregisters when it goes
 * away; {@link #getCurrentActivity()} gives the last registered one still alive, or null.
 */
public final class CurrentActivityTracker {

    private static WeakReference<Activity> current;

    private CurrentActivityTracker() {
    }

    public static synchronized void register(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }

    /** Forgets {@code activity} if it is the tracked one (another activity may already be in front). */
    public static synchronized void unregister(Activity activity) {
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    public static synchronized Activity getCurrentActivity() {
        Activity a = current == null ? null : current.get();
        if (a != null && (a.isFinishing() || a.isDestroyed())) {
            return null;
        }
        return a;
    }
}
