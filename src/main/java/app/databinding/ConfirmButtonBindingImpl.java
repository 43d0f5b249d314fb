/*
 * Concrete binding for the single-button layout, which binds no variables and so only does view
 * lookup and bookkeeping. The public constructor has the library scan the inflated tree into a
 * two-slot array, and the private constructor unpacks it: slot 0 is the root layout and slot 1 is
 * the button. The pending flags start fully set and are cleared by executeBindings, which has
 * nothing else to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.R;

public class ConfirmButtonBindingImpl extends ConfirmButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button is found by its resource id and stored in slot 1 of the array built by
        // mapBindings.
        sViewsWithIds.put(R.id.confirm_button, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings pass runs.
     */
    private long pendingFlags = -1L;

    public ConfirmButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: 0 for the root and 1 for the button, matching the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConfirmButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (AppCompatButton) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag the layout used to mark the root for binding leaves the view's tag free
        // for other code.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass, though that pass only resets the
        // flags.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id and reports it handled while storing nothing, because this
        // layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding clean.
            pendingFlags = 0;
        }
    }
}
