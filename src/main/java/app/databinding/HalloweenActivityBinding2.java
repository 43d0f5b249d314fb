/*
 * Declares the view references and bindable variables of the Halloween game screen, for a concrete
 * binding to fill in. Three of the fields (betPanel, controlPanel, otherPanel) are nested bindings
 * rather than views, so their own views are reached through them. The constructor only stores the
 * references it is given. Setting the handler is left to the subclass through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.game.HalloweenActivity;
import com.drabenix.live.bean.User;

public abstract class HalloweenActivityBinding2 extends ViewDataBinding {
  @NonNull
  public final HalloweenBinding betPanel;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final HalloweenBinding2 controlPanel;

  @NonNull
  public final HalloweenPlayerBinding otherPanel;

  @NonNull
  public final ImageView animatedView;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Values read when a concrete binding evaluates its bindings. No setter for user is declared
   * here.
   */
  @Bindable
  protected User user;

  @Bindable
  protected HalloweenActivity.ControlListener handler;

  protected HalloweenActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HalloweenBinding betPanel, LinearLayoutCompat rootLayout, FrameLayout frame,
      HalloweenBinding2 controlPanel, HalloweenPlayerBinding otherPanel, ImageView animatedView,
      ImageView centerIcon, ImageView rightIcon) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields. Every other argument is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.betPanel = betPanel;
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.controlPanel = controlPanel;
    this.otherPanel = otherPanel;
    this.animatedView = animatedView;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
  }

  public abstract void setHandler(@Nullable HalloweenActivity.ControlListener handler);
}
