/*
 * Shows a caller-supplied list of comments, passing each item to the item_comment row's data
 * binding and applying it immediately.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.Comment;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import java.util.List;

import app.databinding.CommentItemBinding;

public class CommentAdapter extends BaseRecyclerAdapter<Comment> {

    public CommentAdapter(Context context, List<Comment> items) {
        super(context, items);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        ((CommentItemBinding) holder.getBinding()).setComment(items.get(position));
        // Applying pending bindings right away keeps a recycled row from showing the previous
        // comment for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment;
    }
}
