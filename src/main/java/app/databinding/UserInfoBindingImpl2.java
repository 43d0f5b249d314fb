/*
 * Concrete binding for the user-info layout that shows the stored nickname and avatar. The public
 * constructor has mapBindings fill an eight-slot array, with slots 1 and 2 taken from
 * binding-tagged views and slots 3 to 7 from the id table. The constructor then calls
 * invalidateAll, whose 0x1 flag makes executeBindings read the nickname and avatar from AppStorage
 * and push them into the views. No variables are bound, so those values refresh only on a pass
 * with 0x1 set, which happens on the first bind and after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import com.drabenix.live.R;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ImageLoader;

public class UserInfoBindingImpl2 extends UserInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the views without binding expressions are found by id; the name text and avatar,
        // which are bound, fill slots 2 and 1 through their binding tags.
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.count_text, 6);
        sViewsWithIds.put(R.id.title_view, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long pendingFlags = -1L;

    public UserInfoBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root, 1 and 2 for the bound views, and 3 to 7 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (TextView) bindings[7]
               , (LinearLayout) bindings[3]
               , (TextView) bindings[2]
               , (CircleImageView) bindings[1]
               , (TextView) bindings[4]
               , (TextView) bindings[6]
               , (LinearLayout) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The name and avatar views were tagged so mapBindings could find them; their tags are
        // cleared once they are mapped.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag executeBindings tests, so setting it forces the name and
            // avatar to be reloaded on the next pass.
            pendingFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports any variable as handled without storing it, because the layout's data comes from
        // AppStorage and not from variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so an invalidateAll arriving during
            // the pass schedules another pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Starting from -1 or after invalidateAll this bit is set, so the values are read fresh
        // each time; a change in AppStorage alone does not update the views until invalidateAll is
        // called.
        if ((dirtyFlags & 0x1) != 0) {
            TextViewBindingAdapter.setText(this.nameText, AppStorage.getNickname());
            // The avatar is loaded through the app's ImageLoader from the stored avatar value,
            // using the same trigger as the nickname.
            ImageLoader.loadImage(this.avatarImage, AppStorage.getAvatar());
        }
    }
}
