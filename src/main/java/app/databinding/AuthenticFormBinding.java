/*
 * Holds final references to the views of a form layout (an avatar image, name and ID inputs, front
 * and back images, two dividers, a submit label and a relative root) and declares one bindable
 * click-handler variable. A subclass passes in views it has already looked up and implements
 * setClickHandler. After construction the views cannot be swapped; only the handler can still be
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthenticFormBinding extends ViewDataBinding {

    @NonNull
    public final com.drabenix.live.widget.ScaleImageView avatarImage;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout layoutLeft;
    @NonNull
    public final android.widget.LinearLayout layoutRight;
    @NonNull
    public final android.widget.EditText idInput;
    @NonNull
    public final android.widget.ImageView frontImage;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Bindable
    protected com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler mClickHandler;

    /**
     * Views arrive in the fixed order of this parameter list and are stored one-to-one;
     * _localFieldCount goes to the base class, which sizes its table of observed objects from it.
     */
    protected AuthenticFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.drabenix.live.widget.ScaleImageView avatarImage
        , android.widget.EditText nameInput
        , android.view.View divider
        , android.widget.LinearLayout layoutLeft
        , android.widget.LinearLayout layoutRight
        , android.widget.EditText idInput
        , android.widget.ImageView frontImage
        , android.widget.ImageView backImage
        , android.view.View dividerBottom
        , android.widget.TextView submitText
        , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameInput = nameInput;
        this.divider = divider;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.idInput = idInput;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.dividerBottom = dividerBottom;
        this.submitText = submitText;
        this.rootLayout = rootLayout;
    }
    /**
     * The annotation allows null, so callers may pass no handler at all.
     */
    public abstract void setClickHandler(@Nullable com.drabenix.live.fragment.apply.AuthenticFragment.ClickHandler ClickHandler);
}
