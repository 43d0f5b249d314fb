/*
 * Collects the preference key strings as constants so that readers and writers use the same names;
 * the private constructor keeps the class from being instantiated.
 */
package app.keys;

/** Keys of the app's display preferences (read by app.theme.ColorAlphaBlender). */
public final class PrefKeys {

    /** boolean: tint colours towards {@link #blendTargetColor} by distance. */
    public static final String blendEnabled = "blend_enabled";
    /** int colour (ARGB) the tint moves towards. */
    public static final String blendTargetColor = "blend_target_color";
    /** int colour (ARGB) of the theme. */
    public static final String themeColor = "theme_color";

    private PrefKeys() {
    }
}
