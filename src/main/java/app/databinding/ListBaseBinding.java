/*
 * Abstract data-binding base for a titled list layout: a title TextView, an icon, an action
 * button, a RecyclerView and the root RelativeLayout are passed in by a subclass and kept as
 * public final fields. It declares no bindable variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.widget.ScaleImageView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScaleImageView iconView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Parameter order is title, icon, button, list, root; a subclass passing slots of its mapped
     * array must cast each slot to the type at that position.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleText, ScaleImageView iconView, AppCompatButton actionButton,
                                 RecyclerView listView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.listView = listView;
        this.rootLayout = rootLayout;
    }
}
