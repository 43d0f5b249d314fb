/*
 * Adds no views or variables. It only forwards its constructor arguments, unchanged, to
 * HalloweenActivityBinding2, so the layout's binding is reachable under this type name.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.databinding.HalloweenActivityBinding2;
import app.databinding.HalloweenBinding;
import app.databinding.HalloweenBinding2;
import app.databinding.HalloweenPlayerBinding;

/**
 * The type HalloweenActivity binds activity_game_halloween with. The views, includes and the
 * handler variable are those of {@link HalloweenActivityBinding2}; the binding is
 * app.databinding.HalloweenActivityBinding3.
 */
public abstract class HalloweenActivityBinding extends HalloweenActivityBinding2 {

    protected HalloweenActivityBinding(Object bindingComponent, View root, int localFieldCount,
            HalloweenBinding betPanel, LinearLayoutCompat rootLayout, FrameLayout frame,
            HalloweenBinding2 controlPanel, HalloweenPlayerBinding otherPanel, ImageView animatedView,
            ImageView centerIcon, ImageView rightIcon) {
        // The order must match the superclass constructor: the three ImageViews (animatedView,
        // centerIcon, rightIcon) would still compile in any order.
        super(bindingComponent, root, localFieldCount, betPanel, rootLayout, frame, controlPanel, otherPanel,
                animatedView, centerIcon, rightIcon);
    }
}
