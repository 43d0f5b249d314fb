/*
 * Maps a six-slot layout (a list container, an icon, a caption, a refresh layout and a recycler
 * list) and hands those five views to the base class. It declares no variables or listeners. Its
 * dirty flag therefore only records a pending pass, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.nodemedia.R;

public class RefreshListBinding2 extends RefreshListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the root is tagged; slots 1 to 5 are found by these resource ids, one of them from
        // the imported library R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.list_container, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.caption_text, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.recycler_list, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 and becomes 0x1 after invalidateAll; hasPendingBindings stays true until the
     * next pass clears it.
     */
    private long mDirtyFlags = -1;

    public RefreshListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private RefreshListBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class takes slots in the order 1, 2, 5, 4, 3, so each cast must match the view
        // type at that slot rather than follow the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { 
        // The observed-field count is 0, so there is nothing to react to.
        return false;
    }

}
