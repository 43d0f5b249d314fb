/*
 * Binds an about screen's views, a version text, share and feedback items, a logo, a divider, a
 * container and a footer, plus a bindable about handler. Subclasses supply setAbout and fill the
 * fields through the protected constructor, which passes the component, root and local field count
 * to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.AboutActivity;
import com.drabenix.live.widget.ItemView;

public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionText;

  @NonNull
  public final ItemView shareItem;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ItemView feedbackItem;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected AboutActivity.AboutHandler about;

  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText, ItemView shareItem, ImageView logoImage, ItemView feedbackItem,
      View divider, RelativeLayout container, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
    this.shareItem = shareItem;
    this.logoImage = logoImage;
    this.feedbackItem = feedbackItem;
    this.divider = divider;
    this.container = container;
    this.footerText = footerText;
  }

  public abstract void setAbout(@Nullable AboutActivity.AboutHandler about);

}
