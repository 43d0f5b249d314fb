/*
 * Wires nine tappable views to a HalloweenActivity.ControlListener and shows or hides the header
 * by VIP status. The constructor captures 31 views, builds nine click listeners numbered 1 to 9
 * and calls invalidateAll, which sets bit 0x4. executeBindings then attaches the listeners and
 * sets the header visibility from AppStorage.isVip(). Each listener is created with this binding
 * and its number, and clicks arrive in _internalCallbackOnClick. That method reads the current
 * halloweenData at click time and calls the method matching the number, so replacing the data
 * takes effect without re-attaching the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;

import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.User;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HalloweenActivityBinding extends HalloweenBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map views to slots 11 to 30 of the 31-slot array; slots 1 to 10 come from view tags
        // and slot 0 is the root.
        sViewsWithIds.put(com.drabenix.live.R.id.rightPanel, 11);
        sViewsWithIds.put(com.drabenix.live.R.id.leftPanel, 12);
        sViewsWithIds.put(R.id.coins_title, 13);
        sViewsWithIds.put(com.drabenix.live.R.id.ticketLayout, 14);
        sViewsWithIds.put(com.drabenix.live.R.id.playerLayout, 15);
        sViewsWithIds.put(com.drabenix.live.R.id.titleText, 16);
        sViewsWithIds.put(com.drabenix.live.R.id.menuLayout, 17);
        sViewsWithIds.put(com.drabenix.live.R.id.coinNumber, 18);
        sViewsWithIds.put(com.drabenix.live.R.id.coinText, 19);
        sViewsWithIds.put(com.drabenix.live.R.id.storeLayout, 20);
        sViewsWithIds.put(com.drabenix.live.R.id.ticketText, 21);
        sViewsWithIds.put(com.drabenix.live.R.id.payLayout, 22);
        sViewsWithIds.put(com.drabenix.live.R.id.ruleLayout, 23);
        sViewsWithIds.put(com.drabenix.live.R.id.shareLayout, 24);
        sViewsWithIds.put(com.drabenix.live.R.id.ticketNumber, 25);
        sViewsWithIds.put(com.drabenix.live.R.id.physicalPart, 26);
        sViewsWithIds.put(com.drabenix.live.R.id.prizeLayout, 27);
        sViewsWithIds.put(com.drabenix.live.R.id.giftRecyclerView, 28);
        sViewsWithIds.put(com.drabenix.live.R.id.advanceNumber, 29);
        sViewsWithIds.put(com.drabenix.live.R.id.adversaryView, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * The three stroke texts are held here rather than passed to the parent constructor, and each
     * gets its own click listener.
     */
    @NonNull
    private final StrokeGradientText mStrokeTextView1;
    @NonNull
    private final StrokeGradientText mStrokeTextView2;
    @NonNull
    private final StrokeGradientText mStrokeTextView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public HalloweenActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HalloweenActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects; the order follows that
        // constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[27]
            , (ScaleImageView) bindings[4]
            , (ScaleImageView) bindings[5]
            , (TickerView) bindings[18]
            , (TextView) bindings[30]
            , (TextView) bindings[13]
            , (ImageView) bindings[19]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (CircleImageView) bindings[1]
            , (TickerView) bindings[22]
            , (StrokeGradientText) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (ImageView) bindings[2]
            , (TextView) bindings[24]
            , (RecyclerView) bindings[25]
            , (TickerView) bindings[20]
            );
        this.leftImage.setTag(null);
        this.menuToggle.setTag(null);
        this.leftPanel.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStrokeTextView1 = (StrokeGradientText) bindings[7];
        this.mStrokeTextView1.setTag(null);
        this.mStrokeTextView2 = (StrokeGradientText) bindings[8];
        this.mStrokeTextView2.setTag(null);
        this.mStrokeTextView3 = (StrokeGradientText) bindings[9];
        this.mStrokeTextView3.setTag(null);
        this.endGameButton.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 9);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback8 = new ClickListener(this, 8);
        mCallback3 = new ClickListener(this, 3);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than OR-ing them leaves 0x4 as the only pending bit.
                // That is enough because the 0x4 branch rewrites every bound property.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flags, and again after any
        // setter or invalidateAll.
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
        // 17 selects setUser, and 6 selects setHalloweenData, the id that setHalloweenData passes
        // to notifyPropertyChanged; other ids return false.
        if (17 == variableId) {
            setUser((User) variable);
        }
        else if (6 == variableId) {
            setHalloweenData((HalloweenActivity.ControlListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the user; unlike setHalloweenData, it sets no dirty bit and requests no rebind.
     */
    public void setUser(@Nullable User User) {
        this.user = User;
    }
    @Override
    public void setHalloweenData(@Nullable HalloweenActivity.ControlListener HalloweenData) {
        this.halloweenData = HalloweenData;
        synchronized(this) {
            // Bit 0x2 marks the data as changed, but executeBindings checks only bit 0x4, so this
            // rebind updates no view; clicks pick up the new value by reading the field.
            mDirtyFlags |= 0x2L;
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
        // Taking and zeroing the flags under the lock means that bits set by another setter during
        // this pass trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVipUser = false;
        int androidxDatabindingViewDataBindingSafeUnboxVipUserViewVISIBLEViewGONE = 0;

        // Bit 0x4 is set only by invalidateAll, so listeners are attached and VIP status is read
        // on the first bind and on later full invalidations, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftImage.setOnClickListener(mCallback3);
            this.menuToggle.setOnClickListener(mCallback4);
            this.leftPanel.setOnClickListener(mCallback2);
            this.mStrokeTextView1.setOnClickListener(mCallback6);
            this.mStrokeTextView2.setOnClickListener(mCallback7);
            this.mStrokeTextView3.setOnClickListener(mCallback8);
            this.endGameButton.setOnClickListener(mCallback5);
            this.avatarImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback9);
            // read AppStorage.isVip()
            androidxDatabindingViewDataBindingSafeUnboxVipUser = com.drabenix.live.util.AppStorage.isVip();
            if(androidxDatabindingViewDataBindingSafeUnboxVipUser) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

                // read AppStorage.isVip() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxVipUserViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVipUser) ? (View.VISIBLE) : (View.GONE));
            // Example: when isVip() returns false, the header gets View.GONE, so it is removed
            // from the layout and takes no space; true gives View.VISIBLE.
            this.headerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVipUserViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // halloweenData != null
        boolean halloweenDataJavaLangObjectNull = false;
        // halloweenData
        HalloweenActivity.ControlListener halloweenData = this.halloweenData;

        // A null halloweenData makes every tap do nothing instead of throwing a
        // NullPointerException.
        halloweenDataJavaLangObjectNull = (halloweenData) != (null);
        if (halloweenDataJavaLangObjectNull) {
            switch(sourceId) {
                // Case numbers match the ids given to the listeners: 1 is the avatar image, 2 the
                // left panel, 3 the left image, 4 the menu toggle, 5 the end-game button, 6 to 8
                // the three stroke texts in order and 9 the title text.
                case 1: {
                    halloweenData.onDoubleTapToggle();
                    break;
                }
                case 2: {
                    halloweenData.onPlayTap();
                    break;
                }
                // Example: tapping the left image fires mCallback3 with id 3, which calls
                // onPlayTap, the same action as the left panel's id 2.
                case 3: {
                    halloweenData.onPlayTap();
                    break;
                }
                case 4: {
                    halloweenData.onMenuToggle();
                    break;
                }
                case 5: {
                    halloweenData.onBackClick();
                    break;
                }
                case 6: {
                    halloweenData.onShopClick();
                    break;
                }
                case 7: {
                    halloweenData.onRuleClick();
                    break;
                }
                case 8: {
                    halloweenData.onRechargeClick();
                    break;
                }
                case 9: {
                    halloweenData.onCatchStart();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 1 (0x2L): halloweenData
        flag 2 (0x4L): null
        flag 3 (0x8L): AppStorage.isVip() ? View.VISIBLE : View.GONE false
        flag 4 (0x10L): AppStorage.isVip() ? View.VISIBLE : View.GONE true
        flag mapping end*/
}
