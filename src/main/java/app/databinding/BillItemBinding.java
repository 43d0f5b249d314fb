/*
 * Abstract holder for a bill row made of an amount TextView, a circular avatar image and a name
 * TextView. It also carries a bindable Bill, which setBill hands to the implementing subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BillItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @Bindable
    protected com.drabenix.live.bean.Bill mBill;

    /**
     * amountText and nameText are both TextViews, so a subclass call that swaps them still
     * compiles but shows each value in the other's place.
     */
    protected BillItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
    public abstract void setBill(@Nullable com.drabenix.live.bean.Bill Bill);

}
