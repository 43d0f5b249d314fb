/*
 * Base binding for a goods item that exposes two texts and a cover image, and holds the bindable
 * Good that setGood implementations store before a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.Good;

public abstract class GoodBinding extends ViewDataBinding {
	@NonNull
	public final TextView nameText;
	@NonNull
	public final ImageView coverImage;
	@NonNull
	public final TextView countText;

	/**
	 * May be null; GoodItemBinding then shows a count of 0 and passes null for the name and the
	 * cover.
	 */
	@Bindable
	protected Good mGood;

	protected GoodBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, ImageView coverImage, TextView countText) {
		super(bindingComponent, root, localFieldCount);
		this.nameText = nameText;
		this.coverImage = coverImage;
		this.countText = countText;
	}

	public abstract void setGood(@Nullable Good good);

}
