/*
 * Full-screen waiting dialog whose background thread posts one step of a four-frame dot animation
 * to the UI thread each second. The thread and the UI share the volatile maintainFinished flag,
 * which the cancel button, an AudioStateEvent and onDestroyView set to stop it. Cancel also posts
 * a QuitRoomEvent, and an AudioStateEvent also dismisses the dialog.
 */
package com.drabenix.live.dialog;

import android.app.Activity;
import android.view.View;

import app.databinding.ConstraintLayoutBinding;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import event.AudioStateEvent;
import event.QuitRoomEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingDialog extends BaseDialogFragment<ConstraintLayoutBinding> implements Runnable {
    private volatile boolean maintainFinished; // 为 true 时停止圆点动画

    /**
     * Frame counter, only touched on the UI thread inside animateDots.
     */
    private int tick;

    private void animateDots() {
        // tick mod 4 is the number of visible dots, e.g. tick 6 gives case 2 and two dots; the
        // cycle then restarts with none.
        switch (tick++ % 4) {
            case 0:
                binding.dotOne.setVisibility(View.INVISIBLE);
                binding.dotTwo.setVisibility(View.INVISIBLE);
                binding.dotThree.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.dotOne.setVisibility(View.VISIBLE);
                binding.dotTwo.setVisibility(View.INVISIBLE);
                binding.dotThree.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.dotOne.setVisibility(View.VISIBLE);
                binding.dotTwo.setVisibility(View.VISIBLE);
                binding.dotThree.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding.dotOne.setVisibility(View.VISIBLE);
                binding.dotTwo.setVisibility(View.VISIBLE);
                binding.dotThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_maintaining;
    }

    @Override
    protected int getStyleResId() {
        return R.style.BaseDialog;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The button only stops the animation and posts the event; it does not dismiss the dialog
        // itself.
        binding.cancelButton.setOnClickListener(v -> {
            maintainFinished = true;
            //发送退出房间事件
            EventBus.getDefault().post(new QuitRoomEvent());
        });
        // The thread ends once the cancel button, an AudioStateEvent or the view being destroyed
        // sets maintainFinished.
        new Thread(this).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintainFinish(AudioStateEvent event) {
        maintainFinished = true;
        dismiss();
    }

    @Override
    public void onDestroyView() {
        maintainFinished = true;
        // The flag is set before super so runnables already queued skip animateDots instead of
        // touching the binding once the view is gone.
        super.onDestroyView();
    }


    @Override
    public void run() {
        while (!maintainFinished) {
            Activity activity = getActivity();
            // A detached fragment has no activity to post to, so the loop ends.
            if (activity == null) {
                break;
            }
            activity.runOnUiThread(() -> {
                // Checked again on the UI thread because the flag may be set between posting and
                // running.
                if (!maintainFinished) {
                    animateDots();
                }
            });
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop goes on until the flag is set or the
                // activity is gone.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

}
