/*
 * Concrete binding for a page with a title bar, back image, divider and RecyclerView. mapBindings
 * fills a five-slot array from the view tree using the static id table, and the private
 * constructor casts the slots and passes them to BaseBinding's constructor. No variables are
 * bound, so the dirty flag only marks a pending pass, which invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

public class RecyclerPageBinding extends BaseBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout rootLayout;

  // view ids mapped to their index in the bindings array
  static {
    // Slot 0 is the root LinearLayout, so the ids take slots 1 to 4, and the casts in the private
    // constructor rely on these numbers.
    viewIdMap.put(R.id.divider, 1);
    viewIdMap.put(R.id.title_bar, 2);
    viewIdMap.put(R.id.back_image, 3);
    viewIdMap.put(R.id.recycler_view, 4);
  }

  public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0, (ScaleImageView) bindings[3], (RecyclerView) bindings[4], (View) bindings[1], (RelativeLayout) bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag that mapBindings read from the root; setRootTag then attaches this
    // binding to the root view.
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
