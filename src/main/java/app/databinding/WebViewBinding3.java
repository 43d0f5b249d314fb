/*
 * Binds a layout made of a ConstraintLayout root and one H5WebView: the web view, found by id as
 * slot 1, is passed to WebViewBaseBinding, and the root, slot 0, is kept with its binding tag
 * cleared. Nothing is written to the views; invalidateAll sets bit 0 so hasPendingBindings stays
 * true until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.R;

public class WebViewBinding3 extends WebViewBaseBinding {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // values
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // rule_web_view is the only view located by id; together with the root it fills both
        // slots.
        sViewsWithIds.put(R.id.rule_web_view, 1);
    }

    public WebViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
    }
    private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (H5WebView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any non-zero value counts as pending.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pending state; no view is touched.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
