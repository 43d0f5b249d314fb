/*
 * Abstract binding for a list row showing a name, a circular avatar and an amount for one record
 * object. The constructor only stores the three views. A subclass supplies setRecord, so how the
 * record reaches the views is decided there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GrabRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final android.widget.TextView amountText;
    @Bindable
    protected com.drabenix.live.bean.GrabRecord record;

    protected GrabRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView nameText
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
            , android.widget.TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.amountText = amountText;
    }

    public abstract void setRecord(@Nullable com.drabenix.live.bean.GrabRecord Record);
}
