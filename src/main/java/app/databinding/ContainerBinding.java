/*
 * Holds the root LinearLayout and a divider view of a container layout, both supplied by a
 * subclass constructor that finds them; no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

}
