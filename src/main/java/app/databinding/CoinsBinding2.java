/*
 * Wires eight views to actions on a RoomControls object: repeat bets of 5, 10 and 20, firing,
 * auto-fire, lock and stop-shooting. The constructor maps the view tree into a 19-slot array,
 * hands most views to the base class, keeps the root and coinIcon2 itself, creates one
 * ClickListener per numbered id and calls invalidateAll. executeBindings attaches those listeners
 * only under dirty bit 0x2. setState just stores the object and sets bit 0x1, because each click
 * reads this.state when it happens. Every method reads and writes mDirtyFlags under the object's
 * lock.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.R;

public class CoinsBinding2 extends CoinsBinding implements callback.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view resource ids to slots 8 to 18 of the bindings array; those views are found by id,
     * while slots 0 to 7 are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drabenix.live.R.id.value_four, 8);
        sViewsWithIds.put(com.drabenix.live.R.id.fire_button, 9);
        sViewsWithIds.put(com.drabenix.live.R.id.count_hint_text, 10);
        sViewsWithIds.put(com.drabenix.live.R.id.value_two, 11);
        sViewsWithIds.put(com.drabenix.live.R.id.divider_top, 12);
        // The left and right ids come from the imported library R class, not from the app's own R.
        sViewsWithIds.put(R.id.left, 13);
        sViewsWithIds.put(R.id.right, 14);
        sViewsWithIds.put(com.drabenix.live.R.id.coins_stroke_text, 15);
        sViewsWithIds.put(com.drabenix.live.R.id.value_one, 16);
        sViewsWithIds.put(com.drabenix.live.R.id.value_three, 17);
        sViewsWithIds.put(com.drabenix.live.R.id.divider_bottom, 18);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * coinIcon2 is slot 1; its listener carries id 2, which calls fireShot.
     */
    @NonNull
    private final android.widget.ImageView coinIcon2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener exchangeListener;

    /**
     * The listener names do not describe their actions. twentyListener carries id 4 and places a
     * repeat bet of 20, but exchangeListener carries id 6 and toggles auto-fire. Trace each id
     * through _internalCallbackOnClick rather than trusting the name.
     */
    @Nullable
    private final android.view.View.OnClickListener twentyListener;

    @Nullable
    private final android.view.View.OnClickListener openListener;

    @Nullable
    private final android.view.View.OnClickListener refreshListener;

    @Nullable
    private final android.view.View.OnClickListener fiveListener;

    @Nullable
    private final android.view.View.OnClickListener tenListener;

    @Nullable
    private final android.view.View.OnClickListener infoListener;

    @Nullable
    private final android.view.View.OnClickListener closeListener;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x2. Bit 0x1 comes from setState and bit
     * 0x2 from invalidateAll.
     */
    private long mDirtyFlags = -1;

    public CoinsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and fills a 19-entry array: tagged views by their tag number,
        // untagged ones through sViewsWithIds. The private constructor then casts each slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Get the current flag information
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setState racing with this
        // pass keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners. A pass triggered by setState alone (flags 0x1) skips
        // this block, since the listeners never change after construction.
        if ((0x2L & dirtyFlags) != 0) {
            this.coinIcon.setOnClickListener(exchangeListener);
            this.fireButton.setOnClickListener(tenListener);
            this.leftButton.setOnClickListener(twentyListener);
            this.rightButton.setOnClickListener(fiveListener);
            this.autoFireButton.setOnClickListener(closeListener);
            this.topPanel.setOnClickListener(refreshListener);
            // The root gets openListener, whose id 1 calls onStopShootClick.
            this.root.setOnClickListener(openListener);
            this.coinIcon2.setOnClickListener(infoListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including 0x1 from setState, counts as pending, even though executeBindings
            // acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit from setState is replaced; no step in
            // executeBindings tests 0x1.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mRoomControls != null
        boolean mRoomControlsMRoomControlsNull = false;
        // mRoomControls
        com.drabenix.live.activity.game.CoinsActivity.RoomControls mRoomControls = this.state;
        // Example: a tap on fireButton arrives with id 3 from tenListener and calls
        // placeRepeatBet(10). Ids 1 and 8 (root and autoFireButton) both call onStopShootClick.
        // Ids outside 1 to 8 reach default, and a null state makes every case do nothing.
        switch(sourceId) {
            case 8: {
                // mRoomControls != null? mRoomControls.onStopShootClick()
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.onStopShootClick()
                    mRoomControls.onStopShootClick();
                }
                break;
            }
            case 1: {
                // mRoomControls != null? mRoomControls.onStopShootClick()
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.onStopShootClick()
                    mRoomControls.onStopShootClick();
                }
                break;
            }
            case 7: {
                // mRoomControls != null? mRoomControls.toggleLock()
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.toggleLock()
                    mRoomControls.toggleLock();
                }
                break;
            }
            case 3: {
                // mRoomControls != null? mRoomControls.placeRepeatBet(10)
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.placeRepeatBet(10)
                    mRoomControls.placeRepeatBet(10);
                }
                break;
            }
            case 2: {
                // mRoomControls != null? mRoomControls.fireShot()
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.fireShot()
                    mRoomControls.fireShot();
                }
                break;
            }
            case 6: {
                // mRoomControls != null? mRoomControls.toggleAutoFire()
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.toggleAutoFire()
                    mRoomControls.toggleAutoFire();
                }
                break;
            }
            case 4: {
                // mRoomControls != null? mRoomControls.placeRepeatBet(20)
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.placeRepeatBet(20)
                    mRoomControls.placeRepeatBet(20);
                }
                break;
            }
            case 5: {
                // mRoomControls != null? mRoomControls.placeRepeatBet(5)
                mRoomControlsMRoomControlsNull = (mRoomControls) != (null);

                if (mRoomControlsMRoomControlsNull) {
                    // mRoomControls.placeRepeatBet(5)
                    mRoomControls.placeRepeatBet(5);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setState(@Nullable com.drabenix.live.activity.game.CoinsActivity.RoomControls State) {
        // Stored without rebinding any listener; the next click reads the new value directly.
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable id that setVariable maps to setState, so observers of that id are
        // notified.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, and a value that is not a RoomControls throws ClassCastException
        // at the cast. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setState((com.drabenix.live.activity.game.CoinsActivity.RoomControls) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private CoinsBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count 0 means no observable fields are tracked. Each slot is cast to the type the
        // base class expects, so slot numbers must agree with mapBindings' numbering.
        super(bindingComponent, root, 0
            , (com.drabenix.live.widget.StrokeGradientText) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.drabenix.live.widget.ScaleImageView) bindings[2]
            , (com.drabenix.live.widget.ScaleImageView) bindings[3]
            , (com.drabenix.live.widget.ScaleImageView) bindings[4]
            , (com.drabenix.live.widget.ScaleImageView) bindings[7]
            , (com.drabenix.live.widget.ScaleImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.drabenix.live.widget.ScaleImageView) bindings[14]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[16]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[11]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[17]
            , (com.drabenix.live.widget.StrokeGradientText) bindings[8]
            );
        // The binding tags have served their purpose once mapBindings has run, so they are
        // cleared.
        this.coinIcon.setTag(null);
        this.fireButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.autoFireButton.setTag(null);
        this.topPanel.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.coinIcon2 = (android.widget.ImageView) bindings[1];
        this.coinIcon2.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        this.exchangeListener = new callback.ClickListener(this, 6);
        this.twentyListener = new callback.ClickListener(this, 4);
        this.openListener = new callback.ClickListener(this, 1);
        this.refreshListener = new callback.ClickListener(this, 7);
        this.fiveListener = new callback.ClickListener(this, 5);
        this.tenListener = new callback.ClickListener(this, 3);
        this.infoListener = new callback.ClickListener(this, 2);
        this.closeListener = new callback.ClickListener(this, 8);
        // Must run after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { 
        // Never reports a change, as there are no observed fields.
        return false;
    }

}
