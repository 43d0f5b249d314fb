/*
 * Holds the views of a player layout: a NodePlayerView inside a frame, four seat images, two more
 * images, four guidelines and a ConstraintLayout, all stored once in the constructor. Its one
 * variable is a HalloweenActivity ControlListener; a subclass implements setHandler, and a
 * containing binding can pass its own handler down through that method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HalloweenPlayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    /**
     * Only the reference is held here; this class makes no player calls.
     */
    @NonNull
    public final cn.nodemedia.NodePlayerView playerView;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView seatOne;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView seatTwo;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView seatThree;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView seatFour;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playerLayout;
    @NonNull
    public final android.widget.ImageView imageOne;
    @NonNull
    public final android.widget.ImageView imageTwo;
    @Bindable
    protected com.drabenix.live.activity.game.HalloweenActivity.ControlListener mHandler2;

    /**
     * Views arrive already resolved, in the fixed order of the parameter list, and are stored as
     * given; _localFieldCount passes unchanged to the base class.
     */
    protected HalloweenPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , cn.nodemedia.NodePlayerView playerView
        , com.drabenix.live.widget.ScaleImageView seatOne
        , com.drabenix.live.widget.ScaleImageView seatTwo
        , com.drabenix.live.widget.ScaleImageView seatThree
        , com.drabenix.live.widget.ScaleImageView seatFour
        , androidx.constraintlayout.widget.ConstraintLayout playerLayout
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.playerView = playerView;
        this.seatOne = seatOne;
        this.seatTwo = seatTwo;
        this.seatThree = seatThree;
        this.seatFour = seatFour;
        this.playerLayout = playerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }
    /**
     * The annotation allows null, so a containing binding can pass a null handler down.
     */
    public abstract void setHandler(@Nullable com.drabenix.live.activity.game.HalloweenActivity.ControlListener Handler);
}
