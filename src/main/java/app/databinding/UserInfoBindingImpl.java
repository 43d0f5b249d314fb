/*
 * Implements the user info binding, with mapBindings filling a five-slot array. The avatar and
 * nickname come from their layout tags at slots 1 and 2, and the name text and back image come
 * from the id table at slots 3 and 4. In the dirty flags, bit 0x1 marks a changed user and bit 0x2
 * a full invalidation. setUser or invalidateAll sets a bit and requests a rebind, and
 * executeBindings takes and clears the flags, then copies the user's nickname and avatar into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.User;
import com.drabenix.live.util.ImageLoader;
import com.drabenix.live.widget.ScaleImageView;
import com.drabenix.live.widget.StrokeGradientText;
import com.drabenix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoBindingImpl extends UserInfoBinding {


  private static final ViewDataBinding.IncludedLayouts sIncludes;


  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_name_text, 3);
    sViewsWithIds.put(R.id.back_image, 4);
  }

  private long mDirtyFlags = -1;

  private final RelativeLayout mboundView0;

  public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ScaleImageView) bindings[4]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            , (StrokeGradientText) bindings[3]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nickname.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);

    // Starts with bit 0x2 set, so the first pass writes the views even before any user is
    // supplied.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 17 is the id that setUser also passes to notifyPropertyChanged; any other id is refused by
    // returning false.
    if (17 == variableId) {
      setUser((User) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized (this) {
      // ORs in the user bit instead of assigning, so a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and zeroed under the lock, so a setUser that runs during this pass sets a
      // fresh bit and requests another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    String mUserAvatar = null;
    User mUser = this.mUser;
    String mUserNickname = null;

    // The 0x3 mask covers both bits, so flags of 0x2 after construction or 0x1 after setUser each
    // run this block. With a null user both strings stay null, the nickname gets null text and the
    // image loader gets a null source.
    if ((dirtyFlags & 0x3L) != 0) {
      if (mUser != null) {
        mUserAvatar = mUser.getAvatar();
        mUserNickname = mUser.getNickname();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nickname, mUserNickname);
      ImageLoader.loadImage(this.avatar, mUserAvatar);
    }
  }
}
