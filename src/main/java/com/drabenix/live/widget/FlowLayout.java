/*
 * Lays out children left to right and wraps them into rows, with horizontalSpace between items in
 * a row and verticalSpace between rows. onMeasure measures each visible child, groups the children
 * into lines and records each line's tallest height. onLayout then places the children from those
 * lists, so it relies on a measure pass having run first. When spanCount is above zero, every
 * child gets the same fixed width so that spanCount of them fill a row.
 */
package com.drabenix.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.drabenix.live.R;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class FlowLayout extends ViewGroup {

    private final String logTag = getClass().getSimpleName();
    private int horizontalSpace = 10;
    private int verticalSpace = 10;
    private int spanCount = 0;
    /**
     * lines and lineHeights share an index: entry i of lineHeights is the tallest child height in
     * row i.
     */
    private ArrayList<ArrayList<View>> lines = new ArrayList<>();
    private ArrayList<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    /**
     * Dimensions are read by their FlowLayout styleable index (the styleable is merged with
     * Material's, so the indices are not fixed). Missing values stay 10 px.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        for (int i = 0, len = attrs.getAttributeCount(); i < len; i++) {
            int resId = attrs.getAttributeNameResource(i);
            if (resId == R.attr.horizontalSpace) {
                int horizontalSpace0 = (int) array.getDimension(R.styleable.FlowLayout_horizontalSpace, 10.0f);
                setHorizontalSpace(horizontalSpace0);
            } else if (resId == androidx.viewpager2.R.attr.spanCount) {
                int spanCount0 = attrs.getAttributeIntValue(i, 0);
                setSpanCount(spanCount0);
            } else if (resId == R.attr.verticalSpace) {
                int verticalSpace0 = (int) array.getDimension(R.styleable.FlowLayout_verticalSpace, 10.0f);
                setVerticalSpace(verticalSpace0);
            }
        }
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int lineCount = lines.size();
        int stepX = getPaddingLeft();
        int stepY = getPaddingTop();

        for (int i = 0; i < lineCount; i++) {
            ArrayList<View> lineViews = lines.get(i);

            int lineHeight = lineHeights.get(i);
            // 遍历当前行，为子View布局
            for (int j = 0; j < lineViews.size(); j++) {

                View childView = lineViews.get(j);
                if (childView.getVisibility() == GONE) {
                    continue;
                }
                int left = stepX;
                int top = stepY;
                int right = stepX + childView.getMeasuredWidth();
                int bottom = stepY + childView.getMeasuredHeight();

                // Each child is centred vertically in its row: with a row height of 60 and a child
                // height of 40, the child is moved down by 10.
                childView.layout(left, top + (lineHeight - childView.getMeasuredHeight()) / 2, right, bottom + (lineHeight - childView.getMeasuredHeight()) / 2);
                stepX += (childView.getMeasuredWidth() + horizontalSpace);
            }

            // The next row starts again at the left padding, one row height plus verticalSpace
            // lower.
            stepY += (lineHeight + verticalSpace);
            stepX = getPaddingLeft();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fresh lists are made on every pass, so rows from an earlier measure never reach
        // onLayout.
        lines = new ArrayList<>();
        lineHeights = new ArrayList<>();
        int childCount = getChildCount();
        int width = 0;
        int lineWidth = 0;

        int height = 0;
        int lineHeight = 0;

        int selfPaddingLeft = getPaddingLeft();
        int selfPaddingTop = getPaddingTop();
        int selfPaddingRight = getPaddingRight();
        int selfPaddingBottom = getPaddingBottom();

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        ArrayList<View> lineViews = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == GONE) {
                continue;
            }

            LayoutParams childLayoutParams = childView.getLayoutParams();
            // With spanCount 3, a width of 320, padding of 10 on each side and horizontalSpace 10,
            // each child gets (320 - 20 - 20) / 3 = 93 px. Three children fit, since 186 + 20 + 93
            // = 299 is within 300, and the fourth wraps to a new row.
            int childWidthSpec =
                    getChildMeasureSpec(widthMeasureSpec, selfPaddingLeft + selfPaddingRight, spanCount > 0 ? (selfWidth - selfPaddingLeft - selfPaddingRight - (spanCount - 1) * horizontalSpace) / spanCount : childLayoutParams.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, selfPaddingTop + selfPaddingBottom, childLayoutParams.height);
            childView.measure(childWidthSpec, childHeightSpec);

            int childMeasuredWidth = childView.getMeasuredWidth();
            int childMeasuredHeight = childView.getMeasuredHeight();
            // The wrap test sums child widths plus the horizontalSpace that onLayout puts between
            // children. A first child wider than the row leaves an empty line of
            // height 0 ahead of it.
            if (lineWidth + lineViews.size() * horizontalSpace + childMeasuredWidth > selfWidth - selfPaddingLeft - selfPaddingRight) {
                lines.add(lineViews);
                lineHeights.add(lineHeight);

                // Content width is the widest row's summed child widths plus one horizontalSpace;
                // the height grows by the row height and the gap below it.
                width = Math.max(width, lineWidth + horizontalSpace);
                height = lineHeight + verticalSpace + height;
                lineHeight = 0;
                lineWidth = 0;
                lineViews = new ArrayList<>();

            }
            lineViews.add(childView);
            lineWidth += childMeasuredWidth;
            lineHeight = Math.max(lineHeight, childMeasuredHeight);

        }
        // The last row is added after the loop even when it is empty, so with no visible children
        // there is one row of height 0.
        lines.add(lineViews);
        lineHeights.add(lineHeight);

        width = Math.max(width, lineWidth + horizontalSpace);
        height = height + lineHeight;
        int selfMeasuredWidth = width + selfPaddingLeft + selfPaddingRight;
        // Only an EXACTLY spec replaces the computed size; other modes report the content size
        // plus padding.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            selfMeasuredWidth = selfWidth;
        }

        int selfMeasuredHeight = height + selfPaddingTop + selfPaddingBottom;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            selfMeasuredHeight = selfHeight;
        }

        setMeasuredDimension(selfMeasuredWidth, selfMeasuredHeight);
    }




    /**
     * The setters only store the value, which is used from the next measure and layout pass; none
     * of them requests one.
     */
    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

}
