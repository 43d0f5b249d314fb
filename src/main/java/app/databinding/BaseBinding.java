/*
 * Holds the four view references of the doll detail screen for a concrete subclass; unlike the
 * other abstract bindings here it declares no bindable variable, so only these fields are exposed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.drabenix.live.widget.ScaleImageView;

/**
 * Abstract binding of the doll detail screen (activity_doll_detail): back image, status-bar divider and the description list.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Subclasses pass views already found in the inflated hierarchy; each is stored once and,
     * being final, never reassigned.
     */
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount,
            ScaleImageView imageView,
            RecyclerView recyclerView,
            View divider,
            RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleLayout = titleLayout;
    }
}
