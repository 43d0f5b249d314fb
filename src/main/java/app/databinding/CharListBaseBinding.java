/*
 * Abstract data-binding base for a list screen: it holds final, non-null references to the root
 * layout, an empty-state view, the RecyclerView and two text views, all supplied once by a
 * subclass constructor. A click handler is kept as a bindable variable, and each subclass must
 * implement setClickHandler to store it and schedule its own rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.fragment.CharListFragment;

public abstract class CharListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected CharListFragment.ClickHandler clickHandler;

    protected CharListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout rootLayout, View emptyView,RecyclerView listView,
                                 TextView titleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.listView = listView;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public abstract void setClickHandler(@Nullable CharListFragment.ClickHandler clickHandler);
}
