/*
 * Declares the typed view references of the ranking layout, which a concrete binding fills through
 * the protected constructor.
 */
package com.drabenix.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.drabenix.live.widget.H5WebView;

/**
 * Abstract binding of the ranking page (activity_ranking): the H5 page and the text that shows the page's log lines.
 */
public abstract class RankingBinding extends ViewDataBinding {
    @NonNull
    public final H5WebView webView;

    @NonNull
    public final TextView logView;

    /**
     * localFieldCount passes through to ViewDataBinding; the two views are stored once and never
     * reassigned.
     */
    protected RankingBinding(Object bindingComponent, View root, int localFieldCount,
            H5WebView webView,
            TextView logView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.logView = logView;
    }
}
