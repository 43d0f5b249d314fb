package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;


    /**
     * Each argument goes straight into the field of the same name, so a subclass must pass the
     * views in this parameter order.
     */
    protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , View topDivider
        , View bottomDivider
        , ImageView arrowView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
