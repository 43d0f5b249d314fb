/*
 * Binds a screen built from three included layouts (player, info and operation) and five plain
 * views, and passes one ControlListener handler to all three child bindings. The constructor finds
 * the views with mapBindings, hands them to the superclass and registers each child with
 * setContainedBinding. setHandler and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits, pushes the handler when needed and runs each child's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the three
 * children as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.drabenix.live.R;

public class HalloweenActivityBinding3 extends databinding.HalloweenActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // There are nine slots: 0 is the root, 1–3 hold the included layouts and 4–8 hold the
        // views listed in viewIds. setIncludes(0, ...) places the three includes under the root in
        // slot 0 and fills slots 1, 2 and 3 with their bindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0
            , new String[] {"layout_halloween_player", "layout_halloween_info", "layout_halloween_operation"}
            , new int[] {1, 2, 3}
            , new int[] {R.layout.layout_halloween_player,
                R.layout.layout_halloween_info,
                R.layout.layout_halloween_operation});
    }
    /**
     * Maps view ids to slots so that mapBindings can place views found by id; these slot numbers
     * must match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.game_layout, 4);
        viewIds.put(R.id.game_frame, 5);
        viewIds.put(R.id.center_icon, 6);
        viewIds.put(R.id.right_icon, 7);
        viewIds.put(R.id.left_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout7;

    public HalloweenActivityBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, viewIds));
    }
    private HalloweenActivityBinding3(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 3 reserves one observed slot for each included binding.
        // onFieldChange uses slot 0 for the info binding (slot 2), slot 1 for the operation
        // binding (slot 3) and slot 2 for the player binding (slot 1).
        super(bindingComponent, root, 3
            , (app.databinding.HalloweenBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (app.databinding.HalloweenBinding2) bindings[3]
            , (app.databinding.HalloweenPlayerBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Each registered child reports its changes and its rebind requests to this binding.
        setContainedBinding(this.betPanel);
        this.rootLayout7 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setContainedBinding(this.controlPanel);
        setContainedBinding(this.otherPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        otherPanel.invalidateAll();
        betPanel.invalidateAll();
        controlPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child, so a pending change in any included layout
        // also counts as pending here.
        if (otherPanel.hasPendingBindings()) {
            return true;
        }
        if (betPanel.hasPendingBindings()) {
            return true;
        }
        if (controlPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otherPanel.setLifecycleOwner(lifecycleOwner);
        betPanel.setLifecycleOwner(lifecycleOwner);
        controlPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainedBinding1((app.databinding.HalloweenBinding) object, fieldId);
            case 1 :
                return onChangeContainedBinding2((app.databinding.HalloweenBinding2) object, fieldId);
            case 2 :
                return onChangeContainedBinding3((app.databinding.HalloweenPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainedBinding1(app.databinding.HalloweenBinding ContainedBinding1, int fieldId) {
        // Only property id 0 of a child sets a bit (0x1, 0x2 or 0x4). None of these bits is in
        // mask 0x30, so the rebind that follows runs the children's bindings without pushing the
        // handler again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedBinding2(app.databinding.HalloweenBinding2 ContainedBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedBinding3(app.databinding.HalloweenPlayerBinding ContainedBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 goes to setUser and id 6 to setHandler. Any other id returns false, which tells
        // the caller this binding has no such variable.
        if (17 == variableId) {
            setUser((com.drabenix.live.bean.User) variable);
        }
        else if (6 == variableId) {
            setHandler((com.drabenix.live.activity.game.HalloweenActivity.ControlListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.drabenix.live.bean.User user) {
        this.user = user;
    }
    @Override
    public void setHandler(@Nullable com.drabenix.live.activity.game.HalloweenActivity.ControlListener handler) {
        this.handler = handler;
        // Example: construction leaves 0x20; setHandler ORs in 0x10 to give 0x30. Either bit makes
        // executeBindings pass the handler on.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drabenix.live.activity.game.HalloweenActivity.ControlListener handler = this.handler;
        // 0x30 covers the handler bit and the invalidate-all bit. After setHandler or
        // invalidateAll, the handler, which may be null, reaches all three children.
        if ((dirtyFlags & 0x30L) != 0) {
            this.betPanel.setHalloweenData(handler);
            this.controlPanel.setHalloweenHandler(handler);
            this.otherPanel.setHandler(handler);
        }
        // Each child runs its pending bindings now, after it has received the handler, so its
        // views update in this same pass.
        executeBindingsOn(otherPanel);
        executeBindingsOn(betPanel);
        executeBindingsOn(controlPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containedBinding1
        flag 1 (0x2L): containedBinding2
        flag 2 (0x4L): containedBinding3
        flag 4 (0x10L): handler
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
