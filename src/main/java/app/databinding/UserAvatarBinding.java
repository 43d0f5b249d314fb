/*
 * Shows a User's avatar image and a position label such as "12P". All three views (the root, the
 * avatar and the text) are found by binding tag. setUser sets dirty bit 0x1 and invalidateAll sets
 * 0x2. Either bit makes executeBindings read the user, load the avatar through ImageLoader and set
 * the text.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserAvatarBinding extends UserProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because no view is reached by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout root;

    /**
     * -1 until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public UserAvatarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Get the current flag information
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A snapshot of the user, so both values are read from one reference even if setUser runs
        // meanwhile.
        final com.drabenix.live.bean.User user = this.user;
        int userPosition = 0;
        String userAvatar = null;
        String userPositionPorm = null;
        // Example: a user with position 12 produces "12P".
        if ((0x3L & dirtyFlags) != 0) {
            if (user != null) {
                userAvatar = user.getAvatar();
                userPosition = user.getPosition();
            }
            // a missing user still shows "0P"
            userPositionPorm = userPosition + "P";
        }
        // Uses the same mask as the block above, so values are applied exactly when they were
        // computed.
        if ((0x3L & dirtyFlags) != 0) {
            com.drabenix.live.util.ImageLoader.loadImage(this.avatarImage, userAvatar);
            TextViewBindingAdapter.setText(this.nameText, userPositionPorm);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which still falls under the 0x3 mask, so a full pass
            // reloads both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setUser(@Nullable com.drabenix.live.bean.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the id that setVariable maps to setUser.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, and a value that is not a User throws ClassCastException; any
        // other id returns false.
        if (17 == variableId) {
            setUser((com.drabenix.live.bean.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private UserAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 1 is the circular avatar image and slot 2 the text view; the count 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Binding tags are cleared once mapBindings has located the views.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { 
        return false;
    }

}
