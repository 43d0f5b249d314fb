/*
 * Concrete binding for a two-button dialog layout whose buttons forward clicks to a
 * CityPickerDialog.ConfirmHandler held in mItem. The constructor maps the inflated views, creates
 * two ClickListener objects tagged with source ids 1 and 2, and calls invalidateAll so that the
 * first executeBindings pass attaches them to textOne and textThree. setItem only stores the
 * handler and sets bit 0x1. executeBindings acts only on bit 0x2, which invalidateAll sets, so
 * listeners are attached on the first pass and again after each later invalidateAll. Clicks come
 * back through _internalCallbackOnClick, which reads mItem at click time, so a handler swapped in
 * later takes effect without rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.dialog.CityPickerDialog;

import callback.ClickListener;

public class DialogButtonsBinding3 extends DialogListBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 8 are filled by view id; slots 1 and 2 are not in this table, so mapBindings
        // fills them from views tagged for binding in the layout.
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.btn_layout1, 4);
        sViewsWithIds.put(R.id.btn_separator0, 5);
        sViewsWithIds.put(R.id.btn_1, 6);
        sViewsWithIds.put(R.id.btn_separator1, 7);
        sViewsWithIds.put(R.id.btn_separator, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    private long pendingFlags = -1L;

    public DialogButtonsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 for the root, 1 and 2 for binding-tagged views, and 3 to 8 for
        // the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogButtonsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (TextView) bindings[1]
               , (TextView) bindings[4]
               , (TextView) bindings[2]
               , (TextView) bindings[5]
               , (RecyclerView) bindings[7]
               , (RecyclerView) bindings[8]
               , (RecyclerView) bindings[6]
               , (TextView) bindings[3]
        );
        // These two views carried binding tags so mapBindings could find them; clearing the tags
        // frees them once mapped.
        this.textOne.setTag(null);
        this.textThree.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Each listener calls back into this binding with its fixed source id, which selects the
        // branch in _internalCallbackOnClick.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 and replaces any pending 0x1, which is harmless because
            // executeBindings never tests 0x1.
            pendingFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not handled.
        if (6 == variableId) {
            setItem((CityPickerDialog.ConfirmHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CityPickerDialog.ConfirmHandler Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 records that the handler changed; no view depends on it, since the listeners
            // read mItem only when clicked.
            pendingFlags |= 1;
        }
        // Notifies observers of this binding that the bindable with id 6 changed.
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
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change made during the pass is
            // kept for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Listeners depend on no variable, so they are set only on the full-refresh bit and not
        // when setItem alone changed.
        if ((dirtyFlags & 0x2) != 0) {
            this.textOne.setOnClickListener(this.firstClickListener);
            this.textThree.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        switch (sourceId) {
            case 1: {
                // The handler is read into a local once, so the null check and the call use the
                // same value; with no handler set, a click does nothing.
                final CityPickerDialog.ConfirmHandler handler = this.mItem;
                boolean handlerNonNull = (handler != null);
                if (handlerNonNull) {
                    handler.onCancelClick();
                }
                return;
            }
            case 2: {
                final CityPickerDialog.ConfirmHandler handler = this.mItem;
                boolean handlerNonNull = (handler != null);
                if (handlerNonNull) {
                    handler.onConfirmClick();
                }
                return;
            }
        }
    }
}
