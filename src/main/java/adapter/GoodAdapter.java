/*
 * Binds goods rows: it rounds the cover image corners to 8dp, shows the doll style text only when
 * one exists, then applies the data binding.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.Doll;
import com.drabenix.live.bean.Good;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.ImageLoader;

import app.databinding.GoodBinding;

public class GoodAdapter extends BaseRecyclerAdapter<Good> {

    public GoodAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        GoodBinding binding = (GoodBinding) holder.getBinding();
        ImageLoader.setCornerRadius(binding.coverImage, dpToPx(8));
        Good good = items.get(position);
        Doll doll = good.getDoll();
        // TextUtils.isEmpty treats null and "" alike. Both branches set visibility because a
        // recycled row may still carry the other state.
        if (TextUtils.isEmpty(doll.getDollStyle())) {
            binding.countText.setVisibility(View.GONE);
        } else {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(doll.getDollStyle());
        }
        binding.setGood(good);
        holder.getBinding().executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_good;
    }
}
