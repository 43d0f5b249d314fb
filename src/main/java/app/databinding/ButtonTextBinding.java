/*
 * Base binding that exposes a layout's action button and status text as public fields, filled by
 * the subclass constructor from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatButton actionButton;
	@NonNull
	public final TextView statusText;

	/**
	 * ButtonFrameBinding passes 0 for localFieldCount.
	 */
	protected ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, TextView statusText) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.statusText = statusText;
	}
}
