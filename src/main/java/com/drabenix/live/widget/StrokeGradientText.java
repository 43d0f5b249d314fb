/*
 * Renders text by running the parent TextView's own onDraw up to twice on one shared TextPaint.
 * The first pass draws the outline: it switches the paint to stroke style and temporarily swaps
 * the text color. The second pass draws the fill, optionally under a cached vertical
 * LinearGradient shader. The attributes are read once in the constructor and never change. Every
 * temporary change to the paint or color is undone before onDraw returns. The color swaps go
 * through setTextColorSilently, whose silent flag makes the overridden invalidate and
 * requestLayout ignore the redraw and relayout that setTextColor would otherwise start in the
 * middle of a draw.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drabenix.live.R;

/**
 * TextView drawn twice: first an outline of {@code sgtStrokeWidth} in {@code sgtStrokeColor}, then
 * the fill, shaded top to bottom from {@code sgtStartColor} to {@code sgtEndColor} when both colors
 * are given (otherwise the normal text color). Without a stroke width it draws like a TextView.
 */
public class StrokeGradientText extends AppCompatTextView {

    private final float strokeWidth;
    private final int strokeColor;
    private final int startColor;
    private final int endColor;
    private final boolean hasGradient;
    private LinearGradient gradient;
    /**
     * -1 means no gradient has been built yet; no real view height equals it, so the first draw
     * always builds one.
     */
    private int gradientHeight = -1;

    public StrokeGradientText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeGradientText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StrokeGradientText);
        strokeWidth = array.getDimension(R.styleable.StrokeGradientText_sgtStrokeWidth, 0f);
        strokeColor = array.getColor(R.styleable.StrokeGradientText_sgtStrokeColor, 0xFF000000);
        // Both colors must be set; with only one of them, the default 0 read below is never used.
        hasGradient = array.hasValue(R.styleable.StrokeGradientText_sgtStartColor)
                && array.hasValue(R.styleable.StrokeGradientText_sgtEndColor);
        startColor = array.getColor(R.styleable.StrokeGradientText_sgtStartColor, 0);
        endColor = array.getColor(R.styleable.StrokeGradientText_sgtEndColor, 0);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        if (strokeWidth > 0f) {
            ColorStateList fillColors = getTextColors();
            // Style and shader are saved here so the fill pass runs with whatever the paint had
            // before the outline pass.
            Paint.Style style = paint.getStyle();
            Shader shader = paint.getShader();
            // Outline pass: the same layout drawn with a stroke in the stroke color.
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Round joins keep sharp glyph corners from growing long miter spikes at wide stroke
            // widths.
            paint.setStrokeJoin(Paint.Join.ROUND);
            setTextColorSilently(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(style);
            paint.setShader(shader);
            // The whole ColorStateList is restored, not one color, so pressed and disabled colors
            // still work on the fill pass.
            setTextColorSilently(fillColors);
        }
        if (hasGradient) {
            int height = getHeight();
            // The shader depends only on height and padding, so width changes reuse it. Padding
            // changes at a fixed height keep the old gradient.
            if (gradient == null || gradientHeight != height) {
                gradientHeight = height;
                // The gradient spans only the content box; CLAMP paints the padding in the end
                // colors. Example: height 100 with top and bottom padding of 10 gives a gradient
                // from y=10 to y=90.
                gradient = new LinearGradient(0, getPaddingTop(), 0, height - getPaddingBottom(),
                        startColor, endColor, Shader.TileMode.CLAMP);
            }
            paint.setShader(gradient);
            super.onDraw(canvas);
            // Clearing the shader leaves the paint clean for the next outline pass, which saves
            // and restores it.
            paint.setShader(null);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Set to true only inside setTextColorSilently; the code assumes setTextColor runs
     * synchronously on the calling thread.
     */
    private boolean silent;

    private void setTextColorSilently(int color) {
        setTextColorSilently(ColorStateList.valueOf(color));
    }

    private void setTextColorSilently(ColorStateList colors) {
        // setTextColor would request a new layout and draw; only the paint color is needed here.
        silent = true;
        // The invalidate and requestLayout calls made by setTextColor land in the overrides below
        // while silent is true, so they are dropped.
        setTextColor(colors);
        silent = false;
    }

    @Override
    public void invalidate() {
        // Outside a silent color swap this behaves like a normal invalidate.
        if (!silent) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!silent) {
            super.requestLayout();
        }
    }
}
