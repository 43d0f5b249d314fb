/*
 * Binds a layout whose root is a LinearLayout and which holds two child views found by id, one
 * cast to LinearLayout and one kept as a plain View, both handed to the parent binding. It
 * declares no variables and no expressions, so its bind cycle only clears flags: the constructor
 * calls invalidateAll, which marks a rebind as pending, and executeBindings later resets the flags
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFooterBinding extends LinearViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array that mapBindings fills; slot 0 is the root, so the
        // array size passed below is 3.
        sViewsWithIds.put(com.drabenix.live.R.id.closeImage, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.buttonLayout, 2);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public DialogFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (View) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        // Nothing is stored here, and the result is true for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, zeroing the flags is all that makes hasPendingBindings return
            // false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
