/*
 * Declares the view references and two bindable variables for a home screen layout: three gradient
 * texts, a banner, header, menu and footer containers, a flow layout, a divider and an icon. A
 * subclass fills the fields through the protected constructor and implements the click handler
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.widget.FlowLayout;
import com.drabenix.live.widget.StrokeGradientText;

import adapter.ShopAdapter;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StrokeGradientText titleText;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final StrokeGradientText subtitleText;

  @NonNull
  public final StrokeGradientText descriptionText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bindable, so a change can be announced to observers; the abstract setter below is its only
   * write path declared here.
   */
  @Bindable
  protected HomeFragment.ClickHandler mClickHandler;

  /**
   * Bindable adapter slot with no setter in this class, so any write to it must come from a
   * subclass.
   */
  @Bindable
  protected ShopAdapter dataItem;

  /**
   * The three StrokeGradientText parameters share a type, so the order title, banner, subtitle,
   * description must match the caller exactly or the fields point at the wrong views.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeGradientText titleText, BGABanner banner, StrokeGradientText subtitleText,
      StrokeGradientText descriptionText, ConstraintLayout headerLayout, LinearLayout menuLayout,
      FlowLayout flowLayout, LinearLayout footerLayout, View divider, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.banner = banner;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.headerLayout = headerLayout;
    this.menuLayout = menuLayout;
    this.flowLayout = flowLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.iconImage = iconImage;
  }

  /**
   * Accepts null to clear the handler; any rebinding is up to the implementation.
   */
  public abstract void setClickHandler(@Nullable HomeFragment.ClickHandler clickHandler);
}
