/*
 * Holds the close image, two text inputs and the confirm button of an id confirmation dialog as
 * public final fields. A subclass constructor fills them once, and whoever shows the dialog reads
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Abstract binding of the id-card confirmation dialog (dialog_unregister_info): close image, name and id-card inputs, confirm button.
 */
public abstract class RechargeBindingBase extends ViewDataBinding {
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView closeButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText idCardInput;

    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Stores the views exactly as passed; the subclass supplies them from its mapped array in this
     * order.
     */
    protected RechargeBindingBase(Object bindingComponent, View root, int localFieldCount,
            com.drabenix.live.widget.ScaleImageView closeButton,
            EditText nameInput,
            EditText idCardInput,
            AppCompatButton confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.idCardInput = idCardInput;
        this.confirmButton = confirmButton;
    }
}
