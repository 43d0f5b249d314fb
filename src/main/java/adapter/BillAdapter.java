/*
 * Binds bill history rows through data binding, greying amounts whose change string starts with a
 * minus sign and setting the cover from a drawable resource id.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.bean.Bill;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;

import app.databinding.BillItemBinding;

public class BillAdapter extends BaseRecyclerAdapter<Bill> {

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, final int position) {
        BillItemBinding binding = (BillItemBinding) holder.getBinding();
        Bill bill = items.get(position);
        binding.setBill(bill);
        // Negative changes (leading "-") are grey and everything else is black; this is set on
        // every bind because rows are recycled.
        binding.amountText.setTextColor(Color.parseColor(bill.getOther().getChange().startsWith("-") ? "#bbbbbb" : "#000000"));
        binding.avatarImage.setImageResource(bill.getCoverimg());
        // Forces the binding to apply now, so a recycled row does not briefly show the previous
        // bill.
        holder.getBinding().executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_history;
    }
}
