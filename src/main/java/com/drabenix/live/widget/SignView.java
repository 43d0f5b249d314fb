/*
 * A LinearLayout that inflates widget_sign into itself through data binding and shows an icon, an
 * optional label and a container shape. Both constructors end in initViews, which applies the XML
 * attributes through the public setters: icon, name, background, then selected state. Because
 * setSelected runs last, its shape replaces the background set just before it.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.drabenix.live.R;

import app.databinding.LabelItemBinding;

public class SignView extends LinearLayout {
    /**
     * Assigned in initViews with attachToRoot true, so the inflated views become children of this
     * layout; every setter reads it.
     */
    private LabelItemBinding binding;

    public SignView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_sign, this, true);

        // Indices 0 to 3 are positions in the SignView styleable array and must stay in step with
        // its declared attribute order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SignView);
        setIcon(attributes.getResourceId(2, R.drawable.ic_vip_true));
        setName(attributes.getString(3));
        setBackground(attributes.getResourceId(1, R.drawable.sign_selected_shape));
        setSelected(attributes.getBoolean(0, false));
        // Recycled after the last read; the TypedArray must not be used past this point.
        attributes.recycle();
    }

    public void setBackground(@DrawableRes int background) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), background, null);
        binding.container.setBackground(drawable);
    }

    public void setIcon(@DrawableRes int resId) {
        binding.image.setImageResource(resId);
    }

    /**
     * A null or empty name hides the label with GONE, so it takes no space; any other text is set
     * and the label shown.
     */
    public void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            binding.label.setVisibility(View.GONE);
        } else {
            binding.label.setText(name);
            binding.label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does not call super, so only the container shape and label color change: true gives the
     * selected shape with white text, false the unselected shape with the fixed hex color.
     */
    @Override
    public void setSelected(boolean isSelected) {
        if (isSelected) {
            binding.container.setBackgroundResource(R.drawable.sign_selected_shape);
            binding.label.setTextColor(Color.WHITE);
        } else {
            binding.container.setBackgroundResource(R.drawable.sign_unselected_shape);
            binding.label.setTextColor(Color.parseColor("#7f3e3e"));
        }
    }
}
