/*
 * Holds typed references to a message, two buttons, two dividers and the button container of a
 * dialog layout. ConfirmDialogBinding2 finds these views and passes them in the constructor's
 * parameter order. The fields are final, so they stay tied to one inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayoutCompat buttonContainer;

    /**
     * The two buttons and the two dividers share types, so passing them out of order still
     * compiles but points the fields at the wrong views.
     */
    protected DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton confirmButton, TextView messageText, AppCompatButton cancelButton,
        View topDivider, View bottomDivider, LinearLayoutCompat buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.buttonContainer = buttonContainer;
    }

}
