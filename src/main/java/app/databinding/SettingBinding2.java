/*
 * Binds a settings layout: it fills 13 view slots, gives nine views click listeners that all call
 * into one SettingActions object, and fills two texts from AppStorage. The profile item's info
 * text follows the login state and mboundView9's title follows young mode. invalidateAll sets bit
 * 0x2 for a full refresh and setSettingData sets 0x1. executeBindings applies listeners and texts
 * only when 0x2 is set, while clicks read settingData at the moment they happen, so a change in
 * login or mode shows only after invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.drabenix.live.util.AppStorage;
import com.drabenix.live.R;

public class SettingBinding2 extends SettingBinding  implements ClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so all 13 slots come from this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 12 hold the divider, the title bar and the SwitchCompat, which are found by id;
     * slots 0 to 9 are tagged views that have bindings. The switch gets no listener in this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.sound_switch, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0, 1 and 6 to 9 are not passed to the base constructor, so they are held privately
     * here. mboundView1 is the ScaleImageView whose click reaches onAvatarClick.
     */
    @NonNull
    private final com.drabenix.live.widget.ScaleImageView mboundView1;
    @NonNull
    private final com.drabenix.live.widget.ItemView mboundView6;
    @NonNull
    private final com.drabenix.live.widget.ItemView mboundView7;
    @NonNull
    private final com.drabenix.live.widget.ItemView mboundView8;
    @NonNull
    private final com.drabenix.live.widget.ItemView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Nine final listeners with ids 1 to 9 are built once in the constructor; each id selects one
     * case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * All bits are set at first, so pending work shows before invalidateAll replaces the value
     * with 0x2. Every access happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SettingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 slots, 0 to 12, which the private constructor casts into typed
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and seven views in the base constructor's order. Four of them
        // are ItemViews, so swapping two compiles but attaches fields to the wrong items.
        super(bindingComponent, root, 0
            , (com.drabenix.live.widget.ItemView) bindings[2]
            , (com.drabenix.live.widget.ItemView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (com.drabenix.live.widget.ItemView) bindings[3]
            , (com.drabenix.live.widget.ItemView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.languageItem.setTag(null);
        this.profileItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.drabenix.live.widget.ScaleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (com.drabenix.live.widget.ItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.drabenix.live.widget.ItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.drabenix.live.widget.ItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.drabenix.live.widget.ItemView) bindings[9];
        this.mboundView9.setTag(null);
        this.privacyItem.setTag(null);
        this.themeItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback9 = new ClickListener(this, 9);
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback8 = new ClickListener(this, 8);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and drops a pending 0x1, which loses nothing because a full
     * pass rebinds everything and clicks read settingData live.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the SettingActions variable, is accepted; other ids return false. A value of
        // the wrong type throws ClassCastException, while null clears the variable so clicks do
        // nothing.
        if (6 == variableId) {
            setSettingData((com.drabenix.live.activity.SettingActivity.SettingActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the actions object, ORs in 0x1, notifies observers of property 6 and asks for a
     * rebind. If the first bind has already run, the next pass sees only 0x1 and leaves the views
     * as they are.
     */
    @Override
    public void setSettingData(@Nullable com.drabenix.live.activity.SettingActivity.SettingActions SettingData) {
        this.settingData = SettingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // record which branch each condition takes
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= AppStorage.isYoungMode() ? 0x8L : 0x4L;
            dirtyFlags |= AppStorage.isLoggedIn() ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.languageItem.setOnClickListener(mCallback4);
            this.profileItem.setOnClickListener(mCallback2);
            // When isLoggedIn() is true the info text is setting_logout, otherwise
            // setting_not_logged_in, and the string is resolved from the item's own resources.
            this.profileItem.setInfo(this.profileItem.getResources().getString(AppStorage.isLoggedIn() ? R.string.setting_logout : R.string.setting_not_logged_in));
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            // When young mode is on the title is setting_young_mode_on, otherwise
            // setting_young_mode_off.
            this.mboundView9.setTitle(this.mboundView9.getResources().getString(AppStorage.isYoungMode() ? R.string.setting_young_mode_on : R.string.setting_young_mode_off));
            this.privacyItem.setOnClickListener(mCallback3);
            this.themeItem.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingData
        com.drabenix.live.activity.SettingActivity.SettingActions settingData = this.settingData;
        // settingData != null
        boolean settingDataJavaLangObjectNull = false;



        // The handler is read into a local once, so the check and the call see the same object;
        // with none set, clicks are ignored.
        settingDataJavaLangObjectNull = (settingData) != (null);
        // Ids follow executeBindings: 1 is mboundView1, 2 profileItem, 3 privacyItem, 4
        // languageItem, 5 themeItem, and 6 to 9 are mboundView6 to mboundView9.
        switch(sourceId) {
            case 1: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onAvatarClick();
                }
                break;
            }
            case 2: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onProfileClick();
                }
                break;
            }
            case 3: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onPrivacyClick();
                }
                break;
            }
            case 4: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onLanguageClick();
                }
                break;
            }
            case 5: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onThemeClick();
                }
                break;
            }
            case 6: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onCacheClick();
                }
                break;
            }
            case 7: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onLanguageSettingClick();
                }
                break;
            }
            case 8: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onNotifyClick();
                }
                break;
            }
            case 9: {
                if (settingDataJavaLangObjectNull) {
                    settingData.onAboutClick();
                }
                break;
            }
        }
    }

    }
