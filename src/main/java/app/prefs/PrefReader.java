/*
 * Opens the app's default preferences file by name on every call and reads one typed value from
 * it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the app's default SharedPreferences ({@code <package>_preferences}). */
public final class PrefReader {

    private PrefReader() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * Returns defValue when the key is missing; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static int readInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
