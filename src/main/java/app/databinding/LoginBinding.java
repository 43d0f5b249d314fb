/*
 * Binds the login screen's five clickable views to one LoginActions variable. mapBindings fills
 * eight slots; logo image, option container and footer come by id and go to LoginOptionBinding,
 * while the root and four tagged views stay private. The first full rebind installs five listener
 * objects, each reading loginMode when tapped and calling one handler method, so replacing the
 * handler later needs no view work and a null handler makes every tap a no-op.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_login: the agreement image (logoImage) calls LoginActions.toggleAgreement; the WeChat button (binding_1),
 * the other-login button (binding_2), the privacy text (binding_3) and the user-protocol text (binding_4) call
 * onWechatLogin, onOtherLogin, showPrivacyPolicy and showUserProtocol.
 */
public class LoginBinding extends LoginOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 come from ids; slots 0 to 4, the root, two buttons and two texts, come from
        // binding tags.
        sViewsWithIds.put(com.drabenix.live.R.id.logo_image, 5);
        sViewsWithIds.put(com.drabenix.live.R.id.option_container, 6);
        sViewsWithIds.put(com.drabenix.live.R.id.footer_layout, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback1 = v -> {
        // Each listener copies loginMode once so the null check and the call use the same
        // reference even if setLoginMode runs in between.
        com.drabenix.live.activity.LoginActivity.LoginActions handler = loginMode;
        if (handler != null) {
            handler.onWechatLogin();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback2 = v -> {
        com.drabenix.live.activity.LoginActivity.LoginActions handler = loginMode;
        if (handler != null) {
            handler.onOtherLogin();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback3 = v -> {
        com.drabenix.live.activity.LoginActivity.LoginActions handler = loginMode;
        if (handler != null) {
            handler.showPrivacyPolicy();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback4 = v -> {
        com.drabenix.live.activity.LoginActivity.LoginActions handler = loginMode;
        if (handler != null) {
            handler.showUserProtocol();
        }
    };
    // listener: reads the variable when the click happens
    private final View.OnClickListener mCallback5 = v -> {
        com.drabenix.live.activity.LoginActivity.LoginActions handler = loginMode;
        // Attached to logoImage, the id-found view in slot 5, rather than to one of the tagged
        // slots.
        if (handler != null) {
            handler.toggleAgreement();
        }
    };

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 and 2 login buttons, 3 and 4 policy texts, 5 logo image, 6 option
        // container, 7 footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the four tagged views have their mapping tags cleared; logoImage is
        // left as is, having been found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 6 maps to the handler, the same id setLoginMode notifies; the cast throws
        // ClassCastException if another type arrives under that id.
        if (6 == variableId) {
            setLoginMode((com.drabenix.live.activity.LoginActivity.LoginActions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoginMode(@Nullable com.drabenix.live.activity.LoginActivity.LoginActions value) {
        this.loginMode = value;
        synchronized (this) {
            // Sets bit 0x1L, which executeBindings ignores; the full-rebind bit 0x2L alone decides
            // when listeners are attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2L, or 0x3L if a handler was set before the first
        // pass, so that pass attaches all five listeners; later passes from setLoginMode carry
        // only 0x1L and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.logoImage.setOnClickListener(mCallback5);
        }
    }

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
