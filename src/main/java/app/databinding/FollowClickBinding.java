/*
 * Binds a follow screen's layout and wires its back image to the bound FollowHandler. The
 * constructor maps five slots, passes three to the base class, keeps the root and the image
 * itself, creates one click listener and then invalidates. Only the invalidate bit makes
 * executeBindings attach that listener. setItem just stores the handler, and the click callback
 * reads it at click time, so a handler swapped in later is used without reattaching the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.FollowActivity;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

import callback.ClickListener;

public class FollowClickBinding extends FollowItemBinding implements ClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private final View.OnClickListener ClickListener;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final ScaleImageView imageView;
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.divider, 2);
		sViewsWithIds.put(R.id.title_bar, 3);
		sViewsWithIds.put(R.id.container, 4);
	}

	public FollowClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bit 2 comes only from invalidateAll, so the listener is set on that pass. setItem's bit
		// 1 on its own leaves the listener as it is.
		if ((dirtyFlags & 2L) != 0L) {
			this.imageView.setOnClickListener(this.ClickListener);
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
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackView) {
		FollowActivity.FollowHandler item = this.mItem;
		boolean ret = false;
		if (item != null) {
			ret = true;
		}

		if (ret) {
			item.onBackClick();
		}
	}

	@Override
	public void setItem(@Nullable FollowActivity.FollowHandler item) {
		this.mItem = item;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		// Uses the same id 6 that setVariable routes to this method.
		this.notifyPropertyChanged(6);
		super.requestRebind();
	}

	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		if (6 == variableId) {
			this.setItem((FollowActivity.FollowHandler) value);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	private FollowClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[4], (View) bindings[2], (RelativeLayout) bindings[3]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.imageView = (ScaleImageView) bindings[1];
		this.imageView.setTag(null);
		this.setRootTag(root);
		// Created before invalidateAll so that executeBindings has a listener to attach.
		this.ClickListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
