/*
 * Binds the profile tab to a User and a MineFragment.ClickHandler. setUser marks bit 0x1,
 * setClickHandler marks bit 0x2 and invalidateAll marks bit 0x4, and each requests a rebind. When
 * the user changes or on a full rebind, executeBindings refreshes the id, nickname, coins, score
 * and avatar, substituting placeholder strings when AppStorage.hasToken() is false. Only on a full
 * rebind does it attach twenty ClickListeners and set the level icon's visibility. Clicks reach
 * _internalCallbackOnClick and are forwarded by sourceId to whichever handler is stored at that
 * moment, so a handler change alone needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.User;
import com.drabenix.live.fragment.MineFragment;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.widget.ItemView;
import com.drabenix.live.widget.KeyValueView;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;

import callback.ClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMineBinding extends MineBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views with ids only fill slots 25 to 28, completing the 29 slots that mapBindings
        // allocates. Slot 0 is the root and slots 1 to 24 are tagged views.
        sViewsWithIds.put(R.id.vip_badge, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.gender_icon, 27);
        sViewsWithIds.put(R.id.root_container, 28);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ScaleImageView backgroundView;
    @NonNull
    private final KeyValueView coinsView;
    @NonNull
    private final KeyValueView scoreView;
    @NonNull
    private final StrokeGradientText incomeView;
    @NonNull
    private final StrokeGradientText walletView;
    @NonNull
    private final StrokeGradientText chargeView;
    @NonNull
    private final StrokeGradientText liveView;
    @NonNull
    private final StrokeGradientText awardView;
    @NonNull
    private final StrokeGradientText orderView;
    @NonNull
    private final StrokeGradientText addressView;
    @NonNull
    private final ScaleImageView settingsIconView;
    @NonNull
    private final StrokeGradientText grabRecordView;
    @NonNull
    private final ItemView serviceItemView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the highest index used, 28, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass constructor's parameter order. The leading 0 means
        // no observable local fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[28]
            , (ItemView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[27]
            , (View) bindings[26]
            , (StrokeGradientText) bindings[19]
            , (StrokeGradientText) bindings[21]
            , (KeyValueView) bindings[9]
            , (StrokeGradientText) bindings[20]
            , (ScaleImageView) bindings[11]
            , (ImageView) bindings[4]
            );
        this.settingsItem.setTag(null);
        this.idText.setTag(null);
        this.signText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (ScaleImageView) bindings[1];
        this.backgroundView.setTag(null);
        this.scoreView = (KeyValueView) bindings[10];
        this.scoreView.setTag(null);
        this.incomeView = (StrokeGradientText) bindings[12];
        this.incomeView.setTag(null);
        this.walletView = (StrokeGradientText) bindings[13];
        this.walletView.setTag(null);
        this.chargeView = (StrokeGradientText) bindings[14];
        this.chargeView.setTag(null);
        this.liveView = (StrokeGradientText) bindings[15];
        this.liveView.setTag(null);
        this.awardView = (StrokeGradientText) bindings[16];
        this.awardView.setTag(null);
        this.orderView = (StrokeGradientText) bindings[17];
        this.orderView.setTag(null);
        this.addressView = (StrokeGradientText) bindings[18];
        this.addressView.setTag(null);
        this.settingsIconView = (ScaleImageView) bindings[2];
        this.settingsIconView.setTag(null);
        this.grabRecordView = (StrokeGradientText) bindings[22];
        this.grabRecordView.setTag(null);
        this.serviceItemView = (ItemView) bindings[24];
        this.serviceItemView.setTag(null);
        this.coinsView = (KeyValueView) bindings[8];
        this.coinsView.setTag(null);
        this.nicknameText.setTag(null);
        this.avatar.setTag(null);
        this.fansText.setTag(null);
        this.infoView.setTag(null);
        this.followText.setTag(null);
        this.likeText.setTag(null);
        this.backgroundImage.setTag(null);
        this.levelIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickListener(this, 13);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback5 = new ClickListener(this, 5);
        mCallback17 = new ClickListener(this, 17);
        mCallback2 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 14);
        mCallback10 = new ClickListener(this, 10);
        mCallback18 = new ClickListener(this, 18);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 11);
        mCallback7 = new ClickListener(this, 7);
        mCallback19 = new ClickListener(this, 19);
        mCallback15 = new ClickListener(this, 15);
        mCallback12 = new ClickListener(this, 12);
        mCallback20 = new ClickListener(this, 20);
        mCallback8 = new ClickListener(this, 8);
        mCallback16 = new ClickListener(this, 16);
        mCallback4 = new ClickListener(this, 4);
        // The initial full rebind is what attaches the listeners and writes the logged-out or
        // logged-in labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this binding, 0x4 is the full-rebind bit, because 0x1 and 0x2 are taken by
                // the two variables.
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
        // 17 is the user variable id and 6 is the click handler id. Any other id returns false.
        if (17 == variableId) {
            setUser((User) variable);
        }
        else if (6 == variableId) {
            setClickHandler((MineFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable MineFragment.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a pass caused only by a new handler
            // changes no view. The handler is read again on each click instead.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        User user = mUser;
        int userCoins;
        String userAvatar;
        int userScore;

        // 0x5 means the user changed (0x1) or a full rebind is due (0x4). Only then are the user
        // fields read.
        if ((dirtyFlags & 0x5L) != 0L) {
            if ((dirtyFlags & 0x4L) != 0L) {
                // On a full rebind, records the token check as 0x10 when a token exists and 0x8
                // when it does not.
                dirtyFlags |= AppStorage.hasToken() ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // With a token, 0x100 and 0x400 are set, which enable computing the uid text and
                // the nickname below. Without one, 0x80 and 0x200 are set instead, so those two
                // values stay null.
                if (AppStorage.hasToken()) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
            // A null user yields a null avatar and zero for both coins and score.
            if (user != null) {
                userCoins = user.getCoins();
                userAvatar = user.getAvatar();
                userScore = user.getScore();
            }
            else {
                userAvatar = null;
                userCoins = 0;
                userScore = 0;
            }
        }
        else {
            userAvatar = null;
            userCoins = 0;
            userScore = 0;
        }
        String userNickname = (dirtyFlags & 0x400L) != 0L && user != null ? user.getNickname() : null;
        // Example: a uid of 12345 gives "ID:12345". With the token bit set but a null user, the
        // text is "ID:0".
        String uidText = (dirtyFlags & 0x100L) != 0L ? "ID:" + String.valueOf(user != null ? user.getUid() : 0) : null;
        long userDirty = dirtyFlags & 0x5L;
        String idLabel;
        String nicknameLabel;
        // userDirty carries the same 0x5 mask, so the labels are built only when the values above
        // were computed.
        if (userDirty != 0L) {
            // without a token, placeholder strings replace the id and nickname
            idLabel = !AppStorage.hasToken() ? this.idText.getResources().getString(R.string.mine_login_for_id) : uidText;
            // When a token exists but the user is null, userNickname is null and the nickname view
            // is set to null.
            nicknameLabel = AppStorage.hasToken() ? userNickname : this.nicknameText.getResources().getString(R.string.mine_not_logged_in);
        }
        else {
            idLabel = null;
            nicknameLabel = null;
        }
        // Runs only on a full rebind. The level icon is visible only when a token exists and the
        // feature is enabled, so a change in either appears only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0L) {
            // The view-to-id pairing does not follow view order. For example, settingsItem uses
            // 19, which reaches onHelp, while settingsIconView uses 2, which reaches onSetting.
            // Check the switch below before moving a listener.
            this.settingsItem.setOnClickListener(mCallback19);
            this.signText.setOnClickListener(mCallback3);
            this.backgroundView.setOnClickListener(mCallback1);
            this.scoreView.setOnClickListener(mCallback6);
            this.incomeView.setOnClickListener(mCallback8);
            this.walletView.setOnClickListener(mCallback9);
            this.chargeView.setOnClickListener(mCallback10);
            this.liveView.setOnClickListener(mCallback11);
            this.awardView.setOnClickListener(mCallback12);
            this.orderView.setOnClickListener(mCallback13);
            this.addressView.setOnClickListener(mCallback14);
            this.settingsIconView.setOnClickListener(mCallback2);
            this.grabRecordView.setOnClickListener(mCallback18);
            this.serviceItemView.setOnClickListener(mCallback20);
            // coinsView uses 4 and chargeView uses 10, and both cases call onCharge.
            this.coinsView.setOnClickListener(mCallback4);
            this.fansText.setOnClickListener(mCallback15);
            this.infoView.setOnClickListener(mCallback17);
            this.followText.setOnClickListener(mCallback5);
            this.likeText.setOnClickListener(mCallback16);
            this.backgroundImage.setOnClickListener(mCallback7);
            this.levelIcon.setVisibility(AppStorage.hasToken() && AppStorage.isFeatureEnabled() ? View.VISIBLE : View.GONE);
        }
        // Pushes the values computed above whenever the user changed or a full rebind ran. Coins
        // and score go through KeyValueView.setValue as plain ints.
        if (userDirty != 0L) {
            TextViewBindingAdapter.setText(this.idText, idLabel);
            this.scoreView.setValue(userScore);
            this.coinsView.setValue(userCoins);
            TextViewBindingAdapter.setText(this.nicknameText, nicknameLabel);
            ImageLoader.loadImage(this.avatar, userAvatar);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mClickHandler at the time of the click. Ids with no handler set do
        // nothing.
        switch(sourceId) {
            case 1: {
                // The local copy makes the null check and the call use the same handler, even if
                // setClickHandler runs in between.
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onSign();
                }
                break;
            }
            case 2: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onSetting();
                }
                break;
            }
            case 3: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onLogin();
                }
                break;
            }
            case 4: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCharge();
                }
                break;
            }
            case 5: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onFollow();
                }
                break;
            }
            case 6: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onTicket();
                }
                break;
            }
            case 7: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onVip();
                }
                break;
            }
            case 8: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onIncome();
                }
                break;
            }
            case 9: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onWallet();
                }
                break;
            }
            case 10: {
                // Same action as case 4, so tapping the coins view and tapping the charge view
                // lead to the same place.
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCharge();
                }
                break;
            }
            case 11: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onLive();
                }
                break;
            }
            case 12: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onAward();
                }
                break;
            }
            case 13: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onOrder();
                }
                break;
            }
            case 14: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onAddress();
                }
                break;
            }
            case 15: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onBooty();
                }
                break;
            }
            case 16: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onTask();
                }
                break;
            }
            case 17: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onRanking();
                }
                break;
            }
            case 18: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onGrabRecord();
                }
                break;
            }
            case 19: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onHelp();
                }
                break;
            }
            // 20 is the id attached to serviceItemView in executeBindings.
            case 20: {
                MineFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onService();
                }
                break;
            }
            // Ids outside 1 to 20 are ignored.
            default:
                break;
        }
    }
}
