/*
 * Binds the income screen's back image and withdraw text to one IncomeHandler variable. The
 * constructor maps four slots, hands the status-bar view and the root RelativeLayout to
 * IncomeActivityBinding, keeps the two clickable views privately and schedules a full rebind. On
 * that pass executeBindings installs two listeners that look up mActions at click time, so later
 * setActions calls need no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_income: the back image (binding_1) calls IncomeHandler.onBackClick, the withdraw button (binding_2)
 * openWithdraw; the status-bar view is found by id.
 */
public class FragmentIncomeBindingImpl extends IncomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the status-bar view is found by id, at slot 3; slots 0 to 2 carry binding tags.
        sViewsWithIds.put(com.drabenix.live.R.id.view_background, 3);
    }

    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback1 = v -> {
        // A local copy keeps the null check and the call on the same reference; with no handler
        // set the back tap does nothing.
        com.drabenix.live.activity.IncomeActivity.IncomeHandler handler = mActions;
        if (handler != null) {
            handler.onBackClick();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback2 = v -> {
        com.drabenix.live.activity.IncomeActivity.IncomeHandler handler = mActions;
        if (handler != null) {
            handler.openWithdraw();
        }
    };

    public FragmentIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root RelativeLayout at 0, back image at 1, withdraw text at 2, status-bar
        // view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Clears the binding tags the mapping step read, for the root here and both clickable
        // views below.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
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
        // Accepts only variable id 6, the one setActions also notifies; others return false.
        if (6 == variableId) {
            setActions((com.drabenix.live.activity.IncomeActivity.IncomeHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActions(@Nullable com.drabenix.live.activity.IncomeActivity.IncomeHandler value) {
        this.mActions = value;
        synchronized (this) {
            // Marks the variable bit 0x1L; since executeBindings reacts only to 0x2L, a new
            // handler takes effect on the next tap with no listener reinstalled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after each invalidateAll; setting the same listener objects
        // again is harmless because they hold no handler of their own.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
