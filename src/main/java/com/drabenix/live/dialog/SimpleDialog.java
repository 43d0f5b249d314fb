/*
 * A centered, non-cancelable quit-room prompt. The button posts a QuitRoomEvent on the default
 * EventBus and then closes; tapping the image only closes.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.CardBaseBinding;

import event.QuitRoomEvent;

import org.greenrobot.eventbus.EventBus;

public class SimpleDialog extends BaseDialogFragment<CardBaseBinding> {

    @Override
    protected void initView() {
        // Back presses and outside taps don't close the dialog, so the image and the button are
        // its only exits.
        setCancelable(false);
        binding.image.setOnClickListener(view -> dismiss());
        binding.button.setOnClickListener(view -> onConfirm(view));
    }

    private void onConfirm(View view) {
        // No fields are set on the event before it is posted, and it is posted before the dialog
        // closes.
        QuitRoomEvent event = new QuitRoomEvent();
        EventBus.getDefault().post(event);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quit_room;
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
