/*
 * Base binding that exposes a stroke gradient text, an avatar image and an info layout as public
 * final fields, assigned once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;

public abstract class StrokeLayoutBinding extends ViewDataBinding {
	@NonNull
	public final StrokeGradientText strokeText;
	@NonNull
	public final ScaleImageView avatarImage;
	@NonNull
	public final LinearLayout infoLayout;

	/**
	 * StrokeRelativeBinding fills these from slots 3, 2 and 1 of its mapped array.
	 */
	protected StrokeLayoutBinding(Object bindingComponent, View root, int localFieldCount, StrokeGradientText strokeText, ScaleImageView avatarImage, LinearLayout infoLayout) {
		super(bindingComponent, root, localFieldCount);
		this.strokeText = strokeText;
		this.avatarImage = avatarImage;
		this.infoLayout = infoLayout;
	}
}
