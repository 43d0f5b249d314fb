/*
 * Base class for the follow screen binding. It keeps a divider, two tab labels and a ViewPager as
 * public final fields, and declares the click handler that a subclass stores through
 * setClickHandler. The class only holds these references and does not link the tabs to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FollowFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.drabenix.live.fragment.FollowFragment.ClickHandler mClickHandler;

    // values
    @NonNull
        public final android.view.View viewDivider;
    @NonNull
        public final android.widget.TextView textTab1;
    @NonNull
        public final android.widget.TextView textTab2;
    @NonNull
        public final androidx.viewpager.widget.ViewPager pagerContent;

    // variables setter and getter
    public abstract void setClickHandler(@Nullable com.drabenix.live.fragment.FollowFragment.ClickHandler clickHandler);

    protected FollowFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        android.view.View viewDivider,
        android.widget.TextView textTab1,
        android.widget.TextView textTab2,
        androidx.viewpager.widget.ViewPager pagerContent) {
        // The views arrive already looked up by the subclass and are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.textTab1 = textTab1;
        this.textTab2 = textTab2;
        this.pagerContent = pagerContent;
    }
}
