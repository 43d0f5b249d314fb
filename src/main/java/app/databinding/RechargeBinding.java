/*
 * Maps a five-view dialog layout and exposes the four named views through the base class. It has
 * no variables and no expressions, so its binding cycle does nothing but clear its flags. Callers
 * read the inputs and attach listeners themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_unregister_info: close image, name and id-card inputs and the confirm button, found by id.
 */
public class RechargeBinding extends RechargeBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four child views are found by id. Only the root at index 0 comes from its layout
        // tag, which is why only its tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.close_button, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.name_input, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.id_card_input, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.confirm_button, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches the absence of observed fields, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.drabenix.live.widget.ScaleImageView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll leaves flag 0x1 set, so hasPendingBindings reports true until the first
        // executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Rejects every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; with no variables there is nothing to write into the views.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
