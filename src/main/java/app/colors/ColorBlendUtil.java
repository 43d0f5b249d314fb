/*
 * Static colour helpers: one reads a stored colour int through PrefReader, the other interpolates
 * two ARGB colours channel by channel.
 */
package app.colors;

import android.content.Context;
import android.graphics.Color;

import app.prefs.PrefReader;

/** Colour helpers: stored colour preferences and linear ARGB blending. */
public final class ColorBlendUtil {

    private ColorBlendUtil() {
    }

    /** The colour stored under {@code key} in the app preferences, or {@code defColor}. */
    public static int getColor(Context context, String key, int defColor) {
        return PrefReader.readInt(context, key, defColor);
    }

    /**
     * {@code from} moved towards {@code to} by {@code ratio} (0 = from, 1 = to), per ARGB channel.
     */
    public static int blend(int from, int to, float ratio) {
        // Clamps ratio into 0..1, so 2 behaves as 1; a NaN ratio survives the clamp, and every
        // channel then rounds to 0.
        float r = Math.max(0f, Math.min(1f, ratio));
        float inv = 1f - r;
        // Each channel is a weighted mean: red 0 towards 255 at ratio 0.5 gives 127.5, rounded to
        // 128, so results stay within 0..255.
        int a = Math.round(Color.alpha(from) * inv + Color.alpha(to) * r);
        int red = Math.round(Color.red(from) * inv + Color.red(to) * r);
        int g = Math.round(Color.green(from) * inv + Color.green(to) * r);
        int b = Math.round(Color.blue(from) * inv + Color.blue(to) * r);
        return Color.argb(a, red, g, b);
    }
}
