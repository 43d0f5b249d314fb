/*
 * Binds a tabbed pager screen, with no variables: a title bar with a back image, a divider, a
 * TabLayout and a ViewPager under a relative root. The public constructor maps six slots from the
 * five registered ids plus the root. The private constructor passes five of them to the base
 * class. The dirty flags only mark whether the initial empty pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.R;

public class TabViewPagerBinding extends TabPagerBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.divider, 1);
		sViewsWithIds.put(R.id.title_bar, 2);
		sViewsWithIds.put(R.id.back_image, 3);
		sViewsWithIds.put(R.id.tabs, 4);
		// Slot numbers are array indices for mapBindings, and index 0 is reserved for the root.
		sViewsWithIds.put(R.id.order_pager, 5);
	}

	public TabViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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

	private TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order differs from the slot order: back image 3, pager 5, divider 1, tabs
		// 4, title bar 2.
		super(bindingComponent, root, 0, (ScaleImageView) bindings[3], (ViewPager) bindings[5], (View) bindings[1], (TabLayout) bindings[4], (RelativeLayout) bindings[2]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object value) {
		// Accepts any id without storing it, because the layout declares no variables.
		return true;
	}
}
