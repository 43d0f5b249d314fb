/*
 * Abstract binding base for a live room list item. It exposes the cover, title, status container,
 * viewer count, circular avatar and divider as public final fields, and it declares a bindable
 * LiveRoom variable that a concrete subclass sets through setLiveRoom.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.LiveRoom;
import com.drabenix.live.widget.ScaleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveRoomItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ScaleImageView  cover;
    @NonNull
    public final TextView        title;
    @NonNull
    public final LinearLayout    statusContainer;
    @NonNull
    public final TextView        viewerCount;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final View            divider;

    // variables
    @Bindable
    protected LiveRoom liveRoom;

    /**
     * Takes the views in the order the subclass found them; localFieldCount goes to
     * ViewDataBinding.
     */
    protected LiveRoomItemBinding(Object bindingComponent, View root
            , int localFieldCount
            , ScaleImageView cover
            , TextView title
            , LinearLayout statusContainer
            , TextView viewerCount
            , CircleImageView avatar
            , View divider) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.title = title;
        this.statusContainer = statusContainer;
        this.viewerCount = viewerCount;
        this.avatar = avatar;
        this.divider = divider;
    }

    public abstract void setLiveRoom(@Nullable LiveRoom liveRoom);
}
