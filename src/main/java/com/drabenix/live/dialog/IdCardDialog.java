/*
 * Asks the user to confirm ID card details passed in through the fragment arguments. The right
 * button posts an IdCardEvent with the name and number on the default EventBus and then closes.
 * The left button only closes. The dialog returns nothing to its caller; the values leave only
 * through that event.
 */
package com.drabenix.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.TwoButtonBinding;

import event.IdCardEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认修改
 */
public class IdCardDialog extends BaseDialogFragment<TwoButtonBinding> {

    private String idCardName;
    private String idCardNo;

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments, both values stay null, and confirming still posts an event carrying
        // nulls.
        if (args != null) {
            idCardName = args.getString("idcard_name");
            idCardNo = args.getString("idcard_no");
        }

        // Back presses and outside taps don't close the dialog, so the two buttons are its only
        // exits.
        setCancelable(false);
        binding.leftButton.setOnClickListener(view -> dismiss());
        binding.rightButton.setOnClickListener(view -> onConfirm(view));
    }

    private void onConfirm(View view) {
        IdCardEvent event = new IdCardEvent();
        event.setIdCardName(idCardName);
        event.setIdCardNo(idCardNo);
        EventBus.getDefault().post(event);

        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unregister_confirm;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

}
