/*
 * Binds a layout of a web view and a title text, inside a RelativeLayout root, to TextWebBinding's
 * typed fields; it holds no variables and observes no fields. A single dirty bit set by
 * invalidateAll schedules one pass, which clears the bit and changes no view. Until that pass
 * runs, hasPendingBindings returns true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class H5WebTitleBinding extends TextWebBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the web view and slot 2 the title text; the superclass takes the text first,
        // so slots are passed as 2 then 1.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.web_title, 2);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public H5WebTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private H5WebTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (com.drabenix.live.widget.H5WebView) bindings[1]
        );
        // The root is held only to clear its layout tag after mapping.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first, empty pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bit set by invalidateAll; nothing else is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /*flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
