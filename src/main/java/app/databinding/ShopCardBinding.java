/*
 * Holds the views of a shop card: title and subtitle text, cover, icon and badge images, a rating
 * bar, a divider, and the card, info and footer containers. It declares no bindable variables, so
 * this class binds no values itself; the constructor just stores what a subclass looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShopCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView coverImage;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * The views are passed by position, so a subclass's argument order must match this parameter
     * order exactly; _localFieldCount goes to the base class unchanged.
     */
    protected ShopCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , com.drabenix.live.widget.ScaleImageView coverImage
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , android.widget.LinearLayout infoLayout
        , android.widget.RatingBar ratingBar
        , android.view.View divider
        , android.widget.TextView subtitle
        , android.widget.ImageView badgeImage
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.coverImage = coverImage;
        this.icon = icon;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.ratingBar = ratingBar;
        this.divider = divider;
        this.subtitle = subtitle;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
    }

}
