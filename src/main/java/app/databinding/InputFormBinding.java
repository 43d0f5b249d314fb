/*
 * Abstract binding that only holds final references to a form's two text inputs, its labels, two
 * dividers and a submit button. It declares no bound variables, so content and click handling are
 * set on these views directly rather than through binding expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView footerLabel;

  /**
   * Views are assigned by parameter position. The EditText and TextView parameters repeat, so
   * passing two of them in swapped order compiles but binds the wrong widgets.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput, TextView sendLabel, View dividerTop, View dividerBottom,
      TextView hintLabel, TextView titleLabel, EditText amountInput, AppCompatButton submitButton,
      TextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.sendLabel = sendLabel;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.hintLabel = hintLabel;
    this.titleLabel = titleLabel;
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.footerLabel = footerLabel;
  }
}
