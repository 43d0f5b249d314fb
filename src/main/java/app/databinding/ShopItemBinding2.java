/*
 * Binds a shop list item to an observable Shop bean. setShop registers the shop and raises flag
 * 0x1, while a change notification with field id 10 raises only 0x2. executeBindings loads the
 * icon, name and cover image for 0x1 or a full invalidate, but recomputes the follow drawable from
 * isSub for any of the three flags, so an isSub change repaints only the cover image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class ShopItemBinding2 extends ShopItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is used; all five slots requested below are filled without it, with slot 0 as
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mNameText;

    public ShopItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShopItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the Shop at index 0.
        super(bindingComponent, root, 1
            , (com.drabenix.live.widget.ScaleImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[2];
        this.mNameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone drives every update block, because both masks 0x7 and 0x5 include it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variable id 16 is the shop; any other id leaves variableSet false.
        if (16 == variableId) {
            setShop((com.drabenix.live.bean.Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable com.drabenix.live.bean.Shop Shop) {
        // Observing the shop lets its change notifications reach setShopDirty through
        // onFieldChange.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return setShopDirty((com.drabenix.live.bean.Shop) object, fieldId);
        }
        return false;
    }
    private boolean setShopDirty(com.drabenix.live.bean.Shop Shop,
        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so flags raised during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopGetIcon = null;
        java.lang.String shopGetName = null;
        int shopGetIsSub = 0;
        android.graphics.drawable.Drawable mCoverImageIsSubDrawable = null;
        com.drabenix.live.bean.Shop shop = mShop;
        java.lang.String shopGetCoverimg = null;
        boolean shopGetIsSubInt1 = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with dirtyFlags 0x2 this test fails, so icon, name and cover URL stay null,
            // and the 0x5 block that would apply them is skipped as well.
            if ((dirtyFlags & 0x5L) != 0) {

                if (shop != null) {
                    // read shop.icon
                    shopGetIcon = shop.getIcon();
                    // read shop.name
                    shopGetName = shop.getName();
                    // read shop.coverimg
                    shopGetCoverimg = shop.getCoverimg();
                }
            }

                // isSub is read whenever any of the three flags is set; a null shop leaves it at
                // 0, which compares false.
                if (shop != null) {
                    // read shop.isSub
                    shopGetIsSub = shop.getIsSub();
                }


                // read (shop.isSub) == (1)
                shopGetIsSubInt1 = (shopGetIsSub) == (1);
            // Bits 0x8 and 0x10 only record, in the local copy, which branch was taken; no later
            // test reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(shopGetIsSubInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read shop.isSub == 1 ? R.drawable.icon_shop_follow : R.drawable.icon_shop_unfollow
                mCoverImageIsSubDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), shopGetIsSubInt1 ? R.drawable.icon_shop_follow : R.drawable.icon_shop_unfollow);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coverImage, mCoverImageIsSubDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // iconImage gets the shop's coverimg URL through loadImage, and avatarImage gets the
            // icon URL through loadIcon.
            com.drabenix.live.util.ImageLoader.loadImage(this.iconImage, shopGetCoverimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, shopGetName);
            com.drabenix.live.util.ImageLoader.loadIcon(this.avatarImage, shopGetIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): shop.isSub
        flag 2 (0x4L): null
        flag 3 (0x8L): shop.isSub == 1 is false
        flag 4 (0x10L): shop.isSub == 1 is true
    flag mapping end*/
}
