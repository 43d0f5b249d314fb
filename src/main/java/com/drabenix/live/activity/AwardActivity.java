/*
 * Lists won prizes in two tabs and lets the user select some and order them shipped. The list
 * fragments post an AwardSelectEvent for each change; this activity mirrors the selected items in
 * selectedAwards and keeps the select-all icon and label in step. Submitting fewer than three
 * items first asks through ConfirmDialog2, whose onConfirm calls submitOrder. The order carries
 * the prize ids and the stored address, and a successful reply opens OrderAddressDialog. An
 * AwardUpdatedEvent clears the mirrored selection.
 */
package com.drabenix.live.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.MainPagerAdapter;

import app.databinding.AwardActivityBinding;

import com.drabenix.live.R;
import com.drabenix.live.bean.Address;
import com.drabenix.live.bean.Award;
import com.drabenix.live.dialog.ConfirmDialog2;
import com.drabenix.live.dialog.OrderAddressDialog;
import com.drabenix.live.fragment.AwardListFragment;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.OrderResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;

import callback.DataCallback;

import java.util.ArrayList;
import java.util.TreeMap;

import event.AwardSelectEvent;
import event.AwardUpdatedEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class AwardActivity extends BaseActivity<AwardActivityBinding> implements DataCallback<Object>, ViewSwitcher.ViewFactory {

    /**
     * Mirror of the selected prizes, changed only by the event handlers, and it never holds the
     * same award twice.
     */
    private ArrayList<Award> selectedAwards;
    /**
     * Only the first tab's fragment is kept, so select-all acts on that tab alone.
     */
    private AwardListFragment awardListFragment;

    private void submitOrder() {
        // TreeMap keeps the keys in sorted order, so they reach RequestParams.buildSignedBody in a
        // fixed order.
        TreeMap<String, Object> orderMap = new TreeMap<>();
        ArrayList<String> ids = new ArrayList<>();

        for (Award a : selectedAwards)
            ids.add(a.get_id());
        orderMap.put("grabs", ids);
        // With no stored address, the order is sent without an "address" entry.
        Address address = AppStorage.getAddress();
        if (address != null) {
            TreeMap<String, Object> addressMap = new TreeMap<>();
            addressMap.put("province", address.getProvince());
            addressMap.put("city", address.getCity());
            addressMap.put("district", address.getDistrict());
            addressMap.put("name", address.getName());
            addressMap.put("mobile", address.getMobile());
            addressMap.put("place", address.getPlace());
            orderMap.put("address", addressMap);
        }

        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("order", orderMap);
        ApiRequests.createOrder(RequestParams.buildSignedBody(params), new BaseObserver<OrderResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                ToastUtil.showShortToast("下单异常");
            }
            @Override
            public void onNext(@NonNull OrderResp order) {
                super.onNext(order);
                // Only an ok reply opens the address dialog, which gets the whole response as a
                // parcelable argument.
                if (order.isOk()) {
                    OrderAddressDialog dialog = new OrderAddressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("response", order);
                    dialog.setArguments(bundle);
                    dialog.showWithTag(getSupportFragmentManager());
                }
            }
        });
    }

    private void updateSelectAllText(String text) {
        // The current child is always a TextView, because makeView is the switcher's factory.
        TextView v = (TextView) binding.textSwitcher.getCurrentView();
        String old = v.getText().toString();
        // Skipping unchanged text avoids replaying the fade for a label that stays the same.
        if (old.equals(text)) return;
        binding.textSwitcher.setText(text);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_award; }

    @Override
    protected void initView2() {
        binding.setAward(new AwardHandler());
        binding.divider.getLayoutParams().height = getStatusBarHeight2();
        binding.divider.invalidate();
        selectedAwards = new ArrayList<>();

        awardListFragment = new AwardListFragment();
        // Tab 0 lists type 2000 and tab 1 type 1000, in the order of the award_titles array.
        awardListFragment.setAwardType(2000);
        AwardListFragment awardListFragment2 = new AwardListFragment();
        awardListFragment2.setAwardType(1000);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(awardListFragment);
        fragments.add(awardListFragment2);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(getResources().getStringArray(R.array.award_titles));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While swiping away from the first tab, the content slides down in step with the
                // swipe. With a 140 px tall contentLayout and an offset of 0.5 it moves 70 px. On
                // any later page it stays at 70 dp.
                if (position == 0) {
                    int offset = (int) (binding.contentLayout.getHeight() * positionOffset);
                    binding.contentLayout.setTranslationY(offset);
                } else binding.contentLayout.setTranslationY(dpToPx(70.0F));
            }
            @Override
            public void onPageSelected(int position) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        binding.textSwitcher.setFactory(this);
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // The fade-in starts 100 ms into the 200 ms fade-out, so the old and new labels cross
        // briefly.
        in.setStartOffset(100);
        in.setDuration(200);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        out.setDuration(200);
        binding.textSwitcher.setInAnimation(in);
        binding.textSwitcher.setOutAnimation(out);
        // Sets the first label without running the animations.
        binding.textSwitcher.setCurrentText("全选");
    }

    @Override
    protected boolean useEventBus() { return true; }

    @Override
    protected boolean isLightSystemUi() { return true; }

    @Override
    public void onCancel(Object arg) {
    }

    @Override
    public void onConfirm(Object arg) {
        submitOrder();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(this);
        textView.setTextSize(12);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return textView;
    }

    public class AwardHandler {
        public void onBackClick() { finish(); }
        public void onSelectAllClick() {
            // The icon's selected state decides which way select-all goes, and the fragment is
            // told to select or clear every item.
            if (binding.imageView.isSelected()) {
                binding.imageView.setSelected(false);
                awardListFragment.selectAll(false);
            } else {
                binding.imageView.setSelected(true);
                awardListFragment.selectAll(true);
            }
        }

        public void onSubmitClick() {
            // 500ms 内的重复点击不处理
            if (System.currentTimeMillis() - lastBackPressTime > 500) {
                if (selectedAwards.size() <= 0) ToastUtil.showShortToast("请先选择要发货的奖品");
                else if (selectedAwards.size() < 3) {
                    new ConfirmDialog2.Builder<>()
                            .setTitle("提示")
                            .setMessage("娃娃满三个可以享受包邮服务哦！")
                            .setNegativeText("我在想想")
                            .setPositiveText("立即下单")
                            .setListener(AwardActivity.this)
                            .build()
                            .showWithTag(getSupportFragmentManager());
                } else submitOrder();
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAwardSelected(AwardSelectEvent event) {
        if (event == null) return;
        Award award = event.getAward();
        if (award == null) return;
        if (award.isSelected()) {
            // contains and remove rely on Award.equals, so a repeated select event adds the item
            // only once.
            if (!selectedAwards.contains(award))
                selectedAwards.add(award);
        } else {
            selectedAwards.remove(award);
        }

        // Compares the count carried by the event with the mirror's size. For example, 3 against 3
        // items marks select-all active and shows the cancel label, while 4 against 3 shows the
        // plain select-all label.
        if (event.getSelectedCount() == selectedAwards.size()) {
            binding.imageView.setSelected(true);
            updateSelectAllText("取消全选");
        } else {
            binding.imageView.setSelected(false);
            updateSelectAllText("全选");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearSelectAward(AwardUpdatedEvent event) {
        // Resets only the mirror and the select-all controls here.
        selectedAwards.clear();
        binding.imageView.setSelected(false);
        updateSelectAllText("全选");
    }
}
