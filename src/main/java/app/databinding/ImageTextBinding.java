/*
 * Holds typed references to an icon image and a text label; a subclass supplies both through the
 * protected constructor, and callers read them from the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage2, TextView labelText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage2;
        this.labelText = labelText2;
    }
}
