/*
 * Declares the abstract base for a game screen binding. It keeps one public reference to each view
 * the layout exposes plus a game controls object, and leaves setting that object to a subclass.
 * The constructor is the only place the view fields are assigned, so they stay fixed for the
 * binding's life. A subclass must pass the views in this parameter order and implement
 * setMagicBall.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MagicBallBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position, and several neighbours share a type. Example: swapping
     * backgroundImage and coverImage in a caller still compiles but attaches each field to the
     * other view. Reorder parameters only together with every caller.
     */
    protected MagicBallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.drabenix.live.widget.ScaleImageView backgroundImage, com.drabenix.live.widget.ScaleImageView coverImage, com.robinhood.ticker.TickerView timerTicker
        , android.widget.FrameLayout ballContainer, android.widget.TextView titleText, com.drabenix.live.widget.ScaleImageView iconImage
        , android.widget.TextView hintText, com.drabenix.live.widget.StrokeGradientText goldText, android.widget.LinearLayout rulesLayout
        , android.widget.TextView countText, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout mboundView1, android.widget.LinearLayout mboundView2, android.widget.LinearLayout mboundView3
        , android.widget.LinearLayout bottomLeftLayout, android.widget.LinearLayout bottomRightLayout, android.widget.LinearLayout scoreLayout
        , com.drabenix.live.widget.StrokeGradientText scoreText, android.widget.TextView priceText, cn.nodemedia.NodePlayerView playerView
        , android.widget.TextView balanceText, android.widget.LinearLayout avatarLayout, de.hdodenhof.circleimageview.CircleImageView avatarView
        , com.drabenix.live.widget.StrokeGradientText nameText, android.widget.TextView levelText, com.drabenix.live.widget.StrokeGradientText rankText
        , com.robinhood.ticker.TickerView numberTicker, com.drabenix.live.widget.StrokeGradientText shadowText
        , com.drabenix.live.widget.StrokeGradientText outlineText, android.widget.TextView tipText
        , androidx.constraintlayout.widget.ConstraintLayout rootConstraint, android.widget.ImageView arrowImage, androidx.recyclerview.widget.RecyclerView recordList
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.timerTicker = timerTicker;
        this.ballContainer = ballContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.goldText = goldText;
        this.rulesLayout = rulesLayout;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
        this.bottomLeftLayout = bottomLeftLayout;
        this.bottomRightLayout = bottomRightLayout;
        this.scoreLayout = scoreLayout;
        this.scoreText = scoreText;
        this.priceText = priceText;
        this.playerView = playerView;
        this.balanceText = balanceText;
        this.avatarLayout = avatarLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.numberTicker = numberTicker;
        this.shadowText = shadowText;
        this.outlineText = outlineText;
        this.tipText = tipText;
        this.rootConstraint = rootConstraint;
        this.arrowImage = arrowImage;
        this.recordList = recordList;
    }
    /**
     * Implementations receive a controls object that may be null; this declaration fixes nothing
     * about what a null value does.
     */
    public abstract void setMagicBall(@Nullable com.drabenix.live.activity.game.MagicBallActivity.GameControls MagicBall);
    @Bindable
    protected com.drabenix.live.activity.game.MagicBallActivity.GameControls mMagicBall;

    /**
     * The view fields below are public and final, so callers reach each view directly through the
     * binding and none can be replaced after construction. NonNull marks that each constructor
     * argument is expected to be a real view.
     */
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView backgroundImage;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView coverImage;
    @NonNull
    public final com.robinhood.ticker.TickerView timerTicker;
    @NonNull
    public final android.widget.FrameLayout ballContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.drabenix.live.widget.ScaleImageView iconImage;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText goldText;
    @NonNull
    public final android.widget.LinearLayout rulesLayout;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout bottomLeftLayout;
    @NonNull
    public final android.widget.LinearLayout bottomRightLayout;
    @NonNull
    public final android.widget.LinearLayout scoreLayout;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText scoreText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final cn.nodemedia.NodePlayerView playerView;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.LinearLayout avatarLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText nameText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText rankText;
    @NonNull
    public final com.robinhood.ticker.TickerView numberTicker;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText shadowText;
    @NonNull
    public final com.drabenix.live.widget.StrokeGradientText outlineText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    @NonNull
    public final android.widget.ImageView arrowImage;
    /**
     * A RecyclerView shows nothing until it is given an adapter and a layout manager, and this
     * class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;
}
