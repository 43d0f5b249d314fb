/*
 * Hosts the ticket-center web page in a WebView and exposes this activity to the page's JavaScript
 * under the name "android". initView2 builds the page URL from the stored session values and
 * copies each page title into the title bar. It keeps navigation inside the WebView only when the
 * link's scheme and host match the ticket-center base URL, and hands every other link to an
 * external viewer. The page calls the annotated methods to open the address and order screens,
 * close itself, read the status-bar height and sign request parameters, while onBack and onClose
 * serve as view click handlers.
 */
package com.drabenix.live.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.util.AppStorage;

import java.util.TreeMap;

import config.UrlConfig;

import app.databinding.ImagesWebBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketCenterActivity extends BaseActivity<ImagesWebBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_center;
    }

    @Override
    protected boolean isLightSystemUi() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView2() {
        // The query always starts with style=1, then the token, app id and app version read from
        // AppStorage at the moment the screen is built.
        String url = UrlConfig.getTicketCenterUrl() + "?style=1"
                + "&token=" + AppStorage.getToken()
                + "&appid=" + AppStorage.getAppId()
                + "&appversion=" + AppStorage.getAppVersion();
        binding.webView.loadUrl(url);
        // Registering under "android" lets page scripts call every @JavascriptInterface method
        // below, for example window.android.closePage().
        binding.webView.addJavascriptInterface(this, "android");
        binding.webView.setBackgroundColor(Color.WHITE);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.title.setText(title);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                Uri base = Uri.parse(UrlConfig.getTicketCenterUrl());
                // Host and scheme must both match, ignoring case. An https link to the same host
                // stays in the WebView, while an http link to it or any other host goes to
                // ACTION_VIEW. If the base URL has no host or scheme, every link goes outside.
                if (base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                        && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no installed app can open the link, the exception is swallowed and
                        // the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Returning true in both branches marks the URL as handled here, so the WebView
                // never loads a link by itself.
                return true;
            }
        });
    }

    /**
     * 添加用户地址
     */
    @JavascriptInterface
    public void addAddress() {
        Intent intent = new Intent();
        intent.setClass(TicketCenterActivity.this, AddressActivity.class);
        startActivity(intent);
    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

    @JavascriptInterface
    public String getHeight() {
        Resources resources = getResources();
        // Looks up the platform dimen by name and returns its pixel size as a decimal string, or
        // "0" when the id comes back as 0 because the resource is missing.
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
        // startTime and duration from the page are added to the common params, and the TreeMap
        // keeps keys sorted for signing. If the JSON is malformed or lacks a key, the exception is
        // only printed and whatever keys were already added get signed.
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        try {
            JSONObject jsonObject = new JSONObject(json);
            params.put("startTime", jsonObject.get("startTime"));
            params.put("duration", jsonObject.get("duration"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestParams.buildSignedJson(params);
    }

    public void onBack(View view) {
        // Back first walks the WebView history and finishes the screen only when there is nothing
        // left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    public void onClose(View view) {
        finish();
    }

    /**
     * 查看用户的门票列表
     */
    @JavascriptInterface
    public void showTickets() {
        Intent intent = new Intent();
        intent.setClass(TicketCenterActivity.this, OrderActivity.class);
        startActivity(intent);
    }

}
