/*
 * Abstract binding for a live-room item that exposes its avatar, name, cover, status text and root
 * container, plus a bindable LiveRoom value. Callers supply the room through setLiveRoom, which a
 * concrete subclass implements to store it in the protected field and schedule rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.LiveRoom;
import com.drabenix.live.widget.RoundImageView;
import com.drabenix.live.widget.ScaleImageView;

public abstract class LiveRoomBinding3 extends ViewDataBinding {

    /**
     * Protected so the concrete subclass can store the value set through setLiveRoom and read it
     * when it binds views.
     */
    @Bindable
    protected LiveRoom liveRoom;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ScaleImageView coverImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    /**
     * The concrete binding locates these views in the inflated layout and hands them in by
     * position, so the parameter order must match its call.
     */
    protected LiveRoomBinding3(Object bindingComponent, View root, int localFieldCount
            , RoundImageView avatarImage
            , TextView nameText
            , ScaleImageView coverImage
            , ConstraintLayout rootLayout
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

    /**
     * Supplies the room for this item; a null value is accepted.
     */
    public abstract void setLiveRoom(@Nullable LiveRoom liveRoom);
}
