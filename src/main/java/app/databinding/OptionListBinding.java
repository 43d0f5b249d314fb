/*
 * Binds six text options in a linear list to a ReportCallback item. With no id map, mapBindings
 * finds all seven views (the root plus option1 to option6) by binding tag. The constructor builds
 * one ClickListener per option id and calls invalidateAll; executeBindings then attaches them
 * once, under dirty bit 0x2. setItem sets bit 0x1 and only stores the callback, which each click
 * reads at that moment. Options 1 to 5 call showSuccessAfterDelay and option 6 calls
 * dismissDialog.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OptionListBinding extends SelectorBinding implements callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because every view in the layout is reached by its binding tag.
        sViewsWithIds = null;
    }

    /**
     * Slot 0. The root and the six options are held here because the base class takes no views.
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * option1 to option6 are slots 1 to 6 and receive oneListener to sixListener, whose ids equal
     * the slot numbers.
     */
    @NonNull
    private final android.widget.TextView option1;

    @NonNull
    private final android.widget.TextView option2;

    @NonNull
    private final android.widget.TextView option3;

    @NonNull
    private final android.widget.TextView option4;

    @NonNull
    private final android.widget.TextView option5;

    @NonNull
    private final android.widget.TextView option6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sixListener;

    @Nullable
    private final android.view.View.OnClickListener fourListener;

    @Nullable
    private final android.view.View.OnClickListener fiveListener;

    @Nullable
    private final android.view.View.OnClickListener twoListener;

    @Nullable
    private final android.view.View.OnClickListener threeListener;

    @Nullable
    private final android.view.View.OnClickListener oneListener;

    /**
     * -1 until the constructor's invalidateAll sets 0x2; setItem then ORs in 0x1.
     */
    private long mDirtyFlags = -1;

    public OptionListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Get the current flag information
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setItem bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x2) attaches listeners. A pass after setItem (0x1) does
        // nothing, because the listeners stay the same and the callback is read on each click.
        if ((0x2L & dirtyFlags) != 0) {
            this.option1.setOnClickListener(oneListener);
            this.option2.setOnClickListener(twoListener);
            this.option3.setOnClickListener(threeListener);
            this.option4.setOnClickListener(fourListener);
            this.option5.setOnClickListener(fiveListener);
            this.option6.setOnClickListener(sixListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, a bit that executeBindings never tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item != null
        boolean itemItemNull = false;
        // item
        com.drabenix.live.dialog.ReportUserDialog.ReportCallback item = this.item;
        // Example: tapping option4 sends id 4 and calls showSuccessAfterDelay, while tapping
        // option6 sends id 6 and calls dismissDialog. Any id outside 1 to 6 reaches default.
        switch(sourceId) {
            case 3: {
                // mItem != null? mItem.showSuccessAfterDelay()
                itemItemNull = (item) != (null);

                if (itemItemNull) {

                    // mItem.showSuccessAfterDelay()
                    item.showSuccessAfterDelay();

                }
                break;
            }
            case 6: {
                // item != null? item.dismissDialog()
                itemItemNull = (item) != (null);

                if (itemItemNull) {

                    // item.dismissDialog()
                    item.dismissDialog();

                }
                break;
            }
            case 4: {
                // mItem != null? mItem.showSuccessAfterDelay()
                itemItemNull = (item) != (null);

                if (itemItemNull) {

                    // mItem.showSuccessAfterDelay()
                    item.showSuccessAfterDelay();

                }
                break;
            }
            case 5: {
                // mItem != null? mItem.showSuccessAfterDelay()
                itemItemNull = (item) != (null);

                if (itemItemNull) {

                    // mItem.showSuccessAfterDelay()
                    item.showSuccessAfterDelay();

                }
                break;
            }
            case 2: {
                // mItem != null? mItem.showSuccessAfterDelay()
                itemItemNull = (item) != (null);

                if (itemItemNull) {

                    // mItem.showSuccessAfterDelay()
                    item.showSuccessAfterDelay();

                }
                break;
            }
            case 1: {
                // mItem != null? mItem.showSuccessAfterDelay()
                itemItemNull = (item) != (null);

                if (itemItemNull) {

                    // mItem.showSuccessAfterDelay()
                    item.showSuccessAfterDelay();

                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setItem(@Nullable com.drabenix.live.dialog.ReportUserDialog.ReportCallback Item) {
        // Stored without touching the listeners; the next click sees the new callback.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the id that setVariable maps to setItem.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is taken, and a value that is not a ReportCallback throws ClassCastException;
        // any other id returns false.
        if (6 == variableId) {
            setItem((com.drabenix.live.dialog.ReportUserDialog.ReportCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private OptionListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class gets no view arguments, only the observed-field count of 0.
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.option1 = (android.widget.TextView) bindings[1];
        this.option1.setTag(null);
        this.option2 = (android.widget.TextView) bindings[2];
        this.option2.setTag(null);
        this.option3 = (android.widget.TextView) bindings[3];
        this.option3.setTag(null);
        this.option4 = (android.widget.TextView) bindings[4];
        this.option4.setTag(null);
        this.option5 = (android.widget.TextView) bindings[5];
        this.option5.setTag(null);
        this.option6 = (android.widget.TextView) bindings[6];
        this.option6.setTag(null);
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // listeners
        this.sixListener = new callback.ClickListener(this, 6);
        this.fourListener = new callback.ClickListener(this, 4);
        this.fiveListener = new callback.ClickListener(this, 5);
        this.twoListener = new callback.ClickListener(this, 2);
        this.threeListener = new callback.ClickListener(this, 3);
        this.oneListener = new callback.ClickListener(this, 1);
        // Runs last, so the first pass finds all six listeners already created.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { 
        return false;
    }

}
