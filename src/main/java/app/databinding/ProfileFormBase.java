/*
 * Holds the eight views of a four-digit password form as public final fields for a subclass
 * binding to fill. It declares no bindable variables, so whatever the form shows is set by the
 * code that holds the binding, through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Abstract binding of the young-mode password form (fragment_young_pass): title, hint, four digit cells over a hidden input, confirm button.
 */
public abstract class ProfileFormBase extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstDigit;

    @NonNull
    public final TextView secondDigit;

    @NonNull
    public final TextView thirdDigit;

    @NonNull
    public final TextView fourthDigit;

    /**
     * Only stores the views in the order the subclass passes them. A subclass that swaps two
     * arguments of the same type, such as two digit cells, compiles but assigns them to the wrong
     * fields.
     */
    protected ProfileFormBase(Object bindingComponent, View root, int localFieldCount,
            TextView confirmButton,
            EditText passwordInput,
            TextView hintText,
            TextView titleText,
            TextView firstDigit,
            TextView secondDigit,
            TextView thirdDigit,
            TextView fourthDigit) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
        this.titleText = titleText;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
    }
}
