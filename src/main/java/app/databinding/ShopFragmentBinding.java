/*
 * Declares the views and bindable variables of the shop screen for a concrete binding. The
 * constructor stores thirteen view references exactly as passed. The three abstract setters let
 * callers supply the Shop data, the pager presenter and the ShopActions click handler, and the
 * concrete binding decides which views each value affects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drabenix.live.activity.ShopActivity;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.widget.ScaleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScaleImageView bannerImage;

  @NonNull
  public final ScaleImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The concrete setters store these values, and they are read when bindings are evaluated. Each
   * may be null, per the setters' annotations.
   */
  @Bindable
  protected Shop shop;

  @Bindable
  protected adapter.MainPagerAdapter presenter;

  @Bindable
  protected ShopActivity.ShopActions clickHandler;

  protected ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ScaleImageView bannerImage, ScaleImageView coverImage,
      ImageView avatarImage, ConstraintLayout infoLayout, TabLayout tabs, CircleImageView avatar,
      RatingBar ratingBar, ViewPager pager, View divider, TextView subtitleText,
      ImageView iconImage, ConstraintLayout rootLayout) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields. Every other argument goes into the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.tabs = tabs;
    this.avatar = avatar;
    this.ratingBar = ratingBar;
    this.pager = pager;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Each setter takes null, as annotated. Which views a value updates is left to the concrete
   * binding.
   */
  public abstract void setShop(@Nullable Shop shop);

  public abstract void setPresenter(@Nullable adapter.MainPagerAdapter presenter);

  public abstract void setClickHandler(@Nullable ShopActivity.ShopActions clickHandler);
}
