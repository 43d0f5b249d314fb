/*
 * Base class for the input dialog binding. It exposes two edit fields, a clear image and a submit
 * text view. It also declares the mInputActions click handler, which subclasses store through
 * setInputActions and read when a click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.drabenix.live.dialog.LoginDialog.LoginClickHandler mInputActions;

    // values
    @NonNull
        public final android.widget.EditText editTitle;
    @NonNull
        public final android.widget.EditText editContent;
    @NonNull
        public final android.widget.ImageView imageClear;
    @NonNull
        public final android.widget.TextView textSubmit;

    // variables setter and getter
    public abstract void setInputActions(@Nullable com.drabenix.live.dialog.LoginDialog.LoginClickHandler inputActions);

    protected DialogInputBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.EditText editTitle,
        android.widget.EditText editContent,
        android.widget.ImageView imageClear,
        android.widget.TextView textSubmit) {
        // The base binding is built first; the views are then kept for direct access from code.
        super(bindingComponent, root, localFieldCount);
        this.editTitle = editTitle;
        this.editContent = editContent;
        this.imageClear = imageClear;
        this.textSubmit = textSubmit;
    }
}
