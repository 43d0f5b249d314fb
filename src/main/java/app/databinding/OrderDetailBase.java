/*
 * Declares the view fields and the two bindable variables, an address and an order, of an
 * order-row binding. A concrete subclass maps the inflated layout, passes each view to the
 * constructor and implements the setters. Callers read views through the public final fields and
 * hand data in through setAddress and setOrder, after which the subclass decides when to rebind.
 * The getters only return what the last setter stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of an order row (item_order): order number, logistics, delivery address, goods list and the urge button.
 */
public abstract class OrderDetailBase extends ViewDataBinding {
    @NonNull
    public final TextView addressDetailView;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final TextView completedLabel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RelativeLayout addressLayout;

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final TextView companyView;

    @NonNull
    public final TextView mobileView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView orderNoView;

    @NonNull
    public final AppCompatButton urgeButton;

    @NonNull
    public final TextView oddNoView;

    /**
     * Last address handed to setAddress. It stays null until a subclass setter stores one, and
     * getAddress returns it as is.
     */
    @Bindable
    protected com.drabenix.live.bean.Address mAddress;

    @Bindable
    protected com.drabenix.live.bean.Order mOrder;

    /**
     * Stores each view the subclass found in its mapped array. localFieldCount goes to
     * ViewDataBinding, which sizes its observable-field tracking from it.
     */
    protected OrderDetailBase(Object bindingComponent, View root, int localFieldCount,
            TextView addressDetailView,
            ImageView addressIcon,
            TextView completedLabel,
            TextView statusText,
            RelativeLayout addressLayout,
            RecyclerView goodsList,
            TextView companyView,
            TextView mobileView,
            TextView nameView,
            TextView orderNoView,
            AppCompatButton urgeButton,
            TextView oddNoView) {
        super(bindingComponent, root, localFieldCount);
        this.addressDetailView = addressDetailView;
        this.addressIcon = addressIcon;
        this.completedLabel = completedLabel;
        this.statusText = statusText;
        this.addressLayout = addressLayout;
        this.goodsList = goodsList;
        this.companyView = companyView;
        this.mobileView = mobileView;
        this.nameView = nameView;
        this.orderNoView = orderNoView;
        this.urgeButton = urgeButton;
        this.oddNoView = oddNoView;
    }

    /**
     * Abstract so that the subclass can both store the value in mAddress and mark its own dirty
     * bit; a setter that only assigned the field would not trigger a rebind.
     */
    public abstract void setAddress(@Nullable com.drabenix.live.bean.Address mAddress);

    @Nullable
    public com.drabenix.live.bean.Address getAddress() {
        return mAddress;
    }

    public abstract void setOrder(@Nullable com.drabenix.live.bean.Order mOrder);

    @Nullable
    public com.drabenix.live.bean.Order getOrder() {
        return mOrder;
    }
}
