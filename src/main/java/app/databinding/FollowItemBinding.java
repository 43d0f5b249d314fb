/*
 * Base binding that exposes a follow layout's container, divider and title bar, and holds the
 * FollowHandler variable that subclasses store in setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.FollowActivity;

public abstract class FollowItemBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout followContainer;
	@NonNull
	public final View followDivider;
	@NonNull
	public final RelativeLayout followLayout;

	@Bindable
	protected FollowActivity.FollowHandler mItem;

	protected FollowItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout followContainer, View followDivider, RelativeLayout followLayout) {
		super(bindingComponent, root, localFieldCount);
		this.followContainer = followContainer;
		this.followDivider = followDivider;
		this.followLayout = followLayout;
	}

	/**
	 * Implementations must assign mItem and request a rebind.
	 */
	public abstract void setItem(@Nullable FollowActivity.FollowHandler item);
}
