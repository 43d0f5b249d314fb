/*
 * Abstract holder whose only view is an H5WebView; having no variables, it only gives typed access
 * to that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final com.drabenix.live.widget.H5WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.drabenix.live.widget.H5WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
