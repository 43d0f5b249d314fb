/*
 * Concrete binding for the player layout that maps views into the parent's fields and has no
 * variables or click handlers. The constructor fills a five-slot array, with slots 1 to 4 found by
 * view id and slot 0 holding the root ConstraintLayout. It passes the player, placeholder,
 * renderer and web player to the parent. Dirty tracking uses a single bit that invalidateAll sets
 * and executeBindings clears, so a rebind never touches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.NodePlayerView;

import com.drabenix.live.R;
import com.drabenix.live.webrtc.WebRtcPlayerWebView;

import org.webrtc.SurfaceViewRenderer;

public class PlayerViewBinding extends PlayerLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Maps the four player views by id to slots 1 to 4; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.placeholder_view, 2);
        sViewsWithIds.put(R.id.web_player, 3);
        sViewsWithIds.put(R.id.surface_renderer, 4);
    }

    public PlayerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlayerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the surface renderer) is passed before slot 3 (the web player) to match the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0, (NodePlayerView) bindings[1], (View) bindings[2], (SurfaceViewRenderer) bindings[4], (WebRtcPlayerWebView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, even though this binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }
}
