/*
 * Wires three clickable views to a controls object: all three listeners share one callback that
 * calls the object's action for the clicked view, chosen by a source id. Listeners are attached
 * only when the whole binding is invalidated. setCoins merely stores the object, and because the
 * callback reads the field at click time, a new object takes effect without reattaching. No fields
 * are observed, so the only dirty bits come from setCoins and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;

import callback.ClickListener;

public class CoinsViewBindingImpl extends CoinsBinding3
        implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // No included layouts; header_title and card_title fill slots 4 and 5, while slots 0 to 3
        // are filled without an id entry.
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.card_title, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final StrokeGradientText valueText;
    @NonNull
    private final LinearLayoutCompat actionLayout;
    // listeners
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback1;
    /**
     * Replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CoinsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoinsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the superclass gets slots 5 and 3 as image views and slot 4 as
        // gradient text.
        super(bindingComponent, root, 0
                , (com.drabenix.live.widget.ScaleImageView) bindings[5]
                , (com.drabenix.live.widget.ScaleImageView) bindings[3]
                , (com.drabenix.live.widget.StrokeGradientText) bindings[4]
        );
        // Clears the layout tags of the views this binding handles, after mapBindings has used
        // them.
        this.briefRuleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (com.drabenix.live.widget.StrokeGradientText) bindings[1];
        this.valueText.setTag(null);
        this.actionLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2 = new ClickListener(this, 2);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, and it goes to setCoins; any other id returns false.
        if (6 == variableId) {
            setCoins((com.drabenix.live.activity.game.CoinsActivity.RoomControls) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoins(@Nullable com.drabenix.live.activity.game.CoinsActivity.RoomControls Coins) {
        this.mCoins = Coins;
        synchronized (this) {
            // 0x1 lies outside the 0x2 mask in executeBindings, so a new value triggers a pass
            // that changes no view; clicks pick the value up from mCoins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, the only bit that makes executeBindings attach
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees 0x2 and attaches all three listeners; a
        // later pass with only 0x1 skips this block and keeps them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.briefRuleView.setOnClickListener(this.callback3);
            this.valueText.setOnClickListener(this.callback1);
            this.actionLayout.setOnClickListener(this.callback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The null test is done once, before the switch; with no controls object set, a click on
        // any of the three views does nothing.
        boolean coinsJavaLangObjectNull = false;
        // localize variables for thread safety
        com.drabenix.live.activity.game.CoinsActivity.RoomControls coins = this.mCoins;
        // coins != null
        coinsJavaLangObjectNull = (coins) != (null);
        // A source id other than 1, 2 or 3 matches no case and does nothing.
        switch (sourceId) {
            case 2: {

                if (coinsJavaLangObjectNull) {


                    coins.onInfoClick();
                }
                break;
            }
            case 3: {

                if (coinsJavaLangObjectNull) {


                    coins.onMenuClick();
                }
                break;
            }
            case 1: {

                if (coinsJavaLangObjectNull) {


                    coins.openRechargeDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    /*flag mapping
        flag 0 (0x1L): coins
        flag 1 (0x2L): null
    flag mapping end*/
}
