/*
 * A WebView whose every constructor passes its context through getFixedContext before reaching
 * WebView. Below API 23 that context is swapped for one made by createConfigurationContext from a
 * new default Configuration. From API 23 on, the context is passed on unchanged. Each constructor
 * otherwise mirrors the WebView constructor with the same parameters.
 */
package com.drabenix.live.webrtc;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedContextWebview extends WebView{
    public static Context getFixedContext(Context context){
        if(Build.VERSION.SDK_INT<23){
            // API 23 以下使用新的 Configuration 创建 Context
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
    public FixedContextWebview(Context context){
        super(getFixedContext(context));
    }
    public FixedContextWebview(Context context, AttributeSet attrs){
        super(getFixedContext(context),attrs);
    }
    public FixedContextWebview(Context context, AttributeSet attrs,int defStyleAttr){
        super(getFixedContext(context),attrs,defStyleAttr);
    }
    public FixedContextWebview(Context context, AttributeSet attrs,int defStyleAttr,int defStyleRes){
        super(getFixedContext(context),attrs,defStyleAttr,defStyleRes);
    }
    public FixedContextWebview(Context context, AttributeSet attrs,int defStyleAttr,boolean privateBrowsing){
        super(getFixedContext(context),attrs,defStyleAttr,privateBrowsing);
    }
}
