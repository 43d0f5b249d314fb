/*
 * Abstract binding base that holds four views of a cover item layout (cover image, action button,
 * divider and icon) as public final fields; a concrete subclass finds the views and passes them
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ScaleImageView;

public abstract class CoverItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ScaleImageView cover;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final View            divider;
    @NonNull
    public final ImageView       icon;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
     * track.
     */
    protected CoverItemBinding(Object bindingComponent, View root
            , int localFieldCount
            , ScaleImageView cover
            , AppCompatButton actionButton
            , View divider
            , ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.actionButton = actionButton;
        this.divider = divider;
        this.icon = icon;
    }
}
