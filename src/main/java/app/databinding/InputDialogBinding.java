/*
 * Binds the input dialog. mapBindings fills a six-slot array; the two edit fields, the clear image
 * and the submit text go to the parent, and the root and the confirm text stay here. Two click
 * listeners, numbered 1 and 2, are attached once, on the first bind after invalidateAll. They
 * route clicks through _internalCallbackOnClick to whatever inputActions handler is current at
 * that moment. setInputActions stores the handler, sets bit 0x1 and requests a rebind, and
 * mDirtyFlags is read and cleared under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.drabenix.live.R;

public class InputDialogBinding extends DialogInputBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 5. Slots 0 to 2 are read below as the root, the clear image and the
        // confirm text.
        sViewsWithIds.put(R.id.text_submit, 3);
        sViewsWithIds.put(R.id.edit_title, 4);
        sViewsWithIds.put(R.id.edit_content, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textConfirm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public InputDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InputDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: slots 4, 5, 1 and 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageClear.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textConfirm = (android.widget.TextView) bindings[2];
        this.textConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Overwrites the all-ones starting value with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is handled; other ids return false and nothing is stored.
        if (6 == variableId) {
            setInputActions((com.drabenix.live.dialog.LoginDialog.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputActions(@Nullable com.drabenix.live.dialog.LoginDialog.LoginClickHandler InputActions) {
        this.mInputActions = InputActions;
        synchronized(this) {
            // executeBindings never tests 0x1. The handler is read at click time, so replacing it
            // needs no listener change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under one lock keeps a setter that runs during the
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: 0x2 after construction attaches both listeners. A later setter leaves 0x1, and
        // 0x1 & 0x2 is 0, so nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageClear.setOnClickListener(mCallback1);
            this.textConfirm.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.drabenix.live.dialog.LoginDialog.LoginClickHandler inputActions = mInputActions;
        // Clicks do nothing until a handler is set, and a sourceId other than 1 or 2 is ignored.
        if (inputActions != null) {
            // imageClear closes the dialog and textConfirm submits the input.
            if (sourceId == 1) {
                inputActions.close();
            }
            else if (sourceId == 2) {
                inputActions.submit();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputActions
        flag 1 (0x2L): null
    flag mapping end*/
}
