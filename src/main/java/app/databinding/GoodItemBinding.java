/*
 * Fills a goods item from a Good. nameText gets the item count formatted through the good_count
 * string, coverImage gets the doll's cover through ImageLoader, and the second text gets the
 * doll's name. setGood and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, then updates all three views together
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.Doll;
import com.drabenix.live.bean.Good;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.R;

public class GoodItemBinding extends GoodBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final TextView nameTextView;
	/**
	 * Bit 1 means the Good changed and bit 2 means a full invalidate. The initial -1 keeps
	 * everything pending until the constructor's invalidateAll runs.
	 */
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.count_label, 4);
	}

	public GoodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Cleared inside the lock, so a setGood that arrives during this pass sets a fresh bit
			// and causes another pass.
			this.dirtyFlags = 0L;
		}

		Good good = this.mGood;
		int goodCount = 0;
		String doll = null;
		Doll goodDoll = null;
		String goodDollCoverimg = null;
		String goodDollName = null;
		// Mask 3 covers both bits. After setGood alone the flags are 1, and 3 & 1 = 1, so the
		// views are refreshed.
		long name = 3L & dirtyFlags;
		if (name != 0L) {
			// A null Good leaves the count at 0 and goodDoll null. The count string is still
			// formatted with 0 using nameText's resources, and the name and cover receive null.
			if (good != null) {
				goodCount = good.getCount();
				goodDoll = good.getDoll();
			}

			doll = this.nameText.getResources().getString(R.string.good_count, new Object[]{goodCount});
			if (goodDoll != null) {
				goodDollCoverimg = goodDoll.getCoverimg();
				goodDollName = goodDoll.getName();
			}
		}

		if (name != 0L) {
			TextViewBindingAdapter.setText(this.nameText, doll);
			ImageLoader.loadImage(this.coverImage, goodDollCoverimg);
			TextViewBindingAdapter.setText(this.nameTextView, goodDollName);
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
	public void setGood(@Nullable Good Good) {
		this.mGood = Good;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(9);
		super.requestRebind();
	}

	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// Id 9 matches the id that setGood notifies. Any other id is rejected with false.
		if (9 == variableId) {
			this.setGood((Good) value);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	private GoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4]);
		this.nameText.setTag(null);
		this.coverImage.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameTextView = (TextView) bindings[2];
		this.nameTextView.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
