/*
 * Shows a centered single-button dialog that closes itself after five seconds, counting the
 * seconds down on its button, or closes sooner when the button is pressed.
 */
package com.drabenix.live.dialog;

import android.os.CountDownTimer;
import android.view.Gravity;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.SingleButtonBinding;

import java.util.Locale;

public class CountdownDialog extends BaseDialogFragment<SingleButtonBinding> {

    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        // The timer runs 5000 ms in total and ticks every 1000 ms. It starts as soon as the view
        // is set up.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算剩余倒计时秒数
                int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
                // Rounding up keeps the label from reaching 0 too early. With 4,990 ms left,
                // ceil(4.99) = 5, so the button reads 确认(5S).
                binding.actionButton.setText(String.format(Locale.CHINA, "确认(%dS)", seconds));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();

        binding.actionButton.setOnClickListener(view -> {
            if (countDownTimer != null) {
                // Cancelling first stops further ticks and keeps onFinish from calling dismiss a
                // second time.
                countDownTimer.cancel();
            }
            dismiss();
        });

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unregister_failed;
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
