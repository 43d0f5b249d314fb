/*
 * Abstract binding with no view fields. It holds only a bindable ReportUserDialog.ReportCallback
 * item, which a concrete subclass stores and acts on through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.dialog.ReportUserDialog;

public abstract class SelectorBinding extends ViewDataBinding {
  @Bindable
  protected ReportUserDialog.ReportCallback item;

  protected SelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReportUserDialog.ReportCallback item);
}
