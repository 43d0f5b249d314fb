/*
 * Base binding that exposes two text views and a scale image view as public final fields, set once
 * by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

public abstract class TextPairBinding extends ViewDataBinding {
	@NonNull
	public final TextView label;
	@NonNull
	public final ScaleImageView icon;
	@NonNull
	public final TextView subtitle;

	/**
	 * ScaleTextLayoutBinding passes slots 3, 1 and 2 here.
	 */
	protected TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView label, ScaleImageView icon, TextView subtitle) {
		super(bindingComponent, root, localFieldCount);
		this.label = label;
		this.icon = icon;
		this.subtitle = subtitle;
	}
}
