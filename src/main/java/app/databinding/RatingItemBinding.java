/*
 * Holds the views of a shop rating card without binding any data to them. All ten child views are
 * found through the id map and handed to the superclass, and the root relative layout is kept
 * here. executeBindings only clears the dirty flag, so invalidating causes no visible change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.nodemedia.R;

public class RatingItemBinding extends ShopCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from this map, and slot 0 is the root found by tag. The superclass
        // arguments follow the superclass order, not slot order, so a changed slot must be changed
        // in its cast too. The ids image and title come from the R class imported at the top; the
        // rest come from the fully qualified R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.divider, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.back_image, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.footer_layout, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.card_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.rating_bar, 7);
        sViewsWithIds.put(com.drabenix.live.R.id.card_title, 8);
        sViewsWithIds.put(com.drabenix.live.R.id.badge_image, 9);
        sViewsWithIds.put(com.drabenix.live.R.id.shop_info_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RatingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RatingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.drabenix.live.widget.ScaleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RatingBar) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags, so hasPendingBindings reports
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
