/*
 * Abstract data-binding base for a grab-record row: it keeps six view references as public final
 * fields and a bindable GrabRecord that subclasses read when binding. The constructor forwards the
 * component, root and local field count to ViewDataBinding and then stores the views; it declares
 * no setter, so each subclass defines how the record is assigned and rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.bean.GrabRecord;
import com.drabenix.live.widget.ScaleImageView;

public abstract class GrabRecordBaseBinding extends ViewDataBinding {

    @NonNull
    public final ScaleImageView avatarView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Written by the subclass setter and read by its executeBindings; null is allowed there and
     * leaves the row's texts and image source null.
     */
    @Bindable
    protected GrabRecord grabRecord;

    protected GrabRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ScaleImageView avatarView, AppCompatButton actionButton, ImageView coverImage, TextView titleText,
                                 View divider, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }
}
