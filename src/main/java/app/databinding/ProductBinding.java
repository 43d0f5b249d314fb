/*
 * Holds the title text and root RelativeLayout of a product layout along with a bindable Product.
 * A subclass passes the views to the constructor and implements setProduct, which decides how a
 * new product is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.Product;

public abstract class ProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected Product product;

    protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setProduct(@Nullable Product product);

}
