/*
 * Binds a frame-rooted layout that holds a button and a status text, and declares no variables.
 * The public constructor maps the view tree into an array, and the private one casts the array
 * slots into fields. The dirty flags only track whether the initial pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class ButtonFrameBinding extends ButtonTextBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final FrameLayout rootLayout;
	/**
	 * Starts with every bit set, so a pending pass is reported even before the constructor's
	 * invalidateAll stores 1.
	 */
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers index the array that mapBindings returns. Slot 0 is the root, so the button
		// takes 1 and the text takes 2.
		sViewsWithIds.put(R.id.verify_button, 1);
		sViewsWithIds.put(R.id.status_text, 2);
	}

	public ButtonFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root plus the two ids registered above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	protected void executeBindings() {
		synchronized (this) {
			// With no expressions to evaluate, a pass only clears the flags, after which
			// hasPendingBindings returns false.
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

	private ButtonFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (FrameLayout) bindings[0];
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
