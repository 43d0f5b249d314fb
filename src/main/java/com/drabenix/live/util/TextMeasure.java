/*
 * Measures the pixel width of a string with a given Paint, treating missing input as zero width.
 */
package com.drabenix.live.util;

import android.graphics.Paint;

public final class TextMeasure {

    private TextMeasure() {
    }

    /** Width in pixels of {@code text} drawn with {@code paint} (0 for null/empty). */
    public static float measureTextWidth(Paint paint, String text) {
        if (paint == null || text == null || text.isEmpty()) {
            return 0f;
        }
        return paint.measureText(text);
    }
}
