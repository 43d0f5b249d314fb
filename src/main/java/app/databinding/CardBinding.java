/*
 * Concrete binding for the card layout. The public constructor lets mapBindings fill a five-slot
 * array from the view tree using the static id table, and the private constructor casts those
 * slots into the CardBaseBinding fields. No variables are bound, so the dirty flag only marks a
 * pending pass: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import cn.nodemedia.R;

import com.drabenix.live.widget.ScaleImageView;

public class CardBinding extends CardBaseBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long mDirtyFlags;

  @NonNull
  private final RelativeLayout rootLayout;

  // view ids mapped to their index in the bindings array
  static {
    // Slot 0 is the root layout, so views found by id take slots 1 to 4, and the casts in the
    // private constructor depend on these exact numbers.
    viewIdMap.put(com.drabenix.live.R.id.back_image, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(androidx.constraintlayout.widget.R.id.content, 3);
    viewIdMap.put(com.drabenix.live.R.id.action_button, 4);
  }

  public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The view with id title sits in slot 2 and fills the subtitle field, while the view with id
    // content in slot 3 fills title.
    super(bindingComponent, root, 0, (ScaleImageView) bindings[1], (AppCompatButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
