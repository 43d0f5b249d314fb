package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding holding a RecyclerView, a SmartRefreshLayout and placeholder views. It has no
 * variables, so subclasses only assign views.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final RecyclerView list;

  /** The same RecyclerView as {@link #list}; BaseListFragment names it recyclerView. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tipText;

  /**
   * Arguments map to fields by position. tipIcon and tipText must be passed in this
   * order.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataLayout, ImageView tipIcon, RecyclerView list,
      SmartRefreshLayout refreshLayout, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.tipIcon = tipIcon;
    this.list = list;
    this.recyclerView = list;
    this.refreshLayout = refreshLayout;
    this.tipText = tipText;
  }
}
