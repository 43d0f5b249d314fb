package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.widget.ItemView;

/**
 * Settings screen: four ItemViews, a sound switch, a divider, the root layout and a bindable
 * SettingActions.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final ItemView itemProfile;
    @NonNull
    public final ItemView itemLanguage;
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final ItemView itemCache;
    @NonNull
    public final ItemView itemAbout;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Change this through setSettingData, so the implementing class flags a rebind.
     */
    @Bindable
    protected com.drabenix.live.activity.SettingActivity.SettingActions settingData;

    /**
     * The argument order must match the subclass call. Four ItemView parameters sit together, so
     * swapping two of them compiles and binds the wrong row.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.drabenix.live.widget.ItemView itemProfile
            , com.drabenix.live.widget.ItemView itemLanguage
            , androidx.appcompat.widget.SwitchCompat soundSwitch
            , com.drabenix.live.widget.ItemView itemCache
            , com.drabenix.live.widget.ItemView itemAbout
            , View divider
            , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemProfile = itemProfile;
        this.itemLanguage = itemLanguage;
        this.soundSwitch = soundSwitch;
        this.itemCache = itemCache;
        this.itemAbout = itemAbout;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    public abstract void setSettingData(@Nullable com.drabenix.live.activity.SettingActivity.SettingActions SettingData);
}
