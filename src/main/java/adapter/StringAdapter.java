/*
 * Shows each String in an item_text row. Every bind sets the text, a 30 dp height and an opaque
 * black text colour.
 */
package adapter;

import android.content.Context;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import app.databinding.SingleTextBinding;

/**
 * Plain text list adapter.
 */
public class StringAdapter extends BaseRecyclerAdapter<String>{
    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text;
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, int position) {
        SingleTextBinding binding = (SingleTextBinding) holder.getBinding();
        binding.titleText.setText(items.get(position));
        // The height is written into the existing layout params. The new value takes effect on the
        // next layout pass; invalidate only requests a redraw.
        binding.titleText.getLayoutParams().height = dpToPx(30);
        binding.titleText.invalidate();
        binding.titleText.setTextColor(0xff000000);
        binding.executePendingBindings();
    }
}
