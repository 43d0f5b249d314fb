/*
 * Shows a non-cancelable, centered waiting dialog. It displays the amount given through setAmount,
 * formatted with game_position, and closes when a SettlementResetEvent arrives on the main thread.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import app.databinding.UserInfoBinding2;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import event.SettlementResetEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 结算等待界面
 */

public class SettlingDialog extends BaseDialogFragment<UserInfoBinding2> {
    /**
     * Must be set before the view is built: initView reads it once, so later calls to setAmount
     * are not shown.
     */
    private int amount;
    
    public void setAmount(int amount) {
        this.amount = amount;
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
        return R.layout.dialog_halloween_settling;
    }
    
    @Override
    protected void initView() {
        setCancelable(false);
        binding.timeText.setText(getString(R.string.game_position, amount));
    }
    
    /**
     * RewardResultDialog also subscribes to this event, so a single post closes this dialog and
     * marks that card as settled if both are registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettled(SettlementResetEvent ignored) {
        dismiss();
    }
}
