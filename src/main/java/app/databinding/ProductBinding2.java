/*
 * Binds one product row: a title showing the product's coin count and a second text showing its
 * fee, both formatted from string resources. setProduct sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and rewrites both texts when either the product
 * changed or a full rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

/**
 * Binding of item_charge_game: titleText shows the product's coins, the text binding_2 its fee (same formats as item_charge).
 */
public class ProductBinding2 extends ProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because all three views, including the root at index 0, are found by
        // mapBindings through their layout tags rather than by id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.TextView mboundView2;

    public ProductBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        // The fee text has no field in the base class, so this binding keeps its own reference to
        // it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            setProduct((com.drabenix.live.bean.Product) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProduct(@Nullable com.drabenix.live.bean.Product value) {
        this.product = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drabenix.live.bean.Product product = this.product;
        int coins = 0;
        String fee = null;
        // Mask 0x3 joins the product bit 0x1 and the full-rebind bit 0x2. After construction the
        // flags are 0x2, and setProduct sets 0x1; either one rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null product, coins stays 0 and fee stays null, and both are still formatted,
            // so the texts are always rewritten rather than left over from an earlier product.
            if (product != null) {
                coins = product.getCoins();
                fee = product.getFee();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText,
                    this.titleText.getResources().getString(R.string.charge_coins, coins));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
                    this.mboundView2.getResources().getString(R.string.charge_fee, fee));
        }
    }

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
