/*
 * Gives the main tab screen access to its title and count text, two tab containers, four
 * StrokeGradientText tab labels and a ViewPager, plus a bindable MainActivity.TabItem. A subclass
 * finds the views and passes them in the constructor's parameter order. It implements setTab to
 * store the tab item.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.widget.StrokeGradientText;

public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final StrokeGradientText tab1Text;

  @NonNull
  public final StrokeGradientText tab2Text;

  @NonNull
  public final StrokeGradientText tab3Text;

  @NonNull
  public final StrokeGradientText tab4Text;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setTab supplies a value, so anything reading it must allow for null.
   */
  @Bindable
  protected MainActivity.TabItem mTab;

  protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout firstTab, LinearLayout secondTab, StrokeGradientText tab1Text,
      StrokeGradientText tab2Text, StrokeGradientText tab3Text, StrokeGradientText tab4Text,
      TextView countText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tab1Text = tab1Text;
    this.tab2Text = tab2Text;
    this.tab3Text = tab3Text;
    this.tab4Text = tab4Text;
    this.countText = countText;
    this.pager = pager;
  }

  public abstract void setTab(@Nullable MainActivity.TabItem tab);
}
