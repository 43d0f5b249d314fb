/*
 * Binds a three-text confirm dialog layout to a ConfirmDialog.ConfirmClickHandler. There is no id
 * table, so all four views come from binding tags, and the root and each text get a click
 * listener. The first text confirms, the third calls onNeutralClick, and both the second text and
 * the root layout cancel. Setters only mark dirty bits, executeBindings attaches the listeners on
 * a full invalidation, and each click reads the listener field when it arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.drabenix.live.dialog.ConfirmDialog;

import callback.ClickListener;

public class ThreeTextDialogBinding extends ThreeTextBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table: every slot of the four-slot array comes from a view tagged in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Value 2 asks for a full rebind that attaches the listeners and value 1 records a listener
     * change; accessed only under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ThreeTextDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeTextDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to secondText and slot 2 to thirdText, so slot numbers do not follow the
        // order of the texts.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        setRootTag(root);
        // Ids match executeBindings: 1 for the root, 2 for the first text, 3 for the third text
        // and 4 for the second text.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Comes after the listeners exist because the rebind it schedules is what attaches them.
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
        // Variable id 6 carries the click handler; any other id returns false.
        if (6 == variableId) {
            setListener((ConfirmDialog.ConfirmClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ConfirmDialog.ConfirmClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Only records the change: the attached listeners read the new handler on the next
            // click.
            this.mDirtyFlags |= 1;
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
            // Read and clear happen in one locked step, so a concurrent setter's bit survives for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After construction the flags are 2, or 3 once setListener has run, and both pass; a
        // later setListener alone leaves 1 and skips this.
        if ((dirtyFlags & 2) != 0) {
            this.firstText.setOnClickListener(this.mCallback2);
            this.secondText.setOnClickListener(this.mCallback4);
            this.mboundView0.setOnClickListener(this.mCallback1);
            this.thirdText.setOnClickListener(this.mCallback3);
        }
    }

    // Routes a click to the bound handler by the listener's callback id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the field once into a local and calls it only if it is non-null, so
        // clicks before setListener do nothing.
        boolean listenerJavaLangObjectNull = false;
        ConfirmDialog.ConfirmClickHandler listener;
        switch (sourceId) {
            // Ids 1 (the root) and 4 (the second text) both end in cancel.
            case 1:
                listener = this.listener;
                if (listener != null) {
                    listenerJavaLangObjectNull = true;
                }
                if (listenerJavaLangObjectNull) {
                    listener.cancel();
                    return;
                }
                return;
            case 2:
                listener = this.listener;
                if (listener != null) {
                    listenerJavaLangObjectNull = true;
                }
                if (listenerJavaLangObjectNull) {
                    listener.confirm();
                    return;
                }
                return;
            case 3:
                listener = this.listener;
                if (listener != null) {
                    listenerJavaLangObjectNull = true;
                }
                if (listenerJavaLangObjectNull) {
                    listener.onNeutralClick();
                    return;
                }
                return;
            case 4:
                listener = this.listener;
                if (listener != null) {
                    listenerJavaLangObjectNull = true;
                }
                if (listenerJavaLangObjectNull) {
                    listener.cancel();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
