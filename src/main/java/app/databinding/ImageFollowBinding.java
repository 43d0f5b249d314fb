/*
 * Holds typed references to the four views of an avatar row with a follow button: the avatar
 * image, name label, follow button and status label. Subclasses supply them through the protected
 * constructor, whose order (avatar, name, button, status) differs from the field order, so callers
 * must follow the parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

public abstract class ImageFollowBinding extends ViewDataBinding {
    @NonNull
    public final ScaleImageView avatarImage;
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    protected ImageFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, ScaleImageView avatarImage2, TextView nameText2, AppCompatButton followButton2, TextView statusText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage2;
        this.nameText = nameText2;
        this.followButton = followButton2;
        this.statusText = statusText2;
    }
}
