package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.widget.ScaleImageView;

public class HomeHeaderBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout13;

    static {
        HomeHeaderBinding.viewIdMap.put(R.id.top, 2);
        HomeHeaderBinding.viewIdMap.put(com.drabenix.live.R.id.back_image, 3);
        HomeHeaderBinding.viewIdMap.put(com.drabenix.live.R.id.list_view, 4);
        HomeHeaderBinding.viewIdMap.put(com.drabenix.live.R.id.action_button, 5);
    }

    public HomeHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root, slot 1 the title, and slots 2 to 5 the views listed in
        // viewIdMap.
        this(bindingComponent, root, HomeHeaderBinding.mapBindings(bindingComponent, root, 6, HomeHeaderBinding.includes, HomeHeaderBinding.viewIdMap));
    }

    private HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ScaleImageView) bindings[3]
                , (AppCompatButton) bindings[5]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[2]
                );
        // The title is reached through the base-class field that the super call set, so this line
        // has to come after that call.
        this.titleText.setTag(null);
        this.rootLayout13 = (LinearLayoutCompat) bindings[0];
        this.rootLayout13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextValue = null;

        // If storage holds 250 coins, the title becomes the balance string formatted with the
        // integer 250. The string is taken from the title view's own resources.
        if ((dirtyFlags & 0x1L) != 0) {



                // read com.drabenix.live.util.AppStorage.getCoins()
                int appStorageGetCoins = com.drabenix.live.util.AppStorage.getCoins();
                titleTextValue = titleText.getResources().getString(com.drabenix.live.R.string.charge_balance, Integer.valueOf(appStorageGetCoins));
        }
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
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
                // Replaces every bit, including the initial -1, with only 0x1, which is the one
                // bit executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
