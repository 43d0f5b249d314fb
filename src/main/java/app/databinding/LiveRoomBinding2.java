/*
 * Binds a live-room layout to a Room bean and a LiveActions listener. Setters and Room change
 * notifications set bits in mDirtyFlags and request a rebind; executeBindings copies and clears
 * those bits under the lock, reads the room's doll thumbnail and name, and loads them into the
 * avatar and title views. Four ClickListener objects built in the constructor route clicks back to
 * _internalCallbackOnClick by number, and it forwards each click to whichever listener is current
 * at click time, so the listener is never rebound onto the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.R;

import callback.ClickListener;

public class LiveRoomBinding2 extends LiveRoomBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 7 to 12; together with the root and the six views
        // the constructor clears tags on, that makes the 13 slots requested.
        sViewsWithIds.put(R.id.tips_layout, 7);
        sViewsWithIds.put(R.id.video_layout, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.player_button, 10);
        sViewsWithIds.put(R.id.gift_recycler, 11);
        sViewsWithIds.put(R.id.close_button, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final com.drabenix.live.widget.ScaleImageView mCoverImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mMuteClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRetryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPlayClickListener;
    @Nullable
    private final android.view.View.OnClickListener mShareClickListener;

    public LiveRoomBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiveRoomBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the observable Room at index 0, registered in setRoom.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (com.drabenix.live.widget.ScaleImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Tags are cleared on the views this binding writes to or wires listeners onto, before
        // setRootTag stores the binding on the root.
        this.closeButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCoverImage = (com.drabenix.live.widget.ScaleImageView) bindings[1];
        this.mCoverImage.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mMuteClickListener = new ClickListener(this, 3);
        mRetryClickListener = new ClickListener(this, 4);
        mPlayClickListener = new ClickListener(this, 1);
        mShareClickListener = new ClickListener(this, 2);
        // Comes after the listener fields are created, because the rebind it schedules reads them
        // to attach them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that attaches click listeners; because the doll mask 0x5 also
                // contains 0x4, a full invalidate refreshes the avatar and title as well.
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
        // 15 is the id for room and 6 for listener; any other id leaves variableSet false.
        if (15 == variableId) {
            setRoom((com.drabenix.live.bean.Room) variable);
        }
        else if (6 == variableId) {
            setListener((com.drabenix.live.activity.LiveActivity.LiveActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable com.drabenix.live.bean.Room Room) {
        // Registers the Room as observable local field 0 before storing it, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, Room);
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x1 marks the room as changed; the avatar and title block tests mask 0x5, which
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.drabenix.live.activity.LiveActivity.LiveActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is raised, but no mask in executeBindings includes it, because clicks read
            // mListener when they happen; the call still schedules a rebind pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Room, is observed; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return setRoomDirty((com.drabenix.live.bean.Room) object, fieldId);
        }
        return false;
    }
    private boolean setRoomDirty(com.drabenix.live.bean.Room Room,
        int fieldId) {
        // fieldId 0 is treated as a change to the whole Room and raises the room flag again so all
        // doll-derived views refresh; notifications for single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means flags raised while this pass runs
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dollGetThumbnail = null;
        java.lang.String dollGetName = null;
        com.drabenix.live.bean.Room room = mRoom;
        com.drabenix.live.bean.Doll doll = null;

        // Example: after setRoom alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the doll is
        // read; after invalidateAll alone it is 0x4, which also passes; after setListener alone it
        // is 0x2, which fails.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null room or a null doll leaves the thumbnail and the name null, and those
                // nulls are still passed to the image loader and text setter below.
                if (room != null) {
                    // read room.doll
                    doll = room.getDoll();
                }


                if (doll != null) {
                    // read doll.thumbnail
                    dollGetThumbnail = doll.getThumbnail();
                    // read doll.name
                    dollGetName = doll.getName();
                }
        }
        // Only the full-invalidate flag attaches the listeners, so they are set after construction
        // and again on any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mMuteClickListener);
            this.mCoverImage.setOnClickListener(mPlayClickListener);
            this.countText.setOnClickListener(mShareClickListener);
            this.infoText.setOnClickListener(mRetryClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.drabenix.live.util.ImageLoader.loadImage(this.avatarImage, dollGetThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dollGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The listener is read when the click happens, so one set after binding is still used; a
        // null listener makes every click do nothing.
        com.drabenix.live.activity.LiveActivity.LiveActions liveActivityLiveActions = mListener;
        boolean liveActivityLiveActionsJavaLangObjectNull = false;


        // liveActivity.liveActions != null
        liveActivityLiveActionsJavaLangObjectNull = (liveActivityLiveActions) != (null);
        // Source 1, the cover image, calls close; sources 2 and 4, countText and infoText, both
        // call enterRoom; source 3, closeButton, calls toggleFollow.
        switch(sourceId) {
            case 1: {
                if (liveActivityLiveActionsJavaLangObjectNull) {
                    liveActivityLiveActions.close();
                }
                break;
            }
            case 2: {
                if (liveActivityLiveActionsJavaLangObjectNull) {
                    liveActivityLiveActions.enterRoom();
                }
                break;
            }
            case 3: {
                if (liveActivityLiveActionsJavaLangObjectNull) {
                    liveActivityLiveActions.toggleFollow();
                }
                break;
            }
            case 4: {
                if (liveActivityLiveActionsJavaLangObjectNull) {
                    liveActivityLiveActions.enterRoom();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
