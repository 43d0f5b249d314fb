/*
 * Row holder that keeps the data binding whose root it wraps. It also carries a free-form tag for
 * marking a row, and the tag lasts as long as the holder, across rebinds.
 */
package com.drabenix.live.mvvm;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    // 额外添加一个自定义标记
    private Object tag;

    public BindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
