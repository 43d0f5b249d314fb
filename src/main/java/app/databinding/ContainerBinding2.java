/*
 * Concrete binding for a layout that exposes one FrameLayout and has no bound variables. The
 * constructor maps the single view, clears its tag and marks the binding dirty. executeBindings
 * only consumes that flag, so a binding pass never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding2 extends FrameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until executeBindings
   * first clears the flags.
   */
  private long dirtyFlags = -1;
  public ContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 sizes the mapped array for the one tagged view, which ends up in bindings[0] and
    // becomes container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // Clearing the tag removes the marker that data binding places on tagged views, so the view's
    // tag is free for other use.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets them again and is not lost. Nothing is read from the copy here.
      this.dirtyFlags = 0;
    }
  }
}
