/*
 * Abstract data-binding holder for a layout whose only exposed child is a single button, kept as a
 * final field so callers can reach it without looking it up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * The concrete binding finds the button view and passes it in here.
     */
    protected ConfirmButtonBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton confirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
    }
}
