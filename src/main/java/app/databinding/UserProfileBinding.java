/*
 * Abstract binding for a user display that holds a circular avatar image, a name text and a
 * bindable User. A concrete subclass implements setUser to store the user and fill the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected com.drabenix.live.bean.User user;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  /**
   * Implemented by the concrete binding. Null is accepted, as the annotation shows.
   */
  public abstract void setUser(@Nullable com.drabenix.live.bean.User user);
}
