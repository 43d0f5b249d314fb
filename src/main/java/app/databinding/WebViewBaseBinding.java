/*
 * Abstract data-binding base that keeps the layout's H5WebView as a public final field, set by the
 * protected constructor once ViewDataBinding has the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final H5WebView webView;

    protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 H5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
