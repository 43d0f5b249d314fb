/*
 * Holds the waiting dialog's view references for a concrete subclass; it has no bindable variable,
 * so code using it drives the dots and the cancel button through these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract binding of the waiting dialog (dialog_maintaining): three animated dots and a cancel button.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView dotOne;

    @NonNull
    public final TextView dotThree;

    @NonNull
    public final TextView dotTwo;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Parameter order is cancel, one, three, two rather than screen order; all four are TextViews,
     * so passing the dots in screen order would compile but swap dotThree and dotTwo.
     */
    protected ConstraintLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            TextView cancelButton,
            TextView dotOne,
            TextView dotThree,
            TextView dotTwo,
            ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.dotOne = dotOne;
        this.dotThree = dotThree;
        this.dotTwo = dotTwo;
        this.container = container;
    }
}
