/*
 * Holds one image view and declares a bindable description string that may be null; setDesc is
 * left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDescBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @Bindable
    protected String mDesc;

    protected ItemDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setDesc(@Nullable String Desc);
}
