/*
 * Binds the pay option dialog. mapBindings fills a fourteen-slot array; eleven views and two nulls
 * go to the parent in its argument order, and the root, the dismiss image and the confirm button
 * stay here. Four click listeners, numbered 1 to 4, are attached once, on the first bind after
 * invalidateAll. Each click calls _internalCallbackOnClick with its number, which reads the
 * current actions handler and calls close, one of two pay selections, or confirmPay. setActions
 * only stores the handler, sets bit 0x1 and requests a rebind, and mDirtyFlags is read and cleared
 * under this object's lock.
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

public class GiftDialogBinding extends DialogGiftBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 5 to 13. Slots 0 to 4 are read below as the root, the dismiss image, the
        // close image, the icon and the confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_left, 5);
        sViewsWithIds.put(R.id.header_title, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.layout_buttons, 9);
        sViewsWithIds.put(R.id.layout_root, 10);
        sViewsWithIds.put(R.id.image_top, 11);
        sViewsWithIds.put(R.id.layout_right, 12);
        sViewsWithIds.put(R.id.image_bottom, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot2;
    @NonNull
    private final com.drabenix.live.widget.ScaleImageView imageDismiss;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton buttonConfirmPay;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public GiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutLeft and layoutRight receive null, so any use of those parent fields must handle
        // null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , null
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // imageClose and imageIcon are parent fields filled from slots 2 and 3; their tags are
        // cleared here like those of the views this class keeps.
        this.imageClose.setTag(null);
        this.layoutRoot2 = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot2.setTag(null);
        this.imageDismiss = (com.drabenix.live.widget.ScaleImageView) bindings[1];
        this.imageDismiss.setTag(null);
        this.buttonConfirmPay = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.buttonConfirmPay.setTag(null);
        this.imageIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x2, so the first bind attaches all four
        // listeners.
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
        // Only id 6 is handled and other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setActions((com.drabenix.live.dialog.PayOptionDialog.PayOptionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable com.drabenix.live.dialog.PayOptionDialog.PayOptionClickHandler Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // executeBindings never tests bit 0x1. Clicks read mActions when they happen, so a new
            // handler needs no re-attach.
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
            // Reading and zeroing under one lock means a setActions call during the bind sets a
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so all four listeners are set. A later setActions
        // leaves 0x1, and 0x1 & 0x2 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageClose.setOnClickListener(mCallback2);
            this.imageDismiss.setOnClickListener(mCallback1);
            this.buttonConfirmPay.setOnClickListener(mCallback4);
            this.imageIcon.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.drabenix.live.dialog.PayOptionDialog.PayOptionClickHandler actions = mActions;
        // With no handler set, every click does nothing, and a sourceId outside 1 to 4 is also
        // ignored.
        if (actions != null) {
            if (sourceId == 1) {
                actions.close();
            }
            else if (sourceId == 2) {
                actions.selectFirstPay();
            }
            else if (sourceId == 3) {
                actions.selectSecondPay();
            }
            else if (sourceId == 4) {
                actions.confirmPay();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
