/*
 * A centered, non-cancelable two-button dialog whose texts, payload and callback are collected by
 * the nested Builder and copied into fields by the constructor. initView pushes those fields into
 * the bound views and registers this class as the click listener. onClick then reports the payload
 * to the callback and closes the dialog. The payload of type T comes back unchanged, so a caller
 * can tell which item the answer is about.
 */
package com.drabenix.live.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import callback.DataCallback;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;

import app.databinding.DialogButtonsBinding;

/**
 * 确认对话框
 *
 * @param <T> 回调时带回的数据类型
 */
@SuppressLint("NonConstantResourceId")
public class ConfirmDialog2<T> extends BaseDialogFragment<DialogButtonsBinding> implements View.OnClickListener {

    /**
     * These are copied once from the Builder in the constructor. They all stay null after the
     * no-argument constructor, and TextView.setText(null) then shows empty text.
     */
    private String title;
    private String message;
    private String negativeText;
    private String positiveText;
    /**
     * This is an opaque payload, handed unchanged to whichever callback runs.
     */
    private T data;
    /**
     * This may be null. onClick checks it before each call, so the dialog still closes when there
     * is no callback.
     */
    private DataCallback<T> listener;

    /** For the system, which makes the dialog again after a rotation, as with a null builder. */
    public ConfirmDialog2() {
        this(null);
    }

    public ConfirmDialog2(final Builder<T> builder) {
        // A null builder leaves every field null, so a dialog recreated by the system shows blank
        // texts and has no callback.
        if (builder != null) {
            title = builder.getTitle();
            message = builder.getMessage();
            positiveText = builder.getPositiveText();
            negativeText = builder.getNegativeText();
            data = builder.getData();
            listener = builder.getListener();
        }
    }

    @Override
    protected void initView() {
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.confirmButton.setText(positiveText);
        binding.cancelButton.setText(negativeText);
        // Back presses and outside taps don't close the dialog; the dismiss calls in onClick do.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id picks the callback. action_button reports onConfirm and ok_button
        // reports onCancel, both with the same payload, and each then dismisses. Any other id is
        // ignored and the dialog stays open.
        switch (view.getId()) {
            case R.id.action_button:
                if (listener != null) {
                    listener.onConfirm(data);
                }
                dismiss();
                break;
            case R.id.ok_button:
                if (listener != null) {
                    listener.onCancel(data);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * A plain holder with chainable setters. Nothing is validated, so any unset value reaches the
     * dialog as null. Example: new Builder<Long>().setTitle(t).setData(5L).setListener(cb).build()
     * gives a dialog that passes 5L to cb.
     */
    public static class Builder<T> {

        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private T data;
        private DataCallback<T> listener;

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public ConfirmDialog2<T> build() {
            return new ConfirmDialog2<>(this);
        }

        public Builder<T> setNegativeText(final String text) {
            negativeText = text;
            return this;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public Builder<T> setPositiveText(final String text) {
            positiveText = text;
            return this;
        }

        public DataCallback<T> getListener() {
            return listener;
        }

        public Builder<T> setListener(final DataCallback<T> l) {
            listener = l;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Builder<T> setMessage(final String text) {
            message = text;
            return this;
        }

        public T getData() {
            return data;
        }

        public Builder<T> setData(T obj) {
            data = obj;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder<T> setTitle(final String text) {
            title = text;
            return this;
        }
    }
}
