package tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity in front: BaseActivity registers itself when shown and unregisters when it goes
 * away; {@link #getCurrentActivity()} gives the last registered one still alive, or null.
 */
public final class CurrentActivityTracker {

    private static final List<WeakReference<Activity>> alive = new ArrayList<>();

    private CurrentActivityTracker() {
    }

    public static synchronized void register(Activity activity) {
        unregister(activity);
        if (activity != null) {
            alive.add(new WeakReference<>(activity));
        }
    }

    /** Forgets {@code activity}; the one registered before it is in front again. */
    public static synchronized void unregister(Activity activity) {
        alive.removeIf(ref -> ref.get() == null || ref.get() == activity);
    }

    public static synchronized Activity getCurrentActivity() {
        for (int i = alive.size() - 1; i >= 0; i--) {
            Activity a = alive.get(i).get();
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }
}
