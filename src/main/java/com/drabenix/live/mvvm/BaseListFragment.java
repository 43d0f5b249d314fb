/*
 * Base for pull-to-refresh list screens built on a fixed recycler layout. initView shows the empty
 * state, turns off load-more, wires pull-down and tapping the empty view to refresh() and pull-up
 * to loadMore(), sets the subclass's layout manager and tip resources, and then calls init().
 * After the first resume, each later resume calls refresh() unless needRefreshOnResume() returns
 * false. Subclasses switch between setPageNoData and setPageShowData after loading; both also end
 * any running refresh or load-more animation.
 */
package com.drabenix.live.mvvm;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBinding;
import com.drabenix.live.R;

public abstract class BaseListFragment extends BaseFragment<RefreshListBinding> {

    public static final int TYPE_FOLLOW = 1000;
    public static final int TYPE_ALL = 1001;
    public static final int TYPE_NO_DATA = 1002;

    /**
     * False until the first onResume, so the initial resume does not trigger a refresh on top of
     * whatever init() loads.
     */
    private boolean initialized;
    protected int listType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    @DrawableRes
    protected int getTipIcon() {
        return R.drawable.icon_blank_data;
    }

    @StringRes
    protected int getTipText() {
        return R.string.no_data;
    }

    @Override
    protected void initView() {
        // The page starts in the empty state, and load-more stays off until a subclass enables it,
        // for example after a first page of data arrives.
        setPageNoData();
        setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(layout -> refresh());
        mBinding.refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        mBinding.noDataLayout.setOnClickListener(view -> refresh());
        mBinding.recyclerView.setLayoutManager(getLayoutManager());
        mBinding.recyclerView.setItemAnimator(new NoAnimItemAnimator());
        mBinding.tipIcon.setImageResource(getTipIcon());
        mBinding.tipText.setText(getTipText());
        init();
    }

    protected abstract void init();

    protected abstract void loadMore();

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Worked example: the first resume only sets the flag; returning from another screen later
        // calls refresh().
        if (!initialized) {
            initialized = true;
        } else if (needRefreshOnResume()) {
            refresh();
        }
    }

    protected boolean needRefreshOnResume() {
        return true;
    }

    protected abstract void refresh();

    protected void setEnableLoadMore(boolean enable) {
        mBinding.refreshLayout.setEnableLoadMore(enable);
    }

    protected void setEnableRefresh(boolean enable) {
        mBinding.refreshLayout.setEnableRefresh(enable);
    }

    protected void setPageNoData() {
        mBinding.noDataLayout.setVisibility(View.VISIBLE);
        mBinding.refreshLayout.setVisibility(View.GONE);
        // The indicators stop after a 500 ms delay instead of at once; it is safe to call these
        // when no refresh or load-more is running.
        mBinding.refreshLayout.finishRefresh(500);
        mBinding.refreshLayout.finishLoadMore(500);
    }

    protected void setPageShowData() {
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.refreshLayout.finishRefresh(500);
        mBinding.refreshLayout.finishLoadMore(500);
    }
}
