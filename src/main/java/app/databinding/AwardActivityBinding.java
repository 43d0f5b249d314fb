/*
 * Holds typed references to an award screen's views, which are a pager, tabs, a text switcher, an
 * image, a divider and content, header and empty containers, plus one bindable handler; a subclass
 * fills the fields and implements the setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drabenix.live.activity.AwardActivity;

public abstract class AwardActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Bindable, so it can be announced to observers; it is written only through the abstract
   * setAward and may be null.
   */
  @Bindable
  protected AwardActivity.AwardHandler award;

  /**
   * Each view is stored in a final field in parameter order after the superclass runs, so a
   * subclass must pass views in exactly this order; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected AwardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, RelativeLayout contentLayout, LinearLayoutCompat headerLayout,
      TextSwitcher textSwitcher, ImageView imageView, View divider, TabLayout tabLayout,
      RelativeLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.textSwitcher = textSwitcher;
    this.imageView = imageView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * Abstract here, so how the value is stored and how a rebind is triggered is left to the
   * implementing subclass.
   */
  public abstract void setAward(@Nullable AwardActivity.AwardHandler award);
}
