/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller with a fixed speed of
 * scrollSpeed milliseconds per density-independent pixel. It swallows any exception thrown while
 * starting the scroll.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per dp, so a larger value scrolls more slowly; no setter changes it.
     */
    private float scrollSpeed = 5f;

    public ScrollSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollSpeedLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {

        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(view.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At density 3 this is about 1.67 ms per pixel, so a 600 px distance takes about
                // 1000 ms.
                return scrollSpeed / displayMetrics.density;
            }
        };

        // Any exception is dropped, so a scroll that fails to start leaves the list where it is.
        try {
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        } catch (Exception ignored) {
        }
    }

}
