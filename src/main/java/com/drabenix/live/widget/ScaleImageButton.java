/*
 * A clickable icon-and-label pair, set from ScaleImageButton attributes at construction, that
 * animates on touch when it is scalable and enabled. The constructor inflates the binding before
 * reading attributes because each setter writes into the bound views. The setters for margin, icon
 * size and text size take pixel values. Focusable and clickable are forced to true whatever
 * argument is passed.
 */
package com.drabenix.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.drabenix.live.R;
import com.drabenix.live.util.AnimationHelper;

import app.databinding.ImageTextBinding;

@SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
public class ScaleImageButton extends LinearLayout {

    private ImageTextBinding binding;
    private final String logTag = getClass().getSimpleName();
    private boolean scalable;

    public ScaleImageButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(context, attrs);
    }

    private void bindAttributes(Context context, @Nullable AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_scale_image_button, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageButton);
        // Indices: 0 icon (default bg_ball_ripple), 1 gap between icon and label, 2 scalable
        // (default true), 3 text, 4 text colour (default black), 5 text size. Dimensions come back
        // in pixels and are cut to int, so 14sp at a scaled density of 2.625 gives 36.75 and then
        // 36 px. The default text size is 16 px.
        setIcon(array.getResourceId(0, R.drawable.bg_ball_ripple));
        setText(array.getString(3));
        setTextColor(array.getColor(4, Color.BLACK));
        setTextSize((int) array.getDimension(5, 16.0f));
        setInterval((int) array.getDimension(1, 0.0f));
        setScalable(array.getBoolean(2, true));
        array.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without scaling, or while the view is disabled, the event goes straight to the base
        // handling with no animation.
        if (!scalable || !isEnabled()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnimationHelper.fadeIn(ScaleImageButton.this);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AnimationHelper.fadeOut(ScaleImageButton.this);
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(true);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(true);
    }

    public void setIcon(@DrawableRes int resId) {
        binding.iconImage.setImageResource(resId);
    }

    // The value is used directly as a pixel margin between icon and label. The params are changed
    // in place, so the new margin shows at the next layout.
    public void setInterval(@DimenRes int interval) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.labelText.getLayoutParams();
        params.setMarginStart(interval);
    }

    // Sets both width and height to the same pixel size on the existing params.
    public void setIconSize(@Dimension int iconSize){
        binding.iconImage.getLayoutParams().width = iconSize;
        binding.iconImage.getLayoutParams().height = iconSize;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    public void setText(String text) {
        binding.labelText.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        binding.labelText.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        binding.labelText.setTextColor(colors);
    }

    // COMPLEX_UNIT_PX makes the int a pixel size, which matches what bindAttributes passes.
    public void setTextSize(@DimenRes int textSize) {
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
