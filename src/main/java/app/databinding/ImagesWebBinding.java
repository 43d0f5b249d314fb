/*
 * Holds view references for a screen with two scaled images, a container, a title text and an
 * H5WebView, with no bindable variables. Subclasses pass the views to the protected constructor,
 * which runs ViewDataBinding's constructor with the component, root and local field count before
 * storing them in the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;

public abstract class ImagesWebBinding extends ViewDataBinding {

    @NonNull
    public final ScaleImageView primaryImage;

    @NonNull
    public final ScaleImageView secondaryImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final H5WebView webView;

    protected ImagesWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ScaleImageView primaryImage, ScaleImageView secondaryImage,
                               RelativeLayout container, TextView title, H5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.container = container;
        this.title = title;
        this.webView = webView;
    }

}
