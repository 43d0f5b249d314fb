/*
 * Hosts the address list fragment under a status-bar spacer and remembers which screen opened it,
 * taken from the "from" extra. It also opens EditAddressActivity with type 1000 when the user adds
 * a new address.
 */
package com.drabenix.live.activity;

import android.content.Intent;

import app.databinding.ActivityAddressBinding;

import com.drabenix.live.R;
import com.drabenix.live.fragment.AddressListFragment;
import com.drabenix.live.mvvm.BaseActivity;

public class AddressActivity extends BaseActivity<ActivityAddressBinding> {

    public class AddressHandler {
        public void onBackClick() { finish(); }
        public void onAddClick() {
            Intent intent = new Intent();
            intent.setClass(AddressActivity.this, EditAddressActivity.class);
            intent.putExtra("type", 1000);
            startActivity(intent);
        }
    }

    /**
     * Exposed through getFromSource. It falls back to 1000 when the launching intent has no "from"
     * extra.
     */
    private int fromSource;
    public int getFromSource() { return fromSource; }

    @Override
    protected int getLayoutId() { return R.layout.activity_address; }

    @Override
    protected void initView2() {
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        binding.setAddress(new AddressHandler());

        // Read before showFragment, so the value is already set when the fragment is added.
        fromSource = getIntent().getIntExtra("from", 1000);
        showFragment(R.id.container, new AddressListFragment());
    }

    @Override
    protected boolean useEventBus() { return false; }
}
