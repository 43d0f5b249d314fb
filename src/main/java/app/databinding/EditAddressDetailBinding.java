/*
 * Concrete binding for the edit-address layout. It maps 22 views into the base class fields and
 * two private ones, and it routes four clicks to the current AddressHandler. The constructor
 * builds four ClickListeners with fixed ids, then calls invalidateAll, so the first
 * executeBindings attaches them. setAddress only stores the handler, and _internalCallbackOnClick
 * reads it at the moment of each click. A click made while no handler is set has no effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

public class EditAddressDetailBinding extends EditAddressBinding implements callback.ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(com.drabenix.live.R.id.divider, 5);
    viewsWithIds.put(com.drabenix.live.R.id.title_bar, 6);
    viewsWithIds.put(com.drabenix.live.R.id.hint_text, 7);
    viewsWithIds.put(com.drabenix.live.R.id.option_two, 8);
    viewsWithIds.put(com.drabenix.live.R.id.save_label, 9);
    viewsWithIds.put(R.id.title, 10);
    viewsWithIds.put(com.drabenix.live.R.id.divider_top, 11);
    viewsWithIds.put(com.drabenix.live.R.id.area_label, 12);
    viewsWithIds.put(com.drabenix.live.R.id.phone_input, 13);
    viewsWithIds.put(com.drabenix.live.R.id.divider_bottom, 14);
    viewsWithIds.put(com.drabenix.live.R.id.phone_label, 15);
    viewsWithIds.put(com.drabenix.live.R.id.name_input, 16);
    viewsWithIds.put(com.drabenix.live.R.id.area_line, 17);
    viewsWithIds.put(com.drabenix.live.R.id.name_label, 18);
    viewsWithIds.put(com.drabenix.live.R.id.detail_line, 19);
    viewsWithIds.put(com.drabenix.live.R.id.detail_label, 20);
    viewsWithIds.put(com.drabenix.live.R.id.detail_input, 21);
  }
  /**
   * The root layout and save button are tagged views that the base class does not expose, so they
   * are kept here to receive a tag reset and a listener.
   */
  @NonNull
  private final android.widget.RelativeLayout contentLayout;
  @NonNull
  private final androidx.appcompat.widget.AppCompatButton saveButton;
  /**
   * The four listeners exist for the whole life of the binding and are attached once. Each one
   * carries the id that selects its branch in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener callback1;
  @Nullable
  private final android.view.View.OnClickListener callback2;
  @Nullable
  private final android.view.View.OnClickListener callback3;
  @Nullable
  private final android.view.View.OnClickListener callback4;

  // Bit 0x1: address handler changed; bit 0x2: click listeners still to be bound.
  private long dirtyFlags = -1;
  public EditAddressDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
  }
  private EditAddressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the order the base constructor declares its parameters. For example,
    // bindings[1] becomes backButton, and bindings[16], the name_input view, becomes nameInput.
    super(bindingComponent, root, 0
        , (com.drabenix.live.widget.ScaleImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[19]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[21]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Clearing the data binding tags on tagged views frees each tag for other use once the views
    // are mapped.
    this.backButton.setTag(null);
    this.avatar.setTag(null);
    this.titleText.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.saveButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
    this.saveButton.setTag(null);
    setRootTag(root);
    // executeBindings attaches id 1 to the back button, 3 to the avatar, 2 to the title text and 4
    // to the save button.
    callback1 = new callback.ClickListener(this, 3);
    callback2 = new callback.ClickListener(this, 1);
    callback3 = new callback.ClickListener(this, 4);
    callback4 = new callback.ClickListener(this, 2);
    // Runs after the listeners are created, because it schedules the executeBindings pass that
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces the initial -1 with only the listener bit. No view reads
        // address, so 0x1 is not needed for a full rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the binding id used for address. Any other id leaves the binding unchanged and returns
    // false.
    if (6 == variableId) {
      setAddress((com.drabenix.live.activity.EditAddressActivity.AddressHandler) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setAddress(@Nullable com.drabenix.live.activity.EditAddressActivity.AddressHandler address) {
    this.address = address;
    synchronized(this) {
      // executeBindings never tests 0x1. Clicks read this.address when they happen, so a new
      // handler takes effect without any view being rebound.
      dirtyFlags |= 0x1L;
    }
    // Observers of property 6 are told first, then a rebind is scheduled, which only clears the
    // flag.
    notifyPropertyChanged(6);
    super.requestRebind();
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
      this.dirtyFlags = 0;
    }
    // True only after invalidateAll, which also runs once from the constructor. Listeners are
    // therefore attached on the first pass and are not re-attached by later setAddress calls.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(this.callback2);
      this.avatar.setOnClickListener(this.callback1);
      this.titleText.setOnClickListener(this.callback4);
      this.saveButton.setOnClickListener(this.callback3);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackArg_0) {
    // Dispatches on the fixed id given to each ClickListener. An unknown id matches no case and
    // does nothing.
    switch(callbackArg) {
      case 3: {
        // Id 3 comes from the avatar. The field is copied to a local so the null check and the
        // call use the same reference.
        com.drabenix.live.activity.EditAddressActivity.AddressHandler address = this.address;
        boolean addressJavaLangObjectNull = false;

        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {
          address.toggleDefault();
        }
        break;
      }
      case 1: {
        // Id 1 comes from the back button.
        com.drabenix.live.activity.EditAddressActivity.AddressHandler address = this.address;
        boolean addressJavaLangObjectNull = false;

        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {
          address.onBackClick();
        }
        break;
      }
      case 4: {
        // Id 4 comes from the save button.
        com.drabenix.live.activity.EditAddressActivity.AddressHandler address = this.address;
        boolean addressJavaLangObjectNull = false;

        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {
          address.saveAddress();
        }
        break;
      }
      case 2: {
        // Id 2 comes from the title text.
        com.drabenix.live.activity.EditAddressActivity.AddressHandler address = this.address;
        boolean addressJavaLangObjectNull = false;

        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {
          address.pickRegion();
        }
        break;
      }
    }
  }
}
