/*
 * Centered notice whose confirm button dismisses it. It never calls setCancelable(false), so back
 * presses and outside touches follow the DialogFragment default.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.ConfirmButtonBinding;

public class NoticeDialog extends BaseDialogFragment<ConfirmButtonBinding> {

    @Override
    protected void initView() {
        binding.confirmButton.setOnClickListener(view -> dismiss());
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
    protected int getLayoutId() {
        return R.layout.dialog_signed;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}
