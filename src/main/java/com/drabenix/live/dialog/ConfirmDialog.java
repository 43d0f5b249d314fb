/*
 * Three-button dialog that forwards neutral, confirm and cancel clicks to an optional
 * ConfirmListener through a data-bound ConfirmClickHandler.
 */
package com.drabenix.live.dialog;

import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.R;

import app.databinding.ThreeTextBinding;

public class ConfirmDialog extends BaseDialogFragment<ThreeTextBinding> {

    public interface ConfirmListener {

        void onNeutral();

        void onConfirm();

        void onCancel();
    }

    /**
     * Null when built through the no-argument constructor, so each handler checks it before
     * calling.
     */
    private final ConfirmListener listener;

    /** For the system, which makes the dialog again after a rotation; it has no listener then. */
    public ConfirmDialog() {
        this(null);
    }

    public ConfirmDialog(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        binding.setListener(new ConfirmClickHandler());
    }

    /**
     * Only cancel dismisses the dialog. Confirm and the neutral action leave it open, so the
     * listener decides whether to close it.
     */
    public class ConfirmClickHandler {

        public void confirm() {
            if (listener != null) {
                listener.onConfirm();
            }
        }

        public void cancel() {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }

        public void onNeutralClick() {
            if (listener != null) {
                listener.onNeutral();
            }
        }
    }

    @Override
    protected int getStyleResId() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_chooser;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

}
