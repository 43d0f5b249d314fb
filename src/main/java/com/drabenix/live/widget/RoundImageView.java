/*
 * Clips an image view's drawing to a rounded rectangle whose radius is read once from the layout
 * attributes.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.drabenix.live.R;

/**
 * ImageView whose content is clipped to a rounded rectangle. The corner radius comes from the
 * {@code roundRadius} attribute (default 0, a plain rectangle).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Read as a dimension in pixels; the radius never changes after construction.
        radius = array.getDimension(R.styleable.RoundImageView_roundRadius, 0f);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no radius, the normal drawing runs without a clip.
        if (radius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        // The path is rebuilt on every draw from the current size, reusing the two fields so no
        // objects are allocated per frame.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // restoreToCount removes the clip again, so drawing done after this method is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
