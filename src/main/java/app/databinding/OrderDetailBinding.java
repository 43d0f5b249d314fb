/*
 * Binds the create-order dialog layout: it maps fifteen views, attaches click listeners that
 * forward to the dialog's ClickHandler, and writes the order's number, creation time and fee into
 * three texts. Setting a variable ORs in a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and applies only the work those bits cover. The
 * constructor must end with invalidateAll so that the first pass attaches the listeners; no later
 * pass does this unless the binding is invalidated again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_create_order. Clicks: avatarImage (the close image) -> close(); rootLayout (the address block) and
 * strokeText (the "add an address" prompt) -> selectAddress(); statusText (the submit button) -> submit().
 * Order texts: typeText = order number, timeText = creation time, amountText = fee. The dialog fills
 * idText / remarkText / priceText with the address and the goods list into itemList itself.
 */
public class OrderDetailBinding extends OrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only seven views are looked up by id. The other indices of the 15-slot array (0, 2, 6 to
        // 9, 13 and 14) are found by mapBindings through their layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.price_text, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.divider, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.status_icon, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.name_text, 5);
        sViewsWithIds.put(com.drabenix.live.R.id.item_list, 10);
        sViewsWithIds.put(com.drabenix.live.R.id.remark_text, 11);
        sViewsWithIds.put(com.drabenix.live.R.id.id_text, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback1 = v -> {
        // While no handler is set, the click is silently ignored; the same null check guards all
        // three callbacks.
        com.drabenix.live.dialog.OrderAddressDialog.ClickHandler handler = selectedOption;
        if (handler != null) {
            handler.close();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback2 = v -> {
        com.drabenix.live.dialog.OrderAddressDialog.ClickHandler handler = selectedOption;
        if (handler != null) {
            handler.selectAddress();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback3 = v -> {
        com.drabenix.live.dialog.OrderAddressDialog.ClickHandler handler = selectedOption;
        if (handler != null) {
            handler.submit();
        }
    };

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of binding slots, with index 0 the root LinearLayout. sIncludes is null
        // because the layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count: neither variable is observed for field
        // changes, which is also why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.drabenix.live.widget.ScaleImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.drabenix.live.widget.StrokeGradientText) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags after mapping removes the binding markers from the views that carried
        // them. setRootTag then marks the root so the binding can be found from it.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        this.typeText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.strokeText.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, overwriting the all-ones initial value, so the first
        // executeBindings attaches the listeners and writes the order texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (6 == variableId) {
            setSelectedOption((com.drabenix.live.dialog.OrderAddressDialog.ClickHandler) variable);
        } else if (11 == variableId) {
            setOrder((com.drabenix.live.bean.Order) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelectedOption(@Nullable com.drabenix.live.dialog.OrderAddressDialog.ClickHandler value) {
        this.selectedOption = value;
        // Example: after setSelectedOption the flags are 0x1. executeBindings tests 0x4 and 0x6,
        // both miss, and nothing is redrawn, because the listeners already read the new handler
        // when clicked.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable com.drabenix.live.bean.Order value) {
        this.order = value;
        // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites the three order texts but
        // leaves the listeners untouched.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.drabenix.live.bean.Order order = this.order;
        String orderNo = null;
        String createdAt = null;
        String fee = null;
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.rootLayout.setOnClickListener(mCallback2);
            this.strokeText.setOnClickListener(mCallback2);
            this.statusText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null order leaves all three strings null, so the texts are cleared rather than
            // keeping the previous order's values.
            if (order != null) {
                orderNo = order.getOrderNo();
                createdAt = order.getCreatedAt();
                fee = order.getFee();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, orderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createdAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, fee);
        }
    }

    // dirty flags: one bit per variable, then 0x4L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
