/*
 * Holds the views of one address row, which the concrete binding subclass passes in and which are
 * assigned once, plus the bindable address variable. Subclasses implement setAddress and store the
 * value in the protected field. getAddress simply returns that field.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.drabenix.live.bean.Address;
import com.drabenix.live.widget.StrokeGradientText;

/**
 * Abstract binding of an address row (item_address): name, mobile, full address, title tag, default check and edit / delete buttons.
 */
public abstract class AddressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView defaultCheck;

    @NonNull
    public final StrokeGradientText deleteButton;

    @NonNull
    public final View divider;

    @NonNull
    public final StrokeGradientText editButton;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView fullText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView nameText;

    @Bindable
    protected Address address;

    protected AddressLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView defaultCheck,
            StrokeGradientText deleteButton,
            View divider,
            StrokeGradientText editButton,
            TextView tagView,
            TextView fullText,
            TextView mobileText,
            TextView nameText) {
        // localFieldCount is the number of observable objects the subclass tracks. It comes from
        // the subclass's constructor call.
        super(bindingComponent, root, localFieldCount);
        this.defaultCheck = defaultCheck;
        this.deleteButton = deleteButton;
        this.divider = divider;
        this.editButton = editButton;
        this.tagView = tagView;
        this.fullText = fullText;
        this.mobileText = mobileText;
        this.nameText = nameText;
    }

    public abstract void setAddress(@Nullable Address address);

    @Nullable
    public Address getAddress() {
        // Returns null until setAddress has stored a value.
        return address;
    }
}
