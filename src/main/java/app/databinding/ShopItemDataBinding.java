/*
 * Shows a Shop's name in a text view and loads its icon URL into the avatar through ImageLoader.
 * setShop registers the shop as observed field 0, stores it, sets bit 0x1 and requests a rebind.
 * Later whole-object change notices from the shop arrive in onFieldChange, which sets 0x1 again.
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and, for either bit,
 * reads the icon and name once and writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.bean.Shop;
import com.drabenix.live.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopItemDataBinding extends ShopItemBinding3 {
    // views
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray  viewIdMap;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView     nameText;

    // data binding
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 3 and 4 are found by id (the center id comes from the ConstraintLayout library's R
        // class); slots 0 to 2 are tagged views whose tags the constructor clears.
        viewIdMap.put(R.id.center, 3);
        viewIdMap.put(com.drabenix.live.R.id.product_list, 4);
    }

    public ShopItemDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ShopItemDataBinding(DataBindingComponent bindingComponent, View root
            , Object[] views) {
        // localFieldCount is 1: one observable slot, index 0, used by updateRegistration in
        // setShop.
        super(bindingComponent, root, 1
                , (AppCompatButton) views[3]
                , (RecyclerView) views[4]
                , (CircleImageView) views[1]);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        nameText = (TextView) views[2];
        nameText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; executeBindings treats it like a shop change through the
            // mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the shop variable id; other ids return false.
        if (16 == variableId) {
            setShop((Shop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShop(@Nullable Shop shop) {
        // Moves the observer from any previous Shop to this one before the field changes, so later
        // notices from the old shop no longer reach this binding.
        updateRegistration(0, shop);
        this.shop = shop;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the shop) is registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onShopChanged((Shop) object, fieldId);
    }

    private boolean onShopChanged(Shop shop, int fieldId) {
        // fieldId 0 is the id for a change to the whole object; returning true makes the framework
        // schedule a rebind, while other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long   dirtyFlags = 0;
        String iconUrl    = null;
        String name       = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Shop shop = this.shop;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null shop leaves name and iconUrl null, and those nulls are still written to the
            // views below.
            if (shop != null) {
                // read shop.getIcon()
                iconUrl = shop.getIcon();
                // read shop.getName()
                name = shop.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            // The avatar image is loaded from the shop's icon URL on every shop change or full
            // rebind.
            ImageLoader.loadImage(this.avatar, iconUrl);
        }
    }
}
