/*
 * Declares the view references and the bindable handler variable for the address screen; a
 * concrete subclass inflates the layout, passes the found views into this constructor and
 * implements setAddress.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.widget.ScaleImageView;

/**
 * Abstract binding of the address list screen (activity_address): back image, status-bar divider and the list container.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView imageView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Backing field for the bindable variable; getAddress returns it, so it stays null until an
     * implementation of setAddress stores a handler here.
     */
    @Bindable
    protected AddressActivity.AddressHandler address;

    /**
     * All four views must already be resolved when this runs, since the fields are final;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityAddressBinding(Object bindingComponent, View root, int localFieldCount,
            ScaleImageView imageView,
            FrameLayout container,
            View divider,
            RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.divider = divider;
        this.titleLayout = titleLayout;
    }

    public abstract void setAddress(@Nullable AddressActivity.AddressHandler address);

    @Nullable
    public AddressActivity.AddressHandler getAddress() {
        return address;
    }
}
