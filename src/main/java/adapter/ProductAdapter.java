/*
 * Shows selectable charge products. The first bind of position 0 reports that product once as the
 * default. A tap reports the product, makes it the only selected one and redraws every row.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.Product;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import app.databinding.ProductItemBinding;

public class ProductAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * Keeps the default report to a single call even when position 0 is rebound.
     */
    private boolean autoSelected;

    public ProductAdapter(Context context) {
        super(context);
    }

    private void onProductClick(final Product product, final int position, View v) {
        // With no listener, a tap changes nothing, not even the selection.
        if (listener != null) {
            listener.onRecyclerItemClick(product, position);
            for (Product item : items) {
                item.setSelected(false);
            }
            product.setSelected(true);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        ProductItemBinding binding = (ProductItemBinding) holder.getBinding();
        final Product product = items.get(position);
        binding.setProduct(product);
        // Reflects the stored flag, so the selected look follows the data rather than the recycled
        // view.
        binding.root.setSelected(product.isSelected());
        if (position == 0 && !autoSelected) {
            listener.onRecyclerItemClick(product, position);
            autoSelected = true;
        }
        binding.getRoot().setOnClickListener(v -> onProductClick(product, position, v));
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_charge;
    }
}
