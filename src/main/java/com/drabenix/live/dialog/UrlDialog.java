/*
 * Loads the page at url, which must be set through setUrl before showing, into a transparent
 * WebView. The dialog itself is registered with the page's JavaScript as "android", and its
 * close() dismisses the dialog. The status and navigation bars are painted black in initView and
 * again on each resume.
 */
package com.drabenix.live.dialog;

import android.graphics.Color;
import android.webkit.JavascriptInterface;

import app.databinding.WebViewBaseBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

public class UrlDialog extends BaseDialogFragment<WebViewBaseBinding> {
    @SuppressWarnings({"all"})
    private final String tag2 = getClass().getSimpleName();
    private String url;
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    @Override
    protected boolean needEventBus() {
        return false;
    }
    
    @Override
    protected int getStyleResId() {
        return R.style.BaseDialog;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_magic_rule;
    }
    
    /**
     * Page script reaches this through the interface name as android.close().
     */
    @JavascriptInterface
    public void close() {
        dismiss();
    }
    
    @Override
    protected void initView() {
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.addJavascriptInterface(this, "android");
        binding.webView.loadUrl(url);
        // Without a dialog the method returns before setCancelable(false), so the cancelable
        // setting is not changed in that case.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setNavigationBarColor(0xFF000000);
        getDialog().getWindow().setStatusBarColor(0xFF000000);
        setCancelable(false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setNavigationBarColor(0xFF000000);
        getDialog().getWindow().setStatusBarColor(0xFF000000);
    }
}
