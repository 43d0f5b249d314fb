/*
 * Collects a name and an 18-character ID card number in a non-cancelable dialog and passes them on
 * to IdCardDialog. Both edit fields share this class as their TextWatcher, so afterTextChanged
 * re-evaluates the pair after every edit and enables confirm only while both fields are non-empty.
 * onConfirmClick repeats those checks, adds the length rule, then opens IdCardDialog with the
 * values in its arguments and closes itself.
 */
package com.drabenix.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.ToastUtil;

import app.databinding.RechargeBindingBase;

public class IdCardInputDialog extends BaseDialogFragment<RechargeBindingBase> implements TextWatcher {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unregister_info;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.nameInput.addTextChangedListener(this);
        binding.idCardInput.addTextChangedListener(this);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads both fields instead of the Editable s, because the same watcher is attached to both
     * inputs and s may be either one. The grey text color goes with the disabled state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = binding.nameInput.getText().toString();
        String idCard = binding.idCardInput.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
            binding.confirmButton.setTextColor(Color.WHITE);
            binding.confirmButton.setEnabled(true);
        } else {
            binding.confirmButton.setTextColor(Color.parseColor("#bbbbbb"));
            binding.confirmButton.setEnabled(false);
        }
    }

    private void onConfirmClick(View view) {
        String name = binding.nameInput.getText().toString();
        String idCard = binding.idCardInput.getText().toString();
        // Checks run in order: empty name, empty number, wrong length. The first failure shows a
        // toast and returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShortToast("请输入身份证号");
            return;
        }
        // Only the length is tested, so any 18 characters pass, for example 17 digits followed by
        // a letter.
        if (idCard.length() != 18) {
            ToastUtil.showShortToast("身份证号错误");
            return;
        }
        long current = System.currentTimeMillis();
        // Ignore taps that follow the previous one within 500 ms
        if (current - createTime > 500) {
            IdCardDialog dialog = new IdCardDialog();
            Bundle bundle = new Bundle();
            // The next dialog receives the raw typed strings under these two keys.
            bundle.putString("idcard_no", idCard);
            bundle.putString("idcard_name", name);
            dialog.setArguments(bundle);
            dialog.showWithTag(requireActivity().getSupportFragmentManager());
            // The next dialog is shown before this one is dismissed, while requireActivity can
            // still reach the activity.
            dismiss();
            // The timestamp moves only after a tap that actually opened the next dialog.
            createTime = System.currentTimeMillis();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
