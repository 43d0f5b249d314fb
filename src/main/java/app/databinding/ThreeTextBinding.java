/*
 * Holds the three text views of a confirm dialog and a bindable ConfirmDialog.ConfirmClickHandler.
 * A subclass passes the views through the protected constructor and implements setListener. The
 * handler sits in the protected listener field so the subclass's click routing can read it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.dialog.ConfirmDialog;

public abstract class ThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    protected ConfirmDialog.ConfirmClickHandler listener;

    public abstract void setListener(@Nullable ConfirmDialog.ConfirmClickHandler confirmClickHandler);

    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText2, TextView secondText2, TextView thirdText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.thirdText = thirdText2;
    }
}
