/*
 * Concrete binding that only locates views: mapBindings fills five slots, four of them by id; the
 * root LinearLayout is kept privately and the rest go to HeaderBinding. There are no variables, so
 * setVariable refuses every id, onFieldChange never reports a change and executeBindings merely
 * clears the flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_unregister: back image, icon, content container and the action button, all found by id.
 */
public class ItemNodeBindingImpl extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.image_avatar, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.image_icon, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.layout_container, 3);
        // Every child is found by id at slots 1 to 4, so only the root at slot 0 comes from a
        // binding tag.
        sViewsWithIds.put(com.drabenix.live.R.id.button_action, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.drabenix.live.widget.ScaleImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is cleared, as it is the one view located by its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables the full-rebind flag is the lowest bit, 0x1L; hasPendingBindings
            // stays true until the next executeBindings zeroes it.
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
        return false;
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
            // Clearing is all that happens here, yet it is what makes hasPendingBindings turn
            // false after a pass.
            mDirtyFlags = 0;
        }

    }

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
