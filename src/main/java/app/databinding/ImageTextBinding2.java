/*
 * Holds typed references to an icon, a title text and the root RelativeLayout of an image-and-text
 * layout. A subclass finds the views and passes them in constructor order, and no variables are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView titleText, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

}
