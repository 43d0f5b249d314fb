/*
 * Holds view references for a web screen: a scaled image, an overlay view, a RelativeLayout
 * container and an H5WebView, with no bindable variables. Subclasses pass the views through the
 * protected constructor; ConstraintWebBinding fills them from its back image, divider and title
 * bar.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;

public abstract class WebLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ScaleImageView image;

    @NonNull
    public final View overlay;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final H5WebView webView;

    protected WebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ScaleImageView image, View overlay, RelativeLayout container,
                               H5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.overlay = overlay;
        this.container = container;
        this.webView = webView;
    }

}
