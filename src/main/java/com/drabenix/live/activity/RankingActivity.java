/*
 * Loads a ranking web page into a WebView and exposes this activity to its JavaScript as
 * "android". Through that bridge the page can append timestamped log lines to an on-screen text
 * view, close the activity, read the status bar height, and get a signature for its start time and
 * duration merged into RequestSigner's base parameters.
 */
package com.drabenix.live.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.webkit.JavascriptInterface;

import com.drabenix.live.R;
import com.drabenix.live.config.WebUrls;
import com.drabenix.live.databinding.RankingBinding;
import com.drabenix.live.util.RequestSigner;
import com.drabenix.live.mvvm.BaseBindingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/** 排行榜页面：加载 H5，并向页面提供签名、日志等 JS 接口。 */
public class RankingActivity extends BaseBindingActivity<RankingBinding> {
    private StringBuilder logBuffer;

    @Override protected int getLayoutResId() { return R.layout.activity_ranking; }
    @Override protected boolean isToolbarVisible() { return false; }
    @Override protected boolean isSwipeBackEnabled() { return false; }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void setupWebView() {
        // Created before the bridge is registered, so log calls from the page find a buffer.
        logBuffer = new StringBuilder();
        binding.webView.loadUrl(WebUrls.getUrl());
        binding.webView.addJavascriptInterface(this, "android");
        binding.webView.setBackgroundColor(Color.parseColor("#110c3e"));
    }

    @JavascriptInterface
    public void log(String message) {
        // JavaScript bridge methods are called off the UI thread, so the buffer and view are only
        // touched after posting to the UI thread.
        runOnUiThread(() -> appendLog(message));
    }

    /** 追加一条带时间戳的日志并显示。 */
    private void appendLog(String message) {
        // Every entry starts with a blank line, and the whole buffer is set on the view each time.
        logBuffer.append("\n\n").append(formatTimestamp()).append(": ").append(message);
        binding.logView.setText(logBuffer.toString());
    }

    public CharSequence formatTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        return (formatter.format(date));
    }

    @JavascriptInterface
    public void closePage() { finish(); }

    @JavascriptInterface
    public String getHeight() {
        Resources resources = getResources();
        int height;
        // Returns the platform status bar height in pixels as a string, or "0" when the dimen id
        // is not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
            return height + "";
        } else {
            height = 0;
        }
        return height + "";
    }

    @JavascriptInterface
    public String getSign(String ret) {
        TreeMap<String, Object> params = RequestSigner.createParams();
        try {
            JSONObject object = new JSONObject(ret);
            // On invalid JSON or a missing key the exception is only printed, and signing goes
            // ahead with whatever was added so far.
            params.put("startTime", object.get("startTime"));
            params.put("duration", object.get("duration"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestSigner.sign(params);
    }
}
