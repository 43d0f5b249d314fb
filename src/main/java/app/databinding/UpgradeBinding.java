/*
 * Holds the views of an upgrade screen: three buttons, two dividers, a content layout and five
 * text labels, plus a bindable UpgradeActivity.UpgradeActionHandler. A subclass passes the views
 * through the protected constructor and implements setListener to store the handler in mListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.UpgradeActivity;

public abstract class UpgradeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final AppCompatButton okButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected UpgradeActivity.UpgradeActionHandler mListener;

    public abstract void setListener(@Nullable UpgradeActivity.UpgradeActionHandler upgradeActionHandler);

    /**
     * The order is cancel button, divider1, divider2, actionButton, okButton, title, content
     * layout, level, price, description and time. The parameter named okButton2 fills actionButton
     * and okButton3 fills okButton, so callers must go by position, not by name.
     */
    protected UpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton2, View divider12, View divider22, AppCompatButton okButton2, AppCompatButton okButton3, TextView titleText2, LinearLayout contentLayout2, TextView levelText2, TextView priceText2, TextView descText2, TextView timeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton2;
        this.divider1 = divider12;
        this.divider2 = divider22;
        this.actionButton = okButton2;
        this.okButton = okButton3;
        this.titleText = titleText2;
        this.contentLayout = contentLayout2;
        this.levelText = levelText2;
        this.priceText = priceText2;
        this.descText = descText2;
        this.timeText = timeText2;
    }
}
