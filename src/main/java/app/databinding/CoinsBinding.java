/*
 * Base binding for the CoinsActivity screen layout. It holds final references to the layout's
 * panels, buttons, guidelines and stroked gradient text views, and a bindable RoomControls state.
 * A concrete subclass hands every view to the constructor once, and the views are never reassigned
 * after that. Callers change the state through setState, whose body the subclass provides.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

public abstract class CoinsBinding extends ViewDataBinding {
  @NonNull
  public final StrokeGradientText coinsText;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView midPanel;

  @NonNull
  public final ScaleImageView fireButton;

  @NonNull
  public final ScaleImageView leftButton;

  @NonNull
  public final ScaleImageView rightButton;

  @NonNull
  public final ScaleImageView autoFireButton;

  @NonNull
  public final ScaleImageView lockButton;

  @NonNull
  public final ImageView topPanel;

  @NonNull
  public final TextView autoFireHint;

  @NonNull
  public final ScaleImageView bottomPanel;

  @NonNull
  public final StrokeGradientText autoFireText;

  @NonNull
  public final StrokeGradientText autoFireCountdownText;

  @NonNull
  public final StrokeGradientText shotCountText;

  @NonNull
  public final StrokeGradientText valueFour;

  @Bindable
  protected CoinsActivity.RoomControls state;

  /**
   * Each argument is assigned to a field by its position, so a subclass must pass the views in
   * exactly this parameter order. Many parameters share a type, so swapping two of them still
   * compiles but wires the wrong widget to the field. _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected CoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeGradientText coinsText, ImageView coinIcon, Guideline guidelineStart,
      Guideline guidelineEnd, ImageView midPanel, ScaleImageView fireButton, ScaleImageView leftButton,
      ScaleImageView rightButton, ScaleImageView autoFireButton, ScaleImageView lockButton, ImageView topPanel,
      TextView autoFireHint, ScaleImageView bottomPanel, StrokeGradientText autoFireText,
      StrokeGradientText autoFireCountdownText, StrokeGradientText shotCountText, StrokeGradientText valueFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsText = coinsText;
    this.coinIcon = coinIcon;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.midPanel = midPanel;
    this.fireButton = fireButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.autoFireButton = autoFireButton;
    this.lockButton = lockButton;
    this.topPanel = topPanel;
    this.autoFireHint = autoFireHint;
    this.bottomPanel = bottomPanel;
    this.autoFireText = autoFireText;
    this.autoFireCountdownText = autoFireCountdownText;
    this.shotCountText = shotCountText;
    this.valueFour = valueFour;
  }

  /**
   * Declared abstract so each concrete layout binding decides how a new state value is stored and
   * which views are refreshed. Null is accepted, as the annotation shows.
   */
  public abstract void setState(@Nullable CoinsActivity.RoomControls state);
}
