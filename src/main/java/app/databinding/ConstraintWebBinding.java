package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class ConstraintWebBinding extends WebLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks a bind as pending from creation; invalidateAll sets 0x1 and executeBindings resets
     * it to 0.
     */
    private long dirtyFlags = -1L;

    public ConstraintWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.divider, 1);
        VIEW_IDS.put(R.id.title_bar, 2);
        VIEW_IDS.put(R.id.back_image, 3);
        VIEW_IDS.put(R.id.web_view, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ConstraintWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: image gets the back image (slot 3), overlay the
        // divider (slot 1), container the title bar (slot 2) and webView the H5WebView (slot 4).
        super(bindingComponent, root, 0
                , (com.drabenix.live.widget.ScaleImageView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.drabenix.live.widget.H5WebView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
