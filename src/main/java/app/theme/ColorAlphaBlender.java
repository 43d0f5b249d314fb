/*
 * Tints colors toward a configured target color by an amount that grows with distance, but only
 * when a preference enables it and the color matches the theme color. The constructor reads the
 * switch, target color, theme color and screen density once, so later preference changes need a
 * new instance. tintIfEnabled checks both conditions, then blendColor gets the amount from
 * computeAlpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import app.colors.ColorBlendUtil;
import app.keys.PrefKeys;
import app.prefs.PrefReader;

public class ColorAlphaBlender {
    private final boolean enabled;
    private final int targetColor;
    private final int themeColor;
    private final float density;

    public ColorAlphaBlender(@NonNull Context context) {
        this.enabled = PrefReader.readBoolean(context, PrefKeys.blendEnabled, false);
        this.targetColor = ColorBlendUtil.getColor(context, PrefKeys.blendTargetColor, Color.TRANSPARENT);
        this.themeColor = ColorBlendUtil.getColor(context, PrefKeys.themeColor, Color.TRANSPARENT);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private boolean matchesThemeColor(@ColorInt int color) {
        // Alpha is forced to 255 before comparing, so a translucent version of the theme color
        // still matches.
        return ColorUtils.setAlphaComponent(color, 255) == themeColor;
    }

    public float computeAlpha(float distance) {
        // Zero or negative distance, or a non-positive density, means no tint. Example: density 2
        // and distance 2 give 1 dp, ln 2 ≈ 0.693, base 2 + 3.12 = 5.12, result 0.0512.
        if (density <= 0.0f || distance <= 0.0f) {
            return 0.0f;
        }
        // Grows logarithmically with the distance in dp, capped at 1
        float baseAlpha = 2.0f + (4.5f * (float) Math.log1p(distance / density));
        return Math.min(baseAlpha / 100.0f, 1.0f);
    }

    @ColorInt
    public int blendColor(@ColorInt int color, float distance) {
        float alpha = computeAlpha(distance);
        // The original alpha is put back after blending, so a half-transparent input stays
        // half-transparent.
        int originalAlpha = Color.alpha(color);
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        int tintedColor = ColorBlendUtil.blend(opaqueColor, targetColor, alpha);
        return ColorUtils.setAlphaComponent(tintedColor, originalAlpha);
    }

    @ColorInt
    public int tintIfEnabled(@ColorInt int color, float distance) {
        if (!enabled || !matchesThemeColor(color)) {
            return color;
        }
        return blendColor(color, distance);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
