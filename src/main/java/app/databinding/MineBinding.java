/*
 * Holds the views of the profile page, along with two bindable inputs: a MineFragment.ClickHandler
 * and a User. The views are the avatar, the background image, the nickname, id and sign labels,
 * the follow, fans and like texts, the gender, level and VIP icons, an info view and a settings
 * item. A concrete subclass finds these views and passes them through the protected constructor.
 * It implements the two setters to store the inputs in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.User;
import com.drabenix.live.fragment.MineFragment;
import com.drabenix.live.widget.ItemView;
import com.drabenix.live.widget.KeyValueView;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ScaleImageView backgroundImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final StrokeGradientText idText;

  @NonNull
  public final KeyValueView infoView;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final StrokeGradientText nicknameText;

  @NonNull
  public final ItemView settingsItem;

  @NonNull
  public final StrokeGradientText signText;

  @NonNull
  public final ImageView vipBadge;

  /**
   * Bindable inputs that only this class and its subclasses assign; both stay null until their
   * setters supply a value.
   */
  @Bindable
  protected MineFragment.ClickHandler mClickHandler;

  @Bindable
  protected User mUser;

  /**
   * The constructor takes views in a different order from the field declarations, starting with
   * the VIP badge, so a subclass must match this parameter order exactly. Swapping two views of
   * the same type, such as two of the StrokeGradientText labels, would compile but fill the wrong
   * field.
   */
  protected MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipBadge, LinearLayout container, ItemView settingsItem, TextView followText,
      TextView fansText, TextView likeText, CircleImageView avatar, ImageView genderIcon,
      View divider, StrokeGradientText nicknameText, StrokeGradientText idText,
      KeyValueView infoView, StrokeGradientText signText, ScaleImageView backgroundImage,
      ImageView levelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBadge = vipBadge;
    this.container = container;
    this.settingsItem = settingsItem;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.avatar = avatar;
    this.genderIcon = genderIcon;
    this.divider = divider;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.infoView = infoView;
    this.signText = signText;
    this.backgroundImage = backgroundImage;
    this.levelIcon = levelIcon;
  }

  public abstract void setClickHandler(@Nullable MineFragment.ClickHandler clickHandler);

  public abstract void setUser(@Nullable User user);
}
