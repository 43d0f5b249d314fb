/*
 * Shows one of two fixed messages in a text view, chosen by whether young mode is on when the
 * binding runs. There are no bindable variables. invalidateAll sets bit 0x1, and executeBindings,
 * seeing it, reads the mode from app storage and sets the text from the matching string resource.
 * The other three text views are only handed to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.drabenix.live.R;

public class LocalizedTextBinding extends ThreeTextBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the message text, is found by its layout tag. Slots 2 to 4 come from these ids,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_one, 2);
        sViewsWithIds.put(R.id.text_two, 3);
        sViewsWithIds.put(R.id.text_three, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView messageText;

    public LocalizedTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocalizedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable exists, so this returns true for every id with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mode is read only here, so after it changes the text stays the same until
        // invalidateAll is called again and a binding pass runs. Example: with young mode on the
        // text becomes young_mode_open_info, and with it off young_mode_closed_info.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageText.getResources().getString((com.drabenix.live.util.AppStorage.isYoungMode())?(R.string.young_mode_open_info):(R.string.young_mode_closed_info)));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
