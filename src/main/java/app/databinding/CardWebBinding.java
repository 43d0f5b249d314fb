/*
 * Holds the views of a card that wraps a web view, with no bound variables. The constructor maps
 * four views, passes the card container, back image and H5WebView to WebCardBinding, keeps the
 * root, and schedules one pass. That pass only clears dirtyFlags, since there is nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

public class CardWebBinding extends WebCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  static {
    // These ids fill slots 1 to 3. The superclass takes them in the order 1, 3, 2, so a cast must
    // match the view at each slot.
    sparseIds.put(R.id.card_container, 1);
    sparseIds.put(R.id.web_view, 2);
    sparseIds.put(R.id.back_image, 3);
  }

  @NonNull
  private final RelativeLayout root;

  private long dirtyFlags = -1;

  public CardWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
  }
  private CardWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CardView) bindings[1]
      , (ScaleImageView) bindings[3]
      , (H5WebView) bindings[2]
      );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the pending first pass. hasPendingBindings reports true until
        // executeBindings clears it.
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
    // Accepts every id and value and returns true without storing anything.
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
