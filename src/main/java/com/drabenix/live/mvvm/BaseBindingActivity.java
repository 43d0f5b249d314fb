/*
 * Lets a one-page screen supply just a layout and a setup hook. getLayoutId forwards to
 * getLayoutResId. initView2 applies the toolbar preference and then calls setupWebView.
 */
package com.drabenix.live.mvvm;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link BaseActivity} for single-page screens (RankingActivity): the subclass names its layout
 * ({@link #getLayoutResId()}) and fills the page in {@link #setupWebView()}.
 * {@link #isToolbarVisible()} shows/hides a view with id {@code toolbar} if the layout has one;
 * {@link #isSwipeBackEnabled()} is the swipe-to-close preference (no swipe-back support here yet;
 * the back key always works).
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void setupWebView();

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    protected void initView2() {
        // Looks the id up by name at run time. It gives 0 when the package has no resource named
        // toolbar, so layouts without one are skipped.
        int toolbarId = getResources().getIdentifier("toolbar", "id", getPackageName());
        if (toolbarId != 0) {
            View toolbar = findViewById(toolbarId);
            // The id can exist in the package yet not be in this layout, in which case
            // findViewById returns null.
            if (toolbar != null) {
                toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
            }
        }
        setupWebView();
    }
}
