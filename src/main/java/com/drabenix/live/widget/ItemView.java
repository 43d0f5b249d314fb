/*
 * Shows one settings-style row with an image, a label, optional trailing text and optional top and
 * bottom dividers, filled from ItemView XML attributes when the view is constructed. The
 * constructor inflates the binding before reading attributes because every setter writes straight
 * into the bound views. Each setter also stores its value in a field.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.drabenix.live.R;

import app.databinding.ItemIconBinding;

public class ItemView extends RelativeLayout {

    private ItemIconBinding binding;
    @DrawableRes
    private int icon;
    private String title;
    private boolean showArrow;
    private String info;
    private int dividerType;

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(context, attrs);
    }

    private void bindAttributes(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_item, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // Attributes are read by fixed index: 0 divider type, 1 icon, 2 info, 3 show-arrow, 4
        // title. A missing icon gives -1, which setIcon treats as no icon; show-arrow defaults to
        // true.
        int resId = array.getResourceId(1, -1);
        setIcon(resId);
        setTitle(array.getString(4));
        setShowArrow(array.getBoolean(3, true));
        setDividerType(array.getInt(0, 0));
        setInfo(array.getString(2));
        array.recycle();
    }

    public int getDividerType() {
        return dividerType;
    }

    public int getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
        // 1 shows only the bottom divider, 2 only the top and 3 both; 0 and any other value hide
        // both.
        switch (dividerType) {
            case 1:
                binding.topDivider.setVisibility(GONE);
                binding.bottomDivider.setVisibility(VISIBLE);
                break;
            case 2:
                binding.topDivider.setVisibility(VISIBLE);
                binding.bottomDivider.setVisibility(GONE);
                break;
            case 3:
                binding.topDivider.setVisibility(VISIBLE);
                binding.bottomDivider.setVisibility(VISIBLE);
                break;
            case 0:
            default:
                binding.topDivider.setVisibility(GONE);
                binding.bottomDivider.setVisibility(GONE);
                break;
        }
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
        // The icon resource is shown in arrowView; -1 hides that view instead.
        if (icon == -1) {
            binding.arrowView.setVisibility(GONE);
        } else {
            binding.arrowView.setImageResource(icon);
            binding.arrowView.setVisibility(VISIBLE);
        }
        invalidate();
    }

    /**
     * Resolves the string resource, then applies the same show-or-hide rule as setInfo(String).
     */
    public void setInfo(@StringRes int resId) {
        this.info = getContext().getString(resId);
        if (TextUtils.isEmpty(info)) {
            binding.titleView.setVisibility(GONE);
        }else {
            binding.titleView.setVisibility(VISIBLE);
            binding.titleView.setText(info);
        }
    }

    public void setInfo(String info) {
        this.info = info;
        // Null or empty text hides titleView, so the row shows no trailing text.
        if (TextUtils.isEmpty(info)) {
            binding.titleView.setVisibility(GONE);
        }else {
            binding.titleView.setVisibility(VISIBLE);
            binding.titleView.setText(info);
        }
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        // When iconView is shown, titleView sits to its start; when it is hidden, titleView is
        // aligned to the parent's end. The rule is added to the existing layout params in place.
        if (showArrow) {
            binding.iconView.setVisibility(VISIBLE);
            ((LayoutParams) binding.titleView.getLayoutParams()).addRule(RelativeLayout.START_OF, binding.iconView.getId());
        }else {
            binding.iconView.setVisibility(GONE);
            ((LayoutParams) binding.titleView.getLayoutParams()).addRule(ALIGN_PARENT_END);
        }
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        // The title text goes into subtitleView.
        binding.subtitleView.setText(title);
        invalidate();
    }

}
