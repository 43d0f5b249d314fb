/*
 * Shows a live room's name and avatar in a list item layout. setLiveRoom stores the room, marks
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the flags; when either bit is set, it reads the name and avatar from the current room and
 * pushes them to nameText and the inherited avatar view. Every method that touches the flags does
 * so under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

import com.drabenix.live.bean.LiveRoom;

public class LiveRoomItemBinding2 extends LiveRoomItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slots 1 and 2, the circular image and the name text, are found by tag rather than id.
        // Slots 3 to 7 come from these ids.
        sViewsWithIds.put(com.drabenix.live.R.id.divider, 3);
        sViewsWithIds.put(com.drabenix.live.R.id.cover_image, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(com.drabenix.live.R.id.viewer_count, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.headline, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    // bit 0x1: liveRoom changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;

    public LiveRoomItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveRoomItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 7, 5, 6, 1 and 3 go to the parent in this order. Slots 0 and 2 stay here as the
        // root and the name text.
        super(bindingComponent, root, 0
            , (com.drabenix.live.widget.ScaleImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 15 is accepted, matching the id passed to notifyPropertyChanged in setLiveRoom;
        // any other id returns false.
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
            // ORs rather than replaces, so a pending full-rebind bit 0x2 set by invalidateAll is
            // kept.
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
            // Taking and zeroing the flags in one locked step means a setLiveRoom landing after
            // this point sets 0x1 again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.drabenix.live.bean.LiveRoom liveRoom = this.liveRoom;
        java.lang.String liveRoomGetNameJavaLangStringCom = null;
        java.lang.String liveRoomGetAvatarJavaLangStringCom = null;

        // The mask 0x3 covers both bits. After setLiveRoom the flags are 0x1 and after
        // invalidateAll they are 0x2, and either value gives a nonzero result here.
        if ((dirtyFlags & 0x3L) != 0) {





                // With no room both strings stay null and are still passed to setText and
                // loadImage below.
                if (liveRoom != null) {
                    // read liveRoom.getName()
                    liveRoomGetNameJavaLangStringCom = liveRoom.getName();
                    // read liveRoom.getAvatar()
                    liveRoomGetAvatarJavaLangStringCom = liveRoom.getAvatar();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, liveRoomGetNameJavaLangStringCom);
            com.drabenix.live.util.ImageLoader.loadImage(this.avatar, liveRoomGetAvatarJavaLangStringCom);
        }
    }
}
