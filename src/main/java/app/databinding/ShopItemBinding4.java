/*
 * Binds a shop screen to a Shop bean, a pager adapter and a click handler. Each setter stores its
 * value, sets a bit in mDirtyFlags, notifies property observers and requests a rebind.
 * executeBindings copies and clears the bits, then updates only the views whose inputs changed.
 * The Shop is also registered as an observable, so its own change notifications set the bean bit
 * through onChangeBean. Three click listeners send taps on the banner, cover and icon images to
 * _internalCallbackOnClick, which reads the current handler when the tap happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class ShopItemBinding4 extends ShopFragmentBinding implements callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slots 9–13 are filled by view id; slots 1–8 are found by the layout's binding tags, and
        // slot 0 is the root.
        viewIds.put(R.id.image, 9);
        viewIds.put(com.drabenix.live.R.id.divider, 10);
        viewIds.put(com.drabenix.live.R.id.footer_layout, 11);
        viewIds.put(com.drabenix.live.R.id.card_layout, 12);
        viewIds.put(com.drabenix.live.R.id.shop_tabs, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Each listener carries a source id (1, 2 or 3), which _internalCallbackOnClick uses to pick
     * the handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public ShopItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, viewIds));
    }
    private ShopItemBinding4(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the Shop bean that setShop registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.drabenix.live.widget.ScaleImageView) bindings[1]
            , (com.drabenix.live.widget.ScaleImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Tags are cleared on the views that receive bound values, adapters or listeners, and on
        // the root; the views in slots 9–13 are left as they are.
        this.pager.setTag(null);
        this.bannerImage.setTag(null);
        this.coverImage.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.subtitleText.setTag(null);
        this.avatar.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new callback.ClickListener(this, 3);
        clickListener1 = new callback.ClickListener(this, 1);
        clickListener2 = new callback.ClickListener(this, 2);
        // All three listeners exist by this point, so the first pass, which attaches them, never
        // sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit (0x8) is set. Masks 0x9, 0x8 and 0xa all include it,
                // so the next pass updates every bound view.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.drabenix.live.bean.Shop) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.drabenix.live.bean.Shop Bean, int fieldId) {
        // Only property id 0 from the bean sets bit 0x1; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the shop, 1 the presenter and 6 the click handler; any other id returns false.
        if (16 == variableId) {
            setShop((com.drabenix.live.bean.Shop) variable);
        }
        else if (1 == variableId) {
            setPresenter((adapter.MainPagerAdapter) variable);
        }
        else if (6 == variableId) {
            setClickHandler((com.drabenix.live.activity.ShopActivity.ShopActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable com.drabenix.live.bean.Shop Bean) {
        // Registering under local field 0 replaces the observer on any earlier bean, so changes to
        // the old object no longer reach onChangeBean.
        updateRegistration(0, Bean);
        this.shop = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable adapter.MainPagerAdapter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.drabenix.live.activity.ShopActivity.ShopActions clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings. The listeners read this.clickHandler at
            // click time, so a new handler takes effect without rebinding any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanIcon = null;
        adapter.MainPagerAdapter presenter = this.presenter;
        java.lang.String beanName = null;
        float beanStar = 0f;
        java.lang.String beanDesc = null;
        com.drabenix.live.bean.Shop Bean = this.shop;

        // Bean values are read only when the bean bit or invalidate-all is set. With a null bean
        // the locals keep their defaults: the texts are set to null, the avatar gets a null icon
        // and the rating becomes 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (Bean != null) {
                    // read Bean.icon
                    beanIcon = Bean.getIcon();
                    // read Bean.star
                    beanStar = Bean.star();
                    // read Bean.name
                    beanName = Bean.getName();
                    // read Bean.desc
                    beanDesc = Bean.getDesc();
                }
        }
        // Example: setShop leaves flags at 0x1. Since 0x1 & 0x9 is non-zero, the four views
        // update; since 0x1 & 0x8 and 0x1 & 0xa are both zero, the listeners and the pager are
        // left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, beanDesc);
            com.drabenix.live.util.ImageLoader.load(this.avatar, beanIcon);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, beanStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanName);
        }
        // Listeners are set only on invalidate-all, because they never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bannerImage.setOnClickListener(clickListener1);
            this.coverImage.setOnClickListener(clickListener2);
            this.iconImage.setOnClickListener(clickListener3);
        }
        // 0xa covers the presenter bit and invalidate-all; a null presenter is passed to
        // setAdapter as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.pager.setAdapter(presenter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.drabenix.live.activity.ShopActivity.ShopActions clickHandler = this.clickHandler;

        // Source 1 (banner image) calls closeScreen, 2 (cover image) openPurchaseDialog and 3
        // (icon image) toggleExpand. With a null handler, or any other source id, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.closeScreen();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openPurchaseDialog();
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.toggleExpand();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
