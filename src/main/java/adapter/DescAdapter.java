/*
 * Shows a list of description strings, each bound as the desc variable of the item_image row
 * layout.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import java.util.List;

import app.databinding.ItemDescBinding;

public class DescAdapter extends BaseRecyclerAdapter<String> {

    public DescAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        ((ItemDescBinding) holder.getBinding()).setDesc(items.get(position));
        // Executed immediately so the text is in place before the row is drawn.
        holder.getBinding().executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_image;
    }
}
