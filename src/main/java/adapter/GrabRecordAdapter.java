/*
 * Binds each grab record to the item_grab_record row through data binding and applies it at once.
 */
package adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.GrabRecord;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import app.databinding.GrabRecordItemBinding;

public class GrabRecordAdapter extends BaseRecyclerAdapter<GrabRecord> {

    public GrabRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        GrabRecord record = items.get(position);
        GrabRecordItemBinding binding = (GrabRecordItemBinding) holder.getBinding();
        binding.setRecord(record);
        // Applying now keeps recycled rows from showing stale content during fast scrolling.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_grab_record;
    }
}
