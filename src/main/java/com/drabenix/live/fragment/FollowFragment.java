/*
 * Runs a two-tab screen that pairs a ViewPager with two tab labels; page 0 holds a
 * RoomListFragment and page 1 a ShopListFragment, both created with 1000. Tab clicks and page
 * swipes both go through onTabClick. That method updates the selected and enabled state of each
 * label, animates their text sizes and moves the pager, so the labels and pages stay in step.
 */
package com.drabenix.live.fragment;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;

import adapter.MainPagerAdapter;

import java.util.ArrayList;

import app.databinding.FollowFragmentBinding;

public class FollowFragment extends BaseFragment<FollowFragmentBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView() {
        // The divider takes the status bar's height, so the content below it starts under the
        // status bar.
        mBinding.viewDivider.getLayoutParams().height = getStatusBarHeight2();
        mBinding.viewDivider.invalidate();
        mBinding.setClickHandler(new ClickHandler());
        // Tab 1 starts selected to match the pager's first page.
        mBinding.textTab1.setSelected(true);
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        RoomListFragment roomListFragment = new RoomListFragment(1000);
        ShopListFragment shopListFragment = new ShopListFragment(1000);
        fragmentList.add(roomListFragment);
        fragmentList.add(shopListFragment);

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList);
        mBinding.pagerContent.setAdapter(pagerAdapter);
        mBinding.pagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe reuses the click path. Calling setCurrentItem with the page that is
                // already current does not fire onPageSelected again, so this does not loop.
                onTabClick(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onTabClick(int tab) {
        mBinding.textTab1.setSelected(tab == 0);
        mBinding.textTab2.setSelected(tab == 1);

        // The selected label is disabled and the other one enabled, so only the unselected tab
        // responds to taps. For example, on tab 0 only textTab2 is enabled.
        mBinding.textTab1.setEnabled(tab == 1);
        mBinding.textTab2.setEnabled(tab == 0);

        textSizeScaleAnimation(tab);

        mBinding.pagerContent.setCurrentItem(tab, true);
    }

    public class ClickHandler {
        public void onTab(int tab) {
            onTabClick(tab);
        }
    }

    /**
     * tab动画变化
     *
     * @param tab 位置
     */
    private void textSizeScaleAnimation(int tab) {
        ObjectAnimator objectAnimator;
        ObjectAnimator objectAnimator2;
        // For tab 0, textTab1 grows from 16 to 24 and textTab2 shrinks from 24 to 16; any other
        // value does the reverse. Both animations run together over 200ms, calling each TextView's
        // setTextSize with values in sp.
        if (tab == 0) {
            objectAnimator = ObjectAnimator.ofFloat(mBinding.textTab1, "textSize", 16, 24);
            objectAnimator2 = ObjectAnimator.ofFloat(mBinding.textTab2, "textSize", 24, 16);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(mBinding.textTab1, "textSize", 24, 16);
            objectAnimator2 = ObjectAnimator.ofFloat(mBinding.textTab2, "textSize", 16, 24);
        }
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());

        objectAnimator.setDuration(200);
        objectAnimator2.setDuration(200);
        objectAnimator.start();
        objectAnimator2.start();
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}
