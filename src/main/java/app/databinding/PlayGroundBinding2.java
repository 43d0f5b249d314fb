package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.PlayGround;
import com.drabenix.live.widget.ScaleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A base for a layout bound to a PlayGround. It holds eight view references in constructor order.
 */
public abstract class PlayGroundBinding2 extends ViewDataBinding {

    /**
     * Written by the subclass's setPlayGround and read when that subclass binds.
     */
    @Bindable
    protected PlayGround mPlayGround;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ScaleImageView coverImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final ScaleImageView badgeImage;


    protected PlayGroundBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageView iconView
        , ScaleImageView coverImage
        , TextView nameView
        , CircleImageView avatarView
        , TextView priceView
        , ScaleImageView badgeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.coverImage = coverImage;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.priceView = priceView;
        this.badgeImage = badgeImage;
    }
    /**
     * The subclass stores the value and schedules a rebind. null is allowed.
     */
    public abstract void setPlayGround(@Nullable PlayGround PlayGround);
}
