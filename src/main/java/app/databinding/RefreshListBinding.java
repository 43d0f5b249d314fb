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
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments map to fields by position. placeholderImage and emptyText must be passed in this
   * order.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, ImageView placeholderImage, RecyclerView list,
      SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.placeholderImage = placeholderImage;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}
