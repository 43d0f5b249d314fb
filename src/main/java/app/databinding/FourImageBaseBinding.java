/*
 * Abstract data-binding base that exposes four ImageViews as public final fields, assigned in the
 * protected constructor after ViewDataBinding has the component, root and local field count; it
 * declares no variables, so a subclass only supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    protected FourImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }
}
