package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class ProfileFormBinding extends ProfileFormBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The title id comes from a different R class than the other seven. Slot 0, the root, is
        // not in the map.
        ProfileFormBinding.viewIdMap.put(R.id.title, 1);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.pass_hint_text, 2);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.digit_one, 3);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.digit_two, 4);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.digit_three, 5);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.digit_four, 6);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.password_input, 7);
        ProfileFormBinding.viewIdMap.put(com.drabenix.live.R.id.confirm_text, 8);
    }

    public ProfileFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ProfileFormBinding.mapBindings(bindingComponent, root, 9, ProfileFormBinding.includes, ProfileFormBinding.viewIdMap));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example, slot
        // 8, the confirm text, is the first argument.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (EditText) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x1, replacing the initial -1, and schedules a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write, but clearing the bits is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
