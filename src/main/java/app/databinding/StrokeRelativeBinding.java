/*
 * Binds a relative layout holding an info layout, a back image and a stroke label, with no
 * variables. The public constructor maps four slots by the ids registered in the static block. The
 * private constructor casts them into the base fields and keeps the root. invalidateAll sets bit
 * 1, which the first executeBindings pass clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;

public class StrokeRelativeBinding extends StrokeLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout rootLayout;
	/**
	 * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
	 * stores 1.
	 */
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.info_layout, 1);
		sViewsWithIds.put(R.id.back_image, 2);
		sViewsWithIds.put(R.id.stroke_label, 3);
	}

	public StrokeRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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

	private StrokeRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2, from the back_image id, becomes the avatarImage field, and slot 3 becomes the
		// strokeText field.
		super(bindingComponent, root, 0, (StrokeGradientText) bindings[3], (ScaleImageView) bindings[2], (LinearLayout) bindings[1]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change is ever handled here.
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}
}
