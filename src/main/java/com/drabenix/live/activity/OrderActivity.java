/*
 * Order history screen: two OrderListFragment pages in a ViewPager linked to tabs, plus a back
 * icon that finishes the screen.
 */
package com.drabenix.live.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drabenix.live.R;
import com.drabenix.live.fragment.OrderListFragment;
import com.drabenix.live.mvvm.BaseActivity;

import adapter.MainPagerAdapter;

import java.util.ArrayList;

import app.databinding.TabPagerBinding;

public class OrderActivity extends BaseActivity<TabPagerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView2() {
        // The divider is sized to the status bar height so the toolbar sits below it.
        binding.pagerDivider.getLayoutParams().height = getStatusBarHeight2();
        binding.pagerDivider.invalidate();
        binding.toolbarIcon.setOnClickListener(this::onBackClick);
        OrderListFragment unpaidFragment = new OrderListFragment();
        // The first page lists order type 1000 and the second type 2000. The order_titles array
        // labels them in list order.
        unpaidFragment.setOrderType(1000);
        OrderListFragment paidFragment = new OrderListFragment();
        paidFragment.setOrderType(2000);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(unpaidFragment);
        list.add(paidFragment);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), list);
        adapter.setTitles(getResources().getStringArray(R.array.order_titles));
        binding.pager.setAdapter(adapter);
        binding.pager.setCurrentItem(0);
        // Linked after the adapter is set, so the tabs are built from its pages and titles.
        binding.tabs.setupWithViewPager(binding.pager);
    }
}
