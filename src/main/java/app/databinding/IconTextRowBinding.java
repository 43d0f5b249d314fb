/*
 * Binds a row layout whose icon and three text views are handed to RewardItemBinding and whose
 * LinearLayout root is kept here with its binding tag cleared. No values are ever written to the
 * views: invalidateAll sets bit 0 and requests a pass, and executeBindings only clears the flags,
 * so hasPendingBindings is true from construction until that first pass ends.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class IconTextRowBinding  extends RewardItemBinding  {

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // values
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 4 are found by view id; slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.rightText, 2);
        sViewsWithIds.put(R.id.expireText, 3);
        sViewsWithIds.put(R.id.leftText, 4);
    }

    public IconTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
    }
    private IconTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match RewardItemBinding's constructor; a view of another type makes
        // the cast fail at construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any non-zero value counts as pending.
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
        // With nothing to bind, clearing the flags is the whole pass and ends the pending state
        // hasPendingBindings reports.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
