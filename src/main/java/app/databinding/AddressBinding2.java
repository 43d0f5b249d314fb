/*
 * Binds the address screen's layout to an AddressActivity.AddressHandler so that an image and a
 * button forward their clicks to it. The constructor maps the view tree into a six-slot array and
 * hands four slots to the parent binding. It keeps the root layout and a button itself, creates
 * two click listeners with ids 1 and 2, and calls invalidateAll. invalidateAll and setAddress only
 * mark dirty bits and schedule a rebind. executeBindings attaches the listeners once a full
 * invalidation is pending, and each click reads the handler field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.R;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.widget.ScaleImageView;

import callback.ClickListener;

public class AddressBinding2 extends ActivityAddressBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for views found by layout id instead of by binding tag; each index here must
     * match a cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Value 2 means every binding must be reapplied and value 1 means the handler changed; every
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public AddressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slots 3 to 5 through sViewsWithIds and slots 0 to 2
        // from the tagged views of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in this order: 1 is the image, 5 the container, 3 the submit view
        // and 4 the scroll view.
        super(bindingComponent, root, 0, (ScaleImageView) bindings[1], (FrameLayout) bindings[5], (View) bindings[3], (RelativeLayout) bindings[4]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings read, once the views have their slots.
        this.imageView.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1 and 2 select the cases in _internalCallbackOnClick: 1 is attached to the image and
        // 2 to the button.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Comes after the listeners are created because the rebind it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 carries the address handler; any other id returns false, so the caller
        // learns the value was not taken.
        if (6 == variableId) {
            setAddress((AddressActivity.AddressHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable AddressActivity.AddressHandler address) {
        this.address = address;
        synchronized (this) {
            // Only value 1 is set, and executeBindings never tests it, so the scheduled rebind
            // just clears the flags while the listeners read this.address on each click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation: flags 2 or 3 pass this test and
        // flags 1 alone skip it.
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
        }
    }

    // Routes a click to the bound handler by the listener's callback id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the field into a local once, so the null check and the call see the
        // same handler; with no handler set, the click does nothing.
        boolean addressJavaLangObjectNull = false;
        switch (sourceId) {
            case 1:
                AddressActivity.AddressHandler address = this.address;
                if (address != null) {
                    addressJavaLangObjectNull = true;
                }
                if (addressJavaLangObjectNull) {
                    address.onBackClick();
                    return;
                }
                return;
            case 2:
                AddressActivity.AddressHandler address2 = this.address;
                if (address2 != null) {
                    addressJavaLangObjectNull = true;
                }
                if (addressJavaLangObjectNull) {
                    address2.onAddClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
