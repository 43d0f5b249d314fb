/*
 * Abstract binding for a settings screen: public fields for four item rows, a sound switch, a
 * divider and a RelativeLayout, plus a bindable actions object set through setSettingData. The
 * constructor only stores the views, and binding them to the actions is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ItemView;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final ItemView profileItem;
    @NonNull
    public final ItemView languageItem;
    /**
     * The switch's checked state is not tied to any variable in this class, so reading or changing
     * it is up to callers or a subclass.
     */
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final ItemView privacyItem;
    @NonNull
    public final ItemView themeItem;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Protected so a subclass's setSettingData can store it; the setter's annotation allows null.
     */
    @Bindable
    protected com.drabenix.live.activity.SettingActivity.SettingActions settingData;

    /**
     * The subclass passes the views in this order: profile (binding_2), language (binding_4),
     * sound switch, privacy (binding_3), theme (binding_5), divider, title bar.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.drabenix.live.widget.ItemView profileItem
            , com.drabenix.live.widget.ItemView languageItem
            , androidx.appcompat.widget.SwitchCompat soundSwitch
            , com.drabenix.live.widget.ItemView privacyItem
            , com.drabenix.live.widget.ItemView themeItem
            , View divider
            , RelativeLayout rootLayout
    ) {
        // Each assignment copies the matching parameter; four of them are ItemView, so swapped
        // arguments still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileItem = profileItem;
        this.languageItem = languageItem;
        this.soundSwitch = soundSwitch;
        this.privacyItem = privacyItem;
        this.themeItem = themeItem;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    public abstract void setSettingData(@Nullable com.drabenix.live.activity.SettingActivity.SettingActions SettingData);
}
