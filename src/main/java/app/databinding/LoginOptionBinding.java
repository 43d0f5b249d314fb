/*
 * Holds typed references to a logo, an option container and a footer of the login layout, plus a
 * bindable LoginActivity.LoginActions value. A subclass passes the views in constructor order and
 * implements setLoginMode.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.LoginActivity;

public abstract class LoginOptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final RelativeLayout footerLayout;
    @Bindable
    protected LoginActivity.LoginActions loginMode;

    protected LoginOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoImage, LinearLayout optionContainer, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.optionContainer = optionContainer;
        this.footerLayout = footerLayout;
    }

    /**
     * The subclass stores the value here and chooses whether a new value marks the binding for a
     * rebind.
     */
    public abstract void setLoginMode(@Nullable LoginActivity.LoginActions loginMode);

}
