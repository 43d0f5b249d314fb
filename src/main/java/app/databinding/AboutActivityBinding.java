/*
 * Binds the about screen layout. mapBindings finds its views and places them in an array by slot;
 * most go to the parent binding, and this class keeps the root, the back image and three click
 * listeners. The listeners are attached once, on the first bind after invalidateAll. Each listener
 * passes a source number to _internalCallbackOnClick, which reads the current about handler at the
 * moment of the click. Setting the handler only marks a dirty bit and requests a rebind.
 * mDirtyFlags is read and cleared under a lock on this object, so setters and executeBindings may
 * run on different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

import callback.ClickListener;

public class AboutActivityBinding extends AboutBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, here slots 4 to 8. Slots 0 to 3 are
        // not listed here; they are read below as the root, the back image and the two items.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.divider, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.title_bar, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.version_text, 7);
        sViewsWithIds.put(com.drabenix.live.R.id.footer_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final com.drabenix.live.widget.ScaleImageView imageBack;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AboutActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is one more than slot 8, the highest slot used by the table and by
        // the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AboutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order, not in slot order: 7, 2, 6, 3, 4, 5, 8.
        // localFieldCount is 0 because no observable fields are watched, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.drabenix.live.widget.ItemView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.drabenix.live.widget.ItemView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.shareItem.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageBack = (com.drabenix.live.widget.ScaleImageView) bindings[1];
        this.imageBack.setTag(null);
        this.feedbackItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and asks for the first
        // bind, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setAbout is dropped;
                // executeBindings does not act on 0x1 in any case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, from a setter or invalidateAll until the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setAbout((com.drabenix.live.activity.AboutActivity.AboutHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbout(@Nullable com.drabenix.live.activity.AboutActivity.AboutHandler About) {
        this.about = About;
        synchronized(this) {
            // Only bit 0x1 is marked. Clicks read this.about when they happen, so a new handler
            // takes effect on the next click without re-attaching listeners.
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
            // Copying and zeroing the flags in one locked step means a setter running during the
            // bind marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the listeners are attached. A later
        // setAbout alone leaves 0x1, and 0x1 & 0x2 is 0, so nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.shareItem.setOnClickListener(mCallback2);
            this.imageBack.setOnClickListener(mCallback1);
            this.feedbackItem.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.drabenix.live.activity.AboutActivity.AboutHandler about = this.about;
        // Clicks are ignored until a handler is set, and a sourceId other than 1 to 3 does
        // nothing.
        if (about != null) {
            if (sourceId == 1) {
                about.onBackClick();
            }
            else if (sourceId == 2) {
                about.onCheckUpdateClick();
            }
            else if (sourceId == 3) {
                about.onProtocolClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): about
        flag 1 (0x2L): null
    flag mapping end*/
}
