/*
 * Builds the four-page main pager and keeps the bottom tab texts highlighted in step with the
 * current page. On start it may show a real-name prompt, and it runs an update check. Page swipes
 * and tab clicks both end in selectTab, which selects the tab whose tag matches the page index.
 */
package com.drabenix.live.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.live.R;
import com.drabenix.live.activity.main.MainViewModel;
import com.drabenix.live.dialog.RealNameTipDialog;
import com.drabenix.live.fragment.HomeFragment;
import com.drabenix.live.fragment.LiveFragment;
import com.drabenix.live.fragment.MineFragment;
import com.drabenix.live.fragment.SquareFragment;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.update.MyUpdateUtils;
import com.drabenix.live.widget.StrokeGradientText;

import java.util.ArrayList;

import adapter.MainPagerAdapter;

import app.databinding.MainTabBinding;

/**
 * Main screen: four tabs (home, live, square, mine) in a ViewPager. Reached from the welcome
 * screen, both logins and "browse only"; a second back press within a second leaves the app.
 */
public class MainActivity extends BaseActivity<MainTabBinding> {

    private final MainViewModel viewModel = new MainViewModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView2() {
        backConfirmEnabled = true;
        // attachView comes before addObserver because Lifecycle at once replays to a new observer
        // the events up to the current state, and those callbacks may need the view.
        viewModel.attachView(this);
        getLifecycle().addObserver(viewModel);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new LiveFragment());
        fragments.add(new SquareFragment());
        fragments.add(new MineFragment());
        binding.pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // All pages stay alive: the tab fragments add their child fragments in initView, which
        // would run again (and add them twice) if a page's view were destroyed and rebuilt.
        binding.pager.setOffscreenPageLimit(fragments.size() - 1);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        binding.setTab(new TabItem());
        binding.pager.setCurrentItem(0);
        // selectTab is called directly so the first tab is highlighted even if the pager reports
        // no page change for the page it already shows.
        selectTab(0);

        // Logged in but no ID card bound: ask for the real-name verification (anti-addiction).
        if (AppStorage.hasToken() && !AppStorage.isIdCardBinding()) {
            new RealNameTipDialog().showWithTag(getSupportFragmentManager());
        }
        MyUpdateUtils.checkUpdate(this, true);
    }

    /** Each tab text carries its page index as its view tag ("0".."3"). */
    private void selectTab(int index) {
        String tag = String.valueOf(index);
        StrokeGradientText[] tabs = {binding.tab1Text, binding.tab2Text, binding.tab3Text, binding.tab4Text};
        for (StrokeGradientText tab : tabs) {
            // Example: index 2 gives the tag string "2", so only the tab whose tag equals "2" is
            // selected and the other three are cleared. A tab without a tag is never selected.
            tab.setSelected(tag.equals(tab.getTag()));
        }
    }

    /** Click handler of the tab texts (binding variable "tab"). */
    public class TabItem {

        public void onTabClick(int index) {
            // The direct selectTab covers a click on the tab already shown, for which ViewPager
            // sends no onPageSelected; for other tabs the highlight is simply applied twice.
            binding.pager.setCurrentItem(index);
            selectTab(index);
        }
    }
}
