/*
 * Abstract binding holding final references to a header layout with a toolbar icon, a TabLayout, a
 * divider and a ViewPager. It has no bound variables, so tabs and pages are wired on these views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drabenix.live.widget.ScaleImageView;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView toolbarIcon;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View pagerDivider;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Views are assigned by parameter position, so a subclass must pass them in this exact order.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView toolbarIcon, ViewPager pager, View pagerDivider, TabLayout tabs,
      RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIcon = toolbarIcon;
    this.pager = pager;
    this.pagerDivider = pagerDivider;
    this.tabs = tabs;
    this.headerLayout = headerLayout;
  }
}
