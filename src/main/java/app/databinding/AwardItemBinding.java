/*
 * Base class for award item bindings. It holds the button and two images as public final fields,
 * set once by a subclass constructor. The subclass must also implement setAward for the award
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AwardItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.drabenix.live.bean.Award mAward;

    // values
    @NonNull
        public final androidx.appcompat.widget.AppCompatButton buttonReceive;
    @NonNull
        public final android.widget.ImageView imageAward;
    @NonNull
        public final android.widget.ImageView imageBadge;

    // variables setter and getter
    public abstract void setAward(@Nullable com.drabenix.live.bean.Award award);

    protected AwardItemBinding(Object bindingComponent, View root, int localFieldCount,
        androidx.appcompat.widget.AppCompatButton buttonReceive,
        android.widget.ImageView imageAward,
        android.widget.ImageView imageBadge) {
        // localFieldCount is chosen by the concrete subclass and passed straight to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.buttonReceive = buttonReceive;
        this.imageAward = imageAward;
        this.imageBadge = imageBadge;
    }
}
