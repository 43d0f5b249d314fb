/*
 * Binds a dialog layout with a title, a content text and two buttons to the fields of
 * DialogButtonsBinding, and it holds no variables. The constructor maps five views, passes four to
 * the parent, keeps the root LinearLayout and schedules a first pass through invalidateAll.
 * executeBindings then only clears dirtyFlags, so hasPendingBindings turns false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class TitleBinding extends DialogButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // title comes from cn.nodemedia.R, content from the constraintlayout R class, and the two
        // buttons from the app's R. The values 1 to 4 are the slots read in the constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(androidx.constraintlayout.widget.R.id.content, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.ok_button, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.action_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits stay set until invalidateAll in the constructor stores 0x1.
     */
    private long dirtyFlags = -1L;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in this order: ok_button from slot 3, action_button from slot 4,
        // content from slot 2 and title from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Reports every id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
