package com.drabenix.live.dialog;

import android.view.Gravity;
import android.view.View;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.DialogConfirmBinding;

/**
 * Centered, non-cancelable message with one button. The caller sets title, content and a click
 * listener before showing it, and initView copies them into the views.
 */
public class MessageDialog extends BaseDialogFragment<DialogConfirmBinding> {

    private String title;

    private String content;

    private View.OnClickListener buttonListener;

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtonListener(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        // title goes into textMessage and content into textTitle. The button does not dismiss on
        // its own, so with cancel disabled the listener is the only path to closing the dialog.
        binding.textMessage.setText(title);
        binding.textTitle.setText(content);
        binding.buttonConfirm.setOnClickListener(buttonListener);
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
        return R.layout.dialog_tip;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}
