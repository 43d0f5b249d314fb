/*
 * Binds the follow fragment's two tab texts to one click-handler variable. The constructor maps
 * five views, keeps the root privately, passes divider, tabs and pager to FollowFragmentBinding
 * and schedules a full rebind. executeBindings then attaches two fixed listeners once. Changing
 * the handler later marks the variable bit but needs no view work, since each listener reads
 * mClickHandler at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_follow: tab texts 1 and 2 call ClickHandler.onTab(0) / onTab(1); divider and pager are found by id.
 */
public class FragmentFollowBindingImpl extends FollowFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from ids; slots 0 to 2, the root and the two tabs, are found through
        // their binding tags.
        sViewsWithIds.put(com.drabenix.live.R.id.view_divider, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.pager_content, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback1 = v -> {
        // Copies the field once so the null check and the call use the same reference; with no
        // handler set the tap does nothing.
        com.drabenix.live.fragment.FollowFragment.ClickHandler handler = mClickHandler;
        if (handler != null) {
            handler.onTab(0);
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback2 = v -> {
        com.drabenix.live.fragment.FollowFragment.ClickHandler handler = mClickHandler;
        if (handler != null) {
            handler.onTab(1);
        }
    };

    public FragmentFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, the two tabs, divider and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTab1.setTag(null);
        this.textTab2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 6 is the one setClickHandler reports through notifyPropertyChanged; any other id
        // returns false without touching state.
        if (6 == variableId) {
            setClickHandler((com.drabenix.live.fragment.FollowFragment.ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable com.drabenix.live.fragment.FollowFragment.ClickHandler value) {
        this.mClickHandler = value;
        synchronized (this) {
            // Sets the variable bit; executeBindings tests only the full-rebind bit 0x2L, so this
            // changes no view, which is enough because the listeners read the field lazily.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set once, on the full rebind; they read mClickHandler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textTab1.setOnClickListener(mCallback1);
            this.textTab2.setOnClickListener(mCallback2);
        }
    }

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
