/*
 * Abstract binding base that exposes a label item's container, image and text view as public final
 * fields, which a concrete subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks.
     */
    protected LabelItemBinding(Object bindingComponent, View root
            , int localFieldCount
            , LinearLayout container
            , ImageView image
            , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.label = label;
    }
}
