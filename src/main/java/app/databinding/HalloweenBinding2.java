package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the game control layout and its click handler. The setter is named
 * setHalloweenHandler while the field is mHandler.
 */
public abstract class HalloweenBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final com.drabenix.live.widget.DirectionController directionPad;
    @NonNull
    public final android.widget.ImageView upButton;
    @NonNull
    public final android.widget.ImageView downButton;
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final android.widget.ImageView leftButton;
    @NonNull
    public final android.widget.ImageView rightButton;
    @NonNull
    public final android.widget.ImageView actionButton;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.ImageView closeButton;
    @Bindable
    protected com.drabenix.live.activity.game.HalloweenActivity.HalloweenClickHandler mHandler;

    /**
     * Seven parameters are ImageViews, spread among other types. Swapping two of them in a
     * subclass call still compiles but binds each field to the wrong button.
     */
    protected HalloweenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , com.drabenix.live.widget.DirectionController directionPad
        , android.widget.ImageView upButton
        , android.widget.ImageView downButton
        , android.widget.LinearLayout buttonRow
        , android.widget.ImageView leftButton
        , android.widget.ImageView rightButton
        , android.widget.ImageView actionButton
        , android.widget.TextView scoreText
        , android.widget.ImageView closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.directionPad = directionPad;
        this.upButton = upButton;
        this.downButton = downButton;
        this.buttonRow = buttonRow;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.actionButton = actionButton;
        this.scoreText = scoreText;
        this.closeButton = closeButton;
    }
    public abstract void setHalloweenHandler(@Nullable com.drabenix.live.activity.game.HalloweenActivity.HalloweenClickHandler Handler);
}
