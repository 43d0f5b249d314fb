/*
 * Binds a layout that holds a single action button inside a LinearLayoutCompat root, with no
 * variables or observed fields. The constructor maps 2 slots, passes the button to
 * SingleButtonBinding and keeps the root. The dirty flag only lets hasPendingBindings report the
 * first pass, which executeBindings then clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class SingleButtonBinding2 extends SingleButtonBinding {

    // views
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray  viewIdMap;

    // variable
    @NonNull
    private final LinearLayoutCompat root;

    // data binding
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The button is slot 1, found by id; slot 0 is the root.
        viewIdMap.put(R.id.action_button, 1);
    }

    public SingleButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private SingleButtonBinding2(DataBindingComponent bindingComponent, View root
            , Object[] views) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatButton) views[1]);
        this.root = (LinearLayoutCompat) views[0];
        this.root.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it stays set until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since no view value depends on data.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
