/*
 * Base class for the income screen binding. It keeps a background view and the root
 * RelativeLayout, and declares the actions handler that a subclass stores through setActions.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncomeActivityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.drabenix.live.activity.IncomeActivity.IncomeHandler mActions;

    // values
    @NonNull
        public final View viewBackground;
    @NonNull
        public final RelativeLayout layoutRoot;

    // variables setter and getter
    public abstract void setActions(@Nullable com.drabenix.live.activity.IncomeActivity.IncomeHandler actions);

    protected IncomeActivityBinding(Object bindingComponent, View root, int localFieldCount,
        View viewBackground,
        RelativeLayout layoutRoot) {
        // The two views are stored unchanged once the base binding is built.
        super(bindingComponent, root, localFieldCount);
        this.viewBackground = viewBackground;
        this.layoutRoot = layoutRoot;
    }
}
