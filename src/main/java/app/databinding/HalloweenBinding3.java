/*
 * Connects four seat images of a player layout to a control listener, so that tapping a seat
 * reports its number. mapBindings fills a 14-slot array: slots 1 to 4 are the seats, found by
 * layout tag, slots 5 to 13 come from the id map, and slot 0 is the root constraint layout. The
 * constructor builds one ClickListener per seat and invalidates, which makes executeBindings
 * attach them. setHandler only stores the listener object, and each click reads it at that moment,
 * so it can be set or swapped at any time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import callback.ClickListener;
import com.drabenix.live.R;

public class HalloweenBinding3 extends HalloweenPlayerBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The superclass arguments are not in slot order (the first is slot 8 and the player view
        // is slot 7). A changed slot number must be changed in its cast too, or a view is cast to
        // the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_one, 5);
        sViewsWithIds.put(R.id.halloween_player_layout, 6);
        sViewsWithIds.put(R.id.node_player, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.divider_bottom, 9);
        sViewsWithIds.put(R.id.area_line, 10);
        sViewsWithIds.put(R.id.detail_line, 11);
        sViewsWithIds.put(R.id.divider_top, 12);
        sViewsWithIds.put(R.id.image_two, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;
    // listeners
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener rightClickListener;
    @Nullable
    private final View.OnClickListener leftClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;

    public HalloweenBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HalloweenBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (cn.nodemedia.NodePlayerView) bindings[7]
            , (com.drabenix.live.widget.ScaleImageView) bindings[1]
            , (com.drabenix.live.widget.ScaleImageView) bindings[2]
            , (com.drabenix.live.widget.ScaleImageView) bindings[3]
            , (com.drabenix.live.widget.ScaleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            );
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        // The seats were located by tag, so their tags are cleared now that the views are held.
        this.seatOne.setTag(null);
        this.seatTwo.setTag(null);
        this.seatThree.setTag(null);
        this.seatFour.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new ClickListener(this, 4);
        this.rightClickListener = new ClickListener(this, 2);
        this.leftClickListener = new ClickListener(this, 3);
        this.playClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the only bit executeBindings checks, so a full
                // invalidation reattaches the four listeners.
                mDirtyFlags = 0x2L;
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
        // Id 6 carries the ControlListener, and a value of another type throws ClassCastException.
        // Other ids return false and store nothing.
        if (6 == variableId) {
            setHandler((com.drabenix.live.activity.game.HalloweenActivity.ControlListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.drabenix.live.activity.game.HalloweenActivity.ControlListener Handler) {
        this.mHandler2 = Handler;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so the rebind requested next clears
            // it without touching any view.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: seatThree gets leftClickListener, built with id 3, so a tap on it ends in
        // onBetClick(3).
        if ((dirtyFlags & 0x2L) != 0) {
            this.seatOne.setOnClickListener(playClickListener);
            this.seatTwo.setOnClickListener(rightClickListener);
            this.seatThree.setOnClickListener(leftClickListener);
            this.seatFour.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mHandler2 once into a local, so a handler cleared on another thread
        // between the null check and the call cannot cause a NullPointerException. With no handler
        // the tap is ignored. Otherwise seat n calls onBetClick(n) for n from 1 to 4.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.drabenix.live.activity.game.HalloweenActivity.ControlListener handler21 = this.mHandler2;
                // handler2 != null
                boolean handler2JavaLangObjectNull = false;



                handler2JavaLangObjectNull = (handler21) != (null);
                if (handler2JavaLangObjectNull) {




                    handler21.onBetClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.drabenix.live.activity.game.HalloweenActivity.ControlListener handler22 = this.mHandler2;
                // handler2 != null
                boolean handler2JavaLangObjectNull = false;



                handler2JavaLangObjectNull = (handler22) != (null);
                if (handler2JavaLangObjectNull) {




                    handler22.onBetClick(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.drabenix.live.activity.game.HalloweenActivity.ControlListener handler23 = this.mHandler2;
                // handler2 != null
                boolean handler2JavaLangObjectNull = false;



                handler2JavaLangObjectNull = (handler23) != (null);
                if (handler2JavaLangObjectNull) {




                    handler23.onBetClick(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.drabenix.live.activity.game.HalloweenActivity.ControlListener handler24 = this.mHandler2;
                // handler2 != null
                boolean handler2JavaLangObjectNull = false;



                handler2JavaLangObjectNull = (handler24) != (null);
                if (handler2JavaLangObjectNull) {




                    handler24.onBetClick(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
