/*
 * Holds typed references to three views of an avatar-and-button layout: a circular avatar image, a
 * scaling action button and a name label. A subclass passes the views through the protected
 * constructor, which stores them in public final fields for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarButtonBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ScaleButton actionButton;
    @NonNull
    public final TextView nameText;

    protected AvatarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage2, ScaleButton actionButton2, TextView nameText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage2;
        this.actionButton = actionButton2;
        this.nameText = nameText2;
    }
}
