/*
 * Binds a fixed content layout: a text view, agree and disagree buttons, a button container and
 * two dividers, with no variables or observed fields. The constructor maps 7 slots and passes
 * slots 1 to 6 to ContentBaseBinding, and it keeps only the root. The dirty flag is kept only so
 * that hasPendingBindings reports a first pass, which executeBindings then clears without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentBinding extends ContentBaseBinding {

    // views
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    // variable
    @NonNull
    private final LinearLayoutCompat root;

    // data binding
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The content id comes from the ConstraintLayout library's R class; the other ids come
        // from the app's R.
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(com.drabenix.live.R.id.divider_top, 2);
        viewIdMap.put(com.drabenix.live.R.id.button_container, 3);
        viewIdMap.put(com.drabenix.live.R.id.disagree_button, 4);
        viewIdMap.put(com.drabenix.live.R.id.divider_bottom, 5);
        viewIdMap.put(com.drabenix.live.R.id.agree_button, 6);
    }

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, and 1 to 6 are found through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root
            , Object[] views) {
        // Slot 6 (agree) and slot 4 (disagree) are both buttons, so the argument order decides
        // which field each one lands in.
        super(bindingComponent, root, 0
                , (AppCompatButton) views[6]
                , (TextView) views[1]
                , (AppCompatButton) views[4]
                , (View) views[2]
                , (View) views[5]
                , (LinearLayoutCompat) views[3]);
        this.root = (LinearLayoutCompat) views[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here; it makes hasPendingBindings true until the next
            // executeBindings.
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
        // Returns true for any id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because no view value depends on data.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
