/*
 * Wires two click sources of the charge layout to a ChargeActivity.ChargeClickHandler. The
 * constructor maps nine views, passes seven of them to ChargeFragmentBinding, and keeps the root
 * and a second title view. It then creates one ClickListener per source id and calls
 * invalidateAll. On the first executeBindings the full-rebind bit attaches the listeners. Each
 * click then comes back through _internalCallbackOnClick, which reads the current chargeItem and
 * calls the matching handler method. The dirty flags are shared between setters and
 * executeBindings and are only touched inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.bean.User;
import com.drabenix.live.R;

import callback.ClickListener;

public class ChargeItemBinding extends ChargeFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slots 0, 1 and 2 are not listed here; they are the tagged views read in the constructor.
        // Slots 3 to 8 come from these ids.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.balance_text, 5);
        sViewsWithIds.put(R.id.item_list, 6);
        sViewsWithIds.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.header_title, 8);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener chargeClickListener;
    /**
     * This is the root view from slot 0. It is separate from the inherited rootLayout, which
     * receives the view with id root_layout from slot 7.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout3;
    @NonNull
    private final android.widget.TextView titleText2;
    // bit 0x2: chargeItem changed, bit 0x4: full rebind
    private long dirtyFlags = -1L;

    public ChargeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.drabenix.live.widget.ScaleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[2];
        this.titleText2.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        // The numbers 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        chargeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them, leaving only the full-rebind bit
                // 0x4 that executeBindings checks.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 goes to setUser and id 6 to setChargeItem. Any other id returns false, so the
        // caller knows the value was not taken.
        if (17 == variableId) {
            setUser((User) variable);
        }
        else if (6 == variableId) {
            setChargeItem((ChargeActivity.ChargeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChargeItem(@Nullable ChargeActivity.ChargeClickHandler chargeItem) {
        this.chargeItem = chargeItem;
        synchronized(this) {
            // executeBindings tests only 0x4, so this bit alone attaches nothing. The listeners
            // already look up chargeItem on every click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User user) {
        // Stores the user without setting a dirty bit or requesting a rebind, and executeBindings
        // reads no user field.
        this.user = user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs afterwards then
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // avatarImage gets the listener with id 1 and so calls onBackClick. titleText2 gets id
            // 2 and calls onChargeClick.
            this.avatarImage.setOnClickListener(backClickListener);
            this.titleText2.setOnClickListener(chargeClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads the field once, so the null check and the call use the same handler even if
        // setChargeItem runs meanwhile. With no handler set the click is ignored, and source ids
        // other than 1 and 2 do nothing.
        com.drabenix.live.activity.ChargeActivity.ChargeClickHandler chargeItem = this.chargeItem;
        // localize variables for thread safety
        // chargeItem != null
        boolean chargeItemJavaLangObjectNull = false;


        chargeItemJavaLangObjectNull = (chargeItem) != (null);
        if (chargeItemJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    // chargeItem.onBackClick()
                    chargeItem.onBackClick();
                    break;
                }
                case 2: {
                    // chargeItem.onChargeClick()
                    chargeItem.onChargeClick();
                    break;
                }
            }
        }
    }
}
