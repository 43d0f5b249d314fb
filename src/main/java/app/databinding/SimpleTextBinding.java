/*
 * Base class that holds a left and a right text view as public final fields, supplied by a
 * subclass constructor. It declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
    // values
    @NonNull
        public final android.widget.TextView textLeft;
    @NonNull
        public final android.widget.TextView textRight;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.TextView textLeft,
        android.widget.TextView textRight) {
        // The base binding is built first, then the two views are stored as given.
        super(bindingComponent, root, localFieldCount);
        this.textLeft = textLeft;
        this.textRight = textRight;
    }
}
