/*
 * Fills one comment row from a Comment object. setComment stores the object, marks bit 0x1 and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings tests both bits through
 * the mask 0x3 and, when either is set, writes the nickname and content into two TextViews and
 * passes the avatar address to ImageLoader. The binding has no click listeners and no observable
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drabenix.live.bean.Comment;
import com.drabenix.live.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentItemBindingImpl extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist here. Every bound view is tagged in the layout, so mapBindings
        // needs no id table.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nicknameView;
    @NonNull
    private final TextView contentView;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 root, 1 avatar, 2 nickname and 3 content, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // 7 is the comment variable's id. Other ids are reported as not set.
        if (7 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 7 changed before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags atomically, so a setComment call during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String commentContent = null;
        Comment comment = mComment;
        String commentAvatar = null;
        String commentNickname = null;
        // 0x3 combines 0x1, set by setComment, with 0x2, set by invalidateAll. Either bit alone
        // triggers the update.
        long commentDirty = dirtyFlags & 0x3L;

        // When the comment is null, all three values stay null and are passed on as null, which
        // clears the row instead of keeping the previous item's text.
        if (commentDirty != 0L && comment != null) {
            commentContent = comment.getContent();
            commentAvatar = comment.getAvatar();
            commentNickname = comment.getNickname();
        }
        if (commentDirty != 0L) {
            TextViewBindingAdapter.setText(this.nicknameView, commentNickname);
            TextViewBindingAdapter.setText(this.contentView, commentContent);
            ImageLoader.loadImage(this.avatar, commentAvatar);
        }
    }
}
