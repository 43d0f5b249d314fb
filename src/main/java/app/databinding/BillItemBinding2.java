/*
 * Shows one bill row. setBill stores a Bill and marks it changed, and executeBindings copies the
 * bill's date and its Other's change and title into three text views. The constructor maps five
 * views, clears the tags on the root and the three text views, and schedules a first pass. Under
 * the object's lock, dirtyFlags holds bit 0x1 for a new bill and 0x2 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.Bill;
import com.drabenix.live.bean.Other;
import com.drabenix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BillItemBinding2 extends BillItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  static {
    // Only the avatar is found by id, into slot 4. Slots 1 to 3 hold the text views bound below,
    // and slot 0 holds the root.
    sparseIds.put(R.id.avatar_view, 4);
  }

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private final TextView dateText;

  private long dirtyFlags = -1;

  public BillItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
  }
  private BillItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (CircleImageView) bindings[4]
      , (TextView) bindings[1]
      );
    this.amountText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Bill bill = mBill;
    String billDate = null;
    Other billOther = null;
    String billOtherChange = null;
    String billOtherTitle = null;

    // Either bit triggers the refresh. A null bill, or a bill whose getOther() returns null,
    // leaves the matching strings null. For example, setBill(null) passes null for all three texts
    // instead of keeping the previous row's values.
    if ((dirtyFlags & 0x3L) != 0) {
          if (bill != null) {
              billDate = bill.getDate();
              billOther = bill.getOther();
          }

          if (billOther != null) {
              billOtherChange = billOther.getChange();
              billOtherTitle = billOther.getTitle();
          }
    }
    // The same mask as above, so texts are written only when the values were just recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.amountText, billOtherChange);
      TextViewBindingAdapter.setText(this.dateText, billDate);
      TextViewBindingAdapter.setText(this.nameText, billOtherTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setBill(@Nullable Bill bill) {
    // mBill is read in executeBindings, so it must be stored before requestRebind schedules that
    // pass.
    this.mBill = bill;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 5 is the bill, matching notifyPropertyChanged in setBill. Any other id returns
    // false.
    if (5 == variableId) {
      setBill((Bill) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
