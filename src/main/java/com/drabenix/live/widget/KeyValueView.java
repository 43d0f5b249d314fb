/*
 * Shows a key on the left and an integer value on the right, taken from KeyValueView attributes at
 * construction and changed later through the setters. On a press, touches run AnimationHelper's
 * fadeIn; on a release or cancel they run fadeOut. The event then goes to the normal LinearLayout
 * handling.
 */
package com.drabenix.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.drabenix.live.R;
import com.drabenix.live.util.AnimationHelper;

import app.databinding.SimpleTextBinding;

@SuppressLint("ClickableViewAccessibility")
public class KeyValueView extends LinearLayout {

    private SimpleTextBinding binding;
    private final String logTag = getClass().getSimpleName();
    private String key;
    private int value;

    public KeyValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(context, attrs);
    }

    private void bindAttributes(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_key_value, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        // Index 0 is the key text and index 1 is the value, which defaults to 0 and so first shows
        // the placeholder.
        setKey(array.getString(0));
        setValue(array.getInt(1, 0));
        array.recycle();
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnimationHelper.fadeIn(KeyValueView.this);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AnimationHelper.fadeOut(KeyValueView.this);
                break;
            default:
                break;
        }

        // The animation does not consume the event; the base handling decides the return value.
        return super.onTouchEvent(event);
    }

    public void setKey(String key) {
        this.key = key;
        binding.textLeft.setText(key);
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        // A value of zero or less shows the placeholder "- -"; a value of 7 shows as "7".
        if (value <= 0) {
            binding.textRight.setText("- -");
        } else {
            binding.textRight.setText(String.valueOf(value));
        }
        invalidate();
    }
}
