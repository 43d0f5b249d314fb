/*
 * Shows one shop received from the launching screen, together with the rooms that belong to it.
 * initView2 reads the shop and builds a one-page pager adapter around a RoomListFragment for the
 * shop's id. It then hands the shop, the adapter and a ShopActions instance to the layout binding.
 * ShopActions closes the screen, opens the follow dialog, or expands and collapses the
 * description.
 */
package com.drabenix.live.activity;

import androidx.fragment.app.Fragment;

import com.drabenix.live.R;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.dialog.FollowDialog;
import com.drabenix.live.fragment.RoomListFragment;
import com.drabenix.live.mvvm.BaseActivity;

import java.util.ArrayList;

import adapter.MainPagerAdapter;

import app.databinding.ShopFragmentBinding;

/**
 * Shop page: the shop card (name, icon, rating, description) above the rooms of this shop.
 * Opened from the shop lists with the Parcelable extra "shop".
 */
public class ShopActivity extends BaseActivity<ShopFragmentBinding> {

    private Shop shop;
    /**
     * False at start, which matches the two-line limit set in initView2; each toggleExpand call
     * flips it.
     */
    private boolean expanded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }


    @Override
    protected void initView2() {
        // The divider takes the height that getStatusBarHeight2() returns, before the content
        // below it is laid out.
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        // This extra is required: shop.get_id() below dereferences it, so a launch without it
        // throws a NullPointerException.
        shop = getIntent().getParcelableExtra("shop");

        // The shop's rooms: the all-rooms list filtered by the shop's tag id.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new RoomListFragment(1001, shop.get_id()));
        // The adapter wraps the single fragment and reaches the layout through setPresenter below.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        binding.setShop(shop);
        binding.setPresenter(adapter);
        binding.setClickHandler(new ShopActions());
        // The description starts collapsed; toggleExpand shows it in full.
        binding.subtitleText.setMaxLines(2);
    }

    /** Click handler of the shop layout (binding variable "clickHandler"). */
    public class ShopActions {

        public void closeScreen() {
            finish();
        }

        /** Follow state of the shop, toggled inside the dialog (subscribe/follow|defollow type 1). */
        public void openPurchaseDialog() {
            // A new dialog is created on every tap and given the current shop before it is shown.
            FollowDialog dialog = new FollowDialog();
            dialog.setShop(shop);
            dialog.showWithTag(getSupportFragmentManager());
        }

        public void toggleExpand() {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the line limit, so one tap shows the full text and the next
            // tap returns it to two lines.
            binding.subtitleText.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
        }
    }
}
