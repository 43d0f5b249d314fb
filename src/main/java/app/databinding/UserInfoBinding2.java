/*
 * Abstract binding for a user-info layout that exposes a title, the name and avatar, time and
 * count texts, and the info and footer containers. The concrete binding supplies the views and
 * fills the name and avatar from stored user data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The concrete binding maps these from the inflated layout and passes them in this order, so
     * the two LinearLayout arguments must not be swapped.
     */
    protected UserInfoBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , LinearLayout infoLayout
            , TextView nameText
            , CircleImageView avatarImage
            , TextView timeText
            , TextView countText
            , LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }
}
