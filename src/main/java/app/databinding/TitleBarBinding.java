/*
 * Abstract binding for a title bar layout, exposing a frame container, a divider view and the
 * title text so callers can set them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * The concrete binding passes these views in this order after mapping them from the layout by
     * id.
     */
    protected TitleBarBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container
            , View divider
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
    }
}
