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

/**
 * Base binding for the coins screen. It holds the display views and the RoomControls variable set
 * through setState.
 */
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
  public final ImageView badgeImage;

  @NonNull
  public final ScaleImageView iconOne;

  @NonNull
  public final ScaleImageView iconTwo;

  @NonNull
  public final ScaleImageView iconThree;

  @NonNull
  public final ScaleImageView iconFour;

  @NonNull
  public final ScaleImageView iconFive;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ScaleImageView closeIcon;

  @NonNull
  public final StrokeGradientText valueOne;

  @NonNull
  public final StrokeGradientText valueTwo;

  @NonNull
  public final StrokeGradientText valueThree;

  @NonNull
  public final StrokeGradientText valueFour;

  /**
   * Nullable bound state. Subclasses decide what happens while it is null.
   */
  @Bindable
  protected CoinsActivity.RoomControls state;

  /**
   * Five ScaleImageView icons and four StrokeGradientText values are matched by position.
   * Reordering arguments of the same type compiles but reassigns the views silently.
   */
  protected CoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeGradientText coinsText, ImageView coinIcon, Guideline guidelineStart,
      Guideline guidelineEnd, ImageView badgeImage, ScaleImageView iconOne, ScaleImageView iconTwo,
      ScaleImageView iconThree, ScaleImageView iconFour, ScaleImageView iconFive, ImageView banner,
      TextView descriptionText, ScaleImageView closeIcon, StrokeGradientText valueOne,
      StrokeGradientText valueTwo, StrokeGradientText valueThree, StrokeGradientText valueFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsText = coinsText;
    this.coinIcon = coinIcon;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.badgeImage = badgeImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.banner = banner;
    this.descriptionText = descriptionText;
    this.closeIcon = closeIcon;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  /**
   * Implementations store the state and request a rebind.
   */
  public abstract void setState(@Nullable CoinsActivity.RoomControls state);
}
