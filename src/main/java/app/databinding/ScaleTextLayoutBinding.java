/*
 * Binds a linear layout with a headline, a caption text and an ok button, and declares no
 * variables. The private constructor passes the mapped views to the base class, keeps the root and
 * then invalidates. executeBindings only clears the flags, so after one pass hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

public class ScaleTextLayoutBinding extends TextPairBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.headline, 1);
		sViewsWithIds.put(R.id.caption_text, 2);
		sViewsWithIds.put(R.id.ok_button, 3);
	}

	public ScaleTextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

	private ScaleTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base parameters are label, icon and subtitle. Slot 3 (ok_button) becomes label, slot
		// 1 (headline) becomes icon and slot 2 (caption_text) becomes subtitle.
		super(bindingComponent, root, 0, (TextView) bindings[3], (ScaleImageView) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Reports every variable id as set while storing nothing.
	 */
	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}
}
