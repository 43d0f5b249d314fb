/*
 * Base class for a header binding. It holds an avatar, an icon, a container and an action button
 * as public final fields, which a subclass supplies once in its constructor. It declares no
 * variables, so subclasses have no setter to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    // values
    @NonNull
        public final com.drabenix.live.widget.ScaleImageView imageAvatar;
    @NonNull
        public final android.widget.ImageView imageIcon;
    @NonNull
        public final android.widget.RelativeLayout layoutContainer;
    @NonNull
        public final androidx.appcompat.widget.AppCompatButton buttonAction;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount,
        com.drabenix.live.widget.ScaleImageView imageAvatar,
        android.widget.ImageView imageIcon,
        android.widget.RelativeLayout layoutContainer,
        androidx.appcompat.widget.AppCompatButton buttonAction) {
        // ViewDataBinding is set up first; the views are then stored as given.
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.imageIcon = imageIcon;
        this.layoutContainer = layoutContainer;
        this.buttonAction = buttonAction;
    }
}
