/*
 * Maps a nine-view screen layout and passes every view to the base class, including the root
 * RelativeLayout as its last argument. Without variables or expressions, its binding cycle only
 * clears the dirty flags; the screen code reads the views and fills them itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_wallet: background, back image (avatarImage), overlay, buttons, content frame, status-bar divider,
 * title (strokeText) and count text, found by id; rootLayout is the root.
 */
public class StatsBinding extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 8 are looked up by id. Index 0 is the root, found through its tag, so the
        // array size passed to mapBindings is nine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.background_image, 1);
        sViewsWithIds.put(com.drabenix.live.R.id.avatar_image, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.overlay, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.button_container, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.content_frame, 5);
        sViewsWithIds.put(com.drabenix.live.R.id.divider, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.stroke_text, 7);
        sViewsWithIds.put(com.drabenix.live.R.id.count_text, 8);
    }


    public StatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes last in the argument list but from bindings[0]. The order here must match
        // the base constructor's parameters, because the two plain View arguments, 3 and 6, would
        // otherwise land in each other's fields without a compile error.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.drabenix.live.widget.ScaleImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.view.View) bindings[6]
                , (com.drabenix.live.widget.StrokeGradientText) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Only the root held a binding tag, so only its tag is cleared before setRootTag marks it
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1 so a pass is pending after construction, although that pass only clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
