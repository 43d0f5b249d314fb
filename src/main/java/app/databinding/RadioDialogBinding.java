/*
 * Abstract binding for a dialog with a back image, a title, a radio group and a confirm button. It
 * stores the four views as public final fields and declares no variables, so callers handle
 * selection and clicks on the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

public abstract class RadioDialogBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ScaleImageView backImage;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView titleText;

    protected RadioDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioGroup radioGroup
            , ScaleImageView backImage
            , AppCompatButton confirmButton
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.backImage = backImage;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }
}
