/*
 * Holds typed references to the fourteen views of an order layout, among them price, name, time,
 * amount, status and remark texts, a list and a stroke-gradient text. It also declares two
 * bindable variables, an Order and an OrderAddressDialog.ClickHandler. A subclass finds the views,
 * passes them to the constructor in the fixed parameter order and implements both setters. The
 * fields are final, so each binding stays tied to the views of one inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.bean.Order;
import com.drabenix.live.dialog.OrderAddressDialog;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

public abstract class OrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ScaleImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final StrokeGradientText strokeText;
    @Bindable
    protected OrderAddressDialog.ClickHandler selectedOption;
    @Bindable
    protected Order order;

    /**
     * Eight parameters are plain TextViews, so a subclass that passes them in the wrong order
     * still compiles but fills the wrong fields.
     */
    protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView priceText, ScaleImageView avatarImage, View divider, ImageView statusIcon,
        TextView nameText, TextView timeText, TextView amountText, TextView typeText,
        RelativeLayout rootLayout, RecyclerView itemList, TextView remarkText, TextView idText,
        TextView statusText, StrokeGradientText strokeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.typeText = typeText;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.remarkText = remarkText;
        this.idText = idText;
        this.statusText = statusText;
        this.strokeText = strokeText;
    }

    /**
     * Both setters are left to the subclass, which decides whether a new value marks the binding
     * dirty and how it reaches the views.
     */
    public abstract void setSelectedOption(@Nullable OrderAddressDialog.ClickHandler selectedOption);

    public abstract void setOrder(@Nullable Order order);

}
