/*
 * Binds a web page layout with a divider, a web container, a title, a back image and a web view,
 * and declares no variables. The public constructor maps six slots. The private one hands five of
 * them to the base class in its parameter order and keeps the root. The dirty flags only record
 * whether the initial empty pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.nodemedia.R;

import com.drabenix.live.widget.H5WebView;
import com.drabenix.live.widget.ScaleImageView;

public class H5WebItemBinding extends H5WebBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.drabenix.live.R.id.divider, 1);
		sViewsWithIds.put(com.drabenix.live.R.id.web_container, 2);
		// This id comes from the cn.nodemedia R class, while the other ids come from the app's own
		// R.
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(com.drabenix.live.R.id.back_image, 4);
		sViewsWithIds.put(com.drabenix.live.R.id.web_view, 5);
	}

	public H5WebItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}

	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	private H5WebItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts reorder the slots: the back image at 4 goes first, then the divider at 1, the
		// title at 3, the container at 2 and the web view at 5.
		super(bindingComponent, root, 0, (ScaleImageView) bindings[4], (View) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[2], (H5WebView) bindings[5]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}
}
