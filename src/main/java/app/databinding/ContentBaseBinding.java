/*
 * Holds the privacy-confirm dialog's view references for a concrete subclass; it declares no
 * bindable variable, so the agree and disagree buttons get their listeners from the code holding
 * the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Abstract binding of the privacy-confirm dialog (dialog_privacy_confirm): protocol text and agree / disagree buttons.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton agreeButton;

    @NonNull
    public final TextView protocolText;

    @NonNull
    public final AppCompatButton disagreeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    /**
     * Two AppCompatButtons and two plain Views share types, so agreeButton, disagreeButton,
     * divider and divider2 must arrive in exactly this order; a swap compiles but wires the
     * opposite button.
     */
    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton agreeButton,
            TextView protocolText,
            AppCompatButton disagreeButton,
            View divider,
            View divider2,
            LinearLayoutCompat buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.protocolText = protocolText;
        this.disagreeButton = disagreeButton;
        this.divider = divider;
        this.divider2 = divider2;
        this.buttonLayout = buttonLayout;
    }
}
