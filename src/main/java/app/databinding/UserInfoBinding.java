/*
 * Exposes the background image, nickname text, avatar and name text of the user info layout. It
 * also keeps a bindable User, which UserInfoBindingImpl sets through setUser and reads when it
 * binds the avatar and nickname.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.User;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ScaleImageView background;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final StrokeGradientText nameText;

  /**
   * Stays null until setUser is called; a bind pass with null shows no nickname and passes a null
   * source to the image loader.
   */
  @Bindable
  protected User mUser;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView background, TextView nickname, CircleImageView avatar,
      StrokeGradientText nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.nickname = nickname;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setUser(@Nullable User user);
}
