/*
 * Abstract holder for a layout made of an AppCompatButton, two ImageViews and a caption TextView.
 * It declares no bindable variables, so it only gives typed access to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonIconBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView captionText;

    /**
     * iconImage and badgeImage share a type, so a subclass must pass them in this order or they
     * end up swapped without any compile error.
     */
    protected ButtonIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , android.widget.ImageView iconImage
        , android.widget.ImageView badgeImage
        , android.widget.TextView captionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
    }

}
