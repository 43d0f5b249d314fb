/*
 * Sets up a WebView for playing a stream inside a web page. Every constructor runs init unless the
 * view is being drawn by a layout editor. init turns on JavaScript, DOM storage and media playback
 * without a user gesture, and turns off file and content access. It also allows mixed content,
 * drops three named JavaScript interfaces, exposes an empty bridge object to the page as android
 * and paints a black background.
 */
package com.drabenix.live.webrtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabenix.live.R;

public class WebRtcPlayerWebView extends FixedContextWebview {
    public WebRtcPlayerWebView(@NonNull Context context) {
        super(context);
        if (!isInEditMode()) init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Lets the page start video or audio on its own, with no tap needed first.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        addJavascriptInterface(new AndroidBridge(), "android");
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.loto_black));
    }

    /**
     * Declares no methods, so the object the page sees as android offers nothing to call.
     */
    class AndroidBridge {

    }

    public WebRtcPlayerWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) init();
    }

    public WebRtcPlayerWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) init();
    }

}
