/*
 * Adds no views or variables. It only forwards its constructor arguments, in the same order, to
 * CoinsActivityBinding2, so code can refer to the binding under this type name.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.CoinsActivityBinding2;
import app.databinding.CoinsBinding;
import app.databinding.CoinsBinding3;
import app.databinding.CoinsInfoBinding;

import com.drabenix.live.widget.LotoNodePlayerView;

/**
 * The type CoinsActivity binds activity_game_coins with. The views, includes and the coinsInfo
 * variable are those of {@link CoinsActivityBinding2}; the binding is app.databinding.CoinsActivityBindingImpl.
 */
public abstract class CoinsActivityBinding extends CoinsActivityBinding2 {

    protected CoinsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, FrameLayout container, TextView title, CoinsInfoBinding coinsView,
            LotoNodePlayerView playerView, CoinsBinding operationView, ImageView image, CoinsBinding3 infoView) {
        // The argument order must match the superclass constructor exactly, because the two
        // ImageView parameters (icon, image) would still compile if swapped.
        super(bindingComponent, root, localFieldCount, icon, container, title, coinsView, playerView,
                operationView, image, infoView);
    }
}
