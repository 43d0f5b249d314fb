/*
 * Concrete binding for a result layout with a ConstraintLayout root and twenty-seven views found
 * by id: images, containers, a flow layout and many text views. It declares no variables and
 * observes nothing. It only looks the views up, passes them to its superclass and schedules one
 * pass, which clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drabenix.live.R;

public class UserProfileBinding2 extends databinding.RewardResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Every view here is found by id. The slot numbers 1–27 must match the indices cast in the
        // private constructor, and slot 0 is the root.
        viewIds.put(R.id.back_image, 1);
        viewIds.put(R.id.avatar_view, 2);
        viewIds.put(R.id.option_two, 3);
        viewIds.put(R.id.nickname_text, 4);
        viewIds.put(R.id.settled_count_text, 5);
        viewIds.put(R.id.tips_text, 6);
        viewIds.put(R.id.count_layout, 7);
        viewIds.put(R.id.extra_text, 8);
        viewIds.put(R.id.extra_layout, 9);
        viewIds.put(R.id.game_frame, 10);
        viewIds.put(R.id.empty_bonus_text, 11);
        viewIds.put(R.id.bonus_layout, 12);
        viewIds.put(R.id.item200_text, 13);
        viewIds.put(R.id.item201_text, 14);
        viewIds.put(R.id.item202_text, 15);
        viewIds.put(R.id.item203_text, 16);
        viewIds.put(R.id.item204_text, 17);
        viewIds.put(R.id.item205_text, 18);
        viewIds.put(R.id.reward_layout, 19);
        viewIds.put(R.id.empty_reward_text, 20);
        viewIds.put(R.id.reward_flow, 21);
        viewIds.put(R.id.reward0_text, 22);
        viewIds.put(R.id.reward1_text, 23);
        viewIds.put(R.id.reward2_text, 24);
        viewIds.put(R.id.reward3_text, 25);
        viewIds.put(R.id.reward4_text, 26);
        viewIds.put(R.id.reward5_text, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 28 slots: the root plus the 27 ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, viewIds));
    }
    private UserProfileBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views go to the superclass by position, so the order of these casts, not slot order,
        // decides which field gets each view; for example, slot 24 is passed ninth, ahead of slots
        // 27, 26 and 22.
        super(bindingComponent, root, 0
            , (com.drabenix.live.widget.ScaleImageView) bindings[1]
            , (com.drabenix.live.widget.FlowLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the lookup is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the invalidate-all bit and requests a rebind; the pass that follows only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // With no variables declared, every id is reported as handled and nothing is stored.
            return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
