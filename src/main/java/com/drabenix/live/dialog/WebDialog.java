/*
 * Shows a full-screen dialog with an optional title row and a transparent WebView that loads url.
 * One JsInterface is bound to the layout as dialogData and also registered with the page as
 * "android", and its close() dismisses the dialog. Once the activity is created, the window is
 * made non-focusable and switched into sticky immersive mode.
 */
package com.drabenix.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import app.databinding.WebDialogBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

public class WebDialog extends BaseDialogFragment<WebDialogBinding> {
    private String title, url;
    private boolean hasTitle;
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    @Override
    protected boolean needEventBus() {
        return false;
    }
    
    @Override
    protected int getStyleResId() {
        return R.style.FullScreenDialog;
    }
    
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web_view;
    }
    
    @Override
    protected void initView() {
        JsInterface jsInterface = new JsInterface();
        binding.setDialogData(jsInterface);
        
        binding.titleText.setText(title);
        // TextUtils.isEmpty treats null and "" the same way, so the title row stays GONE for
        // either value.
        hasTitle = !TextUtils.isEmpty(title);
        binding.rootLayout.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        
        // url must be set through setUrl before the view is built, because it is read only here.
        binding.webView.loadUrl(url);
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.addJavascriptInterface(jsInterface, "android");
    }
    
    @Override
    protected boolean isFullWidth() {
        return true;
    }
    
    @Override
    protected boolean isFullHeight() {
        return true;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A window with FLAG_NOT_FOCUSABLE does not take key focus or raise the soft keyboard, and
        // touches outside it go to the windows behind it. The system UI flags then hide the status
        // and navigation bars; with IMMERSIVE_STICKY they hide again after a swipe reveals them.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // 底部虚拟按键隐藏，便于我们的app全屏展示
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    
    /**
     * An inner class, so close() can call the enclosing dialog's dismiss(); the same instance
     * serves the layout binding and the page.
     */
    public class JsInterface {
        @JavascriptInterface
        public void close() {
            dismiss();
        }
    }
}
