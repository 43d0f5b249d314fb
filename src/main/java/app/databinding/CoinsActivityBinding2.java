/*
 * Holds typed references to the views of a coins screen, three of them nested bindings for
 * included layouts, plus a protected controls object. The constructor only stores what it is
 * given. setCoinsInfo is left abstract, so storing coinsInfo and refreshing the views is up to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoinsActivityBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView title;

    /**
     * A nested binding object rather than a plain view; it carries its own views and variables.
     */
    @NonNull
    public final CoinsInfoBinding coinsView;
    @NonNull
    public final com.drabenix.live.widget.LotoNodePlayerView playerView;
    @NonNull
    public final CoinsBinding operationView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CoinsBinding3 infoView;
    @Bindable
    protected com.drabenix.live.activity.game.CoinsActivity.RoomControls coinsInfo;

    protected CoinsActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , android.widget.FrameLayout container
            , android.widget.TextView title
            , CoinsInfoBinding coinsView
            , com.drabenix.live.widget.LotoNodePlayerView playerView
            , CoinsBinding operationView
            , ImageView image
            , CoinsBinding3 infoView
    ) {
        // Each parameter maps one-to-one to the public field of the same name. Several share a
        // type (ImageView twice), so a caller passing them out of order still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.coinsView = coinsView;
        this.playerView = playerView;
        this.operationView = operationView;
        this.image = image;
        this.infoView = infoView;
    }

    public abstract void setCoinsInfo(@Nullable com.drabenix.live.activity.game.CoinsActivity.RoomControls CoinsInfo);
}
