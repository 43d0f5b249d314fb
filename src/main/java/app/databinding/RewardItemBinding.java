/*
 * Abstract binding for a reward row, exposing three text views and an icon image as final fields
 * so callers can fill them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RewardItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView iconImage;

    /**
     * A concrete binding supplies the views in this order after finding them in the inflated
     * layout.
     */
    protected RewardItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText
            , TextView detailText
            , ImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
    }
}
