/*
 * Shows shops, each row holding a nested two-column grid of its rooms. The first bind of a view
 * holder builds a RoomAdapter, a grid layout manager and spacing for the inner list, and caches
 * the adapter in the holder's tag. Later binds of the same holder only hand the new shop's rooms
 * to that cached adapter. The action button reports the shop at the bound position to the
 * enter-shop listener.
 */
package adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.bean.Room;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.mvvm.NoAnimItemAnimator;

import app.databinding.ShopItemBinding3;
import listener.OnEnterShopClickListener;

public class ShopAdapter2 extends BaseRecyclerAdapter<Shop> {

    private OnEnterShopClickListener enterShopListener;

    /**
     * One decoration instance is shared by every inner grid.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = 10;
            outRect.bottom = 40;

            // Odd adapter positions are right-column cells and even ones are left-column cells.
            // For example, position 3 gets left 15 and right 30, so outer edges get 30px and the
            // gap between two cells is 15 + 15 = 30px.
            if ((parent.getChildAdapterPosition(view) & 1) == 1) {
                outRect.right = 30;
                outRect.left = 15;
            } else {
                outRect.right = 15;
                outRect.left = 30;
            }
        }
    };

    public ShopAdapter2(Context context) {
        super(context);
    }

    private void onShopClick(final int position, View view) {
        if (this.enterShopListener != null) {
            this.enterShopListener.onEnterShopClick(items.get(position));
        }
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        ShopItemBinding3 binding = (ShopItemBinding3) holder.getBinding();
        binding.setShop(items.get(position));
        binding.actionButton.setOnClickListener(view -> this.onShopClick(position, view));
        // A null tag marks a fresh holder, so this setup runs once per holder rather than once per
        // bind.
        if (holder.getTag() == null) {
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            BaseRecyclerAdapter<Room> adapter = new RoomAdapter(context, items.get(position).getRoom());
            holder.setTag(adapter);
            // Passes the outer adapter's activity down to the inner one.
            adapter.setActivity(activity);
            binding.productList.setAdapter(adapter);
            binding.productList.setLayoutManager(layoutManager);
            binding.productList.setItemAnimator(new NoAnimItemAnimator());
            // Prevents the shared decoration from being added twice to the same inner list.
            if (binding.productList.getItemDecorationCount() == 0) {
                binding.productList.addItemDecoration(itemDecoration);
            }
        } else {
            // The tag is a RoomAdapter here, stored by the branch above.
            RoomAdapter brvAdapter = ((RoomAdapter) holder.getTag());
            brvAdapter.setItems(items.get(position).getRoom());
        }

        binding.executePendingBindings();
    }

    public void setListener(OnEnterShopClickListener listener) {
        this.enterShopListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shop_room;
    }
}
