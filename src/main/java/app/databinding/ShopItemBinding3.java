/*
 * Abstract binding base for a shop item that exposes an action button, a product RecyclerView and
 * a circular avatar, and declares a bindable Shop variable. ShopItemDataBinding implements it,
 * shows the shop's name and loads its icon into the avatar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.bean.Shop;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShopItemBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RecyclerView productList;
    @NonNull
    public final CircleImageView avatar;

    // variables
    @Bindable
    protected Shop shop;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; ShopItemDataBinding
     * passes 1 for the Shop.
     */
    protected ShopItemBinding3(Object bindingComponent, View root
            , int localFieldCount
            , AppCompatButton actionButton
            , RecyclerView productList
            , CircleImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.productList = productList;
        this.avatar = avatar;
    }

    /**
     * Implemented by ShopItemDataBinding, which also starts observing the given shop for changes.
     */
    public abstract void setShop(@Nullable Shop shop);
}
