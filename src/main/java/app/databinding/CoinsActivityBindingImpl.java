/*
 * Binds a screen whose root holds a player view, plain views and three included layouts, each with
 * its own nested binding, and feeds one controls object to all three. setCoinsInfo stores the
 * object and sets a dirty bit. executeBindings later hands the object to each nested binding and
 * then runs their pending bindings in the same pass. Changes reported by the nested bindings
 * arrive through onFieldChange and set their own bits, which only schedule another pass. The flag
 * word is read and cleared under this object's monitor, so a bit set during a pass survives for
 * the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class CoinsActivityBindingImpl extends databinding.CoinsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) includes three layouts into slots 1, 2 and 3, in the order the names
        // and layout ids are listed; the constructor casts slot 1 to infoView, slot 2 to
        // operationView and slot 3 to coinsView.
        sIncludes.setIncludes(0
                , new String[]{"layout_coins_view", "layout_coins_operation", "layout_coins_info"}
                , new int[]{1, 2, 3}
                , new int[]{com.drabenix.live.R.layout.layout_coins_view, com.drabenix.live.R.layout.layout_coins_operation, com.drabenix.live.R.layout.layout_coins_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.node_player, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.container, 5);
        // The top and bottom ids come from the imported coordinatorlayout R class, not the app's;
        // the constructor stores slot 6 as image and slot 8 as icon.
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.coins_title, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public CoinsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a nine-element array from the two
        // tables above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CoinsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (CoinsInfoBinding) bindings[3]
                , (com.drabenix.live.widget.LotoNodePlayerView) bindings[4]
                , (CoinsBinding) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (CoinsBinding3) bindings[1]
        );
        // Links each nested binding to this one so that their rebind requests are routed through
        // this binding.
        setContainedBinding(this.coinsView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has located it.
        this.rootLayout.setTag(null);
        setContainedBinding(this.operationView);
        setContainedBinding(this.infoView);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass pushes coinsInfo, still null at that
        // point, into all three nested bindings.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every nested binding so they observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoView.setLifecycleOwner(lifecycleOwner);
        this.operationView.setLifecycleOwner(lifecycleOwner);
        this.coinsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable routed here; any other id returns false and stores nothing.
        if (6 == variableId) {
            setCoinsInfo((com.drabenix.live.activity.game.CoinsActivity.RoomControls) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x10, which the pass treats like a
            // new coinsInfo.
            mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated too, so the next pass reapplies their own views.
        this.infoView.invalidateAll();
        this.operationView.invalidateAll();
        this.coinsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the first binding with work makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoView.hasPendingBindings()) {
            return true;
        }
        if (this.operationView.hasPendingBindings()) {
            return true;
        }
        if (this.coinsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to operationView, the CoinsInfoBinding and the CoinsBinding3;
        // any other id returns false.
        switch (localFieldId) {
            case 0:
                return onOperationChanged((CoinsBinding) object, fieldId);
            case 1:
                return onCoinsInfoChanged((CoinsInfoBinding) object, fieldId);
            case 2:
                return onCoinsViewChanged((CoinsBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCoinsInfo(@Nullable com.drabenix.live.activity.game.CoinsActivity.RoomControls CoinsInfo) {
        this.coinsInfo = CoinsInfo;
        synchronized (this) {
            // 0x8 lies inside the 0x18 mask tested in executeBindings, so the next pass forwards
            // the new value.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property id 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs after this sets bits for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three nested bindings receive the same reference even if setCoinsInfo
        // runs meanwhile.
        com.drabenix.live.activity.game.CoinsActivity.RoomControls coinsInfo = this.coinsInfo;
        // 0x18 covers the invalidation bit 0x10 and the setter bit 0x8. Example: after only a
        // nested change the flags are 0x4, 0x4 & 0x18 is 0, and the controls object is not pushed
        // again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.coinsView.setCoinsInfo(coinsInfo);
            this.operationView.setState(coinsInfo);
            this.infoView.setCoins(coinsInfo);
        }
        // Runs each nested binding's pending work within this pass, whether or not the controls
        // object was pushed.
        executeBindingsOn(infoView);
        executeBindingsOn(operationView);
        executeBindingsOn(coinsView);
    }

    private boolean onOperationChanged(CoinsBinding OperationView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the nested binding marks this one dirty; any other id returns
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCoinsInfoChanged(CoinsInfoBinding InfoView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCoinsViewChanged(CoinsBinding3 CoinsView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    /*flag mapping
        flag 0 (0x1L): operationView
        flag 1 (0x2L): coinsView
        flag 2 (0x4L): infoView
        flag 3 (0x8L): coinsInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
