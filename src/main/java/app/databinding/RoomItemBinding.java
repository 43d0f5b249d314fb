/*
 * Base class for a room list item binding. It keeps an avatar, a cover image, the name and room id
 * texts and the root ConstraintLayout as public final fields, and declares the room variable that
 * a subclass stores through setRoom. The class only holds these references; putting the room's
 * data into the views is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RoomItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.drabenix.live.bean.Room mRoom;

    // values
    @NonNull
        public final com.drabenix.live.widget.RoundImageView imageAvatar;
    @NonNull
        public final com.drabenix.live.widget.ScaleImageView imageCover;
    @NonNull
        public final android.widget.TextView textName;
    @NonNull
        public final android.widget.TextView textRoomId;
    @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    // variables setter and getter
    public abstract void setRoom(@Nullable com.drabenix.live.bean.Room room);

    protected RoomItemBinding(Object bindingComponent, View root, int localFieldCount,
        com.drabenix.live.widget.RoundImageView imageAvatar,
        com.drabenix.live.widget.ScaleImageView imageCover,
        android.widget.TextView textName,
        android.widget.TextView textRoomId,
        androidx.constraintlayout.widget.ConstraintLayout layoutRoot) {
        // Each field is assigned once here and cannot change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.imageCover = imageCover;
        this.textName = textName;
        this.textRoomId = textRoomId;
        this.layoutRoot = layoutRoot;
    }
}
