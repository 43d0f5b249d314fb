package com.drabenix.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView used by the H5 screens and dialogs (web pages, rules, service chat). The screens set the
 * settings, clients and JavaScript interfaces themselves; this class only gives the layouts a type.
 */
public class H5WebView extends WebView {

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
