/*
 * Binds one award list row to an Award variable. The constructor maps six slots, passes the
 * receive button, thumbnail and badge to AwardItemBinding and schedules a full rebind. Each later
 * setAward marks a bit and requests a rebind; executeBindings then reads the award's doll and
 * creation time and pushes the thumbnail string to ImageLoader and both strings to their
 * TextViews.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_award: the award's doll thumbnail goes into imageAward, its name into the text binding_2 and the time
 * it was won into binding_3; the receive button and the select badge are found by id (the adapter drives them).
 */
public class ItemExchangeBindingImpl extends AwardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Receive button and badge carry no binding expression, so they are found by id at slots 4
        // and 5.
        sViewsWithIds.put(com.drabenix.live.R.id.button_receive, 4);
        sViewsWithIds.put(com.drabenix.live.R.id.image_badge, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, imageAward 1, name text 2, time text 3, button 4, badge 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.imageAward.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the one setAward notifies; any other id is refused with false.
        if (4 == variableId) {
            setAward((com.drabenix.live.bean.Award) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAward(@Nullable com.drabenix.live.bean.Award value) {
        this.mAward = value;
        synchronized (this) {
            // Bit 0x1L alone already passes the 0x3L test in executeBindings, so each new award
            // re-runs the whole row update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setAward landing later sets its bit again and
        // schedules another pass, so no award is skipped.
        com.drabenix.live.bean.Award award = mAward;
        com.drabenix.live.bean.Doll doll = null;
        String dollThumbnail = null;
        String dollName = null;
        String awardCreatedAt = null;
        // 0x3L covers both the variable bit and the full-rebind bit, so flags of 0x2L right after
        // construction still bind the current, possibly null, award.
        if ((dirtyFlags & 0x3L) != 0) {
            if (award != null) {
                doll = award.getDoll();
                awardCreatedAt = award.getCreatedAt();
            }
            // A null award or an award without a doll leaves thumbnail and name null, and those
            // nulls are still passed on rather than skipped, so the views are always told the
            // current state.
            if (doll != null) {
                dollThumbnail = doll.getThumbnail();
                dollName = doll.getName();
            }
            com.drabenix.live.util.ImageLoader.loadImage(this.imageAward, dollThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dollName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, awardCreatedAt);
        }
    }

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
