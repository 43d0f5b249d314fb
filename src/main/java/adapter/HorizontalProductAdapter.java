/*
 * Shows selectable product cards whose width depends on a layout mode set by the caller. The first
 * bind of position 0 reports that product to the listener once, as a default choice. A tap reports
 * the product, moves the selected flag to it and redraws the list.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.Product;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import app.databinding.ProductBinding;

public class HorizontalProductAdapter extends BaseRecyclerAdapter<Product> {

    private boolean autoSelected;
    /**
     * 1 stretches cards to the parent width, 2 fixes them at 100dp, and any other value keeps the
     * width from the layout; set it before rows are bound.
     */
    private int layoutMode;

    public HorizontalProductAdapter(Context context) {
        super(context);
    }

    private void onProductClick(final Product product, final int position, View v) {
        if (listener != null) {
            listener.onRecyclerItemClick(product, position);
            // Clearing every flag first leaves only the tapped product selected before the full
            // refresh.
            for (Product item : items) {
                item.setSelected(false);
            }
            product.setSelected(true);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        ProductBinding binding = (ProductBinding) holder.getBinding();
        final Product product = items.get(position);
        binding.setProduct(product);
        binding.rootLayout.setSelected(product.isSelected());
        if (layoutMode == 1) {
            binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (layoutMode == 2) {
            binding.getRoot().getLayoutParams().width = dpToPx(100);
        }
        // The flag makes this fire once per adapter rather than each time position 0 is rebound
        // after scrolling; it does not set the product's selected flag.
        if (position == 0 && !autoSelected) {
            listener.onRecyclerItemClick(product, position);
            autoSelected = true;
        }

        binding.rootLayout.setOnClickListener(v -> onProductClick(product, position, v));
        binding.executePendingBindings();
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_charge_game;
    }
}
