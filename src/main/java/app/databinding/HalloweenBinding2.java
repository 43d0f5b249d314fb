/*
 * Abstract holder for a layout with a result card, a DirectionController, three bet option images
 * and their LinearLayout, bet, play and action buttons, and a bet count text. It also carries a
 * bindable ControlListener. The implementing subclass receives that listener through
 * setHalloweenHandler, while the field itself is named mHandler, so search for both names when
 * tracing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HalloweenBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView resultCard;
    @NonNull
    public final com.drabenix.live.widget.DirectionController directionController;
    @NonNull
    public final android.widget.ImageView betOptionOne;
    @NonNull
    public final android.widget.ImageView betOptionTwo;
    @NonNull
    public final android.widget.LinearLayout betOptionsLayout;
    @NonNull
    public final android.widget.ImageView betButton;
    @NonNull
    public final android.widget.ImageView playButton;
    @NonNull
    public final android.widget.ImageView actionButton;
    @NonNull
    public final android.widget.TextView betCountText;
    @NonNull
    public final android.widget.ImageView betOptionThree;
    /**
     * Protected so the implementing subclass can assign and read it; it starts null.
     */
    @Bindable
    protected com.drabenix.live.activity.game.HalloweenActivity.ControlListener mHandler;

    /**
     * Seven of the views are ImageViews passed by position, so a subclass call that swaps two of
     * them compiles and silently mixes up those fields.
     */
    protected HalloweenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView resultCard
        , com.drabenix.live.widget.DirectionController directionController
        , android.widget.ImageView betOptionOne
        , android.widget.ImageView betOptionTwo
        , android.widget.LinearLayout betOptionsLayout
        , android.widget.ImageView betButton
        , android.widget.ImageView playButton
        , android.widget.ImageView actionButton
        , android.widget.TextView betCountText
        , android.widget.ImageView betOptionThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultCard = resultCard;
        this.directionController = directionController;
        this.betOptionOne = betOptionOne;
        this.betOptionTwo = betOptionTwo;
        this.betOptionsLayout = betOptionsLayout;
        this.betButton = betButton;
        this.playButton = playButton;
        this.actionButton = actionButton;
        this.betCountText = betCountText;
        this.betOptionThree = betOptionThree;
    }
    public abstract void setHalloweenHandler(@Nullable com.drabenix.live.activity.game.HalloweenActivity.ControlListener Handler);
}
