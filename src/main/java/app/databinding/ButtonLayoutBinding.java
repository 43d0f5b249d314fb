/*
 * Holds the views of a button layout that has no bound variables. The constructor maps five views,
 * passes four of them to ButtonIconBinding and keeps the root. With nothing to bind,
 * executeBindings only clears dirtyFlags, and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class ButtonLayoutBinding extends ButtonIconBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  static {
    // Every child view is found by id, so only the root in slot 0 has its tag cleared.
    sparseIds.put(R.id.result_image, 1);
    sparseIds.put(R.id.caption_text, 2);
    sparseIds.put(R.id.back_image, 3);
    sparseIds.put(R.id.icon_image, 4);
  }

  @NonNull
  private final RelativeLayout root;

  private long dirtyFlags = -1;

  public ButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
  }
  private ButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass in the order 3, 4, 1, 2. Each cast must match the view at that
    // slot, or the constructor throws ClassCastException.
    super(bindingComponent, root, 0
      , (AppCompatButton) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough. hasPendingBindings reports true until executeBindings clears it.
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
    // Returns true for every id without keeping the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
