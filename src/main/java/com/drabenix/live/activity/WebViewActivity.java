/*
 * General-purpose WebView screen configured by Intent extras. "url" is the page to load,
 * "light_status_bar" picks the system UI style, and "screen" chooses full-screen, normal or
 * default mode. The activity is exposed to page scripts as "android". Its bridge methods are
 * called on a WebView background thread, so those that touch views or finish the screen post their
 * work through runOnUiThread. Scripts can close the page, read the status-bar height, get signed
 * parameters, append log lines shown in titleText, push a new full-screen instance, and start a
 * quick match that opens HalloweenActivity.
 */
package com.drabenix.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.drabenix.live.R;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.QuickStartResp;
import com.drabenix.live.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.databinding.TextWebBinding;

public class WebViewActivity extends BaseActivity<TextWebBinding> {
    /**
     * Holds every log message. It is created in initView2, so log calls only work after that.
     */
    private StringBuilder logBuffer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isLightSystemUi() {
        // Falls back to false when the extra is missing.
        return getIntent().getBooleanExtra("light_status_bar", false);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void closeScreen() {
        String screen = getIntent().getStringExtra("screen");
        // In full-screen mode the history and cache are cleared and the WebView is pointed at
        // about:blank before the screen finishes.
        if ("screen_full".equals(screen)) {
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.loadUrl("about:blank");
        }
        finish();
    }

    private void appendLog(String message) {
        // Each entry is separated by a blank line and prefixed with a timestamp. The whole buffer
        // replaces titleText on every call, so the shown text only grows.
        logBuffer.append("\n\n")
                .append(currentTimestamp())
                .append(": ")
                .append(message);
        binding.titleText.setText(logBuffer.toString());
    }

    private void openNewPage(String url) {
        // Pages pushed from script always open full screen with a light status bar and with "from"
        // set to 0.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("light_status_bar", true);
        intent.putExtra("from", 0);
        intent.putExtra("screen", "screen_full");
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView2() {
        logBuffer = new StringBuilder();
        // 获取参数
        String url = getIntent().getStringExtra("url");
        binding.webView.loadUrl(url);
        binding.webView.addJavascriptInterface(this, "android");
        // After adding "android", three other bridge names are removed and file access is turned
        // off, including access from file URLs.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @JavascriptInterface
    public void closePage() {
        runOnUiThread(WebViewActivity.this::closeScreen);
    }

    @JavascriptInterface
    public String getHeight() {
        String screen = getIntent().getStringExtra("screen");
        // Normal mode returns "0", and onResume sets no layout-fullscreen flags in that mode.
        // Otherwise the platform status_bar_height dimen is returned in pixels, or "0" if the
        // resource is missing.
        if ("screen_normal".equals(screen)) {
            return "0";
        }
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            String statusBarHeight = "" + resources.getDimensionPixelSize(resourceId);
            return statusBarHeight;
        }
        return "0";
    }

    @JavascriptInterface
    public String getSign(String json) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The page's JSON object is merged over the common params, so a page key with the same
        // name replaces the common value. The TreeMap then sorts all keys before signing.
        params.putAll((Map) JSON.parse(json));
        String sign = RequestParams.buildSignedJson(params);
        return sign;
    }

    @JavascriptInterface
    public String getStatusBarHeight() {
        String screen = getIntent().getStringExtra("screen");
        if ("screen_normal".equals(screen)) {
            return "0";
        }
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            String statusBarHeight = "" + resources.getDimensionPixelSize(resourceId);
            return statusBarHeight;
        }
        return "0";
    }

    public CharSequence currentTimestamp() {
        Date date = new Date();
        // A new formatter is made on each call, giving colon-separated year, month, day, hour,
        // minute and second in the device time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss", Locale.CHINA);
        return format.format(date);
    }

    @JavascriptInterface
    public void log(String message) {
        runOnUiThread(() -> appendLog(message));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screen = getIntent().getStringExtra("screen");
        // Applied on every resume. Full-screen mode hides the status and navigation bars with
        // sticky immersive flags, normal mode uses a light status bar on a white page, and any
        // other value keeps the default flags with a fixed dark background.
        if ("screen_full".equals(screen)) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if ("screen_normal".equals(screen)) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            binding.webView.setBackgroundColor(Color.WHITE);
        } else {
            binding.webView.setBackgroundColor(Color.parseColor("#110c3e"));
        }
    }

    @JavascriptInterface
    public void push(String url) {
        // Posted to the UI thread because starting an activity from the bridge thread is avoided
        // here.
        runOnUiThread(() -> openNewPage(url));
    }


    /**
     * 速配
     */
    @JavascriptInterface
    public void quickStart() {
        // The request sends a fixed monster id. It is only issued here, and the result is handled
        // in the observer.
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("monster_id", "5e82fec2f4b16ceef11da44d");

        ApiRequests.loadQuickStart(RequestParams.buildSignedBody(params), new BaseObserver<QuickStartResp>() {
            @Override
            public void onNext(@NonNull QuickStartResp quickStartResp) {
                super.onNext(quickStartResp);
                if (quickStartResp.isOk()) {
                    // matched repeats the isOk check above, so on success the room from the
                    // response is always passed to HalloweenActivity.
                    boolean matched = quickStartResp.isOk();
                    if (matched) {
                        Intent intent = new Intent();
                        intent.setClass(WebViewActivity.this, HalloweenActivity.class);
                        intent.putExtra("room", quickStartResp.getRoom());
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
