/*
 * Base class that holds a confirm dialog's button and two text views as public final fields. A
 * subclass constructor sets them once, passing them after the usual binding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {
    // values
    @NonNull
        public final androidx.appcompat.widget.AppCompatButton buttonConfirm;
    @NonNull
        public final android.widget.TextView textTitle;
    @NonNull
        public final android.widget.TextView textMessage;

    protected DialogConfirmBinding(Object bindingComponent, View root, int localFieldCount,
        androidx.appcompat.widget.AppCompatButton buttonConfirm,
        android.widget.TextView textTitle,
        android.widget.TextView textMessage) {
        // bindingComponent and root go to ViewDataBinding before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
    }
}
