/*
 * Shows a user-report layout whose data-binding item is a ReportCallback, so click expressions in
 * the layout call its methods. The callback either closes the dialog at once, or waits 300 ms,
 * shows a success toast and then closes.
 */
package com.drabenix.live.dialog;

import android.view.Gravity;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.ToastUtil;

import app.databinding.SelectorBinding;

public class ReportUserDialog extends BaseDialogFragment<SelectorBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_report;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getStyleResId() {
        return R.style.TransparentDialog;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        binding.setItem(new ReportCallback());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Declared as an inner, non-static class so it can call the enclosing dialog's dismiss and
     * postDelayOnRoot.
     */
    public class ReportCallback {

        public void dismissDialog() {
            dismiss();
        }

        public void showSuccessAfterDelay() {
            // The toast and dismissal run 300 ms later, posted through the root view.
            postDelayOnRoot(() -> {
                showSuccessAndDismiss();
            }, 300);
        }

        private void showSuccessAndDismiss() {
            ToastUtil.showShortToast("举报成功");
            dismiss();
        }
    }
}
