/*
 * Abstract binding base for a dialog layout that exposes the cancel and confirm buttons and the
 * title and message texts as public final fields; a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView        titleText;
    @NonNull
    public final TextView        messageText;

    protected DialogButtonsBinding(Object bindingComponent, View root
            , int localFieldCount
            , AppCompatButton cancelButton
            , AppCompatButton confirmButton
            , TextView titleText
            , TextView messageText) {
        // localFieldCount is passed to ViewDataBinding as the number of observable fields the
        // concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
