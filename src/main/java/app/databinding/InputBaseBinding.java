/*
 * Abstract data-binding base for an input layout, exposing its FrameLayout container and
 * TextInputEditText field as public final references set by the protected constructor; it declares
 * no variables, so a subclass only supplies the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextInputEditText inputField;

    protected InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout container, TextInputEditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.inputField = inputField;
    }
}
