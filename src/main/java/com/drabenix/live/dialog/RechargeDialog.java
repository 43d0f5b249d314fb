/*
 * Shows a centered dialog that back and outside touches cannot close. The avatar image dismisses
 * it and the stroke text opens ChargeActivity.
 */
package com.drabenix.live.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import app.databinding.StrokeLayoutBinding;

import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

public class RechargeDialog extends BaseDialogFragment<StrokeLayoutBinding> {
    @Override
    protected boolean needEventBus() {
        return false;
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
        return R.layout.dialog_vip_unique;
    }
    
    @Override
    protected void initView() {
        setCancelable(false);
        
        binding.avatarImage.setOnClickListener(v->dismiss());
        binding.strokeText.setOnClickListener(this::onChargeClick);
    }
    
    /**
     * Starts ChargeActivity from the dialog's context and then dismisses, so the dialog is not
     * left on screen behind the charge screen.
     */
    private void onChargeClick(View v) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ChargeActivity.class);
        startActivity(intent);
        dismiss();
    }
}
