/*
 * Base binding for a layout with a join button, a rule image and a price text. It also holds one
 * bindable RoomControls variable, which a concrete subclass must store and apply through setCoins.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.game.CoinsActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

public abstract class CoinsBinding3 extends ViewDataBinding {
	@NonNull
	public final ScaleImageView joinButton;
	@NonNull
	public final ScaleImageView briefRuleView;
	@NonNull
	public final StrokeGradientText priceText;

	@Bindable
	protected CoinsActivity.RoomControls mCoins;

	protected CoinsBinding3(Object bindingComponent, View root, int localFieldCount, ScaleImageView joinButton, ScaleImageView briefRuleView, StrokeGradientText priceText) {
		super(bindingComponent, root, localFieldCount);
		this.joinButton = joinButton;
		this.briefRuleView = briefRuleView;
		this.priceText = priceText;
	}

	public abstract void setCoins(@Nullable CoinsActivity.RoomControls coins);

}
