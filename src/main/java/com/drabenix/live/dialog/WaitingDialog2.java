/*
 * Shows a non-cancelable, centered seat-preparation message. It closes on either a SeatResetEvent
 * or a ReconnectFailEvent, both delivered on the main thread, and needEventBus returns true for
 * these subscribers.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import app.databinding.TextBaseBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import event.ReconnectFailEvent;
import event.SeatResetEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingDialog2 extends BaseDialogFragment<TextBaseBinding> {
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
        return R.layout.dialog_text;
    }
    
    @Override
    protected void initView() {
        setCancelable(false);
        binding.textView.setText("机位准备中请稍等 · · ·");
    }
    
    /**
     * Both events simply dismiss the dialog; neither handler reads the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(SeatResetEvent ignored) {
        dismiss();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectFail(ReconnectFailEvent ignored) {
        dismiss();
    }
}
