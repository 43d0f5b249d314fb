/*
 * Abstract holder for a layout with a single button. A concrete subclass passes the button to the
 * constructor along with the binding component and the root view, and the button is kept in a
 * public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;


    protected ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
