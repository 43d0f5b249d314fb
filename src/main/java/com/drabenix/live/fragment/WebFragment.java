/*
 * Hosts a WebView whose page can call back into the app through a JavaScript object named
 * "android". initView loads the URL from the fragment arguments and registers this fragment as the
 * bridge. The page then uses the annotated methods to run a signed quick-start request that opens
 * HalloweenActivity, open another URL in WebViewActivity, read the status bar height, or get its
 * own parameters merged with the common ones and signed. Bridge methods are called on a WebView
 * background thread, so push posts to the UI thread before starting an activity.
 */
package com.drabenix.live.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.drabenix.live.activity.WebViewActivity;
import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.QuickStartResp;
import com.drabenix.live.util.JsonUtils;
import com.drabenix.live.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.databinding.WebViewBinding;

public class WebFragment extends BaseFragment<WebViewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Arguments must be present with a "url" string. The suffix is concatenated as is, so a
        // url of /game is loaded as /game?system=android.
        String url = getArguments().getString("url");
        // Every @JavascriptInterface method of this fragment becomes callable as android.<name>()
        // from page scripts. Registering before loadUrl makes it available to the first page.
        mBinding.webView.addJavascriptInterface(this, "android");
        mBinding.webView.loadUrl(url + "?system=android");
    }

    @JavascriptInterface
    public void quickStart() {
        // Starts from the shared common parameters and adds the fixed monster id, then signs the
        // map into the request body.
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("monster_id", "5e82fec2f4b16ceef11da44d");
        okhttp3.RequestBody string = RequestParams.buildSignedBody(params);
        ApiRequests.loadQuickStart(string, new BaseObserver<QuickStartResp>() {
            @Override
            public void onNext(@NonNull QuickStartResp resp) {
                super.onNext(resp);
                // Only a successful response opens HalloweenActivity, with the server's room
                // passed as the "room" extra.
                if (resp.isOk()) {
                    if (resp.isOk()){
                        Intent intent = new Intent();
                        intent.setClass(getContext(), HalloweenActivity.class);
                        intent.putExtra("room", resp.getRoom());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public String getStatusBarHeight(){
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // answers "0". Otherwise the height in pixels comes back as a decimal string.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) + "" : "0";
    }

    @JavascriptInterface
    public void log(String message){
    }

    @JavascriptInterface
    public void push(String url){
        // Runs on the UI thread because bridge calls arrive on a background thread.
        // WebViewActivity receives the url plus fixed light_status_bar, from and screen extras.
        requireActivity().runOnUiThread(()->{
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("light_status_bar", true);
            intent.putExtra("from", 0);
            intent.putExtra("screen", "screen_full");
            intent.setClass(getContext(), WebViewActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Same status bar lookup as getStatusBarHeight, exposed to the page under a second name.
     */
    @JavascriptInterface
    public String getHeight(){
        Resources resources = getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) + "" : "0";
    }

    /**
     * Formats the current time as colon-separated fields from year down to second. It has no
     * bridge annotation, so page scripts cannot call it.
     */
    public CharSequence getTime() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss", Locale.CHINA);
        String format = sdf.format(now);
        return format;
    }

    @JavascriptInterface
    public String getSign(String json){
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The page's JSON must be an object; a top-level array fails this cast. Its entries are
        // laid over the common parameters, so a page key with the same name replaces the common
        // value before the TreeMap is signed and returned as JSON.
        Map<String, Object> extraParams = (Map<String, Object>) JSON.parse(json);
        params.putAll(extraParams);
        String signedJson = RequestParams.buildSignedJson(params);
        return signedJson;
    }
}
