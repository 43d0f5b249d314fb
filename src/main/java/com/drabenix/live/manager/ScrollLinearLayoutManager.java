/*
 * Slows RecyclerView smooth scrolling by having smoothScrollToPosition build a
 * LinearSmoothScroller whose speed per pixel comes from the adjustable millisecondsPerInch field.
 * Because each call builds a new scroller, a value passed to the setter applies to scrolls started
 * after it.
 */
package com.drabenix.live.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决RecyclerView.smoothScrollToPosition滑动速率太快
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Milliseconds needed to scroll one inch, so larger values mean slower scrolls. The scroller
     * reads it while computing its speed, not when this manager is built.
     */
    private float millisecondsPerInch = 1500f;

    public void setMillisecondsPerInch(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Turns inches into pixels. At 480 dpi, 1500 / 480 = 3.125 ms per pixel, so a
                // 1000-pixel scroll takes about 3.1 seconds.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
