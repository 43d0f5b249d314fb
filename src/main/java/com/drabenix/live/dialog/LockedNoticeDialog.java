/*
 * Centered notice that closes only through its action button, because setCancelable(false) turns
 * off back presses and outside touches.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.ActionButtonBinding3;

public class LockedNoticeDialog extends BaseDialogFragment<ActionButtonBinding3> {

    @Override
    protected void initView() {
        binding.actionButton.setOnClickListener(view -> dismiss());
        setCancelable(false);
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
        return R.layout.dialog_time_out;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}
