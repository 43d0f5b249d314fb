/*
 * Binds one Room to a list row. setRoom registers the room as observable local field 0, sets dirty
 * bit 0x1, and asks for a rebind. onFieldChange sets the same bit whenever the registered room
 * announces a change. executeBindings takes and clears the dirty flags under the lock, then writes
 * the room name, the doll name and the followed state. invalidateAll forces a full pass through
 * bit 0x2. All access to mDirtyFlags is synchronized on the binding, because setRoom and field
 * changes may arrive on other threads while the rebind runs later.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_room: textName = room name, textRoomId = the doll's name, imageCover selected while the room is followed
 * (Room.isSub, observed: a follow toggle rebinds it). imageAvatar (thumbnail) and the clicks are set by RoomAdapter.
 */
public class ItemRoomBindingImpl extends app.databinding.RoomItemBinding {

    /**
     * No included layouts, so mapBindings has nothing to inflate through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_avatar is found by its id and stored at index 1. The other views are located by
        // the binding tags that the constructor clears.
        sViewsWithIds.put(com.drabenix.live.R.id.image_avatar, 1);
    }


    public ItemRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots; the constructor reads indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the room, at id 0, is registered.
        super(bindingComponent, root, 1
                , (com.drabenix.live.widget.RoundImageView) bindings[1]
                , (com.drabenix.live.widget.ScaleImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.layoutRoot.setTag(null);
        this.imageCover.setTag(null);
        this.textName.setTag(null);
        this.textRoomId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only the full-rebind bit; executeBindings tests 0x3, so either bit
            // triggers the same write.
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
        // 15 is the variable id that setRoom reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (15 == variableId) {
            setRoom((com.drabenix.live.bean.Room) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRoom(@Nullable com.drabenix.live.bean.Room value) {
        // Re-registering moves the change listener from the previous room to the new one; a null
        // value just drops it.
        updateRegistration(0, value);
        this.mRoom = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the room: any change of it (isSub is the one it announces) rebinds.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drabenix.live.bean.Room room = mRoom;
        String roomName = null;
        String dollName = null;
        boolean followed = false;
        // 0x3 covers both a new or changed room (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null room the defaults are written, so both texts are cleared and the cover
            // is unselected.
            if (room != null) {
                roomName = room.getName();
                // Only the value 1 counts as followed; 0 or any other value leaves the cover
                // unselected.
                followed = room.getIsSub() == 1;
                // A room without a doll clears textRoomId instead of failing.
                if (room.getDoll() != null) {
                    dollName = room.getDoll().getName();
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, roomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRoomId, dollName);
            this.imageCover.setSelected(followed);
        }
    }

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
