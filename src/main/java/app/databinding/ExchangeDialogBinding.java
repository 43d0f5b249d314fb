/*
 * Concrete binding for the exchange dialog layout. It maps sixteen views, shows a bound amount
 * string in titleText, and wires four buttons to an ExchangeDialog.ClickHandler. setAmount and
 * setOption store their value in fields inherited from ExchangeBinding, set a dirty bit and
 * schedule a rebind. executeBindings rewrites the text when the amount bit or the full-invalidate
 * bit is set, and attaches listeners only on a full invalidate. Clicks go through
 * _internalCallbackOnClick, which reads the current handler at click time and ignores the click
 * while the handler is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class ExchangeDialogBinding extends ExchangeBinding implements callback.ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.root_container, 6);
    viewsWithIds.put(R.id.option_three, 7);
    viewsWithIds.put(R.id.balance_ticker, 8);
    viewsWithIds.put(R.id.price_ticker, 9);
    viewsWithIds.put(R.id.balance_label, 10);
    viewsWithIds.put(R.id.option_two, 11);
    viewsWithIds.put(R.id.copy_icon, 12);
    viewsWithIds.put(R.id.arrow_left, 13);
    viewsWithIds.put(R.id.arrow_right, 14);
    viewsWithIds.put(R.id.option_one, 15);
  }
  /**
   * Tagged views that the base class does not expose. They are kept privately so they can get a
   * tag reset and, for the buttons, a listener.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final com.drabenix.live.widget.ScaleImageView closeButton2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatButton confirmButton;
  @NonNull
  private final androidx.appcompat.widget.AppCompatButton cancelButton;
  @Nullable
  private final android.view.View.OnClickListener callback1;
  @Nullable
  private final android.view.View.OnClickListener callback2;
  @Nullable
  private final android.view.View.OnClickListener callback3;
  @Nullable
  private final android.view.View.OnClickListener callback4;

  // Bit 0x1: amount changed; bit 0x2: option handler changed; bit 0x4: click listeners still to be bound.
  private long dirtyFlags = -1;
  public ExchangeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
  }
  private ExchangeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base class parameters are filled by position. For example, bindings[2] becomes titleText and
    // bindings[3] becomes closeButton.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.drabenix.live.widget.ScaleImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.drabenix.live.widget.ScaleImageView) bindings[12]
        , (com.robinhood.ticker.TickerView) bindings[9]
        , (com.drabenix.live.widget.ScaleImageView) bindings[13]
        , (com.drabenix.live.widget.ScaleImageView) bindings[14]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (com.robinhood.ticker.TickerView) bindings[8]
        );
    // Clearing the data binding tags on tagged views frees each tag for other use.
    this.titleText.setTag(null);
    this.closeButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton2 = (com.drabenix.live.widget.ScaleImageView) bindings[1];
    this.closeButton2.setTag(null);
    this.confirmButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
    this.confirmButton.setTag(null);
    this.cancelButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
    this.cancelButton.setTag(null);
    setRootTag(root);
    // executeBindings gives id 2 to closeButton, 1 to closeButton2, 3 to confirmButton and 4 to
    // cancelButton.
    callback1 = new callback.ClickListener(this, 3);
    callback2 = new callback.ClickListener(this, 4);
    callback3 = new callback.ClickListener(this, 1);
    callback4 = new callback.ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces the initial -1 with 0x4 alone. Because the text check masks with
        // 0x5, this bit also forces titleText to be set from the current amount on the first pass.
        dirtyFlags = 0x4L;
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
    // Id 3 sets the amount and id 6 sets the handler. Any other id returns false and changes
    // nothing.
    if (3 == variableId) {
      setAmount((java.lang.String) variable);
    }
    else if (6 == variableId) {
      setOption((com.drabenix.live.dialog.ExchangeDialog.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setAmount(@Nullable java.lang.String amount) {
    this.mAmount = amount;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings rewrite titleText. notifyPropertyChanged(3) then
      // informs observers of the amount property.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setOption(@Nullable com.drabenix.live.dialog.ExchangeDialog.ClickHandler option) {
    this.mOption = option;
    synchronized(this) {
      // executeBindings does not test 0x2, because clicks read mOption when they happen. A rebind
      // is still requested, and it leaves the views as they are.
      dirtyFlags |= 0x2L;
    }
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
    // Read after the flags are taken. If setAmount runs in between, it sets 0x1 again, so another
    // pass follows and no update is lost.
    java.lang.String amount = this.mAmount;
    // Mask 0x5 covers the amount bit and the full-invalidate bit. setAmount alone gives 0x1 & 0x5
    // = 0x1, so the text is updated. setOption alone gives 0x2 & 0x5 = 0, so the text step is
    // skipped. A null amount is handed to the adapter as is.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, amount);
    }
    // Listeners are attached only on a full invalidate, which happens once from the constructor.
    if ((dirtyFlags & 0x4L) != 0) {
      this.closeButton.setOnClickListener(this.callback4);
      this.closeButton2.setOnClickListener(this.callback3);
      this.confirmButton.setOnClickListener(this.callback1);
      this.cancelButton.setOnClickListener(this.callback2);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackArg_0) {
    // Dispatches on each listener's fixed id. An unknown id matches no case.
    switch(callbackArg) {
      // Id 3 comes from confirmButton. The handler is copied to a local so the check and the call
      // see the same reference.
      case 3: {
        com.drabenix.live.dialog.ExchangeDialog.ClickHandler option = this.mOption;
        boolean optionJavaLangObjectNull = false;

        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {
          option.onExchangeClick();
        }
        break;
      }
      // Id 4 comes from cancelButton.
      case 4: {
        com.drabenix.live.dialog.ExchangeDialog.ClickHandler option = this.mOption;
        boolean optionJavaLangObjectNull = false;

        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {
          option.onResetClick();
        }
        break;
      }
      // Id 1 comes from closeButton2.
      case 1: {
        com.drabenix.live.dialog.ExchangeDialog.ClickHandler option = this.mOption;
        boolean optionJavaLangObjectNull = false;

        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {
          option.onTipClick();
        }
        break;
      }
      // Id 2 comes from closeButton.
      case 2: {
        com.drabenix.live.dialog.ExchangeDialog.ClickHandler option = this.mOption;
        boolean optionJavaLangObjectNull = false;

        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {
          option.onCloseClick();
        }
        break;
      }
    }
  }
}
