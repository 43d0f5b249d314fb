/*
 * Generic data-binding adapter. onCreateViewHolder inflates getLayoutId into a BindingViewHolder,
 * and onBindViewHolder connects a root-view click to the listener before handing the row to the
 * subclass's onBindItem. Items live in one list that setItems replaces and addItems appends to,
 * each followed by a full notifyDataSetChanged.
 */
package com.drabenix.live.mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    protected final String TAG = getClass().getSimpleName();
    protected List<T> items;
    protected final Context context;
    protected OnRecyclerItemClickListener<T> listener;
    protected long createTime;
    /**
     * Root of the most recently created holder, used only by postDelayed.
     */
    private View lastItemView;
    protected FragmentActivity activity;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Keeps the caller's list by reference, so later outside edits show up once notified.
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.createTime = System.currentTimeMillis();
    }

    private void dispatchItemClick(final int position, final View view) {
        // Items that are null are ignored. The listener is non-null here because the click is set
        // only when a listener exists.
        if (items.get(position) != null) {
            T item = items.get(position);
            listener.onRecyclerItemClick(item, position);
        }
    }

    /**
     * Creates the list first if setItems had set it to null.
     */
    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    protected int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    protected abstract void onBindItem(@NonNull BindingViewHolder holder, int position);

    @LayoutRes
    protected abstract int getLayoutId();

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        if (binding != null && listener != null) {
            // The click reports the position from this bind, so a row must be rebound after list
            // changes to report its current index. A listener set after binding reaches only rows
            // bound later.
            binding.getRoot().setOnClickListener(v -> dispatchItemClick(position, v));
        }
        onBindItem(holder, position);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        lastItemView = binding.getRoot();
        return new BindingViewHolder(binding);
    }

    protected void postDelayed(Runnable action, long delay) {
        // Needs at least one created holder, since lastItemView is null until then.
        lastItemView.postDelayed(action, delay);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(OnRecyclerItemClickListener<T> listener) {
        this.listener = listener;
    }
}
