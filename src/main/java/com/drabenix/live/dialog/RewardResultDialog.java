/*
 * Shows a non-cancelable, centered result card built from values given through the setters: count,
 * showBonus, extraValue, and the bonuses and rewards maps. initView reads all of them once, so the
 * setters must run before the view is built, and both maps must be non-null. The card dismisses
 * itself after 20 seconds. Through EventBus, a SettlementResetEvent marks it settled and shows the
 * close button, and a ReconnectFailEvent shows a toast and closes it.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import databinding.RewardResultBinding;

import com.bumptech.glide.Glide;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import java.util.Locale;
import java.util.Map;

import event.ReconnectFailEvent;
import event.SettlementResetEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 中奖信息界面
 */

public class RewardResultDialog extends BaseDialogFragment<RewardResultBinding> {
    
    /* data */
    private boolean showBonus;
    /**
     * Maps an item type to a count. bonuses uses keys 200–205 and rewards uses keys 0–5; any other
     * key, or any count of 0 or less, is skipped in initView.
     */
    private Map<Integer, Integer> rewards, bonuses;
    private Integer extraValue;
    /**
     * Formatted into the game_position string for countText.
     */
    private Integer count;
    
    public void setShowBonus(boolean showBonus) {
        this.showBonus = showBonus;
    }
    
    public void setRewards(Map<Integer, Integer> rewards) {
        this.rewards = rewards;
    }
    
    public void setCount(Integer integer) {
        count = integer;
    }
    
    public void setBonuses(Map<Integer, Integer> bonuses) {
        this.bonuses = bonuses;
    }
    
    public void setExtraValue(Integer extraValue) {
        this.extraValue = extraValue;
    }
    
    @Override
    protected boolean needEventBus() {
        return true;
    }
    
    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }
    
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_halloween_settled;
    }
    
    @Override
    protected void initView() {
        // With back and outside touch disabled, the card closes only through the close button, the
        // 20-second timer or a ReconnectFailEvent.
        setCancelable(false);
        // 20s
        postDelayOnRoot(this::dismiss, 20000);
        
        binding.closeButton.setOnClickListener(v->dismiss());
        
        binding.countText.setText(getString(R.string.game_position, count));
        binding.nicknameText.setText(AppStorage.getNickname());
        Glide.with(this).asBitmap()
           .load(AppStorage.getAvatar())
           .error(R.drawable.icon)
           .placeholder(R.drawable.icon)
           .into(binding.avatarImage);
        
        // extraLayout is shown only when showBonus is set, but extraText is filled in either case.
        binding.extraLayout.setVisibility(showBonus ? View.VISIBLE : View.GONE);
        binding.extraText.setText(String.format(Locale.CHINA, "+%d", extraValue));
        
        // 按道具类型显示数量
        if (bonuses.size() <= 0) {
            // An empty map shows the empty text. A non-empty map whose counts are all 0 or less
            // still hides the empty text and shows the layout with no items.
            binding.emptyBonusText.setVisibility(View.VISIBLE);
            binding.bonusLayout.setVisibility(View.GONE);
        } else {
            binding.emptyBonusText.setVisibility(View.GONE);
            binding.bonusLayout.setVisibility(View.VISIBLE);
            for (int key : bonuses.keySet()) {
                // Values are unboxed, so a null count in the map throws NullPointerException.
                int value = bonuses.get(key);
                // Example: {200=3, 203=0} shows "3" in item200Text and leaves item203Text in its
                // layout state.
                if (value <= 0) continue;
                switch (key) {
                    case 200:
                        binding.item200Text.setVisibility(View.VISIBLE);
                        binding.item200Text.setText(String.valueOf(value));
                        break;
                    case 201:
                        binding.item201Text.setVisibility(View.VISIBLE);
                        binding.item201Text.setText(String.valueOf(value));
                        break;
                    case 202:
                        binding.item202Text.setVisibility(View.VISIBLE);
                        binding.item202Text.setText(String.valueOf(value));
                        break;
                    case 203:
                        binding.item203Text.setVisibility(View.VISIBLE);
                        binding.item203Text.setText(String.valueOf(value));
                        break;
                    case 204:
                        binding.item204Text.setVisibility(View.VISIBLE);
                        binding.item204Text.setText(String.valueOf(value));
                        break;
                    case 205:
                        binding.item205Text.setVisibility(View.VISIBLE);
                        binding.item205Text.setText(String.valueOf(value));
                        break;
                }
            }
        }
        
        // 按奖励类型显示数量
        if (rewards.size() <= 0) {
            binding.emptyRewardText.setVisibility(View.VISIBLE);
            binding.rewardLayout.setVisibility(View.GONE);
        } else {
            binding.emptyRewardText.setVisibility(View.GONE);
            binding.rewardLayout.setVisibility(View.VISIBLE);
            for (int key : rewards.keySet()) {
                int val = rewards.get(key);
                if (val <= 0) continue;
                String str;
                // Amounts from 100000 up use the reward_value_max string instead: 99999 is
                // formatted through reward_value, while 100000 is not.
                if (val < 100000) str = getString(R.string.reward_value, val);
                else str = getString(R.string.reward_value_max);
                switch (key) {
                    case 0:
                        binding.reward0Text.setVisibility(View.VISIBLE);
                        binding.reward0Text.setText(str);
                        break;
                    case 1:
                        binding.reward1Text.setVisibility(View.VISIBLE);
                        binding.reward1Text.setText(str);
                        break;
                    case 2:
                        binding.reward2Text.setVisibility(View.VISIBLE);
                        binding.reward2Text.setText(str);
                        break;
                    case 3:
                        binding.reward3Text.setVisibility(View.VISIBLE);
                        binding.reward3Text.setText(str);
                        break;
                    case 4:
                        binding.reward4Text.setVisibility(View.VISIBLE);
                        binding.reward4Text.setText(str);
                        break;
                    case 5:
                        binding.reward5Text.setVisibility(View.VISIBLE);
                        binding.reward5Text.setText(str);
                        break;
                }
            }
        }
    }
    
    /**
     * Delivered on the main thread, so the binding can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettleResult(SettlementResetEvent ignored) {
        binding.statusText.setText(R.string.settle_done);
        binding.closeButton.setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows the toast before dismissing; RewardResultDialog and WaitingDialog2 both close on this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectFail(ReconnectFailEvent ignored) {
        ToastUtil.showShortToast("失去连接");
        dismiss();
    }
}
