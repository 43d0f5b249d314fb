/*
 * Holds final references to the views of a two-button dialog, which are cancel and confirm
 * buttons, a message text, two dividers and the enclosing layout, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class BetaDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayoutCompat dialogLayout;

  /**
   * The two AppCompatButton parameters share a type, so swapping them in a subclass call would
   * still compile but would cross the cancel and confirm fields; the same holds for the two
   * dividers.
   */
  protected BetaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, TextView messageText, AppCompatButton confirmButton,
      View topDivider, View bottomDivider, LinearLayoutCompat dialogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.dialogLayout = dialogLayout;
  }
}
