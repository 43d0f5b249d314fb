package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.util.AppStorage;

public class RecyclerButtonBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout2;
    /**
     * -1 at creation, so the first bind, which sets the title, always runs.
     */
    private long dirtyFlags = -1L;

    public RecyclerButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    static {
        VIEW_IDS = new SparseIntArray();
        // The top id comes from the coordinatorlayout R class and the rest from the app's; they
        // fill slots 2 to 5, with the title in slot 1.
        VIEW_IDS.put(R.id.top, 2);
        VIEW_IDS.put(com.drabenix.live.R.id.back_image, 3);
        VIEW_IDS.put(com.drabenix.live.R.id.list_view, 4);
        VIEW_IDS.put(com.drabenix.live.R.id.action_button, 5);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Read fresh on every bind; after the balance changes, call invalidateAll so this runs
            // again. For example 120 coins gives charge_balance formatted with 120.
            int coins = AppStorage.getCoins();
            String titleValue = titleText.getResources().getString(com.drabenix.live.R.string.charge_balance, coins);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RecyclerButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title (slot 1) and root (slot 0) are the views not listed in VIEW_IDS, and only
        // their tags are cleared.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.drabenix.live.widget.ScaleImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
