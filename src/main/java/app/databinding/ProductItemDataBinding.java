/*
 * Shows a Product as three formatted texts: coins, bonus and fee. setProduct stores the product,
 * sets bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings clears the flags
 * under the lock and, if either bit was set, reads coins, bonus and fee once. It formats each
 * value into a string resource and hides the bonus text unless the bonus is positive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.nodemedia.R;

import com.drabenix.live.bean.Product;

public class ProductItemDataBinding extends ProductItemBinding {
    // views
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray  viewIdMap;
    /**
     * The fee text is the only bound view that the superclass does not hold.
     */
    @NonNull
    private final TextView feeText;

    // data binding
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the icon (slot 4) is found by id; slots 0 to 3 are found by their binding tags and
        // are cleared in the constructor.
        viewIdMap.put(R.id.icon, 4);
    }

    public ProductItemDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ProductItemDataBinding(DataBindingComponent bindingComponent, View root
            , Object[] views) {
        // Slot 2 goes to bonusText, slot 1 to coinsText, slot 4 to icon and slot 0 to the
        // RelativeLayout root.
        super(bindingComponent, root, 0
                , (TextView) views[2]
                , (TextView) views[1]
                , (ImageView) views[4]
                , (RelativeLayout) views[0]);
        this.bonusText.setTag(null);
        this.coinsText.setTag(null);
        this.root.setTag(null);
        feeText = (TextView) views[3];
        feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full recompute; executeBindings checks the mask 0x3, so this bit or 0x1
            // triggers the same work.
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
        // 13 is the product variable id; other ids return false.
        if (13 == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long    dirtyFlags = 0;
        String  coinsText  = null;
        String  bonusText  = null;
        String  feeText    = null;
        int     coins      = 0;
        int     bonus      = 0;
        boolean bonus_     = false;
        String  fee        = null;
        int     bonusText1 = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Product product = this.product;

        // Mask 0x3 covers both a new product (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null product, coins and bonus stay 0 and fee stays null, and those
                // defaults are still formatted below and the bonus text is hidden.
                if (product != null) {
                    coins = product.getCoins();
                    bonus = product.getBonus();
                    fee = product.getFee();
                }
            }
            // getString with arguments formats the resource template; a product with 100 coins
            // fills charge_coins with 100.
            coinsText = this.coinsText.getResources().getString(com.drabenix.live.R.string.charge_coins, coins);
            // Only a positive bonus shows the bonus text: a bonus of 20 gives VISIBLE, while 0 or
            // -5 gives GONE.
            bonus_ = bonus > 0;
            bonusText = this.bonusText.getResources().getString(com.drabenix.live.R.string.charge_bonus, bonus);
            feeText = this.feeText.getResources().getString(com.drabenix.live.R.string.charge_fee, fee);
            if ((dirtyFlags & 0x3L) != 0) {
                if (bonus_) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            bonusText1 = bonus_ ? View.VISIBLE : View.GONE;
        }
        // Views are written only when a relevant bit was set, so a pass with no pending bits
        // leaves the texts and visibility unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, bonusText);
            this.bonusText.setVisibility(bonusText1);
            TextViewBindingAdapter.setText(this.coinsText, coinsText);
            TextViewBindingAdapter.setText(this.feeText, feeText);
        }
    }
}
