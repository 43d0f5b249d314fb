/*
 * Hosts a ShopRoomListFragment for one game category and passes it the type and subtype taken from
 * the intent.
 */
package com.drabenix.live.activity;

import com.drabenix.live.R;
import com.drabenix.live.fragment.ShopRoomListFragment;
import com.drabenix.live.mvvm.BaseActivity;

import app.databinding.ShopCardBinding;

/**
 * Shops of one game category together with their machines. Opened from the home category buttons
 * with the int extras "room_type" and "room_subtype" (missing extras are sent as 0).
 */
public class ShopRoomActivity extends BaseActivity<ShopCardBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_room;
    }


    @Override
    protected void initView2() {
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        // Tapping the cover image closes the screen.
        binding.coverImage.setOnClickListener(v -> finish());

        // The filters must be set before the fragment initialises: its init sends the request.
        ShopRoomListFragment fragment = new ShopRoomListFragment();
        // An absent extra reads as 0, so the fragment gets 0 for that filter.
        fragment.setRoomType(getIntent().getIntExtra("room_type", 0));
        fragment.setRoomSubtype(getIntent().getIntExtra("room_subtype", 0));
        showFragment(R.id.container, fragment);
    }
}
