/*
 * An image view that runs AnimationHelper's fadeIn on a press and fadeOut on a release or cancel,
 * but only while enabled, then leaves the event to the base image view. Both setFocusable
 * overloads and setClickable ignore their argument and turn focusable and clickable on.
 */
package com.drabenix.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.drabenix.live.util.AnimationHelper;

@SuppressLint("ClickableViewAccessibility")
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A disabled view still passes the event on to the base handling but shows no
                // animation.
                if (isEnabled()) AnimationHelper.fadeIn(ScaleImageView.this);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isEnabled()) AnimationHelper.fadeOut(ScaleImageView.this);
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setFocusable(int focusable) {
        // Any int mode, including NOT_FOCUSABLE or FOCUSABLE_AUTO, becomes FOCUSABLE.
        super.setFocusable(FOCUSABLE);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(true);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(true);
    }

}
