package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

/**
 * A base that holds four view references for layouts with a scale image, a frame container, a
 * divider and a relative layout. Subclasses must pass the views in this parameter order.
 */
public abstract class ScaleImageBinding extends ViewDataBinding {

    @NonNull
    public final ScaleImageView scaleImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout rootLayout;


    protected ScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScaleImageView scaleImage
        , FrameLayout frameContainer
        , View divider
        , RelativeLayout rootLayout
    ) {
        // Subclasses pass 0 because they observe no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.scaleImage = scaleImage;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }
}
