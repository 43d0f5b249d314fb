/*
 * Binds a layout to a GrabDollActivity.ClickHandler: it fills a 36-slot view array, wires eleven
 * click listeners to that one handler and shows or hides two views by AppStorage's VIP state. Two
 * dirty bits drive updates. invalidateAll sets 0x2 for a full refresh and setGrabDoll sets 0x1;
 * requestRebind then lets ViewDataBinding run executeBindings, which touches views only when 0x2
 * is set. Listeners do not capture the handler, because _internalCallbackOnClick reads mGrabDoll
 * at click time, so replacing the handler takes effect without any view update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.drabenix.live.util.AppStorage;
import com.drabenix.live.R;
import com.robinhood.ticker.TickerView;

public class GrabDollBinding extends GrabDollBaseBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 13 to 35 of the bindings array for views that carry no binding
     * expression. Slots 0 to 12 are found by mapBindings through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.node_player, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.constraint_root, 15);
        sViewsWithIds.put(R.id.notice_layout, 16);
        sViewsWithIds.put(R.id.notice_text, 17);
        sViewsWithIds.put(R.id.option_two, 18);
        sViewsWithIds.put(R.id.phone_input, 19);
        sViewsWithIds.put(R.id.uid_text, 20);
        sViewsWithIds.put(R.id.tips_text, 21);
        sViewsWithIds.put(R.id.avatar_view, 22);
        sViewsWithIds.put(R.id.info_row, 23);
        sViewsWithIds.put(R.id.grab_recycler, 24);
        sViewsWithIds.put(R.id.layout_content, 25);
        sViewsWithIds.put(R.id.coin_ticker, 26);
        sViewsWithIds.put(R.id.anim_layout, 27);
        sViewsWithIds.put(R.id.idle_panel, 28);
        sViewsWithIds.put(R.id.header_title, 29);
        sViewsWithIds.put(R.id.play_panel, 30);
        sViewsWithIds.put(androidx.coordinatorlayout.R.id.left, 31);
        sViewsWithIds.put(R.id.down_button, 32);
        sViewsWithIds.put(cn.nodemedia.R.id.up, 33);
        sViewsWithIds.put(androidx.coordinatorlayout.R.id.right, 34);
        sViewsWithIds.put(R.id.countdown_text, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Slots 6, 9 and 11 are not passed to the base constructor, so these three clickable views are
     * kept privately here; slot 11 is a LinearLayout and slots 6 and 9 are StrokeGradientText
     * views.
     */
    @NonNull
    private final com.drabenix.live.widget.StrokeGradientText mboundView6;
    @NonNull
    private final com.drabenix.live.widget.StrokeGradientText mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener is final, built once in the constructor with its own id from 1 to 11, and
     * attached to its view during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2. Bit 0x1 marks a handler change and 0x2 a full
     * refresh; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and returns 36 entries, slots 0 to 35, which the
     * private constructor casts into typed views.
     */
    public GrabDollBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed fields and 33 views to the base class in the exact order its constructor
     * declares; together with the three private views this uses all 36 slots. A slot holding a
     * view of another type makes its cast throw ClassCastException.
     */
    private GrabDollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.drabenix.live.widget.ScaleImageView) bindings[4]
            , (com.drabenix.live.widget.ScaleImageView) bindings[3]
            , (TickerView) bindings[26]
            , (android.widget.FrameLayout) bindings[14]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[35]
            , (com.drabenix.live.widget.ScaleImageView) bindings[32]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[7]
            , (com.drabenix.live.widget.ScaleImageView) bindings[12]
            , (com.drabenix.live.widget.ScaleImageView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.drabenix.live.widget.ScaleImageView) bindings[31]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (cn.nodemedia.NodePlayerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[29]
            , (com.drabenix.live.widget.ScaleImageView) bindings[34]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.drabenix.live.widget.ScaleImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            );
        // Clears the binding tag on each view with an expression once mapBindings has used it to
        // find the view.
        this.volumeButton.setTag(null);
        this.exitButton.setTag(null);
        this.detailText.setTag(null);
        this.playButton.setTag(null);
        this.cameraSwitchButton.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (com.drabenix.live.widget.StrokeGradientText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.drabenix.live.widget.StrokeGradientText) bindings[9];
        this.mboundView9.setTag(null);
        this.directionText.setTag(null);
        this.rootLayout.setTag(null);
        this.exchangeText.setTag(null);
        this.settingsLayout.setTag(null);
        this.vipImage.setTag(null);
        // Tags root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 11);
        // ClickListener receives this binding and the number that _internalCallbackOnClick
        // switches on; two listeners given the same number would run the same case.
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback8 = new ClickListener(this, 8);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback6 = new ClickListener(this, 6);
        // Sets 0x2 and requests the first rebind, so the first executeBindings applies all
        // listeners and visibilities.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, dropping any pending 0x1. Nothing is lost,
     * because a 0x2 pass applies everything and the handler is read at click time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings to ask, so the local dirty bits alone decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 6, the GrabDoll handler; any other id returns false so the caller
     * knows nothing was set. A value of another type throws ClassCastException at the cast, while
     * null passes and clears the handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setGrabDoll((com.drabenix.live.activity.game.GrabDollActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, ORs in 0x1, notifies observers of property 6 and requests a rebind.
     * Example: called after the first bind, the flags go from 0 to 0x1, so executeBindings finds
     * no 0x2 and changes no view, yet the next click already reaches the new handler.
     */
    @Override
    public void setGrabDoll(@Nullable com.drabenix.live.activity.game.GrabDollActivity.ClickHandler GrabDoll) {
        this.mGrabDoll = GrabDoll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The local field count passed up is 0, so no observable field is watched and none can mark
     * the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so bits set by a setter while views are
        // being updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // record which branch the VIP condition takes
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= AppStorage.isVip() ? 0x8L : 0x4L;
        }
        // VIP state is read only on a full refresh, so an AppStorage change shows only after
        // invalidateAll. detailText shows for VIP users and vipImage hides for the others, so the
        // two always appear together.
        if ((dirtyFlags & 0x2L) != 0) {
                this.volumeButton.setOnClickListener(mCallback3);
                this.exitButton.setOnClickListener(mCallback2);
                this.detailText.setOnClickListener(mCallback6);
                this.detailText.setVisibility(((AppStorage.isVip()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                this.playButton.setOnClickListener(mCallback11);
                this.cameraSwitchButton.setOnClickListener(mCallback9);
                this.mboundView11.setOnClickListener(mCallback10);
                this.mboundView6.setOnClickListener(mCallback5);
                this.mboundView9.setOnClickListener(mCallback8);
                this.directionText.setOnClickListener(mCallback4);
                this.exchangeText.setOnClickListener(mCallback7);
                this.settingsLayout.setOnClickListener(mCallback1);
                this.vipImage.setVisibility(((!AppStorage.isVip()) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mGrabDoll
        com.drabenix.live.activity.game.GrabDollActivity.ClickHandler grabDoll = mGrabDoll;
        // mGrabDoll != null
        boolean mGrabDollJavaLangObjectNull = false;



        // The handler is read into a local once, so the null check and the call below use the same
        // object even if setGrabDoll runs in between. With no handler set, every click is ignored.
        mGrabDollJavaLangObjectNull = (grabDoll) != (null);
        switch(sourceId) {
            // Ids follow executeBindings: 1 settingsLayout, 2 exitButton, 3 volumeButton, 4
            // directionText, 5 mboundView6, 6 detailText, 7 exchangeText, 8 mboundView9, 9
            // cameraSwitchButton, 10 mboundView11, 11 playButton.
            case 1: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onSettingsClick();
                }
                break;
            }
            case 2: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onExitClick();
                }
                break;
            }
            case 3: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onVolumeClick();
                }
                break;
            }
            case 4: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onDirectionClick();
                }
                break;
            }
            // Case 5 and case 10 both call onGrabClick, so two different views lead to the same
            // action.
            case 5: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onGrabClick();
                }
                break;
            }
            case 6: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onDetailClick();
                }
                break;
            }
            case 7: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onCoinAddClick();
                }
                break;
            }
            case 8: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onRulesClick();
                }
                break;
            }
            case 9: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onCameraSwitchClick();
                }
                break;
            }
            case 10: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onGrabClick();
                }
                break;
            }
            case 11: {
                if (mGrabDollJavaLangObjectNull) {
                    grabDoll.onPlayClick();
                }
                break;
            }
        }
    }

    }
