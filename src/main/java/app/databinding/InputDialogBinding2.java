/*
 * Maps a ten-slot form layout of two edit fields, labels, dividers and a submit button, and passes
 * those views to the base class. It binds no variables and attaches no listeners. Only the root is
 * found by binding tag; slots 1 to 9 are found by resource id. The dirty flag only records whether
 * a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.nodemedia.R;

public class InputDialogBinding2 extends InputFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids for slots 1 and 2 come from library R classes; the rest come from the app's R.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(androidx.constraintlayout.widget.R.id.content, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.title_label, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.phone_input, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.divider_top, 5);
        sViewsWithIds.put(com.drabenix.live.R.id.hint_label, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.code_input, 7);
        sViewsWithIds.put(com.drabenix.live.R.id.divider_bottom, 8);
        sViewsWithIds.put(com.drabenix.live.R.id.submit_button, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 and becomes 0x1 after invalidateAll; any non-zero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1;

    public InputDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing needs refreshing, so the pass only marks the binding clean.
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
        // requestRebind schedules the pass that clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private InputDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class takes slots in a different order from their numbers: 7, 2, 5, 8, 6, 3, 4,
        // 9, 1. Each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after lookup; setRootTag then records this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { 
        // The count 0 in the base call means no fields are observed.
        return false;
    }

}
