/*
 * Base binding for a layout made of a single RecyclerView, exposed as the public recycler field
 * set by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recycler;

	protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
		super(bindingComponent, root, localFieldCount);
		this.recycler = recycler;
	}
}
