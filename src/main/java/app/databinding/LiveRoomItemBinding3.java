/*
 * Binds a LiveRoom to a row layout built on LiveRoomBinding3: the constructor passes the root,
 * avatar, two texts and a status background to the base and marks the layout fully dirty.
 * setLiveRoom, or setVariable with id 15, stores the room in the inherited field, sets bit 0 and
 * requests a rebind; executeBindings takes and clears the flags under the lock and, when bit 0 or
 * 1 is set, loads the room's cover image into the avatar and writes its name and tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.R;
import com.drabenix.live.bean.LiveRoom;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.widget.RoundImageView;
import com.drabenix.live.widget.ScaleImageView;

public class LiveRoomItemBinding3 extends LiveRoomBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: live room changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    static {
        // Only slot 4 is found by view id; slots 0 to 3 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.statusBackground, 4);
    }

    public LiveRoomItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
    }
    private LiveRoomItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a different view type than its cast makes construction throw a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[2]
                , (ScaleImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces a full rebind, so earlier bits are dropped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; false for other ids reports the variable as unknown.
        if (15 == variableId) {
            setLiveRoom((LiveRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRoom(@Nullable LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Snapshot and clear in one locked step keep a concurrent setter's bit for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        String tag = null;
        LiveRoom liveRoom = this.liveRoom;
        String coverImage = null;
        long dirtyFlagsAnd0x3 = 0;

            // Example: 0x2 after construction or 0x1 after setLiveRoom both mask to non-zero; 0,
            // meaning nothing changed since the last pass, skips all view writes.
            dirtyFlagsAnd0x3 = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd0x3 != 0) {
            // With a null room, name, tag and cover stay null and are still passed to the view
            // setters.
            if (liveRoom != null) {
                name = liveRoom.getName();
                tag = liveRoom.getTag();
                coverImage = liveRoom.getCoverimg();
            }
        }

        if ((dirtyFlagsAnd0x3) != 0) {
            ImageLoader.loadImage(this.avatarImage, coverImage);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.statusText, tag);
        }
    }
}
