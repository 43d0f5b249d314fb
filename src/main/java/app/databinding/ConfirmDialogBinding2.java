/*
 * Binds a dialog layout with a message and two buttons to the fields of DialogButtonsBinding2, and
 * there are no variables to bind. The constructor maps seven views, passes six to the parent in
 * its parameter order, keeps the root and schedules a first pass with invalidateAll.
 * executeBindings only clears the pending flag, so hasPendingBindings turns false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConfirmDialogBinding2 extends DialogButtonsBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // The content id comes from the constraintlayout R class and the rest from the app's R.
        // Each value is the slot the constructor reads.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.divider_top, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.button_container, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.disagree_button, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.divider_bottom, 5);
        sViewsWithIds.put(com.drabenix.live.R.id.agree_button, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * All bits stay set until invalidateAll in the constructor narrows the value to 0x1, so the
     * binding reports pending work before its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The mapping is: agree_button in slot 6 to
        // confirmButton, content in slot 1 to messageText, disagree_button in slot 4 to
        // cancelButton, divider_top in slot 2 to topDivider, divider_bottom in slot 5 to
        // bottomDivider, and button_container in slot 3 to buttonContainer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
        // Reports every id as set without storing a value.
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
