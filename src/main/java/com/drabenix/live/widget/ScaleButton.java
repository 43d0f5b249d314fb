/*
 * A button that runs AnimationHelper's fadeIn on a press and fadeOut on a release or cancel, then
 * leaves the rest of touch handling to AppCompatButton. It always stays focusable and clickable,
 * because both setters pass true whatever they are given.
 */
package com.drabenix.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.drabenix.live.util.AnimationHelper;

@SuppressLint("ClickableViewAccessibility")
public class ScaleButton extends AppCompatButton {

    private final String logTag = getClass().getSimpleName();

    public ScaleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The animation does not consume the event; the base button still handles clicks from it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnimationHelper.fadeIn(ScaleButton.this);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AnimationHelper.fadeOut(ScaleButton.this);
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Passing false has no effect; the button is always made focusable.
        super.setFocusable(true);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(true);
    }

}
