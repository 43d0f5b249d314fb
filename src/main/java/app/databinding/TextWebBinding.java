/*
 * Base binding that exposes a title text and an H5WebView as public final fields, assigned once by
 * a subclass constructor that passes in the mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;

public abstract class TextWebBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleText;
	@NonNull
	public final H5WebView webView;

	protected TextWebBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, H5WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.webView = webView;
	}
}
