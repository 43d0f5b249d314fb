/*
 * Abstract binding base for a product row that exposes the bonus and coin texts, the icon and the
 * row's RelativeLayout, and declares a bindable Product variable. ProductItemDataBinding
 * implements setProduct and fills these texts.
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

import com.drabenix.live.bean.Product;

public abstract class ProductItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView coinsText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout root;

    // variables
    @Bindable
    protected Product product;

    /**
     * The root parameter is the binding's root view for ViewDataBinding, while root1 is stored in
     * the field named root; ProductItemDataBinding passes slot 0 for both.
     */
    protected ProductItemBinding(Object bindingComponent, View root
            , int localFieldCount
            , TextView bonusText
            , TextView coinsText
            , ImageView icon
            , RelativeLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.bonusText = bonusText;
        this.coinsText = coinsText;
        this.icon = icon;
        this.root = root1;
    }

    /**
     * Implemented by ProductItemDataBinding, which stores the product, marks it dirty and requests
     * a rebind.
     */
    public abstract void setProduct(@Nullable Product product);
}
