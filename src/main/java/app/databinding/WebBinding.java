/*
 * Base binding that exposes a web container layout and an H5WebView as public final fields,
 * assigned once through this constructor by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.H5WebView;

public abstract class WebBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout webContainer;
	@NonNull
	public final H5WebView webView;

	protected WebBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout webContainer, H5WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.webContainer = webContainer;
		this.webView = webView;
	}
}
