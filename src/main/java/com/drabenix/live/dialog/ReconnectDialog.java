/*
 * Non-cancelable centered text dialog that stays up until the event bus, delivering on the main
 * thread, reports either a round start or a reconnect failure, each of which dismisses it.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import app.databinding.TextBaseBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import event.ReconnectFailEvent;
import event.RoundStartEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReconnectDialog extends BaseDialogFragment<TextBaseBinding> {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_text;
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
        // Back presses and outside touches cannot close it, so only the two events end it.
        setCancelable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(RoundStartEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectFail(ReconnectFailEvent event) {
        dismiss();//发送重连失败是关闭弹框
    }
}
