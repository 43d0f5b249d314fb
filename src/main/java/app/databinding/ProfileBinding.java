/*
 * Holds typed references to the nine views of a profile layout and declares no bindable variables.
 * The views include a background image, an avatar, an overlay, a button container, a content frame
 * and a stroke-gradient text. A subclass finds the views and passes them in the fixed parameter
 * order, and the final fields then stay tied to that one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ScaleImageView avatarImage;
    @NonNull
    public final View overlay;
    @NonNull
    public final LinearLayoutCompat buttonContainer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View divider;
    @NonNull
    public final StrokeGradientText strokeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * overlay and divider share the View type, so swapping them in the argument list still
     * compiles but fills the wrong fields.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, ScaleImageView avatarImage, View overlay,
        LinearLayoutCompat buttonContainer, FrameLayout contentFrame, View divider,
        StrokeGradientText strokeText, TextView countText, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.overlay = overlay;
        this.buttonContainer = buttonContainer;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.strokeText = strokeText;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }

}
