/*
 * Binds a payment-option dialog layout to a PayOptionDialog.PayOptionClickHandler. Clicks on four
 * views select the first or second payment option, close the dialog or confirm. The constructor
 * maps a fifteen-slot array and passes most slots to the parent binding. It keeps the root layout,
 * an image and a button itself and creates four click listeners with ids 1 to 4. setActions and
 * invalidateAll only set dirty bits and schedule a rebind; executeBindings attaches the listeners
 * on a full invalidation. Each click reads mActions when it arrives, so replacing the handler
 * needs no re-attachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.R;
import com.drabenix.live.dialog.PayOptionDialog;
import com.drabenix.live.widget.ScaleImageView;

import callback.ClickListener;

public class OptionsDialogBinding extends DialogGiftBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten layout ids mapped to slots 5 to 14; slots 0 to 4 come from views tagged in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Value 2 asks for a full rebind that attaches the listeners and value 1 records a handler
     * change; guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ScaleImageView mboundView1;
    @NonNull
    private final AppCompatButton mboundView3;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_layout, 5);
        sViewsWithIds.put(R.id.icon1, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.image_icon, 8);
        sViewsWithIds.put(R.id.image_next, 9);
        sViewsWithIds.put(R.id.image_tips, 10);
        sViewsWithIds.put(R.id.price_symbol, 11);
        sViewsWithIds.put(R.id.price_info_text, 12);
        sViewsWithIds.put(R.id.price_track, 13);
        sViewsWithIds.put(R.id.image_close, 14);
    }

    public OptionsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 covers index 14, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OptionsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One argument is passed as null: no slot of this layout supplies that view to the parent.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[14], null, (LinearLayout) bindings[8], (LinearLayout) bindings[10], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[11], (LinearLayout) bindings[6], (RelativeLayout) bindings[13], (TextView) bindings[7], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the binding tags once mapBindings has read them.
        this.imageClose.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ScaleImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        // mboundView3 takes slot 4 of the array, and the confirm listener is attached to it.
        this.mboundView3 = (AppCompatButton) bindings[4];
        this.mboundView3.setTag((Object) null);
        this.imageIcon.setTag((Object) null);
        setRootTag(root);
        // Only the id matters, not the order of creation: 1 goes to the first payment image, 2 to
        // close, 3 to the second payment icon and 4 to the confirm button.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        // Comes after the listeners exist because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending value-1 bit; only the value-2 bit changes what executeBindings
            // does.
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Variable id 6 carries the click handler; other ids return false.
        if (6 == variableId) {
            setActions((PayOptionDialog.PayOptionClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActions(@Nullable PayOptionDialog.PayOptionClickHandler actions) {
        this.mActions = actions;
        synchronized (this) {
            // Bit 1 marks the handler as changed. executeBindings never tests it, because onClick
            // reads this.mActions when the click arrives.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so there are no observed fields whose
        // changes could arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a setter that runs meanwhile leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, construction followed by setActions leaves flags 3, which passes; a later
        // setActions alone leaves flags 1, which skips this block.
        if ((dirtyFlags & 2) != 0) {
            this.imageClose.setOnClickListener(this.mCallback2);
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback4);
            this.imageIcon.setOnClickListener(this.mCallback3);
        }
    }

    // Routes a click to the bound handler by the listener's callback id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A case calls the handler only when the field it read is non-null, so clicks before
        // setActions, or after setting null, do nothing.
        boolean actionsJavaLangObjectNull = false;
        PayOptionDialog.PayOptionClickHandler actions;
        // Ids come from the views: 1 from the image in slot 1, 2 from imageClose, 3 from imageIcon
        // and 4 from the button in slot 4.
        switch (sourceId) {
            case 1:
                actions = this.mActions;
                if (actions != null) {
                    actionsJavaLangObjectNull = true;
                }
                if (actionsJavaLangObjectNull) {
                    actions.selectFirstPay();
                    return;
                }
                return;
            case 2:
                actions = this.mActions;
                if (actions != null) {
                    actionsJavaLangObjectNull = true;
                }
                if (actionsJavaLangObjectNull) {
                    actions.close();
                    return;
                }
                return;
            case 3:
                actions = this.mActions;
                if (actions != null) {
                    actionsJavaLangObjectNull = true;
                }
                if (actionsJavaLangObjectNull) {
                    actions.selectSecondPay();
                    return;
                }
                return;
            case 4:
                actions = this.mActions;
                if (actions != null) {
                    actionsJavaLangObjectNull = true;
                }
                if (actionsJavaLangObjectNull) {
                    actions.confirmPay();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
