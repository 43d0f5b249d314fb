package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

/**
 * Base for coin layouts. Icon, badge and stroked text are set once at construction, and mCoins is
 * the bindable source.
 */
public abstract class CoinsBinding3 extends ViewDataBinding {
	@NonNull
	public final ScaleImageView coinsIcon;
	@NonNull
	public final ScaleImageView coinsBadge;
	@NonNull
	public final StrokeGradientText coinsText;

	@Bindable
	protected CoinsActivity.RoomControls mCoins;

	protected CoinsBinding3(Object bindingComponent, View root, int localFieldCount, ScaleImageView coinsIcon, ScaleImageView coinsBadge, StrokeGradientText coinsText) {
		super(bindingComponent, root, localFieldCount);
		this.coinsIcon = coinsIcon;
		this.coinsBadge = coinsBadge;
		this.coinsText = coinsText;
	}

	/**
	 * Accepts null. Subclasses store the value and schedule a rebind.
	 */
	public abstract void setCoins(@Nullable CoinsActivity.RoomControls coins);

}
