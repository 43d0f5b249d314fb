/*
 * Abstract base that holds five view references (an image, a divider, a title, a container and a
 * web view) for subclasses that map a layout and pass those views up.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;

public abstract class H5WebBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final H5WebView webView;

    /**
     * Each field is final and set once here; localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    protected H5WebBinding(Object bindingComponent, View root, int localFieldCount, ScaleImageView image, View divider, TextView title, RelativeLayout container, H5WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.divider = divider;
        this.title = title;
        this.container = container;
        this.webView = webView;
    }
}
