/*
 * Declares the views and bindable variables of the live-room screen: a video player view, a list,
 * header images and texts, a close button, a divider and a bottom bar. A subclass passes every
 * view through the protected constructor and implements setListener and setRoom to take the action
 * handler and the room.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.drabenix.live.activity.LiveActivity;
import com.drabenix.live.bean.Room;
import com.drabenix.live.widget.ScaleImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveRoomBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final ScaleImageButton closeButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected LiveActivity.LiveActions mListener;
    /**
     * Holds the room passed to setRoom, for the subclass to use when it applies its bindings.
     */
    @Bindable
    protected Room mRoom;

    public abstract void setListener(@Nullable LiveActivity.LiveActions liveActions);

    public abstract void setRoom(@Nullable Room room);

    /**
     * Parameter order differs from field order: container, close button, list, avatar, title,
     * player, name, count, info, divider, bottom bar. A subclass must pass the views in exactly
     * this order, because the fields are all the same few types and a swap would still compile.
     */
    protected LiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container2, ScaleImageButton closeButton2, RecyclerView recyclerView2, CircleImageView avatarImage2, TextView titleText2, StyledPlayerView playerView2, TextView nameText2, TextView countText2, TextView infoText2, View divider2, RelativeLayout bottomBar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
        this.closeButton = closeButton2;
        this.recyclerView = recyclerView2;
        this.avatarImage = avatarImage2;
        this.titleText = titleText2;
        this.playerView = playerView2;
        this.nameText = nameText2;
        this.countText = countText2;
        this.infoText = infoText2;
        this.divider = divider2;
        this.bottomBar = bottomBar2;
    }
}
