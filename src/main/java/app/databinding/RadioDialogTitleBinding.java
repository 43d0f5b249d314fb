/*
 * Concrete binding for the radio dialog layout. It maps five slots, the root plus four views found
 * by id, onto RadioDialogBinding's fields, and it has no variables or observed fields. Its one
 * dirty bit only schedules a pass that clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class RadioDialogTitleBinding extends RadioDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots: 1 back image, 2 title, 3 radio group, 4 submit button; the title id comes from
        // the imported R class, not the app's.
        sViewsWithIds.put(com.drabenix.live.R.id.back_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.drabenix.live.R.id.radio_group, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.submit_button, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RadioDialogTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioDialogTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants radio group, back image, button and title, so slots are passed as
        // 3, 1, 4, 2; if a slot holds a different view type, the cast fails at runtime.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[3]
                , (com.drabenix.live.widget.ScaleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so one pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so change reports never mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bit set by invalidateAll; nothing else is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /*flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
