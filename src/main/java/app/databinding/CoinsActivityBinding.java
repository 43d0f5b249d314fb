/*
 * Connects the coins screen layout to a CoinsActivity.RoomControls object. The constructor maps
 * the inflated view tree into a 27-slot array and passes most of those views to the
 * CoinsInfoBinding superclass. It then creates seven ClickListener objects, numbered 1 to 7, each
 * of which routes back into _internalCallbackOnClick. setCoinsInfo marks bit 0x1 and invalidateAll
 * marks bit 0x2, and both request a rebind. executeBindings acts only on bit 0x2: it attaches the
 * listeners and sets two visibilities from AppStorage.isFeatureEnabled(). Clicks read
 * mCoinsCallback at click time, so a new callback takes effect without reattaching any listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;
import com.robinhood.ticker.TickerView;

import callback.ClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the coins screen's buttons and feature views to a CoinsActivity.RoomControls. Dirty bits
 * are 0x1 for a changed callback and 0x2 for a full rebind.
 */
public class CoinsActivityBinding extends CoinsInfoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each view that has an id but no binding expression a slot in the bindings array,
        // numbered 9 to 26. Slot 0 holds the root and slots 1 to 8 hold the tagged views, so all
        // 27 slots passed to mapBindings are filled.
        sViewsWithIds.put(R.id.notice_layout, 9);
        sViewsWithIds.put(R.id.notice_text, 10);
        sViewsWithIds.put(R.id.option_two, 11);
        sViewsWithIds.put(R.id.phone_input, 12);
        sViewsWithIds.put(R.id.uid_text, 13);
        sViewsWithIds.put(R.id.tips_text, 14);
        sViewsWithIds.put(R.id.avatar_view, 15);
        sViewsWithIds.put(R.id.info_row, 16);
        sViewsWithIds.put(R.id.grab_recycler, 17);
        sViewsWithIds.put(R.id.layout_content, 18);
        sViewsWithIds.put(R.id.coin_ticker, 19);
        sViewsWithIds.put(R.id.seat_layout, 20);
        sViewsWithIds.put(R.id.score_ticker, 21);
        sViewsWithIds.put(R.id.anim_layout, 22);
        sViewsWithIds.put(R.id.countdown_layout, 23);
        sViewsWithIds.put(R.id.countdown_text, 24);
        sViewsWithIds.put(R.id.countdown_hint_layout, 25);
        sViewsWithIds.put(R.id.countdown_stroke_text, 26);
    }
    /**
     * Starts with every bit set and is reset to 0x2 by the constructor's invalidateAll. It is read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final StrokeGradientText recordView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public CoinsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 27-slot array whose indices the private
        // constructor casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CoinsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange can always
        // return false. The casts must stay in the same order as the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (ScaleImageView) bindings[3]
            , (ScaleImageView) bindings[2]
            , (TickerView) bindings[19]
            , (TextView) bindings[24]
            , (StrokeGradientText) bindings[26]
            , (StrokeGradientText) bindings[7]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[23]
            , (LinearLayoutCompat) bindings[25]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (StrokeGradientText) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (CircleImageView) bindings[15]
            , (TickerView) bindings[21]
            , (StrokeGradientText) bindings[5]
            , (StrokeGradientText) bindings[8]
            , (TextView) bindings[14]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[17]
            );
        // Clears the layout tags that mapBindings used to locate these views, now that each view
        // is held in a field.
        this.rechargeView.setTag(null);
        this.backView.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordView = (StrokeGradientText) bindings[6];
        this.recordView.setTag(null);
        this.infoView.setTag(null);
        this.volumeButton.setTag(null);
        this.leaveSeatView.setTag(null);
        this.featureIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first full binding, which is what attaches the listeners and sets
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, because a full rebind already covers a
                // pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether 0x1 or 0x2, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding accepts for the controls variable. Any other id returns false,
        // telling the caller the variable was not taken.
        if (6 == variableId) {
            setCoinsInfo((CoinsActivity.RoomControls) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoinsInfo(@Nullable CoinsActivity.RoomControls coinsCallback) {
        this.mCoinsCallback = coinsCallback;
        synchronized(this) {
            // The flag is set under the lock so that it cannot be lost against the read-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 6 changed, before the rebind is queued.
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
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
        // during binding therefore marks a fresh pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            // On a full rebind, adds 0x8 when the feature is enabled and 0x4 otherwise. The view
            // updates below query AppStorage again directly.
            dirtyFlags |= AppStorage.isFeatureEnabled() ? 0x8L : 0x4L;
        }
        // Runs only on a full rebind. A call to setCoinsInfo alone leaves the flags at 0x1, so
        // this pass changes no view. A change to the feature setting shows up only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.rechargeView.setOnClickListener(mCallback2);
            this.backView.setOnClickListener(mCallback1);
            this.menuButton.setOnClickListener(mCallback6);
            // menuButton and featureIcon follow the same condition: visible when the feature is
            // enabled, GONE when it is not. featureIcon's check is simply written negated.
            this.menuButton.setVisibility(AppStorage.isFeatureEnabled() ? View.VISIBLE : View.GONE);
            this.recordView.setOnClickListener(mCallback5);
            this.infoView.setOnClickListener(mCallback3);
            this.volumeButton.setOnClickListener(mCallback4);
            this.leaveSeatView.setOnClickListener(mCallback7);
            this.featureIcon.setVisibility(!AppStorage.isFeatureEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The ids map to views as follows: 1 back, 2 recharge, 3 info, 4 volume, 5 record, 6 menu,
        // 7 leave seat. Each case runs one RoomControls method.
        switch(sourceId) {
            case 1: {
                // Copies the field into a local once, so the null check and the call see the same
                // object. When no controls are set, the click is ignored.
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.onBackClick();
                }
                break;
            }
            case 2: {
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.onRechargeClick();
                }
                break;
            }
            case 3: {
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.onInfoClick();
                }
                break;
            }
            case 4: {
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.toggleVolume();
                }
                break;
            }
            case 5: {
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.openRecordDialog();
                }
                break;
            }
            case 6: {
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.toggleSideMenu();
                }
                break;
            }
            case 7: {
                CoinsActivity.RoomControls coinsCallback = mCoinsCallback;
                if (coinsCallback != null) {
                    coinsCallback.openLeaveSeatDialog();
                }
                break;
            }
            // Ids outside 1 to 7 fall through without any action.
            default:
                break;
        }
    }
}
