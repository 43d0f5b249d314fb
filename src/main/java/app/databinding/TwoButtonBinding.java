/*
 * Holds the left and right buttons of a two-button layout; a subclass supplies both through the
 * protected constructor, and callers reach them through the public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton rightButton;

    protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton leftButton2, AppCompatButton rightButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton2;
        this.rightButton = rightButton2;
    }
}
