/*
 * Holds typed references to the views of the charge layout and two bindable variables: a click
 * handler and a user. A subclass such as ChargeItemBinding finds the views, passes them to the
 * constructor in one fixed order and implements the two setters. Each setter stores its variable
 * and decides whether a rebind follows.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.bean.User;
import com.drabenix.live.widget.ScaleImageView;

public abstract class ChargeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ScaleImageView avatarImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * ChargeItemBinding reads this at click time, so replacing it changes which handler a later
     * click reaches.
     */
    @Bindable
    protected ChargeActivity.ChargeClickHandler chargeItem;
    @Bindable
    protected User user;

    /**
     * Parameters are assigned by position. A caller that swaps two views of the same type, such as
     * titleText and balanceText, still compiles but fills the wrong fields.
     */
    protected ChargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, ScaleImageView avatarImage, RecyclerView itemList,
        TextView titleText, View divider, TextView balanceText, RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
        this.titleText = titleText;
        this.divider = divider;
        this.balanceText = balanceText;
        this.contentLayout = contentLayout;
    }

    public abstract void setChargeItem(@Nullable ChargeActivity.ChargeClickHandler chargeItem);

    public abstract void setUser(@Nullable User user);

}
