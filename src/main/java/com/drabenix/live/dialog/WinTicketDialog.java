/*
 * Non-cancelable dialog announcing a number of prize tickets; its button closes it and, unless a
 * seat reset or reconnect failure arrived first, opens a WaitingDialog2 through the same fragment
 * manager.
 */
package com.drabenix.live.dialog;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import app.databinding.ButtonTextBinding2;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import java.util.Locale;

import event.ReconnectFailEvent;
import event.SeatResetEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WinTicketDialog extends BaseDialogFragment<ButtonTextBinding2> {
    private int prizeCount;
    private boolean shouldDismiss;
    /**
     * Cleared by either event so that dismissing for those reasons does not chain into the waiting
     * dialog.
     */
    private boolean autoOpenNext = true;

    /** For the system, which makes the dialog again from its arguments after a rotation. */
    public WinTicketDialog() {
    }

    public WinTicketDialog(int prizeCount) {
        this.prizeCount = prizeCount;
        // The count also goes into the arguments, which survive the system recreating the dialog.
        Bundle arguments = new Bundle();
        arguments.putInt("prizeCount", prizeCount);
        setArguments(arguments);
    }

    public void setShouldDismiss(boolean shouldDismiss) {
        this.shouldDismiss = shouldDismiss;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_settled;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        // Prefers the arguments over the field, so an instance recreated through the no-arg
        // constructor still shows the right count.
        if (getArguments() != null) prizeCount = getArguments().getInt("prizeCount");
        binding.textView.setText(String.format(Locale.CHINA, "恭喜你,获得%d奖票", prizeCount));
        binding.button.setOnClickListener(v -> {
            dismiss();
            if (autoOpenNext) {
                // Fetched after dismiss; if the dialog is already detached there is no manager and
                // nothing opens.
                FragmentManager fm = getFragmentManager();
                if (fm == null) return;
                new WaitingDialog2().showWithTag(fm);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(SeatResetEvent event) {
        autoOpenNext = false;
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectFail(ReconnectFailEvent event) {
        autoOpenNext = false;
        dismiss();
    }
}
