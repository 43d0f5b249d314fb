/*
 * A WebView that turns on JavaScript and DOM storage as soon as it is built; every other setting
 * is left to the screens that use it.
 */
package com.drabenix.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView used by the H5 screens and dialogs (web pages, rules, service chat). It runs the pages'
 * scripts and storage (no screen turns them on, and the pages call the screens' JavaScript
 * interfaces); the screens set the other settings, clients and interfaces themselves.
 */
public class H5WebView extends WebView {

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableScripts();
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableScripts();
    }

    /**
     * Called from both constructors, so every instance has scripts and storage on; since there is
     * no Context-only constructor, instances are always built with an attribute set, as when
     * inflated from a layout.
     */
    private void enableScripts() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
