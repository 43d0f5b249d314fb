package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A base that holds a container, an icon and a label. Subclasses must pass the views in this
 * order.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;


    protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView iconView
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
