/*
 * Exposes the views of the exchange dialog layout, including two TickerView fields and three
 * option containers, together with two bindable inputs: an amount string and an
 * ExchangeDialog.ClickHandler. A concrete subclass finds the views and passes them through the
 * protected constructor. It also implements setAmount and setOption to store those inputs in the
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.dialog.ExchangeDialog;
import com.drabenix.live.widget.ScaleImageView;
import com.robinhood.ticker.TickerView;

public abstract class ExchangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TickerView balanceTicker;

  @Nullable
  public final ScaleImageView closeButton;

  @NonNull
  public final ScaleImageView copyButton;

  @NonNull
  public final ScaleImageView iconLeft;

  @NonNull
  public final ScaleImageView iconRight;

  @NonNull
  public final LinearLayoutCompat optionOne;

  @NonNull
  public final LinearLayoutCompat optionThree;

  @NonNull
  public final LinearLayoutCompat optionTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TickerView priceTicker;

  /**
   * Bindable inputs that only this class and its subclasses assign; both stay null until their
   * setters supply a value.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected ExchangeDialog.ClickHandler mOption;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass each
   * view in this constructor's order. Two views of the same type swapped by mistake would still
   * compile.
   */
  protected ExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ScaleImageView closeButton, RelativeLayout root,
      ScaleImageView copyButton, TickerView priceTicker, ScaleImageView iconLeft,
      ScaleImageView iconRight, LinearLayoutCompat optionOne, LinearLayoutCompat optionTwo,
      LinearLayoutCompat optionThree, TextView balanceText, TickerView balanceTicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.root = root;
    this.copyButton = copyButton;
    this.priceTicker = priceTicker;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.balanceText = balanceText;
    this.balanceTicker = balanceTicker;
  }

  public abstract void setAmount(@Nullable String amount);

  public abstract void setOption(@Nullable ExchangeDialog.ClickHandler option);
}
