/*
 * Abstract holder for a CardView with a ScaleImageView cover and an H5WebView. It declares no
 * variables, so it only exposes typed views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView coverImage;
    @NonNull
    public final com.drabenix.live.widget.H5WebView webView;

    /**
     * Stores the three views as passed and hands the rest to ViewDataBinding unchanged.
     */
    protected WebCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardContainer
        , com.drabenix.live.widget.ScaleImageView coverImage
        , com.drabenix.live.widget.H5WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.coverImage = coverImage;
        this.webView = webView;
    }

}
