/*
 * Binds an upgrade dialog to an UpgradeActionHandler. The constructor resolves twelve slots, gives
 * the three buttons fixed string tags and builds three ClickListener objects numbered 1 to 3.
 * executeBindings attaches them only on a full invalidate, and _internalCallbackOnClick reads the
 * handler at click time and forwards each click to one of its methods. Setting the handler raises
 * a flag and requests a rebind but changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.R;

import callback.ClickListener;

public class UpgradeDialogBinding extends UpgradeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 are found by id; the three buttons in slots 1 to 3 and the root in slot 0
        // have no id entry, giving the twelve slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.nodemedia.R.id.title, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(cn.nodemedia.R.id.time, 7);
        sViewsWithIds.put(R.id.content_text, 8);
        sViewsWithIds.put(R.id.bottom_divider, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.top_divider, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;

    public UpgradeDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UpgradeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the handler is a plain variable and is not observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These string tags replace the buttons' layout tags; cancelButton and okButton receive
        // the same string, and actionButton a different one.
        this.actionButton.setTag("beta_cancel_button");
        this.cancelButton.setTag("beta_confirm_button");
        this.okButton.setTag("beta_confirm_button");
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new ClickListener(this, 3);
        mConfirmClickListener = new ClickListener(this, 1);
        mCloseClickListener = new ClickListener(this, 2);
        // Runs after the listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener-wiring flag and the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 6 is the handler; any other id leaves variableSet false.
        if (6 == variableId) {
            setListener((com.drabenix.live.activity.UpgradeActivity.UpgradeActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.drabenix.live.activity.UpgradeActivity.UpgradeActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Raises 0x1, which executeBindings never tests, so a handler change leads to a pass
            // that updates nothing; clicks still reach the new handler because the callback reads
            // mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCloseClickListener);
            this.cancelButton.setOnClickListener(mCancelClickListener);
            this.okButton.setOnClickListener(mConfirmClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null handler turns every click into a no-op.
        com.drabenix.live.activity.UpgradeActivity.UpgradeActionHandler upgradeActivityUpgradeActionHandler = mListener;
        boolean upgradeActivityUpgradeActionHandlerJavaLangObjectNull = false;


        // upgradeActivity.upgradeActionHandler != null
        upgradeActivityUpgradeActionHandlerJavaLangObjectNull = (upgradeActivityUpgradeActionHandler) != (null);
        // Example: a tap on okButton arrives as source 1 and calls onStartDownload, a tap on
        // cancelButton arrives as 3 and also calls onStartDownload, and a tap on actionButton
        // arrives as 2 and calls onCancelUpgrade.
        switch(sourceId) {
            case 1: {
                if (upgradeActivityUpgradeActionHandlerJavaLangObjectNull) {
                    upgradeActivityUpgradeActionHandler.onStartDownload();
                }
                break;
            }
            case 2: {
                if (upgradeActivityUpgradeActionHandlerJavaLangObjectNull) {
                    upgradeActivityUpgradeActionHandler.onCancelUpgrade();
                }
                break;
            }
            case 3: {
                if (upgradeActivityUpgradeActionHandlerJavaLangObjectNull) {
                    upgradeActivityUpgradeActionHandler.onStartDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
